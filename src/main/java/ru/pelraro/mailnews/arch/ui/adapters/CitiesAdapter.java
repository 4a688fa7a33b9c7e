package ru.pelraro.mailnews.arch.ui.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.models.City;

/**
 * The city picker's list: the cities found so far, one row each (name and region), and after them
 * one row with the last error, if any. When the last city is shown and the last page was not
 * empty, the next page is asked for with the number of cities shown.
 */
public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.Holder> {

    public interface PageListener {
        void loadCitiesForCount(int count);
    }

    private final PageListener pageListener;
    private final List<City> cities = new ArrayList<>();
    @Nullable
    private Throwable error;
    private boolean hasMore = true;
    private boolean loading;

    public CitiesAdapter(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Shows the cities found for the query so far (all pages). A list that did not grow means the
     * last page was empty: no further page is asked for.
     */
    public void setCities(List<City> found) {
        loading = false;
        hasMore = !found.isEmpty() && found.size() != cities.size();
        cities.clear();
        cities.addAll(found);
        notifyDataSetChanged();
    }

    public void setError(@Nullable Throwable error) {
        loading = false;
        this.error = error;
    }

    @Nullable
    public City getCity(int position) {
        return position >= 0 && position < cities.size() ? cities.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return cities.size() + (error != null ? 1 : 0);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        City city = getCity(position);
        if (city == null) {
            holder.text.setText(String.valueOf(error != null ? error.getMessage() : null));
            return;
        }
        holder.text.setText(city.getRegionName() == null ? city.getCityName()
                : city.getCityName() + ", " + city.getRegionName());
        if (position == cities.size() - 1 && hasMore && error == null && !loading) {
            loading = true;
            holder.text.post(() -> pageListener.loadCitiesForCount(cities.size()));
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
