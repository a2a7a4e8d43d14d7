/*
 * Sets Realm's default configuration: the file sleeptic.realm at schema version 42, upgraded
 * through RealmMigrations. It must run before any default Realm is opened.
 */
package com.selvolor.sleeptic.helper

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * initialize realm here to use everywhere
 */
class RealmMigrationHelper {

    fun initalReal(context: Context) {
        Realm.init(context)
        val config = RealmConfiguration.Builder()
            .name("sleeptic.realm")
            .schemaVersion(42)
            .migration(RealmMigrations())
            .allowWritesOnUiThread(true)
            .build()
        Realm.setDefaultConfiguration(config)
    }
}
