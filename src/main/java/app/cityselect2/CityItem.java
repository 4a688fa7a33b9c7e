/*
 * Defines the row types of the city results list as subclasses of ResultItem. Data carries one
 * CityData and whether that city is the selected one, with equals, hashCode and toString derived
 * from both fields. Loading is a single shared instance standing for a loading row.
 */
package app.cityselect2;

import app.search.ui2.ResultItem;
import cities.CityData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CityItem implements ResultItem
{
    /**
     * The marker argument is ignored; both subclasses pass null here.
     */
    public CityItem(final DefaultConstructorMarker marker) {
    }
    
    public CityItem() {
    }
    
    public static final class Data extends CityItem
    {
        public final CityData cityData;
        public final boolean isSelected;
        
        public Data(final CityData cityData, final boolean b) {
            super(null);
            Intrinsics.checkNotNullParameter(cityData, "cityData");
            this.cityData = cityData;
            this.isSelected = b;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            final Data data = (Data)other;
            return Intrinsics.areEqual(this.cityData, data.cityData) && this.isSelected == data.isSelected;
        }
        
        @Override
        public int hashCode() {
            // Combines the two fields so equal Data objects hash alike, e.g. a city hash of 10
            // with isSelected true gives 10 * 31 + 1 = 311.
            return this.cityData.hashCode() * 31 + (this.isSelected ? 1 : 0);
        }
        
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Data(cityData=");
            sb.append(this.cityData);
            sb.append(", isSelected=");
            sb.append(this.isSelected);
            sb.append(')');
            return sb.toString();
        }
    }
    
    public static final class Loading extends CityItem
    {
        /**
         * Use this instance for loading rows: Loading keeps Object's identity equals, and
         * CityListAdapter's diff callback throws IllegalItemException for a Loading that is not
         * INSTANCE.
         */
        public static final Loading INSTANCE;
        
        static {
            INSTANCE = new Loading();
        }
        
        public Loading() {
            super(null);
        }
    }
}
