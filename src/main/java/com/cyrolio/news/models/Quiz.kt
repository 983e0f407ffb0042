/*
 * Wraps a single nullable quizId string, defaulting to null.
 */
package com.cyrolio.news.models

data class Quiz(
    val quizId: String? = null
)
