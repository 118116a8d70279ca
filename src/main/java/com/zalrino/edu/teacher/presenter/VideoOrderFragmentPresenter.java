/*
 * Shows the details of one video-explanation order and, once settingView has a bean, a live timer
 * redrawn each second. settingView fills the text fields, sets the action button by order state
 * and starts the loop: setTimeView posts a message to mHandler one second later, and handleMessage
 * calls setTimeView again for as long as the presenter is not destroyed. onGetOrderDetail fetches
 * the same fields by the view's order id, but it neither stores the bean nor starts the timer.
 * onCompleteOrder asks the server to complete that order.
 */
package com.zalrino.edu.teacher.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.fragment.inter.IVideoOrderFragment;
import com.zalrino.edu.teacher.http.HttpCallback;
import com.zalrino.edu.teacher.http.HttpFactory;
import com.zalrino.edu.teacher.presenter.inter.IVideoOrderFragmentPresenter;
import com.zalrino.edu.teacher.utils.DateUtils;
import com.zalrino.edu.teacher.utils.MyUtils;

import java.util.Date;

/**
 *	视频讲解服务订单的逻辑实现层
 */
public class VideoOrderFragmentPresenter extends BasePresenter<IVideoOrderFragment> implements IVideoOrderFragmentPresenter {

    /**
     * Drives the one-second timer: each message redraws the time and, through setTimeView, queues
     * the next one, so the loop stops only once isDestroy turns true.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isDestroy()) {
                setTimeView();
            }
        }
    };
    /**
     * Bean last passed to settingView. setTimeView reads its state, start time and price, so
     * settingView must run before any tick.
     */
    private GetOrderDetailBean mGetOrderDetailBean;


    public VideoOrderFragmentPresenter(IVideoOrderFragment view){
        super(view);
    }

    @Override
    public void onCompleteOrder() {
        if(!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            // The loading dialog opened above is hidden in onLast. A false result neither reports
            // success nor shows an error.
            HttpFactory.completeOrder().CompleteOrder(getView().getOrderId(), new HttpCallback<Boolean>(this){

                @Override
                public void onComplete(Boolean result) {
                    if(!isDestroy()){
                        if (result) {
                            getView().completeOrderSuccess();
                        }
                    }
                }

                @Override
                public void onErr(int errCode, String errMessage) {
                    if (!isDestroy()) {
                        getView().onShowSnackbar(errMessage);
                    }
                }

                @Override
                public void onLast() {
                    if(!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    @Override
    public void onGetOrderDetail() {
        if(!isDestroy()){
            getView().onShowLoadDig(R.string.loading);
            // Fills the same six fields as settingView. A null bean leaves the view unchanged, and
            // onLast still hides the dialog.
            HttpFactory.getOrderDetail().GetOrderDetail(getView().getOrderId(), new HttpCallback<GetOrderDetailBean>(this) {

                @Override
                public void onComplete(GetOrderDetailBean getOrderDetailBean) {
                    if(!isDestroy()){
                        if (getOrderDetailBean != null) {
                            getView().setGrade(MyUtils.checkString(getOrderDetailBean.getGradName()));
                            getView().setCourse(MyUtils.checkString(getOrderDetailBean.getCourseName()));
                            getView().setStartTime(MyUtils.checkString(getOrderDetailBean.getStartTime()));
                            getView().setEndTime(MyUtils.checkString(getOrderDetailBean.getCompleteTime()));
                            getView().setOrderId(MyUtils.checkString(getOrderDetailBean.getOrderSid()));
                            getView().setNote(MyUtils.checkString(getOrderDetailBean.getOrderText()));
                        }
                    }
                }

                @Override
                public void onLast() {
                    if(!isDestroy()){
                        getView().onHideLoadDig();
                    }
                }
            });
        }
    }

    public void settingView(GetOrderDetailBean getOrderDetailBean) {
        if(!isDestroy()){
            mGetOrderDetailBean = getOrderDetailBean;
            getView().setGrade(MyUtils.checkString(getOrderDetailBean.getGradName()));
            getView().setCourse(MyUtils.checkString(getOrderDetailBean.getCourseName()));
            getView().setStartTime(MyUtils.checkString(getOrderDetailBean.getStartTime()));
            getView().setEndTime(MyUtils.checkString(getOrderDetailBean.getCompleteTime()));
            getView().setOrderId(MyUtils.checkString(getOrderDetailBean.getOrderSid()));
            getView().setNote(MyUtils.checkString(getOrderDetailBean.getOrderText()));

            // Only states 2, 4 and 7 change the button: 2 enables start_lecture, 4 shows it
            // disabled, and 7 enables class_is_over. Any other state keeps the button as it was.
            switch (getOrderDetailBean.getOrderState()){
                case 2:
                    getView().setBtnEnabled(true);
                    getView().setBtnText(MyUtils.getStr(R.string.start_lecture));
                    break;
                case 4:
                    getView().setBtnEnabled(false);
                    getView().setBtnText(MyUtils.getStr(R.string.start_lecture));
                    break;
                case 7:
                    getView().setBtnEnabled(true);
                    getView().setBtnText(MyUtils.getStr(R.string.class_is_over));
                    break;
            }
            // Draws the time at once and starts the per-second loop through mHandler.
            setTimeView();
        }
    }

    private void setTimeView() {
        // States 2 and 4 hide the price and count down to the start time. State 7 counts up from
        // the start time and shows the price. Other states draw nothing but still schedule the
        // next tick.
        switch (mGetOrderDetailBean.getOrderState()) {
            case 2:
            case 4:
                getView().setPriceVisibility(false);
                getView().setTimeText(MyUtils.getStr(R.string.distance_lecture_time));
                Date startDate = DateUtils.getDate(MyUtils.checkString(mGetOrderDetailBean.getStartTime()));
                String time = DateUtils.convertTimeDiff(startDate.getTime() - System.currentTimeMillis());
                getView().setTime(time);
                break;
            case 7:
                Date startDate2 = DateUtils.getDate(MyUtils.checkString(mGetOrderDetailBean.getStartTime()));
                long diff = System.currentTimeMillis() - startDate2.getTime();
                // The price is cast to int before it is multiplied by the whole elapsed minutes.
                // For example, price 2.7 and diff 150000 ms give 2 × 2 = "4".
                getView().setPrice("" + (int) mGetOrderDetailBean.getOrderPrice() * (diff / 1000L / 60L));
                getView().setTimeText(MyUtils.getStr(R.string.lecture_time));
                getView().setTime(DateUtils.convertTimeDiff(diff));
                getView().setPriceVisibility(true);
                break;
        }
        // Queued whatever the state, which keeps the one-second loop going until the presenter is
        // destroyed.
        mHandler.sendEmptyMessageDelayed(0,1000);
    }
}
