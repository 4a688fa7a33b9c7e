/*
 * Adapts seventeen different callbacks to the single Function1 shape. A constructor, chosen by the
 * target's type, fixes kind and stores the target. invoke then casts the incoming data to the type
 * that kind expects before acting. Most branches return Unit.INSTANCE, while the country filter,
 * package check and sensor mapper return a value and the password branch returns a JSON object or
 * null. The whole switch runs inside a try block, so checked exceptions such as the one
 * JSONObject.put declares pass through unwrapped.
 */
package app.dispatch2;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEvent;
import android.view.View;
import android.widget.TextView;

import app.auth.AuthListener;
import photo.access.BridgeMethod;
import photo.access.BridgeResponses;
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity;
import com.vk.auth.changepassword.VkChangePasswordActivity;
import com.vk.auth.ui.VkAuthErrorStatedEditText;
import commands.OpenContactsCommand;
import commands.PermissionCommand;
import commands.RequestPermissionCommand;
import content.ContentController;
import app.countries2.Country;
import app.countries2.CountryEvents;
import app.countries2.CountryItem;
import app.countries2.CountryPickerFragment;
import app.init.ErrorDescriptor;
import fastlogin.SilentAuthRouter;
import flow.FlowData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import app.auth.login2.LoginPresenter;
import app.sdk.LogoutReason;
import state.FlowState;
import app.webview.handlers.MiniAppBridge;
import org.json.JSONObject;
import app.auth.profile.ProfileFragment;
import ads.bridge.CallbackRegistry;
import app.auth.model.AuthResult;
import ru.pelraro.mailnews.R;
import app.sensor.Vector3D;
import app.auth.login3.LoginPasswordPresenter;
import storage.DatabaseHelper;
import storage.DatabaseRunner;
import storage.DatabaseTask;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/*
 * One-argument callback; {@code kind} selects the action run on {@code target}.
 */
public final class ResultHandler extends Lambda implements Function1 {
    /**
     * The constructor chooses a value from 0 to 16. The value 16 is set only for a Function3
     * target and is handled by the default branch.
     */
    public final int kind;

    public final Object target;

    @Override
    public final Object invoke(Object data) {
        try {
            int i = this.kind;
            // Stays null unless a branch assigns it, which is how the password branch and the
            // sensor branch return null.
            Object result = null;
            switch (i) {
                // The List argument is only null-checked. The file that ClickHandler's camera
                // branch stored in field c is deleted if present. Then RESULT_CANCELED (0) is set
                // and the activity finishes.
                case 0:
                    Intrinsics.checkNotNullParameter((List) data, "it");
                    AuthAvatarPickerActivity authAvatarPickerActivity = (AuthAvatarPickerActivity) this.target;
                    File file = authAvatarPickerActivity.c;
                    if (file != null) {
                        file.delete();
                    }
                    authAvatarPickerActivity.setResult(0);
                    authAvatarPickerActivity.finish();
                    return Unit.INSTANCE;
                case 1:
                    // A null response does nothing and returns null. Otherwise RESULT_OK (-1) is
                    // set, the activity finishes, every entry in CallbackRegistry.callbacks is
                    // cleared, and a JSON object with result 1 is returned.
                    if (((JSONObject) data) != null) {
                        ((VkChangePasswordActivity) this.target).setResult(-1);
                        ((VkChangePasswordActivity) this.target).finish();
                        CallbackRegistry callbackRegistry = CallbackRegistry.NONE;
                        CallbackRegistry.callbacks.clear();
                        JSONObject jSONObject = new JSONObject();
                        result = jSONObject;
                        jSONObject.put("result", 1);
                        return result;
                    }
                    return result;
                case 2:
                    // For any CharSequence received, clears the error state of both name fields,
                    // hides the name error text and resets the separator to the vk_field_border
                    // theme colour. Each view is a late-initialized property, so this throws if it
                    // runs before that view is set.
                    Intrinsics.checkNotNullParameter((CharSequence) data, "it");
                    ProfileFragment profileFragment = (ProfileFragment) this.target;
                    VkAuthErrorStatedEditText vkAuthErrorStatedEditText = profileFragment.firstNameView;
                    if (vkAuthErrorStatedEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstNameView");
                        throw null;
                    }
                    vkAuthErrorStatedEditText.setErrorState(false);
                    VkAuthErrorStatedEditText vkAuthErrorStatedEditText2 = profileFragment.lastNameView;
                    if (vkAuthErrorStatedEditText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lastNameView");
                        throw null;
                    }
                    vkAuthErrorStatedEditText2.setErrorState(false);
                    TextView textView = profileFragment.nameErrorView;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nameErrorView");
                        throw null;
                    }
                    ViewUtilsKt.setGone(textView);
                    View view = profileFragment.separator;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("separator");
                        throw null;
                    }
                    Context requireContext = profileFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    view.setBackgroundColor(ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_field_border));
                    return Unit.INSTANCE;
                case 3:
                    Country country = (Country) data;
                    Intrinsics.checkNotNullParameter(country, "it");
                    ((CountryPickerFragment) this.target).dismiss();
                    CountryEvents.INSTANCE.subject.e(country);
                    return Unit.INSTANCE;
                case 4:
                    CountryItem countryItem = (CountryItem) data;
                    // The branch returns a Boolean. StringsKt.contains searches its first
                    // argument, so the stored query must occur within the plus-prefixed code,
                    // ignoring case. For phoneCode 380, the queries "+38" and "80" match but "+4"
                    // does not.
                    Intrinsics.checkNotNullParameter(countryItem, "it");
                    // A "+" is prefixed to the phone code, for example 7 becomes "+7", before it
                    // is passed with the stored string to StringsKt.contains.
                    return StringsKt.contains("+" + countryItem.country.phoneCode, (String) this.target, true);
                // Kinds 5 and 6 both log the throwable first and only then let their presenter
                // continue, with a login-empty check or a smart-lock check.
                case 5:
                    Logger2.log(new Logger2.Failure((Throwable) data));
                    LoginPresenter.checkLoginEmpty((LoginPresenter) this.target);
                    return Unit.INSTANCE;
                case 6:
                    Logger2.log(new Logger2.Failure((Throwable) data));
                    LoginPasswordPresenter.showSmartLockIfNoAccounts((LoginPasswordPresenter) this.target);
                    return Unit.INSTANCE;
                case 7:
                    // Each listener passed in is told about the logout, using the reason fixed at
                    // construction.
                    AuthListener authListener = (AuthListener) data;
                    Intrinsics.checkNotNullParameter(authListener, "it");
                    authListener.onLogout((LogoutReason) this.target);
                    return Unit.INSTANCE;
                case 8:
                    AuthResult authResult = (AuthResult) data;
                    // The result is forwarded directly to the router's handler, without any checks
                    // beyond non-null.
                    Intrinsics.checkNotNullParameter(authResult, "it");
                    ((SilentAuthRouter) this.target).handler.handle(authResult);
                    return Unit.INSTANCE;
                case 9:
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) data;
                    Intrinsics.checkNotNullParameter(sQLiteDatabase, "it");
                    // The DatabaseTask runs on the database before DatabaseHelper.setUp, and both
                    // work on the same instance.
                    DatabaseRunner.run(sQLiteDatabase, new DatabaseTask(sQLiteDatabase));
                    DatabaseHelper databaseHelper = (DatabaseHelper) this.target;
                    int[] ids = DatabaseHelper.ids;
                    Objects.requireNonNull(databaseHelper);
                    DatabaseHelper.setUp(sQLiteDatabase);
                    return Unit.INSTANCE;
                case 10:
                    Intrinsics.checkNotNullParameter((List) data, "it");
                    // A command without a bridge returns quietly. Otherwise the OPEN_CONTACTS
                    // request is answered with USER_DENIED.
                    MiniAppBridge miniAppBridge = ((OpenContactsCommand) this.target).bridge;
                    if (miniAppBridge != null) {
                        BridgeResponses.BridgeResponseSender.sendError(miniAppBridge, BridgeMethod.OPEN_CONTACTS, ErrorDescriptor.ErrorCode.USER_DENIED, null, null, null, 28, null);
                    }
                    return Unit.INSTANCE;
                case 11:
                    // The List is only null-checked before onPermissionDenied is called, and kind
                    // 12 does the same for RequestPermissionCommand.
                    Intrinsics.checkNotNullParameter((List) data, "it");
                    ((PermissionCommand) this.target).onPermissionDenied();
                    return Unit.INSTANCE;
                case 12:
                    Intrinsics.checkNotNullParameter((List) data, "it");
                    ((RequestPermissionCommand) this.target).onPermissionDenied();
                    return Unit.INSTANCE;
                case 13:
                    FlowData flowData = (FlowData) data;
                    Intrinsics.checkNotNullParameter(flowData, "it");
                    ((FlowState) this.target).data = flowData;
                    return Unit.INSTANCE;
                case 14:
                    View view2 = (View) data;
                    // The clicked View is not used. clicked is set to true first, so it is already
                    // true when refresh runs.
                    ContentController contentController = (ContentController) this.target;
                    contentController.clicked = true;
                    ContentController.refresh(contentController);
                    return Unit.INSTANCE;
                case 15:
                    // Returns true only when the resolved activity's package name appears in the
                    // stored collection.
                    return Boolean.valueOf(((Collection) this.target).contains(((ResolveInfo) data).activityInfo.packageName));
                default:
                    SensorEvent event = (SensorEvent) data;
                    Intrinsics.checkNotNullParameter(event, "event");
                    // A null array or one with fewer than three values returns null. Otherwise
                    // values[0], values[1] and values[2] go to the Function3 in that order, and
                    // its result must be a Vector3D or the cast throws.
                    float[] values = event.values;
                    return (values == null || values.length < 3) ? result : (Vector3D) ((Function3) this.target).invoke(Float.valueOf(values[0]), Float.valueOf(values[1]), Float.valueOf(values[2]));
            }
        } catch (Throwable th) {
            // rethrow never returns. The throw here only tells the compiler that the branch ends,
            // and the original throwable propagates unchanged.
            throw rethrow(th);
        }
    }

    /**
     * Each constructor calls Lambda with arity 1 and fixes kind from its parameter type. For
     * example, a String target gives kind 4, the country filter.
     */
    public ResultHandler(AuthAvatarPickerActivity authAvatarPickerActivity) {
        super(1);
        this.kind = 0;
        this.target = authAvatarPickerActivity;
    }

    public ResultHandler(VkChangePasswordActivity vkChangePasswordActivity) {
        super(1);
        this.kind = 1;
        this.target = vkChangePasswordActivity;
    }

    public ResultHandler(OpenContactsCommand openContactsCommand) {
        super(1);
        this.kind = 10;
        this.target = openContactsCommand;
    }

    public ResultHandler(PermissionCommand permissionCommand) {
        super(1);
        this.kind = 11;
        this.target = permissionCommand;
    }

    public ResultHandler(RequestPermissionCommand requestPermissionCommand) {
        super(1);
        this.kind = 12;
        this.target = requestPermissionCommand;
    }

    public ResultHandler(ContentController contentController) {
        super(1);
        this.kind = 14;
        this.target = contentController;
    }

    public ResultHandler(String str) {
        super(1);
        this.kind = 4;
        this.target = str;
    }

    public ResultHandler(Collection collection) {
        super(1);
        this.kind = 15;
        this.target = collection;
    }

    public ResultHandler(ProfileFragment profileFragment) {
        super(1);
        this.kind = 2;
        this.target = profileFragment;
    }

    public ResultHandler(CountryPickerFragment countryPickerFragment) {
        super(1);
        this.kind = 3;
        this.target = countryPickerFragment;
    }

    public ResultHandler(LogoutReason logoutReason) {
        super(1);
        this.kind = 7;
        this.target = logoutReason;
    }

    public ResultHandler(SilentAuthRouter silentAuthRouter) {
        super(1);
        this.kind = 8;
        this.target = silentAuthRouter;
    }

    public ResultHandler(DatabaseHelper databaseHelper) {
        super(1);
        this.kind = 9;
        this.target = databaseHelper;
    }

    public ResultHandler(Function3 function3) {
        super(1);
        this.kind = 16;
        this.target = function3;
    }

    public ResultHandler(FlowState flowState) {
        super(1);
        this.kind = 13;
        this.target = flowState;
    }

    public ResultHandler(LoginPresenter loginPresenter) {
        super(1);
        this.kind = 5;
        this.target = loginPresenter;
    }

    public ResultHandler(LoginPasswordPresenter loginPasswordPresenter) {
        super(1);
        this.kind = 6;
        this.target = loginPasswordPresenter;
    }

    /* Rethrows any throwable, checked ones included, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the throwable
        // leaves with its real type.
        throw (T) thrown;
    }
}
