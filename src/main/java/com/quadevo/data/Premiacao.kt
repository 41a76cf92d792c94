/*
 * Holds one prize tier of a lottery result, which Gson fills from the JSON keys named below.
 */
package com.quadevo.data

import com.google.gson.annotations.SerializedName

data class Premiacao(
    @SerializedName("faixa")        val faixa: Int,
    @SerializedName("descricao")    val descricao: String,
    @SerializedName("ganhadores")   val ganhadores: Int,
    @SerializedName("valorPremio")  val valorPremio: Double
)
