/*
 * Adapts Gson to AMConverter, returning null rather than serialising a null value.
 */
package quateria.frame.converter

import com.google.gson.Gson

class AMGsonConverter(val gson: Gson) : AMConverter {

    override fun toJson(any: Any?): String? {
        if (any == null) return null
        return gson.toJson(any)
    }

}
