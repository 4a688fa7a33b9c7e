/*
 * Static helpers for Android views: visibility toggles, margin and padding setters, screen bounds,
 * a scroll-container search, delayed layout listeners and debounced click listeners, plus a lazily
 * created shared CacheHolder. The margin and padding setters compare the requested value with the
 * current one first, and call setLayoutParams or setPadding only when they differ, so unchanged
 * values cause no layout request. Thin wrappers reach a single implementation:
 * setDebouncedClickListener and setClickListenerWithDefaultDelay both end in
 * setClickListenerWithDelay with 400 ms, and setTopMargin calls setMarginTop. Margin setters do
 * nothing when the layout params are not MarginLayoutParams.
 */
package app.ui4;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui3.CacheHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import rs.a_2;
import rs.l_2;
import x1.b_2;

public final class ViewUtilsKt {
   /**
    * Built from DefaultInitializer.INSTANCE, so the CacheHolder is created on the first getCache
    * call and the same instance is returned afterwards.
    */
   public static final Lazy cacheLazy$delegate = LazyKt.lazy(DefaultInitializer.INSTANCE);

   // Bit 0 of defaultsMask selects the default delay of 0 ms.
   public static void addLayoutListener$default(View view, long delayMillis, a_2 action, int defaultsMask) {
      // For example, delayMillis 250 with mask 1 registers a 0 ms listener, while mask 0 keeps
      // 250.
      long delay = (defaultsMask & 1) != 0 ? 0L : delayMillis;
      // Each call registers another listener; it does not replace one added earlier.
      view.addOnLayoutChangeListener(new DelayedLayoutListener(view, action, delay));
   }

   public static void addLayoutListener(View view, long delayMillis, a_2 action, int defaultsMask) {
      // The mask is forwarded unchanged, so callers must pass 0 to keep their own delay.
      addLayoutListener$default(view, delayMillis, action, defaultsMask);
   }

   // Returns the first RecyclerView or NestedScrollView found in the view hierarchy.
   public static final View findScrollable(View view) {
      // The search is depth-first and pre-order: the view is checked before its children, children
      // in index order, and the first match anywhere returns at once.
      Intrinsics.checkNotNullParameter(view, "<this>");
      // RecyclerView is checked before NestedScrollView, and a matching view is returned without
      // looking inside it.
      if (view instanceof RecyclerView) {
         return view;
      }

      if (view instanceof b_2) {
         ((b_2) view).getAdapter();
      }

      if (view instanceof NestedScrollView) {
         return view;
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(i)");
            View scrollable = findScrollable(child);
            if (scrollable != null) {
               return scrollable;
            }
         }
      }

      // Reached for a non-ViewGroup leaf that does not match, or a group where no descendant
      // matches.
      return null;
   }

   public static final void setClickListenerWithDelay(View view, long delayMillis, l_2<? super View, Unit> listener) {
      // A null listener clears any existing click listener instead of being wrapped.
      if (listener == null) {
         view.setOnClickListener(null);
      } else {
         // Each call installs a new DebouncedClickListener built from delayMillis.
         view.setOnClickListener(new DebouncedClickListener(delayMillis, listener));
      }

   }

   public static final Rect getScreenBounds(View view) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      int left = location[0];
      int top = location[1];
      // The Rect uses the measured size, so a view at (10, 20) measuring 100x50 gives Rect(10, 20,
      // 110, 70); before the first measure pass it collapses to its top-left point.
      return new Rect(left, top, left + view.getMeasuredWidth(), location[1] + view.getMeasuredHeight());
   }

   public static final CacheHolder getCache() {
      return (CacheHolder) ((Lazy) cacheLazy$delegate).getValue();
   }

   public static final boolean isGone(View view) {
      boolean gone;
      // 8 is View.GONE, so an INVISIBLE (4) view counts as not gone.
      if (view.getVisibility() == 8) {
         gone = true;
      } else {
         gone = false;
      }

      return gone;
   }

   public static final boolean isVisible(View view) {
      boolean visible;
      // A null view reports false, and only VISIBLE (0) counts; INVISIBLE and GONE both give
      // false.
      if (view != null) {
         visible = view.getVisibility() == 0;
      } else {
         visible = false;
      }

      return visible;
   }

   public static final void setGone(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(8);
   }

   public static final void setInvisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(4);
   }

   public static final void setHeight(View view, int height) {
      // The view must already have layout params; the object is changed in place and set back so
      // the new height triggers a relayout.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      layoutParams.height = height;
      view.setLayoutParams(layoutParams);
   }

   public static final void setBottomMargin(View view, int bottomMargin) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      boolean isMarginParams = layoutParams instanceof ViewGroup.MarginLayoutParams;
      int currentMargin;
      if (isMarginParams) {
         currentMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
      } else {
         if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
            return;
         }
         currentMargin = ((FrameLayout.LayoutParams) layoutParams).bottomMargin;
      }

      // The field is written, and a layout requested, only when the margin actually changes.
      if (currentMargin != bottomMargin) {
         Intrinsics.checkNotNullExpressionValue(layoutParams, "lp");
         if (isMarginParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = bottomMargin;
         } else {
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
               return;
            }
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = bottomMargin;
         }
         view.setLayoutParams(layoutParams);
      }

   }

   public static final void setMarginEnd(View view, int marginEnd) {
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         // The start and end margins are relative, so they resolve to left or right according to
         // layout direction.
         if (params.getMarginEnd() != marginEnd) {
            params.setMarginEnd(marginEnd);
            view.setLayoutParams(layoutParams);
         }
      }

   }

   public static final void setMarginStart(View view, int marginStart) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         if (params.getMarginStart() != marginStart) {
            params.setMarginStart(marginStart);
            view.setLayoutParams(layoutParams);
         }
      }

   }

   public static final void setMarginTop(View view, int topMargin) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         if (params.topMargin != topMargin) {
            params.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
         }
      }

   }

   public static final void setMargins(View view, int start, int top, int end, int bottom) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
         // Any single differing value rewrites all four margins and requests layout once.
         if (params.getMarginStart() != start || params.topMargin != top || params.getMarginEnd() != end
               || params.bottomMargin != bottom) {
            params.setMarginStart(start);
            params.topMargin = top;
            params.setMarginEnd(end);
            params.bottomMargin = bottom;
            view.setLayoutParams(layoutParams);
         }
      }

   }

   public static final void setDebouncedClickListener(View view, l_2<? super View, Unit> listener) {
      setClickListenerWithDefaultDelay(view, listener);
   }

   public static final void setTopMargin(View view, int topMargin) {
      setMarginTop(view, topMargin);
   }

   public static final void setClickListenerWithDefaultDelay(View view, l_2<? super View, Unit> listener) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      // This is the same 400 ms value that DefaultInitializer passes to CacheHolder.
      setClickListenerWithDelay(view, 400L, listener);
   }

   public static final void setPaddingBottom(View view, int padding) {
      if (padding != view.getPaddingBottom()) {
         // Left, top and right are read back unchanged, so only the bottom padding moves.
         view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), padding);
      }

   }

   public static final void setPaddingEnd(View view, int padding) {
      if (padding != view.getPaddingEnd()) {
         // This is the relative variant: end means right in LTR layouts and left in RTL ones.
         view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), padding, view.getPaddingBottom());
      }

   }

   public static final void setPaddingTop(View view, int padding) {
      if (padding != view.getPaddingTop()) {
         view.setPadding(view.getPaddingLeft(), padding, view.getPaddingRight(), view.getPaddingBottom());
      }

   }

   public static final void setVisible(View view) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setVisibility(0);
   }

   public static final void setVisibleOrGone(View view, boolean visible) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      int visibility;
      if (visible) {
         visibility = 0;
      } else {
         // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
         visibility = 8;
      }

      view.setVisibility(visibility);
   }
}
