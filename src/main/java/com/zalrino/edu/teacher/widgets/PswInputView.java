/*
 * A numeric password field that hides its own text and instead draws six bordered cells with a dot
 * for each digit typed. The length filter caps input at six, and the text watcher redraws on every
 * change and fires the callback whenever a change leaves exactly six characters. clearInput
 * empties the field through the same watcher.
 */
package com.zalrino.edu.teacher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.zalrino.edu.teacher.R;

/**
 * 6 位数字密码输入框：画成 6 个格子，已输入的位显示圆点，输满 6 位时回调
 */
public class PswInputView extends AppCompatEditText {
    private static final int PASSWORD_LENGTH = 6;

    private OnInputCallback inputCallBack;
    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PswInputView(Context context) {
        this(context, null);
    }

    public PswInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Cursor and long-press are turned off so no caret or selection menu appears over the
        // drawn cells.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp in pixels, e.g. 2 px at density 2.
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(context.getResources().getColor(R.color.cl_hint));
        dotPaint.setColor(context.getResources().getColor(R.color.cl_title));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidate();
                // Only a length of exactly six triggers the callback; clearing to empty just
                // redraws, and with no callback set nothing else happens.
                if (s.length() == PASSWORD_LENGTH && inputCallBack != null) {
                    inputCallBack.onPasswordComplete(s.toString());
                }
            }
        });
    }

    public void setInputCallBack(OnInputCallback inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    public void clearInput() {
        setText("");
    }

    /**
     * Draws the boxes and dots instead of the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the EditText text itself is not painted. Half the
        // stroke is inset so the outer border isn't clipped: a 600 px wide view with a 2 px stroke
        // gives cells of 598/6 ≈ 99.7 px.
        float half = borderPaint.getStrokeWidth() / 2;
        float cellWidth = (getWidth() - half * 2) / PASSWORD_LENGTH;
        float height = getHeight();
        canvas.drawRect(half, half, getWidth() - half, height - half, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = half + cellWidth * i;
            canvas.drawLine(x, 0, x, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Dots scale with the cell: 99.7 px cells in a 100 px tall view give a radius of 99.7/8 ≈
        // 12.5 px, centred in each filled cell.
        float radius = Math.min(cellWidth, height) / 8;
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(half + cellWidth * i + cellWidth / 2, height / 2, radius, dotPaint);
        }
    }

    public interface OnInputCallback {
        /**
         * 输满 6 位
         */
        void onPasswordComplete(String password);
    }
}
