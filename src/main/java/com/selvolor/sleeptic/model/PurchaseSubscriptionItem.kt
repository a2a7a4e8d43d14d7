/*
 * Describes one purchased subscription; every property is nullable and defaults to null, so it can
 * be built with no arguments.
 */
package com.selvolor.sleeptic.model

/**
 * Status flags are nullable Ints rather than Booleans, and the date-times stay unparsed strings.
 */
data class PurchaseSubscriptionItem(var id: Int? = null,
                                    val storeOrderId: String? = null,
                                    val productCode: String? = null,
                                    var expiresDateTime: String? = null,
                                    var cancellationDateTime: String? = null,
                                    var isRefunded: Int? = null,
                                    var isActive: Int? = null,
                                    var inTrialPeriod: Int? = null,
                                    var inGracePeriod: Int? = null,
                                    var inPremiumPeriod: Int? = null)
