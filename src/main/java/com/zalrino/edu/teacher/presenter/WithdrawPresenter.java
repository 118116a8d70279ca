/*
 * Prepares a withdrawal screen from three independent requests: the withdrawable amount, which
 * becomes the cap for typed amounts; the bound Alipay account; and any withdrawal still under
 * review, which locks the form. loadAll starts all three side by side. Only the review request's
 * onFinish hides the loading dialog that loadAll shows, so the dialog can close before the other
 * two have answered. checkWithdrawAmount and hasAlipayBinding read the state the first two replies
 * leave behind.
 */
package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.activity.view.ProfileSettingsView;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.AuditingWithdrawBean;
import com.zalrino.edu.teacher.beans.result.GetBindAlipayBean;
import com.zalrino.edu.teacher.beans.result.GetUserAmountBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

/**
 * 提现逻辑
 */

public class WithdrawPresenter extends BasePresenter<ProfileSettingsView> {

    /**
     * Stays null until a non-null binding reply arrives and is not cleared afterwards.
     */
    private GetBindAlipayBean alipayBinding;

    /**
     * 0.0 until loadLimit succeeds, so before then checkWithdrawAmount caps every positive amount
     * at 0.0.
     */
    private double withdrawLimit;

    public WithdrawPresenter(ProfileSettingsView view) {
        super(view);
    }

    public double getWithdrawLimit() {
        return withdrawLimit;
    }

    /**
     * 加载全部信息
     */
    public void loadAll() {
        getView().onShowLoadDig(R.string.loading);
        loadLimit();
        loadAlipayBinding();
        loadAuditingWithdraw();
    }

    /**
     * 加载提现限制金额
     */
    public void loadLimit() {
        if (isViewDetached()) {
            return;
        }

        // There is no onFinish here, so this request does not close the loading dialog itself.
        RequestFactory.userAmount().getUserAmount(new JsonResponseCallback<GetUserAmountBean>(this) {
            @Override
            public void onSuccess(GetUserAmountBean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                // 保存可提现金额
                withdrawLimit = jsonResult.getWithdrawAmount();

                // 更新显示
                String noteText = String.format(CommonUtils.getStringById(R.string.current_limit),
                        CommonUtils.formatDecimal(jsonResult.getWithdrawAmount()));
                // The note carries the same amount as withdrawLimit, formatted by formatDecimal
                // and placed into the current_limit string.
                getView().setAmountLimit(noteText);
            }
        });
    }

    /**
     * 加载支付宝绑定信息
     */
    public void loadAlipayBinding() {
        if (isViewDetached()) {
            return;
        }

        RequestFactory.bindAlipayInfo().getBindAlipay(new JsonResponseCallback<GetBindAlipayBean>(this) {
            @Override
            public void onSuccess(GetBindAlipayBean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                // A null reply keeps any earlier binding and leaves the fields as they were.
                if (jsonResult != null) {
                    alipayBinding = jsonResult;
                    getView().setAlipayNickname(CommonUtils.emptyIfNull(jsonResult.getNickName()));
                    getView().setAlipayId(CommonUtils.emptyIfNull(jsonResult.getUserId()));
                }
            }
        });
    }

    public boolean hasAlipayBinding() {
        return alipayBinding != null;
    }

    /**
     * Empty input, and text that is not a number yet (such as a lone "."), is ignored. An amount
     * above the limit is replaced through setAmount, so with limit 50.0, "80" becomes 50.0.
     */
    public void checkWithdrawAmount(String amount) {
        if (!CommonUtils.isEmpty(amount)) {
            double amt;
            try {
                amt = Double.valueOf(amount);
            } catch (NumberFormatException e) {
                return;
            }
            // An amount equal to the limit, or a negative one, passes unchanged; only amounts
            // above the limit are replaced.
            if (amt > withdrawLimit) {
                getView().setAmount(withdrawLimit);
                return;
            }
        }
    }

    /**
     * 加载审核中提现
     */
    public void loadAuditingWithdraw() {
        if (isViewDetached()) {
            return;
        }

        RequestFactory.auditingWithdraw().auditingWithdraw(new JsonResponseCallback<AuditingWithdrawBean>(this) {
            @Override
            public void onSuccess(AuditingWithdrawBean jsonResult) {
                if (isViewDetached()) {
                    return;
                }

                if (jsonResult != null) {
                    // The amount under review replaces whatever was typed, and the all-out button
                    // is relabelled as auditing.
                    getView().setAmount(jsonResult.getDrawAmount());
                    getView().setAllOutText(CommonUtils.getStringById(R.string.auditing));
                    getView().setCashTime(CommonUtils.emptyIfNull(jsonResult.getCreateTime()));
                }

                // With a withdrawal under review, the amount and the all-out button are disabled,
                // the confirm button hidden and the cash time shown. With none it is the reverse.
                getView().setAmountFocusable(jsonResult == null);
                getView().setAllOutEnabled(jsonResult == null);
                getView().setCashTimeVisible(jsonResult != null);
                getView().setConfirmVisible(jsonResult == null);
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
