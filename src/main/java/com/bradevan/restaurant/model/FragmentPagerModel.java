package com.bradevan.restaurant.model;

import androidx.fragment.app.Fragment;

/**
 * One page of FragmentAdapter: the fragment and its tab title.
 */
public class FragmentPagerModel {

    private Fragment mFragment;
    private String mFragmentTitle;

    public FragmentPagerModel(Fragment fragment, String fragmentTitle) {
        mFragment = fragment;
        mFragmentTitle = fragmentTitle;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public String getFragmentTitle() {
        return mFragmentTitle;
    }

}
