/*
 * Analysis outcome: a finished analysis, an error message, or loading.
 */
package com.quadevo.ai

sealed class AIResult {
    data class Success(val analysis: AIAnalysis) : AIResult()
    data class Error(val message: String) : AIResult()
    object Loading : AIResult()
}
