// Stand-in for Realm Java's io.realm.DynamicRealmObject (Realm's native core cannot run on the JVM):
// a stored row of the in-memory store, with its fields set by name.
package io.realm;

public class DynamicRealmObject {

    private final Object row;

    DynamicRealmObject(Object row) {
        this.row = row;
    }

    public void setInt(String fieldName, long value) {
        RealmStore.write(RealmStore.field(row.getClass(), fieldName), row, value);
    }
}
