/*
 * Sends the text the view returns from getAccount as user feedback, refuses entries shorter than
 * ten characters with a snackbar, and clears the input once the server reports success.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.SimpleView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;

/**
 * @Des: 意见反馈
 */
public class FeedbackPresenter extends BasePresenter<SimpleView> {

    public FeedbackPresenter(SimpleView view) {
        super(view);
    }

    public void submitFeedback(){
        if(!isViewDetached()){
            // Ten characters is the minimum: a nine-character entry is refused before any dialog
            // or request.
            if(getView().getAccount().length()<10){
                getView().onShowSnackbar(R.string.feedback_hint);
                return;
            }
            getView().onShowLoadDig(R.string.loading);
            RequestFactory.userFeedback().userFeedback(getView().getAccount(), new JsonResponseCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean data) {
                    // The input is cleared only on true, so after a false reply the user still has
                    // the text.
                    if(data){
                        if(!isViewDetached()){
                            getView().clearInput();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if(!isViewDetached()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }
}
