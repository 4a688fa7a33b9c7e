/*
 * Shows rubric pages in a CircularViewPager and keeps the host activity in step with the page on
 * screen. Each setupPager call builds a fresh RubricsBlockPagerAdapter, links the adapter's offset
 * helper and the pager to each other, and moves to the "start_from" argument once, or to position
 * 0 after that. Page selections and every resume go to onRubricPageSelected. That method maps the
 * pager position through getRealPosition, looks up the visible rubric in SortedRubrics, and hands
 * the matching loaded Rubric to the host.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.adapters.SortedRubrics;
import ru.pelraro.contentapps.engine.beans.RubricBase;
import ru.pelraro.contentapps.engine.pager.CircularViewPager;
import ru.pelraro.contentapps.engine.pager.RubricsBlockPagerAdapter;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.LogConfig;
import ru.pelraro.util.log.Log;

@LogConfig(level = Level.D, tag = "RubricsBlockFragment")
public class RubricsBlockFragment extends NamedFragment {
	public static final Log log = Log.getLog(RubricsBlockFragment.class);

	private CircularViewPager viewPager;
	private RubricsBlockPagerAdapter pagerAdapter;
	/**
	 * Set in onCreate only when the arguments contain the "start_from" key; setupPager reads it on
	 * every call.
	 */
	private boolean hasStartPosition;

	/**
	 * Passing -1 as startFrom has the same effect as no start position: setupPager treats -1 as
	 * position 0.
	 */
	public static RubricsBlockFragment newInstance(int startFrom) {
		RubricsBlockFragment fragment = new RubricsBlockFragment();
		Bundle b = new Bundle();
		b.putInt("start_from", startFrom);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		log.d("onConfigurationChanged");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasStartPosition = false;
		if (getArguments() != null)
			if (getArguments().containsKey("start_from"))
				hasStartPosition = true;
		log.d("rubrics block fragment created");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root view gets no layout params from the container.
		View v = inflater.inflate(R.layout.main_content, null, false);
		setupPager(v);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(getActivity() instanceof MainBlocksActivity){
			((MainBlocksActivity)getActivity()).buildRubricItems();
		}
		// A static flag on the host activity: when it is set, the pager gets a fresh adapter on
		// the existing view, and clearing the flag keeps this to one rebuild.
		if (MainBlocksActivity.exitRequested) {
			setupPager(getView());
			MainBlocksActivity.exitRequested = false;
		}
		// Announces the current page to the host on every resume, not only on page changes, so the
		// host's selection matches after returning to the fragment.
		if (viewPager != null)
			onRubricPageSelected((SideBarActivity) getActivity(),
					viewPager.getCurrentItem());
		log.d("onResume");
	}

	public void setupPager(View v) {
		viewPager = (CircularViewPager) v.findViewById(R.id.pager);
		pagerAdapter = new RubricsBlockPagerAdapter(getChildFragmentManager());
		viewPager.setPagerHelper(pagerAdapter.getOffsetHelper());
		pagerAdapter.getOffsetHelper().setViewPager(viewPager);
		pagerAdapter.notifyDataSetChanged();
		viewPager.setAdapter(pagerAdapter);
		// Removing before adding keeps a single registration when setupPager runs again on the
		// same pager.
		viewPager.removeOnPageChangeListener(pageChangeListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// The start position is used only once, then reset
		int startPosition = -1;
		if (hasStartPosition) {
			startPosition = getArguments().getInt("start_from", -1);
			// Writing -1 back makes the start position one-shot: newInstance(3) first jumps to
			// getRealPosition(3), and any later setupPager call goes to getRealPosition(0).
			getArguments().putInt("start_from", -1);
		}
		// Passing false makes the pager jump straight to the page instead of scrolling there.
		viewPager
				.setCurrentItem(
						startPosition == -1 ? viewPager.getRealPosition(0)
								: viewPager.getRealPosition(startPosition),
						false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaches the shared listener so the pager no longer calls into this fragment.
		if (viewPager != null)
			if (pageChangeListener != null)
				viewPager.removeOnPageChangeListener(pageChangeListener);
		log.d("rubrics block fragment destroyed");
	}

	public CircularViewPager getViewPager() {
		return viewPager;
	}

	@Override
	public String getFragmentName() {
		return "RubricsBlockFragment";
	}

	/**
	 * Only page selection matters here; the scroll callbacks are left empty.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			onRubricPageSelected((SideBarActivity) getActivity(), position);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};

	/**
	 * A position of -1 means the first page, so getRealPosition(0) is used. Any Throwable from the
	 * steps below is printed and swallowed.
	 */
	public void setCurrentPosition(int position) {
		try {
			int realPosition = -1;
			if (position == -1)
				realPosition = viewPager.getRealPosition(0);
			else
				realPosition = viewPager.getRealPosition(position);
			log.d("adapter = " + pagerAdapter);
			if (pagerAdapter != null) {
				pagerAdapter.notifyDataSetChanged();
			}
			log.d("set to position = " + String.valueOf(realPosition)
					+ ", current position = "
					+ String.valueOf(viewPager == null ? "NULL" : viewPager
							.getCurrentItem()));
			// The pager moves only when it is not already on the target item, and it jumps without
			// animation.
			if (viewPager != null)
				if (viewPager.getCurrentItem() != realPosition)
					viewPager.setCurrentItem(realPosition, false);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public void onRubricPageSelected(final SideBarActivity act, int id) {
		// Acts only while the host's state equals RUBRICS. The host is cast to MainBlocksActivity,
		// so any SideBarActivity passed here must be one.
		if (act != null && ((MainBlocksActivity) act).getCommentEditText() == MainBlocksActivity.MainBlocsState.RUBRICS) {
			int realId = viewPager.getRealPosition(id);
			final RubricBase r = SortedRubrics.getInstance().getVisibleRubric(
					realId);
			// A position with no visible rubric leaves the host untouched.
			if (r != null) {
				// A failure in selectRubricItem is printed and does not stop createRubricItem or
				// expandAppBar.
				// the host's drawer holds the loaded rubrics (Rubric): the one with the page's id
				final Rubric loaded = act.findRubricById(r.getId());
				try {
					act.selectRubric(loaded);
				} catch (Throwable t) {
					t.printStackTrace();
				}
				if (r.getId() == -1)
					((MainBlocksActivity) act).createRubricItem(loaded);
				else
					((MainBlocksActivity) act).createRubricItem(loaded);
				act.resetAppBarLayout();
			}
		}
	}

}
