// Stand-in for Realm Java's io.realm.RealmSchema (Realm's native core cannot run on the JVM): the
// classes of the in-memory store (RealmStore), looked up by simple class name. Creating a class only
// records its name; its rows take their shape from the model class.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmSchema {

    private final RealmStore store;
    private final Set<String> created = new HashSet<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    private boolean contains(String className) {
        if (created.contains(className)) return true;
        for (Class<?> c : store.classes()) {
            if (c.getSimpleName().equals(className)) return true;
        }
        return false;
    }

    /** The schema of the class, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(store, className) : null;
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        created.add(className);
        return new RealmObjectSchema(store, className);
    }
}
