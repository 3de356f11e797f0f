package com.obvovex.zaozi.event

/**
 * Carries a second payload, such as an id and a follow flag.
 */
class CommonEvent2<T, K>(name: String, extra: T, val extra2: K) : CommonEvent<T>(name, extra)
