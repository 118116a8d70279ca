/*
 * Shows one advertisement image: initView reads the "url" string from the fragment arguments and
 * Glide loads it into the bound ImageView with a fade-in, falling back to a default picture if
 * loading fails.
 */
package com.zalrino.edu.teacher.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;

/**
 * 广告图
 */

public class AdImgFragment extends BaseFragment<BasePresenter> {

    @BindView(R.id.iv_pic)
    ImageView mIVPic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ad_img;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Arguments must be set before the view is built and should carry "url"; no other source
        // of the image exists on this page.
        String url = getArguments().getString("url");
        //加载图片
        Glide
                .with(context)
                .load(url)
                .animate(R.anim.fade_in)
                .error(R.mipmap.ic_def_stu_pic)
                .into(mIVPic);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This page sends nothing to a server, so no presenter is created.
        return null;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }

    }
}
