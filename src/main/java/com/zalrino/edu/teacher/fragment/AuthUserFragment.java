/*
 * Shows a teacher's ID number, given name, surname and ID photo from a GetTeacherAuthBean, and
 * lets each one be edited. A text row opens InputTextActivity; the photo opens the picker and then
 * ImageTailorActivity. Every result goes to GenericUploadPresenter with a type number, and
 * onUploadSuccess later writes the returned value into the view. Request codes and upload types
 * differ: request 100 uploads type 2, 101 uploads type 1, 102 uploads type 0 and 103 uploads type
 * 3.
 */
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

public class AuthUserFragment extends BaseFragment implements AuthDataReceiver {


    @BindView(R.id.tv_userId)
    TextView mTVUserId;
    @BindView(R.id.tv_userName)
    TextView mTVUserName;
    @BindView(R.id.tv_userSurname)
    TextView mTVUserSurname;
    @BindView(R.id.iv_pic)
    ImageView mIVPic;

    /**
     * Bean from the arguments or from showTeacherAuth. It is only read for display; uploads leave
     * it unchanged.
     */
    private GetTeacherAuthBean teacherAuth;

    @Override
    protected BasePresenter createPresenter() {
        // onActivityResult casts this back to GenericUploadPresenter, so the type must hold for
        // any override of newPresenter.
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
        // The arguments must hold the bean under "data"; when it is null the views keep their
        // layout text.
        teacherAuth = getArguments().getParcelable("data");
        if (teacherAuth != null) {
            bindData();
        }
    }

    private void bindData() {
        // Null fields show as empty text through CommonUtils.emptyIfNull.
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
        // Clicks are dropped while ClickThrottle.isClickAllowed returns false.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.userIdLayout:
                    intent = new Intent(context, InputTextActivity.class);
                    // The editor receives a prompt string and the row's current text; its result
                    // comes back under request 102 in the "data" extra.
                    intent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_proveNumber),
                            mTVUserId.getText().toString(), 1));
                    startActivityForResult(intent, 102);
                    break;
                case R.id.nameLayout:
                    intent = new Intent(context, InputTextActivity.class);
                    intent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_name),
                            mTVUserName.getText().toString(),
                            1));
                    // Name edits use 100 and surname edits use 101, and each one maps to its own
                    // upload type in onActivityResult.
                    startActivityForResult(intent, 100);
                    break;
                case R.id.surnameLayout:
                    intent = new Intent(context, InputTextActivity.class);
                    intent.putExtra("data", new EditTextPropertyBean("",
                            CommonUtils.getStringById(R.string.input_surname),
                            mTVUserSurname.getText().toString(),
                            1));
                    startActivityForResult(intent, 101);
                    break;
                case R.id.iv_pic:
                case R.id.picLayout:
                    // Started on the host activity, and its result code is handled by the chooser
                    // case in onActivityResult. The photo upload type is fixed at 3, so unlike the
                    // teacher fragment no index needs saving.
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
        // Non-OK results are dropped, so a cancelled edit uploads nothing and the view keeps its
        // old text.
        if (resultCode == Activity.RESULT_OK) {
            String value;
            Intent intent;
            Uri resultUri;
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        // A name edit uploads as type 2 with the returned text; for example,
                        // returning "Ann" calls upload(2, "Ann").
                        value = data.getStringExtra("data");
                        ((GenericUploadPresenter) presenter).upload(2, value);
                    }
                    break;
                case 101:
                    if (data != null) {
                        value = data.getStringExtra("data");
                        ((GenericUploadPresenter) presenter).upload(1, value);
                    }
                    break;
                case 102:
                    if (data != null) {
                        value = data.getStringExtra("data");
                        // ID numbers must have 18 characters
                        if (value.length() != 18) {
                            // A wrong length shows a snackbar and uploads nothing, and the view
                            // keeps its previous number.
                            onShowSnackbar(R.string.err_input_correct_user_id);
                        } else {
                            ((GenericUploadPresenter) presenter).upload(0, value);
                        }
                    }
                    break;
                case 103:
                    if (data != null) {
                        // The cropped file path from ImageTailorActivity uploads as type 3.
                        value = data.getStringExtra("url");
                        ((GenericUploadPresenter) presenter).upload(3, value);
                    }
                    break;
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // A null result intent means a camera capture, so the capture output URI is
                    // used instead.
                    resultUri = data != null ? CropImage.getPickImageResultUri(context, data) : CropImage.getCaptureImageOutputUri(context);
                    intent = new Intent(context, ImageTailorActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("uri", resultUri);
                    startActivityForResult(intent, 103);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTeacherAuth(GetTeacherAuthBean data) {
        // A null bean leaves the views as they were.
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
                // The view takes info from the presenter rather than the text typed in the editor.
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
