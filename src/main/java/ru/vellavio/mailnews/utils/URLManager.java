/*
 * Builds the request URLs for the news and auth services and, once at startup, settles two
 * identifiers (a first-distributor tag and an app uid) that every request carries as query
 * parameters. init looks each identifier up in shared preferences, then in text files under
 * EXTERNAL_DIR, and otherwise creates a default that it writes back to that directory. It then
 * stores both in Main and in preferences and builds urlParams. getUrl and getAuthUrl read
 * urlParams, so they should run after init; before it they append an empty parameter list.
 */
package ru.vellavio.mailnews.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.activity.Main;

public class URLManager {
    private static final String LOG_TAG = "url_manager";

    /**
     * Shared query string built by init and empty until then. getUrl adds it after '?', and
     * getAuthUrl adds it after '&'.
     */
    static String urlParams = "";

    private static final String BASE_URL = "http://content-api.example/news/v1/";
    public static final String HOST_URL = "http://content-api.example";
    public static final String AUTH_BASE = "http://token-service.example:2041/cgi-bin/";

    /**
     * Resolved once at class load; distributor.txt and appuid.txt are read from and written to
     * this directory.
     */
    public static final String EXTERNAL_DIR = Environment.getExternalStorageDirectory()
            + "/Publisher/News/";
    public static final String OLD_EXTERNAL_DIR = Environment.getExternalStorageDirectory()
            + "/Publisher_news/";

    public static final String GET_MAIN_PAGE = BASE_URL + "getMainPage";
    public static final String GET_NEWS = BASE_URL + "getRubricNews";
    public static final String GET_CITY = BASE_URL + "getListCity";
    public static final String GET_COUNTRY = BASE_URL + "getListCountry";
    public static final String GET_STATE = BASE_URL + "getListState";
    public static final String GET_CITY_TREE = BASE_URL + "getCityTree";
    public static final String GET_WEATHER = BASE_URL + "getInformer1";
    public static final String GET_CURRENCY = BASE_URL + "getInformer2";
    public static final String GET_CURRENCY_NEWS = BASE_URL + "getInformer3"; //только новости валюты
    public static final String GET_RUBRICS = BASE_URL + "getRubrics";
    public static final String GET_MY_CITY = BASE_URL + "getMyCity";
    public static final String GET_STORY_BLOC = BASE_URL + "getStories";
    public static final String GET_STORY_MAIN = BASE_URL + "getStoryNews";
    public static final String GET_MY_FEED = BASE_URL + "getNews";
    public static final String GET_ARTICLE = BASE_URL + "getNewsById";
    public static final String GET_NEWS_EXT_URL = BASE_URL + "getNewsUrl";
    public static final String GET_NEWS_BY_TAG = BASE_URL + "getNewsByTag";
    public static final String GET_INFOGRAPHICS = BASE_URL + "getInfographics";
    public static final String GET_INFOGRAPHIC = BASE_URL + "getInfographicsById";
    public static final String GET_GALLERIES = BASE_URL + "getGalleries";
    public static final String GET_GALLERY = BASE_URL + "getGalleryById";
    public static final String GET_COMMENTS = BASE_URL + "getComments";
    public static final String GET_COMMENTS_COUNT = BASE_URL + "getCommentsCount";
    public static final String POST_COMMENT = BASE_URL + "postComment";
    public static final String COMPLAIN_COMMENTS = BASE_URL + "complaintComment";
    public static final String SHARE = BASE_URL + "share_mir";
    public static final String PUSH_GET_UID = BASE_URL + "push/getUID";
    public static final String PUSH_SET_SETTINGS = BASE_URL + "push/setSettings";
    /**
     * Unlike the other endpoints this does not use BASE_URL; it is a fixed file path on the same
     * host.
     */
    public static final String GET_ALL_NEWS = "http://content-api.example/dump/news/dump_android.json";
    public static final String SEARCH = BASE_URL + "search";

    /**
     * Both of these already carry a query string, so they go through getAuthUrl, which joins with
     * '&'; getUrl would add a second '?'.
     */
    public static final String BF_1 = AUTH_BASE + "bfish?mp=android";
    public static final String BF_2 = AUTH_BASE + "auth?bfish=1&mobile=1&lite=1&simple=1&useragent=android&mp=android&mob_json=1";

    /**
     * Where the legacy API answers: getUrl sends each call (its callers name the service's own hosts) to this
     * scheme and host, keeping the path. Localhost here; a test points it at its own server.
     */
    public static String apiRoot = "http://localhost:8080";

    public static String getUrl(String u) {
        return u.replaceFirst("^https?://[^/]+", apiRoot) + "?" + urlParams;
    }

    /**
     * The host is not rewritten here, so auth calls still go to the AUTH_BASE host.
     */
    public static String getAuthUrl(String u) {
        return u + "&" + urlParams;
    }

    public static void init(Context context) {

        String firstDistr = PrefManager.getPrefs().getString("pref_first_distrib", "");
        String appUid = PrefManager.getPrefs().getString("pref_app_uid", "");

        SharedPreferences.Editor editor = PrefManager.getPrefs().edit();
        // The lookup order is preferences first, then the file on external storage, then a
        // default.
        if (TextUtils.isEmpty(firstDistr)) {
            firstDistr = tryToGetFirstDistributorFromExternalStorage();
        }
        if (TextUtils.isEmpty(firstDistr)) {
            // The file is written only on this branch. distributor.txt therefore keeps the first
            // value ever recorded and is not overwritten on later starts.
            Main.FIRST_DISTRIBUTOR = "hockey";
            // set first distributor on first start only!
            writeToExternalStorageCurrentDistributorAsFirstOne();
        } else {
            Main.FIRST_DISTRIBUTOR = firstDistr;
        }

        if (TextUtils.isEmpty(appUid)) {
            appUid = getAppUidExternal();
            if (!TextUtils.isEmpty(appUid)) {
                PrefManager.getPrefs().edit().putString("pref_app_uid", Main.APP_UID).commit();
            }
        }
        // A freshly generated uid is also written to appuid.txt, so a later run that finds the
        // preference empty can read the same value back from the file.
        if (TextUtils.isEmpty(appUid)) {
            Main.APP_UID = makeAppUid();
            writeAppUidToExternal();
        } else {
            Main.APP_UID = appUid;
        }

        // Both values are committed together on every init, whichever source they came from.
        editor.putString("pref_first_distrib", Main.FIRST_DISTRIBUTOR);
        editor.putString("pref_app_uid", Main.APP_UID);
        editor.commit();

        // "current" is always the same literal, and only "first" and "appuid" vary. The result has
        // the form first=X&current=hockey&appuid=Y.
        urlParams = "first=" + Main.FIRST_DISTRIBUTOR + "&current=" + "hockey" +
                "&appuid=" + Main.APP_UID;

    }

    /**
     * Reads when the card is mounted either read-write or read-only. In any other state it returns
     * "" and init falls through to the default.
     */
    private static String tryToGetFirstDistributorFromExternalStorage() {

        String distrib = "";
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            distrib = readFirstDistributorFromFile(EXTERNAL_DIR);
        }
        return distrib;
    }

    /**
     * Returns "" if the file can't be opened or read. An empty file makes readLine return null,
     * and init's TextUtils.isEmpty check treats that the same as missing.
     */
    private static String readFirstDistributorFromFile(String path) {
        String distrib = "";

        DataInputStream in = null;
        try {
            FileInputStream fstream = new FileInputStream(new File(EXTERNAL_DIR + "/distributor.txt"));
            in = new DataInputStream(fstream);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            distrib = br.readLine();

        } catch (IOException ex) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return distrib;
    }

    /**
     * Reads the whole file into a buffer sized by its length and decodes it with the platform
     * default charset. Any IOException yields "". checkExternalDir creates the directory first.
     */
    private static String getAppUidExternal() {
        try {
            File f = new File(checkExternalDir(), "appuid.txt");
            FileInputStream stream = new FileInputStream(f);
            byte[] buf = new byte[(int) f.length()];
            stream.read(buf);
            stream.close();
            String data = new String(buf);
            return data;
        } catch (IOException e) {
        }
        return "";
    }

    /**
     * Failures are only logged, and the boolean reports whether the write completed.
     */
    private static boolean writeAppUidToExternal() {
        try {
            File f = new File(checkExternalDir(), "appuid.txt");
            FileOutputStream stream = new FileOutputStream(f);
            stream.write(Main.APP_UID.getBytes());
            stream.close();
            return true;
        } catch (IOException e) {
            Log.w(LOG_TAG, "cannot write to file: ", e);
        }
        return false;
    }

    /**
     * Writing requires MEDIA_MOUNTED exactly, while reading also accepts read-only. On a read-only
     * card the default is never persisted, so each start falls back again.
     */
    private static boolean writeToExternalStorageCurrentDistributorAsFirstOne() {

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            try {
                File f = new File(checkExternalDir(), "distributor.txt");
                FileOutputStream stream = new FileOutputStream(f);
                stream.write("hockey".getBytes());
                stream.close();
                return true;
            } catch (IOException e) {
                Log.w(LOG_TAG, "cannot write to file: ", e);
            }
        }
        return false;
    }

    /**
     * The uid is the current time in decimal milliseconds followed by 13 single digits, each the
     * length of a Build field mod 10. For example, millis 123456 and a BOARD of "msm" (length 3)
     * start it as "1234563".
     */
    private static String makeAppUid() {
        String s = "" + System.currentTimeMillis();
        s += Build.BOARD.length() % 10;
        s += Build.BRAND.length() % 10;
        s += Build.CPU_ABI.length() % 10;
        s += Build.DEVICE.length() % 10;
        s += Build.DISPLAY.length() % 10;
        s += Build.HOST.length() % 10;
        s += Build.ID.length() % 10;
        s += Build.MANUFACTURER.length() % 10;
        s += Build.MODEL.length() % 10;
        s += Build.PRODUCT.length() % 10;
        s += Build.TAGS.length() % 10;
        s += Build.TYPE.length() % 10;
        s += Build.USER.length() % 10;
        return s;
    }

    /**
     * The mkdirs result is not checked: the absolute path is returned whether or not the directory
     * exists, and a later file open then fails with an IOException that its callers catch.
     */
    public static String checkExternalDir() {
        File f = new File(EXTERNAL_DIR);
        f.mkdirs();
        return f.getAbsolutePath();
    }

}
