/*
 * Builds an OkHttpClient and a Retrofit instance lazily, and each build calls a subclass hook.
 * createService reads retrofit, which reads client, so the first service call builds both, in that
 * order.
 */
package quateria.frame.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class AMHttpClient(val baseUrl: String) {

    protected open val logEnable: Boolean = true
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            // Read inside lazy, so a subclass override of logEnable is already in effect.
            if (logEnable) {
                val interceptor = HttpLoggingInterceptor()
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                addInterceptor(interceptor)
            }
            // Runs after the logging interceptor is added, so interceptors added here come later
            // in the chain.
            setupClient(this)
        }.build()
    }

    val retrofit: Retrofit by lazy {
        Retrofit.Builder().apply {
            client(client)
            baseUrl(baseUrl)
            setupRetrofit(this)
        }.build()
    }

    protected open fun setupClient(builder: OkHttpClient.Builder){}
    protected open fun setupRetrofit(builder: Retrofit.Builder){}
    fun <T> createService(clazz: Class<T>) : T {
       return retrofit.create(clazz)
    }

}
