/*
 * Shows one inflated layout per resource id as a static ViewPager page. Each view is added to the
 * container when created and removed when destroyed, and the view itself serves as the page key.
 */
package com.zalrino.edu.teacher.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutResPagerAdapter extends PagerAdapter {
    private int[] layoutIds;

    public LayoutResPagerAdapter(int[] layoutIds) {
        this.layoutIds = layoutIds;
    }

    @Override
    public int getCount() {
        return layoutIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return o == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null parent the layout's root params are not resolved against the container
        // before addView attaches it.
        View view = LayoutInflater.from(container.getContext()).inflate(layoutIds[position], null);
        container.addView(view);
        return view;
    }
}
