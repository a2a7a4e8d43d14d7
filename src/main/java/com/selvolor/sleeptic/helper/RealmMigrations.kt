/*
 * Upgrades an older Realm file to the schema version set in RealmMigrationHelper through
 * independent version checks, so one run can apply several of them.
 */
package com.selvolor.sleeptic.helper

import com.selvolor.sleeptic.SelvoLor
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

/**
 * for every change to the realm we have to add the migration here.
 */
class RealmMigrations : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema
        // Exact match: only a file at version 37 gets the type field, and every existing alarm is
        // given type 1.
        if (oldVersion.toInt() == 37) {
            schema.get("RealmAlarmItem")!!
                .addField("type", Int::class.javaPrimitiveType!!)
            val obj = schema.get("RealmAlarmItem")!!
            obj.transform { item -> item.setInt("type", 1) }
        }
        // A version 40 file that already has SleepLogRealmModel resets the tutorial flag. A null
        // aresPreferences skips the reset.
        if (oldVersion.toInt() == 40) {
            if (schema.get("SleepLogRealmModel") != null) {
                // reset the tutorial flag so the tutorial is shown again
                val preferences = SelvoLor.instance.aresPreferences
                preferences?.setHasUserSeenTutorial(false)
            }
        }
        // Any file below 42, including 37 and 40 after the blocks above, gets SleepLogRealmModel
        // if it is missing. An IllegalArgumentException from the schema calls is ignored.
        if (oldVersion.toInt() < 42) {
            if (schema.get("SleepLogRealmModel") == null) {
                try {
                    schema.create("SleepLogRealmModel")
                        .addField("id", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                        .addField("history_id", Int::class.javaPrimitiveType!!)
                        .addField("date_time", String::class.java)
                        .setRequired("date_time", true)
                        .addField("date", Long::class.javaPrimitiveType!!)
                } catch (ex: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * All instances compare equal, so configurations built with separate RealmMigrations objects
     * also compare equal when Realm checks them.
     */
    override fun equals(other: Any?): Boolean {
        return other is RealmMigrations
    }

    override fun hashCode(): Int {
        return RealmMigrations::class.java.hashCode()
    }
}
