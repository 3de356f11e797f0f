/*
 * Marker annotation kept only in source, dropped from compiled classes.
 */
package quateria.core.util

@Retention(AnnotationRetention.SOURCE)
annotation class NetworkType
