/*
 * Feeds a ViewPager with two fixed pages, a chart page and then a statistics page, followed by one
 * ad-image page per entry set through setAdImgs. Until that list is set, only the two fixed pages
 * exist.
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

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter{
    private List<GetAdImgsBean> mAdImgs;
    public MainFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setAdImgs(List<GetAdImgsBean> adImgs) {
        mAdImgs = adImgs;
        // Makes the pager read getCount again, so the ad pages appear once the list arrives.
        notifyDataSetChanged();
    }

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
                Bundle bundle = new Bundle();
                // Ad pages start at position 2, so position 4 reads mAdImgs.get(2); the image uri
                // is passed under the key "url".
                bundle.putString("url", mAdImgs.get(position - 2).getUri());
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mAdImgs != null ? mAdImgs.size() + 2 : 2;
    }
}
