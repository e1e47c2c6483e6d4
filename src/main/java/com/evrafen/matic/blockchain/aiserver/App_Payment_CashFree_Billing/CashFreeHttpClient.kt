package com.evrafen.matic.blockchain.aiserver.App_Payment_CashFree_Billing

import android.content.Context
import com.evrafen.matic.blockchain.aiserver.App_SharedPreferences_Manager.SharedPreferencesManager
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import okhttp3.s
import okhttp3.v
import okhttp3.x
import retrofit2.b0

class CashFreeHttpClient {

    class AuthHeaderInterceptor : s {
        override fun intercept(chain: s.a): okhttp3.b0 {
            val realChain = chain as okhttp3.internal.http.f
            val original = realChain.f
            // Rebuild the request with the same url, method, body and tags but extra headers
            val url = original.b
            val method = original.c_3
            val body = original.e
            val tags = if (original.f.isEmpty()) LinkedHashMap() else LinkedHashMap(original.f)
            val headersBuilder = original.d_3.d()
            headersBuilder.a("Content-Type", "application/json")
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val clientId = SharedPreferencesManager.instance!!.getProfile().clientId
            headersBuilder.a("x-client-id", clientId)
            if (SharedPreferencesManager.instance == null) {
                SharedPreferencesManager.instance = SharedPreferencesManager()
            }
            val clientSecretKey = SharedPreferencesManager.instance!!.getProfile().clientSecret
            headersBuilder.a("x-client-secret", clientSecretKey)
            headersBuilder.a("x-api-version", "2022-01-01")
            headersBuilder.a("x-request-id", "DemoLabs")
            if (url == null) {
                throw IllegalStateException("url == null")
            }
            val headers = headersBuilder.c()
            val immutableTags = if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
            return realChain.a(x(url, method, headers, body, immutableTags))
        }

    }

    companion object{
        var  retrofit: b0? = null
        val instance = CashFreeHttpClient()

        fun buildHttpClient(context: Context): v.a {
            val loggingInterceptor = okhttp3.logging.a(0)
            loggingInterceptor.b_3 = okhttp3.logging.a.a_2.NONE
            val httpClient = v.a()
            httpClient.a(TimeUnit.SECONDS)
            httpClient.b(TimeUnit.SECONDS)
            httpClient.z = okhttp3.internal.c.b(TimeUnit.SECONDS)

            if (GeoLocationPreferences.instance == null) {
                context.getSharedPreferences("geolocation", 0)
                GeoLocationPreferences.instance = GeoLocationPreferences()
            }
            var authInterceptor = AuthHeaderInterceptor()

            httpClient.c_3.add(authInterceptor)
            httpClient.c_3.add(loggingInterceptor)
            return httpClient
        }
    }
}
