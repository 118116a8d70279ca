/*
 * Binds ChartFragment's chart view and tab indicator from the inflated layout and clears both on
 * unbind. Neither view gets a listener here, and a second unbind throws IllegalStateException.
 */
package com.zalrino.edu.teacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrino.edu.teacher.R;

import lecho.lib.hellocharts.view.ComboLineColumnChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChartFragment_ViewBinding implements Unbinder {
    private ChartFragment target;

    @UiThread
    public ChartFragment_ViewBinding(ChartFragment target, View source) {
        this.target = target;

        // Lookups throw when an ID is missing or the view has another type.
        target.mChartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mChartView'", ComboLineColumnChartView.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.viewPageIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChartView = null;
        target.mMagicIndicator = null;
    }
}
