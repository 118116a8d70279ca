/*
 * Shows a three-page swipeable guide with a circle indicator, and reveals the enter button only on
 * the last page. Two intent extras decide what that button does. "is_go_to" (default true) makes
 * it open the next screen and record the app version. "date" (default false) chooses the main
 * screen over the login screen. getPresenter returns null, so all the logic lives in the activity.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.adapter.LayoutResPagerAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.utils.AppUtils;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.PreferenceHelper;
import com.zalrino.edu.teacher.widgets.ScaleCircleNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * <pre>
 *     desc   : 引导页
 * </pre>
 */
public class GuideActivity extends BaseActivity<BasePresenter> implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.btn_input)
    Button mBtnInput;

    private LayoutResPagerAdapter pagerAdapter;
    /**
     * Sets the page order and count. Both the indicator's circle count and the last-page test in
     * onPageSelected derive from this array's length.
     */
    private int[] guideLayouts = new int[]{R.layout.guide_1, R.layout.guide_2, R.layout.guide_3};
    private boolean openMainPage;
    private boolean isGoTo;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        openMainPage = getIntent().getBooleanExtra("date", false);
        isGoTo = getIntent().getBooleanExtra("is_go_to", true);

        pagerAdapter = new LayoutResPagerAdapter(guideLayouts);
        mViewPager.setAdapter(pagerAdapter);
        mMagicIndicator.setNavigator(createNavigator(guideLayouts.length));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.addOnPageChangeListener(this);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.btn_input:
                    // With is_go_to false, the button only closes the guide. Otherwise the next
                    // screen opens and the current app version is stored under sp_apk_version
                    // before the guide finishes.
                    if (isGoTo) {
                        if (openMainPage) {
                            startActivity(MainActivity.class);
                        } else {
                            startActivity(LoginActivity.class);
                        }
                        PreferenceHelper.getInstance().put("sp_apk_version", AppUtils.getAppVersion(this));
                    }
                    finish();
                    break;
            }
        }
    }

    private IPagerNavigator createNavigator(int count) {
        ScaleCircleNavigator navigator = new ScaleCircleNavigator(this);
        navigator.setCircleCount(count);
        // Unselected circles use the hint color, and the current page's circle uses the theme
        // color.
        navigator.setNormalCircleColor(CommonUtils.getColor2(R.color.cl_hint));
        navigator.setSelectedCircleColor(CommonUtils.getColor2(R.color.cl_theme));
        return navigator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three layouts, only position 2 shows the button. ViewPager does not call this for
        // the starting page, so the button's first visibility comes from the layout.
        mBtnInput.setVisibility(position == guideLayouts.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
