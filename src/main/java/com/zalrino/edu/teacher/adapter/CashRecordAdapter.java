/*
 * Binds each withdrawal record to an item_cash_record row. The row shows a title built from a
 * fixed string and the item's Alipay user id, the formatted amount, the creation time, a status
 * text and an audit note. Rows slide in from the left each time they appear, not only the first
 * time.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetOwerWithdrawBean;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.List;

public class CashRecordAdapter extends BaseQuickAdapter<GetOwerWithdrawBean, BaseViewHolder> {
    public CashRecordAdapter(@Nullable List<GetOwerWithdrawBean> data) {
        super(R.layout.item_cash_record, data);
        openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetOwerWithdrawBean item) {
        convertRecord(helper, item);
    }

    protected void convertRecord(BaseViewHolder helper, GetOwerWithdrawBean item) {
        // The note view shows only when the audit text is non-empty and is gone otherwise. State 3
        // colours the status with cl_msg, and every other state uses cl_theme.
        helper.setText(R.id.tv_title, CommonUtils.getStringById(R.string.to_alipay)+"-"+item.getAlipayUserId())
                .setText(R.id.tv_money, CommonUtils.formatDecimal(item.getDrawAmount()))
                .setText(R.id.tv_time, CommonUtils.emptyIfNull(item.getCreateTime()))
                .setText(R.id.tv_state, CommonUtils.getWithdrawStatusText(item.getState()))
                .setText(R.id.tv_note, CommonUtils.emptyIfNull(item.getAuditText()))
                .setGone(R.id.tv_note,!CommonUtils.isEmpty(item.getAuditText()))
                .setTextColor(R.id.tv_state,CommonUtils.getColor2(item.getState()==3?R.color.cl_msg:R.color.cl_theme));
    }
}
