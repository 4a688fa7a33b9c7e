/*
 * Adapts lists of CityItem rows through ResultsAdapter, which receives a CityDiffCallback and the
 * given MultiTaskHandler. Method a of the callback compares both the city data and the selection
 * flag, while b compares only cityId. In both methods a Loading row matches only another Loading,
 * and a first item that is neither Data nor Loading.INSTANCE raises IllegalItemException.
 */
package app.cityselect2;

import androidx.recyclerview.widget.n_2;

import app.search.ui2.ResultsAdapter;
import kotlin.jvm.internal.Intrinsics;
import errors.IllegalItemException;
import fastlogin.MultiTaskHandler;

public final class CityListAdapter extends ResultsAdapter<CityItem>
{
    public CityListAdapter(final MultiTaskHandler multiTaskHandler) {
        super(new CityDiffCallback(), multiTaskHandler);
    }
    
    public static final class CityDiffCallback extends n_2.d_2
    {
        @Override
        public boolean a(final Object o, final Object o1) {
            // Both arguments are cast unchecked, so an object that is not a CityItem throws
            // ClassCastException here.
            final CityItem cityItem = (CityItem)o;
            final CityItem cityItem2 = (CityItem)o1;
            boolean b;
            if (cityItem instanceof CityItem.Data) {
                // Matches on equal cityData and equal isSelected. A Data paired with a Loading
                // is never a match.
                b = cityItem2 instanceof CityItem.Data && Intrinsics.areEqual(((CityItem.Data)cityItem).cityData, ((CityItem.Data)cityItem2).cityData)
                        && ((CityItem.Data)cityItem).isSelected == ((CityItem.Data)cityItem2).isSelected;
            }
            else {
                if (!Intrinsics.areEqual(cityItem, CityItem.Loading.INSTANCE)) {
                    throw new IllegalItemException();
                }
                b = cityItem2 instanceof CityItem.Loading;
            }
            return b;
        }
        
        @Override
        public boolean b(final Object o, final Object o1) {
            final CityItem cityItem = (CityItem)o;
            final CityItem cityItem2 = (CityItem)o1;
            boolean b;
            if (cityItem instanceof CityItem.Data) {
                // Only the id counts here: two rows for cityId 7, one selected and one not, give
                // true from b but false from a.
                b = cityItem2 instanceof CityItem.Data && ((CityItem.Data)cityItem).cityData.cityId == ((CityItem.Data)cityItem2).cityData.cityId;
            }
            else {
                if (!Intrinsics.areEqual(cityItem, CityItem.Loading.INSTANCE)) {
                    throw new IllegalItemException();
                }
                b = cityItem2 instanceof CityItem.Loading;
            }
            return b;
        }
    }
}
