package cn.pelrarex.liaotianty.network

import android.content.Context
import okhttp3.HttpUrl
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitHelper {
    companion object {
        private val services = HashMap<HttpUrl, NetEasyService>()

        /**
         * One service for each base url, made on first use.
         */
        fun getInstance(baseUrl: HttpUrl, context: Context): NetEasyService = synchronized(services) {
            services.getOrPut(baseUrl) {
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(NetEasyService::class.java)
            }
        }
    }
}
