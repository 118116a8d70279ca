/*
 * Drives an order detail screen through a ProfileView. loadOrderDetail fetches the order and fills
 * the view in groups: the parent and student, the order fields, any appraisal, row visibility, and
 * an action button chosen from the order state. The chosen action is kept in actionType for the
 * view to read through getActionType. The view then calls either checkThenReload, which accepts
 * the order and reloads the detail, or submitAppraise. For appraisals, loadAppraiseLabels gets the
 * label list from CacheManager or the network, and filterLabelsByScore narrows it to the view's
 * current star value.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.CacheManager;
import com.zalrino.edu.teacher.activity.view.ProfileView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetAppriseLabelBean;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单相关操作的Presenter
 */
public class OrderDetailPresenter2 extends BasePresenter<ProfileView> {
    /**
     * Holds the last non-null detail received by loadOrderDetail. It is left unchanged when the
     * reply is null.
     */
    private GetOrderDetailBean orderDetail;
    /**
     * Set only inside the state switch of loadOrderDetail. It is 0 before the first load, and
     * states that do not set it keep the previous value.
     */
    private int actionType; // 0为抢单，1为开始授课，2为评价订单
    /**
     * The full label list from the cache or the network. filterLabelsByScore reads it and leaves
     * it unchanged.
     */
    private List<GetAppriseLabelBean> appraiseLabels;

    public OrderDetailPresenter2(ProfileView view) {
        super(view);
    }

    /**
     * 加载订单的详情
     */
    public void loadOrderDetail() {
        if (isViewDetached()) {
            return;
        }

        // Any open dialog is hidden before a new one is shown. checkThenReload calls this method
        // from its success callback while its own dialog may still be up.
        getView().onHideLoadDig();
        getView().onShowLoadDig(R.string.loading);

        RequestFactory.orderDetail().getOrderDetail(getView().getOrderId(), new JsonResponseCallback<GetOrderDetailBean>(this) {
            @Override
            public void onSuccess(GetOrderDetailBean result) {
                // A null detail returns silently, so the view keeps whatever values it showed
                // before.
                if (isViewDetached() || result == null) {
                    return;
                }

                orderDetail = result;

                // 第一组 用户信息
                {
                    if (result.getParent() != null) {
                        getView().setParentHeadPic(CommonUtils.emptyIfNull(result.getParent().getHeaderUri()));
                        // The parent line is the user name, a space, and the phone number as
                        // masked by CommonUtils.maskPhone.
                        getView().setParentName(CommonUtils.emptyIfNull(result.getParent().getUserName()) + " " + CommonUtils.maskPhone(result.getParent().getUserPhone()));
                    }
                    if (result.getStudent() != null) {
                        getView().setStuHeadPic(CommonUtils.emptyIfNull(result.getStudent().getStuPic()));
                        getView().setStuName(CommonUtils.emptyIfNull(result.getStudent().getStuName()));
                    }
                    getView().setPrice(CommonUtils.formatDecimal(result.getOrderPrice()));
                }
                // 第二组 订单信息
                {
                    getView().setGrade(CommonUtils.emptyIfNull(result.getGradName()));
                    getView().setCourse(CommonUtils.emptyIfNull(result.getCourseName()));
                    // The start time and completion time are combined into one range text.
                    getView().setTimeRange(CommonUtils.formatDateRange(result.getStartTime(), result.getCompleteTime()));
                    getView().setOrderId(CommonUtils.emptyIfNull(result.getOrderSid()));
                    getView().setNote(CommonUtils.emptyIfNull(result.getOrderText()));
                    getView().setOrderStateText(CommonUtils.getOrderStatusText(result.getOrderState()));
                }
                // 第三组 评价信息
                {
                    // The appraisal section is shown exactly when the order carries an appraisal,
                    // and its fields are filled only in that case.
                    getView().setAppraiseVisible(result.getApprise() != null);
                    if (result.getApprise() != null) {
                        getView().setStar(result.getApprise().getAppriseStart());
                        getView().setContent(CommonUtils.emptyIfNull(result.getApprise().getAppriseText()));
                        getView().setAppraiseLabels(result.getApprise().getAppriseLabel());
                    }
                }

                // 第4组 显示/隐藏
                {
                    // State 3 is the grab state in the switch below. The parent and student row
                    // and the order id row are hidden for it.
                    getView().setOrderHeadVisible(result.getOrderState() != 3);
                    getView().setOrderIdVisible(result.getOrderState() != 3);
                }

                // 第5组 根据订单状态设置操作按钮
                switch (result.getOrderState()) {
                    // States 2, 7 and 4 show the classroom action with actionType 1.
                    case 2:
                    case 7:
                    case 4:
                        actionType = 1;
                        getView().setActionText(CommonUtils.getStringById(R.string.classroom));
                        getView().setActionBackground(R.drawable.ripple_press_btn);
                        getView().setActionVisible(true);
                        break;

                    // State 3 shows the grab action with actionType 0, using a different button
                    // background.
                    case 3:
                        actionType = 0;
                        getView().setActionText(CommonUtils.getStringById(R.string.grab_order));
                        getView().setActionBackground(R.drawable.ripple_press2_btn);
                        getView().setActionVisible(true);
                        break;

                    // For states 8 to 11 the button is shown only when no appraisal exists yet. In
                    // that case the appraisal dialog is prepared, the labels are loaded and
                    // actionType becomes 2. If an appraisal exists, the button is hidden and
                    // actionType is not touched.
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        getView().setActionVisible(result.getApprise() == null);
                        if (result.getApprise() == null) {
                            actionType = 2;
                            getView().initAppraiseDialog();
                            loadAppraiseLabels();
                            getView().setActionText(CommonUtils.getStringById(R.string.assess_order));
                            getView().setActionBackground(R.drawable.ripple_press_btn);
                        }
                        break;

                    // Any other state hides the button and leaves actionType at its previous
                    // value.
                    default:
                        getView().setActionVisible(false);
                        break;
                }
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * 提交订单请求，成功后重新加载订单详情
     */
    public void checkThenReload() {
        if (isViewDetached()) {
            return;
        }

        getView().onShowLoadDig(R.string.loading);

        // After the order is accepted, a true result reloads the whole detail, so the view is
        // redrawn for the order's new state and action. A false result returns without reloading.
        RequestFactory.acceptOrder().acceptOrder(getView().getOrderId(), new JsonResponseCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                if (isViewDetached() || !result) {
                    return;
                }

                loadOrderDetail();
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * Lets the view decide which operation its action button triggers, using the codes of the
     * actionType field.
     */
    public int getActionType() {
        return this.actionType;
    }

    /**
     * 提交评价
     */
    public void submitAppraise() {
        if (isViewDetached()) {
            return;
        }
        // 文本不能为空
        if (CommonUtils.isEmpty(getView().getAppraiseText())) {
            getView().onToast(R.string.err_content_empty);
            return;
        }
        // 星级必须大于0
        if (getView().getAppraiseStar() <= 0) {
            getView().onToast(R.string.err_apprise_stu_star);
            return;
        }

        getView().onShowLoadDig(R.string.loading);
        // Sends the order id, the appraisal text, the star value and the labels selected in the
        // view.
        RequestFactory.appriseOrder().appriseOrder(getView().getOrderId(), getView().getAppraiseText(), getView().getAppraiseStar(), getView().getSelectedLabels(), new JsonResponseCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // An empty response string is not treated as success, and the view is not
                // told.
                if (isViewDetached() || CommonUtils.isEmpty(result)) {
                    return;
                }

                // On success only the view is notified. This presenter does not reload the order
                // detail itself.
                getView().appraiseOrderSuccess();
            }

            @Override
            public void onFinish() {
                if (!isViewDetached()) {
                    getView().onHideLoadDig();
                }
            }
        });
    }

    /**
     * 载入可用评价标签
     */
    public void loadAppraiseLabels() {
        if (isViewDetached()) {
            return;
        }

        // The cache is checked first, so the network is used only when the cache gives null or an
        // empty list.
        appraiseLabels = CacheManager.getInstance().getAppriseLabels();

        if (appraiseLabels != null && appraiseLabels.size() > 0) {
            // A non-empty cached list is filtered at once, with no request.
            filterLabelsByScore();
        } else {
            // 如果从缓存中没有获取到，就请求网络
            RequestFactory.appriseLabel().getAppriseLabel(-1, new JsonResponseCallback<List<GetAppriseLabelBean>>(this) {
                @Override
                public void onSuccess(List<GetAppriseLabelBean> result) {
                    // A null or empty network reply leaves appraiseLabels as the cache returned it
                    // and shows no labels.
                    if (isViewDetached() || result == null || result.size() <= 0) {
                        return;
                    }

                    appraiseLabels = result;
                    filterLabelsByScore();
                }
            });
        }
    }

    /**
     * 根据当前星级调整可用的评价标签
     */
    public void filterLabelsByScore() {
        // Does nothing until a label list has been loaded, so a call before loadAppraiseLabels
        // completes is a no-op.
        if (appraiseLabels == null || isViewDetached()) {
            return;
        }

        List<GetAppriseLabelBean> result = new ArrayList<GetAppriseLabelBean>();
        // The star value is read on each call, so calling again after the star changes rebuilds
        // the list for the new value.
        int score = getView().getAppraiseStar();
        for (GetAppriseLabelBean label : appraiseLabels) {
            // Keeps only labels whose score equals the star value exactly. For example, at 4 stars
            // only labels with score 4 remain, and a star value that matches no label gives an
            // empty list.
            if (label.getScore() == score) {
                result.add(label);
            }
        }

        getView().setSelectableLabels(result);
    }
}
