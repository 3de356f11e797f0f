package com.obvovex.zaozi.event

/**
 * Event posted through EventBusUtils; tag is one of the EventTags ints.
 */
class EventMessage<T>(val tag: Int, val data: T)
