/*
 * Pairs a nullable Data with a nullable Meta; neither has a default, so construction must pass
 * both.
 */
package com.selvolor.sleeptic.model

data class InitResponse(
    var data: Data?,
    var meta: Meta?
)
