/*
 * Describes an immutable product, and every property has a default, so Product() builds one with
 * zero price and id and null strings.
 */
package com.selvolor.sleeptic.model

data class Product( val code: String? = null,
                    val price: Double = 0.0,
                    val id: Int = 0,
                    val alias: String? = null,
                    val app_platform: String? = null,
                    val is_active: Int? = 0,
                    val price_with_currency: String? = null)
