/** Stand-in for Realm's RealmObject (io.realm): a stored (managed) object knows its Realm and can delete itself. */
package io.realm;

public abstract class RealmObject {
    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object is not managed by Realm");
        }
        realm.remove(this);
    }
}
