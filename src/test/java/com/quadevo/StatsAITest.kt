/*
 * Checks StatsAI's suggestion picks and its per-number frequency statistics on small hand-made
 * histories.
 */
package com.quadevo

import org.junit.Assert.assertEquals
import org.junit.Test

class StatsAITest {

    @Test
    fun suggestionsAreDistinctSortedAndCappedByTheRange() {
        assertPick(StatsAI.gerarSugestao(listOf(7, 7, 7, 12, 12, 30), 6, 60), 6, 60)
        // Duplicates collapse, and asking for 10 from a range of 5 yields all five in order.
        assertEquals(listOf(1, 2, 3, 4, 5), StatsAI.gerarSugestao(listOf(2, 2, 4), 10, 5))
        assertPick(StatsAI.gerarSugestaoAleatoria(15, 25), 15, 25)
    }

    @Test
    fun statisticsCountEachNumberAsAShareOfAllDrawnNumbers() {
        val stats = StatsAI.calcularEstatisticas(
            listOf(ResultadoLoteria(1, "d", listOf(1, 2, 3)), ResultadoLoteria(2, "d", listOf(1, 2, 4))), 5
        )
        // Two draws give six drawn numbers: 1 and 2 appear twice, 3 and 4 once, and 5 never.
        assertEquals(listOf(1 to 2, 2 to 2, 3 to 1, 4 to 1, 5 to 0), stats.map { it.numero to it.frequencia })
        // Number 1's share is 2 of 6, about 33.33 percent, and all shares add up to 100.
        assertEquals(100.0 / 3, stats.first().percentual, 1e-9)
        assertEquals(100.0, stats.sumOf { it.percentual }, 1e-9)
        // With no draws every share is 0 rather than the result of dividing by zero.
        assertEquals(listOf(0.0, 0.0), StatsAI.calcularEstatisticas(emptyList(), 2).map { it.percentual })
    }
}
