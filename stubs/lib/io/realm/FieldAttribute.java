// Stand-in for Realm Java's io.realm.FieldAttribute (Realm's native core cannot run on the JVM):
// accepted by RealmObjectSchema.addField; the in-memory store takes keys from @PrimaryKey.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
