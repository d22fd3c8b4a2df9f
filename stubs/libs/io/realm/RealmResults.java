/** Stand-in for Realm's RealmResults (io.realm): the objects a query found, optionally sorted. */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm mRealm;
    private final RealmQuery<E> mQuery;
    private final Comparator<E> mOrder;
    private final List<RealmChangeListener<RealmResults<E>>> mListeners = new ArrayList<>();
    /**
     * Holds only the list from the last reload, while real RealmResults on a looper thread are
     * live and track later writes.
     */
    private List<E> mObjects = new ArrayList<>();

    RealmResults(Realm realm, RealmQuery<E> query, Comparator<E> order) {
        mRealm = realm;
        mQuery = query;
        mOrder = order;
    }

    @Override
    public E get(int location) {
        return mObjects.get(location);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    public RealmResults<E> sort(final String fieldName, final Sort sortOrder) {
        RealmResults<E> sorted = new RealmResults<>(mRealm, mQuery, new Comparator<E>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(E a, E b) {
                Comparable<Object> x = (Comparable<Object>) Realm.value(a, fieldName);
                Comparable<Object> y = (Comparable<Object>) Realm.value(b, fieldName);
                int result = x == null ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        sorted.reload();
        return sorted;
    }

    public boolean deleteAllFromRealm() {
        for (E object : mObjects) {
            mRealm.remove(object);
        }
        boolean deleted = !mObjects.isEmpty();
        mObjects = new ArrayList<>();
        return deleted;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        mListeners.add(listener);
        mRealm.listen(this);
    }

    public void removeAllChangeListeners() {
        mListeners.clear();
        mRealm.unlisten(this);
    }

    void reload() {
        List<E> objects = mQuery.find();
        if (mOrder != null) {
            Collections.sort(objects, mOrder);
        }
        mObjects = objects;
    }

    void reloadAndNotify() {
        reload();
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(mListeners)) {
            listener.onChange(this);
        }
    }
}
