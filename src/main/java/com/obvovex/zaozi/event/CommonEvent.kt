package com.obvovex.zaozi.event

/**
 * extra is null for signal-only events, which are built with a null payload.
 */
open class CommonEvent<T>(name: String, val extra: T) : BaseEvent(name)
