package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.AlertHelper;
import ru.pelraro.mailnews.NewsUtils;

/**
 * The older city picker's adapter: {@link CityAdapter}'s group/city tree under the picker's names (a group is
 * "expanded" when it is the selected group; each row carries its {@link CityListItem} as its tag).
 */
public class CityListAdapter extends CityAdapter {

    /** A row of the tree: a group or a city; {@link #getCode()} is the city (or group) id. */
    public static class CityListItem extends CityAdapter.CityItem {
        public CityListItem(String name, int id, boolean isGroup) {
            super(name, id, isGroup);
        }

        static CityListItem of(CityAdapter.CityItem item) {
            return item instanceof CityListItem ? (CityListItem) item : new CityListItem(item.name, item.getId(), item.isGroup());
        }

        public long getCode() {
            return getId();
        }
    }

    public CityListAdapter(Context context) {
        super(context);
    }

    /** Loads the tree (cache first, then the server); the callback gets null on success, error text otherwise. */
    public void loadCities(final AlertHelper.Callback callback) {
        loadCities(new NewsUtils.ResultCallback() {
            @Override
            public int handle(Object result, Object tag) {
                return callback == null ? 0 : callback.onResult(result, tag);
            }
        });
    }

    /** The cities of a group, in list order (empty for a city or an unknown group). */
    public List<CityListItem> getChildren(CityListItem group) {
        List<CityListItem> children = new ArrayList<CityListItem>();
        if (group == null || !group.isGroup()) {
            return children;
        }
        boolean inGroup = false;
        for (CityAdapter.CityItem item : items) {
            if (item.isGroup()) {
                if (inGroup) {
                    break;
                }
                inGroup = item.getId() == group.getId();
            } else if (inGroup) {
                children.add(CityListItem.of(item));
            }
        }
        return children;
    }

    /** The group (region or country) the city belongs to, as a country entry; null for an unknown city. */
    public CityDataAdapter.CityEntry getCityCountry(long cityId) {
        CityAdapter.CityItem group = null;
        for (CityAdapter.CityItem item : items) {
            if (item.isGroup()) {
                group = item;
            } else if (item.getId() == cityId) {
                return group == null ? null : new CityDataAdapter.CityEntry(group.name, group.getId(), true);
            }
        }
        return null;
    }

    public boolean hasItems(List<CityListItem> list) {
        return list != null && !list.isEmpty();
    }

    /** Shows only the group's cities; null shows the whole tree again. */
    public void expand(CityListItem group) {
        select(group);
        if (group == null) {
            notifyDataSetChanged();
        }
    }

    public boolean isExpanded() {
        return hasSelection();
    }

    /** Narrows the rows to names containing {@code query} (lower-case); call notifyDataSetChanged after. */
    public CityListAdapter filter(String query) {
        setFilter(query);
        return this;
    }

    @Override
    public View createView(int index, View convertView, ViewGroup parent, int position) {
        View view = super.createView(index, convertView, parent, position);
        view.setTag(CityListItem.of(items.get(index)));
        return view;
    }
}
