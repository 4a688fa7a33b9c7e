package ru.pelraro.mailnews.widgets.NewQuickAction;

import android.graphics.drawable.Drawable;

/**
 * One entry of the older screens' long-click menu ({@link QuickAction}): the id the listener gets, a title and an
 * optional icon.
 */
public class ActionItem {
	private final int actionId;
	private final String title;
	private final Drawable icon;

	public ActionItem(int actionId, String title) {
		this(actionId, title, null);
	}

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
