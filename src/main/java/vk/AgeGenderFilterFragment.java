/*
 * Filter screen for people searches: gender buttons, age-from and age-to spinners and a
 * relationship spinner that read and write the SearchFilters held by the base fragment. initViews
 * finds the views and fills the adapters; bindParams then pushes stored filters into the widgets;
 * clicks and the spinner listeners write back into the filters and call refreshSearch. Every write
 * is skipped while getBlockChanges is true. Both age spinners share one mapping: position 0 means
 * no limit and position p means age p + 13, covering 14 to 80.
 */
package vk;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core2.AppUtils;
import app.people.Relationship;
import app.people.SearchFilters;
import app.paging.PagingState;
import app.search.PeopleSearchState;
import app.search.SearchItemAdapter;
import app.ui4.ContextUtilsKt;
import app.util.AndroidUtilsKt;

import kotlin.Unit;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ru.pelraro.mailnews.R;

import ss.m_2;

public final class AgeGenderFilterFragment extends BaseSearchFragment {
  /**
   * setGender marks as selected the one of these three views whose code matches the gender.
   */
  public TextView anyView;
  public TextView maleView;
  public TextView femaleView;
  /**
   * Every use checks these spinner fields for null before touching them.
   */
  public Spinner ageFromSpinner;
  public Spinner ageToSpinner;
  public Spinner relationshipSpinner;

  @Override public int getLayoutId() {
    return R.layout.vk_discover_search_params_people;
  }

  @Override public Object createController() {
    return new PeopleSearchState((SearchFilters) getSearchParams(), true);
  }

  @Override public void bindParams(PagingState pagingState) {
    final SearchFilters searchParams = (SearchFilters) pagingState;
    Intrinsics.checkNotNullParameter(searchParams, "searchParams");
    super.bindParams(searchParams);
    // Gender goes through setGender so the buttons and the relationship adapter are updated too;
    // setGender does nothing while changes are blocked.
    setGender(searchParams.gender);
    int i = searchParams.ageFrom;
    int i2 = 0;
    // Ages outside 14..80, including 0, select the placeholder; otherwise age a maps to position a
    // - 13, e.g. 14 to 1 and 80 to 67.
    if (14 > i || i >= 81) {
      Spinner spinner = ageFromSpinner;
      if (spinner != null) {
        spinner.setSelection(0);
      }
    } else {
      Spinner spinner2 = ageFromSpinner;
      if (spinner2 != null) {
        spinner2.setSelection(i - 13);
      }
    }
    int i3 = searchParams.ageTo;
    // Same mapping for the upper bound, e.g. ageTo 30 selects position 17.
    if (14 > i3 || i3 >= 81) {
      Spinner spinner3 = ageToSpinner;
      if (spinner3 != null) {
        spinner3.setSelection(0);
      }
    } else {
      Spinner spinner4 = ageToSpinner;
      if (spinner4 != null) {
        spinner4.setSelection(i3 - 13);
      }
    }
    Spinner spinner5 = relationshipSpinner;
    if (spinner5 != null) {
      Relationship relationship = searchParams.relationship;
      Intrinsics.checkNotNullParameter(spinner5, "<this>");
      // Finds the relationship by linear search over adapter items using equals; a match selects
      // that position, refreshes and returns early.
      if (relationship != null) {
        Adapter adapter = spinner5.getAdapter();
        int count = adapter.getCount();
        while (true) {
          if (i2 >= count) {
            break;
          }
          int i4 = i2 + 1;
          if (Intrinsics.areEqual(relationship, adapter.getItem(i2))) {
            spinner5.setSelection(i2);
            refreshSearch();
            return;
          }
          i2 = i4;
        }
      }
      // Reached when relationship is null or absent from the adapter, so the first entry is
      // selected.
      spinner5.setSelection(0);
    }
    // Both the matched and unmatched paths end in one refreshSearch call from this method.
    refreshSearch();
  }

  @Override public void initViews(View view) {
    final class AnyClickHandler extends m_2 implements l_2 {
      public AnyClickHandler() {
        super(1);
      }

      @Override
      public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final AgeGenderFilterFragment fragment = AgeGenderFilterFragment.this;
        // tv_any sets gender code 0; the handlers below set 2 for tv_male and 1 for tv_female.
        fragment.setGender(0);
        return Unit.INSTANCE;
      }
    }
    anyView = (TextView) AndroidUtilsKt.findViewByIdWithClick(view, R.id.tv_any, new AnyClickHandler());
    final class MaleClickHandler extends m_2 implements l_2 {
      public MaleClickHandler() {
        super(1);
      }

      @Override
      public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final AgeGenderFilterFragment fragment = AgeGenderFilterFragment.this;
        fragment.setGender(2);
        return Unit.INSTANCE;
      }
    }
    maleView = (TextView) AndroidUtilsKt.findViewByIdWithClick(view, R.id.tv_male, new MaleClickHandler());
    final class FemaleClickHandler extends m_2 implements l_2 {
      public FemaleClickHandler() {
        super(1);
      }

      @Override
      public final Object b(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final AgeGenderFilterFragment fragment = AgeGenderFilterFragment.this;
        fragment.setGender(1);
        return Unit.INSTANCE;
      }
    }
    femaleView = (TextView) AndroidUtilsKt.findViewByIdWithClick(view, R.id.tv_female, new FemaleClickHandler());
    ageFromSpinner = (Spinner) AndroidUtilsKt.findViewById(view, R.id.spinner_age_from, null, 2);
    ageToSpinner = (Spinner) AndroidUtilsKt.findViewById(view, R.id.spinner_age_to, null, 2);
    // Position 0 of each adapter is the from or to label, acting as the no-limit entry that
    // bindParams and AgeSpinnerListener map to age 0.
    ArrayAdapter itemAdapter = new BaseSearchFragment.ItemAdapter<>(getActivity());
    itemAdapter.add(getContext().getString(R.string.vk_from));
    ArrayAdapter itemAdapter2 = new BaseSearchFragment.ItemAdapter<>(getActivity());
    itemAdapter2.add(getContext().getString(R.string.vk_to));
    // Adds ages 14 through 80, 67 entries, so each adapter holds 68 items and age a lands at
    // position a - 13.
    for (int i = 14; i < 81; i++) {
      itemAdapter.add(getContext().getString(R.string.vk_age_from, Integer.valueOf(i)));
      itemAdapter2.add(getContext().getString(R.string.vk_age_to, Integer.valueOf(i)));
    }
    Spinner spinner = ageFromSpinner;
    if (spinner != null) {
      spinner.setAdapter(itemAdapter);
    }
    Spinner spinner2 = ageToSpinner;
    if (spinner2 != null) {
      spinner2.setAdapter(itemAdapter2);
    }
    Spinner spinner3 = ageFromSpinner;
    if (spinner3 != null) {
      // Index 0 makes the listener treat this spinner as the lower bound; any other index, here 1,
      // as the upper bound.
      spinner3.setOnItemSelectedListener(new AgeSpinnerListener(this, 0));
    }
    Spinner spinner4 = ageToSpinner;
    if (spinner4 != null) {
      spinner4.setOnItemSelectedListener(new AgeSpinnerListener(this, 1));
    }
    relationshipSpinner = (Spinner) AndroidUtilsKt.findViewById(view, R.id.spinner_relationships, null, 2);
    // The adapter lists every Relationship value; RelationshipSpinnerListener reads its items back
    // by position.
    SearchItemAdapter searchItemAdapter = new SearchItemAdapter(true, getContext(), R.layout.vk_discover_search_spinner_selected, Relationship.values());
    searchItemAdapter.setDropDownViewResource(R.layout.vk_discover_search_spinner_dropdown);
    Spinner spinner5 = relationshipSpinner;
    if (spinner5 != null) {
      spinner5.setAdapter(searchItemAdapter);
    }
    Spinner spinner6 = relationshipSpinner;
    if (spinner6 != null) {
      spinner6.setOnItemSelectedListener(new RelationshipSpinnerListener(this, searchItemAdapter));
    }
    Context context = getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    int resolveColorAttr = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_content_placeholder_icon);
    // Tints the layer_icon layer of each spinner background with the resolved color using
    // SRC_ATOP; null spinners and backgrounds that are not LayerDrawable are skipped.
    Iterator it = AppUtils.toReadOnlyList(new Spinner[]{ageFromSpinner, ageToSpinner, relationshipSpinner}).iterator();
    while (it.hasNext()) {
      Spinner spinner7 = (Spinner) it.next();
      LayerDrawable layerDrawable = null;
      Drawable background = spinner7 != null ? spinner7.getBackground() : null;
      if (background instanceof LayerDrawable) {
        layerDrawable = (LayerDrawable) background;
      }
      if (layerDrawable != null) {
        Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(R.id.layer_icon);
        if (findDrawableByLayerId != null) {
          findDrawableByLayerId.setColorFilter(new PorterDuffColorFilter(resolveColorAttr, PorterDuff.Mode.SRC_ATOP));
        }
      }
    }
  }

  public AgeGenderFilterFragment(SearchFilters searchFilters, Fragment fragment) {
    super(searchFilters, fragment);
  }

  public final void setGender(final int i) {
    // Blocked changes leave the filters and the buttons untouched and skip the refresh.
    if (getBlockChanges()) {
      return;
    }
    ((SearchFilters) getSearchParams()).gender = i;
    TextView textView = anyView;
    if (textView != null) {
      // A code other than 0, 1 or 2 leaves all three buttons unselected.
      textView.setSelected(i == 0);
    }
    TextView textView2 = maleView;
    if (textView2 != null) {
      textView2.setSelected(i == 2);
    }
    TextView textView3 = femaleView;
    if (textView3 != null) {
      textView3.setSelected(i == 1);
    }
    Spinner spinner = relationshipSpinner;
    if (spinner != null) {
      SpinnerAdapter adapter = spinner.getAdapter();
      if (adapter != null) {
        SearchItemAdapter searchItemAdapter = (SearchItemAdapter) adapter;
        // showGender is true for every code except 1, e.g. 0 and 2 give true; the adapter is only
        // notified when the flag actually changes, avoiding a redraw on repeated clicks.
        boolean z = i != 1;
        if (searchItemAdapter.showGender != z) {
          searchItemAdapter.showGender = z;
          searchItemAdapter.notifyDataSetChanged();
        }
      }
    }
    refreshSearch();
  }
}
