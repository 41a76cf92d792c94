/*
 * Provides one shared Retrofit implementation of LoteriasApi, which sends requests through a
 * single OkHttp client and converts JSON bodies with Gson.
 */
package com.quadevo.data

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoteriasService {

    private val BASE_URL =
        System.getProperty("quadevo.loterias.url", "https://loteriascaixa-api.herokuapp.com/api/")

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(45, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .writeTimeout(45, TimeUnit.SECONDS)
        .build()

    /**
     * Built lazily on first access, so later calls reuse the same instance and its 45-second
     * timeouts.
     */
    val api: LoteriasApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoteriasApi::class.java)
    }
}
