/*
 * Bundles several small callbacks into one class whose final kind field picks the branch each
 * method runs. The methods are a JSON-reader callback (d), a window-insets listener, an RxJava
 * Function (apply), a Gson-stream decoder (b) and a predicate (c). d builds value objects from
 * JSON objects and checks that their required fields are present. apply maps an input value
 * (reports, throwables, auth details, scope lists, signed responses, JSON) to a result. b decodes
 * a RootResponseDto-wrapped payload. Instances hold no state beyond kind, and a kind with no case
 * in a method falls to that method's default branch.
 */
package wa.parsing;

import android.util.JsonReader;
import android.view.View;

import app.account2.AccountSignedResponse;

import app.account.g0_2;

import app.bottomsheet.i_2;

import h4.e_2;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.auth.profile.l_2;

import io.reactivex.functions.Function;
import mr.h_2;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import org.json.JSONObject;

import rf.j_2;

import va.p_2;
import va.v_2;
import va.w_2;

import vr.t_2;

import wa.b_2;

import xm.k_2;

import api.request.RootResponseDto;

import app.authconfirm.AuthConfirmPresenter;

import app.search2.SearchFragment;

import auth.verification.CodeState;

import auth4.AuthDetails;
import kotlin.jvm.internal.Intrinsics;

import stats.events.FailedIdsResponse;

import kotlin.text.StringsKt;

/**
 * Shared implementation of several callbacks; the instance's kind selects which behaviour each method runs.
 */
public final class DispatchAdapter implements b_2.a_2, e_2, Function, j_2.b_2, OnApplyWindowInsetsListener, h_2, sk.a_2.a_3, li.b_2 {
    /**
     * Set once in the constructor and read by every method except onApplyWindowInsets; it is the
     * only thing that distinguishes one instance from another.
     */
    public final int kind;

    /**
     * Any int is accepted, for example new DispatchAdapter(99).apply(x) has no case for 99, so it
     * takes the default branch and just compares x with NetworkInfo.OK.
     */
    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * One shared instance per kind from 0 to 29. Callers reuse these rather than constructing new
     * ones, and since kind is their only state, two instances with the same kind behave
     * identically.
     */
    public static final DispatchAdapter KIND_0 = new DispatchAdapter(0);
    public static final DispatchAdapter KIND_1 = new DispatchAdapter(1);
    public static final DispatchAdapter KIND_2 = new DispatchAdapter(2);
    public static final DispatchAdapter KIND_3 = new DispatchAdapter(3);
    public static final DispatchAdapter KIND_4 = new DispatchAdapter(4);
    public static final DispatchAdapter KIND_5 = new DispatchAdapter(5);
    public static final DispatchAdapter KIND_6 = new DispatchAdapter(6);
    public static final DispatchAdapter KIND_7 = new DispatchAdapter(7);
    public static final DispatchAdapter KIND_8 = new DispatchAdapter(8);
    public static final DispatchAdapter KIND_9 = new DispatchAdapter(9);
    public static final DispatchAdapter KIND_10 = new DispatchAdapter(10);
    public static final DispatchAdapter KIND_11 = new DispatchAdapter(11);
    public static final DispatchAdapter KIND_12 = new DispatchAdapter(12);
    public static final DispatchAdapter KIND_13 = new DispatchAdapter(13);
    public static final DispatchAdapter KIND_14 = new DispatchAdapter(14);
    public static final DispatchAdapter KIND_15 = new DispatchAdapter(15);
    public static final DispatchAdapter KIND_16 = new DispatchAdapter(16);
    public static final DispatchAdapter KIND_17 = new DispatchAdapter(17);
    public static final DispatchAdapter KIND_18 = new DispatchAdapter(18);
    public static final DispatchAdapter KIND_19 = new DispatchAdapter(19);
    public static final DispatchAdapter KIND_20 = new DispatchAdapter(20);
    public static final DispatchAdapter KIND_21 = new DispatchAdapter(21);
    public static final DispatchAdapter KIND_22 = new DispatchAdapter(22);
    public static final DispatchAdapter KIND_23 = new DispatchAdapter(23);
    public static final DispatchAdapter KIND_24 = new DispatchAdapter(24);
    public static final DispatchAdapter KIND_25 = new DispatchAdapter(25);
    public static final DispatchAdapter KIND_26 = new DispatchAdapter(26);
    public static final DispatchAdapter KIND_27 = new DispatchAdapter(27);
    public static final DispatchAdapter KIND_28 = new DispatchAdapter(28);
    public static final DispatchAdapter KIND_29 = new DispatchAdapter(29);

    /** Names its callers use; each is the kind whose branch does what that caller needs. */
    public static final DispatchAdapter RESPONSE_MAPPER = KIND_4;
    public static final DispatchAdapter ERROR_HANDLER = KIND_8;
    public static final DispatchAdapter BYTE_SERIALIZER = KIND_11;
    public static final DispatchAdapter SAK_MOBILE_MAPPER = KIND_23;
    public static final DispatchAdapter SAK_MOBILE_ANONYMOUS_MAPPER = KIND_24;
    public static final DispatchAdapter STORAGE_GET_MAPPER = KIND_25;
    /**
     * KIND_27 and KIND_29 have no case of their own in d, apply, b or c, so every call on these
     * two names runs each method's default branch.
     */
    public static final DispatchAdapter BIRTHDAY_PARSER = KIND_27;
    public static final DispatchAdapter INSTANCE = KIND_29;

    /**
     * Only kinds 0 and 1 parse here; each consumes exactly one JSON object from the reader, from
     * beginObject through endObject, so the reader is left just past that object for the caller.
     */
    @Override
    public Object d(JsonReader reader) throws IOException {
        switch (kind) {
            case 0: {
                fb.a_2 ignored = b_2.a_5;
                // Names other than key and value are skipped with skipValue so extra fields do not
                // break parsing; if a name repeats, the later value overwrites the earlier one.
                reader.beginObject();
                String key = null;
                String value = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("key")) {
                        key = reader.nextString();
                        Objects.requireNonNull(key, "Null key");
                    } else if (name.equals("value")) {
                        value = reader.nextString();
                        Objects.requireNonNull(value, "Null value");
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // Missing names are appended in a fixed order, so an object with neither field
                // fails with "Missing required properties: key value", and one lacking only value
                // gives "Missing required properties: value".
                String missing = "";
                if (key == null) {
                    missing = " key";
                }
                if (value == null) {
                    missing = missing + " value";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                // Reached only when both strings were read; the third constructor argument is
                // always null here.
                return new va.c_2(key, value, null);
            }
            case 1: {
                fb.a_2 ignored = b_2.a_5;
                reader.beginObject();
                String threadName = null;
                Integer importance = null;
                w_2 frames = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            // KIND_2 is passed as the callback for the frames value; KIND_2 has no
                            // case in d, so its own d takes the default branch and calls
                            // b_2.a(reader).
                            frames = b_2.b(reader, KIND_2);
                            break;
                        case "name":
                            threadName = reader.nextString();
                            Objects.requireNonNull(threadName, "Null name");
                            break;
                        case "importance":
                            // A value that is not an int makes nextInt throw, so the object is
                            // abandoned mid-parse and no p_2 is built.
                            importance = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Checked in the order name, importance, frames; for example, an object with only
                // "name" fails with "Missing required properties: importance frames".
                String missing = "";
                if (threadName == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = missing + " importance";
                }
                if (frames == null) {
                    missing = missing + " frames";
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:" + missing);
                }
                return new p_2(threadName, importance, frames, null);
            }
            default:
                // Every kind except 0 and 1 delegates straight to b_2.a with the same reader.
                return b_2.a(reader);
        }
    }

    /**
     * kind is not consulted here, so every instance acts as the same insets listener and hands the
     * insets on to the view's own handling.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        i_2 ignored = i_2.T0;
        // Null insets are returned as null without calling ViewCompat.onApplyWindowInsets.
        if (insets == null) {
            return null;
        }
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    /**
     * The whole switch sits in one try so that any exception, including checked ones such as the
     * JSONException from kind 25, leaves through rethrow unchanged instead of being wrapped.
     */
    @Override
    public Object apply(Object that) {
        try {
            switch (kind) {
                case 3: {
                    v_2 report = (v_2) that;
                    // The string returned by za.a_2.b.g for the report is encoded as UTF-8 bytes;
                    // Charset.forName("UTF-8") always exists on the platform, so that lookup
                    // itself cannot fail.
                    return za.a_2.b.g(report).getBytes(Charset.forName("UTF-8"));
                }
                case 4: {
                    Throwable t = (Throwable) that;
                    // Only a k_2 gets a retry: its a and b fields feed d9.e_2.k, and the resulting
                    // jr.j_2 is paired with a qf.g_2 built from the original throwable. The cast
                    // of ij.a_2.f().m to d9.e_2 throws ClassCastException if m is some other g0_2.
                    if (t instanceof k_2) {
                        k_2 authException = (k_2) t;
                        rp.a_2 response = authException.a;
                        g0_2 api = ij.a_2.f().m;
                        jr.j_2 retry = ((d9.e_2) api).k(authException.b, response.g, response.h, response.F);
                        qf.g_2 mapper = new qf.g_2(t, 0);
                        // Fails with NullPointerException before vr.u_2 is built if k returned
                        // null.
                        Objects.requireNonNull(retry);
                        return new vr.u_2<>(retry, mapper);
                    }
                    // Any throwable that is not a k_2 is passed to jr.j_2.o as it is.
                    return jr.j_2.o(t);
                }
                case 6: {
                    qk.e_2 entry = (qk.e_2) that;
                    l_2.a_2 ignored = l_2.j1;
                    // The entry's d() value is turned into a string with toString and passed to
                    // lg.u_2.d.a; a null d() throws NullPointerException here.
                    return lg.u_2.d.a(entry.d().toString());
                }
                case 7: {
                    AuthDetails details = (AuthDetails) that;
                    // If StringsKt.isBlank holds for the token field, the result carries an
                    // IllegalArgumentException. Otherwise the details are wrapped unchanged.
                    return StringsKt.isBlank(details.exchangeToken) ?
                            jr.j_2.o(new IllegalArgumentException("Exchange token is gone")) :
                            new t_2<>(details);
                }
                case 8: {
                    // The throwable is not inspected; every input, whatever its type, maps to the
                    // same AuthDetails.EMPTY_RESULT.
                    Throwable response = (Throwable) that;
                    AuthDetails ignored = AuthDetails.NONE;
                    return AuthDetails.EMPTY_RESULT;
                }
                case 9: {
                    passport.NewData item = (passport.NewData) that;
                    // The NewData item is wrapped as the first argument, and the second argument
                    // is always null.
                    return new passport.PassportData.NewPassport(item, null);
                }
                case 10: {
                    List<lm.f_2> scopes = (List<lm.f_2>) that;
                    // collectionSizeOrDefault returns the list's size because a List is a
                    // Collection, so three scopes give an initial capacity of 3; the 10 applies
                    // only to non-collection iterables.
                    ArrayList<oh.j_2> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopes, 10));
                    for (lm.f_2 scope : scopes) {
                        String title = scope.b;
                        String description = scope.c;
                        Integer icon;
                        // Some names share an icon, for example "ads" and "adsweb", "phone" and
                        // "phone_number", "notes" and "pages". A null a_5 throws
                        // NullPointerException, because a string switch calls hashCode on the
                        // value.
                        switch (scope.a_5) {
                            case "stories":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_camera_outline_28;
                                break;
                            case "offline":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_compass_outline_28;
                                break;
                            case "adsweb":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_advertising_outline_28;
                                break;
                            case "groups":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_users_3_outline_28;
                                break;
                            case "manage":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_settings_outline_28;
                                break;
                            case "market":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_market_outline_28;
                                break;
                            case "notify":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_notifications_28;
                                break;
                            case "photos":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_picture_outline_28;
                                break;
                            case "status":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_name_tag_outline_28;
                                break;
                            case "phone_number":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_phone_outline_28;
                                break;
                            case "friends":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_users_outline_28;
                                break;
                            case "messages":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_messages_outline_28;
                                break;
                            case "general":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_info_circle_outline_28;
                                break;
                            case "ads":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_advertising_outline_28;
                                break;
                            case "docs":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_document_outline_28;
                                break;
                            case "wall":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_edit_outline_28;
                                break;
                            case "audio":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_music_outline_28;
                                break;
                            case "email":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_mail_outline_28;
                                break;
                            case "leads":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_target_outline_28;
                                break;
                            case "notes":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_article_outline_28;
                                break;
                            case "pages":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_article_outline_28;
                                break;
                            case "phone":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_phone_outline_28;
                                break;
                            case "stats":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_statistics_outline_28;
                                break;
                            case "video":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_video_outline_28;
                                break;
                            case "group_messages":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_messages_outline_28;
                                break;
                            case "notifications":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_notifications_28;
                                break;
                            case "app_widget":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_compass_outline_28;
                                break;
                            case "geo_data":
                                icon = ru.pelraro.mailnews.R.drawable.vk_icon_place_outline_28;
                                break;
                            default:
                                // An unlisted name such as "unknown" still produces an item, with
                                // title and description copied and a null icon, so the output list
                                // always has one item per input scope.
                                icon = null;
                                break;
                        }
                        items.add(new oh.j_2(title, description, icon));
                    }
                    return items;
                }
                case 11: {
                    String value = (String) that;
                    int ignored = AuthConfirmPresenter.DEFAULT;
                    // The input string is not used; each call returns a new EmailCodeState built
                    // from the fixed arguments 0L and 1, wrapped in t_2.
                    CodeState.EmailCodeState state = new CodeState.EmailCodeState(0L, 1);
                    return new t_2<>(state);
                }
                case 16: {
                    AccountSignedResponse signedParams = (AccountSignedResponse) that;
                    String sign = signedParams.sign;
                    // A null sign becomes the empty string so hm.d_2 never receives null for it,
                    // while data is passed through unchanged, null included.
                    if (sign == null) {
                        sign = "";
                    }
                    return new hm.d_2(sign, signedParams.data);
                }
                case 17:
                    // Intrinsics.areEqual tolerates null, so a() returning null or FALSE gives
                    // false and only TRUE gives true; a null input itself still throws
                    // NullPointerException when a() is called.
                    return Intrinsics.areEqual(((ed.a_2) that).a(), Boolean.TRUE);
                // Kinds 18 to 22, 26 and the default compare by reference. The result is true only
                // for app.network.NetworkInfo.OK itself, and null gives false.
                case 18:
                    return that == app.network.NetworkInfo.OK;
                case 19:
                    return that == app.network.NetworkInfo.OK;
                case 20:
                    return that == app.network.NetworkInfo.OK;
                case 21:
                    return that == app.network.NetworkInfo.OK;
                case 22:
                    return that == app.network.NetworkInfo.OK;
                case 23: {
                    FailedIdsResponse value = (FailedIdsResponse) that;
                    // Kinds 23 and 24 return TRUE for any FailedIdsResponse, including null,
                    // because a cast of null succeeds; any other type throws ClassCastException.
                    return Boolean.TRUE;
                }
                case 24: {
                    FailedIdsResponse value = (FailedIdsResponse) that;
                    return Boolean.TRUE;
                }
                case 25:
                    // Returns the array stored under "response"; getJSONArray throws JSONException
                    // when that key is absent or holds a non-array, and the catch below lets it
                    // escape unwrapped.
                    return ((JSONObject) that).getJSONArray("response");
                case 26:
                    return that == app.network.NetworkInfo.OK;
                default:
                    return that == app.network.NetworkInfo.OK;
            }
        } catch (Throwable thrown) {
            // rethrow never returns; writing "throw" in front of the call tells the compiler that
            // this path ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public Object b(com.google.gson.stream.JsonReader jsonInput) {
        // Kind 28 decodes into AccountSignedResponse. Every other kind decodes into app.network.NetworkInfo through the same
        // RootResponseDto wrapper.
        switch (kind) {
            case 28: {
                api.json.GsonHolder ignored = api.json.GsonHolder.INSTANCE;
                // getParameterized builds the full generic type
                // RootResponseDto<AccountSignedResponse>, so Gson decodes the inner response field
                // into that class and not into a generic map.
                return (AccountSignedResponse) ((RootResponseDto) api.json.GsonHolder.getGson().b(jsonInput, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, AccountSignedResponse.class).getType())).getResponse();
            }
            default: {
                api.json.GsonHolder ignored = api.json.GsonHolder.INSTANCE;
                // If getResponse() returns null, the cast succeeds and null is returned to the
                // caller.
                return (app.network.NetworkInfo) ((RootResponseDto) api.json.GsonHolder.getGson().b(jsonInput, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, app.network.NetworkInfo.class).getType())).getResponse();
            }
        }
    }

    @Override
    public boolean c(Object that) {
        // A plain instanceof test, so null gives false for both branches. Kind 13 accepts rk.b_2
        // instances and every other kind accepts rk.a_2 instances.
        switch (kind) {
            case 13:
                return that instanceof rk.b_2;
            default: {
                int ignored = SearchFragment.defaultValue;
                return that instanceof rk.a_2;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic casts are erased, so no type check happens at runtime and the original
        // throwable, checked or not, propagates as it is; the RuntimeException return type exists
        // only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
