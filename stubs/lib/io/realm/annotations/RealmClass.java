// Stand-in for Realm Java's io.realm.annotations.RealmClass (Realm's native core cannot run on the JVM):
// marks a model class; the in-memory store keeps any class it is given, so this only documents.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
}
