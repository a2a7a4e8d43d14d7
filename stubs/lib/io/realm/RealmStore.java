// Stand-in for the storage of Realm Java (Realm's native core cannot run on the JVM): one in-memory
// store per configuration name, shared by every Realm instance of that name in the process. Rows
// are the model objects themselves, one table per model class; fields are read and written by
// reflection on the model classes' (backing) fields. A write transaction holds the store's lock and
// keeps a snapshot of every row and field so that a cancelled transaction is rolled back.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps nothing on disk, so the data lasts only as long as the process, where Realm keeps it in a
 * file.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> snapshotTables;
    private Map<Object, Object[]> snapshotValues;

    static synchronized RealmStore forName(String name) {
        RealmStore store = STORES.get(name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(name, store);
        }
        return store;
    }

    /** Empties every store, as a new process would find them. */
    static synchronized void clearAll() {
        for (RealmStore store : STORES.values()) {
            store.clear();
        }
    }

    synchronized void clear() {
        for (List<Object> rows : tables.values()) {
            for (Object row : rows) {
                setManaged(row, null);
            }
        }
        tables.clear();
    }

    // ---- rows ----

    synchronized List<Object> rows(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized List<Class<?>> classes() {
        return new ArrayList<>(tables.keySet());
    }

    synchronized void add(Class<?> clazz, Object row) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        rows.add(row);
        setManaged(row, this);
    }

    synchronized void remove(Object row) {
        List<Object> rows = tables.get(row.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    break;
                }
            }
        }
        setManaged(row, null);
    }

    synchronized void removeAll(Class<?> clazz) {
        List<Object> rows = tables.remove(clazz);
        if (rows != null) {
            for (Object row : rows) {
                setManaged(row, null);
            }
        }
    }

    private static void setManaged(Object row, RealmStore store) {
        if (row instanceof RealmObject) {
            ((RealmObject) row).managedBy = store;
        }
    }

    // ---- write transactions ----

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Another thread sees a row's field values change as soon as a setter runs, and not only after
     * commit as with Realm. The lock only makes a second writer wait.
     */
    void begin() {
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        writeLock.lock();
        synchronized (this) {
            snapshotTables = new LinkedHashMap<>();
            snapshotValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
                snapshotTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                List<Field> fields = persistedFields(table.getKey());
                for (Object row : table.getValue()) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = read(fields.get(i), row);
                    }
                    snapshotValues.put(row, values);
                }
            }
        }
    }

    void commit() {
        checkInTransaction();
        synchronized (this) {
            snapshotTables = null;
            snapshotValues = null;
        }
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            clear();
            for (Map.Entry<Class<?>, List<Object>> table : snapshotTables.entrySet()) {
                List<Field> fields = persistedFields(table.getKey());
                for (Object row : table.getValue()) {
                    Object[] values = snapshotValues.get(row);
                    for (int i = 0; i < values.length; i++) {
                        write(fields.get(i), row, values[i]);
                    }
                    add(table.getKey(), row);
                }
            }
            snapshotTables = null;
            snapshotValues = null;
        }
        writeLock.unlock();
    }

    // ---- reflection on the model classes ----

    /** The stored fields of a model class: its own and inherited instance fields below RealmObject. */
    static List<Field> persistedFields(Class<?> clazz) {
        return new ArrayList<>(fieldMap(clazz).values());
    }

    private static Map<String, Field> fieldMap(Class<?> clazz) {
        Map<String, Field> map = FIELDS.get(clazz);
        if (map == null) {
            map = new LinkedHashMap<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Fields marked with Realm's @Ignore are still treated as stored here, so a
                    // cancelled transaction also restores them, whereas Realm keeps no column for
                    // such fields.
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || map.containsKey(f.getName())) {
                        continue;
                    }
                    f.setAccessible(true);
                    map.put(f.getName(), f);
                }
            }
            FIELDS.put(clazz, map);
        }
        return map;
    }

    static Field field(Class<?> clazz, String name) {
        Field f = fieldMap(clazz).get(name);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + name + "' does not exist in class " + clazz.getSimpleName() + ".");
        }
        return f;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fieldMap(clazz).values()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Field f, Object row) {
        try {
            return f.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field f, Object row, Object value) {
        try {
            f.set(row, coerce(f, value));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Converts a number to the field's numeric type, as Realm stores a key given as any number. */
    private static Object coerce(Field f, Object value) {
        Class<?> t = f.getType();
        if (value == null) {
            if (t.isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + f.getName() + "' to null.");
            }
            return null;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (t == int.class || t == Integer.class) return n.intValue();
            if (t == long.class || t == Long.class) return n.longValue();
            if (t == short.class || t == Short.class) return n.shortValue();
            if (t == byte.class || t == Byte.class) return n.byteValue();
            if (t == double.class || t == Double.class) return n.doubleValue();
            if (t == float.class || t == Float.class) return n.floatValue();
        }
        return value;
    }

    // ---- value comparison, shared by queries ----

    static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    /** Orders two non-null values of one field: numbers by value, strings, booleans, dates naturally. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Values of type " + a.getClass().getSimpleName() + " cannot be compared.");
    }

    /** A key under which equal values of one field meet (used by distinct). */
    static Object distinctKey(Object v) {
        if (v instanceof Number) {
            return isIntegral(v) ? (Object) ((Number) v).longValue() : (Object) ((Number) v).doubleValue();
        }
        return v;
    }
}
