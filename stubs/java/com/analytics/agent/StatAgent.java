// Stand-in for the com.analytics.agent analytics SDK's StatAgent: page-view reporting; these calls do nothing (no analytics service here).
package com.analytics.agent;

import android.app.Activity;

public class StatAgent {

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }
}
