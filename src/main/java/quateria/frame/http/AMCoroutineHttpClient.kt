/*
 * Lets services return Deferred results through the coroutine call adapter, and converts bodies
 * with the given Gson, or a default one if none is passed.
 */
package quateria.frame.http

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AMCoroutineHttpClient(
    baseUrl: String,
    private val gson: Gson = Gson()
): AMHttpClient(baseUrl) {

    override fun setupRetrofit(builder: Retrofit.Builder) {
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory())
        builder.addConverterFactory(GsonConverterFactory.create(gson))
    }

    /**
     * Adds nothing, so the client keeps only the base logging setup.
     */
    override fun setupClient(builder: OkHttpClient.Builder) {

    }
}
