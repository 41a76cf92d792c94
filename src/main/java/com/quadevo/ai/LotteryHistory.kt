/*
 * One past draw of a game, with its drawn numbers and date.
 */
package com.quadevo.ai

data class LotteryHistory(
    val gameId: String,
    val drawnNumbers: List<Int>,
    val drawDate: Long
)
