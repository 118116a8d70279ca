/*
 * Shows and edits a teacher's profile: init asks UserInfoPresenter to load the data, and the
 * AddressView setters put loaded values into the views. Tapping a field opens a child screen with
 * startActivityForResult, and onActivityResult writes the returned value back into the matching
 * view. A new head picture goes from the picker to ImageTailorActivity and then to setUserHeadPic.
 * The getters expose the current text and picture URL for saving, and saveUserInfoSuccess reports
 * RESULT_OK to the caller and closes.
 */
package com.zalrino.edu.teacher.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.AddressView;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.EditTextPropertyBean;
import com.zalrino.edu.teacher.presenter.UserInfoPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.glide.CircleCropTransform;
import com.zalrino.edu.teacher.widgets.TitleBar;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Each editable value lives only in its TextView, so an edit shown on screen is exactly what the
 * getters return; only the head picture URL is held in a field.
 */
public class UserInfoActivity extends BaseActivity implements AddressView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_pic)
    ImageView mIVHeadPic;
    @BindView(R.id.tv_nickname)
    TextView mTVNickname;
    @BindView(R.id.tv_sex)
    TextView mTVSex;
    @BindView(R.id.tv_seniority)
    TextView mTVSeniority;
    @BindView(R.id.tv_sign)
    TextView mTVSign;
    @BindView(R.id.tv_desc)
    TextView mTVDesc;
    @BindView(R.id.tv_userAuth)
    TextView mTVUserAuth;
    /**
     * Head picture URL. Only setUserHeadPic writes it and getUserHeadPic returns it. It stays null
     * until the first setUserHeadPic call.
     */
    private String headPicUrl;

    /**
     * Hands the presenter from createPresenter to the base class; the casts of mPresenter below
     * assume it is a UserInfoPresenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Protected so a subclass can supply its own UserInfoPresenter; the presenter receives this
     * activity as its view.
     */
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering this as the left click listener routes the back icon's clicks into onClick.
        mTitleBar.setTitleRes(R.string.user_info).
                setLeftIcon(R.mipmap.ic_back).
                setLeftClickListener(this);
        //获取用户信息
        ((UserInfoPresenter)mPresenter).loadUserInfo();
    }

    @OnClick
    @Override
    public void onClick(final View v) {
        // When ClickThrottle refuses, the tap is dropped entirely. Ids with no case below, such as
        // tv_sex or tv_seniority, reach the switch and do nothing.
        if(ClickThrottle.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.btn_save:
                    ((UserInfoPresenter)mPresenter).saveUserInfo();
                    break;
                case R.id.iv_pic:
                    // The URL goes under "uri" as a String and is null until setUserHeadPic has
                    // run. The Pair gives the tapped image the transition name from
                    // R.string.picture, which the opened screen must use for the shared element to
                    // animate.
                    Intent intent = new Intent(this, PictureActivity.class);
                    intent.putExtra("uri", getUserHeadPic());

                    ActivityOptionsCompat options = ActivityOptionsCompat
                            .makeSceneTransitionAnimation(this,
                                    new Pair<View, String>(v, CommonUtils.getStringById(R.string.picture)));
                    // 启动新 Activity
                    ActivityCompat.startActivity(this, intent, options.toBundle());
                    break;
                case R.id.iv_modifyHeadPic:
                    // 拍照或从相册选择图片
                    CropImage.startPickImageActivity(this);
                    break;
                // Each text field opens InputTextActivity with its current text prefilled and its
                // own request code (nickname 100, sign 101, desc 103); onActivityResult uses that
                // code to choose which view gets the returned text.
                case R.id.nicknameLayout:
                case R.id.tv_nickname:
                    Intent intent1 = new Intent(this, InputTextActivity.class);
                    intent1.putExtra("data", new EditTextPropertyBean("", CommonUtils.getStringById(R.string.input_nickname), mTVNickname.getText().toString(), 1));
                    startActivityForResult(intent1, 100);
                    break;
                case R.id.signLayout:
                case R.id.tv_sign:
                    Intent intent2 = new Intent(this, InputTextActivity.class);
                    intent2.putExtra("data", new EditTextPropertyBean("", CommonUtils.getStringById(R.string.input_sign), mTVSign.getText().toString(), 2));
                    startActivityForResult(intent2, 101);
                    break;
                case R.id.descLayout:
                case R.id.tv_desc:
                    Intent intent3 = new Intent(this, InputTextActivity.class);
                    intent3.putExtra("data", new EditTextPropertyBean("", CommonUtils.getStringById(R.string.input_desc), mTVDesc.getText().toString(), 6));
                    startActivityForResult(intent3, 103);
                    break;
                case R.id.userAuthLayout:
                case R.id.tv_userAuth:
                    // The auth screen opens only while certification is not passed; otherwise only
                    // a toast is shown and nothing can be changed.
                    if(((UserInfoPresenter)mPresenter).isCertNotPassed()) {
                        startActivityForResult(new Intent(this, AuthActivity.class), 104);
                    }else{
                        onToast(R.string.info_data_audit_unable_modify);
                    }
                    break;
                case R.id.title_left:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so a field keeps its previous text. A null Intent is also
        // skipped for every code except 200.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if(data != null) {
                        mTVNickname.setText(data.getStringExtra("data"));
                    }
                    break;
                case 101:
                    if(data != null) {
                        mTVSign.setText(data.getStringExtra("data"));
                    }
                    break;
                // Code 102 carries the URL of the cropped picture from ImageTailorActivity, which
                // case 200 starts.
                case 102:
                    if(data != null) {
                        setUserHeadPic(data.getStringExtra("url"));
                    }
                    break;
                case 103:
                    if(data != null) {
                        mTVDesc.setText(data.getStringExtra("data"));
                    }
                    break;
                // A missing "status" extra reaches the presenter as 0.
                case 104:
                    if(data != null) {
                        ((UserInfoPresenter)mPresenter).setCertState(data.getIntExtra("status", 0));
                    }
                    break;
                // Code 200 is handled as the picker's result: with data, the chosen image's URI is
                // read from it; without data, the camera output URI is used. Either URI goes to
                // ImageTailorActivity with type 0, whose result returns as code 102.
                case 200:
                    Uri imgUri = null;
                    if(data != null) {
                        imgUri = CropImage.getPickImageResultUri(this, data);
                    }else{
                        imgUri = CropImage.getCaptureImageOutputUri(this);
                    }

                    Intent intent = new Intent(this, ImageTailorActivity.class);
                    intent.putExtra("uri", imgUri);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 102);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the URL for getUserHeadPic and the save path, then loads it into mIVHeadPic with a
     * circular crop.
     */
    @Override
    public void setUserHeadPic(String value) {
        headPicUrl = value;
        // The application context ties the load to the application's lifecycle rather than to this
        // activity's.
        Glide.with(getApplicationContext()).load(value)
                .bitmapTransform(new CircleCropTransform(this))
                .error(R.mipmap.ic_def_teach_pic)
                .into(mIVHeadPic);
    }

    @Override
    public void setNickname(String value) {
        mTVNickname.setText(value);
    }

    @Override
    public void setSex(String value) {
        mTVSex.setText(value);
    }

    @Override
    public void setTeachAge(String value) {
        mTVSeniority.setText(value);
    }

    @Override
    public void setSign(String value) {
        mTVSign.setText(value);
    }

    @Override
    public void setUserDesc(String value) {
        mTVDesc.setText(value);
    }

    @Override
    public void setAuthState(String value) {
        mTVUserAuth.setText(value);
    }

    /**
     * Returns the stored URL, not anything read from mIVHeadPic, so a failed image load still
     * reports the URL it tried.
     */
    @Override
    public String getUserHeadPic() {
        return headPicUrl;
    }

    /**
     * These read whatever the TextViews show, including values set in onActivityResult that have
     * not been saved yet.
     */
    @Override
    public String getNickname() {
        return mTVNickname.getText().toString();
    }

    @Override
    public String getSign() {
        return mTVSign.getText().toString();
    }

    @Override
    public String getDesc() {
        return mTVDesc.getText().toString();
    }

    /**
     * RESULT_OK tells the screen that opened this one that the save succeeded, before this one
     * closes.
     */
    @Override
    public void saveUserInfoSuccess() {
        onToast(R.string.info_modify_success);
        setResult(RESULT_OK);
        finish();
    }
}
