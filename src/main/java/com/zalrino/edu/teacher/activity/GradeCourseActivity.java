/*
 * Lets a teacher pick courses from a grade-grouped grid and hands the chosen list back to the
 * caller as an activity result. courseGrades is the single selection list that every part shares.
 * The presenter seeds it from the teacher data passed in, the adapter gets it to render the
 * selection, and taps toggle entries in it. getGrades exposes it to the presenter for saving, and
 * updateGradeCourseSuccess returns it. CourseGradePresenter feeds the loaded grades into
 * showGrades and calls updateGradeCourseSuccess once saving succeeds.
 */
package com.zalrino.edu.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.CourseGradesView;
import com.zalrino.edu.teacher.adapter.GradeCourseAdapter;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.result.GetCourseGradesBean;
import com.zalrino.edu.teacher.beans.result.GetTeacherAuthBean;
import com.zalrino.edu.teacher.presenter.CourseGradePresenter;
import com.zalrino.edu.teacher.widgets.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 年级和课程
 * </pre>
 */
public class GradeCourseActivity extends BaseActivity implements CourseGradesView {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private GradeCourseAdapter adapter;

    /**
     * Created as an ArrayList and never reassigned in this class, which the cast in
     * updateGradeCourseSuccess depends on.
     */
    private List<GetCourseGradesBean> courseGrades = new ArrayList<>();

    private GetTeacherAuthBean teacherAuth;
    /**
     * Registered as a RecyclerView item-touch listener. It ignores taps on grade headers and flips
     * a course cell's selection.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            List data = adapter.getData();
            GradeCourseAdapter.GradeSection section = (GradeCourseAdapter.GradeSection) data.get(position);
            if (section.isHeader) {
                return;
            }
            // Membership is checked by sid before toggling, so toggleCourse gets the state from
            // before the tap. For example, a course not yet in the list gives hasCourse false, so
            // the cell is drawn selected and toggleCourse receives false.
            boolean hasCourse = ((CourseGradePresenter) mPresenter).hasSid(courseGrades, section.t.getSid());
            view.setSelected(!hasCourse);
            ((CourseGradePresenter) mPresenter).toggleCourse(hasCourse, courseGrades, section.t);
        }
    };

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    protected CourseGradePresenter createPresenter() {
        return new CourseGradePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grade_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The teacher data from the caller's "data" extra seeds the selection before the adapter
        // is built, so already chosen courses show on first render.
        teacherAuth = getIntent().getParcelableExtra("data");
        ((CourseGradePresenter) mPresenter).copyAuthCourses(courseGrades, teacherAuth);

        mTitleBar.setTitleRes(R.string.coaching_grade)
                .setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The adapter starts with no items; the sections arrive later through showGrades after
        // loadCourseGrades.
        adapter = new GradeCourseAdapter(null, courseGrades);
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        mRecyclerView.setAdapter(adapter);

        ((CourseGradePresenter) mPresenter).loadCourseGrades();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.title_left:
                    finish();
                    break;
                // The result is sent from updateGradeCourseSuccess, not here.
                case R.id.btn_finish:
                    ((CourseGradePresenter) mPresenter).saveCourses();
                    break;
            }
        }
    }

    @Override
    public void showGrades(List<List<GetCourseGradesBean>> grades) {
        adapter.setSections(grades);
    }

    @Override
    public List<GetCourseGradesBean> getGrades() {
        return courseGrades;
    }

    @Override
    public void updateGradeCourseSuccess() {
        Intent intent = new Intent();
        // Returns the same list the user edited, under "data"; its elements must be Parcelable for
        // the intent to carry them.
        intent.putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) courseGrades);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
