/*
 * Anchored action popup built on BasePopup's PopupWindow. addItem inflates one row per ActionItem
 * into the item container, puts separators between horizontal rows, and wires each row to an
 * ActionClickListener carrying its index and action id. showAt sizes the window and places it
 * above or below the anchor. It then points the matching arrow at the anchor's centre and picks an
 * animation style before showing. The dismissed flag is shared with ActionClickListener: showAt
 * clears it, and a selecting click sets it before closing.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.StyleRes;
import ru.pelraro.contentapps.engine.ViewIds;

public final class ActionPopup extends BasePopup implements PopupWindow.OnDismissListener {
    private ViewGroup rootView;
    private ImageView arrowDown;
    private ImageView arrowUp;
    private LayoutInflater inflater;
	private ViewGroup itemContainer;
	
	private List<ActionItem> items = new ArrayList<ActionItem>();
	
	/**
	 * Package-visible so that ActionClickListener can mark a close caused by a selection.
	 */
	boolean dismissed;
	
	/**
	 * A value of 0 means not yet measured. showAt fills it from its first measurement and reuses
	 * the stored value afterwards.
	 */
	private int popupWidth = 0;
	private int orientation = LinearLayout.HORIZONTAL;
	/**
	 * Next child index in itemContainer; it runs ahead of itemCount once separators are added.
	 * With three horizontal items the children are item, separator, item, separator, item, so
	 * insertIndex is 5 and itemCount is 3.
	 */
	private int insertIndex;
	// 1 - left, 2 - right, 3 - center, 4 - reflect, 5 - chosen by the arrow position
	private int animationMode;
	
	private PopupDismissListener dismissListener;
	
	/**
	 * Package-visible because ActionClickListener reads it directly; it may stay null.
	 */
	OnActionSelectedListener listener;
	private ScrollView scrollView;
	/**
	 * Number of rows added so far. It becomes the position of the next row, in the same order as
	 * the items list.
	 */
	private int itemCount;
	
	public ActionPopup(Context context) {
		super(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// orientation still holds its field initializer at this point, so the layout is chosen
		// from that value.
		if (orientation == LinearLayout.HORIZONTAL)
            inflateLayout(LayoutRes.popup_horizontal);
        else
        	inflateLayout(LayoutRes.popup_vertical);
		
		// Mode 5 picks the animation from where the arrow falls on the screen; see the switch in
		// showAt.
		animationMode = 5;	
		itemCount = 0;
	}

	/**
	 * List.get throws IndexOutOfBoundsException for a position outside the rows added so far.
	 */
	public final ActionItem getItem(int position) {
		return items.get(position);
	}
    
    
    private void inflateLayout(int layoutId) {
		// Inflated without a parent, so the layout params are set explicitly below before it
		// becomes the content view.
		rootView = (ViewGroup) inflater.inflate(layoutId, null);
	
		itemContainer = (ViewGroup) rootView.findViewById(ViewIds.tracks);
		arrowDown = (ImageView) rootView.findViewById(ViewIds.arrow_down);
		arrowUp = (ImageView) rootView.findViewById(ViewIds.arrow_up);
		
		scrollView = (ScrollView) rootView.findViewById(ViewIds.scroller);
		
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
				ViewGroup.LayoutParams.WRAP_CONTENT));	    
		setContentView(rootView); 
	}
    

    
    public final void setOnActionSelectedListener(OnActionSelectedListener listener) {
    	this.listener =  listener;
    }
    
    
	public final void addItem(ActionItem action) {
		items.add(action);
		String title = action.getTitle();
		Drawable icon = action.getIcon();
		
		View container;
		
		if (orientation == LinearLayout.HORIZONTAL) {
			container =  inflater.inflate(LayoutRes.action_item_horizontal, null);
		} else {
			container = inflater.inflate(LayoutRes.action_item_vertical, null);
		}
		
		ImageView img = (ImageView) container.findViewById(ViewIds.iv_icon);
		TextView text = (TextView) container.findViewById(ViewIds.tv_title);
		
		// A missing icon or title hides that view with GONE, so the row takes no space for it.
		if (icon != null) {
			img.setImageDrawable(icon);
		}else {
			img.setVisibility(View.GONE);
		}

		if (title != null) {
			text.setText(title);
		}else {
			text.setVisibility(View.GONE);
		}
		
		// Captured before itemCount is incremented, so the first row gets position 0, which
		// matches its index in items.
		final int position = itemCount;
		final int actionId = action.getActionId();
		
		container.setOnClickListener(new ActionClickListener(this, position, actionId));
		
		container.setFocusable(true);
		container.setClickable(true);
		
		// A separator goes before every horizontal row except the first, so none appears at either
		// end.
		if (orientation == LinearLayout.HORIZONTAL && itemCount != 0) {
			View separator = inflater.inflate(LayoutRes.horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.FILL_PARENT);
			separator.setLayoutParams(params);
			separator.setPadding(5, 0, 5, 0);
			itemContainer.addView(separator, insertIndex);
			insertIndex++;
		}
		
		itemContainer.addView(container, insertIndex);
		itemCount++;
		insertIndex++;
	}

    public final void showAt(View anchor) {
        // Must come first: setupWindow throws IllegalStateException if no content view has been
        // set.
        setupWindow();
        // Cleared so that a later close is not taken as a selection until a row click sets the
        // flag again.
        dismissed = false;
          
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1]
				+ anchor.getHeight());

        // Measured with the rows currently in the container, so the height and width below include
        // them.
        rootView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int popupHeight = rootView.getMeasuredHeight();

        // Width is taken from the measurement only while the field is still 0; after that the
        // stored value is reused.
        if(popupWidth == 0)
            popupWidth = rootView.getMeasuredWidth();
        
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        
        //automatically get X coord of popup (top left)
        int xPos;
        // If the popup would run past the right edge, its right edge is lined up with the anchor's
        // right edge and clamped at 0. Example: screen 1080, anchor left 900 and width 100, popup
        // 400. Since 900 + 400 > 1080, xPos = 900 - 300 = 600.
        if((anchorRect.left + popupWidth) > screenWidth) {
        	xPos = anchorRect.left - (popupWidth - anchor.getWidth());
        	xPos = (xPos < 0) ? 0 : xPos;
        } else if (anchor.getWidth() > popupWidth) {
        	// A popup narrower than the anchor is centred on it. An anchor at left 100 with width
        	// 500 and a popup of 400 give xPos = 350 - 200 = 150.
        	xPos = anchorRect.centerX() - (popupWidth/2);
        } else {
        	xPos = anchorRect.left;
        }

        // Distance from the popup's left edge to the anchor's centre. With the first example
        // above, 950 - 600 = 350.
        int arrowPos = anchorRect.centerX() - xPos;

        // The popup goes above when there is more room above the anchor than below it. Top 1500,
        // bottom 1600 and screen height 1920 give 1500 > 320, so onTop is true.
        boolean onTop = (anchorRect.top > screenHeight - anchorRect.bottom) ? true : false; 
        
        int yPos = 0;
        
        if (onTop) {
        	// When the popup is taller than the space above, it is pinned near the top. The
        	// scroller height is then capped at the anchor top minus the anchor height, so the
        	// content scrolls instead.
        	if (popupHeight > anchorRect.top) {
        		yPos = 15;
        		scrollView.getLayoutParams().height = anchorRect.top - anchor.getHeight();
        	} else {
        		yPos = anchorRect.top - popupHeight;
        	}
        } else {
        	// Below the anchor the popup starts at the anchor's bottom edge. If it would pass the
        	// screen bottom, the scroller height is cut to the remaining space.
        	yPos = anchorRect.bottom;

        	if ((yPos + popupHeight) > screenHeight) {
        		scrollView.getLayoutParams().height = screenHeight - anchorRect.bottom;
        	} 
        }

        // The down arrow is used when the popup sits above the anchor and the up arrow when it
        // sits below. The other arrow is made INVISIBLE, so it keeps its layout space.
        int arrowId = (onTop) ?  ViewIds.arrow_down : ViewIds.arrow_up ;

        ImageView showArrow = ( arrowId == ViewIds.arrow_up) ? arrowUp : arrowDown;
        ImageView hideArrow = ( arrowId == ViewIds.arrow_up) ?  arrowDown : arrowUp;
        
        // Both arrows are positioned using the up arrow's measured width.
        int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();

        // Centres the arrow over the anchor: an arrowPos of 350 with a 40 px arrow gives a left
        // margin of 330.
        param.leftMargin = arrowPos - arrowWidth / 2;

        hideArrow.setVisibility(View.INVISIBLE);

        // Screen x of the arrow's left edge; it is used only for the mode 5 animation choice.
        int arrowX = anchorRect.centerX() - arrowUp.getMeasuredWidth()/2;

        // In every mode, the PopUpMenu style is used when the popup is above the anchor and the
        // PopDownMenu style when it is below.
        switch (animationMode) {
	         case 5:
	        	 
	        	 // Splits the screen at one quarter and three quarters. On a 1080 px screen, an
	        	 // arrowX up to 270 picks the left style, 271 to 809 the centre style, and 810 or
	        	 // more the right style.
	        	 if (arrowX <= screenWidth / 4) {
	        		popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Left : StyleRes.Animations_PopDownMenu_Left);
	        	 } else if (arrowX > (screenWidth / 4) && arrowX < (screenWidth / 4)*3) {
	        		 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Center : StyleRes.Animations_PopDownMenu_Center);
	        	 } else {
	        		 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Right : StyleRes.Animations_PopDownMenu_Right);
              	}

	        	 break;
	         case 1:
	        	 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Left : StyleRes.Animations_PopDownMenu_Left);
	        	 break;
	         case 3:
	        	 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Center : StyleRes.Animations_PopDownMenu_Center);
	        	 break;
	         case 2:
	        	 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Right : StyleRes.Animations_PopDownMenu_Right);
	        	 break;
	         case 4:
	        	 popupWindow.setAnimationStyle((onTop) ? StyleRes.Animations_PopUpMenu_Reflect : StyleRes.Animations_PopDownMenu_Reflect);
	        	 break;
	    }
        // With NO_GRAVITY, xPos and yPos are applied as absolute coordinates for the window's
        // top-left corner.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	@Override
	public final void onDismiss() {
		// Acts only when the close did not come from a row selection.
		if (!dismissed) {
			if (dismissListener != null) {
				PopupDismissListener current = dismissListener;
			}		
		}
	}
}
