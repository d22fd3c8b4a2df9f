package com.bratenix.coremodel.datamodel.realm;

import io.realm.RealmConfiguration;

/**
 * The one Realm configuration the app stores its messages, search history and file records in.
 */
public class RealmConstant {
    private static final RealmConfiguration REALM_CONFIG = new RealmConfiguration.Builder().name("ddsw.realm").build();

    public static RealmConfiguration getRealmConfig() {
        return REALM_CONFIG;
    }
}
