// Stand-in for the superapp kit's screen-name resolver (recovered name app.requests.ScreenRoutes): the link
// path patterns AppHub matches, and the API calls that resolve a screen by id or name (to the mini app and its link). The kit's API can't
// be reached here, so each resolve ends in an error.
package app.requests;

import java.util.regex.Pattern;

import io.reactivex.Observable;

import app.leaderboard.LaunchInfo;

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

    public static Observable<LaunchInfo> resolveById(long id, long ownerId, String url, String source) {
        return Observable.error(new UnsupportedOperationException("screen resolving is not available"));
    }

    public static Observable<LaunchInfo> resolveByName(String name, String url, String source) {
        return Observable.error(new UnsupportedOperationException("screen resolving is not available"));
    }
}
