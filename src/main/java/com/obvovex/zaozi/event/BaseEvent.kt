package com.obvovex.zaozi.event

/**
 * Many event types share one class, so subscribers tell them apart by name.
 */
open class BaseEvent(val name: String)
