/*
 * Writes the relationship chosen in the spinner into SearchFilters and refreshes the search,
 * unless changes are blocked.
 */
package vk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.people.Relationship;
import app.people.SearchFilters;
import app.search.SearchItemAdapter;

public final class RelationshipSpinnerListener implements AdapterView.OnItemSelectedListener {
  public final SearchItemAdapter adapter;
  public final AgeGenderFilterFragment fragment;

  public RelationshipSpinnerListener(AgeGenderFilterFragment ageGenderFilterFragment, SearchItemAdapter searchItemAdapter) {
    this.fragment = ageGenderFilterFragment;
    this.adapter = searchItemAdapter;
  }

  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    AgeGenderFilterFragment ageGenderFilterFragment = this.fragment;
    // The item is looked up before the block check, so the adapter is read even when the write is
    // then skipped.
    Relationship item = this.adapter.getItem(i);
    if (ageGenderFilterFragment.getBlockChanges()) {
      return;
    }
    SearchFilters searchParams = (SearchFilters) ageGenderFilterFragment.getSearchParams();
    // A null item at the position is stored as SearchFilters.ANY, so this listener never leaves
    // relationship null.
    if (item == null) {
      item = SearchFilters.ANY;
    }
    searchParams.relationship = item;
    Spinner spinner = ageGenderFilterFragment.relationshipSpinner;
    if (spinner != null) {
      // The spinner shows as selected only when a specific relationship, not ANY, is active.
      spinner.setSelected(((SearchFilters) ageGenderFilterFragment.getSearchParams()).relationship != SearchFilters.ANY);
    }
    ageGenderFilterFragment.refreshSearch();
  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {
  }
}
