package com.obvovex.zaozi.event

import org.greenrobot.eventbus.EventBus

/**
 * Uses the same default bus as the EventBus object, but posts only EventMessage.
 */
object EventBusUtils {
    fun register(subscriber: Any?) {
        val bus = EventBus.getDefault()
        // Guarded because a second register on greenrobot throws.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber)
        }
    }

    fun unregister(subscriber: Any?) {
        val bus = EventBus.getDefault()
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber)
        }
    }

    /**
     * Listeners for this path must subscribe to EventMessage, not CommonEvent.
     */
    fun post(event: EventMessage<*>?) {
        EventBus.getDefault().post(event)
    }

    fun postSticky(event: EventMessage<*>?) {
        EventBus.getDefault().postSticky(event)
    }
}
