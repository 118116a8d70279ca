/*
 * Lets a teacher edit basic authentication details and shows them. Values first come from the
 * "data" argument or a later showTeacherAuth call. Each edit, whether from the education picker,
 * the text input screen, the year-month picker or the pick-then-crop image flow, is sent to the
 * presenter with a field number. Only the onUploadSuccess callback changes the labels or image, so
 * the screen shows what was uploaded. The education picker exists only after the presenter
 * delivers the list to showEducationList, which initView requests.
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

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.ImageTailorActivity;
import com.zalrino.edu.teacher.activity.InputTextActivity;
import com.zalrino.edu.teacher.base.BaseFragment;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.EditTextPropertyBean;
import com.zalrino.edu.teacher.beans.result.GetEducationBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.fragment.views.EducationListView;
import com.zalrino.edu.teacher.presenter.EducationPresenter;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.utils.DateUtils;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Basic authentication page. Edits go to EducationPresenter.upload(field, value), and onUploadSuccess
 * handles the same field numbers: 4 education, 5 school, 6 work start time, 13 certificate image.
 */
public class AuthBasicFragment extends BaseFragment implements EducationListView {

    //教师资格证
    @BindView(R.id.tv_education)
    TextView mTVEducation;
    //毕业学校
    @BindView(R.id.tv_whereSchool)
    TextView mTVWhereSchool;
    //开始工作时间
    @BindView(R.id.tv_workTime)
    TextView mTVWorkTime;
    //教师资格证图片
    @BindView(R.id.iv_pic)
    ImageView mIVPic;
    //教师授权
    private GetTeacherAuthBean teacherAuth;
    /**
     * Built once in initView; its selection is uploaded as field 6.
     */
    private TimePickerView workTimePicker;
    /**
     * Stays null until showEducationList runs, so clicks on the education row before the list
     * arrives do nothing.
     */
    private OptionsPickerView educationPicker;
    /**
     * Shared by the picker callback, which maps a chosen row index to an id, and onUploadSuccess,
     * which maps the id back to a display name.
     */
    private List<GetEducationBean> educationList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_basic;
    }

    /**
     * Order: fill labels from the arguments, build the time picker, then ask the presenter for the
     * education list, whose answer comes back through showEducationList.
     */
    @Override
    protected void initView(LayoutInflater inflater, Bundle savedInstanceState) {
        //请求传递的bundle
        teacherAuth = getArguments().getParcelable("data");
        if (teacherAuth != null) {
            showAuthInfo();
        }
        initTimePicker();
        ((EducationPresenter) presenter).loadEducation();
    }

    /**
     * 显示界面信息
     */
    private void showAuthInfo() {
        // emptyIfNull keeps setText and Glide from getting a null value when the bean lacks a
        // field.
        mTVEducation.setText(CommonUtils.emptyIfNull(teacherAuth.getTeachEligi()));
        mTVWhereSchool.setText(CommonUtils.emptyIfNull(teacherAuth.getTeachShcool()));
        mTVWorkTime.setText(CommonUtils.emptyIfNull(teacherAuth.getTeachStWkTi()));
        //教师资格证
        Glide
                .with(context.getApplicationContext())
                .load(CommonUtils.emptyIfNull(teacherAuth.getTeachEligiUri()))
                .into(mIVPic);
    }

    /**
     * Both the throttle check here and the debouncing listener from the view binding guard against
     * double taps before the switch picks an action by view id.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.educationLayout:
                //学历
                if (educationPicker != null) {
                    educationPicker.show();
                }
                break;
            case R.id.whereSchoolLayout: {
                //毕业于
                Intent intent = new Intent(context, InputTextActivity.class);
                // The current school label text is handed to the input screen; its reply comes
                // back as request code 100.
                EditTextPropertyBean property = new EditTextPropertyBean("", CommonUtils.getStringById(R.string.input_where_school), mTVWhereSchool.getText().toString(), 1);
                intent.putExtra("data", property);
                startActivityForResult(intent, 100);
            }

            break;
            case R.id.workTimeLayout:
                //开始工作时间
                if (workTimePicker != null) {
                    workTimePicker.show();
                }
                break;
            // The row and the image itself lead to the same chooser.
            case R.id.picLayout:
            case R.id.iv_pic:
                //图片
                CropImage.startPickImageActivity((Activity) context);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing is uploaded and no label changes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result of the school input screen: the typed text is uploaded as field 5, and
                // mTVWhereSchool changes only after onUploadSuccess(5).
                case 100:
                    //毕业于
                    if (data != null) {
                        String where = data.getStringExtra("data");
                        //上传字段跟值
                        ((EducationPresenter) presenter).upload(5, where);
                    }
                    break;
                // First step of the image flow: chooser, then cropping with request 101, then
                // upload as field 13.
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
                    // request 101 with a "url" extra.
                    startActivityForResult(intent, 101);
                }
                break;
                // The cropped image's url is uploaded as field 13; the ImageView is reloaded in
                // onUploadSuccess(13).
                case 101:
                    //裁剪返回
                    if (data != null) {
                        String url = data.getStringExtra("url");
                        ((EducationPresenter) presenter).upload(13, url);
                    }
                    break;
            }

        }
    }

    /**
     * controller回调
     */
    @Override
    public void showTeacherAuth(GetTeacherAuthBean teacherAuth) {
        // Replaces any bean from the arguments; a null bean leaves the current screen as it is.
        this.teacherAuth = teacherAuth;
        if (this.teacherAuth != null) {
            showAuthInfo();
        }
    }

    /**
     * 上传字段的回调
     */
    @Override
    public void onUploadSuccess(int index, String value) {
        // value holds what was uploaded: an education id for 4, the school text for 5, the
        // formatted date for 6 and the image url for 13.
        switch (index) {
            case 4:
                //教师资格证
                for (GetEducationBean bean : this.educationList) {
                    // Finds the display name for the uploaded id, for example value "3" shows the
                    // name of the bean whose id is "3"; if no id matches, the label keeps its old
                    // text.
                    if (bean.getId().equals(value)) {
                        mTVEducation.setText(bean.getName());
                        return;
                    }
                }
                break;
            case 5:
                //毕业于
                mTVWhereSchool.setText(value);
                break;
            case 6:
                //开始工作时间
                mTVWorkTime.setText(value);
                break;
            case 13: {
                //教师资格证图片
                Glide
                        .with(context.getApplicationContext())
                        .load(value)
                        .into(mIVPic);
            }
        }
    }

    /**
     * 显示学历列表
     */
    @Override
    public void showEducationList(final List<GetEducationBean> list) {
        // Kept so the select callback and onUploadSuccess work on the same list that fills the
        // picker.
        this.educationList = list;
        // options1 is the selected row, so row 0 uploads the id of educationList.get(0) as field
        // 4; options2 and options3 are not used by this single-column picker.
        educationPicker = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ((EducationPresenter) presenter).upload(4, educationList.get(options1).getId());
            }
        }).setSubmitColor(CommonUtils.getColor2(R.color.cl_info))
                .setCancelColor(CommonUtils.getColor2(R.color.cl_info))
                .setTitleBgColor(CommonUtils.getColor2(R.color.cl_white))
                .build();
        // setPicker shows each bean as a row in list order, matching the indexes used in the
        // callback.
        educationPicker.setPicker(this.educationList);
    }


    /**
     * Builds the year-month picker for the work start time; it is only shown when workTimeLayout
     * is clicked.
     */
    private void initTimePicker() {
        //start date
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date());
        //过去的第50年
        startDate.add(Calendar.YEAR, -50);

        workTimePicker = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                ((EducationPresenter) presenter).upload(6, DateUtils.formatDate(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setTitleBgColor(CommonUtils.getColor2(R.color.cl_white))
                .setCancelColor(CommonUtils.getColor2(R.color.cl_info))
                .setSubmitColor(CommonUtils.getColor2(R.color.cl_info))
                .setTitleColor(CommonUtils.getColor2(R.color.cl_title))
                .setDividerColor(CommonUtils.getColor2(R.color.cl_info))
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(startDate)
                .build();

    }


    @Override
    protected BasePresenter createPresenter() {
        // The base class receives the EducationPresenter from buildPresenter, which the casts in
        // this class depend on.
        return buildPresenter();
    }

    /**
     * Protected, so a subclass may return another EducationPresenter; it must be one, or the casts
     * to EducationPresenter fail.
     */
    protected EducationPresenter buildPresenter() {
        return new EducationPresenter(this);
    }
}
