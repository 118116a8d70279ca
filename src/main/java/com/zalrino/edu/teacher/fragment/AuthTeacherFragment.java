/*
 * Shows and edits a teacher's coaching grades and two certificate images, starting from a
 * GetTeacherAuthBean passed in the arguments under "data" or pushed later through showTeacherAuth.
 * A grade edit goes to GradeCourseActivity and comes back as a list that is shown at once. An
 * image edit runs the picker, then ImageTailorActivity, then an upload through
 * GenericUploadPresenter, and the image view changes only when onUploadSuccess reports back.
 * currentIndex carries the upload type across that chain of activity results, so it is saved and
 * restored with the instance state.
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
import com.zalrino.edu.teacher.activity.GradeCourseActivity;
import com.zalrino.edu.teacher.activity.ImageTailorActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean.GradCoursesBean;
import com.zalrino.edu.teacher.fragment.views.AuthDataReceiver;
import com.zalrino.edu.teacher.presenter.GenericUploadPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;
import java.util.List;

public class AuthTeacherFragment extends BaseFragment implements AuthDataReceiver {

    @BindView(R.id.tv_coaching_grade)
    TextView mTVCoachingGrade;
    @BindView(R.id.iv_certificatePic)
    ImageView mIVCertificatePic;
    @BindView(R.id.iv_titlePic)
    ImageView mIVTitlePic;

    /**
     * Current auth data. It stays null when the arguments carry none; the views then keep their
     * layout defaults, and grade results are shown but not stored.
     */
    private GetTeacherAuthBean teacherAuth;
    /**
     * Upload type for the next cropped image: 8 for the certificate view, 14 for the title view,
     * and 0 until a picture click sets it.
     */
    private int currentIndex;

    @Override
    protected BasePresenter createPresenter() {
        // onActivityResult casts the presenter back to GenericUploadPresenter, so any override of
        // newPresenter must keep returning that type.
        return newPresenter();
    }

    protected GenericUploadPresenter<AuthDataReceiver> newPresenter() {
        return new GenericUploadPresenter<>(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_teacher;
    }

    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // The argument bean is bound first. A restored currentIndex keeps an image picked before
        // recreation uploading under the type the user chose.
        teacherAuth = getArguments().getParcelable("data");
        if (teacherAuth != null) {
            bindData();
        }

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("current_index");
        }
    }

    private void bindData() {
        mTVCoachingGrade.setText(formatGradCourses(teacherAuth.getGradCourses()));
        // The application context ties these loads to the app rather than to this fragment; null
        // URIs pass through CommonUtils.emptyIfNull first.
        Glide.with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getTeachDegree()))
                .into(mIVCertificatePic);
        Glide.with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getTeachTitleUri()))
                .into(mIVTitlePic);
    }

    @Override
    @OnClick
    public void onClick(View view) {
        // Clicks are dropped when ClickThrottle.isClickAllowed returns false, on top of the
        // debouncing listeners that deliver them.
        if (ClickThrottle.isClickAllowed()) {
            Intent intent;
            switch (view.getId()) {
                case R.id.coachingGradeLayout:
                    intent = new Intent(context, GradeCourseActivity.class);
                    // The whole bean goes to the grade screen, which returns its selection under
                    // the same "data" key with request code 102.
                    intent.putExtra("data", teacherAuth);
                    startActivityForResult(intent, 102);
                    break;
                case R.id.iv_certificatePic:
                case R.id.certificatePicLayout:
                    // Must be set before the picker starts: result 103 uploads under this type,
                    // and onUploadSuccess receives the same number back.
                    currentIndex = 8;
                    // The picker is started on the host activity rather than the fragment; the
                    // chooser case in onActivityResult handles its result code.
                    CropImage.startPickImageActivity((Activity) context);
                    break;
                case R.id.iv_titlePic:
                case R.id.titlePicLayout:
                    currentIndex = 14;
                    CropImage.startPickImageActivity((Activity) context);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so views and currentIndex stay unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String capturePath;
            Intent intent;
            Uri resultUri;
            switch (requestCode) {
                case 102:
                    if (data != null) {
                        List<GetCourseGradesBean> courseList = data.getParcelableArrayListExtra("data");
                        if (courseList != null) {
                            // Each returned GetCourseGradesBean is copied field by field (grade
                            // name, course name, sid) into the bean type stored on teacherAuth, so
                            // two selections give two GradCoursesBean in the same order.
                            List<GradCoursesBean> coursesList = new ArrayList<>();
                            GradCoursesBean bean;
                            for (GetCourseGradesBean grd : courseList) {
                                bean = new GradCoursesBean();
                                bean.setGradName(grd.getGradName());
                                bean.setCourseName(grd.getCourseName());
                                bean.setSid(grd.getSid());
                                coursesList.add(bean);
                            }
                            // The new text shows at once with no upload; the selection is kept
                            // only in teacherAuth.
                            mTVCoachingGrade.setText(formatGradCourses(coursesList));
                            if (teacherAuth != null) {
                                teacherAuth.setGradCourses(coursesList);
                            }
                        }
                    }
                    break;
                case CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE:
                    // A null result intent means the camera was used, so the image is read from
                    // CropImage's capture output URI instead.
                    resultUri = data != null ? CropImage.getPickImageResultUri(context, data) : CropImage.getCaptureImageOutputUri(context);
                    intent = new Intent(context, ImageTailorActivity.class);
                    // The cropped result comes back under 103, with the file path in the "url"
                    // extra.
                    intent.putExtra("type", 1);
                    intent.putExtra("uri", resultUri);
                    startActivityForResult(intent, 103);
                    break;
                case 103:
                    if (data != null) {
                        // The path uploads under whatever currentIndex holds: a certificate pick
                        // sends (8, path) and a title pick sends (14, path).
                        capturePath = data.getStringExtra("url");
                        ((GenericUploadPresenter) presenter).upload(currentIndex, capturePath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showTeacherAuth(GetTeacherAuthBean data) {
        // Replaces the bean; a null leaves the current views as they are.
        this.teacherAuth = data;
        if (teacherAuth != null) {
            bindData();
        }
    }

    @Override
    public void onUploadSuccess(int type, String info) {
        // info is loaded as the new image source; types other than 8 and 14 are ignored.
        switch (type) {
            case 8:
                Glide.with(context.getApplicationContext())
                        .load(info)
                        .into(mIVCertificatePic);
                break;
            case 14:
                Glide.with(context.getApplicationContext())
                        .load(info)
                        .into(mIVTitlePic);
                break;
            default:
                break;
        }
    }

    /**
     * Joins each grade name and course name with no separator between them and a comma between
     * entries, with nulls counting as empty. For example, [Grade1/Math, Grade2/null] gives
     * "Grade1Math,Grade2", and a null or empty list gives an empty string.
     */
    private String formatGradCourses(List<GradCoursesBean> beans) {
        String result = "";
        if (beans != null && beans.size() > 0) {
            StringBuffer sb = new StringBuffer();
            GradCoursesBean bean;
            for (int i = 0; i < beans.size(); i++) {
                bean = beans.get(i);
                sb.append(CommonUtils.emptyIfNull(bean.getGradName()))
                        .append(CommonUtils.emptyIfNull(bean.getCourseName()));
                if (i != beans.size() - 1) {
                    sb.append(",");
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored so a recreated fragment still knows which image view a pending crop result
        // belongs to.
        outState.putInt("current_index", currentIndex);
        super.onSaveInstanceState(outState);
    }
}
