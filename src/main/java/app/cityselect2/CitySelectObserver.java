/*
 * Reacts to observed values in one of two ways, chosen by kind. Kind 0 renders a CitySelectState:
 * each of four views is made visible for exactly one state and hidden (GONE) otherwise. A Result
 * then sends its city list to the fragment's adapter, and an Error fills in its title and
 * subtitle. Any other kind treats the value as a string resource id and shows it as a short toast.
 */
package app.cityselect2;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;
import androidx.room.c_2;

import app.ui.binding.MultiLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CitySelectObserver implements Observer
{
    // 0: screen state, 1: toast message
    public final int kind;
    public final CitySelectFragment source;
    
    public CitySelectObserver(final CitySelectFragment source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            default: {
                final CitySelectFragment citySelectFragment = this.source;
                // The value must be a non-null Integer; it goes to the Toast.makeText overload
                // that takes a resource id, and 0 is Toast.LENGTH_SHORT.
                final Integer n = (Integer)o;
                final CitySelectFragment.Companion companion = CitySelectFragment.Companion;
                Intrinsics.checkNotNullParameter(citySelectFragment, "this$0");
                final Context context = citySelectFragment.getContext();
                Intrinsics.checkNotNullExpressionValue(n, "it");
                Toast.makeText(context, n.intValue(), 0).show();
                return;
            }
            case 0: {
                final CitySelectFragment citySelectFragment2 = this.source;
                final CitySelectState citySelectState = (CitySelectState)o;
                final MultiLayoutBinding binding = citySelectFragment2.binding;
                // Throws if the fragment's binding is null, so state must only arrive while the
                // binding is set.
                Intrinsics.checkNotNull(binding);
                final MultiLayoutBinding multiLayoutBinding = binding;
                final RecyclerView citySelectList = (RecyclerView)multiLayoutBinding.listView;
                Intrinsics.checkNotNullExpressionValue(citySelectList, "citySelectList");
                final boolean isResult = citySelectState instanceof CitySelectState.Result;
                // 0 is View.VISIBLE and 8 is View.GONE; the same pair is used for the three views
                // below.
                citySelectList.setVisibility(isResult ? 0 : 8);
                final LinearLayout citySelectError = (LinearLayout)multiLayoutBinding.headerView;
                Intrinsics.checkNotNullExpressionValue(citySelectError, "citySelectError");
                final boolean isError = citySelectState instanceof CitySelectState.Error;
                citySelectError.setVisibility(isError ? 0 : 8);
                final LinearLayout citySelectNotFound = (LinearLayout)multiLayoutBinding.contentView;
                Intrinsics.checkNotNullExpressionValue(citySelectNotFound, "citySelectNotFound");
                // The view named citySelectNotFound is shown for the Loading state, not for an
                // empty result.
                citySelectNotFound.setVisibility((citySelectState instanceof CitySelectState.Loading) ? 0 : 8);
                final ProgressBar citySelectInitLoading = (ProgressBar)multiLayoutBinding.statusView;
                Intrinsics.checkNotNullExpressionValue(citySelectInitLoading, "citySelectInitLoading");
                // Worked case: an Idle state shows only this progress bar; a Result state hides it
                // and shows only the list.
                citySelectInitLoading.setVisibility(!(citySelectState instanceof CitySelectState.Idle) ? 8 : 0);
                if (isResult) {
                    final x_2 citySelectAdapter = citySelectFragment2.citySelectAdapter;
                    // citySelectAdapter is set after construction; a Result arriving earlier
                    // throws the uninitialized-property exception.
                    if (citySelectAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("citySelectAdapter");
                        throw null;
                    }
                    final List<CityItem> cities = ((CitySelectState.Result)citySelectState).cities;
                    final c_2 commitCallback = new c_2(citySelectState, citySelectFragment2, citySelectList);
                    // The new list is handed over together with the state, the fragment and the
                    // list view, all wrapped in a c_2.
                    citySelectAdapter.c.b(cities, commitCallback);
                }
                else if (isError) {
                    final TextView citySelectErrorText = (TextView)multiLayoutBinding.captionView;
                    final CitySelectState.Error error = (CitySelectState.Error)citySelectState;
                    citySelectErrorText.setText(error.title);
                    ((TextView)multiLayoutBinding.subtitleView).setText(error.subtitle);
                }
                else if (!Intrinsics.areEqual(citySelectState, CitySelectState.Idle.INSTANCE)) {
                    Intrinsics.areEqual(citySelectState, CitySelectState.Loading.INSTANCE);
                }
                return;
            }
        }
    }
}
