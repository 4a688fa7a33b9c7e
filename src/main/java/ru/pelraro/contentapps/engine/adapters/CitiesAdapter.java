package ru.pelraro.contentapps.engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The cities of the city picker, one row each with the city's name. */
public class CitiesAdapter extends BaseAdapter {

    /** A city: its id and its name. */
    public static class CityEntry {
        public final long id;
        public final String name;

        public CityEntry(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final List<CityEntry> cities = new ArrayList<>();

    /** The cities of a JSON array of {"id", "name"} objects, in order. */
    public static List<CityEntry> parse(JSONArray json) throws JSONException {
        final List<CityEntry> result = new ArrayList<>(json.length());
        for (int i = 0; i < json.length(); i++) {
            final JSONObject city = json.getJSONObject(i);
            result.add(new CityEntry(city.getLong("id"), city.getString("name")));
        }
        return result;
    }

    public void setCities(List<CityEntry> cities) {
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public CityEntry getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return cities.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        final TextView row = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        row.setText(getItem(position).name);
        return row;
    }
}
