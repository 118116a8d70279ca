/*
 * Shows up to four extra certificate images and lets the teacher replace each one. The images come
 * from the "data" argument or a later showTeacherAuth call. A click records which slot was touched
 * in currentIndex and opens the image chooser. The chosen image is cropped and its url is uploaded
 * under that slot's field number. onUploadSuccess then reloads only the matching ImageView.
 * currentIndex is saved and restored with the instance state, because the chooser and cropper
 * screens run between the click and the upload.
 */
package com.zalrino.edu.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.ImageTailorActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.fragment.views.AuthDataReceiver;
import com.zalrino.edu.teacher.presenter.GenericUploadPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;

/**
 * Page for four extra certificate images. Each slot maps to an upload field from 9 to 12, and
 * onUploadSuccess loads the result into the matching ImageView.
 */
public class AuthOtherFragment extends BaseFragment implements AuthDataReceiver {
    @BindView(R.id.iv_other1)
    ImageView mIVOther1;
    @BindView(R.id.iv_other2)
    ImageView mIVOther2;
    @BindView(R.id.iv_other3)
    ImageView mIVOther3;
    @BindView(R.id.iv_other4)
    ImageView mIVOther4;
    //教师授权
    private GetTeacherAuthBean teacherAuth;
    //当前选择的图片字段
    private int currentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_other;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        //请求传递的bundle
        teacherAuth = getArguments().getParcelable("data");
        // A null bean leaves all four images empty until showTeacherAuth supplies one.
        if (teacherAuth != null) {
            showPaperImages();
        }
        //恢复
        if (savedInstanceState != null) {
            // Restores the slot chosen before the fragment was recreated, so the crop result still
            // goes to that slot.
            currentIndex = savedInstanceState.getInt("current_index");
        }
    }

    /**
     * 显示图形信息
     */
    private void showPaperImages() {
        // Each slot is loaded on its own; emptyIfNull keeps Glide from getting a null value for a
        // missing paper.
        Glide
                .with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getOtherPaper1()))
                .into(mIVOther1);
        Glide
                .with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getOtherPaper2()))
                .into(mIVOther2);
        Glide
                .with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getOtherPaper3()))
                .into(mIVOther3);
        Glide
                .with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getOtherPaper4()))
                .into(mIVOther4);
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        // Both the ImageView and its surrounding layout select the same slot; a view id outside
        // these cases keeps the previous currentIndex and still opens the chooser.
        switch (v.getId()) {
            case R.id.iv_other1:
            case R.id.otherLayout1:
                // Slot numbers 9 to 12 are the field numbers passed to upload and returned to
                // onUploadSuccess.
                currentIndex = 9;
                break;
            case R.id.iv_other2:
            case R.id.otherLayout2:
                currentIndex = 10;
                break;
            case R.id.iv_other3:
            case R.id.otherLayout3:
                currentIndex = 11;
                break;
            case R.id.iv_other4:
            case R.id.otherLayout4:
                currentIndex = 12;
                break;
        }
        //图片
        CropImage.startPickImageActivity((Activity) context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so currentIndex stays set and nothing is
        // uploaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE: {
                    //拍照或者从相册选择
                    Uri resultUri = null;
                    // A gallery pick returns an Intent holding the Uri; a camera capture can
                    // return no Intent, in which case the file CropImage set as the capture output
                    // is used.
                    if (data != null) {
                        resultUri = CropImage.getPickImageResultUri(context, data);
                    } else {
                        resultUri = CropImage.getCaptureImageOutputUri(context);
                    }
                    Intent intent = new Intent(context, ImageTailorActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("uri", resultUri);
                    // ImageTailorActivity gets "type" 1 and the source Uri and replies under
                    // request 100 with a "url" extra.
                    startActivityForResult(intent, 100);
                }
                break;
                case 100:
                    //裁剪返回
                    if (data != null) {
                        // The url is uploaded under the slot chosen at click time; for example a
                        // click on otherLayout3 uploads it as field 11, and onUploadSuccess(11)
                        // loads it into mIVOther3.
                        String url = data.getStringExtra("url");
                        ((GenericUploadPresenter) presenter).upload(currentIndex, url);
                    }
                    break;
            }

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Protected, so a subclass may return another GenericUploadPresenter; the cast used for upload
     * depends on it being one.
     */
    protected GenericUploadPresenter<AuthDataReceiver> buildPresenter() {
        return new GenericUploadPresenter<>(this);
    }

    /**
     * controller回调
     */
    @Override
    public void showTeacherAuth(GetTeacherAuthBean teacherAuth) {
        // Replaces any bean from the arguments and reloads all four images; a null bean changes
        // nothing.
        this.teacherAuth = teacherAuth;
        if (this.teacherAuth != null) {
            showPaperImages();
        }
    }

    /**
     * 上传图片字段的回调
     */
    @Override
    public void onUploadSuccess(int index, String value) {
        // index is the field number passed to upload, so 9 to 12 map to the first to fourth image;
        // any other number is ignored.
        switch (index) {
            case 9: {
                Glide
                        .with(context.getApplicationContext())
                        .load(value)
                        .into(mIVOther1);
            }
            break;
            case 10: {
                Glide
                        .with(context.getApplicationContext())
                        .load(value)
                        .into(mIVOther2);
            }
            break;
            case 11: {
                Glide
                        .with(context.getApplicationContext())
                        .load(value)
                        .into(mIVOther3);
            }
            break;
            case 12: {
                Glide
                        .with(context.getApplicationContext())
                        .load(value)
                        .into(mIVOther4);
            }
            break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before calling super so the slot survives recreation; initView reads it back
        // under "current_index".
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }

}
