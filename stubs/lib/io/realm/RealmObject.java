// Stand-in for Realm Java's io.realm.RealmObject (Realm's native core cannot run on the JVM).
// A subclass instance is "managed" while it is a row of the in-memory store (RealmStore): queries
// return that very instance, so setters called inside a transaction are what is stored.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object as a row, or null when unmanaged or deleted. */
    transient RealmStore managedBy;

    public RealmObject() {
    }

    /** Removes this object from its store; must be called inside a write transaction. */
    public final void deleteFromRealm() {
        RealmStore store = managedBy;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        store.remove(this);
    }
}
