/*
 * Robolectric tests of the live classroom screen against the test server. They cover camera
 * playback through EZOpenSDK, two-way talk, quality changes, pinch and full screen, and captures
 * and recordings reaching the album. They also cover starting and finishing a lecture, which
 * changes the order's server state, and the failures with no token or a completed order. device()
 * runs before each test, so every test starts with storage mounted and no SDK token. startMain
 * logs in and runs MainActivity, which obtains the token and opens a classroom. The helpers find
 * tabs, confirm dialogs, send a pinch and step the main looper one task at a time.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.videogo.openapi.EZOpenSDK;
import com.zalrino.edu.teacher.activity.AlbumActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.beans.LocalVideoBean;
import com.zalrino.edu.teacher.beans.PictureBean;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.fragment.VideoChatFragment;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class VideoTest extends AppTest {

    /**
     * Set only by startMain, so it stays null in tests that call login alone; the lecture test
     * later hands this same MainActivity the order-state intent through newIntent.
     */
    private ActivityController<MainActivity> main;

    /** A phone with its storage mounted, and the EZOpenSDK without a token, as in a fresh process. */
    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clears the token on the SDK singleton so no test inherits one from another;
        // playWithoutAccessTokenFailsWithItsCode relies on it being absent.
        EZOpenSDK.getInstance().setAccessToken(null);
    }

    /** Logs in and starts MainActivity, which sets the EZOpenSDK access token; returns the screen it opened. */
    private Intent startMain() throws Exception {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The stored preference turning non-empty marks that the token has arrived; looking at the
        // started intent before then could open a classroom with no token.
        waitUntil(() -> !"".equals(PreferenceHelper.getInstance().get("ysy_access_code", "")));
        // As the first test checks, this is the VideoActivity intent for order O1001.
        return nextStarted();
    }

    private static Intent classroom(String orderId) {
        // Same shape as the intent MainActivity starts: the order goes in the "order_id" extra.
        return new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("order_id", orderId);
    }

    private static void confirm(Activity activity, int messageRes) {
        // Idling first lets a dialog that was posted, rather than shown at once, come up before it
        // is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(messageRes), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Collects every TextView under the view, depth first, into found and returns that same list.
     * Buttons are TextViews, so they are included. A null view matches neither branch and leaves
     * the list unchanged.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void tab(Activity activity, int titleRes) throws Exception {
        String title = activity.getString(titleRes);
        // The first text view whose text equals the title is tapped; idling the looper afterwards
        // lets the page switch settle before the caller looks at it.
        for (TextView view : texts(activity.findViewById(R.id.viewPageIndicator), new ArrayList<>())) {
            if (title.equals(view.getText().toString())) {
                tap(view);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no text view under the indicator matches, and the message names the
        // missing title.
        throw new AssertionError("no tab " + title);
    }

    /** Two fingers spread from 40 px apart to 440 px apart. */
    private static void pinch(View view) {
        // All four points are at y=200. The gap grows from 340-300=40 to 540-100=440, eleven times
        // wider, while the midpoint stays at x=320.
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        MotionEvent.PointerCoords[] near = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        near[0].x = 300;
        near[1].x = 340;
        MotionEvent.PointerCoords[] far = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        far[0].x = 100;
        far[1].x = 540;
        for (MotionEvent.PointerCoords c : new MotionEvent.PointerCoords[]{near[0], near[1], far[0], far[1]}) {
            c.y = 200;
        }
        // Places pointer index 1 in the action's index bits, so the event says the second finger
        // went down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The first event reports a pointer count of 1, so only the first entry of ids and near is
        // read.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, ids, near, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, pointerDown, 2, ids, near, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 2, ids, far, 0, 0, 1, 1, 0, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 1, ids, far, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Runs the main looper's due tasks one at a time until the condition holds, leaving what
     * they posted in turn still queued.
     */
    private static void runUntil(Callable<Boolean> condition) throws Exception {
        // A ten-second wall-clock limit, checked before every step; once it has passed, the
        // assertion fails with its message.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // A zero duration is taken as nothing queued. A task runs only once it is due on
            // SystemClock's clock, so delayed tasks are not forced early. Otherwise a 5 ms sleep
            // gives background threads time to post. Running one task at a time is what lets the
            // first test see play deselected between the quality change and the restart posted
            // behind it.
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            if (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(5);
            }
        }
    }

    private static List<?> albumItems(AlbumActivity album, int tab) {
        // Album fragments are tagged with their tab index as a string, 0 for pictures and 1 for
        // videos as the tests use them. The fragment's view must already exist, which is why the
        // video tab is selected before its list is read.
        RecyclerView list = album.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)).getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static int orderState(String orderId) throws Exception {
        // A one-element array, because the anonymous callback cannot assign a local. -1 means no
        // reply yet; only onSuccess is overridden, so a failed request leaves it at -1.
        final int[] state = {-1};
        RequestFactory.orderDetail().getOrderDetail(orderId, new JsonResponseCallback<GetOrderDetailBean>(VideoTest.class) {
            @Override
            public void onSuccess(GetOrderDetailBean data) {
                state[0] = data.getOrderState();
            }
        });
        waitUntil(() -> state[0] != -1);
        return state[0];
    }

    @Test
    public void classroomPlaysTheCameraTalksChangesQualityAndGoesFullScreen() throws Exception {
        // startMain opens the classroom for O1001 on its own; the test reuses that intent.
        Intent intent = startMain();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("O1001", intent.getStringExtra("order_id"));
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        VideoActivity video = controller.get();
        View play = video.findViewById(R.id.ibtn_play);
        // The play button's selected state serves as the playing signal throughout these tests.
        waitUntil(play::isSelected);
        assertTrue(texts(video.findViewById(R.id.titleBar), new ArrayList<>()).stream().anyMatch(t -> t.getText().toString().contains("小明")));
        assertEquals(View.GONE, video.findViewById(R.id.progressBar).getVisibility());
        // O1001 costs 1.2 a minute and began 20 minutes ago.
        assertEquals("24.00", ((TextView) video.findViewById(R.id.tv_price)).getText().toString());

        // Stopping clears the selection at once, while restarting sets it only once playback is
        // back up, hence the assert on one and the wait on the other.
        tap(play);
        assertFalse(play.isSelected());
        tap(play);
        waitUntil(play::isSelected);

        View talk = video.findViewById(R.id.ibtn_talk);
        tap(talk);
        waitUntil(talk::isSelected);
        tap(talk);
        waitUntil(() -> !talk.isSelected());

        TextView level = video.findViewById(R.id.btn_level);
        tap(level);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        LinearLayout rows = (LinearLayout) popup.getContentView();
        assertEquals(3, rows.getChildCount());
        // Picks the row whose view id is 2, not the child at position 2.
        tap(rows.findViewById(2));
        // The new quality shows once the camera took it; playback then restarts for it.
        runUntil(() -> "高清".equals(level.getText().toString()));
        assertFalse(play.isSelected());
        waitUntil(play::isSelected);

        pinch(video.findViewById(R.id.surfaceView));

        // Going full screen requests landscape and stops playback. Robolectric does not rotate on
        // its own, so the test copies the current configuration, changes only its orientation and
        // feeds it back through configurationChange.
        tap(video.findViewById(R.id.ibtn_screen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        assertFalse(play.isSelected());
        Configuration landscape = new Configuration(video.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // In landscape the title bar and the lower fragment area are hidden while playback
        // resumes.
        assertEquals(View.GONE, video.findViewById(R.id.titleBar).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.fragmentLayout).getVisibility());
        waitUntil(play::isSelected);

        // Back while in full screen returns to portrait instead of leaving the classroom.
        video.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        Configuration portrait = new Configuration(video.getResources().getConfiguration());
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertEquals(View.VISIBLE, video.findViewById(R.id.titleBar).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.fragmentLayout).getVisibility());
        waitUntil(play::isSelected);

        tab(video, R.string.chat);
        // The chat fragment is found by its class's simple name as tag and must be both
        // added-visible and actually shown on screen.
        Fragment chat = video.getSupportFragmentManager().findFragmentByTag(VideoChatFragment.class.getSimpleName());
        assertTrue(chat.isVisible());
        assertTrue(chat.getView().isShown());

        // Back in portrait asks for confirmation first; after confirming, the activity finishes,
        // and the controller then runs the rest of its lifecycle down to destroy.
        video.onBackPressed();
        confirm(video, R.string.info_is_exit_classroom);
        waitUntil(video::isFinishing);
        controller.pause().stop().destroy();
    }

    @Test
    public void operationsSetTheLaserFlipAndSaveCapturesAndRecordingsToTheAlbum() throws Exception {
        Intent intent = startMain();
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        // Playback must be up before switching to the operations tab.
        waitUntil(controller.get().findViewById(R.id.ibtn_play)::isSelected);
        tab(controller.get(), R.string.operate);
        // Made again from its saved state, as after the process was killed: the restored
        // operations tab still reaches the classroom.
        controller.recreate();
        VideoActivity video = controller.get();
        View play = video.findViewById(R.id.ibtn_play);
        waitUntil(play::isSelected);

        // The laser waits for the server while the flip opens a second loading dialog; once
        // both are done no dialog is left up.
        synchronized (serverLock()) {
            tap(video.findViewById(R.id.alineLayout));
            tap(video.findViewById(R.id.rotateLayout));
            waitForSnackbar(video, video.getString(R.string.err_picture_reversal_success));
        }
        // After the lock is released, the server stores the laser setting for that device, and the
        // test reads the stored value.
        waitUntil(() -> server.laserOf("C90842411") == 1);
        // getShownDialogs lists every dialog shown so far, so this checks that none of them,
        // including both loading dialogs, is still showing.
        waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));

        tap(video.findViewById(R.id.captureLayout));
        waitForSnackbar(video, video.getString(R.string.info_capture_success));

        View record = video.findViewById(R.id.videotapeLayout);
        // The record button stays selected while recording; the success snackbar comes only after
        // the second tap stops it.
        tap(record);
        assertTrue(record.isSelected());
        tap(record);
        assertFalse(record.isSelected());
        waitForSnackbar(video, video.getString(R.string.info_videotape_success));

        // Exactly one picture and one clip are expected, each under the app's own directory and
        // non-empty on disk.
        AlbumActivity album = start(AlbumActivity.class);
        List<?> pictures = albumItems(album, 0);
        assertEquals(1, pictures.size());
        String picture = ((PictureBean) pictures.get(0)).getPicUri();
        assertTrue(picture.startsWith(CommonUtils.getPicturePath()) && new File(picture).length() > 0);
        // The video tab is selected first so its fragment's view exists before albumItems reads
        // it.
        tab(album, R.string.album_video);
        List<?> clips = albumItems(album, 1);
        assertEquals(1, clips.size());
        String clip = ((LocalVideoBean) clips.get(0)).getVideoUri();
        assertTrue(clip.startsWith(CommonUtils.getVideoDirectory()) && new File(clip).length() > 0);
    }

    @Test
    public void startingTheLectureNotifiesTheParentAndFinishingCompletesTheOrder() throws Exception {
        startMain();
        // Built but not yet set up, so that setup runs while the server lock holds back the order
        // detail.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, classroom("O1002"));
        synchronized (serverLock()) {
            controller.setup();
            // A tap before the order has arrived does nothing.
            tap(controller.get().findViewById(R.id.btn_finish));
        }
        VideoActivity video = controller.get();
        TextView finish = video.findViewById(R.id.btn_finish);
        // The order id appears only once the detail has arrived.
        waitUntil(() -> "O1002".equals(((TextView) video.findViewById(R.id.tv_orderId)).getText().toString()));
        // Before the lecture starts, the button offers to start it and nothing plays.
        assertEquals(video.getString(R.string.start_lecture), finish.getText().toString());
        assertFalse(video.findViewById(R.id.ibtn_play).isSelected());
        assertEquals("小数乘法练习", ((TextView) video.findViewById(R.id.tv_note)).getText().toString());

        // Confirming the start sets playback going and turns the button into the finish action,
        // and the server now reports state 7 for the order.
        tap(finish);
        confirm(video, R.string.info_is_start_lecture);
        waitUntil(video.findViewById(R.id.ibtn_play)::isSelected);
        waitUntil(() -> video.getString(R.string.class_is_over).equals(finish.getText().toString()));
        assertEquals(7, orderState("O1002"));

        // The child count of MainActivity's list is taken before finishing, to see one entry leave
        // afterwards.
        ViewGroup cards = main.get().findViewById(R.id.appBarLayout);
        int before = cards.getChildCount();
        tap(finish);
        confirm(video, R.string.info_order_finish_hint);
        // Finishing starts MainActivity with the "order_state_change" action, and the server
        // reports state 9. Handing that intent to the kept MainActivity through newIntent makes
        // its list shrink by one.
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("order_state_change", back.getAction());
        assertEquals(9, orderState("O1002"));
        main.newIntent(back);
        waitUntil(() -> cards.getChildCount() == before - 1);
    }

    @Test
    public void playWithoutAccessTokenFailsWithItsCode() throws Exception {
        // Logs in without running MainActivity, so the SDK keeps the null token set in device().
        login();
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, classroom("O1001")).setup().get();
        waitForSnackbar(video, video.getString(R.string.err_play_fail_retry));
        assertFalse(video.findViewById(R.id.ibtn_play).isSelected());
        // A failed play hides the progress bar and leaves play deselected; talk then fails the
        // same way.
        assertEquals(View.GONE, video.findViewById(R.id.progressBar).getVisibility());
        tap(video.findViewById(R.id.ibtn_talk));
        waitForSnackbar(video, video.getString(R.string.err_voice_talk_open_fail));
        assertFalse(video.findViewById(R.id.ibtn_talk).isSelected());
    }

    @Test
    public void finishedOrderClosesTheClassroom() throws Exception {
        startMain();
        // The classroom for O1006 finishes by itself once its order detail is loaded.
        VideoActivity done = Robolectric.buildActivity(VideoActivity.class, classroom("O1006")).setup().get();
        waitUntil(done::isFinishing);

        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, classroom("O1001")).setup().get();
        waitUntil(video.findViewById(R.id.ibtn_play)::isSelected);
        final Boolean[] completed = {null};
        // Completes O1001 directly on the server, behind the open classroom's back.
        RequestFactory.completeOrder().completeOrder("O1001", new JsonResponseCallback<Boolean>(VideoTest.class) {
            @Override
            public void onSuccess(Boolean data) {
                completed[0] = data;
            }
        });
        waitUntil(() -> completed[0] != null);
        tap(video.findViewById(R.id.btn_finish));
        confirm(video, R.string.info_order_finish_hint);
        // Finishing an order that is no longer in class shows the server's message and keeps the
        // screen open.
        waitForSnackbar(video, "订单不在上课中");
        assertFalse(video.isFinishing());
        // Only the "order_state_change" broadcast carrying this order's id closes it.
        video.sendBroadcast(new Intent("order_state_change").putExtra("order_id", "O1001"));
        waitUntil(video::isFinishing);
    }
}
