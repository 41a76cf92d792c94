package com.quadevo.ai

/**
 * Interface para análise com IA
 */
interface AIHelper {
    /**
     * Analisa padrões de números históricos
     */
    suspend fun analyzeNumbers(
        history: List<LotteryHistory>,
        minRange: Int,
        maxRange: Int,
        numbersToSuggest: Int
    ): AIResult

    /**
     * Gera predições baseadas em padrões
     */
    suspend fun getPredictions(
        gameId: String,
        numberOfDraws: Int = 50
    ): List<Int>

    /**
     * Calcula confiança da análise
     */
    fun calculateConfidence(frequency: Map<Int, Float>): Float
}
