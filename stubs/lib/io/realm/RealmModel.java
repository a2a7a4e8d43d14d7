// Stand-in for Realm Java's io.realm.RealmModel (Realm's native core cannot run on the JVM):
// the marker interface of the classes the in-memory store (RealmStore) keeps.
package io.realm;

public interface RealmModel {
}
