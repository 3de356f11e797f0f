package com.obvovex.core

/**
 * Marks a model field that is kept on the device only: gsonForApi leaves it out of the JSON sent to
 * the server.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalField
