// Stand-in for the superapp kit's screen-name resolver (recovered name app.requests.ScreenRoutes): the link
// path patterns AppHub matches, and the API calls that resolve a screen by id or name (to the mini app and its link),
// made with the app's own requests: utils.resolveScreenName (a name), apps.get (the app), apps.getEmbeddedUrl (the
// page its browser loads). The result comes on the main thread, where its callers open the app's screen.
package app.requests;

import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.leaderboard.ActivityLifecycleHandler;
import app.leaderboard.ApiApplication;
import app.leaderboard.LaunchInfo;
import links.ObjectLink;

public final class ScreenRoutes {
    public static final ScreenRoutes INSTANCE = new ScreenRoutes();

    /** A compiled pattern under the field name the callers read. */
    public static final class Route {
        public final Pattern pattern;

        Route(String regex) {
            this.pattern = Pattern.compile(regex);
        }
    }

    public static final Route NUMERIC_ID_REGEX = new Route("\\d+");
    public static final Route PATH_REGEX = new Route("^(([a-zA-Z0-9_.]+?)(-(\\d+))?)$");
    public static final Route FALLBACK_PATH_REGEX = new Route("^([a-zA-Z0-9_.]+)$");

    private ScreenRoutes() {
    }

    /** The app of that id and the page its url opens (ownerId: the community it is opened in, 0 for none). */
    public static Observable<LaunchInfo> resolveById(long id, long ownerId, String url, String source) {
        return ResponseParser.toObservable(new api.requests.MiscApiRequest(id, source, 2), null, 1, null)
                .flatMap(app -> ResponseParser.toObservable(new AppsRequest(id, url, ownerId, source), null, 1, null)
                        .map(page -> new LaunchInfo((ApiApplication) app, new LaunchInfo.Link(((ActivityLifecycleHandler) page).viewUrl))))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** The app a screen name names; a name of no app (a user, a community...) is refused as a wrong link. */
    public static Observable<LaunchInfo> resolveByName(String name, String url, String source) {
        return ResponseParser.toObservable(new AppsRequest(name, 7), null, 1, null)
                .flatMap(found -> {
                    ObjectLink link = (ObjectLink) found;
                    return "application".equals(link.type) ? resolveById(link.objectId, link.groupId, url, source)
                            : Observable.<LaunchInfo>error(new IllegalArgumentException("Not a mini app's link: " + url));
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
