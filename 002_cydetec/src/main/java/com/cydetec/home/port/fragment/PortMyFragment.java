/*
 * Fragment with no members of its own; all its behaviour comes from BaseFragment.
 */
package com.cydetec.home.port.fragment;

import com.cydetec.home.library.core.base.BaseFragment;

public class PortMyFragment extends BaseFragment {
}
