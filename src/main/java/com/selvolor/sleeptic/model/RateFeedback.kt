/*
 * Pairs free-text feedback with an integer star rating; both are required and immutable.
 */
package com.selvolor.sleeptic.model

data class RateFeedback(val feedback: String,
                        val star_rating: Int)
