/*
 * Backs a city picker list. getView draws each city from whichever list shownCities currently
 * points to: it bolds flagged titles, tints the part of the title that matches the lowercased
 * query, and shows a "region, area" subtitle when both parts are present. Filtering is done by one
 * of two Filter classes chosen at construction. The local one narrows allCities in memory. The
 * remote one debounces typing on the handler and, after 500 ms of quiet, either shows the cached
 * cities list or sends a database.getCities request whose result goes to a ResultDispatcher. Both
 * filters swap shownCities and call notifyDataSetChanged, so all list state is shared through the
 * adapter's fields.
 */
package app.city2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import api.json.RequestParams;
import callbacks.DefaultCallbacks;
import calls.ApiCall;
import app.auth.session.ResultDispatcher;
import converters.ResponseConverter;
import database.DatabaseApi;
import mapping.ConvertFunction;
import app.identity.City;
import parsers.Parsers;
import requests.Requests;
import services.Services;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.R;

public class CityListAdapter extends BaseAdapter implements Filterable {
    public CityRequestCallback callback;
    public Filter filter;
    /**
     * Sent as country_id in every remote request; it stays 0 until a caller sets it.
     */
    public int countryId = 0;
    /**
     * Lowercased search text used for highlighting; only the remote filter assigns it.
     */
    public String query = null;
    /**
     * Shown by the remote filter when the search text is empty, provided it already holds entries;
     * otherwise a fresh request is made.
     */
    public ArrayList cities = new ArrayList();
    /**
     * Reused for every non-empty search: it is cleared and shown before the request is sent.
     */
    public ArrayList searchResults = new ArrayList();
    public City unspecifiedCity;
    public List<City> allCities;
    /**
     * The list the adapter actually displays; filters replace this reference rather than editing
     * allCities or cities.
     */
    public List<City> shownCities;
    public Handler handler;
    /**
     * The debounced search waiting on handler, kept so that a newer keystroke can cancel it.
     */
    public Runnable pendingSearch;

    public interface CityRequestCallback {
    }

    public CityListAdapter(Context context, boolean canFilterLocally, CityRequestCallback callback) {
        // Field initializers have already run at this point, so cities is a non-null empty list,
        // and it becomes the initial shown list.
        List<City> list = cities;
        this.shownCities = list;
        this.allCities = new ArrayList();
        this.handler = new Handler();
        // Placeholder entry with id 0 and a localized "not specified" title.
        this.unspecifiedCity = new City();
        City city = this.unspecifiedCity;
        city.id = 0;
        city.title = context.getResources().getString(R.string.vk_not_specified);
        // The local filter searches only allCities; the remote one queries the server.
        this.filter = canFilterLocally ? new LocalCityFilter() : new RemoteCityFilter();
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        return (long) shownCities.get(position).id;
    }

    @Override
    public int getCount() {
        return shownCities.size();
    }

    @Override
    public Object getItem(int position) {
        return shownCities.get(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View view2 = view;
        if (view2 == null) {
            // Rows are recycled; a new one is inflated only when the list offers no view to reuse.
            view2 = View.inflate(viewGroup.getContext(), R.layout.vk_city_list_item, null);
        }
        City city = shownCities.get(position);
        CharSequence charSequence;
        int indexOf;
        // Highlight the part of the title that matches the current query
        if (query != null && (indexOf = city.title.toLowerCase().indexOf(query)) != -1) {
            Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(city.title);
            // The span colour is the default colour of the link button colour state list.
            newSpannable.setSpan(new ForegroundColorSpan(viewGroup.getResources().getColorStateList(R.color.vk_btn_link).getDefaultColor()), indexOf, indexOf + query.length(), 0);
            charSequence = newSpannable;
        } else {
            charSequence = city.title;
        }
        ((TextView) view2.findViewById(R.id.city_title)).setText(charSequence);
        ((TextView) view2.findViewById(R.id.city_title)).setTypeface(city.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The subtitle reads "region, area" and is shown only when both parts are non-empty. 0 and
        // 8 are View.VISIBLE and View.GONE, and both states must be set because recycled rows keep
        // their previous visibility.
        if (city.area != null && city.region != null && city.area.length() > 0 && city.region.length() > 0) {
            view2.findViewById(R.id.city_subtitle).setVisibility(0);
            ((TextView) view2.findViewById(R.id.city_subtitle)).setText(city.region + ", " + city.area);
        } else {
            view2.findViewById(R.id.city_subtitle).setVisibility(8);
        }
        return view2;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final class LocalCityFilter extends Filter {
        private LocalCityFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence s) {
            FilterResults filterResults = new FilterResults();
            String s2 = "";
            if (!TextUtils.isEmpty(s)) {
                s2 = s.toString().toLowerCase();
            }
            ArrayList arrayList = new ArrayList();
            for (City next : allCities) {
                // Case-insensitive substring match: the input "PAR" becomes "par" and matches the
                // title "Paris".
                if (next.title.toLowerCase().contains(s2)) {
                    arrayList.add(next);
                }
            }
            filterResults.count = arrayList.size();
            filterResults.values = arrayList;
            return filterResults;
        }

        @Override
        public final void publishResults(CharSequence s, FilterResults filterResults) {
            // Runs on the UI thread; the new result list replaces shownCities wholesale.
            shownCities = (List) filterResults.values;
            notifyDataSetChanged();
        }
    }

    private final class RemoteCityFilter extends Filter {
        private RemoteCityFilter() {
        }

        @Override
        public final FilterResults performFiltering(CharSequence s) {
            // The text is recorded and the network work is done later in publishResults, so an
            // empty FilterResults is enough.
            return new FilterResults();
        }

        @Override
        public final void publishResults(CharSequence charSequence, FilterResults results) {
            // Cancels the previous debounced search so that only the latest text is sent.
            if (pendingSearch != null) {
                handler.removeCallbacks(pendingSearch);
                pendingSearch = null;
            }
            // Empty text is normalised to null, which later selects the cached list instead of a
            // query.
            final String searchText = charSequence != null && charSequence.length() > 0 ? charSequence.toString() : null;
            // query is updated at once, ahead of the delayed search.
            query = searchText != null ? searchText.toLowerCase() : null;
            // Debounce: the search runs only after the input has been idle for 500 ms
            handler.postDelayed(pendingSearch = new Runnable() {
                @Override
                public final void run() {
                    pendingSearch = null;
                    query = searchText != null ? searchText.toLowerCase() : null;
                    // Empty text with cached cities: no request is made, and the cached list is
                    // shown.
                    if (searchText == null && cities.size() > 0) {
                        shownCities = cities;
                        notifyDataSetChanged();
                    } else {
                        // For a real search, the cleared searchResults list is shown so that stale
                        // matches disappear while the request runs. With empty text and no cache,
                        // shownCities is left unchanged.
                        if (searchText != null) {
                            ArrayList results = searchResults;
                            shownCities = results;
                            results.clear();
                            notifyDataSetChanged();
                        }
                        // The request always carries country_id and adds q only for a non-empty
                        // search, so empty text fetches without a query.
                        DatabaseApi databaseApi = (DatabaseApi) Services.get().database;
                        RequestParams request = new RequestParams<>("database.getCities", Parsers.CITIES);
                        RequestParams.putInt$default(request, "country_id", countryId, 0, 0, 8);
                        if (searchText != null) {
                            RequestParams.putString$default(request, "q", searchText, 0, 0, 12);
                        }
                        ApiCall call = Requests.toCall(request);
                        call.forced = true;
                        jr.j_2 result = ApiCall.toResult$default(call, null, 1, null);
                        ResponseConverter converter = (ResponseConverter) databaseApi.converter.getValue();
                        // The response is converted with the database converter and handed,
                        // together with searchText, to ResultDispatcher; errors go to the shared
                        // error handler.
                        result.v(new ConvertFunction(converter)).A(new ResultDispatcher(CityListAdapter.this, searchText), DefaultCallbacks.ERROR_HANDLER);
                    }
                }
            }, 500L);
        }
    }
}
