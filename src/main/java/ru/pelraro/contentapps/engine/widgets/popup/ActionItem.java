/*
 * Describes one popup entry: an action id, an optional title and an optional icon, all readable
 * only through getters. ActionPopup.addItem reads these to build a row, and ActionClickListener
 * reads isChecked to decide whether to close.
 */
package ru.pelraro.contentapps.engine.widgets.popup;

import android.graphics.drawable.Drawable;

public final class ActionItem {
    private  Drawable icon;
	private  String title;
	/**
	 * Every constructor assigns this field, so the -1 here is replaced by the value passed in; the
	 * no-argument constructor passes -1 itself.
	 */
	private  int actionId = -1;
	private  boolean checked;
	
	public ActionItem() {
		this(-1, null, null);
	}
	
	public ActionItem(int actionId, String title) {
		this(actionId, title, null);
	}
	
	public ActionItem(int actionId, String title, Drawable icon) {
		this.title = title;
		this.icon = icon;
		this.actionId = actionId;		
	}
	
	public final String getTitle() {
		return this.title;
	}
	
	public final Drawable getIcon() {
		return this.icon;
	}
	
	public final int getActionId() {
		return actionId;
	}

	public final boolean isChecked() {
		return checked;
	}

}
