/*
 * Configures one shared Retrofit over OkHttp and creates API service proxies from it. The
 * constructor reads apiUrl and interceptors from the companion only once, so interceptors must be
 * assigned before initUrls, which stores the URL and then builds the client. Each service comes
 * from a copy of that Retrofit with its base URL replaced.
 */
package com.ixvavel.basiccomponent.netComponent

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetClient {
    private val headers = HashMap<String, String>()
    val retrofit: Retrofit

    companion object {
        var apiUrl: String? = null
        var interceptors: List<Interceptor>? = null
        var netClient: NetClient? = null

        fun initUrls(api: String) {
            apiUrl = api
            // Replaces any previous client; services created earlier stay bound to the old
            // Retrofit.
            netClient = NetClient()
        }
    }

    init {
        val builder = OkHttpClient.Builder()

        // Write, read and connect timeouts are each 15000 ms, that is 15 seconds.
        builder.writeTimeout(15000, TimeUnit.MILLISECONDS)
        builder.readTimeout(15000, TimeUnit.MILLISECONDS)
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS)
        // Log messages are discarded
        val httpLoggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {}
        })
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addNetworkInterceptor(httpLoggingInterceptor)


        if (interceptors != null && interceptors!!.isNotEmpty()) {
            for (interceptor in interceptors!!) {
                // Application interceptors run once per call, before the network interceptor added
                // above.
                builder.addInterceptor(interceptor)
            }
        }

        retrofit = Retrofit.Builder()
                .client(builder.build())
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    fun <T> createApiService(clazz: Class<T>): T {
        if (retrofit == null)
            throw NullPointerException("NetClient must init.....")
        // Reads apiUrl at call time, so a value assigned after construction takes effect here.
        return retrofit.newBuilder().baseUrl(apiUrl).build().create(clazz)
    }

    fun <T> createChineseApi(clazz: Class<T>): T {
        if (retrofit == null)
            throw NullPointerException("NetClient must init.....")
        // Uses the same client settings but a fixed base URL, independent of apiUrl.
        return retrofit.newBuilder().baseUrl("https://v.juhe.cn/").build().create(clazz)
    }
}
