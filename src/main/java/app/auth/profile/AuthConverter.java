/*
 * Maps, parses and filters values for the profile and auth screens, using one class whose integer
 * kind, fixed at construction, picks the branch taken in each of its three methods. The public
 * constants are shared instances with kinds 0 to 29. apply converts an already-parsed value into
 * another object, parse reads a JSON response body with Gson and unwraps it from its envelope, and
 * test filters stream items by type. No state is shared between calls, so one instance can serve
 * many streams at once.
 */
package app.auth.profile;

import ads.slot.AdSlots;
import api.json.GsonHolder;
import api.json.RootResponseDto;
import api.request.ApiGson;
import api.request.ResponseParser;
import app.account2.ProfileShortInfo;
import app.events.UpdateEvent;
import app.font.Intrinsics;
import app.identity.model.IdentityAddressResponseDto;
import app.identity.model.IdentityLabelDto;
import app.leaderboard.PlacementInfo;
import app.messages.BaseMessage;
import app.generated.GeneratedProfile;
import app.profiles.UserResponse;
import app.requests.ApiCommand;
import app.search.PeopleSearchState;
import app.search2.SearchFragment;
import app.settings.SettingsInfo;
import app.settings.SettingsState;
import app.signup.Gender;
import app.status.FlagValue;
import app.network.NetworkInfo;
import app.status.StatusResponse;
import app.ui3.OptionalValue;
import app.users.UserInfo;
import auth4.CheckAccessResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import donut.DonutResponse;
import id.LoginResponse;
import org.json.JSONException;
import org.json.JSONObject;
import passport.ProfileProviderData;
import reactive.functions.Function;
import reactive.functions.Predicate;
import kotlin.Lazy;

import java.util.List;

/**
 * Each method branches only on kind, and a kind a method does not list falls into that method's
 * default branch. A constant must therefore be used through the interface its kind was meant for.
 * For example, GSON_FETCHER (kind 3) passed to apply lands in the default branch and casts its
 * input to UserResponse.
 */
public final class AuthConverter implements Function, ResponseParser, Predicate {
    /**
     * Constants are built once at class load. The number passed is the only thing that
     * distinguishes them.
     */
    public static final AuthConverter TO_STRING_MAPPER = new AuthConverter(0);
    public static final AuthConverter STRING_TO_RESULT = new AuthConverter(1);
    public static final AuthConverter WRAP_FLOW = new AuthConverter(2);
    public static final AuthConverter GSON_FETCHER = new AuthConverter(3);
    public static final AuthConverter INSTANCE_CHECK = new AuthConverter(4);
    public static final AuthConverter PASS_THROUGH = new AuthConverter(5);
    public static final AuthConverter CONFIG_FETCHER = new AuthConverter(6);
    public static final AuthConverter ACCOUNT_FETCHER = new AuthConverter(7);
    public static final AuthConverter NAME_VALIDATOR = new AuthConverter(8);
    public static final AuthConverter PHONE_MAPPER = new AuthConverter(9);
    public static final AuthConverter VERIFY_STATUS_A = new AuthConverter(10);
    public static final AuthConverter VERIFY_STATUS_B = new AuthConverter(11);
    public static final AuthConverter VERIFY_STATUS_C = new AuthConverter(12);
    public static final AuthConverter VERIFY_STATUS_D = new AuthConverter(13);
    public static final AuthConverter FLAG_FETCHER_A = new AuthConverter(14);
    public static final AuthConverter FLAG_FETCHER_B = new AuthConverter(15);
    public static final AuthConverter FLAG_FETCHER_C = new AuthConverter(16);
    public static final AuthConverter FLAG_FETCHER_D = new AuthConverter(17);
    public static final AuthConverter FLAG_FETCHER_E = new AuthConverter(18);
    public static final AuthConverter FLAG_FETCHER_F = new AuthConverter(19);
    public static final AuthConverter FLAG_FETCHER_G = new AuthConverter(20);
    public static final AuthConverter PROFILE_FETCHER = new AuthConverter(21);
    public static final AuthConverter SESSION_FETCHER = new AuthConverter(22);
    public static final AuthConverter AVATAR_FETCHER = new AuthConverter(23);
    public static final AuthConverter NETWORK_STATUS_FETCHER = new AuthConverter(24);
    public static final AuthConverter SETTINGS_FETCHER = new AuthConverter(25);
    public static final AuthConverter CONTACT_FETCHER = new AuthConverter(26);
    public static final AuthConverter DOCUMENT_FETCHER = new AuthConverter(27);
    public static final AuthConverter STATUS_FETCHER = new AuthConverter(28);
    public static final AuthConverter DEFAULT_FETCHER = new AuthConverter(29);
    /**
     * Read by all three methods on every call. It is final, so an instance never changes branch.
     */
    public final int kind;

    @Override
    public Object apply(Object value) throws JSONException {
        // Listed kinds cast their input to one expected type, and a value of any other type fails
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                UserInfo userInfo = (UserInfo) value;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                // Returns the user id in its string form, for example id 42 becomes "42".
                return userInfo.getUserId().toString();
            case 1:
                // A present value becomes a UrlMessage carrying it. An absent (null) value becomes
                // a TextMessage with null text rather than an exception.
                String avatarUrl = (String) ((OptionalValue) value).value;
                return avatarUrl != null ? new BaseMessage.UrlMessage(avatarUrl) : new BaseMessage.TextMessage(null);
            case 2:
                ProfileShortInfo it = (ProfileShortInfo) value;
                Intrinsics.f(it, "it");
                return new ProfileProviderData(it, null);
            case 6:
                PlacementInfo adSpaces = (PlacementInfo) value;
                // Copies the rewarded and interstitial id lists into AdSlots in that order.
                // Swapping them would swap the two slot kinds.
                List<Integer> list1 = adSpaces.rewardedSlotIds;
                List<Integer> list2 = adSpaces.interstitialSlotIds;
                return new AdSlots(list1, list2);
            case 7:
                LoginResponse loginResponse = (LoginResponse) value;
                // Wraps the value carried by the login response in a CheckAccessResponse.
                CheckAccessResponse localRepository = new CheckAccessResponse(loginResponse.getValue());
                return localRepository;
            case 8:
                ApiCommand command = (ApiCommand) value;
                Intrinsics.f(command, "it");
                // Converts the command into a single-result stream with the default arguments
                // selected by 1.
                return ApiCommand.toSingle(command, null, 1, null);
            case 9:
                boolean b;
                FlagValue flagValue = (FlagValue) value;
                // Compared by identity, so only FlagValue.YES gives true. Any other value,
                // including null, gives false.
                b = flagValue == FlagValue.YES;
                return b;
            case 10:
                // Kinds 10 to 13 behave identically: true only when the value is exactly
                // NetworkInfo.OK.
                return (NetworkInfo) value == NetworkInfo.OK;
            case 11:
                return (NetworkInfo) value == NetworkInfo.OK;
            case 12:
                return (NetworkInfo) value == NetworkInfo.OK;
            case 13:
                return (NetworkInfo) value == NetworkInfo.OK;
            case 14:
                // The cast still rejects non-UpdateEvent input, but every event passing it maps to
                // TRUE regardless of content.
                UpdateEvent event = (UpdateEvent) value;
                return Boolean.TRUE;
            case 15:
                // org.json throws JSONException here if "response" is missing or is not an array,
                // and apply declares that exception.
                return ((JSONObject) value).getJSONArray("response");
            default:
                // Reached by kind 16, and by any other kind not listed above. Turns the user's sex
                // code into a Gender through Gender.Companion.fromCode.
                UserResponse userResponse = (UserResponse) value;
                return Gender.Companion.fromCode(userResponse.getUser().getSex());
        }
    }

    @Override
    public Object parse(JsonReader data) {
        // Every branch builds the parameterized type RootResponseDto<T>, reads the whole reader
        // with it and returns only the inner response. Gson needs the full generic type to build
        // the inner object as T.
        switch (this.kind) {
            case 3:
                ApiGson apiGson = ApiGson.INSTANCE;
                // Kind 3 alone uses ApiGson's lazily created Gson and api.request's envelope.
                // The others use GsonHolder with RootResponseDto.
                Object value = ((Lazy) ApiGson.defaultGson).getValue();
                Intrinsics.f(value, "<get-gson>(...)");
                Gson gson = (Gson) value;
                TypeToken parameterized = TypeToken.getParameterized(api.request.RootResponseDto.class, DonutResponse.class);
                return (DonutResponse) ((api.request.RootResponseDto) gson.fromJson(data, parameterized.getType())).getResponse();
            // Kinds 17 and 18 read settings data, as SettingsInfo and SettingsState respectively.
            case 17:
                GsonHolder gsonHolder = GsonHolder.INSTANCE;
                Gson gson2 = GsonHolder.getGson().real;
                TypeToken parameterized2 = TypeToken.getParameterized(RootResponseDto.class, SettingsInfo.class);
                return (SettingsInfo) ((RootResponseDto) gson2.fromJson(data, parameterized2.getType())).getResponse();
            case 18:
                GsonHolder gsonHolder2 = GsonHolder.INSTANCE;
                Gson gson3 = GsonHolder.getGson().real;
                TypeToken parameterized3 = TypeToken.getParameterized(RootResponseDto.class, SettingsState.class);
                return (SettingsState) ((RootResponseDto) gson3.fromJson(data, parameterized3.getType())).getResponse();
            // Kinds 19 and 20 are identical and both return a FlagValue.
            case 19:
                GsonHolder gsonHolder3 = GsonHolder.INSTANCE;
                Gson gson4 = GsonHolder.getGson().real;
                TypeToken parameterized4 = TypeToken.getParameterized(RootResponseDto.class, FlagValue.class);
                return (FlagValue) ((RootResponseDto) gson4.fromJson(data, parameterized4.getType())).getResponse();
            case 20:
                GsonHolder gsonHolder4 = GsonHolder.INSTANCE;
                Gson gson5 = GsonHolder.getGson().real;
                TypeToken parameterized5 = TypeToken.getParameterized(RootResponseDto.class, FlagValue.class);
                return (FlagValue) ((RootResponseDto) gson5.fromJson(data, parameterized5.getType())).getResponse();
            // Kinds 21, 24, 28 and the default branch all read NetworkInfo the same way.
            case 21:
                GsonHolder gsonHolder5 = GsonHolder.INSTANCE;
                Gson gson6 = GsonHolder.getGson().real;
                TypeToken parameterized6 = TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class);
                return (NetworkInfo) ((RootResponseDto) gson6.fromJson(data, parameterized6.getType())).getResponse();
            case 22:
                GsonHolder gsonHolder6 = GsonHolder.INSTANCE;
                Gson gson7 = GsonHolder.getGson().real;
                // Kind 22 reads a LoginResponse, the type kind 7 in apply consumes.
                TypeToken parameterized7 = TypeToken.getParameterized(RootResponseDto.class, LoginResponse.class);
                return (LoginResponse) ((RootResponseDto) gson7.fromJson(data, parameterized7.getType())).getResponse();
            case 23:
                GsonHolder gsonHolder7 = GsonHolder.INSTANCE;
                Gson gson8 = GsonHolder.getGson().real;
                TypeToken parameterized8 = TypeToken.getParameterized(RootResponseDto.class, GeneratedProfile.class);
                return (GeneratedProfile) ((RootResponseDto) gson8.fromJson(data, parameterized8.getType())).getResponse();
            case 24:
                GsonHolder gsonHolder8 = GsonHolder.INSTANCE;
                Gson gson9 = GsonHolder.getGson().real;
                TypeToken parameterized9 = TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class);
                return (NetworkInfo) ((RootResponseDto) gson9.fromJson(data, parameterized9.getType())).getResponse();
            case 25:
                GsonHolder gsonHolder10 = GsonHolder.INSTANCE;
                Gson gson11 = GsonHolder.getGson().real;
                TypeToken parameterized11 = TypeToken.getParameterized(RootResponseDto.class, StatusResponse.class);
                return (StatusResponse) ((RootResponseDto) gson11.fromJson(data, parameterized11.getType())).getResponse();
            case 26:
                GsonHolder gsonHolder11 = GsonHolder.INSTANCE;
                Gson gson12 = GsonHolder.getGson().real;
                // The list type is nested inside the envelope type, so Gson builds each element as
                // IdentityLabelDto instead of a generic map.
                Class collectionClass = List.class;
                TypeToken rootAdapter = TypeToken.getParameterized(collectionClass, IdentityLabelDto.class);
                TypeToken parameterized12 = TypeToken.getParameterized(RootResponseDto.class, rootAdapter.getType());
                return (List) ((RootResponseDto) gson12.fromJson(data, parameterized12.getType())).getResponse();
            case 27:
                GsonHolder gsonHolder12 = GsonHolder.INSTANCE;
                Gson gson13 = GsonHolder.getGson().real;
                // Kind 27 reads an IdentityAddressResponseDto from the same envelope.
                TypeToken parameterized13 = TypeToken.getParameterized(RootResponseDto.class, IdentityAddressResponseDto.class);
                return (IdentityAddressResponseDto) ((RootResponseDto) gson13.fromJson(data, parameterized13.getType())).getResponse();
            case 28:
                GsonHolder gsonHolder13 = GsonHolder.INSTANCE;
                Gson gson14 = GsonHolder.getGson().real;
                TypeToken parameterized14 = TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class);
                return (NetworkInfo) ((RootResponseDto) gson14.fromJson(data, parameterized14.getType())).getResponse();
            // Covers kind 29 and every kind not listed, including apply-only kinds, which then
            // also read NetworkInfo.
            default:
                GsonHolder gsonHolder14 = GsonHolder.INSTANCE;
                Gson gson15 = GsonHolder.getGson().real;
                TypeToken parameterized15 = TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class);
                return (NetworkInfo) ((RootResponseDto) gson15.fromJson(data, parameterized15.getType())).getResponse();
        }
    }

    @Override
    public boolean test(Object input) {
        // Both branches give the same result. Only PeopleSearchState instances pass, and null
        // fails because instanceof is false for null.
        switch (this.kind) {
            case 4:
                int screenId = SearchFragment.defaultValue;
                return input instanceof PeopleSearchState;
            default:
                int defaultScreenId = SearchFragment.defaultValue;
                return input instanceof PeopleSearchState;
        }
    }

    /**
     * Any int is accepted; values outside the listed cases simply take each method's default
     * branch.
     */
    public AuthConverter(int kind) {
        this.kind = kind;
    }
}
