/*
 * Turns a list of tabs into pager pages. Each page is a new VideoPageFragment for its tab, titled
 * with the tab's name. Callers fill the public mList and then call notifyDataSetChanged.
 */
package com.renbevo.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.ui.fragment.VideoPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {
    public List<MyTab> mList = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).tabName;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return VideoPageFragment.newInstance(mList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // changed tab list is rebuilt from mList.
        return POSITION_NONE;
    }

}
