/*
 * Value holder for an AI analysis: suggestions, confidence, ranking, predictions and alternatives.
 */
package com.quadevo.ai

data class AIAnalysis(
    val suggestedNumbers: List<Int>,
    val confidence: Float,
    val analysis: String,
    val frequencyRanking: Map<Int, Float>,
    val predictions: List<Int>,
    val alternativeNumbers: List<Int>
)
