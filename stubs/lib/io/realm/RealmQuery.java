// Stand-in for Realm Java's io.realm.RealmQuery (Realm's native core cannot run on the JVM): runs
// the query over the rows of one class in the in-memory store (RealmStore). Conditions are joined
// with AND; sort and distinct are applied after them, in the order they were called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Has no thread check, unlike Realm, which throws when a query is used on a thread other than the
 * one its Realm was opened on.
 */
public class RealmQuery<E> {

    private interface Condition {
        boolean matches(Object value);
    }

    private interface Step {
        List<Object> apply(List<Object> rows);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> conditionFields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * Takes a plain field name only: a dotted path through a linked object, which Realm accepts,
     * fails here with "Invalid field name".
     */
    private RealmQuery<E> where(String fieldName, Condition condition) {
        conditionFields.add(RealmStore.field(clazz, fieldName));
        conditions.add(condition);
        return this;
    }

    private RealmQuery<E> anyOf(String fieldName, final Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return where(fieldName, new Condition() {
            public boolean matches(Object value) {
                for (Object v : values) {
                    if (RealmStore.sameValue(value, v)) return true;
                }
                return false;
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return anyOf(fieldName, new Object[]{value});
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return anyOf(fieldName, new Object[]{value});
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, final long value) {
        return where(fieldName, new Condition() {
            public boolean matches(Object v) {
                return v != null && RealmStore.compare(v, value) >= 0;
            }
        });
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, final long from, final long to) {
        return where(fieldName, new Condition() {
            public boolean matches(Object v) {
                return v != null && RealmStore.compare(v, from) >= 0 && RealmStore.compare(v, to) <= 0;
            }
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    private RealmQuery<E> sort(String[] fieldNames, final Sort[] orders) {
        final Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = RealmStore.field(clazz, fieldNames[i]);
        }
        final Comparator<Object> comparator = new Comparator<Object>() {
            public int compare(Object a, Object b) {
                for (int i = 0; i < fields.length; i++) {
                    Object va = RealmStore.read(fields[i], a);
                    Object vb = RealmStore.read(fields[i], b);
                    // nulls come first in ascending order
                    int c = va == null ? (vb == null ? 0 : -1) : vb == null ? 1 : RealmStore.compare(va, vb);
                    if (c != 0) return orders[i] == Sort.DESCENDING ? -c : c;
                }
                return 0;
            }
        };
        steps.add(new Step() {
            public List<Object> apply(List<Object> rows) {
                List<Object> sorted = new ArrayList<>(rows);
                Collections.sort(sorted, comparator);
                return sorted;
            }
        });
        return this;
    }

    /** Keeps the first row of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        steps.add(new Step() {
            public List<Object> apply(List<Object> rows) {
                Set<Object> seen = new HashSet<>();
                List<Object> kept = new ArrayList<>();
                for (Object row : rows) {
                    if (seen.add(RealmStore.distinctKey(RealmStore.read(field, row)))) {
                        kept.add(row);
                    }
                }
                return kept;
            }
        });
        return this;
    }

    private List<Object> matching() {
        List<Object> found = new ArrayList<>();
        for (Object row : store.rows(clazz)) {
            boolean ok = true;
            for (int i = 0; i < conditions.size() && ok; i++) {
                ok = conditions.get(i).matches(RealmStore.read(conditionFields.get(i), row));
            }
            if (ok) found.add(row);
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<Object> rows = matching();
        for (Step step : steps) {
            rows = step.apply(rows);
        }
        return new RealmResults<>(store, (List<E>) rows);
    }

    /** The largest value of a numeric field over the matching rows (Long or Double), or null if none. */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> t = field.getType();
        boolean integral = t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
        boolean floating = t == double.class || t == Double.class || t == float.class || t == Float.class;
        if (!integral && !floating) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
        }
        Number max = null;
        for (Object row : matching()) {
            Number v = (Number) RealmStore.read(field, row);
            if (v != null && (max == null || RealmStore.compare(v, max) > 0)) {
                max = v;
            }
        }
        if (max == null) return null;
        return integral ? (Number) max.longValue() : (Number) max.doubleValue();
    }
}
