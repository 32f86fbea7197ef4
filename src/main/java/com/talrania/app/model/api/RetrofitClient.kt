package com.talrania.app.model.api

import com.talrania.app.BuildConfig
import com.talrania.app.api.HeaderParamsInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** One client for every host: the common header params (version, source, token, userId) and the sign. */
private val client: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(HeaderParamsInterceptor())
        .build()
}

private fun buildRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(client)
    .addConverterFactory(GsonConverterFactory.create())
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .build()

/** The current API host. */
@get:JvmName("apiRetrofit")
val retrofit: Retrofit by lazy { buildRetrofit(BuildConfig.API_HOST) }

/** The old API host, the one the loopj and RestClient clients use. */
val oldRetrofit: Retrofit by lazy { buildRetrofit("https://api.shop.example/") }

fun getRetrofit(): Retrofit = retrofit

fun getMockRetrofit(): Retrofit = retrofit
