/*
 * Builds an OkHttp client builder with 30-second connect, read and write timeouts and two
 * interceptors. The first interceptor adds JSON and client credential headers to every request.
 * The credential headers come from the stored app settings. The caller receives the builder
 * unbuilt and finishes it; `retrofit` is a shared nullable slot and `instance` is a single eagerly
 * created object.
 */
package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing

import android.content.Context
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class CashFreeHttpClient {

    /**
     * Reads the settings on every request, not once at construction, so changed stored values
     * apply to the next call without rebuilding the client.
     */
    class AuthHeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val original = chain.request()
            // Rebuild the request with the same url, method, body and tags but extra headers
            val headersBuilder = original.headers.newBuilder()
            headersBuilder.add("Content-Type", "application/json")
            // Creates the shared settings manager if nothing has set it yet, so the `!!` below
            // cannot see null.
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val clientId = SharedPreferencesManager.instance!!.getAppSetting().cashMerchantKey
            headersBuilder.add("x-client-id", clientId)
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val clientSecretKey = SharedPreferencesManager.instance!!.getAppSetting().cashSoltKey
            headersBuilder.add("x-client-secret", clientSecretKey)
            headersBuilder.add("x-api-version", "2022-01-01")
            headersBuilder.add("x-request-id", "DemoLabs")
            val headers = headersBuilder.build()
            // `proceed` hands the rebuilt request to the next interceptor in the chain.
            return chain.proceed(original.newBuilder().headers(headers).build())
        }

    }

    companion object{
        var  retrofit: Retrofit? = null
        val instance = CashFreeHttpClient()

        /**
         * Returns the builder rather than a built client, so callers can add more configuration
         * before calling build.
         */
        fun buildHttpClient(context: Context): OkHttpClient.Builder {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val httpClient = OkHttpClient.Builder()
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)

            if (GeoLocationPreferences.instance == null) {
                context.getSharedPreferences("geolocation", Context.MODE_PRIVATE)
                GeoLocationPreferences.instance = GeoLocationPreferences()
            }
            // Interceptors run in the order added, so the logging interceptor sees the request
            // after these headers are attached.
            httpClient.addInterceptor(AuthHeaderInterceptor())
            httpClient.addInterceptor(loggingInterceptor)
            return httpClient
        }
    }
}
