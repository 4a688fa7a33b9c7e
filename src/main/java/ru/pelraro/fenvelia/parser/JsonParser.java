/*
 * Builds the list of sections from a parsed JSON object. parseSections picks every top-level key
 * starting with "showcase", needs an integer "index" in it, and orders the results by that index.
 * parseSection reads the section's settings and icon_status table, then parses each banner,
 * attaches the matching status icons and files the banner as a plain banner or a subitem.
 * parseBanner copies the banner's fields and pulls the click and playbackStarted URLs out of its
 * statistics array. A missing required key makes org.json throw JSONException, which ends the
 * whole parse.
 */
package ru.pelraro.fenvelia.parser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.fenvelia.entities.Section;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "JsonParser")
public class JsonParser {
    private static final Log log = Log.getLog(JsonParser.class);

    /**
     * All six settings keys and the icon_status and banners arrays are required.
     */
    private static Section parseSection(JSONObject show) throws JSONException {
        Section section = new Section();

        JSONObject showStatuses = show.getJSONObject("settings");
        section.setTitle(showStatuses.getString("title"));
        section.setHasNotification(showStatuses.getBoolean("hasNotification"));
        section.setIcon(showStatuses.getString("icon"));
        section.setIconHd(showStatuses.getString("icon_hd"));
        section.setBubbleIcon(showStatuses.getString("bubble_icon"));
        section.setBubbleIconHd(showStatuses.getString("bubble_icon_hd"));

        // The status table is built before the banners because each banner's status is looked up
        // in it.
        List<IconStatus> iconStatuses = new ArrayList<IconStatus>(0);

        JSONArray icon_status = showStatuses.getJSONArray("icon_status");
        for(int k=0;k<icon_status.length();k++) {
            JSONObject iconStatus = icon_status.getJSONObject(k);
            IconStatus is = new IconStatus();
            is.setValue(iconStatus.getString("value"));
            is.setIcon(iconStatus.getString("icon"));
            is.setIconHd(iconStatus.getString("icon_hd"));
            iconStatuses.add(is);
        }

        JSONArray banners = show.getJSONArray("banners");
        for(int i=0;i<banners.length();i++) {
            JSONObject bannerTmp = banners.getJSONObject(i);
            Banner banner = parseBanner(bannerTmp);
            // The first entry whose value equals the banner's status wins; with no match the
            // banner's status icons stay null.
            IconStatus is = findIconStatus(iconStatuses, banner.getStatus());
            if(is != null) {
                banner.setStatusIcon(is.getIcon());
                banner.setStatusIconHd(is.getIconHd());
            }
            // Only the exact string "true" makes a subitem; any other value puts the banner in the
            // plain list.
            String isSubitem = bannerTmp.getString("subitem");
            if(isSubitem.equals("true")) {
                section.addSubitem(banner);
            } else {
                section.addBanner(banner);
            }
        }
        return section;
    }

    private static IconStatus findIconStatus(List<IconStatus> iconStatuses, String value) {
        for(IconStatus is : iconStatuses) {
            if(is.getValue().equals(value)) return is;
        }
        return null;
    }

    /**
     * Example: showcase_b with index 0 and showcase_a with index 2 give [b, a] whatever order the
     * keys come in. Of two sections with the same index only the one put last is kept, and a
     * section without an index is logged and skipped.
     */
    public static List<Section> parseSections(JSONObject jsonObject) throws JSONException {
        Iterator keys = jsonObject.keys();
        SortedMap<Integer, Section> sMap = new TreeMap<Integer, Section>(new SectionsComparator());
        while(keys.hasNext()) {
            String key = keys.next().toString();
            if(key.startsWith("showcase")) {
                JSONObject show = jsonObject.getJSONObject(key);
                if(show.has("index")) {
                    sMap.put(show.getInt("index"), parseSection(show));
                } else {
                    log.e("Can not find \"index\" in section.");
                }
            }
        }
        return new ArrayList<Section>(sMap.values());
    }

    /**
     * Returns the first statistic of the given type, or null.
     */
    private static Statistic findStatistic(List<Statistic> statistics, String type) {
        for(Statistic s : statistics) {
            if(s.getType().equals(type)) return s;
        }
        return null;
    }

    /**
     * Every key read here is required; statusIcon and statusIconHd are left for parseSection to
     * fill.
     */
    private static Banner parseBanner(JSONObject banners) throws JSONException {
        Banner banner = new Banner();
        
        banner.setTimeout(banners.getInt("timeout"));
        banner.setType(banners.getString("type"));
        banner.setStatus(banners.getString("status"));
        banner.setStatusTip(banners.getString("statustip"));
        
        banner.setHasNotification(banners.getBoolean("hasNotification"));
        banner.setLabelType(banners.getString("labelType"));
        banner.setBannerId(banners.getString("bannerID"));
        banner.setMrgsId(banners.getString("mrgs_id"));
        
        banner.setTitle(banners.getString("title"));
        banner.setDescription(banners.getString("description"));
        banner.setIcon(banners.getString("icon"));
        banner.setIconHd(banners.getString("icon_hd"));
        banner.setBubbleId(banners.getString("bubble_id"));
        banner.setUrlScheme(banners.getString("urlscheme"));
        banner.setBundleId(banners.getString("bundle_id"));
        banner.setExternId(banners.getString("extern_id"));
        banner.setTrackingLink(banners.getString("trackingLink"));
        
        banner.setMain(banners.getBoolean("Main"));
        banner.setItemHighlight(banners.getBoolean("ItemHighlight"));
        banner.setBanner(banners.getBoolean("Banner"));
        banner.setRequireWifi(banners.getBoolean("RequireWifi"));
        
        banner.setIcon(banners.getString("icon"));
        banner.setIconHd(banners.getString("icon_hd"));
        banner.setBubbleId(banners.getString("bubble_id"));

        // Read as a string, so only the text "true" sets the flag.
        banner.setRequireCategoryHighlight(banners.getString("RequireCategoryHighlight").equals("true"));

        List<Statistic> statistics = new ArrayList<Statistic>(0);
        JSONArray bannerStatistics = banners.getJSONArray("statistics");
        for(int i=0;i<bannerStatistics.length();i++) {
            JSONObject stat = bannerStatistics.getJSONObject(i);
            statistics.add(new Statistic(stat.getString("url"), stat.getString("type")));
        }
        // Only click and playbackStarted entries are used; if a type appears twice the first URL
        // wins, and if it is absent the URL stays null.
        Statistic stat = findStatistic(statistics, "click");
        if(stat != null) banner.setClickUrl(stat.getUrl());
        stat = findStatistic(statistics, "playbackStarted");
        if(stat != null) banner.setPlaybackStartedUrl(stat.getUrl());

        return banner;
    }
}
