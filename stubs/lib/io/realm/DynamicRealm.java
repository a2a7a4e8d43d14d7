// Stand-in for Realm Java's io.realm.DynamicRealm (Realm's native core cannot run on the JVM): what a
// RealmMigration gets. The in-memory store starts empty in each process and is never migrated; the
// model classes define the shape of its rows, so schema changes made here are no-ops.
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }
}
