package com.cydetec.i.f;

import android.support.v4.app.Fragment;

/**
 * Base of the support-library Fragments that plug-ins declare. Plug-ins are built into the app,
 * so their fragments run on the host's class loader and resources like any other Fragment.
 */
public class LoaderFragmentSupport extends Fragment {
}
