/*
 * Opens a single rubric on its own screen. The rubric is identified by a long id in the flow ID
 * extra, with optional video and tag flags. onCreate finishes at once when the id extra is absent.
 * Otherwise it resolves a Rubric, and the first lambda of the chain picks a fragment, installs it
 * and rebuilds the options menu so the title can show the rubric name. Pause and resume forward
 * visibility to the fragment only when it is a RubricsPageFragment, and onDestroy disposes the
 * subscription held in the composite.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import generated.app.engine.shared.LayoutIds;
import generated.app.engine.shared.ViewIds;

import java.util.Objects;

import ru.pelraro.contentapps.engine.fragment.RubricsPageFragment;
import ru.pelraro.contentapps.engine.fragment.TagRubricFragment;
import ru.pelraro.contentapps.engine.fragment.VideosBlockFragment;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.ui.rubrics.RubricPageFactory;

public class RubricPageStandAloneActivity extends SideBarActivity.SideBarActivityImpl {
	
	/**
	 * Stays null until the rubric lambda runs, so onCreateOptionsMenu shows an empty title until
	 * then.
	 */
	private Rubric currentRubric;
	private Fragment fragment;
	private io.reactivex.disposables.CompositeDisposable disultimatePosition;
	
    @Override
    public void onBackPressed() {
        finish();
    	super.onBackPressed();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Created before the id check because finish() still leads to onDestroy, which calls
        // dispose on this field.
        disultimatePosition = new io.reactivex.disposables.CompositeDisposable();
        if (!getIntent().hasExtra("ru.pelraro.mailnews.flow.extras.ID")) {
            finish();
            return;
        }

        // The default of -1 is never used here, because hasExtra above already required the key to
        // be present.
        long id = Objects.requireNonNull(getIntent().getExtras()).getLong("ru.pelraro.mailnews.flow.extras.ID");
        boolean isVideo = getIntent().getBooleanExtra("ru.pelraro.mailnews.flow.extras.VIDEO_RUBRIC", false);
        boolean isTag = getIntent().getBooleanExtra("extra_tag_rubric", false);

        AppComponent component = ((MailNewsApplication) getApplication()).getComponent();

        // Only a tag rubric that is not a video rubric is built in memory from Rubric.TAG and the
        // id. Every other combination reads from the database service. For example, isTag=true
        // with isVideo=true takes the database path.
        disultimatePosition.add(io.reactivex.d_2.b(() -> isTag && !isVideo ? Rubric.changeParentId(Rubric.TAG, id) : component.getDatabaseService().getRubric(id))
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(rubric -> {
                    currentRubric = rubric;
                    // The video flag wins over the tag flag: with both set, a VideosBlockFragment
                    // is shown for the database rubric.
                    if (isVideo) {
                        fragment = VideosBlockFragment.newInstance(currentRubric, true);
                    } else if (isTag) {
                        // Rebuilds the tag rubric from the intent's id rather than reusing
                        // currentRubric, which for this branch was built the same way.
                        fragment = TagRubricFragment.newInstance(Rubric.changeParentId(Rubric.TAG, getIntent().getLongExtra("ru.pelraro.mailnews.flow.extras.ID", -1)), false);
                    } else {
                        fragment = RubricPageFactory.create(currentRubric.getId());
                    }


                    // The tag carries the id, so rubric 42 is tagged
                    // "RubricPageStandAloneActivity42".
                    getSupportFragmentManager().beginTransaction()
                            .replace(ViewIds.fragment, fragment, RubricPageStandAloneActivity.class.getSimpleName() + id)
                            .commit();
                    // The menu was first built while currentRubric was null, so it is rebuilt here
                    // to show the rubric name.
                    supportInvalidateOptionsMenu();
                }, throwable -> {
                    // If resolving the rubric throws, the error is only logged and the screen
                    // closes.
                    throwable.printStackTrace();
                    finish();
                }));
	}
    
	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
    	final LinkRouter router = getSidebar();
    	router.reset();
    	router.attachMenu(menu);
    	router.setEnabled(false);
    	router.setTitle(currentRubric == null ? "" : currentRubric.getName());
    	return true;
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		disultimatePosition.dispose();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(fragment instanceof RubricsPageFragment) {
			((RubricsPageFragment) fragment).onSetInvisible();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(fragment instanceof RubricsPageFragment) {
			((RubricsPageFragment) fragment).onBlockVisible();
		}
	}

	
	
	@Override
	public int getContentLayoutId() {
		return LayoutIds.generic_fragment_activity;
	}

    /** Shows the rubric with the id on its own screen. */
    public static void start(android.content.Context context, Long rubricId) {
        // A null id is sent as -1, which passes the hasExtra check and is then resolved like any
        // other id.
        context.startActivity(new android.content.Intent(context, RubricPageStandAloneActivity.class)
                .putExtra("ru.pelraro.mailnews.flow.extras.ID", rubricId == null ? -1L : rubricId.longValue()));
    }
}
