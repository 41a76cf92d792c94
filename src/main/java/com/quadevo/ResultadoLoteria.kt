/*
 * Holds one draw result: contest number, date, drawn numbers, and optional accumulation flag and
 * amount.
 */
package com.quadevo

data class ResultadoLoteria(
    val concurso: Int,
    val data: String,
    val dezenas: List<Int>,
    val acumulado: Boolean = false,
    val valorAcumulado: Double? = null
)
