package ru.pelraro.mailnews.widgets.NewQuickAction;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.widgets.popup.ActionPopup;
import ru.pelraro.contentapps.engine.widgets.popup.OnActionSelectedListener;

/**
 * The older screens' long-click menu under its older name: the engine's {@link ActionPopup} (a popup with an arrow
 * at the anchor), its items in the order added; a pick gives the listener the item's position and action id.
 */
public class QuickAction {

	/** A menu entry was picked. */
	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private final ActionPopup popup;
	private final List<ActionItem> items = new ArrayList<ActionItem>();

	/** The orientation is the popup's own (horizontal) whatever is passed. */
	public QuickAction(Context context, int orientation) {
		popup = new ActionPopup(context);
	}

	public void addActionItem(ActionItem item) {
		items.add(item);
		popup.addItem(new ru.pelraro.contentapps.engine.widgets.popup.ActionItem(item.getActionId(), item.getTitle(),
				item.getIcon()));
	}

	public void setOnActionItemClickListener(final OnActionItemClickListener listener) {
		popup.setOnActionSelectedListener(listener == null ? null : new OnActionSelectedListener() {
			@Override
			public void onActionSelected(int actionId) {
				int pos = 0;
				while (pos < items.size() && items.get(pos).getActionId() != actionId) {
					pos++;
				}
				listener.onItemClick(QuickAction.this, pos, actionId);
			}
		});
	}

	/** Shows the menu at the view (above or below it, where there is more room). */
	public void show(View anchor) {
		popup.showAt(anchor);
	}
}
