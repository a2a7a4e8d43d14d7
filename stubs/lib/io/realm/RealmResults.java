// Stand-in for Realm Java's io.realm.RealmResults (Realm's native core cannot run on the JVM):
// the rows a RealmQuery found, in query order. The elements are the stored objects themselves; the
// list is a snapshot taken by findAll() and, like Realm's, cannot be added to.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes the found rows from the store; returns false when there were none. */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        for (E row : rows) {
            store.remove(row);
        }
        return !rows.isEmpty();
    }
}
