/*
 * Drives the teacher app's order screens through Robolectric against the StubServer held in
 * server. It covers the schedule calendar with its two day lists, the order detail with grab,
 * classroom and appraisal actions, the make-order list with paging and filters, and the five-tab
 * order list. Views are laid out at a fixed 1080x1920 by layout() before rows are read or clicked.
 * ids() turns adapter data into order ids or offer sids for comparison. Navigation is mostly
 * checked on the intent nextStarted() returns; a test starts the next activity itself only when it
 * goes on to use it. Helpers at the end edit the server's state object by reflection, holding that
 * object's monitor.
 */
package com.zalrino.edu.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrino.edu.teacher.activity.AuthActivity;
import com.zalrino.edu.teacher.activity.MainActivity;
import com.zalrino.edu.teacher.activity.MakeOrderActivity;
import com.zalrino.edu.teacher.activity.OrderDetailActivity;
import com.zalrino.edu.teacher.activity.OrderListActivity;
import com.zalrino.edu.teacher.activity.VideoActivity;
import com.zalrino.edu.teacher.adapter.GradeCourseAdapter;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.beans.result.GetReOrderBean;
import com.zalrino.edu.teacher.fragment.ScheduleFragment;
import com.zalrino.edu.teacher.widgets.calendarview.CalendarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class OrdersTest extends AppTest {

    @Test
    public void scheduleMarksOrderDaysListsChosenDayAndOpensByState() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        ScheduleFragment schedule = openSchedule(main);
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        // getMarkData stays null until the schedule's reply is applied; the server's data then
        // marks yesterday and tomorrow but not the day three ahead.
        waitUntil(() -> calendar.getMarkData() != null);
        assertTrue(calendar.isMarked(day(-1)));
        assertTrue(calendar.isMarked(day(1)));
        assertFalse(calendar.isMarked(day(3)));

        // recyclerView lists the teacher's own orders (ids starting with O) for the chosen day,
        // and recyclerView2 the open offers (sids starting with R).
        RecyclerView orders = schedule.getView().findViewById(R.id.recyclerView);
        RecyclerView offers = schedule.getView().findViewById(R.id.recyclerView2);
        clickDay(calendar, day(1));
        // The two lists are loaded by separate replies, so the wait covers both before the offers
        // are compared.
        waitUntil(() -> ids(orders).contains("O1003") && ids(offers).contains("R2002"));
        // Exact list equality checks order as well as content: R2002 comes before R2003.
        assertEquals(list("R2002", "R2003"), ids(offers));
        // O1003 opens VideoActivity here while O1006 below opens OrderDetailActivity, so the row's
        // order decides which screen starts.
        clickRow(orders, ids(orders).indexOf("O1003"));
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("O1003", video.getStringExtra("order_id"));

        clickDay(calendar, day(-1));
        waitUntil(() -> ids(orders).containsAll(list("O1006", "O1007")));
        clickRow(orders, ids(orders).indexOf("O1006"));
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1006", detail.getStringExtra("order_id"));
        // The footer under the day's orders looks for new orders on the chosen day.
        tap(layout(orders).findViewById(R.id.makeNewOrderLayout));
        Intent make = nextStarted();
        assertEquals(MakeOrderActivity.class.getName(), make.getComponent().getClassName());
        // The date extra is a Calendar; only its day is compared, because day() keeps the current
        // time of day.
        assertTrue(CalendarView.isSameDay(day(-1), (Calendar) make.getSerializableExtra("date")));
    }

    @Test
    public void emptyDayShowsEmptyViewsAndItsTapLooksForOrdersThatDay() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        ScheduleFragment schedule = openSchedule(main);
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        RecyclerView orders = schedule.getView().findViewById(R.id.recyclerView);
        RecyclerView offers = schedule.getView().findViewById(R.id.recyclerView2);
        waitUntil(() -> calendar.getMarkData() != null);

        clickDay(calendar, day(3));
        // orderEmptyLayout exists only once the empty view is laid out, hence layout(orders)
        // inside the wait.
        waitUntil(() -> ids(offers).contains("R2005") && layout(orders).findViewById(R.id.orderEmptyLayout) != null);
        assertTrue(ids(orders).isEmpty());
        tap(orders.findViewById(R.id.orderEmptyLayout));
        Intent make = nextStarted();
        assertEquals(MakeOrderActivity.class.getName(), make.getComponent().getClassName());
        assertTrue(CalendarView.isSameDay(day(3), (Calendar) make.getSerializableExtra("date")));

        clickDay(calendar, day(-5));
        // With no offers the adapter holds a single item, its empty view, so getItemCount is 1
        // while getData is empty.
        waitUntil(() -> ids(offers).isEmpty() && adapter(offers).getItemCount() == 1);
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter(offers).getItemViewType(0));
        assertNotNull(layout(orders).findViewById(R.id.orderEmptyLayout));
    }

    @Test
    public void notCertifiedTeacherSeesCertificationViewThatOpensAuth() throws Exception {
        login();
        // Writes authState 0 before the main screen loads, so the offer list shows notAuthLayout
        // in place of offers.
        setCertified(false);
        MainActivity main = start(MainActivity.class);
        ScheduleFragment schedule = openSchedule(main);
        RecyclerView offers = schedule.getView().findViewById(R.id.recyclerView2);
        waitUntil(() -> layout(offers).findViewById(R.id.notAuthLayout) != null);
        tap(offers.findViewById(R.id.notAuthLayout));
        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The make-order list shows the same notAuthLayout for this teacher, and its tap also
        // opens AuthActivity.
        MakeOrderActivity make = start(MakeOrderActivity.class, makeOrderIntent(1));
        RecyclerView list = make.findViewById(R.id.recyclerView);
        waitUntil(() -> layout(list).findViewById(R.id.notAuthLayout) != null);
        tap(list.findViewById(R.id.notAuthLayout));
        assertEquals(AuthActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void grabbingAnOfferFromTheScheduleReturnsOkAndDropsIt() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        ScheduleFragment schedule = openSchedule(main);
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        RecyclerView offers = schedule.getView().findViewById(R.id.recyclerView2);
        waitUntil(() -> calendar.getMarkData() != null);
        clickDay(calendar, day(1));
        waitUntil(() -> ids(offers).contains("R2002"));
        clickRow(offers, ids(offers).indexOf("R2002"));
        // The offer is opened for a result from the fragment; the support FragmentActivity puts
        // the fragment's index in the upper 16 bits of the request code, so masking with 0xffff
        // recovers the fragment's own code, 100.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode & 0xffff);
        Intent request = started.intent;
        assertEquals("R2002", request.getStringExtra("order_id"));

        // The captured request intent is started here so the detail screen runs inside the test.
        OrderDetailActivity detail = start(OrderDetailActivity.class, request);
        TextView state = detail.findViewById(R.id.tv_state);
        TextView action = detail.findViewById(R.id.btn_confirm);
        waitUntil(() -> detail.getString(R.string.booking).equals(state.getText().toString()));
        assertEquals(detail.getString(R.string.grab_order), action.getText().toString());
        tap(action);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Grabbing asks for confirmation first; only the positive button sends the grab.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> detail.getString(R.string.allocated).equals(state.getText().toString()));
        assertEquals(detail.getString(R.string.classroom), action.getText().toString());
        // RESULT_OK is what the schedule reacts to in the next step.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // Passing the detail's result back lets the schedule drop the grabbed offer R2002 while
        // R2003 stays listed.
        shadowOf(main).receiveResult(request, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertFalse(ids(offers).contains("R2002"));
        assertTrue(ids(offers).contains("R2003"));
    }

    @Test
    public void orderDetailShowsTheOrderAndEntersTheClassroom() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "O1002");
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        TextView student = detail.findViewById(R.id.tv_stuName);
        // The student name is bound from the detail reply, so it gates the remaining checks on
        // that reply.
        waitUntil(() -> "小红".equals(student.getText().toString()));
        assertEquals(detail.getString(R.string.wait_handler), ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("五年级", ((TextView) detail.findViewById(R.id.tv_label_grade)).getText().toString());
        assertEquals("数学", ((TextView) detail.findViewById(R.id.tv_label_course)).getText().toString());
        assertEquals("O1002", ((TextView) detail.findViewById(R.id.tv_orderId)).getText().toString());
        // The order time is shown as a start~end range.
        assertTrue(((TextView) detail.findViewById(R.id.tv_orderTime)).getText().toString().contains("~"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_parentName)).getText().toString().startsWith("张先生"));
        // assessLayout stays hidden for an order that has no appraisal yet.
        assertEquals(View.GONE, detail.findViewById(R.id.assessLayout).getVisibility());

        tap(detail.findViewById(R.id.btn_confirm));
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("O1002", video.getStringExtra("order_id"));
    }

    @Test
    public void appraisingAFinishedOrderWithRatingAndLabels() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order_id", "O1006");
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        TextView state = detail.findViewById(R.id.tv_state);
        TextView action = detail.findViewById(R.id.btn_confirm);
        // Once loaded, the action button for O1006 reads assess_order, the entry to the appraisal
        // dialog.
        waitUntil(() -> detail.getString(R.string.assess_order).equals(action.getText().toString()));
        assertEquals(detail.getString(R.string.wait_assess), state.getText().toString());
        tap(action);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's views are reached through the root view of its submit button.
        View content = dialog.findViewById(R.id.btn_assessOrder).getRootView();
        ((RatingBar) content.findViewById(R.id.rBar_assess)).setRating(4);
        RecyclerView tags = content.findViewById(R.id.recyclerViewTag);
        // The tag labels arrive with a separate reply; the server provides two.
        waitUntil(() -> adapter(tags).getData().size() == 2);
        layout(tags);
        // Clicking the second tag's title selects it; the saved appraisal must later list only
        // 积极思考.
        tags.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title).performClick();
        // Rows bound again keep the chosen label.
        adapter(tags).notifyDataSetChanged();
        layout(tags);
        ((EditText) content.findViewById(R.id.et_content)).setText("思路清晰");
        tap(content.findViewById(R.id.btn_assessOrder));

        // Submitting closes the dialog and moves the order to completed; the appraisal block then
        // shows the same rating, text and label, the action button hides, and RESULT_OK is set for
        // the caller.
        waitUntil(() -> detail.getString(R.string.completed).equals(state.getText().toString()));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.assessLayout).getVisibility());
        assertEquals(4, (int) ((RatingBar) detail.findViewById(R.id.ratingBar_assess)).getRating());
        assertEquals("思路清晰", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(list("积极思考"), adapter((RecyclerView) detail.findViewById(R.id.labelRecyclerView)).getData());
        assertEquals(View.GONE, action.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void makeOrderPagesOffersFiltersByGradeAndTimeAndOpensAnOffer() throws Exception {
        login();
        for (int i = 0; i < 10; i++) {
            // Adds ten offers for tomorrow in G4-C1, starting at 11:00 and 10 minutes apart, so
            // the make-order list needs more than one page.
            addOffer("R30" + i, LocalDate.now().plusDays(1).atTime(11, 0).plusMinutes(i * 10), "G4-C1");
        }
        MakeOrderActivity make = start(MakeOrderActivity.class, makeOrderIntent(1));
        RecyclerView list = make.findViewById(R.id.recyclerView);
        // The first page holds 10 rows. Tomorrow also has R2002 and R2003, so the server holds 12
        // offers and the load-more adds 2.
        waitUntil(() -> ids(list).size() == 10);
        scrollToEnd(list);
        waitUntil(() -> ids(list).size() == 12);
        // A set of the same size, 12, shows the second page repeated no row of the first.
        assertEquals(12, new HashSet<>(ids(list)).size());
        scrollToEnd(list);
        // Another load-more finds nothing, so the load-more row gives way to the end footer and
        // the 12 rows stay.
        waitUntil(() -> endFooterShown(list));
        assertEquals(12, ids(list).size());

        // Grade filter: only the third grade's maths.
        tap(make.findViewById(R.id.title_right));
        RecyclerView grades = make.findViewById(R.id.gradeCourseRecyclerView);
        waitUntil(() -> adapter(grades).getData().size() > 0);
        // tapGrade picks the row by its sid, not by its position in the list.
        tapGrade(grades, "G3-C2");
        tap(make.findViewById(R.id.btn_confirm));
        waitUntil(() -> ids(list).equals(list("R2002")));

        // Time filter: the grade taken off again, classes from 14:00 on.
        tap(make.findViewById(R.id.title_right));
        // Tapping the same grade row again deselects it, so only the time filter applies next.
        tapGrade(grades, "G3-C2");
        tap(make.findViewById(R.id.tv_startTime));
        pickTime(14, 0);
        assertEquals("14:00", ((TextView) make.findViewById(R.id.tv_startTime)).getText().toString());
        tap(make.findViewById(R.id.btn_confirm));
        // The last added offer starts at 11:00 plus 90 minutes, 12:30, and ends at 13:00, so from
        // 14:00 on only R2003 is left.
        waitUntil(() -> ids(list).equals(list("R2003")));

        clickRow(list, 0);
        Intent detailIntent = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        OrderDetailActivity detail = start(OrderDetailActivity.class, detailIntent);
        TextView action = detail.findViewById(R.id.btn_confirm);
        waitUntil(() -> detail.getString(R.string.grab_order).equals(action.getText().toString()));
        // The detail of R2003 shows its note in tv_note.
        assertEquals("一般现在时", ((TextView) detail.findViewById(R.id.tv_note)).getText().toString());
    }

    @Test
    public void orderListHasFiveStatusTabsPagesToTheEndAndOpensByState() throws Exception {
        login();
        OrderListActivity activity = start(OrderListActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The pager holds five status pages, and the first one lists every order.
        assertEquals(5, pager.getAdapter().getCount());
        RecyclerView all = currentList(activity);
        waitUntil(() -> ids(all).size() == 10);
        // A pull and a load-more both waiting for their replies: each reply is shown the way its
        // own request asked, so no order is listed twice.
        synchronized (serverLock()) {
            // The pull is sent on the list's parent, which holds the refresh gesture, and the
            // load-more follows while both are still unanswered.
            pull((View) all.getParent());
            scrollToEnd(all);
        }
        waitForReplies();
        // Equal sizes of the set and the list mean no order id appears twice after both replies.
        assertEquals(new HashSet<>(ids(all)).size(), ids(all).size());
        // Paging then runs as in the make-order test: 12 rows, then the end footer.
        scrollToEnd(all);
        waitUntil(() -> ids(all).size() == 12);
        assertEquals(12, new HashSet<>(ids(all)).size());
        scrollToEnd(all);
        waitUntil(() -> endFooterShown(all));
        assertEquals(12, ids(all).size());

        // On this page O1001 opens VideoActivity and O1007 opens OrderDetailActivity.
        clickRow(all, ids(all).indexOf("O1001"));
        Intent video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("O1001", video.getStringExtra("order_id"));
        clickRow(all, ids(all).indexOf("O1007"));
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("O1007", detail.getStringExtra("order_id"));

        // Tabs are found by their label text inside the indicator, not by index.
        tap(findByText(activity.findViewById(R.id.viewPageIndicator), activity.getString(R.string.allocated)));
        RecyclerView allocated = currentList(activity);
        // The allocated page holds 3 orders, and O1003 there opens the classroom.
        waitUntil(() -> ids(allocated).size() == 3);
        clickRow(allocated, ids(allocated).indexOf("O1003"));
        video = nextStarted();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("O1003", video.getStringExtra("order_id"));

        tap(findByText(activity.findViewById(R.id.viewPageIndicator), activity.getString(R.string.completed)));
        // The completed tab is the fifth page, at index 4.
        assertEquals(4, pager.getCurrentItem());
        RecyclerView completed = currentList(activity);
        waitUntil(() -> ids(completed).size() == 5);
        for (Object o : adapter(completed).getData()) {
            int s = ((GetOrderListBean) o).getOrderState();
            // Every row on the completed page has order state 9, 10 or 11.
            assertTrue(s == 9 || s == 10 || s == 11);
        }
    }

    @Test
    public void weekEndingOnTheLastDayOfAMonthIsTitledWithThatMonth() throws Exception {
        login();
        ScheduleFragment schedule = openSchedule(start(MainActivity.class));
        CalendarView calendar = schedule.getView().findViewById(R.id.calendarView);
        // The latest past week (Sunday to Saturday) whose Saturday is its month's last day.
        int week = 0;
        // The offset is 7*week + SATURDAY - today's DAY_OF_WEEK. On a Wednesday (4) with week -1
        // this gives -7+7-4 = -4, last Saturday. The loop starts at week -1, so the current week
        // is never chosen.
        Calendar saturday;
        do {
            week--;
            saturday = day(7 * week + Calendar.SATURDAY - Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        } while (saturday.get(Calendar.DAY_OF_MONTH) != saturday.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Page 500 is the current week, so 500 + week shows the week found above.
        calendar.setCurrentItem(500 + week, false);
        // The title reads year/month of that Saturday; Calendar.MONTH counts from 0, hence the +1.
        assertEquals(saturday.get(Calendar.YEAR) + "/" + (saturday.get(Calendar.MONTH) + 1),
                ((TextView) schedule.getView().findViewById(R.id.title_text)).getText().toString());
    }

    // ---- helpers ----

    private static ScheduleFragment openSchedule(MainActivity main) throws Exception {
        // MainActivity adds the schedule under the tag "1"; the wait also needs the fragment's
        // view, which exists only after its view is created.
        tap(main.findViewById(R.id.rbtn_schedule));
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("1") != null
                && main.getSupportFragmentManager().findFragmentByTag("1").getView() != null);
        return (ScheduleFragment) main.getSupportFragmentManager().findFragmentByTag("1");
    }

    private static Calendar day(int offset) {
        // The offset is in whole days from now and the time of day is kept, which is why days are
        // compared with isSameDay.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    private static Intent makeOrderIntent(int dayOffset) {
        // The date extra is a Calendar, which the receiver reads back as Serializable.
        return new Intent(RuntimeEnvironment.getApplication(), MakeOrderActivity.class).putExtra("date", day(dayOffset));
    }

    /** Taps the calendar's cell of the day, turning the week pages (500 = this week) until it shows. */
    private static void clickDay(CalendarView calendar, Calendar day) {
        // Pages 498 to 502 cover two weeks on each side of this one, enough for the offsets from
        // -5 to +3 used here.
        for (int page = 498; page <= 502; page++) {
            calendar.setCurrentItem(page, false);
            // Each page is laid out after the switch so its cells exist; a cell carries its day as
            // a Calendar tag.
            View cell = findDay(layout(calendar), day);
            if (cell != null) {
                cell.performClick();
                return;
            }
        }
        // No page in the range showed the day.
        throw new AssertionError("no calendar cell for " + day.getTime());
    }

    private static View findDay(ViewGroup group, Calendar day) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first search; the first view whose Calendar tag falls on the same day wins.
            if (child.getTag() instanceof Calendar && CalendarView.isSameDay((Calendar) child.getTag(), day)) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findDay((ViewGroup) child, day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByText(View view, String text) {
        // Depth-first search for the first TextView whose whole text equals the given string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T layout(T view) {
        // Measures and lays out at a fixed 1080x1920 so RecyclerViews create their view holders
        // and empty or footer views without a real window.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    private static BaseQuickAdapter adapter(RecyclerView rv) {
        // Every list in these tests uses a BaseQuickAdapter, so the cast is unchecked.
        return (BaseQuickAdapter) rv.getAdapter();
    }

    private static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        for (Object o : adapter(rv).getData()) {
            // Any row that is not a GetOrderListBean is cast to GetReOrderBean, so a list of
            // another type throws ClassCastException here.
            ids.add(o instanceof GetOrderListBean ? ((GetOrderListBean) o).getOrderId() : ((GetReOrderBean) o).getSid());
        }
        return ids;
    }

    /** Paging ended: the end footer follows the rows and no load-more row is left. */
    private static boolean endFooterShown(RecyclerView rv) {
        BaseQuickAdapter a = adapter(rv);
        // The footer sits right after the rows: with 12 rows the count is 13 and position 12 has
        // the FOOTER_VIEW type.
        return a.getItemCount() == a.getData().size() + 1 && a.getItemViewType(a.getData().size()) == BaseQuickAdapter.FOOTER_VIEW;
    }

    private static List<String> list(String... ids) {
        return Arrays.asList(ids);
    }

    private static void clickRow(RecyclerView rv, int position) {
        // The first layout gives the list a size to scroll in; the second binds the holder at that
        // position, without which findViewHolderForAdapterPosition returns null.
        layout(rv);
        rv.scrollToPosition(position);
        layout(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void scrollToEnd(RecyclerView rv) throws Exception {
        layout(rv);
        // Binding the last position, the load-more row, starts the next page's request; idling the
        // main looper runs the work posted for it.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView currentList(OrderListActivity activity) throws Exception {
        final RecyclerView[] rv = new RecyclerView[1];
        // ViewPager keeps neighbouring pages alive with views, so isVisible alone is not enough;
        // getUserVisibleHint picks the page in front, and if several match the last one is kept.
        waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.isVisible() && f.getUserVisibleHint()) {
                    rv[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return rv[0] != null;
        });
        return rv[0];
    }

    private static void tapGrade(RecyclerView grades, String sid) throws Exception {
        layout(grades);
        for (int i = 0; i < grades.getChildCount(); i++) {
            View child = grades.getChildAt(i);
            // Each child is mapped to its data item through its adapter position, since child
            // index and data index differ once the list scrolls.
            Object item = adapter(grades).getData().get(grades.getChildAdapterPosition(child));
            GradeCourseAdapter.GradeSection section = (GradeCourseAdapter.GradeSection) item;
            // Header rows are skipped; a course row matches on the sid of its item.
            if (!section.isHeader && sid.equals(section.t.getSid())) {
                // A DOWN then an UP 50 ms later at the row's centre go through the RecyclerView's
                // own touch dispatch rather than a direct click on the child.
                float x = child.getLeft() + child.getWidth() / 2f;
                float y = child.getTop() + child.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                grades.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                grades.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no grade row " + sid);
    }

    /** Sets the hour and minute wheels of the open time picker and submits. */
    private static void pickTime(int hour, int minute) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker is looked up as the latest dialog, so it must have been opened by the tap
        // just before this call.
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        // Wheels are gathered depth-first; the first is taken as the hour and the second as the
        // minute.
        assertEquals(2, wheels.size());
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        // The submit button is found by the platform's own ok text.
        tap(findByText(root, RuntimeEnvironment.getApplication().getString(android.R.string.ok)));
    }

    private static void collect(View view, List<NumberPicker> out) {
        // Collection stops at a NumberPicker, so its inner views are never searched.
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // ---- the stand-in's in-memory state ----

    private Object state() throws Exception {
        // Reads the server object's private state field through reflection.
        return get(server, "state");
    }

    private static Object get(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, and throws
        // NoSuchFieldException when the name is absent.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    private void setCertified(boolean certified) throws Exception {
        Object state = state();
        // Holds the state object's monitor, as addOffer does, and writes authState 2 for certified
        // and 0 otherwise on the teacher entry.
        synchronized (state) {
            set(get(state, "teacher"), "authState", certified ? 2 : 0);
        }
    }

    /** An open offer (state 3) of the fifth student, 30 minutes long. */
    @SuppressWarnings("unchecked")
    private void addOffer(String id, LocalDateTime start, String gradCourse) throws Exception {
        Object state = state();
        // The binary name with $ reaches the nested Order class; setAccessible allows its
        // non-public constructor to be called.
        Constructor<?> c = Class.forName("com.zalrino.stub.server.StubState$Order").getDeclaredConstructor();
        c.setAccessible(true);
        // Fields are then set one by one: state 3, student S5, 30 minutes, end at start plus 30
        // minutes, and created three hours before now.
        Object o = c.newInstance();
        set(o, "id", id);
        set(o, "student", "S5");
        set(o, "gradCourse", gradCourse);
        set(o, "state", 3);
        set(o, "minutes", 30);
        set(o, "price", 1.0);
        set(o, "start", start);
        set(o, "end", start.plusMinutes(30));
        set(o, "created", LocalDateTime.now().minusHours(3));
        // The new order joins the shared orders list under the same monitor used by setCertified.
        synchronized (state) {
            ((List<Object>) get(state, "orders")).add(o);
        }
    }
}
