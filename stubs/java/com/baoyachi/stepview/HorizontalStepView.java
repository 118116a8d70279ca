/*
 * Stand-in for com.baoyachi.stepview.HorizontalStepView of StepView (baoyachi), which no registry
 * serves. A row of steps: a mark per step (done / current / not yet) joined by lines, and each
 * step's text under its mark. Setters are chainable.
 */
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends LinearLayout {
    private List<StepBean> mSteps = new ArrayList<>();

    private int mCompletedLineColor = Color.WHITE;
    private int mUnCompletedLineColor = 0x80FFFFFF;
    private int mComplectedTextColor = Color.WHITE;
    private int mUnComplectedTextColor = 0x80FFFFFF;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;
    private Drawable mAttentionIcon;

    private final IndicatorView mIndicatorView;
    private final LinearLayout mTextContainer;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mIndicatorView = new IndicatorView(context);
        addView(mIndicatorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));
        mTextContainer = new LinearLayout(context);
        mTextContainer.setOrientation(HORIZONTAL);
        addView(mTextContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Shows these steps (text and state); call again after changing states. */
    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        mSteps = steps == null ? new ArrayList<StepBean>() : steps;
        mTextContainer.removeAllViews();
        for (StepBean step : mSteps) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setText(step.getName());
            mTextContainer.addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
        refresh();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
        refresh();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        refresh();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        mUnComplectedTextColor = unComplectedTextColor;
        refresh();
        return this;
    }

    /** Mark of a done step. */
    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
        refresh();
        return this;
    }

    /** Mark of a step not reached yet. */
    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
        refresh();
        return this;
    }

    /** Mark of the current step. */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
        refresh();
        return this;
    }

    private void refresh() {
        for (int i = 0; i < mTextContainer.getChildCount() && i < mSteps.size(); i++) {
            TextView textView = (TextView) mTextContainer.getChildAt(i);
            boolean reached = mSteps.get(i).getState() != StepBean.STEP_UNDO;
            textView.setTextColor(reached ? mComplectedTextColor : mUnComplectedTextColor);
        }
        mIndicatorView.invalidate();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws the marks and the lines between them. */
    private class IndicatorView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        IndicatorView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = mSteps.size();
            if (count == 0) {
                return;
            }
            float cellWidth = getWidth() / (float) count;
            float centerY = getHeight() / 2f;
            int radius = dp(8);
            mPaint.setStrokeWidth(dp(1.5f));
            for (int i = 0; i < count - 1; i++) {
                boolean reached = mSteps.get(i + 1).getState() != StepBean.STEP_UNDO;
                mPaint.setColor(reached ? mCompletedLineColor : mUnCompletedLineColor);
                float startX = cellWidth * (i + 0.5f) + radius + dp(2);
                float endX = cellWidth * (i + 1.5f) - radius - dp(2);
                canvas.drawLine(startX, centerY, endX, centerY, mPaint);
            }
            for (int i = 0; i < count; i++) {
                int state = mSteps.get(i).getState();
                int cx = (int) (cellWidth * (i + 0.5f));
                int cy = (int) centerY;
                Drawable icon = state == StepBean.STEP_COMPLETED ? mCompleteIcon
                        : state == StepBean.STEP_CURRENT ? mAttentionIcon : mDefaultIcon;
                if (icon != null) {
                    icon.setBounds(cx - radius, cy - radius, cx + radius, cy + radius);
                    icon.draw(canvas);
                } else {
                    // No icon given: a filled dot for done/current, a ring for not yet.
                    mPaint.setColor(state == StepBean.STEP_UNDO ? mUnCompletedLineColor : mCompletedLineColor);
                    mPaint.setStyle(state == StepBean.STEP_UNDO ? Paint.Style.STROKE : Paint.Style.FILL);
                    canvas.drawCircle(cx, cy, state == StepBean.STEP_CURRENT ? radius : radius * 0.75f, mPaint);
                    mPaint.setStyle(Paint.Style.FILL);
                }
            }
        }
    }
}
