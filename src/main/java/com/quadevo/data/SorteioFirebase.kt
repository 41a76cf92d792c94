package com.quadevo.data

/**
 * Sorteio gravado/lido no Firebase.
 */
data class SorteioFirebase(
    val gameId: String = "",
    val concurso: Int = 0,
    val data: Long = 0,
    val dezenas: List<Int> = emptyList(),
    val acumulado: Boolean = false,
    val valorAcumulado: Double = 0.0
)
