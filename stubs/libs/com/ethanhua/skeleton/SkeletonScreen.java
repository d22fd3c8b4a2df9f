/** Stand-in for the Skeleton library (com.ethanhua.skeleton): a placeholder screen shown until hide(). */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
