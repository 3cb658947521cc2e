/*
 * Shows a house's roles as swipeable pages of at most three roles each, with a row of dots when
 * there is more than one page. newFragmentInstance puts the list in the arguments, onCreate reads
 * it back, and initView splits it with subList. initView then builds one RoleFragment per chunk
 * and hands them to a RolePagerAdapter on the ViewPager. onPageSelected keeps one dot selected by
 * tracking mSelectedItem. Each RoleFragment shows its chunk in a vertical RecyclerView through
 * HouseDetailRoleAdapter.
 */
package com.cydetec.home.house.view.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydetec.home.R;
import com.cydetec.home.house.adapter.detail.HouseDetailRoleAdapter;
import com.cydetec.home.house.bean.detail.HouseDetailVo;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.util.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseDetailRoleFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * Null when there are no arguments; subList then returns no chunks, so there are no pages and
     * the dots are hidden.
     */
    private List<HouseDetailVo.Role> mRoleData;
    /**
     * Dot i belongs to page i; it is filled only when there are at least two pages.
     */
    private List<View> mPointList = new ArrayList<>();
    private ViewPager mViewPager;
    private LinearLayout mPointContainer;
    private RolePagerAdapter mAdapter;
    /**
     * Index of the dot currently shown as selected.
     */
    private int mSelectedItem = 0;

    public static Fragment newFragmentInstance(List<HouseDetailVo.Role> datas) {
        // A null list and an empty list both throw NullPointerException.
        if (datas == null || datas.size() <= 0) {
            throw new NullPointerException("params == null");
        }
        HouseDetailRoleFragment fragment = new HouseDetailRoleFragment();
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be Serializable, or a ClassCastException
        // is thrown.
        bundle.putSerializable("data", (Serializable) datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mRoleData = (List<HouseDetailVo.Role>) bundle.getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_source_detail_role_fragment_layout, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        // Chunks of three: seven roles give pages of 3, 3 and 1, and three dots.
        List<List<HouseDetailVo.Role>> roleList = subList(mRoleData, 3);
        List<Fragment> listFragment = new ArrayList<>();
        for (List<HouseDetailVo.Role> list : roleList) {
            listFragment.add(RoleFragment.newFragmentInstance(list));
        }
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        // The child fragment manager keeps the page fragments nested inside this one.
        mAdapter = new RolePagerAdapter(getChildFragmentManager(), listFragment);
        mViewPager.setAdapter(mAdapter);
        mPointContainer = (LinearLayout) view.findViewById(R.id.point_container);
        // With zero or one page, the dots are hidden and no page listener is added, so
        // onPageSelected never needs mPointList.
        if (listFragment.size() <= 1) {
            mPointContainer.setVisibility(View.GONE);
        } else {
            mViewPager.addOnPageChangeListener(this);
            mPointContainer.setVisibility(View.VISIBLE);
            // initView runs on every onCreateView, so old dots are cleared. The selection restarts
            // at 0 because the new pager starts on its first page.
            mPointContainer.removeAllViews();
            mPointList.clear();
            mSelectedItem = 0;
            for (int i = 0; i < listFragment.size(); i++) {
                View point = new View(getContext());
                // Each dot is a 6dp square; every dot after the first gets a 7.5dp left gap.
                int size = UIUtils.dip2px(getContext(), 6);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                if (i > 0) {
                    params.leftMargin = UIUtils.dip2px(getContext(), 7.5f);
                }
                point.setBackgroundResource(R.drawable.role_banner_point);
                point.setLayoutParams(params);
                boolean isSelect = i == mSelectedItem;
                point.setSelected(isSelect);
                mPointContainer.addView(point);
                mPointList.add(point);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A repeat of the current page is ignored. Otherwise the old dot is deselected before the
        // new one is selected, so only one dot is selected.
        if (position != mSelectedItem) {
            mPointList.get(mSelectedItem).setSelected(false);
            mPointList.get(position).setSelected(true);
            mSelectedItem = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Example with size 7 and blockSize 3: batchSize 2 and remain 1 give [0,3), [3,6), then [6,7).
     * A list no longer than blockSize is returned whole as the only chunk, and a null list or a
     * blockSize of 0 or less gives an empty result.
     */
    public List<List<HouseDetailVo.Role>> subList(List<HouseDetailVo.Role> list, int blockSize) {
        List<List<HouseDetailVo.Role>> listQueue = new ArrayList<>();
        if (list != null && blockSize > 0) {
            int listSize = list.size();
            if (listSize <= blockSize) {//不足列表长度直接返回
                listQueue.add(list);
            } else {
                int batchSize = listSize / blockSize;//子列表个数
                int remain = listSize % blockSize;//不足个数留最后
                for (int i = 0; i < batchSize; i++) {
                    int fromIndex = i * blockSize;
                    int toIndex = fromIndex + blockSize;
                    List<HouseDetailVo.Role> subList = list.subList(fromIndex, toIndex);
                    // The view is copied into an ArrayList, which is Serializable, so
                    // RoleFragment's cast on the chunk succeeds and the chunk no longer depends on
                    // the source list.
                    listQueue.add(new ArrayList<>(subList));
                }
                if (remain > 0) {
                    List<HouseDetailVo.Role> subList = list.subList(listSize - remain, listSize);
                    listQueue.add(new ArrayList<>(subList));
                }
            }
        }
        return listQueue;
    }

    /**
     * Serves the prebuilt page fragments by position; the page count is the number of chunks.
     */
    private class RolePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public RolePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * Static and nested, so the framework can recreate it without an outer instance; its chunk
     * comes back from the arguments.
     */
    public static class RoleFragment extends BaseFragment {
        private List<HouseDetailVo.Role> data;

        public static Fragment newFragmentInstance(List<HouseDetailVo.Role> datas) {
            RoleFragment roleFragment = new RoleFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", (Serializable) datas);
            roleFragment.setArguments(bundle);

            return roleFragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                data = (List<HouseDetailVo.Role>) bundle.getSerializable("data");
            }
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.house_source_detail_role_page_fragment_layout, container, false);
            initView(view);

            return view;
        }

        private void initView(View view) {
            RecyclerView roleRecyclerView = (RecyclerView) view.findViewById(R.id.house_source_detail_layout_role_recyclerview);
            roleRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            HouseDetailRoleAdapter adapter = new HouseDetailRoleAdapter(getContext(), data);
            roleRecyclerView.setAdapter(adapter);
            // Turns off nested scrolling, so the list does not share scroll gestures with an
            // enclosing scrolling parent.
            roleRecyclerView.setNestedScrollingEnabled(false);
        }
    }
}
