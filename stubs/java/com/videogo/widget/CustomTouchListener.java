// Stand-in for EZVIZ EZOpenSDK's CustomTouchListener: a View.OnTouchListener that turns MotionEvents into tap, double tap, pinch-zoom and drag callbacks.
package com.videogo.widget;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * setSacaleRect gives the largest zoom and the view's rectangle. Then:
 * <ul>
 * <li>a tap calls onSingleClick once the double-tap time has passed without a second tap; a second
 *     tap within that time and near the first calls onDoubleClick instead;</li>
 * <li>two fingers pinch: the scale (1 up to the largest) is offered to canZoom; if accepted,
 *     onZoom and onZoomChange(scale, view rectangle, zoomed rectangle) follow, the zoomed rectangle
 *     keeping the point between the fingers in place;</li>
 * <li>one finger moving past the touch slop drags: the main direction (DRAG_*) is offered to canDrag;
 *     if accepted, onDrag follows, and while zoomed the zoomed rectangle moves with the finger
 *     (onZoomChange again);</li>
 * <li>lifting the last finger after a drag or pinch calls onEnd with the last drag direction (0 after
 *     a pinch only).</li>
 * </ul>
 */
public abstract class CustomTouchListener implements View.OnTouchListener {

    public static final int DRAG_LEFT = 1;
    public static final int DRAG_RIGHT = 2;
    public static final int DRAG_UP = 3;
    public static final int DRAG_DOWN = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CustomRect viewRect = new CustomRect();
    private final CustomRect zoomRect = new CustomRect();
    private float maxScale = 1;
    private float scale = 1;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private boolean pinching;
    private float pinchStartDistance;
    private float pinchStartScale;
    private int orientation;

    private long lastTapTime;
    private float lastTapX;
    private float lastTapY;

    private final Runnable singleClick = new Runnable() {
        @Override
        public void run() {
            onSingleClick();
        }
    };

    public void setSacaleRect(float maxScale, float left, float top, float right, float bottom) {
        this.maxScale = Math.max(1, maxScale);
        this.scale = 1;
        viewRect.set(left, top, right, bottom);
        zoomRect.set(left, top, right, bottom);
    }

    public abstract boolean canZoom(float scale);

    public abstract boolean canDrag(int orientation);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(MotionEvent e);

    public abstract void onZoom(float scale);

    public abstract void onZoomChange(float scale, CustomRect oldRect, CustomRect newRect);

    public abstract void onDrag(int orientation, float distanceX, float distanceY);

    public abstract void onEnd(int orientation);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                pinching = false;
                orientation = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    pinching = true;
                    moved = true;
                    pinchStartDistance = distance(event);
                    pinchStartScale = scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching) {
                    if (event.getPointerCount() >= 2) {
                        pinch(event);
                    }
                } else {
                    drag(v, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved) {
                    onEnd(orientation);
                } else {
                    tap(v, event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (moved) {
                    onEnd(orientation);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(View v, MotionEvent event) {
        long now = event.getEventTime();
        int slop = ViewConfiguration.get(v.getContext()).getScaledDoubleTapSlop();
        if (lastTapTime != 0 && now - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
                && Math.hypot(event.getX() - lastTapX, event.getY() - lastTapY) <= slop) {
            handler.removeCallbacks(singleClick);
            lastTapTime = 0;
            onDoubleClick(event);
        } else {
            lastTapTime = now;
            lastTapX = event.getX();
            lastTapY = event.getY();
            handler.postDelayed(singleClick, ViewConfiguration.getDoubleTapTimeout());
        }
    }

    private void pinch(MotionEvent event) {
        if (pinchStartDistance < 1) {
            return;
        }
        float newScale = Math.max(1, Math.min(maxScale, pinchStartScale * distance(event) / pinchStartDistance));
        if (newScale == scale || !canZoom(newScale)) {
            return;
        }
        float focusX = (event.getX(0) + event.getX(1)) / 2;
        float focusY = (event.getY(0) + event.getY(1)) / 2;
        // the picture point under the fingers stays under them
        float fractionX = (focusX - zoomRect.getLeft()) / zoomRect.getWidth();
        float fractionY = (focusY - zoomRect.getTop()) / zoomRect.getHeight();
        float width = viewRect.getWidth() * newScale;
        float height = viewRect.getHeight() * newScale;
        scale = newScale;
        placeZoomRect(focusX - fractionX * width, focusY - fractionY * height, width, height);
        onZoom(scale);
        onZoomChange(scale, copy(viewRect), copy(zoomRect));
    }

    private void drag(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (!moved && Math.hypot(x - downX, y - downY) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
            return;
        }
        moved = true;
        float dx = x - lastX;
        float dy = y - lastY;
        lastX = x;
        lastY = y;
        if (dx == 0 && dy == 0) {
            return;
        }
        orientation = Math.abs(dx) >= Math.abs(dy) ? (dx > 0 ? DRAG_RIGHT : DRAG_LEFT) : (dy > 0 ? DRAG_DOWN : DRAG_UP);
        if (!canDrag(orientation)) {
            return;
        }
        onDrag(orientation, dx, dy);
        if (scale > 1) {
            placeZoomRect(zoomRect.getLeft() + dx, zoomRect.getTop() + dy, zoomRect.getWidth(), zoomRect.getHeight());
            onZoomChange(scale, copy(viewRect), copy(zoomRect));
        }
    }

    /** Places the zoomed rectangle so that it still covers the whole view. */
    private void placeZoomRect(float left, float top, float width, float height) {
        left = Math.min(viewRect.getLeft(), Math.max(viewRect.getRight() - width, left));
        top = Math.min(viewRect.getTop(), Math.max(viewRect.getBottom() - height, top));
        zoomRect.set(left, top, left + width, top + height);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static CustomRect copy(CustomRect rect) {
        return new CustomRect(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
