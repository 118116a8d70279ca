/*
 * Single callback that hands a screen the loaded order detail bean to display.
 */
package com.zalrino.edu.teacher.fragment.views;

import com.zalrino.edu.teacher.base.BaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;

/**
 * 订单详情监听器。
 */
public interface OrderDetailListener extends BaseView {

    void showOrderDetail(GetOrderDetailBean data);

}
