package quateria.core.content

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property stored in [pref] under [key]; reads give [default] until a value is written. The type
 * of [default] (String, Boolean or Long) picks the preference type.
 */
class AMSharedPrefProperty<T>(
    private val pref: SharedPreferences,
    private val key: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> pref.getString(key, default)
        is Boolean -> pref.getBoolean(key, default)
        is Long -> pref.getLong(key, default)
        else -> throw IllegalArgumentException("Unsupported preference type: $default")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = pref.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type: $value")
        }
        editor.apply()
    }
}
