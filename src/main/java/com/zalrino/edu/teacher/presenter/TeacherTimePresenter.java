package com.zalrino.edu.teacher.presenter;

import com.zalrino.edu.teacher.CacheManager;
import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.api.JsonResponseCallback;
import com.zalrino.edu.teacher.api.RequestFactory;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.beans.result.GetTeacherTimeBean;
import com.zalrino.edu.teacher.fragment.view.TeacherTimeView;
import com.zalrino.edu.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.ComboLineColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;

/**
 * @Des: 老师总时间
 */
public class TeacherTimePresenter extends BasePresenter<TeacherTimeView>{

    public TeacherTimePresenter(TeacherTimeView view) {
        super(view);
    }

    public void loadTeacherTimes(){
        if(!isViewDetached()){
            List<GetTeacherTimeBean> cacheList = CacheManager.getInstance().getTeacherTimes(getView().getQueryType());
            if(cacheList!=null && cacheList.size()>0){
                renderChart(cacheList);
            }else{
                RequestFactory.teacherTimeApi().load(getView().getQueryType(), new JsonResponseCallback<List<GetTeacherTimeBean>>(this) {
                    @Override
                    public void onSuccess(List<GetTeacherTimeBean> data) {
                        if(data!=null && data.size()>0){
                            CacheManager.getInstance().putTeacherTimes(getView().getQueryType(), data);
                            renderChart(data);
                        }
                    }
                });
            }
        }
    }

    private void renderChart(List<GetTeacherTimeBean> dataList){
        ColumnChartData columnChartData = null;
        LineChartData lineChartData = null;
        List<Column> columns = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisXValues = new ArrayList<>();
        List<PointValue> pointValues = new ArrayList<>();
        for(int i=0; i<dataList.size(); i++){
            GetTeacherTimeBean dataBean = dataList.get(i);
            //Column 每个点的竖线
            List<SubcolumnValue> values = new ArrayList<>();
            SubcolumnValue value = new SubcolumnValue(dataBean.getTeacherTime(), CommonUtils.getColor2(R.color.cl_column));
            values.add(value);
            columns.add(createColumn(values));

            //Line 每个点的线
            pointValues.add(new PointValue(i, dataBean.getTeacherCount()));
            AxisValue axisValue = new AxisValue(i);
            axisValue.setLabel("" + dataBean.getIndex());
            axisXValues.add(axisValue);
        }
        lines.add(createLine(pointValues));
        //柱状图数据
        columnChartData = new ColumnChartData(columns);
        columnChartData.b(0.3f);
        //次数折线数据
        lineChartData = new LineChartData(lines);

        ComboLineColumnChartData comboLineColumnChartData = new ComboLineColumnChartData(columnChartData, lineChartData);
        //设置X轴
        comboLineColumnChartData.a(createXAxis(axisXValues));

        //设置Y轴
        comboLineColumnChartData.b(createYAxis());
        getView().showChart(comboLineColumnChartData);
    }

    /**
     * 建立Y轴实例
     */
    private Axis createYAxis(){
        Axis yAxis = new Axis();
        yAxis.b(true);
        yAxis.c(15);
        yAxis.a(android.R.color.transparent);
        yAxis.e(false);
        yAxis.c(true);
        yAxis.d(false);
        return yAxis;
    }



    /**
     * 建立X轴实例
     */
    private Axis createXAxis(List<AxisValue> axisXValues){
        Axis xAxis = new Axis(axisXValues);
        xAxis.c(12);
        xAxis.b(CommonUtils.getColor2(R.color.cl_hint));
        xAxis.a(CommonUtils.getColor2(R.color.cl_info));
        xAxis.e(false);
        xAxis.c(false);
        xAxis.b(false);
        xAxis.a(false);
        xAxis.d(true);
        return xAxis;
    }

    /**
     * 创建柱状图
     */
    private Column createColumn(List axisXValues){
        Column line = new Column(axisXValues).b(true).a(true);
        return line;
    }

    /**
     * 创建折线图
     */
    private Line createLine(List axisXValues){
        Line line = new Line(axisXValues);
        line.c(4);
        line.b(3);
        line.a(CommonUtils.getColor2(R.color.cl_line));
        line.e(false);
        line.c(true);
        line.b(true);
        line.a(true);
        line.g(false);
        line.d(true);
        return line;
    }
}
