/*
 * Builds a horizontally paged week calendar: each page is a row of seven day cells for one week,
 * with page 500 as the current week. CalendarView supplies the colours, backgrounds, text size,
 * marked dates and listener, and reads them again each time a cell is built. The adapter tracks
 * today's cell and the selected cell in fields, so selection survives when pages are rebuilt.
 * notifyDataSetChanged rebuilds every page, because getItemPosition always returns POSITION_NONE.
 */
package com.zalrino.edu.teacher.widgets.calendarview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日历表适配器
 */
public class CalendarAdapter extends PagerAdapter {
    private CalendarView calendarView;
    private Context context;
    private Calendar today = Calendar.getInstance();
    /**
     * Cell most recently built for today. selectToday uses it to re-select today or to spot that
     * the date has rolled over.
     */
    private TextView todayView;
    /**
     * Currently highlighted cell. Its Calendar tag is how a rebuilt page finds the same day and
     * takes over the highlight.
     */
    private TextView selectedView;
    /**
     * While true, the next cell built for today is selected automatically. It is cleared once that
     * happens, and set again by selectToday.
     */
    private boolean firstLoad = true;

    public CalendarAdapter(Context context, CalendarView calendarView) {
        this.context = context;
        this.calendarView = calendarView;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This gives pages 0 to 999, which is 500 weeks back and 499 weeks forward from the
        // current week at page 500.
        return 1000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout weekLayout = new LinearLayout(context);
        weekLayout.setGravity(Gravity.CENTER_VERTICAL);
        weekLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns the pager position into a week offset from the current week. For example, page 503
        // gives +3 and page 498 gives -2.
        addWeek(weekLayout, position - getCount() / 2);
        container.addView(weekLayout);
        return weekLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so new marks
        // and selection are redrawn.
        return POSITION_NONE;
    }

    /**
     * 添加日期（一周）
     */
    private void addWeek(ViewGroup container, int position) {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so this steps back to Sunday of the
        // current week. From a Wednesday (4) it steps back 3 days.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - 1));
        c.add(Calendar.DAY_OF_MONTH, position * 7);

        for (int i = 0; i < 7; i++) {
            container.addView(createDayView(c));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /**
     * 创建日期
     */
    private TextView createDayView(Calendar day) {
        TextView dayView = new TextView(context);
        String text;
        int textColor;
        // Resource id 0 makes setBackgroundResource clear the background.
        int background = 0;
        if (CalendarView.isSameDay(today, day)) {
            text = "今";
            textColor = calendarView.getTodayColor();
            todayView = dayView;
        } else {
            text = day.get(Calendar.DAY_OF_MONTH) + "";
            textColor = calendarView.getNormalColor();
        }
        // The checks are tried in order: marked and selected, then marked, then selected, then
        // today on first load. The first match picks the background.
        if (selectedView != null && CalendarView.isSameDay((Calendar) selectedView.getTag(), day) &&
                calendarView.isMarked(day)) {
            background = calendarView.getMarkAndSelectBack();
            selectedView = dayView;
        } else if (calendarView.isMarked(day)) {
            background = calendarView.getMarkBack();
        } else if (selectedView != null && CalendarView.isSameDay((Calendar) selectedView.getTag(), day)) {
            background = calendarView.getSelectBack();
            selectedView = dayView;
        } else if (firstLoad && CalendarView.isSameDay(today, day)) {
            background = calendarView.getSelectBack();
            selectedView = dayView;
            firstLoad = false;
        }

        dayView.setTextColor(textColor);
        dayView.setBackgroundResource(background);
        dayView.setText(text);
        dayView.setTextSize(calendarView.getTextSize());
        dayView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        dayView.setLayoutParams(lp);

        // A copy is needed because addWeek keeps advancing the same Calendar. Without it, every
        // tag in the row would share one object pointing past the week.
        Calendar tagCalendar = Calendar.getInstance();
        tagCalendar.setTime(day.getTime());
        dayView.setTag(tagCalendar);

        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before highlighting the clicked cell, the previous cell goes back to its mark
                // background, or to none if it is unmarked.
                if (selectedView != null) {
                    Calendar calendar = (Calendar) selectedView.getTag();
                    if (calendarView.isMarked(calendar)) {
                        selectedView.setBackgroundResource(calendarView.getMarkBack());
                    } else {
                        selectedView.setBackgroundResource(0);
                    }
                }

                Calendar calendar = (Calendar) v.getTag();
                TextView dayView = (TextView) v;
                if (calendarView.isMarked(calendar)) {
                    dayView.setBackgroundResource(calendarView.getMarkAndSelectBack());
                } else {
                    dayView.setBackgroundResource(calendarView.getSelectBack());
                }

                selectedView = dayView;
                if (calendarView.getOnCalendarViewListener() != null) {
                    // The listener receives the cell's own tag copy, not a fresh Calendar.
                    calendarView.getOnCalendarViewListener().onDateSelected(calendar);
                }
            }
        });
        return dayView;
    }

    /**
     * 选中今天
     */
    public void selectToday() {
        // If no page has built today's cell yet, nothing happens here. The first build then
        // selects today through firstLoad.
        if (todayView != null) {
            Calendar calendar = (Calendar) todayView.getTag();
            // If the stored cell no longer matches the current date, the day has rolled over. The
            // pages are rebuilt with firstLoad set, so the new today gets selected.
            if (calendar != null && CalendarView.isSameDay(calendar, Calendar.getInstance())) {
                todayView.performClick();
            } else {
                firstLoad = true;
                notifyDataSetChanged();
            }
        }
    }


}
