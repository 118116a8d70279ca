/*
 * Hosts a picture tab and a video tab in one container. A MagicIndicator switches between them;
 * its adapter gets this activity as its item-click listener. showFragment creates a tab's fragment
 * on first use, hides the other added one, shows the chosen one and records currentIndex.
 * onSaveInstanceState keeps that index, so after recreation init can restore it along with the
 * tagged fragments. The right title text drives delete mode in the current fragment through
 * EditableFragment.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.adapter.TitleTextNavigatorAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.fragment.PictureListFragment;
import com.zalrino.edu.teacher.fragment.VideoListFragment;
import com.zalrino.edu.teacher.fragment.views.EditableFragment;
import com.zalrino.edu.teacher.listener.OnItemClickListener2;
import com.zalrino.edu.teacher.widgets.TitleBar;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 相册：课堂中截取的图片和录制的视频两个选项卡。标题栏右侧文字切换当前选项卡的删除模式，
 * 删除完成后由 Fragment 调用 resetEditTitle 复位。
 */
public class AlbumActivity extends BaseActivity<BasePresenter> implements OnItemClickListener2 {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.viewPageIndicator)
    MagicIndicator mMagicIndicator;

    /**
     * 下标 0 图片，1 视频；首次切到该选项卡时创建，以下标字符串为标签加入。
     */
    private Fragment[] fragments = new Fragment[2];
    /**
     * Used for every tab transaction and for finding the restored fragments by tag.
     */
    private FragmentManager fragmentManager;
    /**
     * Moves the indicator when told through handlePageSelected, which init and onItemClick call
     * before each showFragment.
     */
    private FragmentContainerHelper indicatorHelper;
    /**
     * Index of the tab now shown, 0 or 1. It selects the fragment that title-right clicks and
     * onItemClick act on.
     */
    private int currentIndex;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        mTitleBar.setTitleRes(R.string.album)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.edit)
                .setRightClickListener(this);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new TitleTextNavigatorAdapter(new String[]{getString(R.string.album_picture),
                getString(R.string.album_video)}, this));
        mMagicIndicator.setNavigator(navigator);
        indicatorHelper = new FragmentContainerHelper(mMagicIndicator);

        // 重建后按 showFragment 用的标签取回 FragmentManager 已恢复的 Fragment。
        if (savedInstanceState != null) {
            fragments[0] = fragmentManager.findFragmentByTag(String.valueOf(0));
            fragments[1] = fragmentManager.findFragmentByTag(String.valueOf(1));
            currentIndex = savedInstanceState.getInt("current_index");
        }
        // On a fresh start currentIndex is still 0, so the picture tab is shown first.
        indicatorHelper.handlePageSelected(currentIndex);
        showFragment(currentIndex);
    }

    private void showFragment(int index) {
        // Example: on the first tap on the video tab, index 1, fragments[1] is null, so a
        // VideoListFragment is created and then added with tag "1".
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new PictureListFragment() : new VideoListFragment();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Every other fragment that is already added gets hidden, so only one tab is visible at a
        // time.
        for (Fragment f : fragments) {
            if (f != null && f != fragments[index] && f.isAdded()) {
                ft.hide(f);
            }
        }
        // Adding only when the fragment is not yet added keeps a restored or earlier fragment from
        // being added twice. The tag is the index string that init looks up after recreation.
        if (!fragments[index].isAdded()) {
            ft.add(R.id.fragmentLayout, fragments[index], String.valueOf(index));
        }
        ft.show(fragments[index]);
        ft.commit();
        currentIndex = index;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                // 编辑 / 取消：切换当前选项卡的删除模式
                EditableFragment fragment = (EditableFragment) fragments[currentIndex];
                if (fragment.isDeleteMode()) {
                    // Only the fragment's mode changes here; the title text goes back to edit
                    // through resetEditTitle.
                    fragment.hideDeleteMode();
                } else {
                    fragment.showDeleteMode();
                    mTitleBar.setRightText(R.string.album_cancel);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // 换选项卡前退出当前的删除模式，标题随之复位。
        ((EditableFragment) fragments[currentIndex]).hideDeleteMode();
        // Tapping the tab that is already current still runs these steps, and they simply show the
        // same fragment again.
        indicatorHelper.handlePageSelected(position);
        showFragment(position);
    }

    /**
     * 删除模式结束（取消或删除完成）后，标题栏右侧恢复为“编辑”。
     */
    public void resetEditTitle() {
        mTitleBar.setRightText(R.string.edit);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the key that init reads back from savedInstanceState.
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }
}
