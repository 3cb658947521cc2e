/*
 * Shows a three-item list dialog for adding house photos. Choosing to take a photo or to pick from
 * the album starts HousePhotoActivity on the matching PageName with the given house id, then
 * finishes the calling activity. The cancel item does nothing.
 */
package com.cydetec.home.house.utils;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.cydetec.home.R;
import com.cydetec.home.house.activity.add.HousePhotoActivity;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.photocollection.PageName;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

public class HousePhotoHelper {

    /**
     * Throws on every call, so the class is used only through its static method.
     */
    public HousePhotoHelper() {
        throw new AssertionError("no instance");
    }

    public static void showAddHousePhotoDialog(final Activity activity, final String houseId) {
        List<String> list = new ArrayList<>();
        list.add(activity.getResources().getString(R.string.photograph));
        list.add(activity.getResources().getString(R.string.select_from_album));
        list.add(activity.getResources().getString(R.string.cancel));

        DialogUtils.showListDialog(activity, list, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                if(1==AnalyticsEventsBridge.onItemClick(adapterView,view,index,id)) return;
                // Indexes follow the order the items were added: 0 is the camera and 1 is the
                // album. Any other index, including cancel at 2, is ignored.
                switch (index) {
                    case 0:
                        HousePhotoActivity.start(activity, -1, houseId, PageName.CameraPage, 10, Integer.MAX_VALUE, activity, true);
                        // The calling activity finishes right after the start call, so it does not
                        // stay on the back stack beneath the photo screen.
                        activity.finish();
                        break;
                    case 1:
                        HousePhotoActivity.start(activity, -1, houseId, PageName.AlbumPage, 10, Integer.MAX_VALUE, activity,true);
                        activity.finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
