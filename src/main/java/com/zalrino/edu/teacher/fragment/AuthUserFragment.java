package com.zalrino.edu.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.ImageTailorActivity;
import com.zalrino.edu.teacher.activity.InputTextActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.EditTextPropertyBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.fragment.views.AuthDataReceiver;
import com.zalrino.edu.teacher.presenter.GenericUploadPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Tab for the user's ID number, name, surname and ID photo. Each field is edited in another
 * activity and sent through the presenter's upload with a fixed type.
 */
public class AuthUserFragment extends BaseFragment implements AuthDataReceiver {


    @BindView(R.id.tv_userId)
    TextView mTVUserId;
    @BindView(R.id.tv_userName)
    TextView mTVUserName;
    @BindView(R.id.tv_userSurname)
    TextView mTVUserSurname;
    @BindView(R.id.iv_pic)
    ImageView mIVPic;

    private GetTeacherAuthBean teacherAuth;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected GenericUploadPresenter<AuthDataReceiver> newPresenter() {
        return new GenericUploadPresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_user;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Without a "data" argument the views stay empty until showTeacherAuth supplies the bean.
        teacherAuth = getArguments().getParcelable("data");
        if (teacherAuth != null) {
            bindData();
        }
    }

    private void bindData() {
        mTVUserSurname.setText(CommonUtils.emptyIfNull(teacherAuth.getUserRsur()));
        mTVUserName.setText(CommonUtils.emptyIfNull(teacherAuth.getUserRname()));
        mTVUserId.setText(CommonUtils.emptyIfNull(teacherAuth.getUserIdnum()));

        Glide.with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getUserIdPsUri()))
                .into(mIVPic);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Throttled so that a quick second tap opens no second editor.
        if (ClickThrottle.isClickAllowed()) {
            Intent mIntent;
            switch (view.getId()) {
                case R.id.userIdLayout:
                    mIntent = new Intent(context, InputTextActivity.class);
                    // Pre-fills the editor with the current text. The request code tells
                    // onActivityResult which field came back: 102 ID number, 100 name, 101
                    // surname.
                    mIntent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_proveNumber),
                            mTVUserId.getText().toString(), 1));
                    startActivityForResult(mIntent, 102);
                    break;
                case R.id.nameLayout:
                    mIntent = new Intent(context, InputTextActivity.class);
                    mIntent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_name),
                            mTVUserName.getText().toString(),
                            1));
                    startActivityForResult(mIntent, 100);
                    break;
                case R.id.surnameLayout:
                    mIntent = new Intent(context, InputTextActivity.class);
                    mIntent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_surname),
                            mTVUserSurname.getText().toString(),
                            1));
                    startActivityForResult(mIntent, 101);
                    break;
                case R.id.iv_pic:
                case R.id.picLayout:
                    // This tab has one image, so no upload type is stored before picking. Result
                    // 103 always uploads as type 3.
                    CropImage.startPickImageActivity((Activity) context);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Upload types: 0 ID number, 1 surname, 2 name, 3 photo. onUploadSuccess uses the same numbers to
     * update the matching view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String capturePath;
            Intent mIntent;
            Uri resultUri;
            switch (requestCode) {
                // Text editors return their value under "data". The cropper (103) returns the file
                // path under "url".
                case 100:
                    if (data != null) {
                        capturePath = data.getStringExtra("data");
                        ((GenericUploadPresenter) presenter).upload(2, capturePath);
                    }
                    break;
                case 101:
                    if (data != null) {
                        capturePath = data.getStringExtra("data");
                        ((GenericUploadPresenter) presenter).upload(1, capturePath);
                    }
                    break;
                case 102:
                    if (data != null) {
                        capturePath = data.getStringExtra("data");
                        // ID numbers must have 18 characters
                        if (capturePath.length() != 18) {
                            // A value of the wrong length is reported and not uploaded, so the
                            // label keeps its old text.
                            onShowSnackbar(R.string.err_input_correct_user_id);
                        } else {
                            ((GenericUploadPresenter) presenter).upload(0, capturePath);
                        }
                    }
                    break;
                case 103:
                    if (data != null) {
                        capturePath = data.getStringExtra("url");
                        ((GenericUploadPresenter) presenter).upload(3, capturePath);
                    }
                    break;
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // A null intent means a camera capture, so the capture output URI is used
                    // instead of a picked one.
                    resultUri = data != null ? CropImage.getPickImageResultUri(context, data) : CropImage.getCaptureImageOutputUri(context);
                    mIntent = new Intent(context, ImageTailorActivity.class);
                    mIntent.putExtra("type", 1);
                    mIntent.putExtra("uri", resultUri);
                    startActivityForResult(mIntent, 103);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTeacherAuth(GetTeacherAuthBean data) {
        // A null bean leaves the current views as they are.
        this.teacherAuth = data;
        if (teacherAuth != null) {
            bindData();
        }
    }

    @Override
    public void onUploadSuccess(int type, String info) {
        // Views change here, not in onActivityResult. A field shows a new value only once onUploadSuccess
        // is called with it.
        switch (type) {
            case 0:
                mTVUserId.setText(info);
                break;
            case 1:
                mTVUserSurname.setText(info);
                break;
            case 2:
                mTVUserName.setText(info);
                break;
            case 3:
                Glide.with(context.getApplicationContext())
                        .load(info)
                        .into(mIVPic);
                break;
            default:
                break;
        }
    }
}
