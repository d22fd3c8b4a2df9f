/** Stand-in for Realm (io.realm): an in-memory object store per configuration name. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory object store per configuration name, kept for the life of the process. Stored objects are copies
 * of what is handed in; queries return the stored objects themselves, so setters called on them inside a
 * transaction change the store. Async transactions and their callbacks run on the main looper, and after each
 * one every result with a change listener is queried again and notified.
 */
public class Realm {
    private static final Map<String, Realm> INSTANCES = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> mTables = new HashMap<>();
    private final List<RealmResults<?>> mListened = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = INSTANCES.get(configuration.name);
        if (realm == null) {
            realm = new Realm();
            INSTANCES.put(configuration.name, realm);
        }
        return realm;
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    transaction.execute(Realm.this);
                } catch (Throwable e) {
                    notifyListeners();
                    if (onError == null) {
                        throw e;
                    }
                    onError.onError(e);
                    return;
                }
                notifyListeners();
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            }
        });
    }

    /** The store lives as long as the process and holds no files or native memory, so closing releases nothing. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy and returns it; a primary key that is already stored is an error. */
    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        if (findByPrimaryKey(object) != null) {
            throw new IllegalArgumentException("Primary key already exists in " + object.getClass().getSimpleName());
        }
        E copy = copy(object);
        copy.realm = this;
        table(object.getClass()).add(copy);
        return copy;
    }

    /** Updates the stored object with the same primary key in place, or stores a copy. */
    public synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E stored = findByPrimaryKey(object);
        if (stored == null) {
            return copyToRealm(object);
        }
        copyFields(object, stored);
        return stored;
    }

    public void insertOrUpdate(RealmObject object) {
        copyToRealmOrUpdate(object);
    }

    /** Returns unmanaged copies. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E object : objects) {
            list.add(copy(object));
        }
        return list;
    }

    synchronized List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = mTables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            mTables.put(clazz, table);
        }
        return table;
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).remove(object);
        object.realm = null;
    }

    synchronized void listen(RealmResults<?> results) {
        for (RealmResults<?> listened : mListened) {
            if (listened == results) {
                return;
            }
        }
        mListened.add(results);
    }

    /** Results are lists, so equal contents are not the same results: removed by identity. */
    synchronized void unlisten(RealmResults<?> results) {
        for (int i = mListened.size() - 1; i >= 0; i--) {
            if (mListened.get(i) == results) {
                mListened.remove(i);
            }
        }
    }

    private void notifyListeners() {
        List<RealmResults<?>> listened;
        synchronized (this) {
            listened = new ArrayList<>(mListened);
        }
        for (RealmResults<?> results : listened) {
            results.reloadAndNotify();
        }
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E findByPrimaryKey(E object) {
        for (Field field : object.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                Object key = value(object, field.getName());
                for (RealmObject stored : table(object.getClass())) {
                    Object storedKey = value(stored, field.getName());
                    if (key == null ? storedKey == null : key.equals(storedKey)) {
                        return (E) stored;
                    }
                }
            }
        }
        return null;
    }

    static Object value(RealmObject object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in "
                    + object.getClass().getSimpleName());
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void copyFields(RealmObject from, RealmObject to) {
        try {
            for (Field field : from.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
