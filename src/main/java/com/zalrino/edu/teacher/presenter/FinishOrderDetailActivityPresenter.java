/*
 * Loads one order's details into a finished-order screen and sends the teacher's rating of that
 * order. onGetOrderDetail fetches the order by the view's order id and copies parent, student,
 * grade, course, price, a payment label and any existing rating into the view, then enables or
 * locks the rating controls. onAppriseOrder reads the text and star count back from the view,
 * checks them and posts them, and a non-empty reply locks the same three controls. Each request
 * shows a loading dialog first and hides it in onLast, and every step leaves the view alone once
 * isDestroy is true.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IFinishOrderDetailActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IFinishOrderDetailActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class FinishOrderDetailActivityPresenter extends BasePresenter<IFinishOrderDetailActivity> implements IFinishOrderDetailActivityPresenter {
    public FinishOrderDetailActivityPresenter(IFinishOrderDetailActivity view) {
        super(view);
    }

    @Override
    public void onGetOrderDetail() {
        // Guarded so that no dialog or request starts once the presenter reports it is destroyed.
        if (!isDestroy()) {
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.getOrderDetail().GetOrderDetail(getView().getOrderId(), new HttpCallback<GetOrderDetailBean>(this) {
                @Override
                public void onComplete(GetOrderDetailBean result) {
                    // The guard is repeated inside the callback so a reply handled after teardown
                    // does not touch the view.
                    if (!isDestroy()) {
                        if (result != null) {
                            // Parent and student blocks are optional: when either is null its
                            // fields keep whatever they showed before, while grade, course and
                            // price below are still set.
                            if (result.getParent() != null) {
                                getView().setParentHeadPic(MyUtils.checkString(result.getParent().getHeaderUri()));
                                getView().setParentName(MyUtils.checkString(result.getParent().getUserName()));
                                getView().setParentPhone(MyUtils.mobileNumberFormat(result.getParent().getUserPhone()));
                            }
                            if (result.getStudent() != null) {
                                getView().setStuHeadPic(MyUtils.checkString(result.getStudent().getStuPic()));
                                getView().setStuName(MyUtils.checkString(result.getStudent().getStuName()));
                            }
                            getView().setStuGrade(MyUtils.checkString(result.getGradName()));
                            getView().setStuCourse(MyUtils.checkString(result.getCourseName()));

                            getView().setPrice(MyUtils.doubleToString(result.getOrderPrice()));

                            // Order state picks the payment label: 9 and 11 give the pay string,
                            // 10 gives not_pay, 12 gives order_stop, and any other value, 8
                            // included, falls to not_finish.
                            switch (result.getOrderState()) {
                                case 9:
                                case 11:
                                    getView().setIsPay(MyUtils.getStr(R.string.pay));  //已付
                                    break;
                                case 10:
                                    getView().setIsPay(MyUtils.getStr(R.string.not_pay));  //未付款
                                    break;
                                case 12:
                                    getView().setIsPay(MyUtils.getStr(R.string.order_stop));  //已终止
                                    break;
                                default:
                                    getView().setIsPay(MyUtils.getStr(R.string.not_finish));  //未完成
                                    break;
                            }
                            // Rating is open only when the order has no rating yet and its state
                            // is 8 to 11. For example, state 12, or state 9 with a rating present,
                            // gives false and all three controls are locked.
                            boolean enabled = (result.getApprise() == null && (result.getOrderState() == 8 || result.getOrderState() == 9 || result.getOrderState() == 10 || result.getOrderState() == 11));
                            getView().setContentEnabled(enabled);
                            getView().setStarEnabled(enabled);
                            getView().setBtnEnabled(enabled);
                            // An existing rating is shown read-only: its stars and text fill the
                            // controls that were just disabled.
                            if (result.getApprise() != null) {
                                getView().setStar(result.getApprise().getStar());
                                getView().setContent(MyUtils.checkString(result.getApprise().getText()));
                            }
                        }
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()) {
                        // Closes the dialog opened before the request.
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onAppriseOrder() {
        if (!isDestroy()) {
            // Empty text is reported before a missing star, so only the first problem shows; a
            // star count of zero or below is rejected.
            if (MyUtils.isEmpty(getView().getDecs())) {
                getView().onShowSnackbar(R.string.err_content_empty);
            } else if (getView().getStar() <= 0) {
                getView().onShowSnackbar(R.string.err_apprise_stu_star);
            } else {
                getView().onShowLoadDig(R.string.loading);
                // Text and star are read from the view again here, so the values sent are the ones
                // present when the user submits.
                HttpFactory.appriseOrder() .AppriseOrder(getView().getOrderId(), getView().getDecs(), getView().getStar(), new HttpCallback<String>(this) {
                    @Override
                    public void onComplete(String result) {
                        if (!isDestroy()) {
                            // Any non-empty reply counts as success and locks text, stars and
                            // button, so the order can't be rated again from this screen; an empty
                            // or null reply leaves them editable.
                            if (!MyUtils.isEmpty(result)) {
                                getView().setContentEnabled(false);
                                getView().setStarEnabled(false);
                                getView().setBtnEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onLast() {
                        if (!isDestroy()) {
                            getView().onHideLoadDig();
                        }
                    }
                });
            }
        }
    }
}
