/*
 * Suggests lottery numbers by counting how often each value in a range appeared in past draws,
 * scaling the counts to 0–1 against the highest count, and mixing picks from high, middle and low
 * bands. analyzeNumbers builds one normalized frequency map and passes it to calculateConfidence,
 * the prediction list and the alternatives list, so every part of the result uses the same scale.
 * Any exception during analysis is returned as an error result instead of being thrown.
 */
package com.quadevo.ai

/**
 * Implementação do AIHelper que usa a frequência histórica para análise de números
 */
class AIAnalyzer : AIHelper {
    
    override suspend fun analyzeNumbers(
        history: List<LotteryHistory>,
        minRange: Int,
        maxRange: Int,
        numbersToSuggest: Int
    ): AIResult {
        return try {
            if (history.isEmpty()) {
                return AIResult.Error("Histórico insuficiente para análise")
            }

            // Contar frequência de cada número
            val frequency = mutableMapOf<Int, Int>()
            
            // Inicializar frequência
            for (i in minRange..maxRange) {
                // Every value in the range starts at zero, so numbers that were never drawn stay
                // in the map and can still be picked in the low band.
                frequency[i] = 0
            }
            
            // Contar aparições
            for (draw in history) {
                for (number in draw.drawnNumbers) {
                    // Drawn numbers outside the range are skipped, so the map keys stay exactly
                    // the range.
                    if (number in minRange..maxRange) {
                        frequency[number] = (frequency[number] ?: 0) + 1
                    }
                }
            }

            // Normalizar frequência (0-1)
            val maxFreq = frequency.values.maxOrNull() ?: 1
            // Each count is divided by the largest count. For example, counts of 10, 3 and 0
            // become 1.0, 0.3 and 0.0.
            val normalizedFrequency = frequency.mapValues { it.value.toFloat() / maxFreq }

            // Selecionar números baseado em frequência + emergência
            val topNumbers = normalizedFrequency.entries
                .filter { it.value >= 0.2f } // Pelo menos 20% de frequência
                .sortedByDescending { it.value }
                .take(20)
                .map { it.key }

            // A value of exactly 0.2 passes both this filter and the one above, and distinct later
            // drops the repeat.
            val mediumNumbers = normalizedFrequency.entries
                .filter { it.value in 0.1f..0.2f }
                .sortedByDescending { it.value }
                .take(20)
                .map { it.key }

            val emergingNumbers = normalizedFrequency.entries
                .filter { it.value < 0.1f }
                .sortedByDescending { it.value }
                .take(20)
                .map { it.key }

            // Combinar estratégias de seleção
            val suggestedNumbers = (topNumbers + mediumNumbers + emergingNumbers)
                .distinct()
                .shuffled()
                .take(numbersToSuggest)
                .sorted()

            // Calcular confiança
            val confidence = calculateConfidence(normalizedFrequency)

            // Each band holds at most 20 numbers, so at most 60 candidates are shuffled. The
            // suggestion can therefore change between calls and can be shorter than
            // numbersToSuggest.
            val analysis = AIAnalysis(
                suggestedNumbers = suggestedNumbers,
                confidence = confidence,
                analysis = buildAnalysisText(
                    topNumbers.count(),
                    mediumNumbers.count(),
                    emergingNumbers.count(),
                    confidence
                ),
                frequencyRanking = normalizedFrequency,
                predictions = getPredictionsList(normalizedFrequency, numbersToSuggest),
                alternativeNumbers = generateAlternatives(normalizedFrequency, suggestedNumbers, numbersToSuggest)
            )

            AIResult.Success(analysis)

        } catch (e: Exception) {
            AIResult.Error("Erro na análise: ${e.message}")
        }
    }

    override suspend fun getPredictions(gameId: String, numberOfDraws: Int): List<Int> {
        return emptyList()
    }

    /**
     * Takes the population standard deviation of the normalized values and maps it to one of four
     * fixed levels. For example, values 1.0 and 0.0 give a mean of 0.5, a variance of 0.25 and a
     * deviation of 0.5, which yields 0.50.
     */
    override fun calculateConfidence(frequency: Map<Int, Float>): Float {
        if (frequency.isEmpty()) return 0f

        // Calcular desvio padrão
        val values = frequency.values
        val mean = values.average().toFloat()
        val variance = values.map { (it - mean) * (it - mean) }.average()
        val stdDev = Math.sqrt(variance)

        // Confiança baseada na variância (menor = mais estável = maior confiança)
        return when {
            stdDev < 0.1f -> 0.85f
            stdDev < 0.2f -> 0.75f
            stdDev < 0.3f -> 0.65f
            else -> 0.50f
        }
    }

    private fun buildAnalysisText(
        topCount: Int,
        mediumCount: Int,
        emergingCount: Int,
        confidence: Float
    ): String {
        return """
            🤖 Análise IA:
            
            • Números quentes: $topCount
            • Números médios: $mediumCount
            • Emergentes: $emergingCount
        """.trimIndent()
    }

    /**
     * Unlike the shuffled suggestion, this list is deterministic. Ties fall to lower numbers
     * because the map keeps ascending insertion order and the sort is stable.
     */
    private fun getPredictionsList(frequency: Map<Int, Float>, count: Int): List<Int> {
        return frequency.entries
            .sortedByDescending { it.value }
            .take(count)
            .map { it.key }
            .sorted()
    }

    /**
     * Ranks only numbers absent from the suggestion, so alternatives never repeat a suggested
     * number.
     */
    private fun generateAlternatives(
        frequency: Map<Int, Float>,
        suggested: List<Int>,
        count: Int
    ): List<Int> {
        return frequency.entries
            .filter { it.key !in suggested }
            .sortedByDescending { it.value }
            .take(count)
            .map { it.key }
            .sorted()
    }
}
