/*
 * Hosts a filter panel and a material list as child fragments and passes filter changes on to the
 * list. onViewCreated reads the arguments and places PortFilterFragment. initOnCompleted then adds
 * the list fragment, and initOnError shows a failure state instead. onConfigsChange merges the
 * outer filters with the new selection and pushes the result to the list, while onRefreshAction
 * resends the last merged set.
 */
package com.cydetec.home.port.fragment.allmatrital;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.port.fragment.PortFilterFragment;
import com.cydetec.home.port.listener.PortListRefreshListener;
import com.cydetec.home.port.listener.PortSelectionConfigListener;
import com.cydetec.home.port.listener.PortSourceGroupedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 素材模块 - 房源
 */
public class PortAllMatritalFragment extends BaseFragment implements PortSourceGroupedListener,
    PortSelectionConfigListener {

  /**
   * Null until the first onConfigsChange; refreshList passes it on as it is.
   */
  private Map<String, String> requestParams;
  /**
   * Starts empty and is replaced by the argument map in initData.
   */
  private Map<String, String> outerParameters = new HashMap<>();
  private int portType;

  static final private String KEY_DELTYPE = "delegationType";
  private ProgressLayout progressLayout;

  private Fragment listFragment;

  /**
   * create a new Instance
   */
  public static Fragment newInstance(@NonNull int leaseOrSellType, Map<String, String> defaultFilters) {
    Fragment fragment = new PortAllMatritalFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(KEY_DELTYPE, leaseOrSellType);
    // Copied into a HashMap so the bundle holds a Serializable map; a null defaultFilters throws
    // from the HashMap constructor.
    bundle.putSerializable("data", new HashMap<>(defaultFilters));
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_port_house, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progressLayout = (ProgressLayout) view.findViewById(R.id.progress_layout);

    // initData must run first so the filter fragment is created with the type from the arguments
    // rather than 0.
    initData();
    Fragment selectionTabFragment = PortFilterFragment.newInstance(portType);
    // commitNow attaches the filter panel synchronously, before onViewCreated returns.
    getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.fl_filter_placeholder, selectionTabFragment)
        .commitNow();
  }

  private void initData() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      outerParameters = (Map<String, String>) bundle.getSerializable("data");
      portType = bundle.getInt(KEY_DELTYPE);
    }
  }

  @Override
  public void onRefreshAction() {
    refreshList();
  }

  @Override
  public void onConfigsChange(Map<String, String> map) {
    requestParams = new HashMap<>();
    // Outer parameters go in first and the selection second, so a duplicate key takes the selected
    // value: outer {a=1} plus map {a=2} gives {a=2}.
    requestParams.putAll(outerParameters);
    requestParams.putAll(map);
    refreshList();
  }

  @Override
  public void initOnCompleted() {
    progressLayout.showContent();
    // The list starts with the outer parameters only; filter selections reach it later through
    // refreshList.
    listFragment = PortAllMatritalListFragment.newInstanceWithParameters(portType, outerParameters);
    // commitAllowingStateLoss lets the list be added even after the fragment's state was saved, at
    // the cost of the transaction being lost if that state is restored.
    getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.fl_house_list_placeholder, listFragment)
        .commitAllowingStateLoss();
  }

  @Override
  public void initOnError() {
    progressLayout.showFailed();
  }

  private void refreshList() {
    // Nothing is refreshed until the list fragment exists and is attached, and it must implement
    // PortListRefreshListener.
    if (listFragment != null && listFragment.isAdded() && listFragment instanceof PortListRefreshListener) {
      ((PortListRefreshListener) listFragment).onRefreshActionWithSearchConfig(requestParams);
    }
  }
}
