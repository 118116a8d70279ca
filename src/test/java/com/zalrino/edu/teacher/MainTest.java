/*
 * Exercises MainActivity after a real login against StubServer: tab switching and the work button,
 * push client-id registration, the location upload, back-to-exit, the home cards, news and banner
 * pager, resource paging, empty seed data and a stopped server. A RecyclerView binds rows only
 * after layout, so the helpers measure and lay lists out at a fixed 1080x1920 before reading or
 * clicking rows. Tab fragments are found by their tag index and news rows through the adapter's
 * data list. Counts such as five cards, four news items or pages of ten follow from the server's
 * seed data.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrino.edu.teacher.activity.CashActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.MakeOrderActivity;
import com.zalrino.edu.teacher.activity.MsgActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.activity.WebActivity;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.fragment.AdImgFragment;
import com.zalrino.edu.teacher.fragment.ChartFragment;
import com.zalrino.edu.teacher.fragment.MainFragment;
import com.zalrino.edu.teacher.fragment.MyFragment;
import com.zalrino.edu.teacher.fragment.ResourceFragment;
import com.zalrino.edu.teacher.fragment.ScheduleFragment;
import com.zalrino.edu.teacher.fragment.StatisticsFragment;
import com.zalrino.edu.teacher.service.GeTuiPushService;
import com.zalrino.edu.teacher.service.PushIntentService;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import lecho.lib.hellocharts.view.ComboLineColumnChartView;

public class MainTest extends AppTest {

    /**
     * Logs in first, so MainActivity finds a stored access code when it starts.
     */
    private MainActivity startMain() throws Exception {
        login();
        return start(MainActivity.class);
    }

    /** Runs the main looper for a while: fragment transactions and posted work. */
    private static void idle() {
        // Advances the looper clock by 400 ms, running fragment transactions and any delayed posts
        // that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static Fragment tab(MainActivity main, int index) {
        // Tabs are tagged by index: 0 is home, 1 schedule, 2 resource and 3 my, as the tab test
        // checks.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
    }

    private static RecyclerView list(Fragment fragment) {
        // Lays out on every call, so callers that poll always see rows bound from the newest data.
        RecyclerView rv = fragment.getView().findViewById(R.id.recyclerView);
        layout(rv);
        return rv;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void clickRow(RecyclerView rv, int position) {
        layout(rv);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is laid out first.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling to the last item and laying out makes the adapter bind it; the resource test
        // relies on that binding to load the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
    }

    /**
     * Searches the whole view tree depth first; a TextView matches only if its entire text is
     * equal to the given text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each call pops one intent from Robolectric's queue of started activities, so the empty loop
     * leaves the queue empty and the next nextStarted returns only an activity started after this
     * point.
     */
    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static void assertStarted(Class<?> type) throws Exception {
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    private static List<GetNewsBean> news(RecyclerView rv) {
        // This is the adapter's live data list, so clearing it empties the rows shown, which the
        // pull test relies on.
        return ((BaseQuickAdapter) rv.getAdapter()).getData();
    }

    @Test
    public void tabsSwitchAndWorkButtonTogglesTheStateTheServerKeeps() throws Exception {
        // Clears the config, so seeing 5000 below proves it was fetched during this start.
        PreferenceHelper.getInstance().put("sp_app_config_1", "");
        MainActivity main = startMain();
        View work = main.findViewById(R.id.btn_work);
        waitUntil(() -> work.isSelected() && "5000".equals(PreferenceHelper.getInstance().get("sp_app_config_1", "")));
        assertEquals(main.getString(R.string.stop_work), ((TextView) work).getText().toString());

        // Three parallel arrays: tab button, expected fragment class and tag index; home comes
        // last so that it is reached from another tab.
        int[] tabs = {R.id.rbtn_schedule, R.id.rbtn_resource, R.id.rbtn_my, R.id.rbtn_home};
        Class<?>[] types = {ScheduleFragment.class, ResourceFragment.class, MyFragment.class, MainFragment.class};
        int[] index = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            tap(main.findViewById(tabs[i]));
            idle();
            assertTrue(types[i].isInstance(tab(main, index[i])));
            for (int j = 0; j < 4; j++) {
                // Only the tapped tab's fragment may be visible; the others must be absent or
                // hidden.
                assertEquals(j == index[i], tab(main, j) != null && tab(main, j).isVisible());
            }
        }

        // Tapping while at work asks for confirmation; the positive button stops work on the
        // server (state 0), and the second round restores state 1.
        tap(work);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.info_is_stop_work), shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !work.isSelected());
        assertEquals(main.getString(R.string.work), ((TextView) work).getText().toString());
        assertEquals(0, server.workState());

        tap(work);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(work::isSelected);
        assertEquals(1, server.workState());
    }

    @Test
    public void pushRegistrationSendsTheClientIdToTheServer() throws Exception {
        startMain();
        // The order of the started-service queue matters: the GeTui service comes first, then the
        // PushIntentService registration that carries the client id.
        Intent pushService = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeTuiPushService.class.getName(), pushService.getComponent().getClassName());
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushIntentService.class.getName(), register.getComponent().getClassName());
        // Robolectric does not run started services by itself, so the registration intent is run
        // through a built service.
        Robolectric.buildService(PushIntentService.class, register).create().startCommand(0, 1);
        String cid = register.getStringExtra("clientid");
        assertNotNull(cid);
        waitUntil(() -> cid.equals(server.pushClientId()));
    }

    @Test
    public void positionFromTheLocationManagerReachesTheServerAndAFailedFixSendsNone() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location and the network provider are both enabled, so the app makes its location
        // request.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        startMain();
        // No fix comes: the one-shot request times out after 30 s with an error code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // waitForReplies lets any request started by the failed fix finish before the check that
        // no position was stored.
        waitForReplies();
        assertNull(server.userPosition());

        // A second Main starts a fresh one-shot request, and this time a simulated network fix
        // answers it.
        start(MainActivity.class);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(location);
        waitUntil(() -> server.userPosition() != null);
        // The server keeps the position as JSON with Lat and Lon fields, compared here within
        // 1e-9.
        JsonObject pos = JsonParser.parseString(server.userPosition()).getAsJsonObject();
        assertEquals(30.27, pos.get("Lat").getAsDouble(), 1e-9);
        assertEquals(120.15, pos.get("Lon").getAsDouble(), 1e-9);
    }

    @Test
    public void backAsksThenExitsTheApp() throws Exception {
        MainActivity main = startMain();
        // The first back press only shows the exit snackbar; its action button is what finishes
        // the activity.
        main.onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        View decor = main.getWindow().getDecorView();
        assertTrue(hasText(decor, main.getString(R.string.info_is_exit)));
        decor.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabShowsOrderCardsAndNewsAndReloadsOnPull() throws Exception {
        MainActivity main = startMain();
        Fragment home = tab(main, 0);
        AppBarLayout cards = home.getView().findViewById(R.id.appBarLayout);
        RecyclerView rv = list(home);
        // Loading itself starts a VideoActivity for pending order O1001 without any tap, before
        // the second card is clicked for O1002.
        waitUntil(() -> cards.getChildCount() == 5 && news(rv).size() == 4);
        Intent pending = nextStarted();
        assertEquals(VideoActivity.class.getName(), pending.getComponent().getClassName());
        assertEquals("O1001", pending.getStringExtra("order_id"));

        cards.getChildAt(1).performClick();
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("O1002", video.getStringExtra("order_id"));

        clickRow(rv, 0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/news/N1"));

        tap(home.getView().findViewById(R.id.title_right));
        assertStarted(MsgActivity.class);

        // Empties cards and rows, so seeing five and four again proves that the pull reloaded
        // both.
        cards.removeAllViews();
        news(rv).clear();
        pull(home.getView().findViewById(R.id.swipeRefreshLayout));
        waitUntil(() -> cards.getChildCount() == 5 && news(rv).size() == 4);
    }

    @Test
    public void homeBannerPagerShowsChartStatisticsAndAdverts() throws Exception {
        MainActivity main = startMain();
        MainFragment home = (MainFragment) tab(main, 0);
        ViewPager pager = home.getView().findViewById(R.id.viewPager);
        // Child fragments 0 and 1, in order of creation, are the chart and the statistics page.
        waitUntil(() -> pager.getAdapter().getCount() == 5);

        ChartFragment chart = (ChartFragment) home.getChildFragmentManager().getFragments().get(0);
        ComboLineColumnChartView chartView = chart.getView().findViewById(R.id.chartView);
        waitUntil(() -> chartView.getComboLineColumnChartData().getColumnChartData().getColumns().size() == 7);

        StatisticsFragment statistics = (StatisticsFragment) home.getChildFragmentManager().getFragments().get(1);
        TextView orders = statistics.getView().findViewById(R.id.tv_orderNumber);
        waitUntil(() -> "6".equals(orders.getText().toString()));
        assertTrue(((TextView) statistics.getView().findViewById(R.id.tv_cumulativeRanking)).getText().toString().matches("\\d+"));
        // Drains earlier starts, such as the pending-order video, so the assertion sees the
        // activity that the withdraw tap starts.
        drainStarted();
        tap(statistics.getView().findViewById(R.id.tv_withdrawCash));
        assertStarted(CashActivity.class);

        // Moving to page 2 makes the pager create an advert fragment; the first AdImgFragment
        // found is checked for its image url argument.
        pager.setCurrentItem(2);
        idle();
        AdImgFragment ad = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof AdImgFragment && ad == null) {
                ad = (AdImgFragment) f;
            }
        }
        assertTrue(ad.getArguments().getString("url").endsWith("/img/ad1_750x360.png"));
    }

    @Test
    public void resourceTabPagesNewsUntilTheEnd() throws Exception {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.rbtn_resource));
        idle();
        RecyclerView rv = list(tab(main, 2));
        // The first page holds ten rows, and its top row opens news N5.
        waitUntil(() -> news(rv).size() == 10);
        drainStarted();
        clickRow(rv, 0);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/page/news/N5"));

        scrollToEnd(rv);
        // The second page adds four rows, N15 to N18 at positions 10 to 13, for fourteen in all.
        waitUntil(() -> news(rv).size() > 10);
        assertEquals(14, news(rv).size());
        assertEquals("N15", news(rv).get(10).getNewsId());
        assertEquals("N18", news(rv).get(13).getNewsId());

        scrollToEnd(rv);
        // The next load finds nothing, and the adapter adds a footer at position 14, making 15
        // items; one more scroll binds it so that its text can be found.
        waitUntil(() -> rv.getAdapter().getItemViewType(14) == BaseQuickAdapter.FOOTER_VIEW);
        assertEquals(15, rv.getAdapter().getItemCount());
        scrollToEnd(rv);
        assertTrue(hasText(rv, "No more"));
    }

    @Test
    public void emptyListsShowTheirEmptyViews() throws Exception {
        // Rewrites the seed with no news and no orders, restarts the server from it and points
        // server.url at it before login, so every request goes to the emptied data.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.add("news", new JsonArray());
        seed.add("orders", new JsonArray());
        File file = File.createTempFile("empty-seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server = StubServer.start(0, file);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort() + "/api/");

        MainActivity main = startMain();
        Fragment home = tab(main, 0);
        AppBarLayout cards = home.getView().findViewById(R.id.appBarLayout);
        RecyclerView homeList = list(home);
        // With no orders only one card remains, and tapping it opens MakeOrderActivity; both lists
        // show their empty views.
        waitUntil(() -> cards.getChildCount() == 1 && hasText(list(home), "Nothing here yet"));
        tap(cards.getChildAt(0));
        Intent make = nextStarted();
        assertEquals(MakeOrderActivity.class.getName(), make.getComponent().getClassName());
        assertTrue(news(homeList).isEmpty());

        tap(main.findViewById(R.id.rbtn_resource));
        idle();
        waitUntil(() -> hasText(list(tab(main, 2)), "Nothing here yet"));
    }

    @Test
    public void withTheServerDownTheHomeTellsAndTheResourceTabShowsTheFailureView() throws Exception {
        // Logs in first and then stops the server, so only Main's own requests fail.
        login();
        server.stop();
        MainActivity main = start(MainActivity.class);
        waitForSnackbar(main, main.getString(R.string.err_http_result_fail));
        tap(main.findViewById(R.id.rbtn_resource));
        idle();
        waitUntil(() -> hasText(list(tab(main, 2)), "Loading failed"));
    }
}
