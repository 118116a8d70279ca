/*
 * Binds one RecyclerView list that mixes order rows and news rows. The constructor maps item type
 * 0 to the order layout and type 1 to the news layout, and convert fills a row by checking the
 * item's class, so each bean must report the type whose layout holds the views it sets. Pictures
 * are loaded with Glide into the row's iv_pic view, falling back to the default student image when
 * loading fails.
 */
package com.zalrino.edu.teacher.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.beans.result.GetNewsBean;
import com.zalrino.edu.teacher.beans.result.GetOrderListBean;
import com.zalrino.edu.teacher.utils.MyUtils;
import com.zalrino.edu.teacher.utils.glide.GlideCircleTransform;

import java.util.List;

/**
 * 功能：订单及新闻列表
 */
public class OrderAndNewsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public OrderAndNewsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_order);
        addItemType(1, R.layout.item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (item instanceof GetOrderListBean) {
            GetOrderListBean bean = (GetOrderListBean) item;
            // Text values pass through MyUtils.checkString. The area label and both action buttons
            // are hidden on each bind, so an order row shows only time, student, grade, course and
            // state, and the student picture is cropped to a circle.
            helper.setText(R.id.tv_title, MyUtils.getOrderTime(bean.getStartTime(), bean.getEndTime())) // 时间
                    .setText(R.id.tv_stuName, MyUtils.checkString(bean.getStudentName())) // 学生名
                    .setText(R.id.tv_label_grade, MyUtils.checkString(bean.getGradeName())) // 年级
                    .setText(R.id.tv_label_course, MyUtils.checkString(bean.getCourse())) // 科目
                    .setText(R.id.tv_state, MyUtils.getOrderState(bean.getOrderState())) // 订单状态
                    .setVisible(R.id.tv_label_area, false)
                    .setVisible(R.id.btn_specifyMake, false)
                    .setVisible(R.id.btn_promptlyGrab, false);
            // 学生头像
            Glide.with(mContext.getApplicationContext())
                    .load(MyUtils.checkString(bean.getStudentPic()))
                    .bitmapTransform(new GlideCircleTransform(mContext))
                    .error(R.mipmap.ic_def_stu_pic)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        } else if (item instanceof GetNewsBean) {
            // News rows load their picture without the circle crop.
            GetNewsBean bean = (GetNewsBean) item;
            helper.setText(R.id.tv_title, MyUtils.checkString(bean.getNewsTitle()))// 标题
                    .setText(R.id.tv_content, MyUtils.checkString(bean.getNewsDetail()))// 内容
                    .setText(R.id.tv_time, "05:10") // 时间
                    .setText(R.id.tv_editName, "Editor"); // 编辑人名字
            // 新闻图片
            Glide.with(mContext.getApplicationContext())
                    .load(MyUtils.checkString(bean.getNewsPic()))
                    .error(R.mipmap.ic_def_stu_pic)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }
    }
}
