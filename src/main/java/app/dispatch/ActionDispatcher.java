/*
 * Packs many small callbacks into one class: each constructor records a kind number and two
 * captured values, and each interface method switches on that kind to run the matching body on its
 * argument. apply(Object) binds SQL arguments, turns auth errors into retry flows, loads profile
 * data, builds identity records, resolves app screens and collects ad-request parameters. c builds
 * track-info lists for a track group, and f reacts to sheet button presses. b, j, then, handle, i
 * and a forward events to listeners, tasks, caches and loaders. Instances share no state; each one
 * only fits the methods whose branch casts to the types its constructor stored.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.util.Base64;
import android.util.SparseArray;

import com.vk.auth.ui.password.askpassword.VkAskPasswordView;
import com.vk.dto.common.id.UserId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import w4.m0_2;
import w4.o1_2;
import w4.w0_2;
import w4.x0_2;
import w4.y0_2;

/**
 * Every instance is immutable, because its three final fields are set once in a constructor. Each
 * method casts first and second to the types its branch expects. A method reached with a kind
 * whose constructor stored other types fails with a ClassCastException at the first cast, and the
 * methods with no switch cast unconditionally.
 */
public final class ActionDispatcher implements o.a_2, t4.b_2.a_2, o6.n_2.a_2, o6.n_2.b_2, m6.d_2.h_2.a_2, com.google.firebase.inject.Deferred.DeferredHandler, h4.h_2, com.google.android.gms.tasks.Continuation,
        io.reactivex.functions.Function, io.reactivex.functions.BiFunction, gj.b_2, zj.w_2 {
    /**
     * The constructors set values from 2 to 29, one per constructor. Every switch reads this value
     * to pick a branch, and a kind with no case of its own falls to that method's default.
     */
    public final int kind;
    /**
     * For most kinds this holds the object the callback acts on. Kinds 14, 19 and 27 store their
     * String argument here and the other argument in second.
     */
    public final Object first;
    /**
     * Its type, like that of first, is fixed by the constructor that set kind.
     */
    public final Object second;

    /**
     * Kind 20: apply uses the metadata and context to build a retry flow for an auth error.
     */
    public ActionDispatcher(app.auth.AuthMetaInfo authMetaInfo, Context appContext) {
        this.kind = 20;
        this.first = authMetaInfo;
        this.second = appContext;
    }

    /**
     * Kind 27 stores the String in first and the label in second, the reverse of the parameter
     * order; apply reads them back that way to build an Email.
     */
    public ActionDispatcher(app.identity.CardFieldValue cardFieldValue, String str) {
        this.kind = 27;
        this.second = cardFieldValue;
        this.first = str;
    }

    /**
     * Kind 18: then uses this context and intent to start the alternate path.
     */
    public ActionDispatcher(Context appContext, Intent intent) {
        this.kind = 18;
        this.first = appContext;
        this.second = intent;
    }

    /**
     * Kind 29: has no case of its own in apply, so its default branch builds the ad-request
     * parameter map.
     */
    public ActionDispatcher(Context context, ao.h_2 controller) {
        this.kind = 29;
        this.first = context;
        this.second = controller;
    }

    /**
     * Kind 26: apply builds a Phone from a phone response using this label.
     */
    public ActionDispatcher(dm.n_2 loader, app.identity.CardFieldValue cardFieldValue) {
        this.kind = 26;
        this.first = loader;
        this.second = cardFieldValue;
    }

    /**
     * Kind 17: i completes this source either with an exception or with the captured task.
     */
    public ActionDispatcher(e8.j_2 completionSource, ta.b0_2 task) {
        this.kind = 17;
        this.first = completionSource;
        this.second = task;
    }

    /**
     * Kind 21: fits the two-argument apply, which reads the auth object and the source.
     */
    public ActionDispatcher(gh.d_2 auth, gh.d_2.a_2 source) {
        this.kind = 21;
        this.first = auth;
        this.second = source;
    }

    /**
     * Kind 22: the error kept here is returned when the new profile data has no superapp token.
     */
    public ActionDispatcher(passport.PassportInteractor passportInteractor, Throwable error) {
        this.kind = 22;
        this.first = passportInteractor;
        this.second = error;
    }

    public ActionDispatcher(String url, String ref) {
        this.kind = 28;
        this.first = url;
        this.second = ref;
    }

    /**
     * Kind 14 stores the name in first and the parameters in second, the reverse of the parameter
     * order.
     */
    public ActionDispatcher(m6.d_2.d_3 parameters, String name) {
        this.kind = 14;
        this.second = parameters;
        this.first = name;
    }

    /**
     * Kind 15: the default branch of c reads these parameters and the per-group support flags.
     */
    public ActionDispatcher(m6.d_2.d_3 parameters, int[] supportFlags) {
        this.kind = 15;
        this.first = parameters;
        this.second = supportFlags;
    }

    /**
     * Kind 24: handled by the default branch of f.
     */
    public ActionDispatcher(ph.p_2 multiTaskHandler, vh.a_2 presenter) {
        this.kind = 24;
        this.first = multiTaskHandler;
        this.second = presenter;
    }

    /** The unavailable-account sheet's buttons (MultiTaskHandler kind 1). */
    public ActionDispatcher(fastlogin.MultiTaskHandler multiTaskHandler, unavailable.UnavailableAccountInfo accountInfo) {
        this.kind = 25;
        this.first = multiTaskHandler;
        this.second = accountInfo;
    }

    /**
     * Kind 23: f closes the password sheet through this holder and view.
     */
    public ActionDispatcher(app.auth.flow.WebViewHolder webViewHolder, VkAskPasswordView vkAskPasswordView) {
        this.kind = 23;
        this.first = webViewHolder;
        this.second = vkAskPasswordView;
    }

    /**
     * Kind 3: a reports each entry of the map through loader.i.
     */
    public ActionDispatcher(r4.h_2 loader, Map map) {
        this.kind = 3;
        this.first = loader;
        this.second = map;
    }

    /**
     * Kinds 5 to 10, 12 and 13 each pair an event time with a payload, and b picks the listener
     * call by kind. Kind 13 has no case of its own in b, so it takes the default.
     */
    public ActionDispatcher(x4.b_2.a_2 eventTime, n5.a_2 payload) {
        this.kind = 9;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, List list) {
        this.kind = 10;
        this.first = eventTime;
        this.second = list;
    }

    /**
     * Kind 11: j reads event times from this collector, and in b this kind also reaches the
     * default branch.
     */
    public ActionDispatcher(x4.u_2 collector, y0_2 player) {
        this.kind = 11;
        this.first = collector;
        this.second = player;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, p6.p_2 payload) {
        this.kind = 13;
        this.first = eventTime;
        this.second = payload;
    }

    /**
     * Kind 2: a passes the iterable to loader.c.m.
     */
    public ActionDispatcher(r4.h_2 loader, Iterable iterable) {
        this.kind = 2;
        this.first = loader;
        this.second = iterable;
    }

    /**
     * Kind 19 stores the key in first and the cache in second; then removes that key from the
     * cache.
     */
    public ActionDispatcher(tb.d0_2 persistentCache, String key) {
        this.kind = 19;
        this.second = persistentCache;
        this.first = key;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, m0_2 payload) {
        this.kind = 6;
        this.first = eventTime;
        this.second = payload;
    }

    /**
     * Kind 4: b passes field h of the info, together with this selection, to S.
     */
    public ActionDispatcher(w0_2 info, m6.j_2 selection) {
        this.kind = 4;
        this.first = info;
        this.second = selection;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, w4.m_2 payload) {
        this.kind = 7;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, o1_2 payload) {
        this.kind = 5;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, x0_2 payload) {
        this.kind = 8;
        this.first = eventTime;
        this.second = payload;
    }

    public ActionDispatcher(x4.b_2.a_2 eventTime, y0_2.b_2 payload) {
        this.kind = 12;
        this.first = eventTime;
        this.second = payload;
    }

    /**
     * Kind 16: handle forwards each provider to both callbacks.
     */
    public ActionDispatcher(com.google.firebase.inject.Deferred.DeferredHandler callback, com.google.firebase.inject.Deferred.DeferredHandler callback2) {
        this.kind = 16;
        this.first = callback;
        this.second = callback2;
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 0, 1, 20, 22, 26, 27 and 28 have their own branches. Every other kind, including
        // 29, runs the default branch, which builds ad-request parameters.
        switch (this.kind) {
            case 0:
                ((n1.c_2) obj).U((String) this.first, (Object[]) this.second);
                return null;
            case 1:
                // query.a is passed to x to obtain the statement, and query.b supplies the values
                // bound to it in order.
                i1.h_2.b_2 query = (i1.h_2.b_2) this.first;
                o.a_2 mapper = (o.a_2) this.second;
                n1.f_2 statement = ((n1.c_2) obj).x(query.a);
                int i = 0;
                // Binds each value by its runtime type: for values [null, 5L, "x"] the loop calls
                // j0(1), O(2, 5) and t(3, "x"). A value of any other type, such as an Integer,
                // binds nothing at its position.
                while (i < query.b.size()) {
                    // statement parameters are 1-based
                    int position = i + 1;
                    Object value = query.b.get(i);
                    if (value == null) {
                        statement.j0(position);
                    } else if (value instanceof Long) {
                        statement.O(position, ((Long) value).longValue());
                    } else if (value instanceof Double) {
                        statement.z(position, ((Double) value).doubleValue());
                    } else if (value instanceof String) {
                        statement.t(position, (String) value);
                    } else if (value instanceof byte[]) {
                        statement.a0(position, (byte[]) value);
                    }
                    // Setting i to position is the same as i++, since position is i + 1.
                    i = position;
                }
                // The mapper in second turns the fully bound statement into this branch's result.
                return mapper.apply(statement);
            case 20:
                app.auth.AuthMetaInfo authMetaInfo = (app.auth.AuthMetaInfo) this.first;
                Context appContext = (Context) this.second;
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(authMetaInfo, "$authMetaInfo");
                Intrinsics.checkNotNullParameter(appContext, "$appContext");
                jr.j_2 authResult;
                // Only xm.m_2 errors get a retry flow; any other throwable is handed to jr.j_2.o
                // unchanged.
                if (throwable instanceof xm.m_2) {
                    yk.e_2 users = yk.e_2.a_5;
                    xm.m_2 authError = (xm.m_2) throwable;
                    // The user is built from the error's a, b and c fields plus the session id
                    // taken from the metadata.
                    yk.c_2 user = yk.e_2.c(users, authError.a, authError.b, authError.c, authMetaInfo.sessionId, null, null, null, null, null, null, 1008);
                    // inlined default-argument mask 0x30
                    boolean withAuthCheck = (0x30 & 8) != 0;
                    auth4.AuthTarget authTarget;
                    if ((0x30 & 0x20) != 0) {
                        authTarget = new auth4.AuthTarget(null, false, 3);
                    } else {
                        authTarget = null;
                    }
                    Intrinsics.checkNotNullParameter(appContext, "appContext");
                    Intrinsics.checkNotNullParameter(user, "user");
                    Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
                    Intrinsics.checkNotNullParameter(authTarget, "authTarget");
                    zg.f_2 config = zg.a_2.e;
                    // This flow needs the global config to be set first. When it is null, the code
                    // calls Intrinsics.throwUninitializedPropertyAccessException and then throws.
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    bh.d1_2 configPart = config.h;
                    qf.c_2 flowSource = new qf.c_2(authMetaInfo, user, configPart, appContext);
                    // The silent-auth source is built from the metadata, the new user, the config
                    // part and the context, and Schedulers.io() is passed to D.
                    jr.j_2 silentAuth = new vr.r_2<>(flowSource).D(io.reactivex.schedulers.Schedulers.io());
                    // Because withAuthCheck is false here, flow is the silent-auth flow itself and
                    // applyAuthPipeline is not called.
                    jr.j_2 flow = withAuthCheck
                            ? com.vk.auth.VkAuthFlow.applyAuthPipeline(com.vk.auth.VkAuthFlow.instance, silentAuth, appContext, authMetaInfo, null, null, authTarget, 4)
                            : silentAuth;
                    // The result wraps flow together with a fallback that keeps the original
                    // throwable.
                    qf.g_2 fallback = new qf.g_2(throwable, 1);
                    authResult = new vr.u_2<>(flow, fallback);
                } else {
                    authResult = jr.j_2.o(throwable);
                }
                return authResult;
            case 22:
                passport.PassportInteractor passportInteractor = (passport.PassportInteractor) this.first;
                Throwable fallbackError = (Throwable) this.second;
                passport.ProfileProviderData profileProviderData = (passport.ProfileProviderData) obj;
                Intrinsics.checkNotNullParameter(passportInteractor, "this$0");
                Intrinsics.checkNotNullParameter(profileProviderData, "newData");
                String token = profileProviderData.superappToken;
                jr.q_2 single;
                // Without a superapp token there is no network call; the result is an error single
                // carrying the Throwable stored in second.
                if (token != null) {
                    Objects.requireNonNull(app.superapp.SuperappServices.getSuperappApi().account);
                    // With a token, short profile info is fetched. ResultDispatcher receives the
                    // interactor and the token, and SwitchMapper(token, 1) maps the handled
                    // result.
                    jr.q_2 request = app.account.ProfileInfoApi.ProfileInfoDefaults.fetchProfileShortInfo(app.superapp.SuperappServices.getSuperappApi().account, null, token, 1, null);
                    app.auth.session.ResultDispatcher tokenHandler = new app.auth.session.ResultDispatcher(passportInteractor, token);
                    wr.h_2 handled = new wr.h_2<>(request, tokenHandler);
                    SwitchMapper resultMapper = new SwitchMapper(token, 1);
                    single = new wr.n_2<>(handled, resultMapper);
                } else {
                    single = jr.q_2.i(fallbackError);
                }
                return single;
            case 26:
                dm.n_2 loader = (dm.n_2) this.first;
                app.identity.CardFieldValue cardFieldValue = (app.identity.CardFieldValue) this.second;
                app.identity.model.IdentityPhoneResponseDto phone = (app.identity.model.IdentityPhoneResponseDto) obj;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(cardFieldValue, "$label");
                // The helper is loaded through loader.a_5.getValue() and only checked for null.
                // The Phone is built directly from the label and the response's phone and id.
                em.g_2 cardHelper = (em.g_2) loader.a_5.getValue();
                Intrinsics.checkNotNullExpressionValue(phone, "it");
                Objects.requireNonNull(cardHelper);
                return new app.identity.Phone(cardFieldValue, phone.getPhone(), phone.getId());
            case 27:
                app.identity.CardFieldValue cardFieldValue2 = (app.identity.CardFieldValue) this.second;
                String email = (String) this.first;
                jd.d_2 emailResponse = (jd.d_2) obj;
                Intrinsics.checkNotNullParameter(cardFieldValue2, "$label");
                Intrinsics.checkNotNullParameter(email, "$email");
                // Pairs the label and email captured at construction with a() from the response.
                return new app.identity.Email(cardFieldValue2, email, emailResponse.a());
            case 28:
                String url = (String) this.first;
                String ref = (String) this.second;
                wm.a_2 appInfo = (wm.a_2) obj;
                Intrinsics.checkNotNullParameter(url, "$url");
                // The screen resolves only when appInfo.c equals one of these five type names
                // exactly. For the type "mini_app", the result comes from gn.f_2.a with appInfo.a,
                // appInfo.b, the url and ref.
                boolean isApp = Intrinsics.areEqual(appInfo.c, "vk_app") || Intrinsics.areEqual(appInfo.c, "mini_app") || Intrinsics.areEqual(appInfo.c, "application") || Intrinsics.areEqual(appInfo.c, "internal_vkui") || Intrinsics.areEqual(appInfo.c, "community_application");
                if (isApp) {
                    return gn.f_2.a(appInfo.a, appInfo.b, url, ref);
                }
                // Any other type, for example "link", yields an error result whose message names
                // the url.
                return jr.j_2.o(new IllegalArgumentException("Can't resolve screen for " + url));
            default:
                Context context = (Context) this.first;
                ao.h_2 adBannerController = (ao.h_2) this.second;
                Location location = (Location) obj;
                Intrinsics.checkNotNullParameter(adBannerController, "this$0");
                // A location equal to dk.b_2.b is replaced by null, so lat and lon are left out
                // below.
                if (Intrinsics.areEqual(location, dk.b_2.b)) {
                    location = null;
                }
                ho.b_2.c_2 miniAppPresenter = adBannerController.b;
                // With no presenter the content id is 0, which is sent as "0".
                long contentId = miniAppPresenter != null ? miniAppPresenter.x() : 0L;
                UserId userId = on.m_2.a_2.a(ij.a_2.g(), null, 1, null).b;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(userId, "userId");
                Map params = new LinkedHashMap();
                com.my.target.u_2 tracker = com.my.target.u_2.p;
                // tracker.E(context) runs before the copy. The tracker's map is copied under its
                // lock, so the lookups below read a snapshot without holding the lock.
                tracker.E(context);
                HashMap hashMap = new HashMap();
                synchronized (tracker) {
                    hashMap.putAll((Map) tracker.b);
                }
                // Only keys listed in wl.n_2.b that have a non-null value are copied. The fixed
                // keys put after this loop replace any copied entry of the same name, and the
                // LinkedHashMap keeps insertion order.
                for (String paramKey : wl.n_2.b) {
                    String paramValue = (String) hashMap.get(paramKey);
                    if (paramValue != null) {
                        params.put(paramKey, paramValue);
                    }
                }
                params.put("formats", "banner");
                params.put("stream", "1");
                params.put("content_id", String.valueOf(contentId));
                params.put("vk_id", userId.toString());
                // The two coordinates are added together or not at all; a latitude of 55.75
                // becomes the string "55.75".
                if (location != null) {
                    params.put("lat", String.valueOf(location.getLatitude()));
                    params.put("lon", String.valueOf(location.getLongitude()));
                }
                return params;
        }
    }

    @Override
    public void b(Object obj) {
        // Kinds 4 to 10 and 12 each make one call. Kinds 11 and 13, and any other kind, fall to
        // the default, which makes two calls.
        switch (this.kind) {
            case 4:
                ((y0_2.d_2) obj).S(((w0_2) this.first).h, (m6.j_2) this.second);
                return;
            case 5:
                ((x4.b_2) obj).f();
                return;
            case 6:
                ((x4.b_2) obj).q0();
                return;
            case 7:
                ((x4.b_2) obj).R();
                return;
            case 8:
                ((x4.b_2) obj).I();
                return;
            case 9:
                ((x4.b_2) obj).i0();
                return;
            case 10:
                ((x4.b_2) obj).Q();
                return;
            case 12:
                ((x4.b_2) obj).P();
                return;
            default:
                // p0 is called before o, in that order, on the same listener.
                x4.b_2 listener = (x4.b_2) obj;
                listener.p0();
                listener.o();
                return;
        }
    }

    @Override
    public List c(int groupIndex, x5.f0_2 group, int[] formatSupport) {
        // Kind 14 builds one entry per track of the group. Kind 15, and any other kind, use the
        // default, which also measures the formats against the viewport.
        switch (this.kind) {
            case 14:
                m6.d_2.d_3 parameters = (m6.d_2.d_3) this.second;
                String name = (String) this.first;
                // The array starts with room for 4 entries and is enlarged with Arrays.copyOf, to
                // a size from t9.m_2.b_2.a, whenever the next entry would not fit. For a 5-track
                // group the fifth entry triggers one copy.
                t9.c0_2.c(4, "initialCapacity");
                Object[] items = new Object[4];
                int trackIndex = 0;
                int count = 0;
                // group.a_5 bounds the loop, so formatSupport needs at least that many entries,
                // indexed by track.
                while (trackIndex < group.a_5) {
                    m6.d_2.g_2 trackInfo = new m6.d_2.g_2(groupIndex, group, trackIndex, parameters, formatSupport[trackIndex], name);
                    count++;
                    if (items.length < count) {
                        items = Arrays.copyOf(items, t9.m_2.b_2.a(items.length, count));
                    }
                    items[count - 1] = trackInfo;
                    trackIndex++;
                }
                // The array is passed to t9.o_2.t together with count, the number of filled slots.
                return t9.o_2.t(items, count);
            default:
                m6.d_2.d_3 parameters2 = (m6.d_2.d_3) this.first;
                int[] supportFlags = (int[]) this.second;
                // supportFlags is indexed by group, so one value applies to every entry of this
                // group.
                int trackSupport = supportFlags[groupIndex];
                int viewportWidth = parameters2.A;
                int viewportHeight = parameters2.B;
                boolean orientationMayChange = parameters2.C;
                // smallest pixel count among formats that still fill the viewport
                int maxPixels = Integer.MAX_VALUE;
                // If either viewport side is Integer.MAX_VALUE, maxPixels stays Integer.MAX_VALUE
                // and every format counts as within the viewport below.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    for (int formatIndex = 0; formatIndex < group.a_5; formatIndex++) {
                        w4.g0_2 format = group.c[formatIndex];
                        int formatWidth = format.I;
                        // Formats whose width or height is 0 or less are skipped in this pass.
                        if (formatWidth > 0) {
                            int formatHeight = format.J;
                            if (formatHeight > 0) {
                                int width;
                                int height;
                                // When the orientation may change and the format's landscape-ness
                                // differs from the viewport's, the viewport sides are swapped. A
                                // 720x1280 format against a 1920x1080 viewport is measured against
                                // 1080x1920.
                                if (orientationMayChange && (formatWidth > formatHeight) != (viewportWidth > viewportHeight)) {
                                    height = viewportWidth;
                                    width = viewportHeight;
                                } else {
                                    width = viewportWidth;
                                    height = viewportHeight;
                                }
                                // Compares aspect ratios by cross-multiplying. If the format is at
                                // least as wide, relative to its height, as the viewport, the
                                // point keeps the viewport width; otherwise it keeps the viewport
                                // height. For 1280x720 against 1920x1080, both products are
                                // 1382400, so the first form is taken and x is 1920.
                                Point point = formatWidth * height >= formatHeight * width
                                        ? new Point(width, o6.b0_2.g(formatHeight * width, formatWidth))
                                        : new Point(o6.b0_2.g(formatWidth * height, formatHeight), height);
                                int fittedWidth = format.I;
                                int fittedHeight = format.J;
                                int pixels = fittedWidth * fittedHeight;
                                // A format counts only if each side is at least 98% of the point,
                                // truncated to int. With x at 1920 the width must be at least
                                // 1881, so a 1280-wide format is not counted. Among the counted
                                // formats, the smallest pixel count becomes maxPixels.
                                if (fittedWidth >= ((int) (point.x * 0.98f)) && fittedHeight >= ((int) (point.y * 0.98f)) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                }
                t9.c0_2.c(4, "initialCapacity");
                Object[] items2 = new Object[4];
                int count2 = 0;
                for (int formatIndex = 0; formatIndex < group.a_5; formatIndex++) {
                    w4.g0_2 format2 = group.c[formatIndex];
                    int formatWidth2 = format2.I;
                    int pixelCount;
                    // A width or height of -1 gives a pixel count of -1.
                    if (formatWidth2 != -1 && format2.J != -1) {
                        pixelCount = formatWidth2 * format2.J;
                    } else {
                        pixelCount = -1;
                    }
                    // Once a limit exists, formats of unknown size or with more pixels than
                    // maxPixels are marked outside. With maxPixels at 2073600, a 3840x2160 format
                    // (8294400) is outside and 1920x1080 is inside.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    // Each entry gets the per-format support from formatSupport and the per-group
                    // value from supportFlags.
                    m6.d_2.i_2 trackInfo2 = new m6.d_2.i_2(groupIndex, group, formatIndex, parameters2, formatSupport[formatIndex], trackSupport, withinViewport);
                    count2++;
                    if (items2.length < count2) {
                        items2 = Arrays.copyOf(items2, t9.m_2.b_2.a(items2.length, count2));
                    }
                    items2[count2 - 1] = trackInfo2;
                }
                return t9.o_2.t(items2, count2);
        }
    }

    @Override
    public void d() {
        com.vk.lists.a_2 listView = (com.vk.lists.a_2) this.first;
        rs.l_2 function1 = (rs.l_2) this.second;
        // Passes the list view's context to b on the function held in second.
        function1.b(listView.getContext());
    }

    @Override
    public Object apply(Object templateData, Object tokenData) throws JSONException {
        gh.d_2 auth = (gh.d_2) this.first;
        gh.d_2.a_2 source = (gh.d_2.a_2) this.second;
        lm.y_2 state = (lm.y_2) templateData;
        lm.l_2 tokenResponse = (lm.l_2) tokenData;
        Intrinsics.checkNotNullParameter(auth, "this$0");
        Intrinsics.checkNotNullParameter(source, "$source");
        // Builds the request in steps. The builder gets the uuid and redirect URL from the source,
        // the state and challenge only when both exist, an encoded action only when there is a
        // token, and a trimmed copy of the template's query.
        String templateUrl = state.a;
        String superappToken = tokenResponse.a_5;
        gh.b_2 authBuilder = new gh.b_2();
        String uuid = source.b;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        authBuilder.a = uuid;
        String redirectUrl = source.c;
        Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
        authBuilder.b = redirectUrl;
        // Both d and e must be non-null. With only one set, e stays false and neither c nor d is
        // set on the builder.
        boolean pkcEnabled = (source.d != null) && (source.e != null);
        if (pkcEnabled) {
            authBuilder.e = true;
            String state2 = source.e;
            Intrinsics.checkNotNull(state2);
            Intrinsics.checkNotNullParameter(state2, "state");
            authBuilder.c = state2;
            String challenge = source.d;
            Intrinsics.checkNotNull(challenge);
            Intrinsics.checkNotNullParameter(challenge, "codeChallenge");
            authBuilder.d = challenge;
        }
        // An empty token skips the action. A non-empty one is wrapped in JSON under the name
        // "login_with_user_external".
        if (!Intrinsics.areEqual(superappToken, "")) {
            JSONObject json = new JSONObject();
            json.put("name", "login_with_user_external");
            json.put("token", superappToken);
            String jsonStr = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonStr, "json.toString()");
            java.nio.charset.Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] jsonBytes = jsonStr.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(jsonBytes, "this as java.lang.String).getBytes(charset)");
            // Flag 10 is Base64.URL_SAFE (8) combined with Base64.NO_WRAP (2). The output uses -
            // and _ in place of + and /, has no line breaks and keeps = padding.
            String jsonEncoded = android.util.Base64.encodeToString(jsonBytes, 10);
            Intrinsics.checkNotNullExpressionValue(jsonEncoded, "encodeToString(jsonBytes\u2026_WRAP or Base64.URL_SAFE)");
            Intrinsics.checkNotNullParameter(jsonEncoded, "action");
            authBuilder.f = jsonEncoded;
        }
        Intrinsics.checkNotNullParameter(templateUrl, "templateUrl");
        Uri templateUri = Uri.parse(templateUrl);
        Iterable queryNames = templateUri.getQueryParameterNames();
        Intrinsics.checkNotNullExpressionValue(queryNames, "templateUri.queryParameterNames");
        Collection result = new ArrayList();
        for (Object t : queryNames) {
            String n = (String) t;
            // Drops response_type, redirect_uri, uuid and action from the template's query; every
            // other name is kept. The four-name collection is rebuilt for each query name.
            if (!nk.m_2.i(new String[]{"response_type", "redirect_uri", "uuid", "action"}).contains(n)) {
                result.add(t);
            }
        }
        Collection collectionSizeOrDefault = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(result, 10));
        for (Object item2 : result) {
            String n2 = (String) item2;
            // getQueryParameter returns the first value of a name, so for scope=a&scope=b only a
            // is kept.
            collectionSizeOrDefault.add(new kotlin.Pair(n2, templateUri.getQueryParameter(n2)));
        }
        Map mutableLinkedMap = is.d0_2.H(is.d0_2.F(collectionSizeOrDefault));
        Uri.Builder newUri = templateUri.buildUpon();
        // clearQuery removes the whole template query before the kept pairs are appended. For a
        // template query of uuid=1&scope=x, only scope=x remains.
        newUri.clearQuery();
        for (Map.Entry entry : (Set<Map.Entry>) mutableLinkedMap.entrySet()) {
            newUri.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        // The builder's b receives the rebuilt URI builder and produces this method's result.
        return authBuilder.b(newUri);
    }

    @Override
    public void f(int i) {
        // Kinds 25 and 23 have their own branches; kind 24, and any other kind, take the default.
        switch (this.kind) {
            case 25:
                // Either button closes the sheet, so its screen's analytics end; the phone can then
                // be entered again.
                ((app.auth.flow.WebViewHolder) ((fastlogin.MultiTaskHandler) this.first).extra).onHidden();
                return;
            case 23:
                app.auth.flow.WebViewHolder webViewHolder = (app.auth.flow.WebViewHolder) this.first;
                VkAskPasswordView vkAskPasswordView = (VkAskPasswordView) this.second;
                Intrinsics.checkNotNullParameter(webViewHolder, "$eventDelegate");
                Intrinsics.checkNotNullParameter(vkAskPasswordView, "this$0");
                // The sheet closes on any button, so its screen's analytics end (onHidden) before
                // the branch. Values other than -2 and -1 do nothing further.
                webViewHolder.onHidden();
                // "No, it is not" (-2) ends the prompt (host.finish); "Yes, it is mine" (-1) tells the
                // host the sheet is gone (onHidden). P.c is the presenter's host; b and e are the
                // callback's second and fifth members.
                if (i == -2) {
                    vkAskPasswordView.presenter.host.finish();
                    return;
                } else if (i == -1) {
                    vkAskPasswordView.presenter.host.onHidden();
                    return;
                } else {
                    return;
                }
            default:
                ph.p_2 multiTaskHandler = (ph.p_2) this.first;
                zf.p_2 presenter = (vh.a_2) this.second;
                Intrinsics.checkNotNullParameter(multiTaskHandler, "this$0");
                Intrinsics.checkNotNullParameter(presenter, "$presenter");
                // multiTaskHandler.c may be null. g is called only when it is set, and always
                // before the button value is checked.
                zf.u_2 webViewHolder2 = (zf.u_2) multiTaskHandler.c;
                if (webViewHolder2 != null) {
                    webViewHolder2.g();
                }
                // A value of -3 clears f0().b and then calls i0().a(). A value of -1 posts
                // bh.s_2.a_2(true) to h0(). Any other value stops after the g call above.
                if (i == -3) {
                    presenter.f0().b = null;
                    presenter.i0().a();
                    return;
                } else if (i == -1) {
                    presenter.h0().t(new bh.s_2.a_2(true));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void i(Exception exc) {
        e8.j_2 callback = (e8.j_2) this.first;
        ta.b0_2 task = (ta.b0_2) this.second;
        // A non-null exception goes to a. Otherwise b receives the captured task, so exactly one
        // of the two is called.
        if (exc != null) {
            callback.a(exc);
        } else {
            callback.b(task);
        }
    }

    @Override
    public void j(Object obj, o6.k_2 flags) {
        x4.u_2 collector = (x4.u_2) this.first;
        x4.b_2 listener = (x4.b_2) obj;
        SparseArray<x4.b_2.a_2> sparseArray = collector.e;
        // The new SparseArray is sized to the number of flagged events and filled in flag order.
        SparseArray sparseArray2 = new SparseArray(flags.b());
        for (int i = 0; i < flags.b(); i++) {
            int eventType = flags.a(i);
            x4.b_2.a_2 eventTime = sparseArray.get(eventType);
            // Every flagged event type must have an event time in collector.e. A missing one
            // throws a NullPointerException before K is called.
            Objects.requireNonNull(eventTime);
            sparseArray2.append(eventType, eventTime);
        }
        listener.K();
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        switch (this.kind) {
            case 18:
                Context appContext = (Context) this.first;
                Intent intent = (Intent) this.second;
                // The task result must be an Integer here. The alternate path is taken only when
                // the platform is at least O and the result is 402. Any other result returns the task
                // unchanged.
                if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
                    // tb.n_2.a starts the alternate path with the captured context and intent, and
                    // i attaches tb.l_2.b and androidx.room.a_2.M to its task.
                    return tb.n_2.a(appContext, intent).i(tb.l_2.b, androidx.room.a_2.M);
                }
                return task;
            default:
                // Kind 19, and any other kind, take this branch.
                tb.d0_2 persistentCache = (tb.d0_2) this.second;
                String key = (String) this.first;
                // The removal holds the cache's monitor, so it cannot interleave with other blocks
                // synchronized on the same cache. The task is returned unchanged whether it
                // succeeded or failed.
                synchronized (persistentCache) {
                    persistentCache.b.remove(key);
                }
                return task;
        }
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        com.google.firebase.inject.Deferred.DeferredHandler callback = (com.google.firebase.inject.Deferred.DeferredHandler) this.first;
        com.google.firebase.inject.Deferred.DeferredHandler callback2 = (com.google.firebase.inject.Deferred.DeferredHandler) this.second;
        // The first handler sees the provider before the second; if the first throws, the second
        // is never called.
        callback.handle(provider);
        callback2.handle(provider);
    }

    @Override
    public Object a() {
        switch (this.kind) {
            // Kind 2 hands the iterable in second to loader.c.m; kind 3, and any other kind, use
            // the default.
            case 2:
                r4.h_2 loader = (r4.h_2) this.first;
                loader.c.m((Iterable) this.second);
                // Returns null because this method's interface requires a result.
                return null;
            default:
                r4.h_2 loader2 = (r4.h_2) this.first;
                Map map = (Map) this.second;
                Objects.requireNonNull(loader2);
                // Each value must be an Integer and each key a String, or the cast fails partway
                // through, after earlier entries were already reported. For {"a": 3}, it calls
                // i.d(3, INVALID_PAYLOD, "a").
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    loader2.i.d(((Integer) entry.getValue()).intValue(), n4.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }
}
