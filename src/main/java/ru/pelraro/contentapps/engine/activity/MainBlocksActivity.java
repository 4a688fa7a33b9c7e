/*
 * Main screen: it keeps a MainBlocksFragment in the content frame and ties it to the sidebar and
 * the loaded rubric list. Each incoming intent, whether from onCreate or onNewIntent, goes through
 * handleIntent, which records a start time and routes its action to a rubric, an article, hot news
 * or settings; handleIntentExtras then reads the splash, from-article and exit extras. When
 * rubrics load, the fragment gets the new list with each rubric's current value carried over. The
 * sidebar item passed in the PARAM extra is opened once, or else the default rubric is selected.
 * Back presses are always consumed, and a second press within 1.5 s exits; static flags let other
 * screens ask for a rubric reload on the next resume.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import app.engine.ui.res.ExitHelper;
import app.base.common.core.ViewIds;
import app.base.common.core.StringIds;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.MainBlocksFragment;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.AnalyticEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.ui.activities.AnalyticEventsReceiver;

public class MainBlocksActivity extends SideBarActivity.SideBarActivityImpl
        implements FragmentManager.OnBackStackChangedListener, AnalyticEventsReceiver {

    public static final int TAG_SECTION_KEY = ViewIds.key_tag_section;
    public static final int TAG_NUMBER_KEY = ViewIds.key_tag_number;

    /** Set when the rubric list was reordered or toggled (SortRubricActivity): the next resume reloads the rubrics. */
    public static boolean rubricsChanged;

    /** Set to have the rubric blocks (RubricsBlockFragment) rebuild their pager on the next resume; they clear it. */
    public static boolean exitRequested;

    /** What the main screen shows. */
    public enum MainBlocsState {
        RUBRICS
    }

    /**
     * Starts at 0, so the first back press is always far more than 1.5 s after it and only shows
     * the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Image loading started in onCreate only when preferences are not yet initialised; otherwise
     * it stays null.
     */
    private io.reactivex.disposables.Disposable loadDisposable;

    private boolean fromSplash;
    private boolean fromArticle;
    /**
     * Set in onCreate before any fragment lookup.
     */
    private int contentFrameId;
    /**
     * Returned by clearSelection and passed on as the time for the fragment and for the activities
     * started from here.
     */
    private long startTime;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SideBarActivity.LOG.d("LIFECYCLE: onNewIntent");
		// setIntent comes first, so handleIntentExtras and onRubricsLoaded read the new intent's
		// extras.
		setIntent(intent);
		handleIntent(intent);
		handleIntentExtras();
		refreshRubrics();
	}
	
    @Override
    public boolean isNavigationLocked() {
		// Both branches return true, so onKeyDown consumes every back press. With the drawer open
		// only loadAdHoliday runs; otherwise the double-press check does.
		if (isDrawerOpen()) {
			loadAdHoliday();
			return true;
		} else {
			updateLoadMoreItem();
			return true;
		}
	}

    // a second back press within 1.5 s closes the app
    private void updateLoadMoreItem() {
        // Presses at t and t+1200 ms exit, since 1200 ≤ 1500. Presses at t and t+1600 ms store the
        // new time and show the toast again.
        Long currentTime = System.currentTimeMillis();
        
        if (currentTime - lastBackPressTime <= 1500){
            ExitHelper.exit(this);
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, StringIds.press_back_twice, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
	public void onBackStackChanged() {
        try {
            // The app bar scroll flags are set again on every back stack change.
            setAppBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
			final Rubric current = findRubricById(Long.valueOf(((MailNewsApplication) getApplication()).getComponent().getPreferencesService().getDefaultRubricId()));
			SideBarActivity.LOG.d("onBackStackChanged: " + current);
			MainBlocksFragment fragment = getCurrentFragment();
			if (fragment != null) {
				fragment.selectRubric(current);
			}
			notifyRubricChanged(current);

			loadAdHoliday();
			buildRubricItems();
		} catch (NullPointerException npe) {
			// ignored
		} catch (Throwable t) {
			// NullPointerException is ignored silently; any other throwable is printed. Nothing
			// escapes the listener.
			t.printStackTrace();
		}
	}

	@Override
	protected void onRubricsLoaded(final List<Rubric> rubrics) {
		super.onRubricsLoaded(rubrics);
		// Put there by startWithItem.
		final SideBarItem sideBarItem = getIntent().getParcelableExtra("ru.pelraro.malinews.extra.PARAM");
		final Rubric defRubric = findRubricById(rubrics, ((MailNewsApplication) getApplication()).getComponent().getPreferencesService().getDefaultRubricId());
		SideBarActivity.LOG.d("onRubricsLoaded: " + defRubric);
		final MainBlocksFragment current = getCurrentFragment();
		if (current != null) {
            current.updateRubrics(applyCurrentRubrics(rubrics, current.getCurrentRubrics()));
            if (sideBarItem != null) {
                // Removed before opening, so a later rubric load selects the default rubric
                // instead of opening the item again.
                getIntent().removeExtra("ru.pelraro.malinews.extra.PARAM");
                openItem(sideBarItem, clearSelection());
            } else {
                current.selectRubric(defRubric);
            }
        }
	}

	private List<Rubric> applyCurrentRubrics(final List<Rubric> arg,
			@Nullable final ArrayList<Rubric> original) {
		// A null original means the fragment holds no rubrics yet, so the new list is used as is.
		if (original == null) {
			return arg;
		}
		// The result follows the new list's order and ids; rubrics found only in the original are
		// dropped.
		final List<Rubric> newState = new ArrayList<>(arg.size());
		for (int i = 0; i < arg.size(); i++) {
			final Rubric x = findRubricById(original, arg.get(i).getId());
			if (x == null) {
				newState.add(arg.get(i));
			} else {
				// Keeps the new rubric but takes current from the fragment's rubric with the same
				// id, using -1 when that is null. Example: new [A id 1, B id 2] with original id 2
				// current 3 gives [A, B with current 3].
				newState.add(Rubric.changeCurrent(
						arg.get(i), x.getCurrent() == null ? -1 : x.getCurrent()));
			}
		}
		return newState;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		getSupportFragmentManager().removeOnBackStackChangedListener(this);
		getSidebar().release();
        // Null when preferences were already initialised at creation.
        if (null != loadDisposable) {
            loadDisposable.dispose();
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				// An exception here is printed, and the key then goes to the default handling.
				return isNavigationLocked();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        SideBarActivity.LOG.d("LIFECYCLE: onCreate");
        // Routes the launch intent before the fragment is added.
        handleIntent(getIntent());
        if (!AppPreferences.getInstance().isInitialized()) {
            loadDisposable = AppUtils.loadImages(this);
        }
        contentFrameId = ViewIds.content_frame;
		// A new fragment is created, and the listener registered, only when the frame is empty; a
		// fragment restored by the system is kept as it is.
		if (getSupportFragmentManager().findFragmentById(contentFrameId) == null) {
			getSupportFragmentManager().addOnBackStackChangedListener(this);
			getSupportFragmentManager()
					.beginTransaction()
					.replace(contentFrameId, MainBlocksFragment.newInstance(clearSelection()))
					.commit();
		}
		handleIntentExtras();
	}

	private void handleIntentExtras() {
		// True only when the FROM extra names SPLASH. An extra that names no constant makes
		// valueOf throw.
		setFromSplash(getIntent().hasExtra("ru.pelraro.mailnews.extra.FROM") &&
				SupportActivityDelegate.Through.valueOf(
						getIntent().getStringExtra("ru.pelraro.mailnews.extra.FROM")
				) == SupportActivityDelegate.Through.SPLASH
		);
		// The flag comes from startWithItem or startShowingBlocks when they are called from an
		// ArticleBase.
		showLoadResult(getIntent().getBooleanExtra("ru.pelraro.contentapps.engine.activity.ArticleBase_EXTRA_FROM_ARTICLE", false));
		// Runs after the other extras are stored.
		if (getIntent().getBooleanExtra("EXIT", false)) {
			ExitHelper.exit(this);
		}
	}

	@Nullable
	private MainBlocksFragment getCurrentFragment() {
		final Fragment fragment =
				getSupportFragmentManager().findFragmentById(contentFrameId);
		// Null when the frame is empty or holds another kind of fragment.
		if (fragment instanceof MainBlocksFragment) {
			return (MainBlocksFragment) fragment;
		}
		return null;
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		LinkRouter sideBar = getSidebar();
		// Resets the sidebar and attaches it again each time the options menu is built.
		sideBar.reset();
		sideBar.setEnabled(true);
		sideBar.attachMenu(menu);
        sideBar.setHoliday(getHoliday());
		sideBar.setMenuItems(new int[]{100});
		return true;
	}

	/**
	 * Linear search by equals on the id; the first match wins, and the result is null when no
	 * rubric matches.
	 */
	private Rubric findRubricById(final List<Rubric> rubrics, final Long mainPage) {
		for (int i = 0; i < rubrics.size(); i++) {
			if (rubrics.get(i).getId().equals(mainPage)) {
				return rubrics.get(i);
			}
		}
		return null;
	}

	private void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		SideBarActivity.LOG.d("invalidateIntent");
        // The action is read before the stored intent's action is overwritten below; in onCreate
        // both are the same object.
        String action = intent.getAction();
        setStartTime(System.currentTimeMillis());
        // Replaces the stored intent's action, so it no longer carries the action routed here.
        getIntent().setAction("ru.pelraro.mailnews.ACTION_EMPTY");
        // The EXTRA_START_TIME extra overrides the time set just above; without it the current
        // time is kept.
        setStartTime(getIntent().getLongExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", System.currentTimeMillis()));
		if ("ru.pelraro.mailnews.actions.TO_RUBRIC_PAGE".equals(action)) {
			final Rubric rubric =
					findRubricById(Long.valueOf(intent.getLongExtra("ru.pelraro.mailnews.extra.ID", -1L)));
			if (rubric != null && Boolean.TRUE.equals(rubric.getVisibility())) {
				getRubricIcon(rubric);
			}
		} else if ("ru.pelraro.widget.ACTION_RUN_ARTICLE".equals(action)) {
			final Intent intent1 = new Intent(this, Article.class);
			// Copies the incoming intent's data, which ProxyReceiver fills with the article
			// intent, into the intent that opens Article.
			intent1.fillIn(intent, Intent.FILL_IN_DATA);
			intent1.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", clearSelection());
            startActivity(intent1);
        } else if ("ru.pelraro.mailnews.actions.RUN_ALLHOTNEWS".equals(action)) {
            Analytics.trackHotNewsOpen(this, "главная");
            Intent allHotNewsIntent = new Intent(this, HotNewsActivity.class);
            allHotNewsIntent.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", clearSelection());
            startActivity(allHotNewsIntent);
		} else if ("ru.pelraro.mailnews.action.RUN_WIDGET_SETTINGS".equals(action)) {
			Intent intent2 = new Intent(this, MailNewsSettingsGeneral.class);
			// Forwards the action so the settings screen receives it.
			intent2.setAction(action);
			startActivity(intent2);
		}
	}

	/**
	 * The PARAM extra is consumed once in onRubricsLoaded, and the time goes in EXTRA_OPEN_ITEM.
	 */
	public static void startWithItem(Context context, SideBarItem item, long time) {
		Intent intent =
				new Intent(context, MainBlocksActivity.class)
						.putExtra("ru.pelraro.malinews.extra.PARAM", item)
                        .putExtra("ru.pelraro.mailnews.analytics.EXTRA_OPEN_ITEM", time);
		if (context instanceof ArticleBase) {
			intent.putExtra("ru.pelraro.contentapps.engine.activity.ArticleBase_EXTRA_FROM_ARTICLE", true);
		}
		context.startActivity(intent);
	}

	@Override
	public void handleAnalyticEvents(final List<AnalyticEvent> events) {
		sendAnalyticEvents(events);
	}

	/**
	 * Returns the start time only; nothing is cleared.
	 */
	public long clearSelection() {
        return startTime;
    }

	public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

	public void setFromSplash(boolean fromSplash) {
		this.fromSplash = fromSplash;
	}

	/** The state of the main screen: it shows the rubric blocks. */
	public MainBlocsState getCommentEditText() {
		return MainBlocsState.RUBRICS;
	}

	public int getToolbarTitleId() {
		return -1;
	}

	public boolean setupDrawerToggle() {
		// The drawer toggle is set up only when the screen was opened from the splash screen.
		return fromSplash;
	}
	
	public boolean showsBackButton() {
		return false;
	}

	public void onContentShown() {
	}
	
	@Override
	protected void reloadRubrics() {
		super.reloadRubrics();
		Fragment fragment = getSupportFragmentManager().findFragmentById(contentFrameId);
		// Only an AbstractListFragment is refreshed; MainBlocksFragment is not refreshed here
		// unless it is one.
		if (fragment instanceof AbstractListFragment) {
			((AbstractListFragment)fragment).refresh();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SideBarActivity.LOG.d("onConfigurationChanged");
	}

    @Override
    protected void onResume() {
        super.onResume();
        SideBarActivity.LOG.d("MainBlocksActivity_onResume");
        // Preferences are reloaded on every resume.
        AppPreferences.getInstance().reload();
        if (rubricsChanged) {
            // The flag is cleared before reloading, so each request causes one reload.
            rubricsChanged = false;
            reloadRubrics();
        }
    }

    public static void startShowingBlocks(Context context) {
        Intent intent =
                new Intent(context, MainBlocksActivity.class)
                        .putExtra("extra_show", true);
        if (context instanceof ArticleBase) {
            intent.putExtra("ru.pelraro.contentapps.engine.activity.ArticleBase_EXTRA_FROM_ARTICLE", true);
        }
        context.startActivity(intent);
    }

    public void showLoadResult(boolean b) {
        this.fromArticle = b;
    }

    public boolean findSelectedItem() {
        return fromArticle;
    }

    public void createRubricItem(Rubric rubric) {
        getSidebar().setCurrentRubric(rubric);
    }

    public void buildRubricItems() {
        getSidebar().setEnabled(true);
    }

    public void getRubricIcon(Rubric rubricId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(contentFrameId);
        if (fragment instanceof MainBlocksFragment) {
            ((MainBlocksFragment)fragment).selectRubric(rubricId);
        }
    }

    @Override
    public void openItem(SideBarItem item, long time) {
        if (item == null) {
            // Falls back to MAIN_PAGE when the default id matches none of the loaded rubrics.
            Rubric rubric = Rubric.MAIN_PAGE;
            long defPageId = ((MailNewsApplication) getApplication()).getComponent().getPreferencesService().getDefaultRubricId();
            for (Rubric rub : getRubrics()) {
                if (rub.getId().equals(defPageId)) {
                    rubric = rub;
                    break;
                }
            }
            getRubricIcon(rubric);
        } else {
            // Every non-null item is tracked, whatever its kind.
            Analytics.trackSideBarItem(this, item.name);
            if (item.rubric != null) {
                loadAdHoliday();
                getRubricIcon(item.rubric);
            } else {
                // Items of type 48 skip loadAdHoliday but still go to onItemClicked.
                if (item.type != 48) {
                    loadAdHoliday();
                }
                onItemClicked(item);
            }
        }
    }

    public void notifyRubricChanged(final Rubric id) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(contentFrameId);
        if (fragment instanceof MainBlocksFragment) {
            ((MainBlocksFragment)fragment).onRubricChanged(this, id);
        }
    }


    /** The rubric and story pages' names of the row tags above. */
    public static final int KEY_TAG_SECTION = TAG_SECTION_KEY;
    public static final int KEY_TAG_NUMBER = TAG_NUMBER_KEY;

    /* The older main page's names (engine fragment.MainPage). */

    private Boolean coldStart;
    private boolean refreshPending;

    /** The loaded rubric with the id, as the pages carry it (null: none). */
    public ru.pelraro.mailnews.arch.models.RubricParcelable findRubric(Long id) {
        // A null id or an unknown id gives null.
        final Rubric rubric = id == null ? null : findRubricById(id);
        if (rubric == null) {
            return null;
        }
        // Copies every field of the loaded rubric; subRubrics is always a new empty list.
        return ru.pelraro.mailnews.arch.models.RubricParcelable.builder()
                .id(rubric.getId())
                .parentId(rubric.getParentId())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .feedEnabled(rubric.getFeedEnabled())
                .visibility(rubric.getVisibility())
                .number(rubric.getNumber())
                .current(rubric.getCurrent())
                .subscribed(rubric.getSubscribed())
                .shift(rubric.getShift())
                .subRubrics(new java.util.ArrayList<ru.pelraro.mailnews.arch.models.RubricParcelable>())
                .build();
    }

    /** Opens the loaded rubric of the page's rubric here (as a drawer row of it); the time is the tap's. */
    public void openRubric(ru.pelraro.mailnews.arch.models.RubricParcelable rubric, long time) {
        // A rubric that is not loaded is ignored, and the start time changes only when a rubric is
        // opened.
        final Rubric loaded = rubric == null ? null : findRubricById(rubric.getId());
        if (loaded != null) {
            setStartTime(time);
            getRubricIcon(loaded);
        }
    }

    /** True until the first page shown after the start screen opened this one. */
    public boolean isColdStart() {
        // Until setColdStart is called, the splash flag from the intent decides.
        return coldStart != null ? coldStart : fromSplash;
    }

    public void setColdStart(boolean coldStart) {
        this.coldStart = coldStart;
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    public boolean isRefreshPending() {
        return refreshPending;
    }

    /** Where the screen was opened from (the FROM extra; DEFAULT without one). */
    public ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.Through getLaunchSource() {
        // A null intent or a missing extra gives DEFAULT; an unknown name makes valueOf throw.
        final String from = getIntent() == null ? null : getIntent().getStringExtra("ru.pelraro.mailnews.extra.FROM");
        return from == null ? ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.Through.DEFAULT
                : ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate.Through.valueOf(from);
    }

	/** Its content is the blocks fragment it puts in the content frame: no content layout (id 0) to inflate. */
	@Override
	public void inflateContent() {
	}
}
