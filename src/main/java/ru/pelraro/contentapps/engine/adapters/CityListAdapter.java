/*
 * Shows the cities returned by the news API as a RecyclerView list and serves as its Filterable
 * source. Each filtering pass fetches the first result page for the query on the filter's worker
 * thread, then replaces the whole list on the main thread. The API client is built once, with a
 * settings provider whose API address can be moved to another server root. Rows are the platform's
 * two-line items, and each bound row carries its entry as a tag together with the shared click
 * listener.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.contentapps.engine.ResourceIds;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GeoObject;
import ru.pelraro.mailnews.arch.settings.SettingsProvider;

/**
 * The city picker's list: the filter asks the news API on the given server (its root; blank: the
 * app's own) for the first page of cities matching the query (all when it is blank) and shows
 * them, name over region and country.
 * Each row carries its CityEntry under the tag cityadapter_entry for the click listener.
 */
public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.Holder> implements Filterable {

    public static class CityEntry {
        public final String name;
        public final String region;
        public final String country;
        private final long cityId;
        private final boolean overseas;

        public CityEntry(String name, String region, long cityId, String country, boolean overseas) {
            this.name = name;
            this.region = region;
            this.cityId = cityId;
            this.country = country;
            this.overseas = overseas;
        }

        public long getCityId() {
            return cityId;
        }

        public boolean isOverseas() {
            return overseas;
        }
    }

    /**
     * Holds the two text lines of the platform's two-line row: the city name above, the region and
     * country below.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView sub;

        Holder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            sub = view.findViewById(android.R.id.text2);
        }
    }

    private final MailnewsApi api;
    private final List<CityEntry> cities = new ArrayList<>();
    private View.OnClickListener onItemClickListener;

    public CityListAdapter(Context context, final String apiRoot) {
        this.api = new MailnewsApi(new OkHttpClient(), new SettingsProvider(context) {
            @Override
            public String getApiUrl() {
                String url = super.getApiUrl();
                // The default address's path is resolved against the given root. That path starts
                // with a slash, so it replaces any path in the root, and only the root's scheme,
                // host and port are kept. HttpUrl.get throws on a malformed root.
                return apiRoot == null || apiRoot.isEmpty() ? url : HttpUrl.get(apiRoot).resolve(HttpUrl.get(url).encodedPath()).toString();
            }
        });
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CityEntry entry = cities.get(position);
        holder.name.setText(entry.name);
        // A missing region leaves the country alone; otherwise the line reads region, comma,
        // country.
        holder.sub.setText(entry.region == null ? entry.country : entry.region + ", " + entry.country);
        // The tag and the listener are set on every bind because rows are recycled. A listener set
        // later reaches only the rows bound after it.
        holder.itemView.setTag(ResourceIds.TagIds.cityadapter_entry, entry);
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint == null ? null : constraint.toString();
                List<CityEntry> found = new ArrayList<>();
                try {
                    // The query is passed as given, even when blank, and page 1 is always
                    // requested. A city without an id gets 0, and every entry built here is marked
                    // not overseas.
                    for (GeoObject city : api.getGeoObjects(query, 1).getGeoObjects()) {
                        found.add(new CityEntry(city.getCityName(), city.getRegionName(),
                                city.getId() == null ? 0 : city.getId(), city.getCountryName(), false));
                    }
                } catch (Exception e) {
                    // no network or no answer: nothing found
                }
                // A failed request still publishes an empty result, so the list is cleared rather
                // than left showing the previous matches.
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                cities.clear();
                cities.addAll((List<CityEntry>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
