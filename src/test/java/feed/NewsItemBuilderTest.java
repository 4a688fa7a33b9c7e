/*
 * Builds feed rows from two news items while one banner id is cached and the ads config puts the
 * first banner at position 1, then every 2 rows. NewsItemBuilder.appendNews makes the first item a
 * big article row. It puts a banner after that row, which reaches the queued position, and numbers
 * the second article after the banner. The emptied id cache shows the queued banner position was
 * used once.
 */
package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.banners.BannerConfig;
import ads.banners.BannerIdProvider;
import ads.banners.BannerLoader;
import app.config.RemoteConfigItem;
import app.config.source.ConfigReader;
import app.executor.AppExecutor;
import app.remoteconfig.AdsConfig;
import java.util.Collections;
import org.json.JSONObject;
import ru.pelraro.mailnews.featurecontrollers.AdsFeatureController;
import app.weather.WeatherIconResolver;
import news.util.RelativeTimeFormatter;
import ru.pelraro.mailnews.data.model.NewsData;

@RunWith(RobolectricTestRunner.class)
public class NewsItemBuilderTest {

    // Feed rows: a queued banner position is used once, and the banner takes the next content position.
    @Test
    public void appendNewsPutsOneBannerAfterTheRowReachingTheQueuedPosition() throws Exception {
        // Ads config with fixed values: enabled, first banner at position 1, interval 2, section
        // name "ads".
        RemoteConfigItem.RemoteConfigItemFactory factory = reader -> new AdsConfig() {
            @Override public String getSectionName() { return "ads"; }
            @Override public boolean isEnabled() { return true; }
            @Override public int getFirstAdPosition() { return 1; }
            @Override public int getAdInterval() { return 2; }
        };
        // The controller reads its ads config through an executor built over an empty JSON config
        // and this one factory only; its other two arguments are null.
        AdsFeatureController ads = new AdsFeatureController(
                new AppExecutor(new ConfigReader(new JSONObject()), Collections.singletonList(factory)), null, null);
        BannerIdProvider ids = new BannerIdProvider(ads, new BannerLoader(RuntimeEnvironment.getApplication(), ads,
                new BannerConfig(RuntimeEnvironment.getApplication())));
        // Takes one banner id and makes it the whole cache, so at most one banner can be placed in
        // these rows.
        ids.cachedIds = new ArrayList<>(ids.takeIds(1, null));
        NewsItemBuilder builder = new NewsItemBuilder(RuntimeEnvironment.getApplication(), new WeatherIconResolver(),
                new RelativeTimeFormatter(RuntimeEnvironment.getApplication()), ids);
        // Both items are dated at the current time, in seconds.
        long now = System.currentTimeMillis() / 1000;
        List<NewsData> news = Arrays.asList(new NewsData(10, "a", "http://localhost:8080/a", null, "big", "s", now),
                new NewsData(11, "b", "http://localhost:8080/b", null, null, "s", now));

        List<NewsItem> rows = new ArrayList<>();
        NewsItemBuilder.appendNews(builder, rows, news, true, null);

        // Trace: row 0 is the big article; reaching content position 1 inserts the banner at ui
        // and content position 1; the second article then takes position 2, giving three rows.
        assertEquals(3, rows.size());
        assertTrue(rows.get(0) instanceof NewsItem.BigNewsArticle);
        NewsItem.AdsBanner banner = (NewsItem.AdsBanner) rows.get(1);
        assertEquals(1, banner.uiPosition);
        assertEquals(1, banner.contentPosition);
        assertEquals(2, ((NewsItem.NewsArticle) rows.get(2)).position);
        assertTrue(ids.cachedIds.isEmpty());
    }
}
