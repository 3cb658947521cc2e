package com.cydetec.i.a;

/**
 * Base of the FragmentActivities that plug-ins declare. Plug-ins are built into the app, so their
 * activities run on the host's class loader and resources, and the base adds nothing to
 * BaseFragmentActivity (immersive status bar, optional resize handling).
 */
public class LoaderFragmentActivity extends BaseFragmentActivity {
}
