package pritaria.data

import android.os.SystemClock
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that forgets its value [expireMillis] ms after it was set: reads then give null.
 */
class TimerData<T>(private val expireMillis: Long) : ReadWriteProperty<Any?, T?> {

    private var value: T? = null
    private var setTime = 0L

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        if (value != null && SystemClock.elapsedRealtime() - setTime > expireMillis) {
            value = null
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
        setTime = SystemClock.elapsedRealtime()
    }
}
