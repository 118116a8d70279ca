/*
 * View contract that receives one GetOrderDetailBean.
 */
package com.zalrino.edu.teacher.fragment.inter;

import com.zalrino.edu.teacher.base.IBaseView;
import com.zalrino.edu.teacher.beans.result.GetOrderDetailBean;

public interface IVideoFragment extends IBaseView {

    void setOrderDetailBean(GetOrderDetailBean orderDetailBean);

}
