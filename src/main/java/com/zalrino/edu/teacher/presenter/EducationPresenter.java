/*
 * Loads the education entries into an EducationListView and inherits the upload step from
 * GenericUploadPresenter, so the same view can both list entries and upload one. A loading dialog
 * is shown before the request and hidden in onFinish.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.beans.result.GetEducationBean;
import com.zalrino.edu.teacher.fragment.views.EducationListView;

import java.util.List;

/**
 * 教育信息逻辑
 */

public class EducationPresenter extends GenericUploadPresenter<EducationListView> {

    public EducationPresenter(EducationListView view) {
        super(view);
    }

    /**
     * 加载教育信息列表
     */
    public void loadEducation() {
        // With no view attached, neither the dialog nor the request is started.
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        RequestFactory.education().getEducation(new JsonResponseCallback<List<GetEducationBean>>(this) {
            @Override
            public void onSuccess(List<GetEducationBean> jsonResult) {
                // A null or empty list leaves the view as it was, so a list shown earlier is not
                // cleared.
                if (isViewDetached() || jsonResult == null || jsonResult.size() <= 0) {
                    return;
                }

                getView().showEducationList(jsonResult);
            }

            @Override
            public void onFinish() {
                if (isViewDetached()) {
                    return;
                }

                getView().onHideLoadDig();
            }
        });
    }
}
