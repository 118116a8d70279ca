package com.zalrino.edu.teacher.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.edu.teacher.R;

/**
 * 标题栏：中间标题，左右各一个按钮（图标或文字）
 * The buttons keep the ids R.id.title_left and R.id.title_right, so a screen can switch on them in
 * its onClick. Setters return this for chaining.
 */
public class TitleBar extends RelativeLayout {

    private ViewGroup leftLayout;
    private TextView leftButton;
    private TextView titleView;
    private TextView rightButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this, true);
        leftLayout = findViewById(R.id.title_left_layout);
        leftButton = findViewById(R.id.title_left);
        titleView = findViewById(R.id.title_text);
        rightButton = findViewById(R.id.title_right);
        // The theme colour unless the layout gives the bar its own background.
        if (getBackground() == null) {
            setBackgroundColor(context.getResources().getColor(R.color.cl_theme));
        }
    }

    public TitleBar setTitleRes(int resId) {
        titleView.setText(resId);
        return this;
    }

    public TitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        leftButton.setText("");
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        return this;
    }

    public TitleBar setRightText(int resId) {
        rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setText(resId);
        return this;
    }

    public TitleBar setRightIcon(int resId) {
        rightButton.setText("");
        rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public TitleBar setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public View getLeftButton() {
        return leftButton;
    }

    /**
     * The layout holding the left button; a screen may add its own view here.
     */
    public ViewGroup getLeftLayout() {
        return leftLayout;
    }
}
