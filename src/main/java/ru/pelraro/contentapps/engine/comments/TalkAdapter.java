/*
 * Backs a comment list with a cursor, where in HIDE state a leading run of hiddenCount rows folds
 * into one header row. getCount, getItemViewType and getItemId turn adapter positions into cursor
 * positions by adding hiddenCount - 1 when the state is not SHOW. getItemType then picks, per
 * cursor row, a header (0), a row bound with isParent true (1) or a row bound with isParent false
 * (2). bindRowView builds a fresh view for that type, binds it through bindCommentRow and
 * applyCommentLayout, and adds night mode styling. Row data is read through getRowValues, which
 * moves the shared cursor before copying.
 */
package ru.pelraro.contentapps.engine.comments;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.contentapps.engine.ViewUtils;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;

public class TalkAdapter extends BaseAdapter {

	private Context context;
	private Cursor cursor;

	/**
	 * Extra view ids tinted in night mode; while the array stays empty the tint loop in
	 * bindRowView does nothing.
	 */
	private int[] hiddenViewIds = new int[0];

	// размер текста в сообщениях
	private float textSize;
	// ридонли поле для установки текущего состояния адаптера
	private State state;
	// количество скрытых элементов
	private int hiddenCount;
	// ридонли идентификатор текущего сообщения
	private long commentsId;
	// ридонли идентификатор родительского сообщения
	private long parentId;

	// ридонли данные текущего сообщения
	private CommentsBean parentComment;

	private Context getContext() {
		return context;
	};

	@Override
	public int getCount() {
		return getRowCount();
	}

	@Override
	public Object getItem(int position) {
		// The position is passed as is, so callers must already hold a cursor position;
		// bindCommentRow passes the shifted pos.
		return getRowValues(cursor, position);
	}

	/**
	 * Copies one cursor row into a new ContentValues, returning null if anything throws, including
	 * a bad position or a null cursor.
	 */
	protected ContentValues getRowValues(Cursor cursor, int pos) {
		ContentValues values = null;
		try {
			values = new ContentValues(cursor.getColumnCount());
			// Moves the shared cursor, so every read through here changes the cursor's current
			// row.
			cursor.moveToPosition(pos);
			DatabaseUtils.cursorRowToContentValues(cursor, values);
		} catch (Throwable e) {
			e.printStackTrace();
			values = null;
		}
		return values;
	}

	@Override
	public long getItemId(int position) {
		// Uses the same shift as bindRowView: with hiddenCount 4, adapter position 0 reads cursor
		// row 3, the header slot.
		return getRowValues(cursor, state != State.SHOW && hiddenCount > 0 ? position + hiddenCount - 1 : position).getAsLong("_id");
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		return bindRowView(position, view, parent);
	}

	/**
	 * In HIDE the hidden rows fold into one header row. For example, 10 rows with hiddenCount 4
	 * give 10 - 4 + 1 = 7. With no cursor there are no rows.
	 */
	public int getRowCount() {
		int rowCount;

		if (cursor != null) {
			if (state == State.HIDE) {
				// + 1 для строки заголовка
				rowCount = (cursor.getCount() - hiddenCount)
						+ (hiddenCount > 0 ? 1 : 0);
			} else
				rowCount = cursor.getCount();
		} else
			rowCount = 0;

		return rowCount;
	}

	/**
	 * The view passed in is never reused; every call inflates or creates a new row.
	 */
	public View bindRowView(int position, View view, ViewGroup parent) {
		int pos = position;
		// With hiddenCount 4, adapter positions 0..6 map to cursor rows 3..9, so rows 0..2 are
		// skipped and row 3 becomes the header.
		if (state != State.SHOW) {
			pos += hiddenCount > 0 ? hiddenCount - 1 : 0;
		}
		int type = getItemType(pos);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		switch (type) {
		// Header row: only getItemType returns 0, and it does so for the slot at hiddenCount - 1
		// in HIDE.
		case 0: {
			view = inflater.inflate(ResourceIds.layout.talk_header, parent, false);
			HeaderHolder holder = new HeaderHolder();
			holder.headerText = (TextView) view.findViewById(ResourceIds.id.hh_text);
			holder.headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			view.setTag(ResourceIds.id.key_holder, holder);

			// The format string fills %s with the parent author from parentComment.
			holder.headerText.setText(String.format(Locale.ENGLISH,
					"\u0412 \u043e\u0442\u0432\u0435\u0442 \u043d\u0430 \u043a\u043e\u043c\u043c\u0435\u043d\u0442\u0430\u0440\u0438\u0439 %s",
					parentComment.getParent_author()));

			break;
		}
		// Rows that match neither parentId nor commentsId are bound as parent rows with isParent
		// true.
		case 1: {
			view = AbstractRowForListView.createRow(parent, 25);
			RowHolder holder = (RowHolder) RowHolder.fromView(view);
			view.setTag(ResourceIds.id.key_holder, holder);
			bindCommentRow(view, holder, pos, true);
			break;
		}
		// Rows that match parentId or commentsId get isParent false, the white or black
		// background.
		case 2: {
			view = AbstractRowForListView.createRow(parent, 25);
			RowHolder holder = (RowHolder) RowHolder.fromView(view);
			view.setTag(ResourceIds.id.key_holder, holder);
			bindCommentRow(view, holder, pos, false);
			break;
		}

		}

		// Stores the view type on the view under key_type, next to the holder under key_holder.
		view.setTag(ResourceIds.id.key_type, type);
		if (ViewUtils.isNightMode()) {
			ViewUtils.applyNightMode(new View[] { view });
			// Each id in hiddenViewIds is looked up in the row and tinted one at a time.
			for (int id : hiddenViewIds) {
				ViewUtils.applyNightModeTint(false, new View[] { view.findViewById(id) });
			}
			ViewUtils.applyNightModeText(false, new View[] { view.findViewById(ResourceIds.id.comments_time) });
		}

		return view;
	}

	private void bindCommentRow(View view, RowHolder holder, int pos,
			boolean isParent) {
		ContentValues values = (ContentValues) getItem(pos);

		// Rows that are not AbstractRowForListView are left unbound.
		if (view instanceof AbstractRowForListView) {
			((AbstractRowForListView) view).setCommentBean(values, isParent,
					true);
			// Sets the first child's left and right padding from the side padding dimension and
			// keeps its top and bottom padding.
			int marginSidePx = Math.round(view.getContext().getResources().getDimension(ResourceIds.dimen.article_commentsrow_side_padding));
			((AbstractRowForListView) view).getChildAt(0).setPadding(marginSidePx, ((AbstractRowForListView) view).getChildAt(0).getPaddingTop(), marginSidePx, ((AbstractRowForListView) view).getChildAt(0).getPaddingBottom());
			applyCommentLayout(isParent, view, holder);

		}
	}

	@Override
	public int getViewTypeCount() {
		// Matches the three values getItemType can return: 0, 1 and 2.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(state != State.SHOW && hiddenCount > 0 ? position + hiddenCount - 1 : position);
	}

	/**
	 * Takes a cursor position, not an adapter position. Only HIDE with a positive hiddenCount can
	 * yield the header type.
	 */
	public int getItemType(int position) {

		if (state == State.HIDE) {
			if (hiddenCount > 0) {
				// позиция строки заголовка в наборе значений
				int nhidPos = hiddenCount - 1;
				// если позиция элемента совпадает со строкой заголовка
				if (position == nhidPos)
					return 0;
			}
		}

		// getRowValues can return null here, for example when the position is outside the cursor.
		ContentValues values = getRowValues(cursor, position);
		return values.getAsLong("_id") == parentId
				|| values.getAsLong("comments_id") == commentsId ? 2
				: 1;
	}

	public static class HeaderHolder {
		public TextView headerText;
	}

	// holder для списка сообщений
	public static class RowHolder {
		public TextView author;
		public TextView time;
		public TextView answer;
		public TextView text;
		public ImageView image;
		public ImageView contextMenu;
		public ImageView answerIcon;
		public ViewGroup counter;
		public TextView counterValue;
		public ImageView counterIcon;
		public View background;

		public static RowHolder fromView(View view) {
			// Reuses a RowHolder already stored as the view's tag, or else creates one; instanceof
			// is false for a null tag.
			RowHolder holder = (view.getTag() != null && view.getTag() instanceof RowHolder) ? (RowHolder) view
					.getTag() : new RowHolder();
			holder.author = (TextView) view.findViewById(ResourceIds.id.comments_name);
			holder.time = (TextView) view.findViewById(ResourceIds.id.comments_time);
			holder.answer = (TextView) view.findViewById(ResourceIds.id.comments_answer);
			holder.text = (TextView) view.findViewById(ResourceIds.id.comments_text);
			holder.image = (ImageView) view.findViewById(ResourceIds.id.newsbloc_img);
			holder.answerIcon = (ImageView) view.findViewById(ResourceIds.id.answer_icon);
			holder.contextMenu = (ImageView) view.findViewById(ResourceIds.id.cmnt_ctxmenu);
			holder.counter = (ViewGroup) view.findViewById(ResourceIds.id.cmnt_counter);
			holder.counterValue = (TextView) view
					.findViewById(ResourceIds.id.cmnt_counter_value);
			holder.counterIcon = (ImageView) view.findViewById(ResourceIds.id.cmnt_ic_counter);
			holder.background = view.findViewById(ResourceIds.id.comments_background);
			// Stores the holder as the untagged view tag, so a later fromView on the same view
			// reuses it.
			view.setTag(holder);
			return holder;
		}
	};

	private void applyCommentLayout(boolean isParent, View view, RowHolder holder){

		if(isParent){
			boolean isDarkTheme = ViewUtils.isNightMode();
			// Parent rows get light grey by day and black at night; other rows get white or black.
			holder.background.setBackgroundColor(isDarkTheme ? Color.BLACK : 0xFFF0F0F0);

			// The avatar is set to 32 dp square, converted to pixels with the display metrics.
			holder.image.getLayoutParams().height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getContext().getResources().getDisplayMetrics()));
			holder.image.getLayoutParams().width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getContext().getResources().getDisplayMetrics()));
			holder.counterIcon.setImageResource(ResourceIds.drawable.ic_comments_comments_counter_small);

			final RelativeLayout.LayoutParams ii = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
			int imageMarginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics());
			int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());

			// Margins are changed relative to their current values: the image moves down 4 dp and
			// the name block moves up 4 dp by the same amount.
			ii.setMargins(ii.leftMargin, ii.topMargin + imageMarginTop,
					ii.rightMargin, ii.bottomMargin);

			holder.image.setLayoutParams(ii);

			View nameBlock = view.findViewById(ResourceIds.id.cmnt_nameblock);
			final RelativeLayout.LayoutParams nb = (RelativeLayout.LayoutParams) nameBlock.getLayoutParams();
			nb.setMargins(nb.leftMargin, nb.topMargin-imageMarginTop, nb.rightMargin, nb.bottomMargin);

			nameBlock.setLayoutParams(nb);

			// The context menu and the text each move up by 8 dp.
			final RelativeLayout.LayoutParams m = (RelativeLayout.LayoutParams) holder.contextMenu.getLayoutParams();
			m.setMargins(m.leftMargin, m.topMargin-marginTop, m.rightMargin, m.bottomMargin);

			holder.contextMenu.setLayoutParams(m);

			final RelativeLayout.LayoutParams tv = (RelativeLayout.LayoutParams) holder.text.getLayoutParams();
			tv.setMargins(tv.leftMargin, tv.topMargin-marginTop, tv.rightMargin, tv.bottomMargin);

			holder.text.setLayoutParams(tv);
		}
		else {
			boolean isDarkTheme = ViewUtils.isNightMode();
			holder.background.setBackgroundColor(isDarkTheme ? Color.BLACK : Color.WHITE);
		}


	}

	// состояние отображения скрытых сообщений
	public static enum State {
		/**
		 * SHOW lists every cursor row; HIDE folds the first hiddenCount rows into one header.
		 */
		SHOW, HIDE
	};

}
