package com.bratenix.coremodel.face;

import android.content.Context;

/**
 * Entry to the face features. Faces are collected and compared by the server (addUser / matchUser) from a
 * photo, so there is no local face model to load and init has nothing to set up.
 */
public class FaceManager {
    private static final FaceManager INSTANCE = new FaceManager();

    public static FaceManager getInstance() {
        return INSTANCE;
    }

    /** Returns 0: ready. */
    public int init(Context context) {
        return 0;
    }
}
