/*
 * Background service that handles banner work one intent at a time: it loads banner sections from
 * a server into storage, records click, show and install events as statistic URLs, and clears the
 * main flag on banners. The static start methods build intents with a fixed action and the app's
 * own package, and onHandleIntent dispatches on that action. trackUrl first saves events to
 * storage, and sendStatistics later delivers and prunes them; most actions call it afterwards.
 * Subclasses supply the storage, the zone and counter ids, the reload policy and a hook that runs
 * after loading.
 */
package ru.pelraro.fenvelia;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.fenvelia.database.FenveliaDatabaseHelper;
import ru.pelraro.fenvelia.entities.Banner;
import ru.pelraro.fenvelia.entities.Section;
import ru.pelraro.fenvelia.entities.StatisticEvent;
import ru.pelraro.fenvelia.net.FenveliaUrlCreator;
import ru.pelraro.fenvelia.net.OnClickRedirectRequest;
import ru.pelraro.fenvelia.net.Response;
import ru.pelraro.fenvelia.net.SectionsRequest;
import ru.pelraro.fenvelia.net.StatisticRequest;
import ru.pelraro.fenvelia.parser.FormatConverter;
import ru.pelraro.fenvelia.parser.JsonParser;
import ru.pelraro.fenvelia.tracking.TrackerEvent;
import ru.pelraro.util.log.Log;

@Log.LogConfig(logLevel = Log.Level.V, logTag = "BaseFenveliaService")
public abstract class BaseFenveliaService extends IntentService {
  private static final Log log = Log.getLog(BaseFenveliaService.class);

  /**
   * These action strings link the static start methods to the dispatch in onHandleIntent, so both
   * sides must use the same constant.
   */
  private static String actionLoadSections = "ru.pelraro.fenvelia.LOAD_SECTIONS_FROM_SERVER";
  private static String actionBannerOnClick = "ru.pelraro.fenvelia.BANNER_ON_CLICK";
  private static String actionBannerOnShow = "ru.pelraro.fenvelia.BANNER_ON_SHOW";
  private static String actionMainIconOnClick = "ru.pelraro.fenvelia.MAIN_ICON_ON_CLICK";
  private static String actionTrackInstall = "ru.pelraro.fenvelia.TRACK_INSTALL";

  public BaseFenveliaService() {
    super("FenveliaService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // A null intent or a null action falls back to a section refresh plus a statistics send, the
    // same work as the load action.
    if (intent != null) {
      final String action = intent.getAction();
      if (action != null) {
        log.d("intent action = " + action);
        if (action.equals(actionLoadSections)) {
          refreshSectionsIfNeeded();
          sendStatistics();
        } else if (action.equals(actionBannerOnClick)) {
          final Banner banner = (Banner) intent.getExtras().getSerializable("banner");
          // Only startBannerClick sets process_click, and only when the banner's app cannot be
          // launched. The tracking link is then requested, and the body of a 200 response is
          // opened as a view URI.
          if (intent.getBooleanExtra("process_click", false)) {
            try {
              final Response onClickResponse = new OnClickRedirectRequest(banner.getTrackingLink()).execute();
              if (onClickResponse.getStatusCode() == 200) {
                final Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(onClickResponse.getBody()));
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityIfPossible(this, marketIntent);
              }
            } catch (IOException e) {
              log.e("handleBannerClick error", e);
            }
          }

          // The highlight is cleared on every click, whether or not the redirect ran, and the
          // changed banner is then passed to storage.
          banner.setItemHighlight(false);
          getStorage().hasBanner(banner);

          if (!TextUtils.isEmpty(banner.getClickUrl()))
            trackUrl(banner.getClickUrl());

          sendStatistics();
        } else if (action.equals(actionBannerOnShow)) {
          final Banner banner = (Banner) intent.getExtras().getSerializable("banner");

          if (!TextUtils.isEmpty(banner.getPlaybackStartedUrl()))
            trackUrl(banner.getPlaybackStartedUrl());

          sendStatistics();
        } else if (action.equals(actionMainIconOnClick)) {
          flushPendingBanners();
        } else if (action.equals(actionTrackInstall)) {
          final String referrer = intent.getStringExtra("referrer");
          // A missing referrer extra means a plain install event. Any referrer value selects the
          // referrer event and is passed into the event URL.
          final TrackerEvent event = referrer == null? TrackerEvent.INSTALL : TrackerEvent.REFFERER;
          final String url = FenveliaUrlCreator.buildEventUrl(this,
              new Uri.Builder().scheme("https").encodedAuthority("ads.example").appendPath("appevent").appendPath(""),
              getCounterId(),
              event,
              referrer);

          trackUrl(url);
          sendStatistics();
        }
      } else {
        log.e("intent action = null");
        refreshSectionsIfNeeded();
        sendStatistics();
      }
    } else {
      log.e("intent = null");
      refreshSectionsIfNeeded();
      sendStatistics();
    }
  }

  /**
   * Sections are downloaded only when the subclass policy asks for it and a network is present;
   * otherwise storage is left unchanged.
   */
  private void refreshSectionsIfNeeded() {
    final boolean needDownloadFromServer = shouldLoadSections();
    log.d("needDownloadFromServer = " + needDownloadFromServer);
    if (needDownloadFromServer && isNetworkAvailable()) {
      loadSectionsFromServer(this);
    }
  }

  private void trackUrl(final String url) {
    getStorage().saveStatistic(new StatisticEvent(url));
  }

  /**
   * Each stored event is either sent or dropped. Sent and dropped events are deleted, while a
   * failed send raises the count and saves the event back. When offline nothing runs, so events
   * wait in storage.
   */
  private void sendStatistics() {
    if (isNetworkAvailable()) {
      final List<StatisticEvent> statisticEvents = getStorage().getStatistics();
      log.d("sendStatisticsOnServer statistics size = " + statisticEvents.size());
      for (StatisticEvent statistic : statisticEvents) {
        final long diff = System.currentTimeMillis() - statistic.getTimestamp();
        // events retried too often or not from the last day are dropped without sending
        final boolean needRemove = statistic.getCount() >= 3 || diff <= 0 || diff >= 24 * 3600 * 1000;
        final boolean success;
        if (!needRemove) {
          success = sendStatistic(statistic);
        } else {
          success = true;
        }

        if (success) {
          getStorage().deleteStatistic(statistic);
        } else {
          statistic.increment();
          getStorage().saveStatistic(statistic);
        }
      }
    }
  }

  /**
   * Both 200 and 204 count as delivered. Any other status, or an IOException, returns false so the
   * event is retried on a later send.
   */
  private static boolean sendStatistic(final StatisticEvent statisticEvent) {
    try {
      final Response statisticsResponse = new StatisticRequest(statisticEvent.getUrl()).execute();
      return statisticsResponse.getStatusCode() == 200 || statisticsResponse.getStatusCode() == 204;
    } catch (IOException e) {
      log.e("sendStatisticOnServer error", e);
    }

    return false;
  }

  private void loadSectionsFromServer(Context context) {
    log.d("loadSectionsFromServer");
    try {
      final Uri.Builder jsonUrl = new Uri.Builder().scheme("https").encodedAuthority("ads.example").appendPath("mobile").appendPath(getZoneId());
      final Response response = (new SectionsRequest(jsonUrl, context)).execute();
      if (response.getStatusCode() == 200) {
        response.getBody();
        final String jsonCPF = FormatConverter.convert(response.getBody());
        final List<Section> sections = JsonParser.parseSections(new JSONObject(jsonCPF));
        // Walking backwards lets remove(i) run without shifting entries that are still unchecked;
        // a section with neither banners nor subitems is discarded.
        for (int i = sections.size() - 1; i >= 0; --i) {
          if (sections.get(i).getBanners().size() == 0 && sections.get(i).getSubitems().size() == 0) {
            sections.remove(i);
          }
        }
        // Storage is replaced only after a 200 response parses fully. A network or JSON error
        // keeps the old sections and skips onSectionsLoaded.
        getStorage().replaceSections(sections);
        onSectionsLoaded();
        log.d("loadSectionsFromServer " + sections.size() + " sections loaded");
      }
    } catch (IOException e) {
      log.e("loadSectionsFromServer error", e);
    } catch (JSONException e) {
      log.e("loadSectionsFromServer error", e);
    }
    log.d(" finish loadSectionsFromServer");
  }

  /**
   * Gathers every banner flagged main across all stored sections, clears the flag, and writes back
   * only those banners in one update.
   */
  private void flushPendingBanners() {
    final List<Section> sections = getStorage().getSections();
    List<Banner> changedBanners = new ArrayList<>();
    for (Section section : sections) {
      final List<Banner> banners = section.getBanners();
      for (Banner banner : banners) {
        if (banner.isMain()) {
          banner.setMain(false);
          changedBanners.add(banner);
        }
      }
    }
    Banner[] bannerArray = new Banner[changedBanners.size()];
    getStorage().updateBanners(changedBanners.toArray(bannerArray));
  }

  protected abstract FenveliaDatabaseHelper getStorage();

  protected abstract boolean shouldLoadSections();

  protected abstract String getZoneId();

  public abstract String getCounterId();

  protected abstract void onSectionsLoaded();

  public static void startBannerClick(final Context context, final Banner banner) {
    final Intent intent = new Intent();
    intent.setAction(actionBannerOnClick);
    intent.putExtra("banner", banner);
    intent.setPackage(context.getPackageName());
    // If the banner's app can be launched, it is opened directly and the service only records the
    // click. Otherwise the service follows the tracking redirect.
    final Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(banner.getBundleId());
    if (appIntent == null) {
      intent.putExtra("process_click", true);
    } else {
      startActivityIfPossible(context, appIntent);
    }

    context.startService(intent);
  }

  /**
   * When no activity resolves the intent, starting is skipped with an error log, which avoids the
   * ActivityNotFoundException that startActivity would throw.
   */
  private static void startActivityIfPossible(final Context context, final Intent intent) {
    if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
      log.e("cant find activity");
    } else {
      context.startActivity(intent);
    }
  }

  public static void sendBannerShow(final Context context, final Banner banner) {
    final Intent intent = new Intent();
    intent.setAction(actionBannerOnShow);
    intent.setPackage(context.getPackageName());
    intent.putExtra("banner", banner);
    context.startService(intent);
  }

  public static void requestSectionsLoad(final Context context) {
    final Intent intent = new Intent();
    intent.setAction(actionLoadSections);
    intent.setPackage(context.getPackageName());
    context.startService(intent);
  }

  public static void trackInstall(final Context context, String referrer) {
    final Intent intent = new Intent();
    intent.setAction(actionTrackInstall);
    if (referrer != null) {
      intent.putExtra("referrer", referrer);
    }
    intent.setPackage(context.getPackageName());
    context.startService(intent);
  }

  /**
   * A connecting network counts as available. A missing service or no active network reports
   * false.
   */
  private boolean isNetworkAvailable() {
    final ConnectivityManager service = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    if (service == null) {
      return false;
    } else {
      final NetworkInfo activeNetworkInfo = service.getActiveNetworkInfo();
      return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
  }
}
