/*
 * Renders wallet amount records in a BaseQuickAdapter list. Each row shows an income or cash
 * label, a signed and coloured amount, the date and a second formatted amount. Rows slide in from
 * the left, and because isFirstOnly is false the animation replays whenever a row appears, not
 * just the first time.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetUserAmtDetailBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

public class WalletAmtAdapter extends BaseQuickAdapter<GetUserAmtDetailBean, BaseViewHolder> {
    public WalletAmtAdapter(@Nullable List<GetUserAmtDetailBean> data) {
        super(R.layout.item_wallet_amt, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserAmtDetailBean item) {
        bindAmount(helper, item);
    }

    /**
     * Only TYPE_RECHARGE counts as income: it gets the income label, a "+" prefix and the theme
     * colour. Every other type gets the cash label, a "-" prefix and the message colour. A null
     * date is shown as empty text.
     */
    protected void bindAmount(BaseViewHolder helper, GetUserAmtDetailBean item) {
        String title = CommonUtils.getStringById(item.getAmtType() == GetUserAmtDetailBean.TYPE_RECHARGE ? R.string.income : R.string.cash);
        String amt = (item.getAmtType() == GetUserAmtDetailBean.TYPE_RECHARGE ? "+" : "-")
                + CommonUtils.formatDecimal(item.getAmtCount());

        int color = CommonUtils.getColor2(item.getAmtType() == GetUserAmtDetailBean.TYPE_RECHARGE ? R.color.cl_theme : R.color.cl_msg);

        helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_time, CommonUtils.emptyIfNull(item.getAmtDate()))
                .setText(R.id.tv_money, amt)
                .setTextColor(R.id.tv_money, color)
                .setText(R.id.tv_amount, CommonUtils.formatDecimal(item.getAmount()));
    }
}
