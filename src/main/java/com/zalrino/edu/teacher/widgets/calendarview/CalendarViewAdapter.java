/*
 * Supplies a ViewPager with one week per page, across 1000 pages whose middle page is the current
 * week. instantiateItem builds a horizontal LinearLayout and hands it to fillViewGroup, which adds
 * seven day views made by getDayView. getDayView picks each day's text and background from the
 * colours CalendarView provides. It also records which views show today and the current selection
 * in shared fields that the click handler and toToday read and update. Selection therefore carries
 * over when a page is rebuilt, because views are matched by their stored date.
 */
package com.zalrino.edu.teacher.widgets.CalendarView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class CalendarViewAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Page p shows week p - 500: page 500 is this week, 499 the week before, 503 three weeks
     * ahead.
     */
    public static final int mPagerCount = 1000;
    private TextView mSelectTextView;                   //选中的日期Item
    private TextView mTodayTextView;                    //今天的日期Item
    /**
     * This is the reference "today", taken once when the adapter is created and compared against
     * every built day.
     */
    private Calendar mCalendar = Calendar.getInstance();//初始化为今天
    private CalendarView mCalendarView;
    /**
     * While true, the first view built for today gets the selected background; it is cleared once
     * that happens and set again by toToday.
     */
    private boolean isInit = true;

    public CalendarViewAdapter(Context context, CalendarView calendarView) {
        mContext = context;
        mCalendarView = calendarView;
    }

    @Override
    public int getCount() {
        return mPagerCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(params);

        //填充日期数据
        fillViewGroup(linearLayout, position - getCount() / 2);
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 以周为单位
    // 用于填充每个LinearLayout(即每周)里面的每一天(即TextView)
    private void fillViewGroup(ViewGroup viewGroup, int addWeekCount) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK is 1 for Sunday up to 7 for Saturday. On a Wednesday (4) the code steps back
        // 3 days, so each week starts on Sunday.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        day -= 1;
        calendar.add(Calendar.DATE, -day);    //放到本周第一天的日期
        calendar.add(Calendar.DATE, addWeekCount * 7);
        // Each pass builds a view for the current date and then advances one day, giving Sunday
        // through Saturday.
        for (int i = 0; i < 7; i++) {
            TextView dayView = getDayView(calendar);
            viewGroup.addView(dayView);
            calendar.add(Calendar.DATE, 1);
        }
    }

    /**
     * 返回一个TextView(日历上的某一个日期)
     */
    private TextView getDayView(Calendar calendar) {
        TextView dayView = new TextView(mContext);
        String content;
        int textColor, backColor;


        //如果是今天日期
        if (CalendarView.calendarEqualsDay(mCalendar, calendar)) {
            content = "今";
            textColor = mCalendarView.getTodayColor();
            // Remembered so toToday can tell whether today's view has been built and can click it.
            mTodayTextView = dayView;
        } else {

            textColor = mCalendarView.getNormalColor();
            content = calendar.get(Calendar.DATE) + "";
        }
        // The branch order sets the priority. A marked day that was selected keeps the combined
        // background, and a marked day beats plain selection. Today is selected on first load only
        // when it is unmarked; a marked today leaves isInit true. Matching the stored Tag moves
        // mSelectTextView onto the rebuilt view for the same day.
        if (mSelectTextView != null && CalendarView.calendarEqualsDay((Calendar) mSelectTextView.getTag(), calendar) && mCalendarView.isMark(calendar)) {
            //之前选择的和现在一样
            backColor = mCalendarView.getMarkAndSelectBack();
            mSelectTextView = dayView; //赋予当前
        } else if (mCalendarView.isMark(calendar)) {
            backColor = mCalendarView.getMarkBack();
        } else if (mSelectTextView != null && CalendarView.calendarEqualsDay((Calendar) mSelectTextView.getTag(), calendar)) {
            backColor = mCalendarView.getSelectBack();
            mSelectTextView = dayView; //赋予当前
        } else if (isInit && CalendarView.calendarEqualsDay(mCalendar, calendar)) {
            backColor = mCalendarView.getSelectBack();
            mSelectTextView = dayView; //赋予当前
            isInit = false;
        } else {
            // A resource id of 0 leaves the view with no background.
            backColor = 0;
        }
        dayView.setTextColor(textColor);
        dayView.setBackgroundResource(backColor);
        dayView.setText(content);
        dayView.setTextSize(mCalendarView.getTextSize());
        dayView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1.0f;
        dayView.setLayoutParams(params);
        //保存该日期的副本作为Tag
        Calendar cale = Calendar.getInstance();
        // A copy is stored because the calendar passed in keeps being advanced by fillViewGroup
        // for the next day.
        cale.setTime(calendar.getTime());
        dayView.setTag(cale);
        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous selection falls back to its mark background, or to none.
                if (mSelectTextView != null) {
                    Calendar lastCalendar = (Calendar) mSelectTextView.getTag();
                    if (mCalendarView.isMark(lastCalendar)) {
                        mSelectTextView.setBackgroundResource(mCalendarView.getMarkBack());
                    } else {
                        mSelectTextView.setBackgroundResource(0);  //直接设置背景为0就可以了
                    }
                }

                Calendar selectCalendar = (Calendar) v.getTag();
                TextView selectTextView = (TextView) v;
                // The new selection shows the combined background when it is marked, otherwise the
                // plain selected one.
                if (mCalendarView.isMark(selectCalendar)) {  //选中后的背景
                    selectTextView.setBackgroundResource(mCalendarView.getMarkAndSelectBack());
                } else {
                    selectTextView.setBackgroundResource(mCalendarView.getSelectBack());
                }

                mSelectTextView = selectTextView;

                // The listener is optional; the click still updates the selection without it.
                if (mCalendarView.getOnCalendarViewListener() != null) {
                    mCalendarView.getOnCalendarViewListener().onClickDay(selectCalendar);
                }


            }
        });

        return dayView;
    }

    /**
     * 跳转到今天后并且选中
     * 如果今天的Item还没有加载过(mTodayTextView的Tag不是今天),
     * 则重新初始化并刷新,由加载时选中今天
     */
    public void toToday() {
        // Nothing happens if no view for today has been built yet.
        if (mTodayTextView != null) {
            Calendar todayCalendar = (Calendar) mTodayTextView.getTag();
            if (todayCalendar != null && CalendarView.calendarEqualsDay(todayCalendar, Calendar.getInstance())) {
                // Clicking reuses the click handler to move the selection and notify the listener.
                mTodayTextView.performClick();
            } else {
                //还没有加载过
                isInit = true;
                // With isInit reset, the next time today's view is built it is given the selected
                // background.
                notifyDataSetChanged(); //通知一下
            }
        }
    }
}
