/** Stand-in for Realm's RealmQuery (io.realm): conditions are ANDed, or() starts an alternative group. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean matches(RealmObject object);
    }

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<List<Condition>> mGroups = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
        mGroups.add(new ArrayList<Condition>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> isEmpty(final String fieldName) {
        mGroups.get(mGroups.size() - 1).add(new Condition() {
            @Override
            public boolean matches(RealmObject object) {
                return "".equals(Realm.value(object, fieldName));
            }
        });
        return this;
    }

    public RealmQuery<E> or() {
        mGroups.add(new ArrayList<Condition>());
        return this;
    }

    /**
     * Loaded once here, while real RealmResults are live and follow later writes on their own.
     */
    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(mRealm, this, null);
        results.reload();
        return results;
    }

    public E findFirst() {
        List<E> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Returns empty results that are filled, and their listeners called, once the main looper runs. */
    public RealmResults<E> findAllAsync() {
        final RealmResults<E> results = new RealmResults<>(mRealm, this, null);
        // This stub always posts to the main looper, whatever thread calls it, while real Realm
        // notifies on the calling thread's looper and throws on a thread without one.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                results.reloadAndNotify();
            }
        });
        return results;
    }

    @SuppressWarnings("unchecked")
    List<E> find() {
        List<E> found = new ArrayList<>();
        synchronized (mRealm) {
            for (RealmObject object : mRealm.table(mClass)) {
                for (List<Condition> group : mGroups) {
                    if (all(group, object)) {
                        found.add((E) object);
                        break;
                    }
                }
            }
        }
        return found;
    }

    private static boolean all(List<Condition> group, RealmObject object) {
        for (Condition condition : group) {
            if (!condition.matches(object)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> condition(final String fieldName, final Object value) {
        mGroups.get(mGroups.size() - 1).add(new Condition() {
            @Override
            public boolean matches(RealmObject object) {
                Object stored = Realm.value(object, fieldName);
                return value == null ? stored == null : value.equals(stored);
            }
        });
        return this;
    }
}
