/*
 * Holds the global JSON converter, and Config.apply must run before json is read, since the
 * notNull delegate throws IllegalStateException until it is set.
 */
package quateria.frame

import quateria.frame.converter.AMConverter
import com.google.gson.Gson
import kotlin.properties.Delegates

object AMFrame {

    @JvmStatic
    var json: AMConverter by Delegates.notNull()

    class Config {
        //默认用Gson
        var converter: AMConverter? = null
            set(value) {
                field = value
            }

        fun apply() {
            json = converter ?: AMConverter.create(Gson())
        }
    }

}
