/*
 * Handles selections in the age spinners, writing the chosen age into SearchFilters and keeping
 * the lower bound no greater than a non-zero upper bound by moving the other spinner.
 */
package vk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import app.people.SearchFilters;

public final class AgeSpinnerListener implements AdapterView.OnItemSelectedListener {
  /**
   * 0 marks the lower-bound spinner; any other value the upper-bound one.
   */
  public final int spinnerIndex;
  public final AgeGenderFilterFragment fragment;

  public AgeSpinnerListener(AgeGenderFilterFragment ageGenderFilterFragment, int i) {
    this.spinnerIndex = i;
    if (i != 1) {
      this.fragment = ageGenderFilterFragment;
    } else {
      this.fragment = ageGenderFilterFragment;
    }
  }

  @Override
  public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
    switch (this.spinnerIndex) {
      case 0:
        // Position 0 becomes 0, meaning no lower limit; position p becomes p + 13, e.g. 5 gives
        // age 18.
        int i2 = i > 0 ? i + 13 : 0;
        AgeGenderFilterFragment ageGenderFilterFragment = this.fragment;
        if (ageGenderFilterFragment.getBlockChanges()) {
          return;
        }
        ((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageFrom = i2;
        // An upper bound of 0 means no limit and is left alone; otherwise, e.g. ageTo 20 and a new
        // ageFrom 23, the to spinner moves to position 10, age 23.
        if (((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageTo < ((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageFrom && ((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageTo > 0) {
          Spinner spinner = ageGenderFilterFragment.ageToSpinner;
          if (spinner != null) {
            spinner.setSelection(((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageFrom - 13);
          }
        }
        Spinner spinner2 = ageGenderFilterFragment.ageFromSpinner;
        if (spinner2 != null) {
          // The spinner is marked selected only when a lower limit is set.
          spinner2.setSelected(((SearchFilters) ageGenderFilterFragment.getSearchParams()).ageFrom != 0);
        }
        ageGenderFilterFragment.refreshSearch();
        return;
      default:
        int i3 = i > 0 ? i + 13 : 0;
        AgeGenderFilterFragment ageGenderFilterFragment2 = this.fragment;
        if (ageGenderFilterFragment2.getBlockChanges()) {
          return;
        }
        ((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageTo = i3;
        // Mirror case: e.g. ageFrom 30 with a new ageTo 20 moves the from spinner to position 7,
        // age 20; choosing no limit, 0, never moves it.
        if (((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageFrom > ((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageTo && ((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageTo > 0) {
          Spinner spinner3 = ageGenderFilterFragment2.ageFromSpinner;
          if (spinner3 != null) {
            spinner3.setSelection(((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageTo - 13);
          }
        }
        Spinner spinner4 = ageGenderFilterFragment2.ageToSpinner;
        if (spinner4 != null) {
          spinner4.setSelected(((SearchFilters) ageGenderFilterFragment2.getSearchParams()).ageTo != 0);
        }
        ageGenderFilterFragment2.refreshSearch();
        return;
    }
  }

  /**
   * Clearing the selection changes nothing, so the last stored ages remain.
   */
  @Override // android.widget.AdapterView.OnItemSelectedListener
  public final void onNothingSelected(AdapterView adapterView) {
  }
}
