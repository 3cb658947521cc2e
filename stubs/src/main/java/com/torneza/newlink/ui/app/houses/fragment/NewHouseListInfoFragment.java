/*
 * Stand-in for the "newlink" plug-in's new-house list (not in the sources, not served): an empty
 * page, so the house tab's new-house group (HouseGroupedFragmentFactory, deal type 3) has a
 * fragment to show.
 */
package com.torneza.newlink.ui.app.houses.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NewHouseListInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
