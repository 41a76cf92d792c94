/*
 * Pairs a number with its frequency count and a percentage value.
 */
package com.quadevo

data class Estatisticas(
    val numero: Int,
    val frequencia: Int,
    val percentual: Double
)
