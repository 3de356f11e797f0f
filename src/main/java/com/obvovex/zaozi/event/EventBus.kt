package com.obvovex.zaozi.event

/**
 * Wraps greenrobot's default bus, so its events also reach subscribers registered through
 * EventBusUtils.
 */
object EventBus {
    private val _bus = org.greenrobot.eventbus.EventBus.getDefault()

    fun register(subscriber: Any) {
        // greenrobot throws if a subscriber registers twice, so repeated calls become no-ops.
        if (!_bus.isRegistered(subscriber)) {
            _bus.register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        // Skips subscribers that were never registered, so unregistering twice is harmless.
        if (_bus.isRegistered(subscriber)) {
            _bus.unregister(subscriber)
        }
    }

    fun post(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }

    fun postSticky(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event)
    }

    fun removeStickyEvent(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().removeStickyEvent(event)
    }
}
