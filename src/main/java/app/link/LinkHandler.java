/*
 * Routes a URL either into the app or out to a link opener. Internal links whose first path
 * segment is validate_phone start phone verification on the hosting fragment activity, and
 * services opens the services screen. Any other internal link is looked up through the API, so
 * PhoneLinkCallback can confirm or open it. External links go straight to openLink. Rx
 * subscriptions made here are added to the caller's CompositeDisposable, which owns their
 * lifetime.
 */
package app.link;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.account.DataSourceApi;

import app.auth.config.AuthConfigHolder;

import app.auth4.PhoneValidationDialogs;

import app.auth4.ShowFinishAction;

import logging.AuthWarning;
import logging.Logger2;

import app.rxutil.DisposableExtKt;

import app.superapp.SuperappServices;

import app.ui2.AppRight;

import app.ui3.TypeCallsItem;

import app.ui4.ContextUtilsKt;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public class LinkHandler {
    public boolean handleLink(Context context, String url, io.reactivex.disposables.CompositeDisposable disposables) {
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        TypeCallsItem instance = TypeCallsItem.instance;
        Uri uri = null;
        // A parse failure leaves uri null, which is treated as an external link and handed to
        // openLink.
        try {
            uri = Uri.parse(url);
        } catch (Throwable ignored) {
        }
        boolean isInternal = uri == null ? false : TypeCallsItem.isInternalLink(uri);
        boolean handled = true;
        if (isInternal) {
            // An empty path gives a null first segment, which skips both special cases and goes to
            // the API lookup.
            List<String> pathSegments = Uri.parse(url).getPathSegments();
            String firstSegment;
            if (pathSegments != null) {
                firstSegment = kotlin.collections.CollectionsKt.getOrNull(pathSegments, 0);
            } else {
                firstSegment = null;
            }
            if (firstSegment != null) {
                boolean consumed;
                if (Intrinsics.areEqual(firstSegment, "validate_phone")) {
                    Activity activity = ContextUtilsKt.findActivity(context);
                    FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
                    // Without a FragmentActivity behind the context, validate_phone is not
                    // consumed and falls through to the lookup like any unknown path.
                    if (fragmentActivity == null) {
                        consumed = false;
                    } else {
                        AuthConfigHolder holder = AuthConfigHolder.INSTANCE;
                        PhoneValidationDialogs dialogs = AuthConfigHolder.phoneValidationDialogs;
                        String string = fragmentActivity.getString(R.string.vk_service_validation_confirmation_subtitle);
                        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str…on_confirmation_subtitle)");
                        Objects.requireNonNull(dialogs);
                        Logger2.log(new AuthWarning("[PhoneValidationManager] verifyUserPhone, isAuth=false"));
                        // The verification subscription is tied to disposables, and the link
                        // counts as handled at once, before verification finishes.
                        DisposableExtKt.addTo(PhoneValidationDialogs.verifyUserPhone(fragmentActivity, string, true, new ShowFinishAction(false, null, true)), disposables);
                        consumed = true;
                    }
                } else if (!Intrinsics.areEqual(firstSegment, "services")) {
                    consumed = false;
                } else {
                    SuperappServices.getSuperappUiRouter().openServicesScreen(context);
                    consumed = true;
                }
                if (consumed) {
                    return true;
                }
            }
            // The method returns true as soon as the lookup is subscribed. On success a
            // confirmation is built from the returned title, description and icon. On error the
            // URL is opened directly.
            DisposableExtKt.addTo(DataSourceApi.DefaultImpls.getLinkInfo(SuperappServices.getSuperappApi().jsonClient, url, null, 2, null)
                    .B(new PhoneLinkCallback(this, context, url, 0), new PhoneLinkCallback(this, context, url, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION), disposables);
        } else {
            handled = openLink(context, url);
        }
        return handled;
    }

    public boolean openLink(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        AppRight appRight = AppRight.INSTANCE;
        // The result of AppRight.openUrl becomes handleLink's result for external links.
        return AppRight.openUrl(context, SuperappServices.getSuperappLinksBridge(), url);
    }
}
