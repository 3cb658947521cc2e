/*
 * Notifies a tab group when a controller's title or popup state changes.
 */
package com.cydetec.home.library.core.view.selection;

public interface SelectionTabCallback {

    void onTabTitleChanged(SelectionTabGroup.TabController tabController);

    void onWindowDismiss(SelectionTabGroup.TabController tabController);

}
