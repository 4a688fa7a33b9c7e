/*
 * Turns JSON payloads from a news service into the app's bean objects: rubrics, news and story
 * lists, galleries, infographics, traffic, weather, currency rates, search results, localities,
 * comments, full articles and the composed main-page list. Every method is static and stateless.
 * Each one reads required keys with the throwing getters, so a single malformed element makes the
 * whole call fail with JSONException and no partial result is returned. List parsers read the
 * clock once per call and stamp that value as the store date on every item in the batch. Server
 * dates arrive in seconds and are multiplied by 1000 to get milliseconds.
 */
package ru.vellavio.mailnews.parsers;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Locality;
import ru.pelraro.contentapps.engine.beans.MainPageNews;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.NewsMain;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase.PairLongString;
import ru.vellavio.mailnews.beans.Rubric;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.vellavio.mailnews.beans.Weather;
import ru.pelraro.contentapps.engine.utils.Comparators;
import ru.vellavio.mailnews.utils.Converters;

/**
 * Holds only static conversion helpers; callers pass an already parsed JSONArray or JSONObject and
 * receive freshly created beans that they own.
 */
public class JSONParser {

    /**
     * Copies each element's six required fields into a Rubric, keeping server order; an empty
     * array yields an empty list, and a missing key such as "nameRod" throws for the whole array.
     */
    public static ArrayList<Rubric> getRubrics(JSONArray in) throws JSONException {
        final int count = in.length();
        ArrayList<Rubric> result = new ArrayList<Rubric>(count);
        for (int i = 0; i < count; i++) {
            final JSONObject rubricItem = in.getJSONObject(i);
            Rubric rubric = new Rubric();
            rubric.setId(rubricItem.getLong("id"));
            rubric.setIdParent(rubricItem.getLong("parent_id"));
            rubric.setName(rubricItem.getString("name"));
            rubric.setNameRod(rubricItem.getString("nameRod"));
            rubric.setNumber(rubricItem.getInt("number"));
            result.add(rubric);
        }
        return result;
    }

    /**
     * Both public entry points delegate to the private overload below, so news and story lists are
     * parsed with the same field mapping.
     */
    public static ArrayList<NewsBloc> getNewsBloc(JSONArray in) throws JSONException {
        return getNewsBloc(in, false);
    }

    public static ArrayList<NewsBloc> getNewsStory(JSONArray in) throws JSONException {
        return getNewsBloc(in, true);
    }

    /**
     * Builds one NewsBloc per element and stamps all of them with a single store date captured
     * before the loop.
     */
    private static ArrayList<NewsBloc> getNewsBloc(JSONArray in, boolean story) throws JSONException {
        final int count = in.length();
        ArrayList<NewsBloc> result = new ArrayList<NewsBloc>(count);
        final long storeDate = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            final JSONObject newsBlocItem = in.getJSONObject(i);
            NewsBloc newsBloc = new NewsBloc();
            newsBloc.setId(newsBlocItem.getLong("id"));
            newsBloc.setRubricId(newsBlocItem.getLong("rubric_id"));
            // The server date is in seconds, so for example 60 becomes 60000 ms; the 1000L literal
            // keeps the multiplication in long arithmetic.
            newsBloc.setPubDate(newsBlocItem.getLong("date") * 1000L);
            newsBloc.setSource(newsBlocItem.getString("source"));
            newsBloc.setSourceUrl(newsBlocItem.getString("sourceUrl"));
            newsBloc.setStoreDate(storeDate);
            // Html.fromHtml followed by toString strips tags and decodes entities, so titles and
            // previews are stored as plain text.
            newsBloc.setTitle(Html.fromHtml(newsBlocItem.getString("title")).toString());
            newsBloc.setImage(newsBlocItem.getString("image"));
            newsBloc.setMain(newsBlocItem.getInt("is_main"));
            newsBloc.setPreviewText(Html.fromHtml(newsBlocItem.getString("textPreview")).toString());
            result.add(newsBloc);
        }
        return result;
    }

    /**
     * Maps a single gallery object without touching the store date, so both the list parser below
     * and callers holding a lone object can reuse it; the caller sets the store date if it needs
     * one.
     */
    public static GalleriesBloc getGalleryBloc(JSONObject galleriesBlocItem) throws JSONException{

        GalleriesBloc galleriesBloc = new GalleriesBloc();
        galleriesBloc.setId(galleriesBlocItem.getLong("id"));
        galleriesBloc.setRubricId(galleriesBlocItem.getLong("rubric_id"));
        galleriesBloc.setPubDate(galleriesBlocItem.getLong("date") * 1000L);
        galleriesBloc.setTitle(Html.fromHtml(galleriesBlocItem.getString("title")).toString());
        galleriesBloc.setDescription(Html.fromHtml(galleriesBlocItem.getString("description")).toString());
        galleriesBloc.setImage(galleriesBlocItem.getString("image"));
        galleriesBloc.setPhotoCount(galleriesBlocItem.getInt("photo_count"));
        galleriesBloc.setUrl(galleriesBlocItem.getString("url"));

        return galleriesBloc;
    }

    /**
     * Delegates each element to getGalleryBloc and then applies the shared batch timestamp to the
     * result.
     */
    public static ArrayList<GalleriesBloc> getGalleriesBloc(JSONArray in) throws JSONException {
        final int count = in.length();
        ArrayList<GalleriesBloc> result = new ArrayList<GalleriesBloc>(count);
        final long storeDate = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            final JSONObject galleriesBlocItem = in.getJSONObject(i);
            GalleriesBloc gb = getGalleryBloc(galleriesBlocItem);
            gb.setStoreDate(storeDate);
            result.add(gb);
        }
        return result;
    }

    /**
     * Uses the two-argument getStoryBloc so that every story in the batch receives the same store
     * date.
     */
    public static ArrayList<StoryBloc> getStoryBloc(JSONArray in) throws JSONException {
        final int count = in.length();
        ArrayList<StoryBloc> result = new ArrayList<StoryBloc>(count);
        final long storeDate = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            final JSONObject storyBlocItem = in.getJSONObject(i);
            result.add(getStoryBloc(storyBlocItem, storeDate));
        }
        return result;
    }

    /**
     * The store date is passed in rather than read here, so that a whole batch can share one
     * timestamp.
     */
    public static final StoryBloc getStoryBloc(JSONObject storyBlocItem, long storeDate) throws JSONException {
        StoryBloc storyBloc = new StoryBloc();
        storyBloc.setId(storyBlocItem.getLong("id"));
        storyBloc.setRubricId(storyBlocItem.getLong("rubric_id"));
        storyBloc.setPubDate(storyBlocItem.getLong("date") * 1000L);
        storyBloc.setStoreDate(storeDate);
        storyBloc.setTitle(Html.fromHtml(storyBlocItem.getString("title")).toString());
        storyBloc.setDescription(Html.fromHtml(storyBlocItem.getString("description")).toString());
        storyBloc.setImage(storyBlocItem.getString("image"));
        return storyBloc;
    }

    /**
     * Like getNewsBloc, but each item also records the caller's parentId and the server
     * "priority", so rows can be grouped under a parent and ordered.
     */
    public static ArrayList<NewsMain> getNewsMain(JSONArray in, long parentId) throws JSONException {
        final int count = in.length();
        ArrayList<NewsMain> result = new ArrayList<NewsMain>(count);
        final long storeDate = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            final JSONObject newsMainItem = in.getJSONObject(i);
            NewsMain newsMain = new NewsMain();
            newsMain.setNewsId(newsMainItem.getLong("id"));
            newsMain.setRubricId(newsMainItem.getLong("rubric_id"));
            newsMain.setPubDate(newsMainItem.getLong("date") * 1000L);
            newsMain.setSource(newsMainItem.getString("source"));
            newsMain.setSourceUrl(newsMainItem.getString("sourceUrl"));
            newsMain.setPriority(newsMainItem.getInt("priority"));
            newsMain.setStoreDate(storeDate);
            newsMain.setParentId(parentId);
            newsMain.setTitle(Html.fromHtml(newsMainItem.getString("title")).toString());
            newsMain.setPreviewText(Html.fromHtml(newsMainItem.getString("textPreview")).toString());
            newsMain.setImage(newsMainItem.getString("image"));
            result.add(newsMain);
        }
        return result;
    }

    /**
     * Expects the traffic data nested under "jam_up"; the bean always gets id 0, so a store keyed
     * on id holds a single traffic record.
     */
    public static JamUp getJamUp(JSONObject in) throws JSONException {
        long storeDate = System.currentTimeMillis();
        final JSONObject jamUpItem = in.getJSONObject("jam_up");
        JamUp jamUp = new JamUp();
        jamUp.setCity(jamUpItem.getString("city"));
        jamUp.setComment(jamUpItem.getString("comment"));
        jamUp.setGrade(jamUpItem.getInt("grade"));
        jamUp.setImage(jamUpItem.getString("image"));
        // The int literal 1000 is safe here because getLong returns a long, so the product is
        // computed as a long.
        jamUp.setPubDate(jamUpItem.getLong("timestamp") * 1000);
        jamUp.setTrend(jamUpItem.getDouble("trend"));
        jamUp.setId(0);
        jamUp.setStoreDate(storeDate);
        // Color names are compared without regard to case, so "Green" and "GREEN" both match; any
        // other value, including an empty string, falls back to the fixed color constant in the
        // else branch.
        final String color = jamUpItem.getString("color");
        if ("green".equalsIgnoreCase(color)) {
            jamUp.setColor(Color.GREEN);
        } else if ("red".equalsIgnoreCase(color)) {
            jamUp.setColor(Color.RED);
        } else {
            jamUp.setColor(0xFFC5AC00);
        }
        return jamUp;
    }

    /**
     * Reads the "weather" array from the wrapper object and turns each forecast into a Weather
     * bean, folding several numeric fields into one human-readable detail line.
     */
    public static ArrayList<Weather> getWeather(JSONObject in) throws JSONException {

        final long storeDate = System.currentTimeMillis();

        final JSONArray items = in.getJSONArray("weather");
        final int count = items.length();
        ArrayList<Weather> result = new ArrayList<Weather>(count);

        for (int i = 0; i < count; i++) {

            final JSONObject json = items.getJSONObject(i);

            Weather weather = new Weather();
            weather.setDegree(json.getString("degree"));
            weather.setDescription(json.getString("description"));
            weather.setImage(json.getString("image"));
            weather.setLabel(json.getString("label"));
            weather.setDate(json.getLong("date") * 1000L);
            weather.setStoreDate(storeDate);
            // The city is written straight to the public field because no setter call is used for
            // it here.
            weather.city = json.getString("city");

            final int windSpeed = json.getInt("wind_speed");
            final int pressure = json.getInt("pressure");
            final String windDir = json.getString("wind_dir");
            final String sunset = json.getString("sunset");
            final String sunrise = json.getString("sunrise");
            final int humidity = json.getInt("humidity");

            // The detail line joins pressure, humidity, wind, sunrise and sunset with Russian
            // labels; for pressure 745, humidity 80, wind 3 "С", sunrise "06:10" and sunset
            // "20:05" it reads "745 mmHg, 80%, ветер 3 м/с С, восход 06:10, заход 20:05".
            StringBuilder details = new StringBuilder();
            // A non-breaking space (U+00A0) between each number and its unit or label keeps that
            // pair from being split across lines when the text wraps.
            details.append(pressure).append('\u00A0').append("mmHg, ");
            details.append(humidity).append("%, ");
            details.append("ветер").append('\u00A0').append(windSpeed).append('\u00A0').append("м/с ").append(windDir).append(", ");
            details.append("восход").append('\u00A0').append(sunrise).append(", ");
            details.append("заход").append('\u00A0').append(sunset);

            weather.setDetail(details.toString());

            result.add(weather);
        }
        return result;
    }

    /**
     * Formats the rates and the change to three decimal places through Converters and takes the
     * sign of the change from a separate "incr" field.
     */
    public static ArrayList<Currency> getCurrency(JSONArray jsonDataItems) throws JSONException {
        final long storeDate = System.currentTimeMillis();
        final int count = jsonDataItems.length();
        final ArrayList<Currency> result = new ArrayList<Currency>(count);
        for (int i = 0; i < count; ++i) {
            final JSONObject jsonCurrency = jsonDataItems.getJSONObject(i);
            Currency currency = new Currency();
            // A missing "incr" key counts as "plus", so the change is then stored exactly as the
            // converter formats it.
            String incrSign = jsonCurrency.optString("incr", "plus");
            jsonCurrency.optString("incr", "plus");

            String incr = Converters.to3DecimalPlaces(jsonCurrency.getDouble("incr_num"));
            final String minus = "-";
            // The minus sign is only added when the sign field says "minus" and the formatted
            // number does not already start with "-". For a formatted "1.25" the result is
            // "-1.25", and an already negative "-1.25" is left unchanged rather than becoming
            // "--1.25".
            if ("minus".equals(incrSign) && !incr.startsWith(minus)) {
                incr = minus + incr;
            }
            currency.setIncr(incr);
            currency.setRateToday(Converters.to3DecimalPlaces(jsonCurrency.getDouble("rate_today")));
            // The tomorrow rate is read from the plain "rate" key, while the today rate comes from
            // "rate_today".
            currency.setRateTomorrow(Converters.to3DecimalPlaces(jsonCurrency.getDouble("rate")));
            currency.setTitle(jsonCurrency.getString("currency_title"));
            currency.setCurrencyCode(jsonCurrency.getString("currency"));
            currency.setImage(jsonCurrency.getString("image"));
            currency.setTomorrowTitle(jsonCurrency.getString("currency_hint"));
            currency.setStoreDate(storeDate);
            result.add(currency);
        }
        return result;
    }

    /**
     * Unlike the rubric-based news parsers, these items carry the rubric title instead of a rubric
     * id.
     */
    public static ArrayList<CurrencyNews> getCurrencyNews(JSONArray currencyNewsItems) throws JSONException {
        final long storeDate = System.currentTimeMillis();
        final int count = currencyNewsItems.length();
        final ArrayList<CurrencyNews> result = new ArrayList<CurrencyNews>(count);
        for (int i = 0; i < count; ++i) {
            final JSONObject jsonCurrencyNews = currencyNewsItems.getJSONObject(i);

            CurrencyNews currencyNews = new CurrencyNews();
            currencyNews.setId(jsonCurrencyNews.getLong("id"));
            currencyNews.setImage(jsonCurrencyNews.getString("image"));
            currencyNews.setPubDate(jsonCurrencyNews.getLong("date") * 1000L);
            currencyNews.setRubricName(jsonCurrencyNews.getString("rubric_title"));
            currencyNews.setSource(jsonCurrencyNews.getString("source"));
            currencyNews.setSourceUrl(jsonCurrencyNews.getString("sourceUrl"));
            currencyNews.setTitle(Html.fromHtml(jsonCurrencyNews.getString("title")).toString());
            currencyNews.setPreviewText(Html.fromHtml(jsonCurrencyNews.getString("textPreview")).toString());
            currencyNews.setStoreDate(storeDate);
            result.add(currencyNews);
        }
        return result;
    }

    /**
     * The priority continues a running count across result pages. With startPriority 20, the third
     * element (i = 2) gets 22, so consecutive pages sort after one another.
     */
    public static ArrayList<SearchNews> getSearchNews(JSONArray in, int startPriority) throws JSONException {
        final long storeDate = System.currentTimeMillis();
        final int count = in.length();
        final ArrayList<SearchNews> result = new ArrayList<SearchNews>(count);

        for (int i = 0; i < count; ++i) {
            final JSONObject jsonNews = in.getJSONObject(i);

            final SearchNews news = new SearchNews();
            news.setId(jsonNews.getLong("id"));
            news.setImage(jsonNews.getString("image"));
            news.setPubDate(jsonNews.getLong("date") * 1000L);
            // "rubric_title" is optional here and becomes an empty string when absent, whereas
            // every other field is required.
            news.setRubricName(jsonNews.optString("rubric_title", ""));
            news.setSource(jsonNews.getString("source"));
            news.setSourceUrl(jsonNews.getString("sourceUrl"));
            news.setTitle(Html.fromHtml(jsonNews.getString("title")).toString());

            // The snippet is stored as received, without the HTML stripping applied to the title.
            news.setPreviewText(jsonNews.getString("snippet"));
            news.setPriority(startPriority + i);
            news.setStoreDate(storeDate);
            result.add(news);
        }
        return result;
    }

    /**
     * The parent id, the city flag and the state flag come from the caller and are the same for
     * every element, because the payload itself does not carry them; only id, name and the
     * optional country are read per element.
     */
    public static ArrayList<Locality> getLocality(JSONArray in, long parentId, boolean city, boolean hasState) throws JSONException {
        final long storeDate = System.currentTimeMillis();
        final int count = in.length();
        final ArrayList<Locality> result = new ArrayList<Locality>(count);
        for (int i = 0; i < count; ++i) {
            final JSONObject json = in.getJSONObject(i);
            Locality locality = new Locality();
            locality.setId(json.getLong("id"));
            locality.setName(json.getString("name"));
            locality.setStoreDate(storeDate);
            locality.setParentId(parentId);
            locality.setCity(city);
            locality.setState(hasState);
            // A missing "country_id" is stored as 0.
            locality.setCountryId(json.optLong("country_id", 0));
            result.add(locality);
        }
        return result;
    }

    /**
     * Delegates each element to getInfographic with one shared store date.
     */
    public static ArrayList<Infographic> getInfographics(JSONArray in) throws JSONException {
        final int count = in.length();
        ArrayList<Infographic> result = new ArrayList<Infographic>(count);
        final long storeDate = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            final JSONObject infogrItem = in.getJSONObject(i);
            final Infographic infogr = getInfographic(infogrItem, storeDate);
            result.add(infogr);
        }
        return result;
    }

    /**
     * All ten fields are required, including both the preview image and the full-size
     * "image_full".
     */
    public static final Infographic getInfographic(JSONObject in, long storeDate) throws JSONException {
        Infographic infogr = new Infographic();
        infogr.setId(in.getLong("id"));
        infogr.setPubDate(in.getLong("date") * 1000L);
        infogr.setSource(in.getString("source"));
        infogr.setSourceUrl(in.getString("sourceUrl"));
        infogr.setStoreDate(storeDate);
        infogr.setTitle(Html.fromHtml(in.getString("title")).toString());
        infogr.setDescription(Html.fromHtml(in.getString("description")).toString());
        infogr.setImage(in.getString("image"));
        infogr.setImageFull(in.getString("image_full"));
        infogr.setUrl(in.getString("url"));
        return infogr;
    }

    /**
     * Flattens several server sections into one list of MainPageNews rows. curMainPriority
     * increases as each block is appended: promoted is 1, informer 2, the day header 3, hot news
     * 4, then a gallery header if any galleries exist, then a header and an item block per
     * category, and finally the gallery rows. With galleries and two categories, the headers and
     * blocks get 5, 6 and 7, 8 and 9, 10, and the gallery rows get 11. The list is then sorted and
     * every row's priority is overwritten with its sorted index.
     */
    public static ArrayList<MainPageNews> getMainPageNews(JSONObject in) throws JSONException {
        ArrayList<MainPageNews> result = new ArrayList<MainPageNews>();
        final long storeDate = System.currentTimeMillis();
        int curMainPriority = 0;

        //"в фокусе" +
        ++curMainPriority;
        JSONArray content = in.getJSONArray("promouted");
        int count = content.length();
        for (int i = 0; i < count; i++) {
            final JSONObject newsItem = content.getJSONObject(i);
            MainPageNews news = new MainPageNews();
            news.setNewsId(newsItem.getLong("id"));
            news.setImage(newsItem.getString("image"));
            // Promoted rows get a fixed rubric id and keep their position in the array as their
            // priority; only the first row of the block is flagged as first in its section.
            news.setRubricId(2L);
            news.setStoreDate(storeDate);
            news.setSection(2);
            news.setPriority(i);
            news.setPubDate(newsItem.getLong("date") * 1000L);
            news.setSectionFirst((i == 0));
            news.setPreviewText(Html.fromHtml(newsItem.getString("textPreview")).toString());
            news.setTitle(Html.fromHtml(newsItem.getString("title")).toString());
            news.setTempMainPriority(curMainPriority);
            result.add(news);
        }

        //Информер
        ++curMainPriority;
        // The informer row carries no news data; it is a placeholder that takes a slot in the
        // ordering and is marked as starting its own section.
        final MainPageNews informer = new MainPageNews();
        informer.setSection(7);
        informer.setTempMainPriority(curMainPriority);
        informer.setTitle("Информер");
        informer.setStoreDate(storeDate);
        informer.setSectionFirst(true);
        result.add(informer);

        //Карта дня +
        ++curMainPriority;
        // A header-only row with section 1; the same section value is used for the category
        // headers further down.
        MainPageNews delimHot = new MainPageNews();
        delimHot.setSection(1);
        delimHot.setTempMainPriority(curMainPriority);
        delimHot.setTitle("КАРТИНА ДНЯ");
        delimHot.setStoreDate(storeDate);
        delimHot.setSectionFirst(true);
        result.add(delimHot);


        //"Более важные" +
        ++curMainPriority;
        content = in.getJSONArray("hot_news");
        count = content.length();
        for (int i = 0; i < count; i++) {
            final JSONObject newsItem = content.getJSONObject(i);
            MainPageNews news = new MainPageNews();
            news.setNewsId(newsItem.getLong("id"));
            news.setRubricId(newsItem.getLong("rubric_id"));
            news.setSource(newsItem.getString("source"));
            news.setSourceUrl(newsItem.getString("sourceUrl"));
            news.setPubDate(newsItem.getLong("date") * 1000L);
            // Hot news keeps the server-supplied priority, which the final renumbering replaces
            // after sorting.
            news.setPriority(newsItem.getInt("priority"));
            news.setStoreDate(storeDate);
            news.setSectionFirst((i == 0));
            news.setSection(3);

            news.setTitle(Html.fromHtml(newsItem.getString("title")).toString());
            news.setPreviewText(Html.fromHtml(newsItem.getString("textPreview")).toString());

            news.setImage(newsItem.getString("image"));
            news.setTempMainPriority(curMainPriority);
            result.add(news);

        }

        //"Горстка" Галерея
        JSONArray contentGallery = in.getJSONArray("galleries");
        // The gallery header is only added when the galleries array is non-empty, so the
        // priorities of all later blocks shift down by one when there are no galleries.
        if (contentGallery.length() != 0) {
            ++curMainPriority;
            MainPageNews gallery = new MainPageNews();
            gallery.setSection(5);
            gallery.setTempMainPriority(curMainPriority);
            gallery.setTitle("Галерея");
            gallery.setStoreDate(storeDate);
            gallery.setSectionFirst(true);
            result.add(gallery);
        }

        //Категории +
        JSONArray contentCategories = in.getJSONArray("categories_main");
        int countCategories = contentCategories.length();
        // Each category uses two priority slots, one for its header row and the next for all of
        // its news rows, so a category's items share one value and follow its header.
        for (int j = 0; j < countCategories; j++) {

            ++curMainPriority;
            final JSONObject category = contentCategories.getJSONObject(j);
            final String parentName = category.getString("name");
            final long parentId = category.getLong("id");

            MainPageNews delim = new MainPageNews();
            delim.setSection(1);
            delim.setTempMainPriority(curMainPriority);
            delim.setTitle(parentName);
            delim.setStoreDate(storeDate);
            delim.setSectionFirst(true);
            result.add(delim);

            ++curMainPriority;
            content = category.getJSONArray("result");
            count = content.length();
            for (int i = 0; i < count; i++) {
                final JSONObject newsItem = content.getJSONObject(i);
                MainPageNews news = new MainPageNews();
                news.setNewsId(newsItem.getLong("id"));
                news.setRubricId(newsItem.getLong("rubric_id"));
                news.setRubricName(newsItem.getString("rubric_title"));
                news.setSource(newsItem.getString("source"));
                news.setSourceUrl(newsItem.getString("sourceUrl"));
                news.setPubDate(newsItem.getLong("date") * 1000L);
                news.setPriority(newsItem.getInt("priority"));
                news.setStoreDate(storeDate);
                // The category id from the enclosing object is stored as each row's parent id,
                // which links each row back to its header.
                news.setParentId(parentId);
                news.setSectionFirst((i == 0));
                news.setSection(4);

                news.setTitle(Html.fromHtml(newsItem.getString("title")).toString());
                news.setPreviewText(Html.fromHtml(newsItem.getString("textPreview")).toString());

                // optString returns an empty string when "image_preview" is missing, so
                // TextUtils.isEmpty sends both the missing and the blank case to the required
                // "image" key.
                final String imgPreview = newsItem.optString("image_preview");
                if (!TextUtils.isEmpty(imgPreview)) {
                    news.setImage(imgPreview);
                } else {
                    news.setImage(newsItem.getString("image"));
                }

                news.setTempMainPriority(curMainPriority);
                result.add(news);
            }
        }

        //Галерея
        ++curMainPriority;
        count = contentGallery.length();
        for (int i = 0; i < count; i++) {
            final JSONObject newsItem = contentGallery.getJSONObject(i);
            MainPageNews news = new MainPageNews();
            news.setImage(newsItem.getString("image"));
            news.setNewsId(newsItem.getLong("id"));
            // The photo count of each gallery is stored in the parent-id field of its row.
            news.setParentId(newsItem.getLong("photo_count"));
            // Gallery rows hold the gallery count here: MainPageListAdapter and GalleryDialog read it from the last row.
            news.setSectionFirst(count);
            news.setSection(6);
            news.setPriority(i);
            news.setStoreDate(storeDate);
            news.setTitle(Html.fromHtml(newsItem.getString("title")).toString());

            news.setTempMainPriority(curMainPriority);
            result.add(news);

        }


        // Sorting relies on Comparators.mainPageNewsComparator. The loop after it makes priorities
        // a dense 0-based sequence in sorted order, so the final priority reflects position rather
        // than any server value.
        result.trimToSize();
        Collections.sort(result, Comparators.mainPageNewsComparator);
        count = result.size();
        for (int i = 0; i < count; i++) {
            result.get(i).setPriority(i);
        }
        return result;
    }


    /**
     * Builds a full ArticleBean from one article object, including its photo list, tags, related
     * news and stories. Most scalar text fields are optional, while "id", "date", "image",
     * "rubric_id", "has_comments", "gallery" and the four arrays are required.
     */
    public static ArticleBean getArticle(JSONObject in) throws JSONException {

        ArticleBean result = new ArticleBean();

        final long currentTime = System.currentTimeMillis();

        result.setId(in.getLong("id"));
        // optString without a default returns an empty string for a missing key, so a missing
        // title or preview becomes an empty string rather than failing the parse.
        result.setTitle(Html.fromHtml(in.optString("title")).toString());
        result.setTextPreview(Html.fromHtml(in.optString("textPreview")).toString());
        result.setPubDate(in.getLong("date") * 1000);
        result.setStoreDate(currentTime);
        result.setSource(in.optString("source"));
        result.setSourceUrl(in.optString("sourceUrl"));
        result.setImage(in.getString("image"));
        result.setIdRubric(in.getLong("rubric_id"));
        result.setRubricName(in.optString("rubric_title"));
        result.setPriority(in.optInt("priority"));
        result.setText(in.optString("text"));
        result.setComments(in.getBoolean("has_comments"));
        // The top-level "photo_count" set here is replaced a few lines below by the value from the
        // nested gallery object, which defaults to 0.
        result.setCountPhotoInGallery(in.optInt("photo_count"));
        result.setIdInfographics(in.optLong("infographics_id", 0));
        result.setCountComments(in.optInt("comments_count", 0));
        result.setExtURL(in.optString("url", ""));

        final JSONObject gallery = in.getJSONObject("gallery");
        result.setCountPhotoInGallery(gallery.optInt("photo_count", 0));
        // A missing gallery id is stored as -1.
        result.setIdGallery(gallery.optLong("id", -1));

        final JSONArray photos = in.getJSONArray("photo_list");
        ArrayList<GalleryPhotoBean> galleryPhotos = new ArrayList<GalleryPhotoBean>();
        for (int i = 0; i < photos.length(); i++) {
            GalleryPhotoBean bean = new GalleryPhotoBean();
            // Each photo_list element must be a plain string URL; any other element type fails the
            // cast with ClassCastException, not JSONException.
            final String photo = (String) photos.get(i);
            bean.setImageFull(photo);
            // Each photo bean takes its title, preview, dates and source from the article that was
            // already parsed, so those fields must be set before this loop runs.
            bean.setTitle(result.getTitle());
            bean.setDescription(result.getTextPreview());
            bean.setPubDate(result.getDate());
            bean.setStoreDate(currentTime);
            bean.setSource(result.getSource());
            bean.setSourceUrl(result.getSourceUrl());

            galleryPhotos.add(bean);
        }
        // When the article has no listed photos but does have a main image, that image becomes the
        // only gallery entry, so the photo viewer still has something to show.
        if (galleryPhotos.size() < 1 && !TextUtils.isEmpty(result.getImage())) {
            GalleryPhotoBean bean = new GalleryPhotoBean();
            bean.setImageFull(result.getImage());
            bean.setTitle(result.getTitle());
            bean.setDescription(result.getTextPreview());
            bean.setPubDate(result.getDate());
            bean.setStoreDate(currentTime);
            bean.setSource(result.getSource());
            bean.setSourceUrl(result.getSourceUrl());
            galleryPhotos.add(bean);
        }
        result.setArrayPhotoNews(galleryPhotos);

        final JSONArray tags = in.getJSONArray("tags");
        ArrayList<PairLongString> pairs = new ArrayList<PairLongString>();
        for (int i = 0; i < tags.length(); i++) {
            // A tag without "id" gets 0 from optLong, but its "name" is required.
            JSONObject tag = (JSONObject) tags.get(i);
            long id = tag.optLong("id");
            String name = tag.getString("name");
            PairLongString pair = new PairLongString(id, name);
            pairs.add(pair);
        }
        result.setTags(pairs);

        // The related items are stored twice, once as full minimal beans and once as a parallel
        // list of their ids in the same order.
        final JSONArray newsInTheme = in.getJSONArray("theme_news");
        ArrayList<ArticleBean> relatedNews = new ArrayList<ArticleBean>();
        ArrayList<Long> relatedNewsIds = new ArrayList<Long>();
        for (int i = 0; i < newsInTheme.length(); i++) {
            ArticleBean bean = new ArticleBean();
            JSONObject obj = newsInTheme.getJSONObject(i);

            bean.setStoreDate(currentTime);
            bean.setPubDate(obj.getLong("date") * 1000);
            bean.setId(obj.getLong("id"));
            bean.setTitle(Html.fromHtml(obj.optString("title")).toString());
            relatedNewsIds.add(bean.getId());
            relatedNews.add(bean);
        }
        result.setNewsInTheme(relatedNewsIds);
        result.setRelatedNews(relatedNews);

        // Stories are read from "story_news" as id and title pairs; a missing id becomes 0.
        JSONArray storyArray = in.getJSONArray("story_news");
        ArrayList<PairLongString> stories = new ArrayList<PairLongString>();
        for (int i = 0; i < storyArray.length(); i++) {
            final JSONObject storyObj = (JSONObject) storyArray.get(i);
            final long id = storyObj.optLong("id");
            final String name = storyObj.getString("title");
            final PairLongString story = new PairLongString(id, name);
            stories.add(story);
        }
        result.setStories(stories);
        return result;
    }

    /**
     * Expands one gallery object into a bean per photo, copying the gallery's title, id and date
     * into each photo.
     */
    public static List<GalleryPhotoBean> getGalleryPhotoBeans(JSONObject in)
            throws JSONException {
        List<GalleryPhotoBean> result = new ArrayList<GalleryPhotoBean>();

        final String descGallery = Html.fromHtml(in.getString("description")).toString();
        final String titleGallery = Html.fromHtml(in.getString("title")).toString();
        final long idGallry = in.getLong("id");
        // The gallery date is converted once, outside the loop, and shared by every photo bean.
        final long dateGallery = in.getLong("date") * 1000;
        final long currentTime = System.currentTimeMillis();

        final JSONArray photoArray = in.getJSONArray("photo_list");
        for (int i = 0; i < photoArray.length(); i++) {
            final JSONObject photoObject = photoArray.getJSONObject(i);

            GalleryPhotoBean bean = new GalleryPhotoBean();
            bean.setImageFull(photoObject.getString("image_full"));
            bean.setSource(photoObject.getString("source"));
            bean.setSourceUrl(photoObject.getString("sourceUrl"));
            String description = photoObject.getString("description");
            // An empty per-photo description falls back to the gallery description; the key itself
            // is still required, so a photo without it throws.
            if (TextUtils.isEmpty(description)) {
                description = descGallery;
            }
            bean.setDescription(description);
            bean.setTitle(titleGallery);
            bean.setGalleryId(idGallry);
            bean.setPubDate(dateGallery);
            bean.setStoreDate(currentTime);

            result.add(bean);

        }
        return result;
    }

    /**
     * Maps each comment with its parent author and parent id; both keys are required even for
     * top-level comments.
     */
    public static List<CommentsBean> getComments(JSONArray in) throws JSONException {
        List<CommentsBean> result = new ArrayList<CommentsBean>();

        for (int i = 0; i < in.length(); i++) {
            final JSONObject commentObj = in.getJSONObject(i);
            CommentsBean bean = new CommentsBean();
            bean.setId(commentObj.getLong("id"));
            bean.setAuthor(commentObj.getString("author"));
            bean.setDate(commentObj.getLong("date") * 1000);
            bean.setParent_author(commentObj.getString("parent_author"));
            bean.setParent_id(commentObj.getLong("parent_id"));
            bean.setText(Html.fromHtml(commentObj.getString("text")).toString());
            // The avatar value goes through the same HTML-to-text conversion as the comment text,
            // so any entities in it are decoded.
            bean.setAvatar(Html.fromHtml(commentObj.getString("ava")).toString());
            result.add(bean);
        }

        return result;
    }

}
