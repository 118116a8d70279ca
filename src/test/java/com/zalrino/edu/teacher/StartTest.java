/*
 * Drives the app's launch path twice in one test. The package's launch intent must resolve to
 * WelcomeActivity, which on this first start opens GuideActivity; the guide's button on its third
 * page opens LoginActivity and finishes the guide. A second launch in the same test, after the
 * guide has been passed, goes from the welcome screen straight to login.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalrino.edu.teacher.activity.GuideActivity;
import com.zalrino.edu.teacher.activity.LoginActivity;
import com.zalrino.edu.teacher.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    /**
     * Asks the package manager for the app's own launch intent, so the test starts whatever the
     * manifest marks as launcher instead of naming an activity.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartShowsGuideThenLoginAndLaterStartsGoStraightToLogin() throws Exception {
        Intent launch = launcher();
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = start(WelcomeActivity.class, launch);
        assertEquals("2", ((TextView) welcome.findViewById(R.id.textView)).getText().toString());

        Intent guideIntent = nextStarted();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Read with a default of true, so the check passes only when the extra is present and
        // false, not when it is missing.
        assertFalse(guideIntent.getBooleanExtra("date", true));
        GuideActivity guide = start(GuideActivity.class, guideIntent);
        View button = guide.findViewById(R.id.btn_input);
        ((ViewPager) guide.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The same click both starts login and finishes the guide.
        assertTrue(guide.isFinishing());

        start(WelcomeActivity.class, launcher());
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, next);
        assertEquals(View.VISIBLE, login.findViewById(R.id.titleBar).getVisibility());
    }
}
