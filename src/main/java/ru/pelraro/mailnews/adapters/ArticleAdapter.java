/*
 * Pager adapter that builds one ArticleFragment for each ArticleInfo in m_arIds and tells
 * fragments when they become or stop being the visible page. setIds replaces the list and addIds
 * appends to it. Because getItemPosition always returns POSITION_NONE, every change makes the
 * pager rebuild its pages.
 */
package ru.pelraro.mailnews.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.Vector;

import ru.vellavio.mailnews.fragments.ArticleFragment;
import ru.vellavio.mailnews.interfaces.ArticleArray.ArticleInfo;

public class ArticleAdapter extends FragmentStatePagerAdapter
{
	Vector<ArticleInfo> m_arIds = new Vector<ArticleInfo>();
	FragmentManager m_fm;
	
	public ArticleAdapter(FragmentManager fm)
	{
		super(fm);
		m_fm = fm;
	}

	public Fragment getItem(int pos)
	{
		// Each page is a new fragment for the article at that position.
		Fragment f = ArticleFragment.newInstance(m_arIds.get(pos));
		return f;
	}

	public int getCount()
	{
		return m_arIds.size();
	}

	public long getId(int position)
	{
		// Vector.get throws for a position out of range.
		return m_arIds.get(position).id;
	}

	public void setIds(ArticleInfo[] ids)
	{
		m_arIds.clear();
		addIds(ids);
	}
	
	public void addIds(ArticleInfo[] ids)
	{
		// A null array changes nothing and does not notify.
		if (ids != null)
		{
			for (ArticleInfo id : ids)
				m_arIds.add(id);
			notifyDataSetChanged();
		}
	}

	/**
	 * Last object passed to setPrimaryItem, cleared in destroyItem; it is the source for
	 * getCurrentArticleInfo.
	 */
	Object m_primary;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		super.setPrimaryItem(container, position, object);
		// The old primary gets onVisible(false) before the new one gets true; if the same fragment
		// is passed again, it receives false and then true.
		if (m_primary != null)
		{
			if (m_primary instanceof ArticleFragment)
				((ArticleFragment) m_primary).onVisible(false);
		}
		m_primary = object;
		if (object instanceof ArticleFragment)
			((ArticleFragment) object).onVisible(true);
	}

	public int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}

	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Drops the reference so a destroyed fragment is not notified later.
		if (object == m_primary)
			m_primary = null;
		super.destroyItem(container, position, object);
	}

	public static final String TAGPREFIX = "article_";

	public ArticleInfo getCurrentArticleInfo()
	{
		if (m_primary == null || !(m_primary instanceof ArticleFragment))
			return null;
		// Finds the first entry with the visible fragment's article id, scanning linearly.
		long id = ((ArticleFragment) m_primary).getArticleId();
		for (ArticleInfo ai : m_arIds)
		{
			if (ai.id == id)
				return ai;
		}
		return null;
	}

	public ArticleInfo[] getArray()
	{
		ArticleInfo[] ar = new ArticleInfo[m_arIds.size()];
		// Copies in reverse index order; the array keeps the list order.
		for (int i = m_arIds.size() - 1; i >= 0; i--)
			ar[i] = m_arIds.get(i);
		return ar;
	}


}
