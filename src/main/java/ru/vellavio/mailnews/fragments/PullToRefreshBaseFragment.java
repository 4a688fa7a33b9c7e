/*
 * Base fragment that shows a pull-to-refresh list and connects it to list loading and refreshing.
 * onCreate reads the parent rubric, a state bundle and a mode from the arguments. onCreateView
 * picks one of two layouts from the comments flag, wires the list listeners and adds a spinning
 * autoload view as a header or footer. Scroll callbacks report when the list nears its end or top,
 * and the load/refresh callbacks toggle the spinner, the refresh popup and the last-update label.
 * Scroll position is kept in the argument bundle under keys built from getPrefix(), and
 * setCommentsFlag only has an effect if called before onCreateView.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.managers.UpdateManager;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.pulltorefresh.PullToRefreshBase;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.pelraro.widget.R;

public abstract class PullToRefreshBaseFragment extends Fragment implements AbsListView.OnScrollListener,
		PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener, RefreshLoadHelper.OnRefreshLoadListener {
	public static final String PARENT_RUBRIC = "parentRubric";

	/**
	 * Reflective handle to Fragment's private mTag field, shared by all instances; it is looked up
	 * lazily and stays null if the lookup finds nothing.
	 */
	public static Field g_TagField;

	/**
	 * Both keys are prefixed with getPrefix() when used, so entries stored under different
	 * prefixes stay apart in the same bundle.
	 */
	private static final String SAVED_POSITION = "savedPosition";
	private static final String SAVED_Y = "savedY";
	protected View footer;
	public PullToRefreshListView pullRefreshList;
	private ListView refreshableView;
	private Rubric parentRubric;
	private Bundle savedState;
	private AdapterView.OnItemClickListener onItemClickListener;
	private AdapterView.OnItemLongClickListener onItemLongClickListener;
	protected OnFirstItemVisibleListener onFirstItemVisibleListener;
	/**
	 * Read only in onCreateView; changing it after the view exists does not add or remove the
	 * footer.
	 */
	private boolean showFooter = true;
	/**
	 * Starts true and is recomputed on every onScroll callback.
	 */
	private boolean lastItemVisible = true;
	/**
	 * Read from the arguments only when a "savedState" bundle is also present; otherwise it stays
	 * 0.
	 */
	private int mode=0;
	/**
	 * When true, the comments layout is used, the spinner becomes a list header, and the
	 * no-connection empty view is not set.
	 */
	private boolean mFlag = false;

	/**
	 * The first instance triggers the field lookup; later instances skip it while the static field
	 * is non-null.
	 */
	public PullToRefreshBaseFragment() {
		if (g_TagField == null)
			getTagField();
	}

	protected Rubric getParentRubric() {
		return parentRubric;
	}

	protected void setParentRubric(Rubric parentRubric) {
		this.parentRubric = parentRubric;
	}

	protected Bundle getSavedState() {
		return savedState;
	}

	protected void showFooter(boolean value) {
		showFooter = value;
	}

	protected int getMode() {
		return mode;
	}

	public void setCommentsFlag(boolean flag){
		mFlag=flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey(PARENT_RUBRIC))
				setParentRubric((Rubric) args.getSerializable(PARENT_RUBRIC));
			// The mode is read only together with the saved-state bundle.
			if (args.containsKey("savedState")) {
				savedState = args.getBundle("savedState");
				mode=args.getInt("mode");
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The position is written into the bundle passed in the arguments, not into outState, so
		// nothing is saved when no such bundle was supplied.
		if (savedState != null) {

			if(refreshableView!=null){
				// Example: if the first visible row is 12 and its top is at -40 px,
				// restoreListViewPosition later calls setSelectionFromTop(12, -40), which restores
				// the partial scroll; an empty list saves a top of 0.
				int index = refreshableView.getFirstVisiblePosition();
				View v = refreshableView.getChildAt(0);
				int y = (v == null) ? 0 : v.getTop();
				savedState.putInt(getPrefix() + SAVED_POSITION, index);
				savedState.putInt(getPrefix() + SAVED_Y, y);
			}
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		if(mFlag){
			view=inflater.inflate(R.layout.article_comments, container, false);
		}else
			view = inflater.inflate(R.layout.rubric_base_content, container, false);

		// pullRefreshList must be assigned before setLastUpdateTime, which dereferences it.
		pullRefreshList = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
		setLastUpdateTime();
		m_refreshView = view.findViewById(R.id.refreshing_layout);
		pullRefreshList.setShowViewWhileRefreshing(false);
		refreshableView = pullRefreshList.getRefreshableView();
		refreshableView.setBackgroundColor(0xffffffff);
		// Listeners registered before the view existed were kept in fields and are applied here.
		refreshableView.setOnItemClickListener(onItemClickListener);
		refreshableView.setOnItemLongClickListener(onItemLongClickListener);
		// Forwards the list's refresh gesture to this fragment's onRefresh, whose body is supplied
		// by subclasses.
		pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh() {
				PullToRefreshBaseFragment.this.onRefresh();
			}
		});

		// Inflated even when showFooter is false, so showFooter() and hideFooter() still find its
		// content even though it is not attached.
		footer = inflater.inflate(R.layout.autoload_item, null);
		if (showFooter) {
			final ImageView spinner = (ImageView) footer.findViewById(R.id.spinner);
			spinner.startAnimation(AnimationUtils.loadAnimation(getActivity(),	R.anim.spinner_rotate));

			if(mFlag)
				refreshableView.addHeaderView(footer);
			else
				refreshableView.addFooterView(footer);
		}
		pullRefreshList.setOnScrollListener(this);
		// The no-connection empty view is chosen only from the network state at view creation.
		if(!mFlag && !NetworkReachableChecker.INSTANCE.isReachable()){
			pullRefreshList.setEmptyView(view.findViewById(R.id.no_connect));
		}

		return view;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// The +1 fires one row early. Example: first 10, visible 8, total 19 gives 19 >= 19, so it
		// fires; with total 20 it does not. It fires again on every scroll callback while this
		// holds.
		if (firstVisibleItem + visibleItemCount + 1 >= totalItemCount) {
			lastItemVisible = true;
			onLastItemVisible();
		} else
			lastItemVisible = false;
		// Fires on each scroll callback while row 0 is first, not only when the list reaches the
		// top.
		if (onFirstItemVisibleListener != null && firstVisibleItem == 0)
			onFirstItemVisibleListener.onFirstItemVisible();
	}

	protected void showFooter() {
		if (footer != null)
			footer.findViewById(R.id.footer_content).setVisibility(TextView.VISIBLE);
	}

	protected void hideFooter() {
		if (footer != null)
			footer.findViewById(R.id.footer_content).setVisibility(TextView.GONE);
	}

	/**
	 * Load callback: the footer content is visible while a load runs; resultCode is ignored.
	 */
	public void onNewsLoad(boolean loadStart, int resultCode) {
		if (loadStart)
			showFooter();
		else
			hideFooter();
	}

	/**
	 * While a refresh runs, the pull gesture is disabled and the separate popup is shown instead
	 * of the list's own header. On completion, only resultCode 0 stores a new update time. Any
	 * Throwable, including one raised before the view exists, is swallowed.
	 */
	public void onNewsRefresh(boolean refreshStart, int resultCode) {
		try {
			pullRefreshList.setPullToRefreshEnabled( ! refreshStart);
			if(refreshStart) {
				setLastUpdateTime();
				showRefreshPopup(true);
				pullRefreshList.setRefreshing(false);
			} else {
				pullRefreshList.onRefreshComplete();
				if(resultCode == 0){
					UpdateManager.INSTANCE.setUpdateTime(getPrefix());
					setLastUpdateTime();
				}
				showRefreshPopup(false);
			}
		}catch (Throwable t) { }
	}

	protected boolean isLastItemVisible() {
		return lastItemVisible;
	}

	/**
	 * Reads back the offsets written by onSaveInstanceState; missing keys default to row 0 at
	 * offset 0.
	 */
	protected void restoreListViewPosition() {
		if (savedState != null && refreshableView != null) {
			refreshableView.setSelectionFromTop(savedState.getInt(getPrefix() + SAVED_POSITION, 0),
					savedState.getInt(getPrefix() + SAVED_Y, 0));
		}
	}

	protected void setListViewToStartPosition(){
		if(refreshableView!=null)
			refreshableView.setSelectionFromTop(0,0);
	}

	protected void cancelRefresh() {
		pullRefreshList.onRefreshComplete();
	}

	/**
	 * Does nothing before the view exists, and the adapter is not kept for later.
	 */
	protected void setAdapter(ListAdapter adapter) {
		if(pullRefreshList!=null) {
			ListView actualListView = pullRefreshList.getRefreshableView();
			actualListView.setAdapter(adapter);
		}
	}

	public abstract String getPrefix();

	/**
	 * Applies the listener at once if the list exists, and stores it for onCreateView either way.
	 */
	protected void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		if (refreshableView != null)
			refreshableView.setOnItemClickListener(listener);
		onItemClickListener = listener;
	}

	protected void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		if (refreshableView != null)
			refreshableView.setOnItemLongClickListener(listener);
		onItemLongClickListener = listener;
	}

	/**
	 * Auto-refresh runs only when no refresh is in progress, the network is reachable, and the
	 * list is scrolled to its first position.
	 */
	public void timerUpdate(){
		if(pullRefreshList!=null &&
				!pullRefreshList.isRefreshing() &&
				NetworkReachableChecker.INSTANCE.isReachable()
		){
			final ListView lv = pullRefreshList.getRefreshableView();
			if (lv != null && lv.getFirstVisiblePosition()<1)onRefresh();
		}
	}

	public boolean isFirstItemVisible() {
		return pullRefreshList!=null?pullRefreshList.isFirstItemVisible():false;
	}

	/**
	 * Builds the label from a string resource plus the formatted stored time; it returns "" when
	 * no time is stored or when anything throws.
	 */
	private String getLastUpdText(){
		try {
			Long upd = UpdateManager.INSTANCE.getUpdateTime(getPrefix());
			if(upd!=null) {
				return getString(R.string.mapp_last_update) + " " + Utils.getDateString(upd);
			}
		} catch (Throwable t){
		}
		return "";
	}

	/**
	 * Registers with UpdateManager only while visible; the WeakReference does not keep the
	 * fragment reachable.
	 */
	public void onResume() {
		super.onResume();
		if (isVisible()) {
			UpdateManager.INSTANCE.setFragment(new WeakReference<>(this));
		}
	}

	public void setLastUpdateTime() {
		pullRefreshList.setLastUpdatedLabel(getLastUpdText());
	}

	public static interface OnFirstItemVisibleListener {
		public void onFirstItemVisible();
	}

	public void setOnFirstItemVisibleListener(OnFirstItemVisibleListener listener) {
		onFirstItemVisibleListener = listener;
	}

	/**
	 * Writes Fragment's mTag via reflection; it returns false and prints the trace if the field is
	 * missing or the write fails.
	 */
	public boolean setTag(String value){
		boolean lRes = false;
		try{
			g_TagField.set(this, value);
			lRes = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return lRes;
	}

	/* Looks up the private mTag field of Fragment via reflection */
	public static void getTagField(){
		try{
			String fieldName = "mTag";
			// Scans the declared fields by name and stops at the first match; g_TagField stays
			// null when there is no match.
			Field[] fs = androidx.fragment.app.Fragment.class.getDeclaredFields();
			for(Field f : fs){
				if(fieldName.equals(f.getName())){
					g_TagField = f;
					break;
				}
			}
			// setAccessible is needed because the field is private to Fragment.
			if(g_TagField != null)
				g_TagField.setAccessible(true);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	/**
	 * Static variant for any fragment; it retries the lookup when the field is not yet known, and
	 * reports failures only through the false result.
	 */
	public static boolean setFragmentTag( androidx.fragment.app.Fragment f, String value){
		boolean lRes = false;
		if(g_TagField == null)
			getTagField();
		if(g_TagField != null){
			try {
				g_TagField.set(f, value);
				lRes = true;
			} catch (Throwable e){
			}
		}
		return lRes;
	}

	protected boolean m_bUseFenvelia = false;
	/**
	 * Assigned in onCreateView from the refreshing_layout view; it holds the popup shown during
	 * refreshes.
	 */
	View m_refreshView = null;

	/**
	 * Rewrites the popup's main text and last-update sub-text each time it is fetched.
	 */
	public View getRefreshView(){
		((TextView)m_refreshView.findViewById(R.id.pull_to_refresh_text)).setText(R.string.pull_to_refresh_refreshing_label);
		String text = getLastUpdText();
		TextView tv = (TextView)m_refreshView.findViewById(R.id.pull_to_refresh_sub_text);
		tv.setVisibility(text!=null?View.VISIBLE:View.GONE);
		tv.setText(text);
		return m_refreshView;
	}

	/**
	 * The popup texts are refreshed through getRefreshView before its visibility is toggled.
	 */
	public void showRefreshPopup(boolean show){
		View v = getRefreshView();
		if(v!=null)
			v.setVisibility(show?View.VISIBLE:View.GONE);
	}
}
