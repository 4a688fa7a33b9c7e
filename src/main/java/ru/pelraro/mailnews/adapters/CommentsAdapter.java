/*
 * Lists the comments that share a group with the newest comment, read through a prepared ORMLite
 * query whose cursor is ordered newest first. The list shows a header at position 0 and then the
 * cursor rows in reverse, so the oldest comment comes first. initCursor prepares the query and
 * refreshCursor compiles it into a new cursor and count; close releases the statement. Long
 * comments are cut to six lines and expanded by a row tap; the ids of expanded comments are kept
 * in arMaximized and collapsed again through the row's collapse button.
 */
package ru.pelraro.mailnews.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.j256.ormlite.android.AndroidCompiledStatement;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;

import java.sql.SQLException;
import java.util.Vector;

import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.contentapps.engine.ctrl.EllipsizingTextView;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

/**
 * Адаптер вывода комментариев
 *
 */
public class CommentsAdapter extends OptimizedBaseAdapter implements AdapterView.OnItemClickListener, View.OnClickListener
{
	
	/**
	 * Rows in date-descending order: index 0 is the newest comment.
	 */
	private Cursor cursor;
	/**
	 * Подготовленный запрос выборки из БД
	 */
	private PreparedQuery<CommentsBean> query; 
	
	/**
	 * Результирующее число записей
	 */
	private int count = 0;
	
	/**
	 * Объект скомпилированного запроса 
	 */
	private AndroidCompiledStatement compiledStatement;
	
	/**
	 * Ids of comments currently expanded; kept across cursor refreshes.
	 */
	Vector<Long> arMaximized = new Vector<Long>();	
	
	/**
	 * Конструктор
	 *
	 * @param context {@link android.content.Context}
	 */
	public CommentsAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public void close()
	{
		super.close();
		try
		{
			// With no compiled statement the NullPointerException is swallowed by the catch.
			compiledStatement.close();
		}
		catch (Exception e)
		{
		}
	}
	
	@Override
	public void initCursor()
	{
		try
		{

			//объект подзапроса
			QueryBuilder<CommentsBean, Long> subQueryBuilder = DatabaseManager.INSTANCE.getCommentsDao().queryBuilder();
			// The subquery yields the group of the single newest comment.
			subQueryBuilder.selectColumns("group").orderBy("date", false).limit(1L);
			//объект главного запроса
			QueryBuilder<CommentsBean, Long> queryBuilder = DatabaseManager.INSTANCE.getCommentsDao().queryBuilder();
			queryBuilder.where().in("group", subQueryBuilder);	//так фильтруем выборку по группе самого нового комментария
			queryBuilder.orderBy("date", false);

			//подготовка запроса
			query = queryBuilder.prepare();
		}
		catch (Exception e)
		{
		}
		
		// Runs even if preparing failed; the null query then throws in refreshCursor and the count
		// becomes 0.
		refreshCursor();
	}
	
	
	/**
	 * Обновление курсора для заполнения представления данными
	 */
	public void refreshCursor()
	{
		if (compiledStatement != null)
			try
			{
				// The previous statement is closed before a new one replaces it.
				compiledStatement.close();
			}
			catch (Exception e)
			{
			}
		
		try
		{
			compiledStatement =	(AndroidCompiledStatement) query.compile(DatabaseManager.INSTANCE.getDBConnection(), StatementBuilder.StatementType.SELECT);
			cursor = compiledStatement.getCursor();
			
			//фиксируем число записей
			count = cursor.getCount();
		}
		catch (Exception e)
		{
			// Any failure shows just the header.
			count = 0;
		}
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount()
	{
		// первая позиция занята заголовком
		return count + 1;
	}	
	
	public int getCommentCount()
	{
		return count;
	}	
	
	@Override
	public Object getItem(int position)
	{
		return getRow(cursor, getCursorPosition(position));
	}
	
	private int getCursorPosition(int position)
	{
		// Reverses the order: with 3 comments, position 1 maps to row 2 (the oldest) and position
		// 3 maps to row 0 (the newest). Position 0, the header, would map to row 3, which does not
		// exist.
		return getCommentCount() - position;
	}
	
	@Override
	public long getItemId(int position)
	{
		ContentValues row = getRow(cursor, getCursorPosition(position));
		return row == null ? 0 : row.getAsLong("comments_id");		
	}
	
	/**
	 * Получение временной метки даты публикации последней строки курсора (самого старого комментария)
	 * @return long - временная метка даты публикации
	 */
	public long getLastPubDate()
	{
		// The last cursor row is the oldest, because the cursor is sorted by date descending.
		return getRow(cursor, getCommentCount() - 1).getAsLong("date");
	}

	/**
	 * Получение временной метки даты публикации первой строки курсора (самого нового комментария)
	 * @return long - временная метка даты публикации
	 */
	public long getFirstPubDate()
	{
		return getRow(cursor, 0).getAsLong("date");
	}
	
	/**
	 * CommentsBean по индексу строки курсора
	 * 
	 * @param index
	 * @return
	 */
	public CommentsBean getCommentsBeanByIndex(int index)
	{
		// Takes a raw cursor index, unlike getCommentsBean(int), which converts a list position
		// first.
		return getCommentsBean(getRow(cursor, index));
	}
	
	
	/**
	 * CommentsBean по позиции элемента списка
	 *
	 * @param position
	 * @return
	 */
	public CommentsBean getCommentsBean(int position)
	{
		return getCommentsBean(getRow(cursor, getCursorPosition(position)));
	}
	

	public CommentsBean getCommentsBean(ContentValues row)
	{
		// The group column is not copied into the bean.
		CommentsBean result = new CommentsBean();
		result.setAuthor(row.getAsString("author"));
		result.setDate(row.getAsLong("date"));
		result.setText(row.getAsString("text"));
		result.setId(row.getAsLong("comments_id"));
		result.setParent_author(row.getAsString("parentauthor"));
		result.setAvatar(row.getAsString("ava"));
		return result;		
	}
	
	
	public static class ViewHolder
	{
		/** Данные строки */
		public ContentValues values;
		
		/** Идентификатор комментария (id) */
		public long id;
		/** Имя автора (author) */
		public TextView name;
		/** Текст комментария (text) */
		public TextView text;
		/** Дата комментария (date) */
		public TextView time;
		/** Автор родительского комментария */
		public TextView answer;
		/** Иконка ответа */
		public ImageView imgAnswer;
		/** Аватар автора */
		BgImgContainer img;
	}	
	
	
	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public int getViewType(int position)
	{		
		// 14 marks the header and 15 a comment; ViewFactory builds its layout from these codes,
		// and the two codes match getViewTypeCount.
		return position == 0 ? 14 : 15;
	}
		
	@Override
	public boolean isEnabled(int position)
	{
		// Only comment rows respond to taps; the header does not.
		return getViewType(position) == 15;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		//вычисляем тип отображаемой позиции		
		int viewType = getViewType(position);	
		
		//если представления для текущей позиции еще нет, создаем его
		if (convertView == null)
		{
			convertView = ViewFactory.createView(getInflater(), viewType);
		}
		
		//если держатель в представлении отсутствует создаем
		ViewHolder holder = null;
		// The holder is created once per view and reused when the view is recycled.
		if (convertView.getTag() == null)
		{			
			holder = new ViewHolder();

			holder.name = (TextView)convertView.findViewById(R.id.comments_name);
			holder.time = (TextView)convertView.findViewById(R.id.comments_time);
			holder.answer = (TextView)convertView.findViewById(R.id.comments_answer);
			holder.text = (TextView)convertView.findViewById(R.id.comments_text);
			holder.img = (BgImgContainer)convertView.findViewById(R.id.newsbloc_img);
			holder.imgAnswer = (ImageView)convertView.findViewById(R.id.answer_icon);
			
			convertView.setTag(holder);			
		}
		else
		{
			//достаем держатель из представления
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Cleared so that a header view carries no row data.
		holder.values = null;
		//если тип представления - комментарий
		switch (viewType)
		{
			case 15:
			{
				//получаем элемент по позиции
				ContentValues row = (ContentValues)getItem(position);
				
				holder.values = row;
				holder.id = row.getAsLong("comments_id");
				holder.name.setText(row.getAsString("author"));
				String parentauthor = row.getAsString("parentauthor");
				String ava = row.getAsString("ava");
				// Only an empty string hides the reply marker; a null parentauthor counts as a
				// reply.
				boolean answer = !"".equals(parentauthor);
				if (answer)
				{
					holder.imgAnswer.setVisibility(View.VISIBLE);
					holder.answer.setText(parentauthor);
				}
				else
				{
					holder.imgAnswer.setVisibility(View.GONE);
					holder.answer.setText("");
				}
				View minimize = convertView.findViewById(R.id.comments_minimize);
				// onClick uses the parent of this button, so the button must be a direct child of
				// the view holding the ViewHolder tag.
				minimize.setOnClickListener(this);

				if (isMaximized(holder.id))
				{
					// Expanded comments show every line with the collapse button; others are
					// capped at 6 lines.
					holder.text.setMaxLines(Integer.MAX_VALUE);
					minimize.setVisibility(View.VISIBLE);
				}
				else
				{
					holder.text.setMaxLines(6);
					minimize.setVisibility(View.GONE);
				}
				
				holder.text.setText(row.getAsString("text"));
				long timemill = row.getAsLong("date");
				
				holder.time.setText(Utils.getDateString(timemill));
				
				NewsBlocImgLoader.displayImageIfNeed(ava, holder.img, 4);
				
			}break;
		}		
		
		return convertView;
	}
	
	boolean isMaximized(long id)
	{
		// Linear scan; each Long is unboxed for the comparison.
		for (Long i: arMaximized)
			if (id == i)
				return true;
		return false;
	}

	void maximizeItem(View v, boolean isMaximized)
	{
		ViewHolder vh = (ViewHolder)v.getTag();
		// Removal wraps the id in a Long so that Vector.remove(Object) is chosen and the element
		// is removed by value, not treated as an index.
		if (isMaximized)
			arMaximized.add(vh.id);
		else
			arMaximized.remove(new Long(vh.id));
		// Forces every visible row to rebind with its new line limit.
		notifyDataSetInvalidated();
	}
	
	@Override
	public void onItemClick(AdapterView<?> list, View v, int pos, long id)
	{
		ViewHolder vh = (ViewHolder)v.getTag();
		if (vh == null || vh.text == null)
			return;
		// Expands only a collapsed comment whose text is actually cut off; the cast requires the
		// text view to be an EllipsizingTextView.
		if (!isMaximized(vh.id) && ((EllipsizingTextView)vh.text).isEllipsized())
			maximizeItem(v, true);
	}

	@Override
	public void onClick(View v)
	{
		// The button's parent is the row view whose tag holds the ViewHolder.
		maximizeItem((View)v.getParent(), false);		
	}

	@Override
	public Cursor[] getUsedCursors()
	{
		return new Cursor []{cursor};
	}
}
