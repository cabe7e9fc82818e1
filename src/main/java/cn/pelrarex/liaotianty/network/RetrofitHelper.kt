/*
 * Builds a fresh Retrofit client and news service on every call, with Gson turning JSON answers
 * into beans. Callers that want one client should keep the result.
 */
package cn.pelrarex.liaotianty.network

import android.content.Context
import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    companion object {
        /**
         * The news service at baseUrl.
         */
        fun getInstance(baseUrl: HttpUrl, context: Context): NetEasyService =
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NetEasyService::class.java)
    }
}
