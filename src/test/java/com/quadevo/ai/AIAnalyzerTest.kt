/*
 * Checks AIAnalyzer's error on an empty history, that its ranking and suggestion stay within the
 * range, and how confidence steps down as frequencies spread.
 */
package com.quadevo.ai

import com.quadevo.assertPick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AIAnalyzerTest {
    private val analyzer = AIAnalyzer()

    @Test
    fun emptyHistoryIsAnError() {
        assertEquals(AIResult.Error("Histórico insuficiente para análise"),
            runBlocking { analyzer.analyzeNumbers(emptyList(), 1, 60, 6) })
    }

    @Test
    fun suggestionStaysInRangeAndDistinctWhateverTheHistoryHolds() {
        // The values 0, 99 and -1 fall outside 1..10, and 3 appears three times.
        val history = listOf(LotteryHistory("x", listOf(0, 3, 3, 11, 99), 0), LotteryHistory("x", listOf(3, 7, -1), 0))
        val analysis = (runBlocking { analyzer.analyzeNumbers(history, 1, 10, 5) } as AIResult.Success).analysis
        // The ranking must cover exactly 1 to 10, so out-of-range values are dropped and undrawn
        // numbers are kept.
        assertEquals((1..10).toSet(), analysis.frequencyRanking.keys)
        // 3, the most frequent number, ranks 1.
        assertEquals(1f, analysis.frequencyRanking[3])
        assertPick(analysis.suggestedNumbers, 5, 10)
    }

    @Test
    fun confidenceFallsAsTheFrequenciesSpread() {
        // Keys each value by its position, so (1f, 0.5f) becomes {0: 1f, 1: 0.5f}.
        fun confidence(vararg values: Float) =
            analyzer.calculateConfidence(values.withIndex().associate { it.index to it.value })
        assertEquals(0f, analyzer.calculateConfidence(emptyMap()))
        // Equal frequencies give 0.85, and confidence drops to 0.75, 0.65 and 0.50 as the second
        // value falls to 0.7, 0.5 and 0.
        assertEquals(0.85f, confidence(1f, 1f))
        assertEquals(0.75f, confidence(1f, 0.7f))
        assertEquals(0.65f, confidence(1f, 0.5f))
        assertEquals(0.50f, confidence(1f, 0f))
    }
}
