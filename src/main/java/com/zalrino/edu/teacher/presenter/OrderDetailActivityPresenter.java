/*
 * Loads one order by the id the view supplies and fills the detail screen with parent, student and
 * order fields. The reply is kept in mGetOrderDetailBean so that getPhone can later return the
 * parent's phone number. onAcceptOrder and onIgnoreOrder send the same view order id and tell the
 * view of success only when the server answers true. Each of these requests shows the loading
 * dialog first and hides it in onLast.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.inter.IOrderDetailActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IOrderDetailActivityPresenter;
import com.zalrino.edu.teacher.utils.MyUtils;

public class OrderDetailActivityPresenter extends BasePresenter<IOrderDetailActivity> implements IOrderDetailActivityPresenter {
    public OrderDetailActivityPresenter(IOrderDetailActivity view) {
        super(view);
    }

    /**
     * Null until a detail reply arrives; each later reply replaces it.
     */
    private GetOrderDetailBean mGetOrderDetailBean ;
    @Override
    public void onGetOrderDetail() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.getOrderDetail().GetOrderDetail(getView().getOrderId(), new HttpCallback<GetOrderDetailBean>(this) {
                @Override
                public void onComplete(GetOrderDetailBean result) {
                    if (!isDestroy() && result != null){
                        // Stored before the view is filled, so getPhone works as soon as this
                        // reply is handled.
                        mGetOrderDetailBean = result ;
                        // The parent and student blocks are skipped when null, so those view
                        // fields are not set.
                        if (result.getParent() != null){
                            getView().setParentHeadPic(MyUtils.checkString(result.getParent().getHeaderUri()));
                            getView().setParentName(MyUtils.checkString(result.getParent().getUserName()));
                            // Only the displayed phone goes through mobileNumberFormat; getPhone
                            // returns the unformatted value.
                            getView().setParentPhone(MyUtils.mobileNumberFormat(result.getParent().getUserPhone()));
                        }
                        if (result.getStudent() != null){
                            getView().setStuHeadPic(MyUtils.checkString(result.getStudent().getStuPic()));
                            getView().setStuName(MyUtils.checkString(result.getStudent().getStuName()));
                            getView().setStuAddress(MyUtils.checkString(result.getStudent().getStuAreaName()));
                        }
                        getView().setGrade(MyUtils.checkString(result.getGradName()));
                        getView().setCourse(MyUtils.checkString(result.getCourseName()));
                        getView().setStartTime(MyUtils.checkString(result.getStartTime()));
                        // The end time shown comes from getCompleteTime.
                        getView().setEndTime(MyUtils.checkString(result.getCompleteTime()));
                        getView().setOrderId(MyUtils.checkString(result.getOrderSid()));
                        getView().setNote(MyUtils.checkString(result.getOrderText()));
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onAcceptOrder() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.acceptOrder().AcceptOrder(getView().getOrderId(), new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    // A false reply does nothing here, and onLast still hides the dialog.
                    if (!isDestroy() && result){
                        getView().acceptOrderSuccess();
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onIgnoreOrder() {
        if (!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            HttpFactory.ignoreOrder().IgnoreOrder(getView().getOrderId(), new HttpCallback<Boolean>(this) {
                @Override
                public void onComplete(Boolean result) {
                    // Mirrors onAcceptOrder: only a true reply calls ignoreOrderSuccess.
                    if (!isDestroy() && result){
                        getView().ignoreOrderSuccess();
                    }
                }

                @Override
                public void onLast() {
                    if (!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    /**
     * 获取电话号码
     * @return
     */
    public String getPhone(){
        // Returns an empty string until a detail with a parent has been loaded.
        return mGetOrderDetailBean != null && mGetOrderDetailBean.getParent() != null ? mGetOrderDetailBean.getParent().getUserPhone() : "";
    }
}
