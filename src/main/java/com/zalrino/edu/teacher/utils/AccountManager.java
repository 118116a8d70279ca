/*
 * Keeps a process-wide stack of open activities: activities register and unregister themselves,
 * peek returns the last one registered, and finishAll or logout closes them all. The stack is
 * static and is created on the first addActivity.
 */
package com.zalrino.edu.teacher.utils;

import android.app.Activity;

import java.util.Stack;

public class AccountManager {

    private static AccountManager instance;

    private static Stack<Activity> activityStack;

    private AccountManager() {
        super();
    }

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // A duplicate add is ignored, so an activity occurs at most once and a single
        // removeActivity takes it out.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
    }

    public Activity peek() {
        // Null when no activity is registered.
        return activityStack == null || activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishAll() {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                activity.finish();
            }
            // Clearing after finishing leaves peek returning null until an activity registers
            // again.
            activityStack.clear();
        }
    }

    /**
     * Drops the stored access code and closes every registered activity; the caller opens login.
     */
    public void logout() {
        PreferenceHelper.getInstance().put("access_code", "");
        finishAll();
    }
}
