/*
 * Shows one story, whose id comes from the launch intent or from saved state, inside a
 * StoryMainPageFragment in the fragment slot, with the side bar off and the action bar helper
 * hidden. The options menu offers share (101) and a favorite toggle: 103 when the story is already
 * a favorite, 104 otherwise. The favorite state is read from DatabaseManagerBase each time the
 * menu is built. A toggle writes or deletes the FavBloc and then rebuilds the menu. Sharing loads
 * the StoryBloc and shares its url, tagged with a from=newsapp parameter.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.firebase.perf.metrics.AppStartTrace;

import java.sql.SQLException;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.contentapps.engine.fragment.StoryMainPageFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.ProgressHolder;

public class StoryMainPage extends SideBarActivity.SideBarActivityImpl {

    public void setPendingAction(int pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * -1 means no pending action; shareStory resets it to -1.
     */
    private int pendingAction = -1;

    private StoryMainPageFragment storyFragment;
    private long storyId;
    private ContentValues contentValues;
    private boolean isFavorite;

    /**
     * Replaced in onCreate: the intent's storyFrom extra, or 1 if the extra or the whole bundle is
     * missing.
     */
    private int storyFrom = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Records the create time for app-start tracing under this class name; onResume and
        // onStart do the same for their phases.
        AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.contentapps.engine.activity.StoryMainPage");
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // The intent extra wins over saved state. With neither, the activity finishes before any
        // fragment exists. Finishing inside onCreate sends the platform straight to onDestroy, so
        // onResume and onPause, which use storyFragment, are not reached.
        if (bundle != null && bundle.containsKey("ru.pelraro.mailnews.extra.ID")) {
            this.storyId = bundle.getLong("ru.pelraro.mailnews.extra.ID");
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey("ru.pelraro.mailnews.extra.ID")) {
            this.storyId = savedInstanceState.getLong("ru.pelraro.mailnews.extra.ID");
        }
        else {
            finish();
            return;
        }

        // Example: a recreation with no intent extras takes the saved id, leaves bundle null, and
        // sets storyFrom to 1.
        storyFrom = bundle != null ? bundle.getInt("storyFrom", 1) : 1;

        getIntent().getAction();
        setSideBarTitle(AppResources.string.sideBar_plot);
        getActionBarHelper().setVisible(false);
        // A restored fragment is reused, so a recreation adds no second one.
        storyFragment = (StoryMainPageFragment) getSupportFragmentManager().findFragmentById(AppResources.id.fragment);
        if (storyFragment == null) {
            storyFragment = StoryMainPageFragment.newInstance(storyId, contentValues);
            getSupportFragmentManager().beginTransaction().add(AppResources.id.fragment, storyFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.contentapps.engine.activity.StoryMainPage");
        super.onResume();
        // Reset Observer
        storyFragment.setObserver((AbstractListFragment.Observer) null);
        // Rebuilding the menu on each resume re-reads the favorite state, so the icon reflects
        // changes made while this screen was paused.
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The fragment is paused after the activity's own onPause.
        storyFragment.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isSideBarEnabled() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // If the lookup throws, isFavorite keeps its previous value (false at first), so the
            // menu offers 104.
            isFavorite = DatabaseManagerBase.getInstance().isFavorite(storyId, FavBloc.Type.PLOT);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Any failure while building the items is printed, and the menu is still reported as
            // shown.
            getActionBarHelper().withMenu(menu).reset().setItems(new int[]{101, isFavorite ? 103 : 104});
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == 103 || item.getItemId() == 104) {
            // The flag is flipped first and restored if the update fails. Example: false, tap 104,
            // flag becomes true; on success the menu is rebuilt with 103, on failure the flag goes
            // back to false.
            isFavorite = !isFavorite;
            if (updateFavorite(isFavorite)) {
                invalidateOptionsMenu();
            }
            else {
                // Equivalent to negating isFavorite, which undoes the flip above.
                isFavorite = !isFavorite ? true : false;
            }
            result = true;
        }
        else if (item.getItemId() == 101) {
            shareStory();
            result = true;
        }
        // Items other than 101, 103 and 104 return false.
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected boolean updateFavorite(boolean isAdd) {
        boolean result = false;
        // An id of zero or less is treated as not loaded yet: a wait message is shown and false is
        // returned, so the caller undoes the toggle.
        if (storyId <= 0) {
            ProgressHolder.showMessage(this, getString(AppResources.string.wait_for_loading_data));
        }
        else {
            try {
                if (isAdd) {
                    // The analytics event is sent before the database write, so it is sent even if
                    // that write later throws.
                    DataAdapter.sendEvent(this, "Избранное", "Сюжет", "top");

                    StoryBloc storyBloc = DatabaseManagerBase.getInstance().getStoryBloc(storyId);
                    if (storyBloc != null) {
                        DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(storyBloc));
                    }
                }
                else {
                    // Removal is keyed by story id and the PLOT type, matching the lookup in
                    // onCreateOptionsMenu.
                    DatabaseManagerBase.getInstance().deleteFavBloc(storyId, FavBloc.Type.PLOT);
                }
                Toast.makeText(this,
                        (isAdd ? AppResources.string.added_to_favorite : AppResources.string.deleted_from_favorite),
                        Toast.LENGTH_SHORT
                ).show();
                result = true;
            }
            catch (Throwable e) {
                // Any Throwable gives false and no toast, so the caller restores the previous
                // flag.
                e.printStackTrace();
            }
        }
        return result;
    }

    private void shareStory() {
        setPendingAction(-1);
        StoryBloc storyBloc = null;
        // Only SQLException is caught here; a failed or empty lookup leaves storyBloc null and
        // nothing is shared.
        try {
            storyBloc = DatabaseManagerBase.getInstance().getStoryBlocDao().queryForId(storyId);
        }
        catch (SQLException e) {
            e.printStackTrace();
        }
        if (storyBloc != null) {
            // The parameter is appended after any existing query: a/b?x=1 becomes
            // a/b?x=1&from=newsapp.
            Uri uriResult = Uri.parse(storyBloc.getUrl()).buildUpon().appendQueryParameter("from", "newsapp")
                    .build();

            UtilsBase.shareText(this, uriResult.toString(), storyBloc.getDescription(), storyBloc.getTitle(),
                    getString(AppResources.string.share_link));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the intent extra, so the fallback branch in onCreate finds the id
        // after recreation.
        outState.putLong("ru.pelraro.mailnews.extra.ID", storyId);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    public static final void start(Context context, long storyId) {
        // CLEAR_TOP removes activities above an existing StoryMainPage in the task instead of
        // stacking another one on top.
        context.startActivity(new Intent(context, StoryMainPage.class)
                .putExtra("ru.pelraro.mailnews.extra.ID", storyId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public int getContentLayoutId() {
        return AppResources.layout.story_main_page;
    }

    @Override
    public void inflateContent() {
        // Inflates the story layout straight into the content frame, attaching it there.
        LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup) findViewById(getContentFrameId()), true);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.contentapps.engine.activity.StoryMainPage");
        super.onStart();
    }
}
