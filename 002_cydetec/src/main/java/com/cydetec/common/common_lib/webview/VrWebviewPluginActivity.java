/*
 * Opens a VR webview screen. The static starters put the page url and an optional cover url into
 * the Intent extras. The animated variant also passes the source view's on-screen bounds, plus the
 * gyroscope offsets when the source is a GyroscopeImageView. onCreate then hosts one
 * VrWebviewFragment, which receives those extras as its arguments.
 */
package com.cydetec.common.common_lib.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cydetec.common.common_lib.R;
import com.cydetec.common.common_lib.view.gyroscope.GyroscopeImageView;
import com.cydetec.i.a.LoaderFragmentActivity;

/**
 * 定制plugin的vr activity
 */

public class VrWebviewPluginActivity extends LoaderFragmentActivity {

    public static final String KEY_URL = "key_url";
    public static final String COVER_URL = "cover_url";

    /**
     * Delegates with a null cover url, so the COVER_URL extra is present but null.
     */
    public static void startVrWebviewActivity(Context context, @NonNull String url) {
        startVrWebviewActivity(context, url, null);
    }

    public static void startVrWebviewActivity(Context context, @NonNull String url, String cover_url) {
        Intent target = new Intent(context, VrWebviewPluginActivity.class);
        target.putExtra(KEY_URL, url);
        target.putExtra(COVER_URL, cover_url);
        context.startActivity(target);
    }

    /**
     * Records where sourceView sits on screen through setSourceBounds, so the opened screen can
     * animate from it. overridePendingTransition(0, 0) turns off the system transition on both
     * branches.
     */
    public static void startVrWebviewActivityWithAnimator(Activity activity, @NonNull String url, String cover_url, View sourceView) {
        Intent target = new Intent(activity, VrWebviewPluginActivity.class);
        target.putExtra(KEY_URL, url);
        target.putExtra(COVER_URL, cover_url);

        Rect sourceBound = new Rect();
        sourceView.getGlobalVisibleRect(sourceBound);
        target.setSourceBounds(sourceBound);

        if (sourceView instanceof GyroscopeImageView) {
            GyroscopeImageView gyroscopeImageView = ((GyroscopeImageView) sourceView);
            target.putExtra("OFFSET_X", gyroscopeImageView.getOffsetX());
            target.putExtra("OFFSET_Y", gyroscopeImageView.getOffsetY());
            activity.startActivity(target);
            activity.overridePendingTransition(0, 0);
        } else {
            activity.startActivity(target);
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies before any view is inflated.
        setTheme(R.style.CLTheme_WhiteAnimation);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cl_webview_container);

        // The tag lookup keeps a recreated activity, whose fragment manager restores the fragment,
        // from adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag(VrWebviewFragment.class.getSimpleName()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, Fragment.instantiate(this, VrWebviewFragment.class.getName(), getIntent().getExtras()), VrWebviewFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }



}
