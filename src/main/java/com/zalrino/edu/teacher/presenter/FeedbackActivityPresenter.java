/*
 * Validates and sends the user's feedback text, showing the loading dialog during the request and
 * telling the view when the server accepts it.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IFeedbackActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IFeedbackActivityPresenter;

public class FeedbackActivityPresenter extends BasePresenter<IFeedbackActivity> implements IFeedbackActivityPresenter {

    public FeedbackActivityPresenter(IFeedbackActivity view) {
        super(view);
    }


    @Override
    public void onFeedback() {

        if (isDestroy()) return;

        // Content shorter than 10 characters only shows the hint: 9 characters are rejected and 10
        // are sent. The content is read again from the view for the request itself.
        if (getView().getFeedbackContent().length() < 10) {
            getView().onShowSnackbar(R.string.feedback_hint);
        } else {
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.userFeedback().UserFeedback(getView().getFeedbackContent(), new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean value) {
                    // A false result is ignored, and onErr is not overridden here, so this
                    // presenter shows nothing on failure.
                    if (!value || isDestroy()) return;

                    getView().feedbackSuccess();
                }

                @Override
                public void onLast() {
                    if (isDestroy()) return;

                    getView().onHideLoadDig();
                }
            });
        }
    }
}
