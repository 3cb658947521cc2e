package com.cydetec.sdk.analytics.internal.tag;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;

import com.cydetec.sdk.analytics.internal.util.ViewUtils;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Extracts identifying information (item id, XPath and list index) of views.
 */
public class ViewIdExtractor {
    private static final String TAG = "ViewIdExtractor";

    /**
     * {@code true} if {@link android.support.v7.widget.RecyclerView} is on class path;
     */
    public static final boolean RECYCLER_VIEW_AVAILABLE;

    static {
        // Checked once at class load so code below can test the flag before touching RecyclerView.
        boolean available = true;
        try {
            Class.forName("android.support.v7.widget.RecyclerView");
        } catch (ClassNotFoundException e) {
            available = false;
        }
        RECYCLER_VIEW_AVAILABLE = available;
    }

    @NonNull
    public static ViewIdInfo getViewIdInfo(@NonNull View view) {
        CharSequence itemId = getItemId(view);
        LinkedList<ViewGroup> pathList = getViewHierarchy(view);
        // the current child, starting with the view itself
        View child = view;
        int indexInList = ViewIdInfo.NOT_IN_LIST;
        // Walks from the innermost parent outward. Once a list container is found, the index is
        // that of the path child inside it, which may be an ancestor of the view rather than the
        // view itself.
        for (ListIterator<ViewGroup> iterator = pathList.listIterator(pathList.size());
             iterator.hasPrevious(); ) {
            ViewGroup parent = iterator.previous();
            indexInList = getIndexInListContainer(parent, child);
            if (indexInList != ViewIdInfo.NOT_IN_LIST) {
                break;
            }
            child = parent;
        }
        String xPath = getXPath(pathList, view);
        return new ViewIdInfo(view, itemId != null ? itemId.toString() : null, xPath, indexInList);
    }

    /**
     * Gets the XPath of {@code child} in the hierachy of {@code pathList}
     *
     * @param pathList the view hierarchy of {@code child}
     * @param child    the child {@link View} whose XPath will be calculated
     * @return the XPath of {@code child} in {@code pathList}
     */
    private static String getXPath(LinkedList<ViewGroup> pathList, View child) {
        // Example: view T is visible child 2 of AdapterView L (first visible position 10), and L
        // is child 0 of root R, with ids as given by ViewUtils.getSimpleViewId. The result is
        // "R/L[0]/T[12]".
        LinkedList<String> xpathNodeList = new LinkedList<>();
        String tagWithIndex;
        ViewGroup parent = null;
        for (ListIterator<ViewGroup> iterator = pathList.listIterator(pathList.size());
             iterator.hasPrevious(); ) {
            parent = iterator.previous();
            int indexInList = getIndexInListContainer(parent, child);
            // Outside list containers the index is the plain child index, so it changes if
            // siblings are added or removed.
            if (indexInList == ViewIdInfo.NOT_IN_LIST) {
                // forms an relative XPath as a fallback, belong to its parent
                indexInList = parent.indexOfChild(child);
            }
            tagWithIndex = getTagWithIndex(ViewUtils.getSimpleViewId(child), indexInList);
            xpathNodeList.addFirst(tagWithIndex);
            // navigate to parent
            child = parent;
        }

        // use the ID of the highest view in the path as the root node id
        xpathNodeList.addFirst(ViewUtils.getSimpleViewId(child));

        return TextUtils.join("/", xpathNodeList);
    }

    /**
     * Gets index of {@code child} in {@code parent}. Only works when {@code parent}
     * is {@link AdapterView} or {@link android.support.v7.widget.RecyclerView}.
     *
     * @param parent a {@link ViewGroup}.
     * @param child  the child {@link View} whose index in {@code parent} will be found out.
     * @return the index of {@code child} in {@code parent}, or {@link ViewIdInfo#NOT_IN_LIST}
     * if {@code parent} is not a {@link AdapterView} or {@link android.support.v7.widget.RecyclerView},
     * or {@code child} is out of visibility of {@code parent}.
     */
    private static int getIndexInListContainer(ViewGroup parent, View child) {
        int indexInList = ViewIdInfo.NOT_IN_LIST;
        // Children of an AdapterView are only the visible rows, so the first visible position is
        // added to get the adapter position. For example, child 2 with first visible 10 gives 12.
        if (parent instanceof AdapterView<?>) {
            indexInList = parent.indexOfChild(child);
            if (indexInList != ViewIdInfo.NOT_IN_LIST) {
                indexInList += ((AdapterView<?>) parent).getFirstVisiblePosition();
            }
        } else if (RECYCLER_VIEW_AVAILABLE && parent instanceof RecyclerView) {
            indexInList = ((RecyclerView) parent).getChildAdapterPosition(child);
            // Maps RecyclerView's own "no position" value onto NOT_IN_LIST so callers test a
            // single constant.
            if (indexInList == RecyclerView.NO_POSITION) {
                indexInList = ViewIdInfo.NOT_IN_LIST;
            }
        }
        return indexInList;
    }

    /**
     * Gets tag with index.
     *
     * @param tag   the tag of view
     * @param index index of the view in its parent
     * @return tag with index in format "tag[index]" with square brackets
     */
    private static String getTagWithIndex(String tag, int index) {
        return tag + "[" + index + "]";
    }

    /**
     * Gets the view hierarchy below the android.R.id.content view down to {@code child}.
     *
     * @param child to {@link View} whose hierarchy will calculated.
     * @return the view hierarchy.
     */
    @NonNull
    private static LinkedList<ViewGroup> getViewHierarchy(@NonNull View child) {
        LinkedList<ViewGroup> pathList = new LinkedList<>();
        // find out all the ViewGroup in the view hierarchy of the ancestors
        ViewParent parent = child.getParent();
        // Collected outermost first, so the last element is the view's direct parent.
        while (parent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) parent;
            pathList.addFirst(parentViewGroup);
            parent = parentViewGroup.getParent();
        }

        // skip the non-xpath parents:
        // cut off the android.R.id.content view and the parents above it
        int indexofDecroView = -1;
        boolean isDecroView = false;
        // The first match from the top wins. If no ancestor has android.R.id.content, the whole
        // chain is kept.
        for (ListIterator<ViewGroup> iterator = pathList.listIterator(); iterator.hasNext(); ) {
            View parentViewGroup = iterator.next();
            isDecroView = parentViewGroup.getId() == android.R.id.content;
            if (isDecroView) {
                // nextIndex() after next() is one past the content view, so the sublist below
                // excludes it.
                indexofDecroView = iterator.nextIndex();
                break;
            }
        }

        // drop android.R.id.content and the views above it
        if (indexofDecroView > -1) {
            // Copied because subList only views the original list.
            pathList = new LinkedList<>(pathList.subList(indexofDecroView, pathList.size()));
        }
        return pathList;
    }

    /**
     * Get the item tag from the specified {@code view}.
     *
     * @param view the view from which the item tag found.
     * @return the item tag or {@code null} if it's not found.
     */
    private static CharSequence getItemId(@NonNull View view) {
        // May be null, in which case ViewIdInfo gets a null item id.
        return view.getContentDescription();
    }

    public static class ViewIdInfo {
        public static final int NOT_IN_LIST = -1;

        /**
         * the view this ViewIdInfo holds on
         */
        @NonNull
        public final View mView;

        /**
         * The tag from {@link View#setContentDescription(CharSequence)}
         * to uniquely identify a {@link View}.
         */
        @Nullable
        public final String mItemId;

        /**
         * XPath which uniquely identify a {@link View} by the view hierachy.
         */
        @Nullable
        public final String mXPath;

        /**
         * When the host view of the {@code view} is a {@link AdapterView}
         * or {@link android.support.v7.widget.RecyclerView}, this value holds the index in the
         * parent list. Otherwise, {@link ViewIdInfo#NOT_IN_LIST} is stored. default
         * {@link ViewIdInfo#NOT_IN_LIST}
         */
        @IntRange(from = NOT_IN_LIST)
        public final int mIndexInList;

        public ViewIdInfo(@NonNull View view, @Nullable String itemId, @Nullable String xpath,
                          @IntRange(from = -1) int indexInList) {
            mView = view;
            mItemId = itemId;
            mXPath = xpath;
            mIndexInList = indexInList;
        }

        @Override
        public String toString() {
            return "ViewIdInfo{" +
                    "mItemId='" + mItemId + '\'' +
                    ", mXPath='" + mXPath + '\'' +
                    ", mIndexInList=" + mIndexInList +
                    '}';
        }
    }
}
