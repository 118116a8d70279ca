/*
 * Shows a week-by-week calendar as a ViewPager driven by CalendarAdapter, and holds the styling
 * values and marked dates that the adapter reads when it builds each day cell. Page 500 is the
 * current week. A page-change listener works out which month a newly shown week belongs to and
 * reports it through OnCalendarViewListener. Date selections are reported by the adapter's click
 * handlers through the same listener.
 */
package com.zalrino.edu.teacher.widgets.calendarview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.Calendar;
import java.util.List;

/**
 * 自定义日历表
 */
public class CalendarView extends ViewPager {
    private CalendarAdapter adapter;
    private OnCalendarViewListener listener;
    /**
     * 标记的日期
     */
    private List<Calendar> markData;
    /**
     * 今天的字体颜色
     */
    private int todayColor;
    /**
     * 标记并选中的背景
     */
    private int markAndSelectBack;
    /**
     * 普通字体颜色
     */
    private int normalColor;
    /**
     * 选中的背景
     */
    private int selectBack;
    /**
     * 标记的背景
     */
    private int markBack;
    /**
     * 字体大小
     */
    private int textSize;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The styling fields start at 0 until their setters are called. The setters take effect only
     * for cells built after the call, because none of them refreshes the adapter.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化日历表
     */
    private void init() {
        // The adapter has to be attached before goToToday, which uses it. The page listener is
        // added afterwards, so the initial jump to page 500 is not reported through it.
        adapter = new CalendarAdapter(getContext(), this);
        setAdapter(adapter);
        goToToday();
        addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 回到今天
     */
    public void goToToday() {
        // 500 is the current week's page, matching the adapter's getCount() / 2 offset.
        setCurrentItem(500);
        adapter.selectToday();
    }

    public int getTodayColor() {
        return todayColor;
    }

    public void setTodayColor(int todayColor) {
        this.todayColor = todayColor;
    }

    public int getMarkAndSelectBack() {
        return markAndSelectBack;
    }

    public void setMarkAndSelectBack(int markAndSelectBack) {
        this.markAndSelectBack = markAndSelectBack;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectBack() {
        return selectBack;
    }

    public void setSelectBack(int selectBack) {
        this.selectBack = selectBack;
    }

    public int getMarkBack() {
        return markBack;
    }

    public void setMarkBack(int markBack) {
        this.markBack = markBack;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public OnCalendarViewListener getOnCalendarViewListener() {
        return listener;
    }

    public void setOnCalendarViewListener(OnCalendarViewListener listener) {
        this.listener = listener;
    }

    public List<Calendar> getMarkData() {
        return markData;
    }

    /**
     * 设置标记的日期
     */
    public void setMarkData(List<Calendar> markData) {
        // The list is kept as given, not copied. refresh rebuilds every page so mark backgrounds
        // are redrawn.
        this.markData = markData;
        adapter.refresh();
    }

    /**
     * 判断某天是否被标记
     */
    public boolean isMarked(Calendar day) {
        // This is a linear scan by calendar day. A null list or an empty list means nothing is
        // marked.
        if (markData != null) {
            for (Calendar data : markData) {
                if (isSameDay(data, day)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断两个日期是否是同一天
     */
    public static boolean isSameDay(Calendar c1, Calendar c2) {
        // Each calendar's fields are read in its own time zone, and time of day is ignored.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
                && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (listener != null) {
                // Turns the page index into a week offset from the current week. The next steps
                // find that week's Sunday the same way addWeek does.
                position = position - 500;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - 1));
                c.add(Calendar.DAY_OF_MONTH, position * 7);
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                // currentYear/Month belong to this week's Sunday, targetYear/Month to its
                // Saturday.
                c.add(Calendar.DAY_OF_MONTH, 6);
                int targetYear = c.get(Calendar.YEAR);
                int targetMonth = c.get(Calendar.MONTH);

                int showYear = targetYear;
                int showMonth = targetMonth;
                // For a week crossing a month boundary, earlier weeks report the later month and
                // later weeks the earlier one. The current week reports its Saturday's month.
                if (currentYear != targetYear || currentMonth != targetMonth) {
                    // Example: the week of Sunday Jan 28 to Saturday Feb 3 reports February if it
                    // lies before the current week, January if it lies after, and February if it
                    // is the current week.
                    if (position < 0) {
                        showYear = targetYear;
                        showMonth = targetMonth;
                    } else if (position > 0) {
                        showYear = currentYear;
                        showMonth = currentMonth;
                    }
                }

                listener.onMonthChanged(showYear, showMonth);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
