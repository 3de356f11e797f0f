/*
 * Binds SingleLiveEvent's type parameter to Any, for events with payloads of any type.
 */
package quateria.frame.lifecycle

class SingleEvent : SingleLiveEvent<Any>()
