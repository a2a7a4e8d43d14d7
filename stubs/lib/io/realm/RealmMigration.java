// Stand-in for Realm Java's io.realm.RealmMigration (Realm's native core cannot run on the JVM).
// The in-memory store starts empty in each process, so like a new Realm file it is never migrated.
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
