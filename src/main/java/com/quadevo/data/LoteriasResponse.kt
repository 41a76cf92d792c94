package com.quadevo.data

import com.google.gson.annotations.SerializedName

/**
 * Resposta da API loteriascaixa-api
 */
data class LoteriasResponse(
    @SerializedName("concurso")
    val concurso: Int,

    @SerializedName("data")
    val data: String,

    @SerializedName("dezenas")
    val dezenas: List<String>,

    @SerializedName("trevos")
    val trevos: List<String> = emptyList(),

    @SerializedName("premiacoes")
    val premiacoes: List<Premiacao> = emptyList()
)
