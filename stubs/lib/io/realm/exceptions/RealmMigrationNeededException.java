// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException (Realm's native core
// cannot run on the JVM). The in-memory store starts empty in each process, so it never needs a
// migration and never throws this; callers catch it.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String message) {
        super(message + " (" + canonicalRealmPath + ")");
    }
}
