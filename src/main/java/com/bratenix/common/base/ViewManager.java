/*
 * Keeps a process-wide stack of open activities in creation order; BaseActivity pushes each one on
 * create and removes it on destroy. currentActivity gives the newest entry, and
 * finishAllOtherActivitys finishes all but one. The operator activity is a separate static slot
 * that is set from outside.
 */
package com.bratenix.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 记录打开的 Activity，供标题栏关闭当前页面、角色页关闭其它页面使用
 */
public class ViewManager {

    private static final ViewManager INSTANCE = new ViewManager();
    private static Activity sOperatorActivity;
    private final Stack<Activity> mActivities = new Stack<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    /** 角色选择页，为 null 表示已关闭 */
    public static void setOperatorActivity(Activity activity) {
        sOperatorActivity = activity;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    public Activity currentActivity() {
        // The newest activity is the last element. Returns null when no activity is open.
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    public void finishAllOtherActivitys(Activity keep) {
        // A copy is iterated so that removals from the stack, which follow each finish through
        // onDestroy, cannot disturb the loop.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // The comparison is by identity; passing null finishes every activity.
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
