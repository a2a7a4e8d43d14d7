// Stand-in for Realm Java's io.realm.Realm (Realm's native core cannot run on the JVM): a handle on
// the in-memory store (RealmStore) named by its configuration. Every Realm of one configuration name
// shares one store for the life of the process; Realm.init with a different Application (a new app
// start, as Robolectric makes for each test) empties the stores, as a new process would find them.
package io.realm;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static WeakReference<Context> initContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Context previous = initContext == null ? null : initContext.get();
        if (previous != app) {
            initContext = new WeakReference<>(app);
            RealmStore.clearAll();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.forName(configuration.name));
    }

    /** Deletes every object stored under the configuration's name. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        RealmStore.forName(configuration.name).clear();
        return true;
    }

    // ---- transactions ----

    public void beginTransaction() {
        checkOpen();
        store.begin();
    }

    public void commitTransaction() {
        store.commit();
    }

    /** Undoes every change made since beginTransaction(). */
    public void cancelTransaction() {
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.isInTransaction();
    }

    /** Runs the transaction and commits it, or cancels it and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    // ---- objects ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Builds an object with the model's default values and the given primary key, and stores it. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("'" + clazz.getSimpleName() + "' does not have a primary key defined");
        }
        for (Object row : store.rows(clazz)) {
            if (RealmStore.sameValue(RealmStore.read(key, row), primaryKeyValue)) {
                throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
            }
        }
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an object of " + clazz.getName() + ": it needs a no-argument constructor", e);
        }
        RealmStore.write(key, object, primaryKeyValue);
        store.add(clazz, object);
        return object;
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        store.removeAll(clazz);
    }

    /** Closes this handle; the store stays for the other handles. A closed handle throws when used. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
