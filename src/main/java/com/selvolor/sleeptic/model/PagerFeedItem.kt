/*
 * Holds one pager entry's background, header and detail texts, text colour and button.
 */
package com.selvolor.sleeptic.model

data class PagerFeedItem(
    var backgroundImage: Int,
    var headerText: String?,
    var detailText: String?,
    var textColor: Int,
    var button: Int
)
