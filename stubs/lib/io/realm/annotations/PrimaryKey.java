// Stand-in for Realm Java's io.realm.annotations.PrimaryKey (Realm's native core cannot run on the JVM):
// marks the field the in-memory store (io.realm.RealmStore) uses as the object's key.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// FIELD only, so that Kotlin puts it on the backing field of a constructor property.
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
