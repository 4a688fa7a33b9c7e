/*
 * Main is the app's main news screen, a pager of rubric pages and other sections with a side bar,
 * and it is what NewsAlarm and other screens reach through static fields. onCreate builds the
 * rubric list from the launching intent or the database, then the action bar, the pager and the
 * side bar, and finally acts on the intent's extras in hasSidebarSection. Side bar clicks, intent
 * extras and back presses all end in selectSideBarPage. That method switches the pager adapter's
 * mode, sets the title and keeps sectionHistory, a stack of SelectionRange entries that back
 * navigation pops. Static start helpers pick SplashScreen or Main and pass a start_from code that
 * hasSidebarSection maps to a section.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import ru.vellavio.mailnews.AboutActivity;
import ru.vellavio.mailnews.SplashScreen;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragment.PictureOfDayFragment;
import ru.vellavio.mailnews.fragment.RubricFragment;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.vellavio.mailnews.utils.ImageRecycler;
import ru.vellavio.mailnews.utils.RateFormatter;
import ru.pelraro.contentapps.engine.NewsAlarm;
import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.activity.SelectionRange;
import ru.pelraro.contentapps.engine.adapter.RubricList;
import ru.pelraro.contentapps.engine.adapter.SubRubricAdapter;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.fragment.PullRefreshFragment;
import ru.pelraro.contentapps.engine.fragment.RubricNewsFragment;
import ru.pelraro.contentapps.engine.fragment.SearchFragment;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray.ArticleInfo;
import ru.pelraro.contentapps.engine.managers.UpdateManager;
import ru.pelraro.contentapps.engine.pager.CircularPagerAdapter;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.pulltorefresh.PullToRefreshListView;
import ru.pelraro.contentapps.engine.sidebar.ItemClickListener;
import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.utils.FlurryEvents;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.adapters.MainPagerAdapter;
import ru.pelraro.mailnews.adapters.NewsSideBarAdapter;
import ru.pelraro.mailnews.adapters.SideBarClickHandler;

public class Main extends MainBase implements ItemClickListener {
	/**
	 * Id of the last article opened from a start_article extra, so the same extra is not opened
	 * twice when the intent comes back.
	 */
	public static long lastArticleId = 0;
	/** The first and current install ids that URLManager.init reads and stores. */
	public static String FIRST_DISTRIBUTOR;
	public static String APP_UID;
	/** The live Main, as NewsAlarm reads it; null when none is open. */
	public static Main INSTANCE;
	SideBarAdapter sideBarAdapter;
	MainPagerAdapter pagerAdapter;
	private View.OnClickListener menuClickListener = new MainMenuClickListener(this);
	private View.OnClickListener searchVoiceClickListener = new MainVoiceSearchClickListener(this);
	private View.OnClickListener backClickListener = new MainBackClickListener(this);
	private View.OnClickListener overflowClickListener = new MainOverflowClickListener(this);

	static {
		crashReporter = "hockey";
		hockeyAppId = "YOUR_HOCKEYAPP_APP_ID";
		flurryApiKey = "YOUR_FLURRY_API_KEY";
		updateProvider = "hockey";
		BaseFlurryFragmentActivity.flurryKey = flurryApiKey;
	}

	// Stores the pager position in the latest news entry of the section history
	static void updateNewsPosition(Main main, int position) {
		// Only the top entry is changed, and only when it is the news section. For example, with
		// history [news at page 0] and position 3, end becomes 3, so back navigation later returns
		// to page 3.
		if (main.sectionHistory != null && main.sectionHistory.size() > 0) {
			SelectionRange range = main.sectionHistory.get(main.sectionHistory.size() - 1);
			if (range.start == R.string.sideBar_news) {
				range.end = position;
			}
		}
	}

	public static void storeMainClass() {
		defaultActivityClass = Main.class;
	}

	public static Main getInstance() {
		return (Main) currentInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("DEBUG_MAIN", "ONCREATE");
		// Both static handles are set before any other step, because the side bar adapter and the
		// alarm scheduling below read currentInstance.
		currentInstance = this;
		INSTANCE = this;
		// The rubric list is built only when none exists; setRubricsChanged clears it so the next
		// creation rebuilds it.
		if (RubricList.instance == null) {
			Serializable extraRubrics = getIntent().getSerializableExtra("rubrics");
			if (extraRubrics == null) {
				// Without a rubrics extra the list comes from the database. It is null if that
				// load fails, and then the app is restarted instead of showing an empty pager.
				extraRubrics = loadRubricList();
			}
			if (extraRubrics != null) {
				ArrayList<RubricBase> list = (ArrayList<RubricBase>) extraRubrics;
				// My feed is always put first, ahead of the loaded rubrics.
				list.add(0, RubricBase.getMyFeed());
				new RubricList(list);
			} else {
				Log.i(SplashScreen.TAG, "Main.onCreate.ifExtraNull");
				NewsAlarm.restartApp(getApplicationContext());
			}
		}
		checkForUpdate();
		com.flurry.android.c.a("Device", new DeviceEventParams("Device", "SmartPhone"));
		if (getIntent().hasExtra("start_article")) {
			// Set when the screen opens straight into an article; onResume clears it and logs the
			// rubric open after the first pause.
			debugLoggingDisabled = true;
		}

		Log.i("DEBUG_MAIN", "INITPAGER");
		topActionBar = (ActionBar) findViewById(R.id.actionbar);
		// the screen's bar is its own (main_content), not the window's
		getActionBarHelper().setVisible(false);
		topActionBar.setMenuClickListener(menuClickListener);
		topActionBar.setSearchVoiceClickListener(searchVoiceClickListener);
		topActionBar.setOverflowBtnClickListener(overflowClickListener);
		topActionBar.setOnBackClickListener(backClickListener);
		topActionBar.registerNetworkListener();

		// The pager must exist before the side bar, because the side bar's clicks go to
		// pagerAdapter.
		initPager();
		ListView list = (ListView) getSideBarView()
				.findViewById(R.id.menu_list);
		Log.i("DEBUG_MAIN",
				"initSideBar:INSTANCE = " + (currentInstance == null ? "NULL"
						: currentInstance.toString()));
		sideBarAdapter = new NewsSideBarAdapter(currentInstance);
		list.setAdapter(sideBarAdapter);
		sideBarAdapter.setItemListener(this);
		pagerAdapter.notifyDataSetChanged();

		// Restores the stored page before hasSidebarSection, so an intent extra can still override
		// it.
		contentPager
				.setCurrentItem(AppPreferences.getInstance().getPagerPosition());
		wasRecreated = true;
		// The return value is ignored here; the call also resets sectionHistory to a single news
		// entry.
		hasSidebarSection();
		try {
			initContentManagers();
		} catch (Throwable t) {
		}

		NewsAlarm.scheduleUpdateFragment(currentInstance);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A pending reload is consumed once. The side bar and pager are rebuilt, and in news mode
		// the first page is reselected without adding to history.
		if (reloadNeeded) {
			reloadNeeded = !reloadNeeded;
			sideBarAdapter.load(currentInstance, true);
			pagerAdapter.notifyDataSetChanged();
			if (pagerAdapter.getMode() == 0) {
				selectSideBarPage(R.string.sideBar_news, 0, false);
			}
		} else if (paused && pagerAdapter != null && !newsTagShown) {
			// When returning from a pause, the current list is invalidated so its rows are
			// redrawn. Any failure there is ignored.
			try {
				Fragment fragment = pagerAdapter.getItem(contentPager
						.getCurrentItem());
				if (fragment instanceof PullRefreshFragment) {
					PullToRefreshListView plv = ((PullRefreshFragment) fragment).refreshList;
					if (((ListView) plv.getRefreshableView()).getAdapter() != null) {
						((BaseAdapter) ((ListView) plv.getRefreshableView()).getAdapter())
								.notifyDataSetInvalidated();
					}
				}
			} catch (Throwable ignored) {
			}
		}
		if (paused && debugLoggingDisabled) {
			debugLoggingDisabled = false;
			// Logs which kind of fragment the user lands on after an article opened at start.
			PullRefreshFragment f = UpdateManager.getCurrentFragment();
			if (f instanceof PictureOfDayFragment) {
				FlurryEvents.logRubricOpen("Картина дня");
			} else if (f instanceof RubricFragment) {
				FlurryEvents.logRubricOpen("Моя лента");
			}
		}
		paused = false;
		// A pending request to show news runs after paused is cleared.
		if (newsTagShown) {
			newsTagShown = false;
			showNewsSection();
		}
	}

	private void initPager() {
		contentPager = (CircularViewPager) findViewById(R.id.pager);

		pagerAdapter = new MainPagerAdapter(this.getSupportFragmentManager());
		// its news pages: the stored rubrics with the main page and the feed, in the user's order
		pagerAdapter.getRubrics().setDefaultRubrics();
		contentPager.setAdapter(pagerAdapter);
		// The pager and its helper are linked in both directions, since the pager maps between
		// virtual and real positions through it.
		contentPager.setPagerHelper(pagerAdapter.getPagerHelper());
		pagerAdapter.getPagerHelper().attach(contentPager);
		contentPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	@Override
	protected final boolean selectSideBarPage(final int title,
			final int position, boolean saveToHistory) {
		// t stays 0 for info and for any title not listed, so those are never written to history;
		// a position of -1 means the first page.
		int t = 0;
		int p = position == -1 ? 0 : position;
		switch (title) {
		case R.string.sideBar_news:
			t = title;
			if (saveToHistory) {
				// Opening news with history clears the whole stack; the code below then pushes a
				// single news entry.
				sectionHistory.clear(); // all the other sections
			}
			try {
				if (pagerAdapter.getMode() != 0) {
					pagerAdapter.setMode(0, false);
					pagerAdapter.notifyDataSetChanged();
				}

				// Moves without animation; a news rubric with id -1 gets its title bar set up
				// here.
				contentPager.setCurrentItem(p, false);

				Log.d("DEBUG_MAIN", "setCurrentItem pos = " + p);
				RubricBase rubric = MainPagerAdapter
						.getRubric(contentPager
								.toRealPosition(contentPager.getCurrentItem()));
				if (rubric.getId() == -1) {
					initTitleBar(rubric, null, 0);
				}
				rubric.getId();
			} catch (NullPointerException e) {

				// A null during the switch means the pager or its pages are not ready, so the
				// pager is rebuilt and the page is set without scrolling.
				initPager();

				pagerAdapter.setMode(0, false);
				pagerAdapter.notifyDataSetChanged();
				contentPager.setPageWithoutScroll(contentPager
						.toVirtualPosition(p));
				RubricBase rubric = MainPagerAdapter
						.getRubric(contentPager.toRealPosition(contentPager
								.getCurrentItem()));
				if (rubric.getId() == -1) {
					initTitleBar(rubric, null, 0);
				} else {
					((RubricNewsFragment) pagerAdapter
							.getFragment(contentPager.toRealPosition(contentPager
									.getCurrentItem()))).reloadContent();
				}
				if (rubric != null) {
					rubric.getId();
				}
			}
			break;
		case R.string.sideBar_searchHint:
			t = title;

			// Search is the only mode that shows a back arrow instead of the burger (see below).
			pagerAdapter.setMode(MainPagerAdapter.SEARCH);

			RubricBase searchRubric = SearchFragment
					.createSearchRubric(currentInstance);
			initTitleBar(searchRubric, new SubRubricAdapter(currentInstance,
					searchRubric), -1);

			break;
		case R.string.sideBar_photo:
			t = title;
			pagerAdapter.setMode(1);
			setTitleResource(R.string.sideBar_photo);
			break;
		case R.string.sideBar_weather:
			t = title;
			pagerAdapter.setMode(MainPagerAdapter.WEATHER);
			setTitleResource(R.string.sideBar_weather);
			break;
		case R.string.sideBar_cash:
			t = title;
			pagerAdapter.setMode(MainPagerAdapter.CURRENCY, false);
			// The currency section starts at the pager's first real page.
			contentPager.setPageWithoutScroll(contentPager.toVirtualPosition(0));
			setTitleResource(R.string.sideBar_cash);
			pagerAdapter.notifyDataSetChanged();
			break;
		case R.string.sideBar_video:
			t = title;
			// the pager has no video page: the news pages show under the section's title
			pagerAdapter.setMode(MainPagerAdapter.NEWS);
			setTitleResource(R.string.sideBar_video);
			break;
		case R.string.sideBar_plot:
			t = title;
			pagerAdapter.setMode(4);
			setTitleResource(R.string.sideBar_plot);
			break;
		case R.string.sideBar_fav:
			t = R.string.sideBar_fav;
			pagerAdapter.setMode(2);
			setTitleResource(R.string.sideBar_fav);
			break;
		case R.string.sideBar_infographics:
			t = title;
			pagerAdapter.setMode(3);
			setTitleResource(R.string.sideBar_infographics);
			break;
		case R.string.sideBar_feedback:
			t = title;
			// Feedback and apps start outside the pager; feedback is then kept out of history (see
			// below).
			ImageRecycler.sendFeedback(this);
			break;
		case R.string.sideBar_apps:
			t = title;
			openAllApps();
			break;
		case R.string.sideBar_info:
			// Info opens AboutActivity and, with t left at 0, never enters history.
			startActivity(new Intent(this, AboutActivity.class));
			break;
		}
		if (t != 0 && (saveToHistory)) {
			// A section equal to the top entry is not pushed again, so repeated clicks do not
			// stack duplicates; news entries keep their page p.
			if (!(sectionHistory.size() > 0 && sectionHistory
					.get(sectionHistory.size() - 1).start == t)) {
				if (t == R.string.sideBar_news) {
					sectionHistory.add(new SelectionRange(this, title, p));
				} else if (t != R.string.sideBar_feedback) {
					sectionHistory.add(new SelectionRange(this, t));
				}
			}
		}
		closeSideBar();
		if (pagerAdapter.getMode() != MainPagerAdapter.SEARCH) {
			topActionBar.setBurger();
		} else {
			topActionBar.setBack();
		}
		return true;
	}

	@Override
	protected final boolean handleBackNavigation() {
		// The base class gets the first chance at the back press.
		if (super.handleBackNavigation()) {
			return true;
		}
		// With one entry or none, false lets the activity's default back behaviour run.
		if (sectionHistory.size() < 2) {
			return false;
		}
		// Drops the current section and shows the one below it without recording it again. For
		// example, [news at 2, photo] becomes [news at 2] and shows news page 2.
		sectionHistory.remove(sectionHistory.size() - 1);
		SelectionRange range = sectionHistory.get(sectionHistory.size() - 1);
		try {
			return selectSideBarPage(range.start, range.end, false);
		} catch (NullPointerException e) {
			return false;
		}
	}

	/** The drawer's own row click: handled as a side bar click that is kept in history. */
	@Override
	protected void openItem(SideBarItem item, long touchMilisecond) {
		onItemClick(sideBarAdapter, item, true);
	}

	@Override
	protected void onSidebarRefreshed() {
		if (sideBarAdapter != null) {
			sideBarAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected final boolean showSectionAt(int type, int index, boolean restoreItemPosition) {
		// MainBase.showSectionWithIndex keeps the history itself.
		return selectSideBarPage(type, index, false);
	}

	@Override
	protected final int getCurrentSectionType() {
		// Returns the real page index, mapped from the circular pager's virtual position.
		return contentPager.toRealPosition(contentPager.getCurrentItem());
	}

	@Override
	protected final boolean hasSidebarSection() {
		int start_from = -1;

		Intent intent = getIntent();
		start_from = intent.getIntExtra("start_from", -1);
		Log.d("DEBUG_MAIN", "openByStartFrom");
		// History always starts as one news entry at the rubric list's current index.
		sectionHistory = new Vector<SelectionRange>();
		sectionHistory
				.add(new SelectionRange(this, R.string.sideBar_news,
						RubricList.instance.getCurrentIndex()));

		// Extras are checked in a fixed order: a side bar item, then a start article, then a
		// search, then a start_from code; the first one found wins.
		if (intent.hasExtra("sidebar_item")) {
			SideBarItem item = (SideBarItem) getIntent().getSerializableExtra(
					"sidebar_item");
			if (item != null) {
				onItemClick(SideBarAdapter.currentAdapter, item, false);
				return true;
			}
		}

		ArticleInfo extraStartArticle = (ArticleInfo) getIntent()
				.getSerializableExtra("start_article");
		if (extraStartArticle != null && extraStartArticle.newsId != lastArticleId) {
			Intent intentStart = getIntent();
			// The extra is removed and its id remembered, so a recreated screen or a re-delivered
			// intent does not reopen the article.
			intentStart.removeExtra("start_article");
			lastArticleId = extraStartArticle.newsId;
			Log.d("DEBUG_MAIN", "openByStartFrom = EXTRA_STRAT_ARTICLE");
			setIntent(intentStart);
			Article.start(currentInstance, extraStartArticle);
			return true;
		} else {
			final String extraFromSearch = getIntent().getStringExtra(
					"extra_from_search");
			Log.d(this.getClass().getSimpleName(), "openByStartFrom()- "
					+ extraFromSearch);
			// Unless the intent says otherwise, the opened section is recorded in history.
			final boolean addToBackStack = getIntent().getBooleanExtra(
					"extra_add_toBack_stack", true);

			if (!TextUtils.isEmpty((extraFromSearch))) {
				Log.d("DEBUG_MAIN",
						"openByStartFrom - EXTRA_FROM_ARTICLE_SEARCH");
				selectSideBarPage(R.string.sideBar_searchHint, -1,
						addToBackStack);
				onSidebarClosed();
				return true;
			} else {
				// start_from codes: 0 news, 6 info, 21 cash, 1 photo, 4 plot, 3 infographics, 2
				// fav, 7 video, 20 weather. Any other value, including the default -1, returns false.
				if (start_from == 0) {
					showNewsSection();
					Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_NEWS");
				} else if (start_from == 6) {
					Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_INFO");
					selectSideBarPage(R.string.sideBar_info, -1, addToBackStack);
				} else if (start_from == 21) {
					selectSideBarPage(R.string.sideBar_cash, -1, addToBackStack);
					Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_CURRENCY");
				} else if (start_from == 1) {
					selectSideBarPage(R.string.sideBar_photo, -1,
							addToBackStack);
					Log.d("DEBUG_MAIN",
							"openByStartFrom - START_FROM_GALLERIES");
				} else if (start_from == 4) {
					selectSideBarPage(R.string.sideBar_plot, -1, addToBackStack);
					Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_STORY");
				} else if (start_from == 3) {
					selectSideBarPage(R.string.sideBar_infographics, -1,
							addToBackStack);
					Log.d("DEBUG_MAIN",
							"openByStartFrom - START_FROM_INFOGRAFIC");
				}  else if (start_from == 2) {
					selectSideBarPage(R.string.sideBar_fav, -1, addToBackStack);
					Log.d("DEBUG_MAIN",
							"openByStartFrom - START_FROM_FAVORITE");
                } else if (start_from == 7) {
                    Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_CURRENCY");
                    selectSideBarPage(R.string.sideBar_video, -1, addToBackStack);
				} else if (start_from == 20) {
					selectSideBarPage(R.string.sideBar_weather, -1, addToBackStack);
				} else {
					Log.d("DEBUG_MAIN",
							"openByStartFrom - START_FROM_WITH_FALSE");
					return false;
				}
				Log.d("DEBUG_MAIN", "openByStartFrom - START_FROM_WITH_TRUE");
				return true;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null check is needed because onCreate can leave before the action bar is found.
		if (topActionBar != null)
			topActionBar.unregisterNetworkListener();
		// The statics are cleared only when they still point here, so a newer Main that already
		// replaced them stays reachable.
		if (currentInstance == this) {
			currentInstance = null;
		}
		if (INSTANCE == this) {
			INSTANCE = null;
		}
		wasRecreated = false;
	}

	@Override
	public final int getSideBarLayoutRes() {
		return R.layout.sidebar_menu;
	}

	@Override
	public final int getContentLayoutRes() {
		return R.layout.main_content;
	}

	@Override
	protected final MainPagerAdapter getCurrentPagerItem() {
		return pagerAdapter;
	}

	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();

	    Window window = getWindow();
	    // The window uses a 32-bit RGBA surface.
	    window.setFormat(PixelFormat.RGBA_8888);
	}

	public static void startWithFrom(Context context, int start_from,
			long geoId, String city) {
		Class<?> cls = null;
		Log.i(SplashScreen.TAG,
				"Main.run(Main.INSTANCE == null ? SplashScreen.class: Main.class)");
		// Without a live Main, the app starts from SplashScreen so that it sets up before the
		// section opens.
		cls = currentInstance == null ? SplashScreen.class : Main.class;

		Intent intent = new Intent(context, cls)
				.setAction(android.content.Intent.ACTION_VIEW)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				.putExtra("start_from", start_from);
		// geoId is added only when it is at least 0, and city only when it is non-null.
		if (geoId > -1) {
			intent.putExtra("geoId", geoId);
		}
		if (city != null) {
			intent.putExtra("geoCity", city);
		}
		context.startActivity(intent);
	}

	/**
	 * run's codes are the old pager's modes (MainPagerAdapter NEWS .. JAMS), as its callers pass them;
	 * these are their start_from codes (search has none, jams fall back to news, as the pager does).
	 */
	private static final int[] START_FROM_OF_PAGER_MODE = {0, 1, 2, 3, 4, 20, 21, -1, 6, 0};

	/** Opens the section of the old pager's mode, with no geo data. */
	public static void run(Context context, int pagerMode) {
		// pagerMode must be 0 to 9, or the table lookup throws. For example, run(ctx, 6) passes
		// 21, which hasSidebarSection turns into the currency section; mode 7 passes -1, which
		// opens no section.
		startWithFrom(context, START_FROM_OF_PAGER_MODE[pagerMode], -1, null);
	}

	public static void start(Context context) {
		startWithFrom(context, 0, -1, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 777 carries speech recognition results, which the action bar uses as its search
		// text; every result still goes to super.
		if (requestCode == 777
				&& resultCode == RESULT_OK) {

			ArrayList<String> results = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			topActionBar.setTextFromRecognizationIntent(results);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/** The rubric settings changed: the rubric list is built again the next time the screen starts. */
	public static void setRubricsChanged() {
		// The next onCreate rebuilds the list from the intent or the database.
		RubricList.instance = null;
	}

	private static ArrayList<RubricBase> loadRubricList() {
		ArrayList<RubricBase> list = null;
		try {
			DatabaseManager db = DatabaseManager.getInstanceDatabaseManager();
			// Copies the stored rubrics, adds the main page and lets RateFormatter produce the
			// final list. Any failure returns null, and onCreate then restarts the app.
			ArrayList<RubricBase> rubrics = new ArrayList<RubricBase>(db.getRubric());
			rubrics.add(RubricBase.getMain());
			list = RateFormatter.format(rubrics);
		} catch (Throwable t) {
		}
		return list;
	}

	@Override
	public final boolean isActive() {
		// Refreshes the pager as a side effect and always answers false.
		pagerAdapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public final FragmentActivity getActivity() {
		return this;
	}

	@Override
	public final void onItemClick(SideBarAdapter adapter, SideBarItem item,
			boolean saveToHistory) {
		// Closes the side bar first. Rows that are not categories go to SideBarClickHandler;
		// category rows are resolved here.
		boolean isCategoryItem = SideBarClickHandler.isCategoryItem(item,
				saveToHistory);
		closeSideBar();
		if (!isCategoryItem) {
			SideBarClickHandler.handleDrawerItemClick(currentInstance, item, saveToHistory);
		} else {
			if ((Object) item.engineRubric instanceof RubricBase) {
				// its page among the pager's rubrics (My feed only when on, the main page, the rubrics)
				ru.pelraro.mailnews.SortedRubrics pages = pagerAdapter.getRubrics();
				// Searches the visible rubrics backwards for the clicked rubric's id. For example,
				// if ids 12 and 15 sit at indexes 2 and 3, a click on 15 shows news page 3; if no
				// id matches, no section opens.
				int index = pages.getVisibleRubricCount() - 1;
				while (index >= 0 && pages.getVisibleRubricId(index) != ((RubricBase) (Object) item.engineRubric).getId()) index--;
				if (index >= 0) {
					showSectionWithIndex(R.string.sideBar_news, index);
				}
			} else if (item.iconRes == R.drawable.ic_drawer_photo) {
				showSectionByTitle(R.string.sideBar_photo);
			} else if (item.iconRes == R.drawable.ic_drawer_infograph) {
				showSectionByTitle(R.string.sideBar_infographics);
			} else if (item.iconRes == R.drawable.ic_drawer_video) {
				showSectionByTitle(R.string.sideBar_video);
			} else if (item.iconRes == R.drawable.ic_drawer_actual) {
				showSectionByTitle(R.string.sideBar_plot);
			} else if (item.iconRes == R.drawable.ic_drawer_fav) {
				showSectionByTitle(R.string.sideBar_fav);
			}

			// The clicked row is marked selected even when no page matched.
			adapter.selectItem(item);
		}
	}

	public static void startWithSideBarItem(Context ctx, SideBarItem item) {
		// Inside Main, the click goes to the live instance without history. Anywhere else Main is
		// started with the item, and hasSidebarSection replays it.
		if (ctx instanceof Main) {
			((Main) currentInstance).onItemClick(
					NewsSideBarAdapter.currentAdapter, item, false);
		} else {
			ctx.startActivity(new Intent(ctx, Main.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(
							"sidebar_item", item));
		}
	}

	/** Opens the side bar's section with this title (the main page's gallery strip opens the photos). */
	public void openItem(int titleRes, boolean saveToHistory) {
		showSectionByTitle(titleRes);
	}
}
