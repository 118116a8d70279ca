/*
 * Runs the live camera stream for one order, together with the order's detail tabs. init wires
 * everything up: the tab indicator, the first fragment, the surface callback, the first
 * order-detail load, the order broadcast receiver and the touch listener. LivePlayerPresenter does
 * the playing and drives the screen back through the VideoPlayView callbacks, for example
 * showTitle, showOrderDetail, setProgressBar and the selector setters. Buttons and fragment
 * callbacks act only when the presenter's canPlay returns true. An orientation switch first calls
 * saveState and stops playback, then changes the requested orientation; onConfigurationChanged
 * re-lays out the surface and calls restartPlay.
 */
package com.zalrino.edu.teacher.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.VideoPlayView;
import com.zalrino.edu.teacher.adapter.TitleTextNavigatorAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.listener.OnStateChangeListener;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.fragment.VideoChatFragment;
import com.zalrino.edu.teacher.fragment.VideoOperateFragment;
import com.zalrino.edu.teacher.fragment.VideoOrderFragment;
import com.zalrino.edu.teacher.fragment.views.OrderDetailListener;
import com.zalrino.edu.teacher.presenter.LivePlayerPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DimenUtils;
import com.zalrino.edu.teacher.utils.ScreenUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab adapter gets this activity as its item listener, which lands in onItemClick. Every
 * operate fragment gets it as its callback, which lands in the camera and capture methods further
 * down.
 */
public class VideoActivity extends BaseActivity implements SurfaceHolder.Callback, VideoPlayView,
        OnItemClickListener2, OnStateChangeListener {
    /*appBar 视图*/
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @BindView(R.id.videoActionBarLayout)
    View mVideoActionBarLayout;

    /*播放器视图*/
    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    /*播放器视图*/
    @BindView(R.id.ibtn_play)
    ImageButton mIBtnPlay;
    @BindView(R.id.ibtn_talk)
    ImageButton mIBtnTalk;
    @BindView(R.id.btn_level)
    Button mBtnLevel;

    /*选项卡视图*/
    @BindView(R.id.viewPageIndicator)
    MagicIndicator mMagicIndicator;

    @BindView(R.id.fragmentLayout)
    View mFragmentLayout;

    /*属性*/
    private String[] titles = new String[]{
            CommonUtils.getStringById(R.string.order),
            CommonUtils.getStringById(R.string.operate),
            CommonUtils.getStringById(R.string.chat),
    };

    private FragmentManager fragmentManager;//Fragment管理器
    /**
     * Slot order is fixed: 0 order, 1 operate, 2 chat. setVideotapeSelector casts slot 1 to
     * VideoOperateFragment, so the order must not change. A slot stays null until its tab is first
     * shown.
     */
    private Fragment[] fragments = new Fragment[3];//需要展示的Fragment
    /**
     * Starts at 0, so a fresh launch shows the order tab. It is saved under "current_index" in
     * onSaveInstanceState and read back in restoreFragments.
     */
    private int currentIndex;//当前Fragment索引
    private FragmentContainerHelper indicatorHelper;//选项卡辅助工具

    private SurfaceHolder surfaceHolder; //surface 用于绘制画面
    /**
     * Stays null until the presenter delivers quality levels, so the level button does nothing
     * before then.
     */
    private PopupWindow qualityPopup;//清晰度选择
    /**
     * Measured content size of the popup, used in onClick to centre the popup above the level
     * button.
     */
    private int popupHeight;
    private int popupWidth;

    private String orderId;//订单ID
    private OrderStateReceiver orderStateReceiver;//订单状态变更广播接收者
    /**
     * Sized to the full screen in init, using the dimensions read at that moment.
     */
    private VideoTouchListener touchListener;//设置多点触控监听器


    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Every presenter call in this class casts mPresenter to LivePlayerPresenter, so this must
     * keep returning that type.
     */
    protected LivePlayerPresenter createPresenter() {
        return new LivePlayerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // May be null if the extra is absent. getOrderId returns this, and OrderStateReceiver
        // matches broadcasts against it.
        orderId = getIntent().getStringExtra("order_id");
        mTitleBar.setTitleRes(R.string.classroom);

        //初始化Indicator
        initIndicator();

        //加载Fragment
        restoreFragments(savedInstanceState);

        // Registering the callback here lets surfaceCreated paint the surface black and keep the
        // holder that the presenter later reads through getSurfaceHolder.
        surfaceHolder = mSurfaceView.getHolder();
        surfaceHolder.addCallback(this);


        ((LivePlayerPresenter) mPresenter).loadOrderDetail();


        orderStateReceiver = new OrderStateReceiver();
        // Unregistered in onDestroy. The action string must match the one OrderStateReceiver
        // checks.
        registerReceiver(orderStateReceiver, new IntentFilter("order_state_change"));

        touchListener = new VideoTouchListener();
        touchListener.setSacaleRect(4, 0, 0, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
        mSurfaceView.setOnTouchListener(touchListener);
    }

    /**
     * 显示标题
     *
     * @param name 标题
     */
    @Override
    public void showTitle(String name) {
        mTitleBar.setTitle(name);
    }

    /**
     * 加载Fragment
     *
     * @param savedInstanceState Activity在T时机被系统杀死保存的信息的集合
     */
    private void restoreFragments(Bundle savedInstanceState) {
        // On a fresh start every slot is null and currentIndex is 0, so showFragment creates and
        // adds the order fragment.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            //恢复被系统杀死前保存的数据
            fragments[0] = fragmentManager.findFragmentByTag(VideoOrderFragment.class.getSimpleName());
            fragments[1] = fragmentManager.findFragmentByTag(VideoOperateFragment.class.getSimpleName());
            // A restored operate fragment reports its actions here, as a new one does.
            if (fragments[1] != null) {
                ((VideoOperateFragment) fragments[1]).setCallback(this);
            }
            fragments[2] = fragmentManager.findFragmentByTag(VideoChatFragment.class.getSimpleName());

            // getInt returns 0 if the key is missing, which falls back to the order tab.
            currentIndex = savedInstanceState.getInt("current_index");
        }
        showFragment(currentIndex);
    }

    /**
     * 初始化选项卡辅助工具
     */
    private void initIndicator() {
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TitleTextNavigatorAdapter(titles, this));
        mMagicIndicator.setNavigator(navigator);
        // The helper only animates the indicator. onItemClick calls handlePageSelected on it and
        // then swaps the fragment itself.
        indicatorHelper = new FragmentContainerHelper(mMagicIndicator);
        indicatorHelper.setInterpolator(new OvershootInterpolator(2));
        indicatorHelper.setDuration(300);
    }

    /**
     * 显示Fragment
     *
     * @param position 需要显示的Fragment索引
     */
    private void showFragment(int position) {
        // position must be 0, 1 or 2; any other value throws here when the array is indexed. A
        // missing slot is created on first use and kept in the array for later calls.
        Fragment fragment = fragments[position];
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new VideoOrderFragment();
                    fragments[position] = fragment;
                    break;
                case 1:
                    VideoOperateFragment operateFragment = new VideoOperateFragment();
                    fragment = operateFragment;
                    operateFragment.setCallback(this);
                    fragments[position] = fragment;
                    break;
                case 2:
                    fragment = new VideoChatFragment();
                    fragments[position] = fragment;
                    break;
                default:
                    break;
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : fragments) {
            // Other fragments are hidden, not removed, so each tab keeps its views and state
            // across switches.
            if (f != null && f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }
        if (!fragment.isAdded()) {
            // The simple class name is used as the tag, which is the key restoreFragments looks up
            // after the activity is recreated.
            transaction.add(R.id.fragmentLayout, fragment, fragment.getClass().getSimpleName());
        }
        transaction.show(fragment);
        transaction.commit();
        currentIndex = position;
    }

    /**
     * Builds a new popup on each call, with one row per quality level. Each row's view id is set
     * to the quality's level, so the click handler recovers the level from v.getId() and passes it
     * to setVideoQuality after dismissing the popup.
     */
    @Override
    public void initVideoLevelPopupWindow(List<EZVideoQualityInfo> videoQualityInfos) {
        //初始化清晰度选择PopWindow
        qualityPopup = new PopupWindow(this);
        qualityPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        qualityPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        qualityPopup.setFocusable(true);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        for (final EZVideoQualityInfo item : videoQualityInfos) {
            TextView textView = new TextView(this);
            textView.setText(item.getVideoQualityName());
            textView.setId(item.getVideoLevel());
            textView.setBackground(null);
            textView.setPadding(35, 20, 35, 20);
            textView.setTextColor(CommonUtils.getColor2(R.color.cl_white));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (qualityPopup != null) {
                        qualityPopup.dismiss();
                    }
                    ((LivePlayerPresenter) mPresenter).setVideoQuality(v.getId());
                }
            });
            linearLayout.addView(textView);
        }
        // With both specs 0 (UNSPECIFIED), the layout measures to its natural content size, which
        // the popup needs before it has ever been shown.
        linearLayout.measure(0, 0);
        popupHeight = linearLayout.getMeasuredHeight();
        popupWidth = linearLayout.getMeasuredWidth();
        qualityPopup.setContentView(linearLayout);
    }

    public void requestPlayback() {
        ((LivePlayerPresenter) mPresenter).requestVerifyCode();
    }

    @Override
    public void showOrderDetail(GetOrderDetailBean getOrderDetailBean) {
        // Only fragments that already exist get the detail. A tab opened for the first time after
        // this call gets nothing until the next loadOrderDetail.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof OrderDetailListener) {
                ((OrderDetailListener) fragment).showOrderDetail(getOrderDetailBean);
            }
        }
    }

    public void refreshOrder() {
        ((LivePlayerPresenter) mPresenter).loadOrderDetail();
    }

    @Override
    public void showDeviceOfflineDialog(String studentName) {
        // The student name is substituted into the formatted resource string.
        String message = String.format(CommonUtils.getStringById(R.string.info_dev_off_line_is_stop_order), studentName);
        // Not cancelable, so the user must choose. Wait only closes the dialog; Stop also asks the
        // presenter to finishLive.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(R.string.wait, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.stop, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((LivePlayerPresenter) mPresenter).finishLive();
                    }
                }).create();

        alertDialog.show();
    }

    @Override
    public void setVideoLevel(String qualityName) {
        mBtnLevel.setText(qualityName);
    }

    /**
     * 返回主页并通知订单状态变更
     */
    @Override
    public void abortOrderSuccess() {
        // Starts MainActivity with the order-state action. This method does not finish the current
        // activity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("order_state_change");
        startActivity(intent);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The indicator is moved first, then the matching fragment is shown. Tab positions map
        // directly to fragment slots.
        indicatorHelper.handlePageSelected(position);
        showFragment(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored before super so the value is part of the saved state that restoreFragments reads
        // back.
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    @OnClick({R.id.ibtn_play, R.id.ibtn_talk, R.id.ibtn_screen, R.id.btn_level, R.id.fragmentLayout})
    public void onClick(View view) {
        // ClickThrottle drops rapid repeats. fragmentLayout is bound to this handler but falls
        // through to default, so a tap there does nothing.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.ibtn_play:    //播放暂停
                    if (((LivePlayerPresenter) mPresenter).canPlay()) {
                        ((LivePlayerPresenter) mPresenter).setPlaying(!((LivePlayerPresenter) mPresenter).isPlayingNow());
                    }
                    break;
                case R.id.ibtn_talk:    //开启关闭对讲
                    if (((LivePlayerPresenter) mPresenter).canPlay()) {
                        ((LivePlayerPresenter) mPresenter).setVoiceTalk(!((LivePlayerPresenter) mPresenter).isVoiceTalkingNow());
                    }
                    break;
                case R.id.ibtn_screen:  //切换屏幕
                    if (((LivePlayerPresenter) mPresenter).canPlay()) {
                        ((LivePlayerPresenter) mPresenter).saveState();
                        ((LivePlayerPresenter) mPresenter).setPlaying(false);//停止播放
                        // The requested orientation starts out not set to landscape, so the first
                        // press goes to landscape and the next one back to portrait.
                        // onConfigurationChanged then calls restartPlay on the saved state.
                        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    }
                    break;
                case R.id.btn_level:    //切换清晰度
                    if (((LivePlayerPresenter) mPresenter).canPlay()) {
                        if (qualityPopup != null) {
                            // showAsDropDown anchors at the button's bottom-left. With a 120x80
                            // button and a 200x300 popup, the offsets are x = 60 - 100 = -40 and y
                            // = -300 - 80 - 10 = -390. That centres the popup over the button with
                            // its bottom 10 px above the button's top.
                            qualityPopup.showAsDropDown(view, view.getMeasuredWidth() / 2 - popupWidth / 2, -popupHeight - view.getMeasuredHeight() - 10);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String getOrderId() {
        // Null when the launching intent carried no "order_id" extra.
        return orderId;
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        // Null from surfaceDestroyed until the next surfaceCreated.
        return surfaceHolder;
    }


    /**
     * The presenter's state shows here: the progress bar while a stream opens, and the selected
     * state of the play and talk buttons and of the operate fragment's videotape control.
     */
    @Override
    public void setProgressBar(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPlaySelector(boolean selected) {
        mIBtnPlay.setSelected(selected);
    }

    @Override
    public void setMuted(boolean isMuted) {

    }

    @Override
    public void setVideotapeSelector(boolean selected) {
        // If the operate tab has never been shown, slot 1 is still null and the state is dropped.
        VideoOperateFragment fragment = (VideoOperateFragment) fragments[1];
        if (fragment != null) {
            fragment.setVideotapeSelected(selected);
        }
    }

    @Override
    public void setTalkSelector(boolean selected) {
        mIBtnTalk.setSelected(selected);
    }

    @Override
    public void setSurfaceViewRotate(int degrees) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        // Fills the new surface with black so it stays black until stream frames are drawn.
        Canvas canvas = surfaceHolder.lockCanvas(null);
        canvas.drawColor(Color.BLACK);
        surfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the field and telling the presenter keeps it from drawing to a surface that is
        // gone.
        surfaceHolder = null;
        ((LivePlayerPresenter) mPresenter).clearSurface();
    }

    @Override
    public void onCameraAline(boolean isOpen) {
        // Camera moves, recording and capture from the operate fragment go through only while the
        // presenter is playable and currently playing; otherwise they are ignored.
        if (((LivePlayerPresenter) mPresenter).canPlay() && ((LivePlayerPresenter) mPresenter).isPlayingNow()) {
            ((LivePlayerPresenter) mPresenter).onCameraAline(isOpen);
        }
    }

    @Override
    public void onCameraRotate(int angle) {
        if (((LivePlayerPresenter) mPresenter).canPlay() && ((LivePlayerPresenter) mPresenter).isPlayingNow()) {
            ((LivePlayerPresenter) mPresenter).onCameraRotate(angle);
        }
    }

    @Override
    public void onVideotape(boolean isRecord) {
        if (((LivePlayerPresenter) mPresenter).canPlay() && ((LivePlayerPresenter) mPresenter).isPlayingNow()) {
            ((LivePlayerPresenter) mPresenter).onVideotape(isRecord);
        }
    }

    @Override
    public void onCapture() {
        if (((LivePlayerPresenter) mPresenter).canPlay() && ((LivePlayerPresenter) mPresenter).isPlayingNow()) {
            ((LivePlayerPresenter) mPresenter).onCapture();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait shows the title bar, tabs and action bar, with a 190dp surface. Landscape goes
        // fullscreen, hides all of those and gives the surface the full screen height. Any other
        // orientation leaves the layout params as they are.
        ViewGroup.LayoutParams surfaceLayoutParams = mSurfaceView.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mFragmentLayout.setVisibility(View.VISIBLE);
            mMagicIndicator.setVisibility(View.VISIBLE);
            mVideoActionBarLayout.setVisibility(View.VISIBLE);
            mTitleBar.setVisibility(View.VISIBLE);
            surfaceLayoutParams.height = DimenUtils.dp2px(this, 190F);
            surfaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mFragmentLayout.setVisibility(View.GONE);
            mMagicIndicator.setVisibility(View.GONE);
            mVideoActionBarLayout.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.GONE);
            surfaceLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceLayoutParams.height = ScreenUtils.getScreenHeight(this);
        }
        mSurfaceView.setLayoutParams(surfaceLayoutParams);

        ((LivePlayerPresenter) mPresenter).restartPlay();
    }

    @Override
    public void onBackPressed() {
        // Back in landscape first returns to portrait with playback saved and stopped. In portrait
        // it asks before leaving.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            ((LivePlayerPresenter) mPresenter).saveState();
            ((LivePlayerPresenter) mPresenter).setPlaying(false);//停止播放
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {

            AlertDialogHelper.showMessageDialogRes(this, R.string.info_is_exit_classroom, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Calling the superclass directly skips this override, so confirming does not
                    // show the dialog again.
                    VideoActivity.super.onBackPressed();
                }
            });
        }
    }


    /**
     * 订单状态改变监听器
     */
    class OrderStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh happens only when the broadcast's "order_id" is non-empty and equals this
            // activity's order. Broadcasts for other orders are ignored.
            if (intent.getAction().equals("order_state_change")) {
                String orderId = intent.getStringExtra("order_id");
                if (!CommonUtils.isEmpty(orderId) && orderId.equals(getOrderId())) {
                    refreshOrder();
                }
            }
        }
    }

    /**
     * 视频多点触控监听器
     */
    public class VideoTouchListener extends CustomTouchListener {

        @Override
        public boolean canZoom(float scale) {
            // Pinch and drag gestures are accepted only while the stream is playing.
            return ((LivePlayerPresenter) mPresenter).isPlayingNow();
        }

        @Override
        public boolean canDrag(int orientation) {
            return ((LivePlayerPresenter) mPresenter).isPlayingNow();
        }

        @Override
        public void onSingleClick() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            }
        }

        @Override
        public void onDoubleClick(MotionEvent e) {

        }

        @Override
        public void onZoom(float scale) {

        }

        @Override
        public void onZoomChange(float scale, CustomRect oldRect, CustomRect newRect) {
            // When the presenter reports no zoom support, the activity crops the shown region
            // itself through setDisplayRegion, using the old and new rectangles, and only while
            // playing.
            if (!((LivePlayerPresenter) mPresenter).isZoomSupported()) {
                if ((((LivePlayerPresenter) mPresenter).isPlayingNow())) {
                    ((LivePlayerPresenter) mPresenter).setDisplayRegion(oldRect, newRect);
                }
            }
        }

        @Override
        public void onDrag(int orientation, float distanceX, float distanceY) {
        }

        @Override
        public void onEnd(int orientation) {
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the surface and removes the receiver registered in init before the base class
        // tears down.
        mSurfaceView.getHolder().getSurface().release();
        mSurfaceView = null;
        unregisterReceiver(orderStateReceiver);
        super.onDestroy();
    }
}
