/*
 * Shows one picture full screen: init reads the "uri" extra and has Glide load it into mIvPic,
 * with a default student picture if the load fails. Both the back icon and the hardware Back key
 * close the screen through ActivityCompat.finishAfterTransition, so a shared-element transition
 * can play in reverse.
 */
package com.zalrino.edu.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;

public class PictureActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because the screen only shows an image and has no presenter.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 关闭窗口动画
        getWindow().setWindowAnimations(0);
        String uri = getIntent().getStringExtra("uri");
        // The application context ties the Glide request to the app's lifetime rather than to this
        // activity's lifecycle.
        Glide.with(getApplicationContext())
                .load(uri)
                .error(R.mipmap.ic_def_stu_pic)
                .into(mIvPic);
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                ActivityCompat.finishAfterTransition(this);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes Back, so the default finish in super.onKeyDown never runs
            // and the transition-aware finish is used instead.
            ActivityCompat.finishAfterTransition(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
