package superapp.bridge;

import account.AccountService;
import app.account.Dispatcher;
import app.account.ProfileInfoApi;

import analytics5.Platform;

import android.content.Context;
import android.util.Log;

import api.requests.MiscApiRequest;

import auth.AuthCommand;

import app.auth.model.AuthResult;

import app.core.AppContext;

import app.core2.AppUtils;

import superapp.bridge.l_2;

import executors.ProvidedComponent;
import executors.ThreadFactories;

import app.filter.ItemMatcher;

import integration.SuperappBridge;

import internal.InternalUi;

import j3.u_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import api.json.GsonHolder;
import api.json.RequestParams;

import app.log.ErrorLogger;

import mappers.EventResultMapper;

import methods.EmailValidateRequest;
import methods.SessionCheckRequest;
import methods.UserInfoRequest;

import app.oauth.AuthState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wa.parsing.DispatchAdapter;

import passport.PassportProfileContract;
import passport.ProfileProviderData;

import app.leaderboard.WebImageSource;
import app.leaderboard.UserSource;

import app.auth.profile.AuthConverter;

import app.requests.ResponseParser;

import auth4.AuthResponse;
import auth4.UserInfo;
import auth4.ValidatePhoneCheckResponse;

import ru.pelraro.mailnews.R;

import app.sdk.DefaultAuthBridge;
import app.sdk.WebViewCustomizer;

import app.search.ui.BoldTextCoordinates;
import app.search.ui.SimpleSearchSuggestionUi;

import services.ServiceProvider;

import app.sms.SmsServiceFunctions;

import app.auth.TypeCallsItem;

import widget4.SearchSuggestions;

import app.superapp.SuperappServices;

import suppression.ValueProvider;

import auth.token.CheckSilentTokenRequest;

import app.api.user.ApiUser;

import app.util.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import regex.r_2;

public class ServiceFactory implements g3.h_2, w3.f_2, ValueProvider, ab.e_2<ServiceFactory>, ItemMatcher, PassportProfileContract, SuperappBridge, AccountService, InternalUi, Dispatcher, app.time.Clock {

    // Selects which object provide() creates.
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provide() {
        Object result;
        switch (kind) {
            case 6: {
                result = new ProvidedComponent();
                break;
            }
            default: {
                ExecutorService obj = Executors.newSingleThreadExecutor(ThreadFactories.DEFAULT);
                Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
                result = obj;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean f(Object resource, File file, g3.f_2 options) {
        u_2 holder = (u_2) resource;
        u3.c_2 drawable = (u3.c_2) holder.get();
        boolean success = true;
        try {
            ByteBuffer byteBuffer = drawable.a.a.a.getData();
            d4.a_2.b(byteBuffer.asReadOnlyBuffer(), file);
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public boolean matches(List<TypeCallsItem> events, Platform mobileAppType) {
        Intrinsics.checkNotNullParameter(events, "events");
        jr.j_2 result;
        if (Intrinsics.areEqual(mobileAppType.value(), "SAK")) {
            boolean isLoggedIn = ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).isLoggedIn();
            if (isLoggedIn) {
                Objects.requireNonNull(SuperappServices.getSuperappApi().stat);
                RequestParams request = new RequestParams<>("statEvents.addSAKMobile", ServiceProvider.FAILED_IDS_PARSER_2);
                GsonHolder gsonHolder = GsonHolder.EMPTY;
                RequestParams.putString$default(request, "events", GsonHolder.getGson().g(events), 0, 0, 12);
                ResponseParser parser = MiscUtilsKt.createRequest(request);
                MiscUtilsKt.applyHeaders(parser);
                jr.j_2 response = ResponseParser.fetch$default(parser, null, 1, null);
                DispatchAdapter params = DispatchAdapter.SAK_MOBILE_MAPPER;
                result = new vr.u_2<>(response, params);
            } else {
                Objects.requireNonNull(SuperappServices.getSuperappApi().stat);
                RequestParams request = new RequestParams<>("statEvents.addSAKMobileAnonymously", AuthCommand.PARSER_8);
                GsonHolder gsonHolder = GsonHolder.EMPTY;
                RequestParams.putString$default(request, "events", GsonHolder.getGson().g(events), 0, 0, 12);
                ResponseParser parser = MiscUtilsKt.createRequest(request);
                MiscUtilsKt.applyDefaults(parser);
                jr.j_2 response = ResponseParser.fetch$default(parser, null, 1, null);
                DispatchAdapter params = DispatchAdapter.SAK_MOBILE_ANONYMOUS_MAPPER;
                result = new vr.u_2<>(response, params);
            }
        } else if (Intrinsics.areEqual(mobileAppType.value(), "VK")) {
            boolean isLoggedIn = ((DefaultAuthBridge) SuperappServices.getSuperappAuth()).isLoggedIn();
            if (isLoggedIn) {
                Objects.requireNonNull(SuperappServices.getSuperappApi().stat);
                RequestParams request = new RequestParams<>("statEvents.add", SmsServiceFunctions.lookupOne);
                GsonHolder gsonHolder = GsonHolder.EMPTY;
                RequestParams.putString$default(request, "events", GsonHolder.getGson().g(events), 0, 0, 12);
                ResponseParser parser = MiscUtilsKt.createRequest(request);
                MiscUtilsKt.applyHeaders(parser);
                jr.j_2 response = ResponseParser.fetch$default(parser, null, 1, null);
                EventResultMapper params = EventResultMapper.STAT_EVENTS_MAPPER;
                result = new vr.u_2<>(response, params);
            } else {
                Objects.requireNonNull(SuperappServices.getSuperappApi().stat);
                RequestParams request = new RequestParams<>("statEvents.addAnonymously", ServiceProvider.FAILED_IDS_PARSER_1);
                GsonHolder gsonHolder = GsonHolder.EMPTY;
                RequestParams.putString$default(request, "events", GsonHolder.getGson().g(events), 0, 0, 12);
                ResponseParser parser = MiscUtilsKt.createRequest(request);
                MiscUtilsKt.applyDefaults(parser);
                jr.j_2 response = ResponseParser.fetch$default(parser, null, 1, null);
                AuthConverter params = AuthConverter.FLAG_FETCHER_A;
                result = new vr.u_2<>(response, params);
            }
        } else {
            return false;
        }
        Boolean bool = (Boolean) result.g();
        return bool;
    }

    @Override
    public jr.q_2<kotlin.Pair<UserInfo, ProfileProviderData>> submitProfile(ProfileProviderData profileData) {
        return jr.q_2.i(new hs.k_2("An operation is not implemented."));
    }

    @Override
    public jr.q_2<ProfileProviderData> getProfileData() {
        jr.q_2 single = ProfileInfoApi.ProfileInfoDefaults.fetchProfileShortInfo(
                SuperappServices.getSuperappApi().account, null, null, 3, null);
        AuthConverter fn = AuthConverter.WRAP_FLOW;
        return single.l(fn);
    }

    public SimpleSearchSuggestionUi.QuickAnswer toQuickAnswer(SearchSuggestions.RichData data) {
        String rdSource = data.source;
        String rdName = data.name;
        String rdValue = data.value;
        SimpleSearchSuggestionUi.QuickAnswer quickAnswer;
        if (!(StringsKt.isBlank(rdSource) ^ true) || !(StringsKt.isBlank(rdName) ^ true) || !(StringsKt.isBlank(rdValue) ^ true)) {
            if (!(StringsKt.isBlank(rdName) ^ true) || !(StringsKt.isBlank(rdValue) ^ true)) {
                String rdWeatherTemperature = data.weatherTemperature;
                String rdWeatherIconUrl = data.weatherIconUrl;
                if (!(StringsKt.isBlank(rdWeatherTemperature) ^ true) || !(StringsKt.isBlank(rdWeatherIconUrl) ^ true)) {
                    String rdAnswer = data.answer;
                    if (!(StringsKt.isBlank(rdAnswer) ^ true)) {
                        quickAnswer = SimpleSearchSuggestionUi.QuickAnswer.SuggestionSource.INSTANCE;
                    } else {
                        String rdAnswerStr = data.answer;
                        quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickFactAnswer(rdAnswerStr);
                    }
                } else {
                    quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickWeatherAnswer(rdWeatherTemperature, rdWeatherIconUrl);
                }
            } else {
                quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickValueAnswer(rdName, rdValue);
            }
        } else {
            quickAnswer = new SimpleSearchSuggestionUi.QuickAnswer.QuickCurrencyAnswer(rdSource, rdName, rdValue);
        }
        return quickAnswer;
    }

    public int getThemeStyle(WebViewCustomizer appSettings) {
        boolean isDarkMode = appSettings.isEnabled();
        return isDarkMode ? R.style.VkSuperappkit_Dark : R.style.VkSuperappkit_Light;
    }

    public jr.j_2<JSONArray> getStorageValues(String[] keyNames, long storageId) {
        List<String> list;
        int storageIdInt;
        list = kotlin.collections.ArraysKt.toList(keyNames);
        storageIdInt = (int) storageId;
        RequestParams request = new RequestParams<>("storage.get", AuthCommand.PARSER_10);
        request.putList("keys", list);
        RequestParams.putInt$default(request, "app_id", storageIdInt, 0, 0, 8);
        ResponseParser parser = MiscUtilsKt.createJsonRequest(request);
        jr.j_2 fetchResult = ResponseParser.fetch$default(parser, null, 1, null);
        DispatchAdapter adapter = DispatchAdapter.STORAGE_GET_MAPPER;
        return new vr.u_2<>(fetchResult, adapter);
    }

    public jr.j_2<JSONArray> getStorageKeys(long storageId, int keyType, int recordCount) {
        int storageIdInt;
        int keyTypeInt;
        int recordCountInt;
        storageIdInt = (int) storageId;
        keyTypeInt = keyType;
        recordCountInt = recordCount;
        RequestParams request = new RequestParams<>("storage.getKeys", ServiceProvider.STRING_LIST_PARSER);
        RequestParams.putInt$default(request, "app_id", storageIdInt, 0, 0, 8);
        RequestParams.putInt$default(request, "offset", keyTypeInt, 0, 0, 8);
        request.putInt("count", recordCountInt, 0, 1000);
        ResponseParser parser = MiscUtilsKt.createJsonRequest(request);
        jr.j_2 fetchResult = ResponseParser.fetch$default(parser, null, 1, null);
        AuthConverter mapper = AuthConverter.FLAG_FETCHER_B;
        return fetchResult.v(mapper);
    }

    public jr.j_2<Boolean> setStorageValue(String storageKey, String value, long keyId) {
        int keyIdInt;
        keyIdInt = (int) keyId;
        RequestParams request = new RequestParams<>("storage.set", SmsServiceFunctions.lookupThree);
        RequestParams.putString$default(request, "key", storageKey, 0, 100, 4);
        RequestParams.putString$default(request, "value", value, 0, 0, 12);
        RequestParams.putInt$default(request, "app_id", keyIdInt, 0, 0, 8);
        ResponseParser parser = MiscUtilsKt.createRequest(request);
        jr.j_2 fetchResult = ResponseParser.fetch$default(parser, null, 1, null);
        EventResultMapper params = EventResultMapper.STORAGE_SET_MAPPER;
        return new vr.u_2<>(fetchResult, params);
    }

    @Override
    public bb.d_2 a(ServiceFactory config, JSONObject appSettings) throws JSONException {
        int settingsVersion = appSettings.optInt("settings_version", 0);
        int maxLogsCount = appSettings.optInt("cache_duration", 3600);
        JSONObject obj = appSettings.getJSONObject("fabric");
        JSONObject appId = appSettings.getJSONObject("app");

        String status = appId.getString("status");
        boolean isNewString = "new".equals(status);

        String emailAddress = obj.getString("bundle_id");
        String emailSubject = obj.getString("org_id");

        String primaryFormat;
        if (isNewString) {
            primaryFormat = "9JpfkpO";
        } else {
            primaryFormat = String.format(Locale.US, "Xg3yFtM", new Object[]{emailAddress});
        }

        String secondaryTemplate = "wWEZjhq";
        String tertiaryTemplate = "WyMdBha";
        String secondaryFormat = String.format(Locale.US, secondaryTemplate, new Object[]{emailAddress});
        String tertiaryFormat = String.format(Locale.US, tertiaryTemplate, new Object[]{emailAddress});

        boolean updateRequired = appId.optBoolean("update_required", false);
        int reportUploadVariant = appId.optInt("report_upload_variant", 0);
        int nativeReportUploadVariant = appId.optInt("native_report_upload_variant", 0);

        bb.a_2 appInfo = new bb.a_2(status, primaryFormat, secondaryFormat, tertiaryFormat, emailAddress, emailSubject, updateRequired, reportUploadVariant, nativeReportUploadVariant);
        o0.t_2 limits = new o0.t_2(8, 4);

        JSONObject iObj = appSettings.getJSONObject("features");
        boolean collectReports = iObj.optBoolean("collect_reports", true);
        bb.b_2 features = new bb.b_2(collectReports);

        long expiresAt;
        if (appSettings.has("expires_at")) {
            expiresAt = appSettings.optLong("expires_at");
        } else {
            // Without an explicit expiry, the settings stay valid for cache_duration seconds from now.
            Objects.requireNonNull(config);
            expiresAt = (1000L * maxLogsCount) + System.currentTimeMillis();
        }

        return new bb.d_2(expiresAt, appInfo, limits, features, settingsVersion, maxLogsCount);
    }

    @Override
    public void c(w3.g_2 resource) {
        resource.d();
    }

    @Override
    public void d(w3.g_2 resource) {
    }

    @Override
    public com.bumptech.glide.load.EncodeStrategy g(g3.f_2 options) {
        return com.bumptech.glide.load.EncodeStrategy.SOURCE;
    }

    public jr.j_2<AuthResult> fetchSilentAuth(AuthState authState, String silentToken, String uuid, String clientSecret) {
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(silentToken, "silentToken");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        String apiHost = AppContext.INSTANCE.getApiHost();
        int stateRevision = AppContext.INSTANCE.getStateRevision();
        CheckSilentTokenRequest apiRequest = new CheckSilentTokenRequest(apiHost, stateRevision, silentToken, uuid, clientSecret, authState);
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(apiRequest, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }

    public List<BoldTextCoordinates> findWordMatches(String sourceText, String targetText) {
        List<String> words = r_2.t0(targetText, new String[]{" "}, false, 0, 6);
        List<BoldTextCoordinates> result = new ArrayList<>();
        for (String s : words) {
            if (r_2.Z(sourceText, s, false, 2)) {
                int start = r_2.g0(sourceText, s, 0, false, 6);
                result.add(new BoldTextCoordinates(start, s.length() + start));
            }
        }
        return result;
    }

    public void drawStartPoint(float left, float top, float unused, l_2 manager) {
        manager.d(left, 0.0F);
    }

    public void initPayClient(Context context) {
        ErrorLogger.INSTANCE.log("DefaultSuperappVkPayBridge.initVkPayClient was called.");
    }

    /**
     * Whether a virtual card may be added to this device's pay wallet (AddCardHandler's CanAddCardInfo): the wallet
     * (Google Pay's tap and pay) does not run in this build, so no card token is free and no wallet id is known.
     */
    public jr.q_2<ads.bridge.AddCardHandler.CanAddCardInfo> canAddCard(Context context) {
        return jr.q_2.a(io.reactivex.Single.just(new ads.bridge.AddCardHandler.CanAddCardInfo(false, null, null)));
    }

    public UserSource buildPhotoList(ApiUser user) {
        String photo50 = user.getPhoto50();
        String emptyString50 = photo50;
        String photoUrl50;
        if (emptyString50 != null) {
            photoUrl50 = emptyString50;
        } else {
            photoUrl50 = "";
        }

        WebImageSource size50 = new WebImageSource(photoUrl50, 50, 50, '\u0000', false, 24);

        String photo100 = user.getPhoto100();
        String emptyString100 = photo100;
        String photoUrl100;
        if (emptyString100 != null) {
            photoUrl100 = emptyString100;
        } else {
            photoUrl100 = "";
        }

        WebImageSource size100 = new WebImageSource(photoUrl100, 100, 100, '\u0000', false, 24);

        String photo200 = user.getPhoto200();
        String emptyString200 = photo200;
        String photoUrl200;
        if (emptyString200 != null) {
            photoUrl200 = emptyString200;
        } else {
            photoUrl200 = "";
        }

        WebImageSource size200 = new WebImageSource(photoUrl200, 200, 200, '\u0000', false, 24);

        String photo400 = user.getPhoto400();
        String emptyString400 = photo400;
        String photoUrl400;
        if (emptyString400 != null) {
            photoUrl400 = emptyString400;
        } else {
            photoUrl400 = "";
        }

        WebImageSource size400 = new WebImageSource(photoUrl400, 400, 400, '\u0000', false, 24);

        List<WebImageSource> photos = AppUtils.toReadOnlyList(new WebImageSource[]{size50, size100, size200, size400});
        UserSource user1 = new UserSource(photos);
        return user1;
    }

    public jr.j_2<String> checkSession(String sid, boolean showError) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        SessionCheckRequest request = new SessionCheckRequest(sid, showError);
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(request, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }

    /** The e-mail check of a sign-in (auth.validateEmail): gives the validation token. */
    public jr.j_2<String> validateEmail(String sid, boolean showError) {
        Intrinsics.checkNotNullParameter(sid, "sid");
        EmailValidateRequest request = new EmailValidateRequest(sid, showError);
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(request, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }

    public jr.j_2<AuthResponse> fetchUserInfo(
            String privacyFlagsCsv, String fields, boolean withPhotos, boolean withStories,
            boolean includeVkClubSpecial, boolean includeCounters) {
        UserInfoRequest request = new UserInfoRequest(
                privacyFlagsCsv, fields, withPhotos, withStories, includeVkClubSpecial, includeCounters, false, 64);
        return jr.j_2.a(AppUtils.apiRequestWithDefaults(request, AppContext.INSTANCE.getManager(), null, null, false, null, 30));
    }

    public jr.q_2<ValidatePhoneCheckResponse> fetchUserState(boolean isAnonymous, Long phone) {
        MiscApiRequest request = new MiscApiRequest(isAnonymous, phone);

        jr.q_2 single =
                ResponseParser.toSingle$default(
                        request, AppContext.INSTANCE.getManager(), 0, null);
        return single;
    }
}
