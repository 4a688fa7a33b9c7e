/*
 * Displays one CityItem.Data as a list row: the city name, a location line, and an icon marking
 * the selected city. The nested factory inflates R.layout.item_city, finds its three child views,
 * wraps them with the root in a NewsLargeItemBinding, and builds the holder with its
 * OnCitySelectedListener. Each bind installs a SuggestionClickListener on the row, built from the
 * holder and the bound item, and rewrites every field, so reused holders show no stale text.
 */
package app.cityselect2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ads.SuggestionClickListener;
import app.search.ui2.ResultItem;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import app.ui.binding.NewsLargeItemBinding;
import cities.CityData;
import kotlin.jvm.internal.Intrinsics;
import k9.z0_2;
import ru.pelraro.mailnews.R;
import kotlin.text.StringsKt;

public final class CityViewHolder extends BaseCityViewHolder
{
    public static final int DEFAULT_TYPE;
    public final NewsLargeItemBinding binding;
    public final OnCitySelectedListener onCitySelected;
    
    static {
        DEFAULT_TYPE = 0;
    }
    
    public CityViewHolder(final NewsLargeItemBinding binding, final OnCitySelectedListener onCitySelected) {
        super(binding.asLinearLayout());
        this.binding = binding;
        this.onCitySelected = onCitySelected;
    }
    
    @Override
    public void bind(final ResultItem resultItem) {
        // Only Data rows may be bound; passing Loading.INSTANCE fails this cast with
        // ClassCastException.
        final CityItem.Data item = (CityItem.Data)resultItem;
        final NewsLargeItemBinding binding = this.binding;
        binding.asLinearLayout().setOnClickListener(new SuggestionClickListener(this, item));
        final CityData cityData = item.cityData;
        ((TextView)binding.dateText).setText(cityData.name);
        final TextView titleText = (TextView)binding.titleText;
        final String region = cityData.region;
        // A region counts as absent when null or when StringsKt.isBlank returns true for it. Country is
        // checked the same way.
        final boolean regionBlank = region == null || StringsKt.isBlank(region);
        // The location line is "region, country" when both are present, the region alone when only
        // it is present, and otherwise the country, which may itself be null or blank. For
        // example, region "Tver Oblast" with country "Russia" gives "Tver Oblast, Russia", while a
        // blank region with country "Russia" gives "Russia".
        final String text;
        if (!regionBlank) {
            final String country = cityData.country;
            final boolean countryBlank = country == null || StringsKt.isBlank(country);
            if (!countryBlank) {
                text = cityData.region + ", " + cityData.country;
            }
            else {
                // Here region is known to be present, so this always resolves to the region.
                final String region2 = cityData.region;
                text = !(region2 == null || StringsKt.isBlank(region2)) ? cityData.region : cityData.country;
            }
        }
        else {
            // Here region is null or blank, so this always resolves to the country.
            final String region2 = cityData.region;
            text = !(region2 == null || StringsKt.isBlank(region2)) ? cityData.region : cityData.country;
        }
        titleText.setText(text);
        final AppCompatImageView citySelectedIcon = (AppCompatImageView)binding.imageView;
        Intrinsics.checkNotNullExpressionValue(citySelectedIcon, "citySelectedIcon");
        // 4 is View.INVISIBLE, which keeps the icon's space in unselected rows so all rows lay out
        // alike.
        final int visibility = item.isSelected ? 0 : 4;
        citySelectedIcon.setVisibility(visibility);
    }
    
    public static final class CityViewHolderFactory extends ViewHolderFactory<CityItem.Data>
    {
        public final OnCitySelectedListener onCitySelected;
        
        public CityViewHolderFactory(final OnCitySelectedListener onCitySelected) {
            this.onCitySelected = onCitySelected;
        }
        
        @Override
        public ResultViewHolder<CityItem.Data> createViewHolder(final ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city, viewGroup, false);
            // id of the view being looked up, reported if it is missing
            int id = R.id.cityName;
            final TextView cityName = (TextView)z0_2.h(view, R.id.cityName);
            if (cityName != null) {
                // Each successful lookup moves id on to the next view, so a failed lookup leaves
                // id naming the view that was not found.
                id = R.id.cityRegion;
                final TextView cityRegion = (TextView)z0_2.h(view, R.id.cityRegion);
                if (cityRegion != null) {
                    id = R.id.citySelectedIcon;
                    final AppCompatImageView citySelectedIcon = (AppCompatImageView)z0_2.h(view, R.id.citySelectedIcon);
                    if (citySelectedIcon != null) {
                        final LinearLayout root = (LinearLayout)view;
                        final NewsLargeItemBinding binding = new NewsLargeItemBinding(root, cityName, cityRegion, citySelectedIcon);
                        return new CityViewHolder(binding, this.onCitySelected);
                    }
                }
            }
            // For example, a layout lacking the selected icon produces a message ending in the
            // resource name of R.id.citySelectedIcon.
            final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
    }
    
    /**
     * Callback that receives the CityData of a chosen city; the holder and the factory only store
     * it.
     */
    public interface OnCitySelectedListener
    {
        void onCitySelected(CityData city);
    }
}
