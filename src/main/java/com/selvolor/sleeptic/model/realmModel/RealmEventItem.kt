/*
 * Realm record for one event, keyed by id, with date, start and end times, title and description.
 */
package com.selvolor.sleeptic.model.realmModel

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class RealmEventItem(
    @PrimaryKey
    var id: Int? = 0,
    var date: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var title: String? = null,
    var description: String? = null,
    var dateOfMillisecond: Long? = 0L
) : RealmModel
