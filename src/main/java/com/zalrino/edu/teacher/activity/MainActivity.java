/*
 * Hosts the four bottom tabs, showing one fragment at a time, and carries the teacher's work-state
 * toggle. switchFragment creates tab fragments lazily, adds them with their index as tag, and from
 * then on only hides and shows them. That tag lets init find them again after recreation, together
 * with the selected index saved in onSaveInstanceState. init also has WorkStatePresenter load
 * access code, work state and app config, and starts the push SDK and a PushHelper whose location
 * result goes to the presenter. The presenter reports state back through setWorkSelected.
 */
package com.zalrino.edu.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.zalrino.edu.teacher.MyApplication;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.SwitchView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.request.UpdateUserPosReqBean;
import com.zalrino.edu.teacher.listener.OnRefreshListener;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.presenter.WorkStatePresenter;
import com.zalrino.edu.teacher.fragment.MainFragment;
import com.zalrino.edu.teacher.fragment.MyFragment;
import com.zalrino.edu.teacher.fragment.ResourceFragment;
import com.zalrino.edu.teacher.fragment.ScheduleFragment;
import com.zalrino.edu.teacher.service.GeTuiPushService;
import com.zalrino.edu.teacher.service.PushIntentService;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.LogUtils;
import com.zalrino.edu.teacher.utils.PushHelper;

/**
 * 首页 MainActivity <br/>
 *
 */
public class MainActivity extends BaseActivity implements SwitchView, PushHelper.PushListener {
    @BindView(R.id.btn_work)
    Button mBtnWork;
    /**
     * Index, from 0 to 3, of the visible tab in fragments. It starts at 0, so a fresh start opens
     * the home tab.
     */
    private int currentIndex;
    private FragmentManager fragmentManager;
    /**
     * Slots follow tab order: home, schedule, resource, my. Each slot stays null until its tab is
     * first opened.
     */
    private Fragment[] fragments = new Fragment[4];
    private PushHelper pushHelper;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected WorkStatePresenter createPresenter() {
        return new WorkStatePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any failure during setup is logged, and the steps after the failing one are skipped.
        try {
            fragmentManager = getSupportFragmentManager();
            // This runs only on recreation. The fragment manager still holds the fragments added
            // earlier under tags "0" to "3", so they are reused; a tab never opened comes back
            // null.
            if (savedInstanceState != null) {
                fragments[0] = fragmentManager.findFragmentByTag(String.valueOf(0));
                fragments[1] = fragmentManager.findFragmentByTag(String.valueOf(1));
                fragments[2] = fragmentManager.findFragmentByTag(String.valueOf(2));
                fragments[3] = fragmentManager.findFragmentByTag(String.valueOf(3));
                currentIndex = savedInstanceState.getInt("current_index");
            }
            // On a fresh start currentIndex equals the index passed and that slot is null, so
            // nothing is hidden before the first fragment is added.
            switchFragment(currentIndex);
            ((WorkStatePresenter) mPresenter).loadAccessCode();
            ((WorkStatePresenter) mPresenter).loadWorkState();
            //加载推送配置信息
            ((WorkStatePresenter) mPresenter).loadAppConfig();
            //初始化个推
            PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
            pushHelper = new PushHelper();
            // The helper reports through onLocationResult, which stops it again after that first
            // result.
            pushHelper.setLocationCallback(this);
            pushHelper.start(this);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    @OnClick({R.id.btn_work, R.id.rbtn_home, R.id.rbtn_schedule, R.id.rbtn_resource, R.id.rbtn_my})
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_work:
                    if (ClickThrottle.isClickAllowed()) {
                        int title, content;
                        // State 1 is treated as working: the dialog asks to stop work and
                        // confirming sends 0. Any other state asks to start and sends 1. For
                        // example, state 1 shows info_is_stop_work, and confirming calls
                        // updateWorkState(0).
                        if(((WorkStatePresenter) mPresenter).getState() == 1) {
                            title = R.string.info_is_stop_work;
                            content = R.string.info_stop_work_hint;
                        }else{
                            title = R.string.info_is_work;
                            content = R.string.info_work_hint;
                        }
                        // The listener reads the state again when the user confirms, so the value
                        // sent depends on the state at that moment, not when the dialog opened.
                        AlertDialogHelper.showConfirmDialogRes(this, title, content, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((WorkStatePresenter) mPresenter).updateWorkState(((WorkStatePresenter) mPresenter).getState() == 1 ? 0 : 1);
                            }
                        });
                    }
                    break;
                //首页
                case R.id.rbtn_home:
                    // Re-selecting the current tab does nothing. Otherwise switchFragment would
                    // hide and show the same fragment in one transaction.
                    if (currentIndex != 0) {
                        switchFragment(0);
                    }
                    break;
                //课程表
                case R.id.rbtn_schedule:
                    if (1 != currentIndex) {
                        switchFragment(1);
                    }
                    break;
                //资源
                case R.id.rbtn_resource:
                    if (2 != currentIndex) {
                        switchFragment(2);
                    }
                    break;
                //我的
                case R.id.rbtn_my:
                    if (3 != currentIndex) {
                        switchFragment(3);
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    private void switchFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Hiding instead of removing keeps each tab's fragment and its view alive while another
        // tab is shown.
        if (fragments[currentIndex] != null && fragments[currentIndex].isAdded()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.hide(fragments[currentIndex]);
        }
        // Valid indexes are 0 to 3, matching the array size and the four cases below.
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[index] = new MainFragment();
                    break;
                case 1:
                    fragments[index] = new ScheduleFragment();
                    break;
                case 2:
                    fragments[index] = new ResourceFragment();
                    break;
                case 3:
                    fragments[index] = new MyFragment();
                    break;
            }
        }
        // A fragment restored from the manager is already added, so it is only shown. A new one is
        // added under its index as tag, for later lookup in init.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fragmentLayout, fragments[index], String.valueOf(index));
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.show(fragments[index]);
        ft.commit();
        currentIndex = index;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Fragments never created are skipped, and only those implementing OnRefreshListener are
        // told to refresh.
        if ("order_state_change".equals(intent.getAction())) {
            //订单状态改变
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    if (fragment instanceof OnRefreshListener) {
                        ((OnRefreshListener) fragment).onRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen by itself. The app
        // exits only when the snackbar action is tapped.
        onShowSnackbar(R.string.info_is_exit,R.string.confirm,new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                MyApplication.instance.exitApp();
            }
        });
    }

    @Override
    protected void onDestroy() {
        pushHelper.stop();
        super.onDestroy();
    }

    @Override
    public void setWorkSelected(boolean isWorking) {
        // Both the selected state and the label follow isWorking: true shows the stop_work text,
        // false shows work.
        mBtnWork.setSelected(isWorking);
        mBtnWork.setText(CommonUtils.getStringById(isWorking?R.string.stop_work:R.string.work));
    }

    @Override
    public void onLocationResult(UpdateUserPosReqBean bean) {
        ((WorkStatePresenter) mPresenter).updateUserPos(bean);
        //释放旧的上一次监听
        pushHelper.stop();
    }
}
