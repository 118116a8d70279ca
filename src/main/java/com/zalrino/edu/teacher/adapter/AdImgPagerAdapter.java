/*
 * Feeds a ViewPager whose first two pages are always a chart page and a statistics page, followed
 * by one image page per ad. setAds swaps in the list by reference and asks the pager to refresh.
 * With no ads set, only the two fixed pages exist.
 */
package com.zalrino.edu.teacher.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalrino.edu.teacher.beans.result.GetAdImgsBean;
import com.zalrino.edu.teacher.fragment.AdImgFragment;
import com.zalrino.edu.teacher.fragment.ChartFragment;
import com.zalrino.edu.teacher.fragment.StatisticsFragment;

import java.util.List;

public class AdImgPagerAdapter extends FragmentStatePagerAdapter {
    private List<GetAdImgsBean> ads;

    public AdImgPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setAds(List<GetAdImgsBean> ads) {
        this.ads = ads;
        notifyDataSetChanged();
    }

    /**
     * Builds a new page on every call. Positions from 2 upward map to ad index position minus 2.
     * For example, position 4 reads the ad at index 2 and passes its URI as the "url" argument.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new ChartFragment();
                break;
            case 1:
                fragment = new StatisticsFragment();
                break;
            default:
                fragment = new AdImgFragment();
                Bundle args = new Bundle();
                args.putString("url", ads.get(position - 2).getUri());
                fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return ads != null ? ads.size() + 2 : 2;
    }
}
