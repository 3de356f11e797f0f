/*
 * Declares the object-to-JSON contract, with a factory that wraps a Gson instance.
 */
package quateria.frame.converter

import com.google.gson.Gson

interface AMConverter {
    fun toJson(any: Any?): String?
    companion object {
        fun create(gson: Gson): AMConverter {
            return AMGsonConverter(gson)
        }
    }
}
