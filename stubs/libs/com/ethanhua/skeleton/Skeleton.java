/** Stand-in for the Skeleton library (com.ethanhua.skeleton): entry point, Skeleton.bind(recyclerView). */
package com.ethanhua.skeleton;

import android.support.v7.widget.RecyclerView;

public class Skeleton {

    public static RecyclerViewSkeletonScreen.Builder bind(RecyclerView recyclerView) {
        return new RecyclerViewSkeletonScreen.Builder(recyclerView);
    }
}
