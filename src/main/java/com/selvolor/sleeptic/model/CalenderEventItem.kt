package com.selvolor.sleeptic.model

/**
 * Times are plain strings with no enforced format, and any field may be null.
 */
data class CalenderEventItem(
    var name: String? = null, // Event Name
    var description: String? = null, // Event Description
    var startTime: String? = null, // Start time of the event
    var endTime: String? = null // End time of the event
)
