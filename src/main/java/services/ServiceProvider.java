/*
 * Packs many stateless callbacks into one class behind the interfaces it implements, with the
 * shared constants as the instances callers use. parse reads a response wrapped in
 * RootResponseDto, with the payload type chosen by index. apply maps a params map, leaderboard
 * data or an order to a result object. invoke returns one of two FirebaseCoreService values, and c
 * filters orders. parse, invoke and apply each switch on index on their own, so an index outside a
 * method's cases takes that method's default branch rather than failing; c ignores index.
 */
package services;

import com.google.android.material.tabs.c_2;

import app.account.AccountSource;
import app.account.BuilderFinisher;

import stats.events.FailedIdsResponse;

import app.config.ConfigItem;

import app.generated.GeneratedProfile;

import app.identity.IdentityId;
import app.identity.model.IdentityAddressResponseDto;
import app.identity.model.IdentityGetCardResponseDto;

import app.leaderboard.ApiApplication;
import app.leaderboard.LeaderboardData;

import app.browser.menu.Recommendation;

import app.status.FlagValue;
import app.network.NetworkInfo;

import app.profile.AccountInfo;

import app.superapp.SuperappServices;
import app.superapp.bridge.EmptyList;
import app.superapp.bridge.SubscriptionResult;

import app.transport.Transport;

import app.version.VersionInfo;

import api.json.GsonHolder;
import api.json.RootResponseDto;

import api.request.ResponseParser;

import api.requests.Order;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;
import mr.h_2;

import ru.pelraro.libverify.extensions.Func;
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService;

import sync.ParamsRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// One class for many small callbacks; the index picks the behaviour of each instance.
public final class ServiceProvider implements
  ResponseParser, Function, h_2, Func,

  Transport.Callback, c_2.b_2 {
    /**
     * Constants 0 to 16 match parse's cases, with 16 reaching its default branch.
     */
    public static final ServiceProvider ACCOUNT_INFO_PARSER = new ServiceProvider(0);
    public static final ServiceProvider NETWORK_INFO_PARSER_1 = new ServiceProvider(1);
    public static final ServiceProvider NETWORK_INFO_PARSER_2 = new ServiceProvider(2);
    public static final ServiceProvider IDENTITY_ID_PARSER = new ServiceProvider(3);
    public static final ServiceProvider GENERATED_PROFILE_PARSER = new ServiceProvider(4);
    public static final ServiceProvider FLAG_VALUE_PARSER = new ServiceProvider(5);
    public static final ServiceProvider NETWORK_INFO_PARSER_3 = new ServiceProvider(6);
    public static final ServiceProvider IDENTITY_CARD_PARSER = new ServiceProvider(7);
    public static final ServiceProvider IDENTITY_ADDRESS_PARSER = new ServiceProvider(8);
    public static final ServiceProvider NETWORK_INFO_PARSER_4 = new ServiceProvider(9);
    public static final ServiceProvider CONFIG_ITEM_PARSER = new ServiceProvider(10);
    public static final ServiceProvider INTEGER_PARSER = new ServiceProvider(11);
    public static final ServiceProvider FAILED_IDS_PARSER_1 = new ServiceProvider(12);
    public static final ServiceProvider FAILED_IDS_PARSER_2 = new ServiceProvider(13);
    public static final ServiceProvider STRING_LIST_PARSER = new ServiceProvider(14);
    public static final ServiceProvider NETWORK_INFO_PARSER_5 = new ServiceProvider(15);
    public static final ServiceProvider VERSION_INFO_PARSER = new ServiceProvider(16);
    /**
     * Constants 17 to 19 match apply's branches, with 19 reaching its default.
     */
    public static final ServiceProvider PARAMS_REQUEST_MAPPER = new ServiceProvider(17);
    public static final ServiceProvider RECOMMENDATIONS_MAPPER = new ServiceProvider(18);
    public static final ServiceProvider SUBSCRIPTION_RESULT_MAPPER = new ServiceProvider(19);
    /**
     * c does not read index, so every instance filters orders the same way.
     */
    public static final ServiceProvider LOADED_ORDER_FILTER = new ServiceProvider(20);
    /**
     * Constants 21 and 22 choose between the two calls in invoke.
     */
    public static final ServiceProvider FIREBASE_CORE_PROVIDER = new ServiceProvider(21);
    public static final ServiceProvider FIREBASE_DEFAULT_PROVIDER = new ServiceProvider(22);
    public static final ServiceProvider TRANSPORT_CALLBACK = new ServiceProvider(23);
    public static final ServiceProvider TAB_CONFIGURATION = new ServiceProvider(24);
    /**
     * Fixed at construction and read by each switch below; no instance ever changes it.
     */
    public final int index;

    public ServiceProvider(int index) {
        this.index = index;
    }

    @Override 
    public final Object parse(com.google.gson.stream.JsonReader responseReader) {
        // Each case passes the reader and the type RootResponseDto<T> to method b of the shared
        // Gson from GsonHolder. It then returns getResponse cast to T; only T differs between
        // cases.
        switch (this.index) {
            case 0: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (AccountInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, AccountInfo.class).getType())).getResponse();
            }
            // Cases 1, 2, 6, 9 and 15 are identical NetworkInfo reads, and 12 and 13 are identical
            // FailedIdsResponse reads, so those instances parse alike.
            case 1: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            }
            case 2: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            }
            case 3: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (IdentityId) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, IdentityId.class).getType())).getResponse();
            }
            case 4: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (GeneratedProfile) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, GeneratedProfile.class).getType())).getResponse();
            }
            case 5: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (FlagValue) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, FlagValue.class).getType())).getResponse();
            }
            case 6: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            }
            case 7: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (IdentityGetCardResponseDto) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, IdentityGetCardResponseDto.class).getType())).getResponse();
            }
            case 8: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (IdentityAddressResponseDto) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, IdentityAddressResponseDto.class).getType())).getResponse();
            }
            case 9: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            }
            case 10: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (ConfigItem) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, ConfigItem.class).getType())).getResponse();
            }
            case 11: {
                GsonHolder holder = GsonHolder.INSTANCE;
                // Unboxes the payload to an int, which is boxed again as the Object return. A null
                // payload throws NullPointerException here rather than yielding null.
                return ((Number) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, Integer.class).getType())).getResponse()).intValue();
            }
            case 12: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (FailedIdsResponse) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, FailedIdsResponse.class).getType())).getResponse();
            }
            case 13: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (FailedIdsResponse) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, FailedIdsResponse.class).getType())).getResponse();
            }
            case 14: {
                GsonHolder holder = GsonHolder.INSTANCE;
                // Nests one parameterized type inside another, giving
                // RootResponseDto<List<String>>, so the String element type is carried into the
                // read.
                return (List) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, com.google.gson.reflect.TypeToken.getParameterized(List.class, String.class).getType()).getType())).getResponse();
            }
            case 15: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (NetworkInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, NetworkInfo.class).getType())).getResponse();
            }
            // Reached by index 16 and by any index not listed, such as a negative one or 17 and
            // up; all of these read a VersionInfo.
            default: {
                GsonHolder holder = GsonHolder.INSTANCE;
                return (VersionInfo) ((RootResponseDto) GsonHolder.getGson().b(responseReader, com.google.gson.reflect.TypeToken.getParameterized(RootResponseDto.class, VersionInfo.class).getType())).getResponse();
            }
        }
    }

    @Override 
    public final Object invoke() {
        // Index 21 returns FirebaseCoreService.a(); every other index, 22 included, returns d().
        switch (this.index) {
            case 21:
                return FirebaseCoreService.a();
            default:
                return FirebaseCoreService.d();
        }
    }

    @Override 
    public final boolean c(Object object) {
        // The cast throws ClassCastException for a non-Order argument. A null passes the cast and
        // then fails the instanceof test, giving false.
        Order order = (Order) object;
        EmptyList.Marker marker = EmptyList.COMPANION;
        // True only for Order.LoadedOrder and its subtypes.
        return order instanceof Order.LoadedOrder;
    }

    @Override 
    public final Object apply(Object object) {
        switch (this.index) {
            case 17:
                Map it = (Map) object;
                // The bridge must be a BuilderFinisher: the cast throws ClassCastException
                // otherwise, and requireNonNull throws if it is null.
                AccountSource accountSource = SuperappServices.getSuperappApi().superappAdBridge;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Objects.requireNonNull((BuilderFinisher) accountSource);
                // Builds the request from the incoming map and the constant 1, then wraps it in a
                // vr.b_2.
                ParamsRequest paramsRequest = new ParamsRequest(it, 1);
                return new vr.b_2<>(paramsRequest);
            case 18:
                LeaderboardData leaderboardData = (LeaderboardData) object;
                String title = leaderboardData.title;
                Iterable apps = leaderboardData.apps;
                // collectionSizeOrDefault presizes the list to the number of apps, or to 10 when
                // apps is not a Collection.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(apps, 10));
                for (ApiApplication app : (Iterable<ApiApplication>) apps) {
                    // Wraps each app in a WebAppRecommendation and keeps the input order. For
                    // example, three apps give a Pair of the title and a three-element list.
                    list.add(new Recommendation.WebAppRecommendation(app));
                }
                return new kotlin.Pair<>(title, list);
            default:
                // Index 19, and any index other than 17 and 18, wraps the order in a
                // SubscriptionResult.
                return new SubscriptionResult(((Order) object));
        }
    }
}
