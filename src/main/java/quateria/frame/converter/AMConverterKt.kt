/*
 * Lets any value turn itself into JSON through AMFrame.json, giving null for a null receiver.
 */
package quateria.frame.converter

import quateria.frame.AMFrame

fun <T> T.toJson(): String? {
    if (this == null) return null
    return AMFrame.json.toJson(this)
}
