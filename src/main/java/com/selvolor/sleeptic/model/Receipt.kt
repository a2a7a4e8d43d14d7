/*
 * Receipt code and platform default to null, while product_id defaults to zero.
 */
package com.selvolor.sleeptic.model

data class Receipt(var receipt_code: String? = null,
                   var product_id: Int = 0,
                   var platform: String? = null)
