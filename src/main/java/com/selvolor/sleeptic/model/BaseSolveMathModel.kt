/*
 * Value holder pairing a math question with its answer text and a level number.
 */
package com.selvolor.sleeptic.model

data class BaseSolveMathModel(
    var question : String,
    var answer : String,
    var level : Int
)
