/*
 * Runs a four-step teacher verification flow, with one fragment per step shown inside
 * R.id.fragmentLayout. showFragment hides the current step and creates the target fragment on
 * first use, with the loaded data as its "data" argument. It adds that fragment under a tag equal
 * to its index, then calls updateSteps to redraw the step bar and relabel the button.
 * TeacherAuthPresenter loads existing data into showTeacherAuth, which keeps it for fragments made
 * later and pushes it to those already made. From the last step, a confirmed submit goes through
 * the presenter, and success arrives in submitAuthSuccess. The step index survives recreation
 * through onSaveInstanceState and the tag lookup in init.
 */
package com.zalrino.edu.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.TeacherAuthView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.dialog.AlertDialogHelper;
import com.zalrino.edu.teacher.fragment.AuthBasicFragment;
import com.zalrino.edu.teacher.fragment.AuthOtherFragment;
import com.zalrino.edu.teacher.fragment.AuthTeacherFragment;
import com.zalrino.edu.teacher.fragment.AuthUserFragment;
import com.zalrino.edu.teacher.fragment.views.AuthDataReceiver;
import com.zalrino.edu.teacher.presenter.TeacherAuthPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 认证界面
 */
public class AuthActivity extends BaseActivity implements TeacherAuthView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.hintLayout)
    View mHintLayout;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.horizontalStepView)
    HorizontalStepView mHorizontalStepView;

    /**
     * One slot per step, index 0 to 3, and a slot is null until that step is first shown. The
     * array length also fixes the last step, length - 1 = 3, which updateSteps and onClick check.
     */
    private Fragment[] fragments = new Fragment[4];
    private FragmentManager fragmentManager;
    private List<StepBean> steps;
    /**
     * Index of the visible step. It is 0 on a fresh start, is restored from "current_index" after
     * recreation, and is changed only by showFragment.
     */
    private int currentIndex;
    /**
     * Null until showTeacherAuth runs, so a fragment created before then gets a null "data"
     * argument.
     */
    private GetTeacherAuthBean authData;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected TeacherAuthPresenter createPresenter() {
        return new TeacherAuthPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        mTitleBar.setTitleRes(R.string.input_user_auth)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.skip)
                .setRightClickListener(this);
        // After recreation the fragment manager restores the fragments it held. They are found by
        // the tags showFragment gave them ("0" to "3") instead of being created again, and steps
        // never shown stay null.
        if (savedInstanceState != null) {
            fragments[0] = fragmentManager.findFragmentByTag(String.valueOf(0));
            fragments[1] = fragmentManager.findFragmentByTag(String.valueOf(1));
            fragments[2] = fragmentManager.findFragmentByTag(String.valueOf(2));
            fragments[3] = fragmentManager.findFragmentByTag(String.valueOf(3));
            currentIndex = savedInstanceState.getInt("current_index");
        }
        // initSteps must run before showFragment, because updateSteps walks the steps list.
        initSteps();
        showFragment(currentIndex);
        ((TeacherAuthPresenter) mPresenter).loadTeacherAuth();
    }

    /**
     * Labels go in the same order as the fragment indices, and updateSteps replaces the -1 states
     * as soon as it runs.
     */
    private void initSteps() {
        steps = new ArrayList<>();
        steps.add(new StepBean(CommonUtils.getStringById(R.string.true_auth), -1));
        steps.add(new StepBean(CommonUtils.getStringById(R.string.base_info), -1));
        steps.add(new StepBean(CommonUtils.getStringById(R.string.seniority_auth), -1));
        steps.add(new StepBean(CommonUtils.getStringById(R.string.other_auth), -1));
        mHorizontalStepView
                .setStepViewTexts(steps)
                .setStepsViewIndicatorCompletedLineColor(CommonUtils.getColor2(R.color.cl_white))
                .setStepsViewIndicatorUnCompletedLineColor(CommonUtils.getColor2(R.color.cl_white))
                .setStepViewComplectedTextColor(CommonUtils.getColor2(R.color.cl_white))
                .setStepViewUnComplectedTextColor(CommonUtils.getColor2(R.color.cl_white))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ic_finish))
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.ic_plan));
    }

    /**
     * Example, going from step 1 to 2: fragment 1 is hidden and AuthTeacherFragment is created if
     * slot 2 is null. It is added under tag "2" and shown, and the transaction is committed before
     * currentIndex becomes 2 and the bar is redrawn.
     */
    private void showFragment(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // On a fresh start the slot for currentIndex is still null, so nothing is hidden.
        if (fragments[currentIndex] != null && fragments[currentIndex].isAdded()) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.hide(fragments[currentIndex]);
        }
        // Arguments are set only when the fragment is created, so this class hands it later data
        // only through showTeacherAuth.
        if (fragments[index] == null) {
            switch (index) {
                case 0:
                    fragments[index] = new AuthUserFragment();
                    break;
                case 1:
                    fragments[index] = new AuthBasicFragment();
                    break;
                case 2:
                    fragments[index] = new AuthTeacherFragment();
                    break;
                case 3:
                    fragments[index] = new AuthOtherFragment();
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", authData);
            fragments[index].setArguments(bundle);
        }
        // The tag is the index as text, which is what init looks up after recreation.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fragmentLayout, fragments[index], String.valueOf(index));
        }
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.show(fragments[index]);
        ft.commit();
        currentIndex = index;
        updateSteps();
    }

    /**
     * Example with currentIndex 1: step 0 gets state 1, step 1 gets 0, steps 2 and 3 get -1, and
     * the button says next. At index 3 the button says submit. The list is passed to the view
     * again so it redraws with the new states.
     */
    private void updateSteps() {
        if (currentIndex == fragments.length - 1) {
            mBtnNext.setText(CommonUtils.getStringById(R.string.submitAnAudit));
        } else {
            mBtnNext.setText(CommonUtils.getStringById(R.string.next));
        }
        for (int i = 0; i < steps.size(); i++) {
            if (i > currentIndex) {
                steps.get(i).setState(-1);
            } else if (i == currentIndex) {
                steps.get(i).setState(0);
            } else {
                steps.get(i).setState(1);
            }
        }
        mHorizontalStepView.setStepViewTexts(steps);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.title_left:
                    // Back on the first step leaves the screen, and on any other step it goes one
                    // step back.
                    if (currentIndex == 0) {
                        finish();
                        return;
                    }
                    showFragment(currentIndex - 1);
                    break;
                case R.id.title_right:
                    // The right title action leaves without setting a result.
                    finish();
                    break;
                case R.id.btn_next:
                    if (currentIndex == fragments.length - 1) {
                        // On the last step nothing is sent until the dialog is confirmed, and a
                        // successful submit comes back as submitAuthSuccess.
                        AlertDialogHelper.showMessageDialogRes(AuthActivity.this, R.string
                                .info_is_submitAnAudit, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((TeacherAuthPresenter) mPresenter).submitAuth();
                            }
                        });
                    } else {
                        showFragment(currentIndex + 1);
                    }
                    break;
                case R.id.ibtn_delete:
                    // Hides the hint banner for this screen instance only, and nothing is stored.
                    mHintLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * The bean is kept for fragments created later and pushed to each existing fragment that
     * implements AuthDataReceiver.
     */
    @Override
    public void showTeacherAuth(final GetTeacherAuthBean bean) {
        authData = bean;
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment instanceof AuthDataReceiver)
                ((AuthDataReceiver) fragment).showTeacherAuth(bean);
        }
    }

    @Override
    public void submitAuthSuccess() {
        // 先提示再关闭页面；提交后状态为审核中（1），由 UserInfoActivity 从 "status" 读取。
        onToast(R.string.data_submit);
        setResult(RESULT_OK, new Intent().putExtra("status", 1));
        finish();
    }

    /**
     * Results are passed on to the fragment of the current step after the base handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragments[currentIndex].onActivityResult(requestCode, resultCode, data);
    }
}
