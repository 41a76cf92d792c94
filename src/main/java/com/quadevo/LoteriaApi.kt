/*
 * Declares Retrofit suspend calls that fetch the latest draw for five lotteries, with Gson parsing
 * each reply into ResultadoLoteria. The create function builds the client against the base URL that
 * the quadevo.resultado.url system property names, or the public one.
 */
package com.quadevo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface LoteriaApi {
    @GET("megasena/latest")
    suspend fun getMegaSena(): ResultadoLoteria

    @GET("lotofacil/latest")
    suspend fun getLotofacil(): ResultadoLoteria

    @GET("quina/latest")
    suspend fun getQuina(): ResultadoLoteria

    @GET("lotomania/latest")
    suspend fun getLotomania(): ResultadoLoteria

    @GET("timemania/latest")
    suspend fun getTimemania(): ResultadoLoteria

    companion object {
        /**
         * Each path is relative and resolved against the base URL, whose trailing slash keeps its
         * last segment.
         */
        fun create(): LoteriaApi {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("quadevo.resultado.url", "https://apiloterias.com.br/app/resultado2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LoteriaApi::class.java)
        }
    }
}
