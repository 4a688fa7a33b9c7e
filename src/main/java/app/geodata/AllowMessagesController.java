/*
 * Handles a web page's request to allow messages from a group. A request arrives either as JSON
 * through onJsonReceived or as parsed settings through onSettingsLoaded. Both paths turn intent
 * names into SubscriptionIntent values, store them with the group id and key in params, and call
 * checkAllowed. checkAllowed asks the server API whether the signed-in user already allows
 * messages from that group, then passes the status to StatusCallback or any failure to
 * ResultCallback. Malformed input, a group id below 1 or a failed request each reach the page as
 * an AllowMessagesFromGroupError.
 */
package app.geodata;

import androidx.fragment.app.g0_2;

import app.account.HandlerHolder;
import app.ads.ResultMapper;
import api.json.RequestParams;
import auth.ApiParsers;
import app.bridge.error.ClientErrorResponse;
import app.hash.HashUtils;
import app.json.JsonUtils;
import app.leaderboard.SubscriptionIntent;
import app.model3.AuthData;
import app.requests.ResponseParser;
import app.sdk.AuthBridge;
import app.superapp.SuperappServices;
import app.users.MessagesStatusMapper;
import util.ListHashCombiner;
import app.util.MiscUtilsKt;
import app.webapp.events.ActionError;
import app.webapp.events.AllowMessagesFromGroupError;
import app.webapp.events.GroupSubscriptionParams;
import app.webapp.events.WebAppMethod;
import com.vk.dto.common.id.UserId;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeApi;
import photo.access.BridgeHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AllowMessagesController extends AllowMessagesBase {
    /**
     * Set by the constructor; the request flow takes the group id from the incoming data and
     * params instead.
     */
    public final long groupId;
    /**
     * Holds the last parsed request. It is null until onJsonReceived or onSettingsLoaded succeeds,
     * each new request replaces it, and checkAllowed does nothing while it is null.
     */
    public Params params;

    /**
     * Value object for one request. Equality and hash cover groupId, intents and key, and intents
     * compare by list equality, so order matters.
     */
    public static final class Params {
        public final long groupId;
        public final List<SubscriptionIntent> intents;
        public final String key;

        public Params(long groupId, List<? extends SubscriptionIntent> intents, String key) {
            super();
            this.groupId = groupId;
            this.intents = (List<SubscriptionIntent>) intents;
            this.key = key;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params other = (Params) obj;
            if (this.groupId != other.groupId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intents, other.intents)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.key, other.key)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            long id = this.groupId;
            // The seed is (int)(id ^ id >>> 32), the value Long.hashCode gives, times 31.
            // ListHashCombiner merges the intents list into it, and the key's hash is added
            // afterwards, with a null key adding 0.
            int c = ListHashCombiner.combine(this.intents, (int) (id ^ (id >>> 32)) * 31, 31);
            String str = this.key;
            if (str == null) {
                return c + 0;
            }
            return c + str.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("Params(groupId=");
            sb.append(this.groupId);
            sb.append(", intents=");
            sb.append(this.intents);
            return g0_2.a(sb, ", key=", this.key, ")");
        }
    }

    public AllowMessagesController(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void onSettingsLoaded(ActionError action) {
        // The cast throws ClassCastException for any other ActionError type. As their use below
        // shows, component1 through component4 are the group id, the intent names, the key and the
        // subscribe ids.
        GroupSubscriptionParams settings = (GroupSubscriptionParams) action;
        long id = settings.component1();
        Iterable iterable = settings.component2();
        if (iterable == null) {
            iterable = Collections.emptyList();
            Intrinsics.checkNotNullExpressionValue(iterable, "emptyList()");
        }
        List subscribeIds = settings.component4();
        ArrayList arrayList = new ArrayList();
        // Unknown names are dropped silently, and each hash code match is confirmed with equals,
        // so only exact names produce an intent. For example, names ["promo_newsletter", "other",
        // "confirmed_notification"] with no subscribe ids give [PromoNewsletter,
        // ConfirmedNotification(empty list)]. The same mapping is repeated in onJsonReceived, so a
        // new intent name must be added in both places.
        for (String name : (Iterable<String>) iterable) {
            Intrinsics.checkNotNullParameter(name, "name");
            int hashCode = name.hashCode();
            SubscriptionIntent intent = null;
            if (hashCode != -530947637) {
                if (hashCode != 152543721) {
                    if (hashCode == 591047963 && name.equals("non_promo_newsletter")) {
                        intent = SubscriptionIntent.NonPromoNewsletter.INSTANCE;
                    }
                } else if (name.equals("promo_newsletter")) {
                    intent = SubscriptionIntent.PromoNewsletter.INSTANCE;
                }
            } else if (name.equals("confirmed_notification")) {
                // Only confirmed_notification carries the subscribe ids, and a missing list
                // becomes an empty one rather than null.
                List ids = subscribeIds == null ? EmptyList.INSTANCE : subscribeIds;
                intent = new SubscriptionIntent.ConfirmedNotification(ids);
            }
            if (intent != null) {
                arrayList.add(intent);
            }
        }
        this.params = new Params(id, arrayList, settings.component3());
        checkAllowed(settings.component1());
    }

    @Override
    public void onJsonReceived(String str) {
        try {
            JSONObject object = new JSONObject(str);
            // Without group_id the page gets a client error with no cause and nothing is stored,
            // so any earlier params remain.
            if (!object.has("group_id")) {
                BridgeApi view = this.view;
                if (view != null) {
                    WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                    ClientErrorResponse error = BridgeHelper.INSTANCE.createClientError(method, view, null);
                    view.sendAction(method, new AllowMessagesFromGroupError(null, error, 1));
                }
                return;
            }
            JSONArray intentsArray = object.optJSONArray("intents");
            Iterable intentNames;
            if (intentsArray != null) {
                intentNames = HashUtils.toStringList(intentsArray);
            } else {
                intentNames = null;
            }
            // A missing intents array counts as no intents. subscribe_ids stays null here and
            // becomes an empty list only inside a confirmed_notification intent.
            if (intentNames == null) {
                intentNames = EmptyList.INSTANCE;
            }
            JSONArray subscribeIdsArray = object.optJSONArray("subscribe_ids");
            List subscribeIds;
            if (subscribeIdsArray != null) {
                subscribeIds = HashUtils.toIntList(subscribeIdsArray);
            } else {
                subscribeIds = null;
            }
            // getLong throws JSONException when group_id can't be read as a long; the catch below
            // reports that the same way as a missing group id.
            long id = object.getLong("group_id");
            ArrayList intents = new ArrayList();
            for (String name : (Iterable<String>) intentNames) {
                Intrinsics.checkNotNullParameter(name, "name");
                int hashCode = name.hashCode();
                SubscriptionIntent intent = null;
                if(hashCode != -530947637) {
                    if(hashCode != 152543721) {
                        if (hashCode == 591047963 && name.equals("non_promo_newsletter")) {
                            intent = SubscriptionIntent.NonPromoNewsletter.INSTANCE;
                        }
                    } else if (name.equals("promo_newsletter")) {
                        intent = SubscriptionIntent.PromoNewsletter.INSTANCE;
                    }
                } else if (name.equals("confirmed_notification")) {
                    List ids = subscribeIds == null ? EmptyList.INSTANCE : subscribeIds;
                    intent = new SubscriptionIntent.ConfirmedNotification(ids);
                }
                if (intent != null) {
                    intents.add(intent);
                }
            }
            // The key is optional and stays null in params when absent.
            String key = JsonUtils.optStringOrNull(object, "key");
            this.params = new Params(id, intents, key);
            checkAllowed(this.params.groupId);
        } catch (JSONException exception) {
            BridgeApi view = this.view;
            if (view != null) {
                WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                ClientErrorResponse error = BridgeHelper.INSTANCE.createClientError(method, view, null);
                view.sendAction(method, new AllowMessagesFromGroupError(null, error, 1));
            }
        }
    }

    /**
     * Params must be set first, or this returns silently; auth data is read before that check. A
     * group id below 1, such as 0 or a negative id, is reported as a client error without a
     * request. With no host disposable container, nothing is sent and the page gets no answer.
     */
    public final void checkAllowed (final long groupId) {
        final AuthData authData = AuthBridge.AuthBridgeDefaults.getAuth(SuperappServices.getSuperappAuth(), null, 1, null);
        final Params params = this.params;

        if (params == null) {
            return;
        }
        if (groupId < 1L) {
            BridgeApi view = this.view;
            if (view != null) {
                WebAppMethod method = WebAppMethod.AllowMessagesFromGroup;
                view.sendAction(method, new AllowMessagesFromGroupError(null, BridgeHelper.INSTANCE.createClientError(method, view, null), 1));
            }
            return;
        }
        CompositeDisposable disposable = getDisposable();
        if (disposable != null) {
            final HandlerHolder api = SuperappServices.getSuperappApi().clock;
            final UserId userId = authData.userId;
            final List<SubscriptionIntent> intents = params.intents;
            Objects.requireNonNull(api);
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(intents, "intents");
            final UserId group = new UserId(groupId);
            final List<String> names = SubscriptionIntent.getNames(intents);
            final List<Integer> subscribeIds = SubscriptionIntent.getSubscribeIds(intents);
            // Calls messages.isMessagesFromGroupAllowed with the group and user ids plus the
            // intent names and subscribe ids drawn from the stored intents.
            final RequestParams request = new RequestParams<>("messages.isMessagesFromGroupAllowed", ApiParsers.IS_MESSAGES_FROM_GROUP_ALLOWED);
            RequestParams.putUserId$default(request, "group_id", group, 1L, 0L, 8);
            RequestParams.putUserId$default(request, "user_id", userId, 1L, 0L, 8);
            request.putList("intents", names);
            request.putList("subscribe_ids", subscribeIds);
            final Observable response = ResponseParser.toObservable$default(MiscUtilsKt.createRequest(request), null, 1, null);
            final MessagesStatusMapper statusMapper = (MessagesStatusMapper) api.handler.getValue();
            final ResultMapper resultMapper = new ResultMapper(statusMapper);

            // ResultMapper turns the response into a status. The status goes to StatusCallback,
            // errors go to ResultCallback type 0, and completion does nothing. Adding the
            // subscription to the host's container means disposing that container cancels it.
            disposable.add(new ObservableMap(response, resultMapper)
                           .subscribe(new StatusCallback(this, params, groupId),
                                      new ResultCallback(this, 0), Functions.EMPTY_ACTION));
        }
    }
}
