/*
 * Offers e-mail address completions for a drop-down list, each built by joining the given local
 * part with a domain. The constructor collects the candidates once, in priority order: corporate
 * domains switched on in the default shared preferences, then the service's domain list, then the
 * service's own domain, then domain entries from an XML resource, which is read only while fewer
 * than 100 entries are held. That first list stays fixed for filtering, while the list the adapter
 * shows is replaced by each filter result. The filter keeps entries whose text, or any
 * space-separated word in it, starts with the typed text, up to a cap.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ru.pelraro.app.R;
import ru.pelraro.auth.EmailServiceResources;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

/**
 * Адаптер для автоподстановки окончания e-mail адреса
 */
@LogConfig(level = Level.D, tag = "DomainSuggestionsAdapter")
public class DomainSuggestionsAdapter extends ArrayAdapter {
    private static final Log instance = Log.getLog(DomainSuggestionsAdapter.class);

    private String testTag;
    private List<String> suggestions;

    private final String localPart;
    private final ContextThemeWrapper themedContext;
    private final Context context;
    /**
     * Reused for every join in addDomain and emptied after each one, so it holds nothing between
     * calls.
     */
    private final StringBuilder builder;

    private Filter filter;
    /**
     * Unmodifiable view of the list built in the constructor; the filter always starts from it, so
     * narrowing for one query never loses entries for a later, shorter query.
     */
    private final List<String> allSuggestions;
    /**
     * Cap on shown entries, equal to the number of enabled corporate domains plus five; for
     * example, two enabled domains give seven.
     */
    private final int maxSuggestions;
    private final EmailServiceResources.MailServiceResources serviceResources;

    /**
     * Конструктор
     * @param localPart часть адреса до домена
     */
    public DomainSuggestionsAdapter(Context context, String localPart, EmailServiceResources.MailServiceResources serviceResources) {
        super(context, android.R.layout.simple_spinner_dropdown_item);

        this.context = context;
        this.localPart = localPart;
        this.serviceResources = serviceResources;

        // Views are inflated through this wrapper so they take the login theme's styling rather
        // than the caller's.
        this.themedContext = new ContextThemeWrapper(this.context, R.style.LoginTheme);
        this.builder = new StringBuilder();
        Pair<Integer, List<String>> suggestions = loadSuggestions();
        this.suggestions = suggestions.second;
        this.maxSuggestions = suggestions.first;
        // Wraps the same list object that suggestions holds; it stays fixed because publishResults
        // assigns a new list to suggestions instead of changing this one.
        this.allSuggestions = Collections.unmodifiableList(this.suggestions);
        
        this.testTag = this.context.getResources().getString(R.string.test_domain_suggestions_tag);
    }

    private Pair<Integer, List<String>> loadSuggestions() {
        Pair<Integer, Set<String>> domains = buildSuggestionPairs();
        Set<String> suggests = domains.second;

        final Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(R.xml.domain_suggests);
        int eventType;
        try {
            // Reading stops at the end of the document or once the set holds 100 entries,
            // whichever comes first, and entries added before this loop count toward the 100.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT && suggests.size() < 100) {
                eventType = parser.getEventType();
                if (eventType == XmlPullParser.START_TAG) {
                    String tagName = parser.getName();
                    instance.d("tag value = " + tagName);
                    // Only START_TAG events named domain contribute, using their name attribute;
                    // other tags are logged and skipped.
                    String name = parser.getAttributeValue(null, "name");
                    if (tagName.equals("domain")) {
                        addDomain(name, suggests);
                    }
                }
                parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error is logged, and the entries gathered so far are kept, so the
            // adapter still works with a partial list.
            instance.d("error", e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        // The copy follows the set's insertion order, so the priority order survives into the
        // list.
        List<String> list = new ArrayList<String>(suggests);
        return new Pair<Integer, List<String>>(domains.first, list);
    }

    private Pair<Integer, Set<String>> buildSuggestionPairs() {
        Pair<Integer, Set<String>> list = collectDomains();
        // The service's own domain comes after the domain list; if it is already present, the set
        // keeps it at its earlier position.
        addDomain(serviceResources.getDomain(), list.second);

        return list;
    }

    private Pair<Integer, Set<String>> collectDomains() {
        List<String> domains = Arrays.asList(context.getResources().getStringArray(serviceResources.getDomainValues()));
        // A LinkedHashSet drops duplicates but keeps first-insertion order, so a domain that is
        // both enabled and in the domain list appears once, at its enabled position.
        LinkedHashSet<String> set = new LinkedHashSet<String>();

        List<String> selected = getSelectedDomains();
        for (String domain : selected) {
            addDomain(domain, set);
        }

        for (String domain : domains) {
            addDomain(domain, set);
        }

        return new Pair<Integer, Set<String>>(selected.size() + 5, set);
    }

    private List<String> getSelectedDomains() {
        String[] defaultDomains = context.getResources().getStringArray(serviceResources.getCorpDomains());
        List<String> selectedDomains = new ArrayList<String>(defaultDomains.length);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        for (String domain : defaultDomains) {
            // A corporate domain counts as selected when a boolean preference keyed by the domain
            // string itself is true; a missing key means not selected.
            if (preferences.getBoolean(domain, false)) {
                selectedDomains.add(domain);
            }
        }

        return selectedDomains;
    }

    private void addDomain(String domain, Set<String> domainList) {
        // Joins the local part and the domain with no separator, so any separator must already be
        // part of one of them.
        domainList.add(builder.append(localPart).append(domain).toString());
        builder.setLength(0);
    }

    /**
     * Получить значение по позиции в списке
     */
    public String getSuggestion(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever filtering changes the list.
        return position;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }
    
    @Override
    public Object getItem(int position) {
        return getSuggestion(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(themedContext).inflate(android.R.layout.simple_spinner_dropdown_item, null);
        }
        // Every row carries the same tag string from resources, whatever its position.
        convertView.setTag(testTag);
        ((TextView) convertView).setText(getSuggestion(position));
        ((TextView) convertView).setEllipsize(TextUtils.TruncateAt.MIDDLE);
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused for every later query.
        if (filter == null) {
            filter = new DomainFilter();
        }
        return filter;
    }
    
    
    private class DomainFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence seq) {
            FilterResults filterResults = new FilterResults();
            List<String> values = new ArrayList<String>(allSuggestions);
            // Null or empty input returns all entries, still trimmed to the cap; matching ignores
            // case because both sides are lowercased.
            if (seq != null && seq.length() != 0) {
                String constraint = seq.toString().toLowerCase();
                List<String> actualValues = new ArrayList<String>(values);
                int valuesCount = actualValues.size();
                List<String> newValues = new ArrayList<String>();

                for (int i = 0; i < valuesCount; i++) {
                    String value = actualValues.get(i);
                    String valueText = value.toLowerCase();
                    if (valueText.startsWith(constraint)) {
                        newValues.add(value);
                    } else {
                        // An entry that does not start with the text is split on spaces, and the
                        // break ensures a match on several words still adds it only once.
                        String[] words = valueText.split(" ");

                        for (String word : words) {
                            if (word.startsWith(constraint)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                // Trimming keeps the first matches in priority order; nine matches with a cap of
                // seven keep the first seven.
                trimToMax(newValues);
                filterResults.values = newValues;
                filterResults.count = newValues.size();
            } else {
                values = new ArrayList<String>(values);
                trimToMax(values);

                filterResults.values = values;
                filterResults.count = values.size();
            }

            return filterResults;
        }

        /**
         * Changes the list in place; the subList is taken from a copy, so clearing the original
         * does not disturb the slice that is added back.
         */
        private void trimToMax(List<String> newValues) {
            if (newValues.size() > maxSuggestions) {
                List<String> trimmedList = new ArrayList<String>(newValues).subList(0, maxSuggestions);
                newValues.clear();
                newValues.addAll(trimmedList);
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering runs off the UI thread and publishResults on it, so the shown list
            // is swapped only here; an empty result invalidates the data set instead of reporting
            // a change.
            suggestions = (List<String>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
