/*
 * Rx consumer that turns results and errors of several bridge requests into replies to the web
 * app, with the type fixed at construction choosing the branch. Types 1, 3, 5 and 7 handle
 * successes for story subscription, phone validation, auth restore and group info. Types 0, 2, 4,
 * 6, 8 and every other value handle failures and forward the Throwable to sendFailure under the
 * matching method, except that type 0 first turns IllegalArgumentException into INVALID_PARAMS.
 * Phone validation can instead open a dialog and register PhoneValidationListener to answer later,
 * and group info can be shown in the view instead of being returned.
 */
package app.webview.handlers;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthManager;
import app.auth.config.AuthConfigHolder;
import app.auth4.AuthStep;
import app.auth4.PhoneValidationDialogs;
import app.init.ErrorDescriptor;
import app.leaderboard.ApiApplication;
import auth4.ValidatePhoneCheckResponse;
import app.auth.model.AuthResult;
import groups.GroupInfoResult;
import host.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses.BridgeResponseSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept and so the type the argument is cast to; an argument of the
     * wrong type fails with ClassCastException.
     */
    public final int type;
    public final MiniAppBridge target;

    public ResultConsumer(MiniAppBridge target, int type) {
        this.type = type;
        // Every case assigns the same value, so construction is identical for all types; the type
        // matters only in accept.
        switch (type) {
            case 1:
                this.target = target;
                break;
            case 2:
                this.target = target;
                break;
            case 3:
                this.target = target;
                break;
            case 4:
                this.target = target;
                break;
            case 5:
                this.target = target;
                break;
            case 6:
                this.target = target;
                break;
            case 7:
                this.target = target;
                break;
            case 8:
                this.target = target;
                break;
            case 9:
                this.target = target;
                break;
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public final void accept(Object obj) throws JSONException {
        int i = this.type;
        MiniAppBridge target = this.target;
        // Shared flag: the phone branch passes it as false to the step constructors, and the group
        // branch uses it twice as a yes or no, still false at the second use.
        boolean z = false;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                // Any IllegalArgumentException, subclasses included, is reported as
                // INVALID_PARAMS; any other Throwable goes to sendFailure.
                if (th instanceof IllegalArgumentException) {
                    BridgeResponseSender.sendError$default(target, BridgeMethod.OPEN_APP, ErrorDescriptor.ErrorCode.INVALID_PARAMS, null, null, null, 28, null);
                    return;
                }
                BridgeMethod bridgeMethod = BridgeMethod.OPEN_APP;
                Intrinsics.checkNotNullExpressionValue(th, "it");
                target.sendFailure(bridgeMethod, th);
                return;
            case 1:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                JSONObject put = new JSONObject().put("result", true);
                Intrinsics.checkNotNullExpressionValue(put, "JSONObject().put(\"result\", true)");
                // The reply holds result true plus the received access_key; a null string leaves
                // access_key out, because JSONObject.put with null removes the key.
                JSONObject put2 = put.put("access_key", str);
                BridgeMethod bridgeMethod2 = BridgeMethod.SEND_STORY_APP_SUBSCRIBE_STORY_APP;
                Intrinsics.checkNotNullExpressionValue(put2, "key");
                BridgeResponseSender.sendResult$default(target, bridgeMethod2, put2, null, 4, null);
                return;
            case 2:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BridgeMethod bridgeMethod3 = BridgeMethod.SEND_STORY_APP_SUBSCRIBE_STORY_APP;
                Intrinsics.checkNotNullExpressionValue(th2, "th");
                target.sendFailure(bridgeMethod3, th2);
                return;
            case 3:
                final ValidatePhoneCheckResponse validatePhoneCheckResponse = (ValidatePhoneCheckResponse) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                Intrinsics.checkNotNullExpressionValue(validatePhoneCheckResponse, "it");
                // The status picks the next step: 0 a sid step, 1 a phone step, 2 a phone-code
                // step with its third flag false, 3 the same with true, 4 a flag step, and any
                // other value the empty step.
                int i2 = validatePhoneCheckResponse.status;
                // Every step built here gets false for each flag that z supplies.
                AuthStep validatePhoneCheckResponse2 = i2 != 0 ? i2 != 1 ? i2 != 2 ? i2 != 3 ? i2 != 4 ? AuthStep.EmptyAuthStep.EMPTY : new AuthStep.FlagAuthStep(z) : new AuthStep.PhoneCodeAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, true, z) : new AuthStep.PhoneCodeAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, z, z) : new AuthStep.PhoneAuthStep(validatePhoneCheckResponse.phoneMask, validatePhoneCheckResponse.sid, z) : new AuthStep.SidAuthStep(validatePhoneCheckResponse.sid, z);
                // A flag step answers at once with phone_validated true, with no phone field and
                // no dialog; for example status 4 ends here.
                if (validatePhoneCheckResponse2 instanceof AuthStep.FlagAuthStep) {
                    BridgeMethod bridgeMethod4 = BridgeMethod.VALIDATE_PHONE;
                    JSONObject json = new JSONObject();
                    json.put("phone_validated", true);
                    Intrinsics.checkNotNullExpressionValue(json, "validatePhoneJson(true)");
                    BridgeResponseSender.sendResult$default(target, bridgeMethod4, json, null, 4, null);
                    return;
                }
                // Statuses outside 0 to 4 end as UNKNOWN_ERROR; for example status 5 passes all
                // five checks and reaches the empty step.
                if (Intrinsics.areEqual(validatePhoneCheckResponse2, AuthStep.EmptyAuthStep.EMPTY)) {
                    BridgeResponseSender.sendError$default(target, BridgeMethod.VALIDATE_PHONE, ErrorDescriptor.ErrorCode.UNKNOWN_ERROR, null, null, null, 28, null);
                    return;
                }
                // From here a dialog is needed; if the presenter, view or activity is null, the
                // method returns and no reply is sent from this branch.
                ActivityHost.MiniAppPresenter miniAppPresenter = target.presenter;
                if (miniAppPresenter == null) {
                    return;
                }
                ActivityHost view = miniAppPresenter.getView();
                if (view == null) {
                    return;
                }
                Activity activity = view.getActivity();
                if (activity == null) {
                    return;
                }
                // Registered before the dialog is shown; PhoneValidationListener removes itself
                // from AuthManager once it sends its reply.
                AuthManager.INSTANCE.addListener(new PhoneValidationListener(target));
                AuthConfigHolder authConfigHolder = AuthConfigHolder.INSTANCE;
                // The activity must be a FragmentActivity for this cast to succeed.
                io.reactivex.disposables.Disposable disposable = PhoneValidationDialogs.show(AuthConfigHolder.sessionStore, (FragmentActivity) activity, validatePhoneCheckResponse, true, false, null, 24);
                // The presenter and view are read again after the dialog opens; if either is now
                // null, the dialog's disposable is not tracked.
                ActivityHost.MiniAppPresenter miniAppPresenter2 = target.presenter;
                if (miniAppPresenter2 == null) {
                    return;
                }
                ActivityHost view2 = miniAppPresenter2.getView();
                if (view2 == null) {
                    return;
                }
                io.reactivex.disposables.CompositeDisposable disposables = view2.getDisposables();
                if (disposables == null) {
                    return;
                }
                // Adding the subscription to the view's CompositeDisposable means disposing that
                // container also disposes the dialog's subscription.
                disposables.add(disposable);
                return;
            case 4:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BridgeMethod bridgeMethod5 = BridgeMethod.VALIDATE_PHONE;
                Intrinsics.checkNotNullExpressionValue(th3, "it");
                target.sendFailure(bridgeMethod5, th3);
                return;
            case 5:
                AuthResult authResult = (AuthResult) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BridgeMethod bridgeMethod6 = BridgeMethod.AUTH_RESTORE;
                JSONObject put3 = new JSONObject().put("result", true);
                Intrinsics.checkNotNullExpressionValue(put3, "JSONObject().put(\"result\", true)");
                // The AUTH_RESTORE result is sent first, and only then is the auth result handed
                // to handleAuthResult with false.
                BridgeResponseSender.sendResult$default(target, bridgeMethod6, put3, null, 4, null);
                Intrinsics.checkNotNullExpressionValue(authResult, "it");
                target.handleAuthResult(authResult, false);
                return;
            case 6:
                Throwable th4 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BridgeMethod bridgeMethod7 = BridgeMethod.AUTH_RESTORE;
                Intrinsics.checkNotNullExpressionValue(th4, "it");
                target.sendFailure(bridgeMethod7, th4);
                return;
            case 7:
                final GroupInfoResult groupInfoResult = (GroupInfoResult) obj;
                Intrinsics.checkNotNullParameter(target, "$this_run");
                // Only status 2 sets the flag, which sends the group info to the view instead of
                // back to the web app.
                if (groupInfoResult.status == 2) {
                    z = true;
                }
                if (z) {
                    // On this path no bridge reply is sent, and a null presenter or view drops the
                    // result silently.
                    ActivityHost.MiniAppPresenter miniAppPresenter3 = target.presenter;
                    if (miniAppPresenter3 == null) {
                        return;
                    }
                    ActivityHost view3 = miniAppPresenter3.getView();
                    if (view3 == null) {
                        return;
                    }
                    view3.showGroupInfo(groupInfoResult);
                    return;
                }
                BridgeMethod bridgeMethod8 = BridgeMethod.GET_GROUP_INFO;
                ActivityHost.MiniAppPresenter miniAppPresenter4 = target.presenter;
                if (miniAppPresenter4 != null) {
                    ApiApplication apiApplication = miniAppPresenter4.getApplication();
                    // The flag for toJson is true only when the negated group id equals the
                    // application's group id; for example group id -42 matches application group
                    // id 42, while a missing presenter or application leaves it false.
                    if (apiApplication != null && (-groupInfoResult.group.groupId) == apiApplication.groupId) {
                        z = true;
                    }
                }
                BridgeResponseSender.sendResult$default(target, bridgeMethod8, groupInfoResult.toJson(z), null, 4, null);
                return;
            case 8:
                Throwable th5 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "$this_run");
                BridgeMethod bridgeMethod9 = BridgeMethod.GET_GROUP_INFO;
                Intrinsics.checkNotNullExpressionValue(th5, "it");
                target.sendFailure(bridgeMethod9, th5);
                return;
            default:
                // Any type outside 0 to 8, including 9 and negatives, lands here and reports a
                // DOWNLOAD_FILE failure.
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(target, "this$0");
                BridgeMethod bridgeMethod10 = BridgeMethod.DOWNLOAD_FILE;
                Intrinsics.checkNotNullExpressionValue(throwable, "throwable");
                target.sendFailure(bridgeMethod10, throwable);
                return;
        }
    }
}
