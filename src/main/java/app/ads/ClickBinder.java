/*
 * Attaches one click listener across a view tree under a root group, recording weak references to
 * the first ad container, an icon view and a media view found along the way. The four-argument
 * constructor binds the listener only to the caller's listed views, or to the root and every
 * descendant when no list is given. Subtrees under an ignored container or the first container
 * view are skipped through isExcluded, and icon and media subtrees at the root level are not
 * descended into. The two-argument constructor only searches for containers, and unbindClicks
 * clears listeners again.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.my.target.nativeads.views.IconAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import adviews.ContainerView;
import adviews.IgnoredContainerView;

public class ClickBinder {

    public WeakReference<IconAdView> iconView;

    public WeakReference<ContainerView> nativeAdContainer;
    public WeakReference<MediaContainerView> mediaView;
    public final WeakReference<ViewGroup> rootGroup;
    /**
     * Non-null only when the caller passed a non-empty list; bindClick treats null as "bind every
     * view" and non-null as "bind only the listed views".
     */
    public List<WeakReference<View>> clickableViews;

    public ClickBinder(ViewGroup root, ContainerView container) {
        this.rootGroup = new WeakReference<>(root);
        findContainers(root);
    }

    public ClickBinder(ViewGroup root, List<View> clickableViewList, ContainerView container, View.OnClickListener clickListener) {
        this.rootGroup = new WeakReference<>(root);
        // A list holding only nulls still yields an empty, non-null clickableViews, so bindClick
        // binds nothing anywhere.
        if (clickableViewList != null && !clickableViewList.isEmpty()) {
            this.clickableViews = new ArrayList<>();
            for (View clickable : clickableViewList) {
                if (clickable == null) continue;
                this.clickableViews.add(new WeakReference<>(clickable));
                // Container views stay in the list but get no listener of their own.
                if (clickable instanceof ContainerView) continue;
                clickable.setOnClickListener(clickListener);
            }
        }

        // If the root is itself the first container view, isExcluded records it as
        // nativeAdContainer and nothing below the root is bound or recorded.
        boolean excluded = isExcluded(root);
        if (!excluded) {
            if (this.clickableViews == null) {
                root.setOnClickListener(clickListener);
            }
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                boolean isMedia = false;
                // Media children directly under the root are remembered but neither bound nor
                // walked; icon children get the same treatment below.
                if (child instanceof MediaContainerView) {
                    this.mediaView = new WeakReference<>((MediaContainerView) child);
                    isMedia = true;
                }

                if (!isMedia) {
                    boolean isIcon = child instanceof IconAdView;
                    if (isIcon) {
                        this.iconView = new WeakReference<>((IconAdView) child);
                        isIcon = true;
                    }

                    if (!isIcon) {
                        bindClick(child, clickListener);
                        if (child instanceof ViewGroup) {
                            bindChildren((ViewGroup) child, clickListener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the root loop, this binds an icon view before recording it, and has no media check,
     * so nested media views are bound and walked like any other group.
     */
    public final void bindChildren(ViewGroup group, View.OnClickListener listener) {
        if (this.isExcluded(group)) {
            return;
        }

        ChildViewIterator iterator = new ChildViewIterator(group);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();

            bindClick(child, listener);

            boolean isIcon = child instanceof IconAdView;
            if (isIcon) {
                this.iconView = new WeakReference<>((IconAdView) child);
                isIcon = true;
            }

            if (!isIcon) {
                if (child instanceof ViewGroup) {
                    bindChildren((ViewGroup) child, listener);
                }
            }
        }
    }

    /**
     * RecyclerView, container and media views are skipped along with their whole subtrees;
     * isExcluded is not consulted, so ignored containers are walked and cleared.
     */
    public final void unbindClicks(ViewGroup root) {
        ChildViewIterator iterator = new ChildViewIterator(root);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            if (!(child instanceof RecyclerView) && !(child instanceof ContainerView) && !(child instanceof MediaContainerView)) {
                child.setOnClickListener(null);
                if (child instanceof ViewGroup) {
                    unbindClicks((ViewGroup) child);
                }
            }
        }
    }

    /**
     * Depth-first search that stops as soon as both a container and an icon are known. A group
     * recorded as the container is not searched further, and a later container view is walked like
     * an ordinary group; only ViewGroup children are visited.
     */
    public final boolean findContainers(ViewGroup group) {
        if (this.nativeAdContainer == null && (group instanceof ContainerView)) {
            this.nativeAdContainer = new WeakReference<>((ContainerView) group);
        } else if (group instanceof IconAdView) {
            this.iconView = new WeakReference<>((IconAdView) group);
        } else {
            for (View child : (Iterable<View>) new ChildViewIterable(group)) {
                if (child instanceof ViewGroup) {
                    boolean found = findContainers((ViewGroup) child);
                    if (found) return true;
                }
            }
        }
        return this.nativeAdContainer != null && this.iconView != null;
    }

    public final void bindClick(View view, View.OnClickListener listener) {
        // Only bind every view when no explicit clickable views were given
        if (clickableViews == null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * True for ignored containers and for the first container view seen, which is recorded as a
     * side effect; later container views return false and are walked normally.
     */
    public final boolean isExcluded(ViewGroup group) {
        if (group instanceof IgnoredContainerView) {
            new WeakReference<>((ApiManager2) group);
            return true;
        } else if (this.nativeAdContainer == null && (group instanceof ContainerView)) {
            this.nativeAdContainer = new WeakReference<>((ContainerView) group);
            return true;
        }
        return false;
    }

    /**
     * Null when no icon was found or the view has been garbage-collected.
     */
    public IconAdView getIconView() {
        WeakReference<IconAdView> ref = this.iconView;
        return ref != null ? ref.get() : null;
    }

    public ViewGroup getRootGroup() {
        // Null once the root view has been garbage-collected.
        return this.rootGroup.get();
    }
}
