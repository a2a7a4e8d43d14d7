// Stand-in for Realm Java's io.realm.RealmObjectSchema (Realm's native core cannot run on the JVM):
// field changes are no-ops (the model class defines the fields); transform runs over the stored rows.
package io.realm;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Class<?> c : store.classes()) {
            if (c.getSimpleName().equals(className)) {
                for (Object row : store.rows(c)) {
                    function.apply(new DynamicRealmObject(row));
                }
            }
        }
        return this;
    }
}
