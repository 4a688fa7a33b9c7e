/*
 * Routes reactive callbacks of FastLoginPresenter to the view and the presenter's state, with one
 * Consumer class serving fifteen branches picked by the eventType fixed at construction.
 * Subscription callbacks turn the loading button on. Error callbacks log and show a mapped error.
 * Text and country callbacks rewrite the presenter's EnterLoginState and the continue button, and
 * list callbacks open the country picker or toggle country choice. Edits to the login form apply
 * only while the state is an EnterLoginState and are dropped in any other state. Most branches
 * cast the presenter's view to VkFastLoginView, so a view of another type fails there with
 * ClassCastException.
 */
package fastlogin;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import analytics4.Analytics;
import analytics4.FunnelNavigator;
import api.ApiException;
import app.countries2.Country;
import app.countries2.CountryPickerFragment;
import app.phone.ErrorMapper;
import app.phone.VkAuthPhone;
import app.ui4.ViewUtilsKt;
import app.ui3.DensityUtils;
import com.vk.auth.ui.VkAuthPhoneView;
import com.vk.auth.ui.fastlogin.VkFastLoginView;
import logging.ErrorLog;
import logging.Logger2;
import logging.Message;
import app.network.state.NetworkChange;
import ru.pelraro.mailnews.R;
import auth.AnalyticsEvent;
import events.AuthEvent;
import textevents.UserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FastLoginConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the switch branch in accept: values 0 to 13 each have their own branch, and any
     * other value falls to the default, which expects a Throwable.
     */
    public final int eventType;
    /**
     * Presenter whose view, context and state the branches read or write; most branches fail fast
     * through a null check on it.
     */
    public final FastLoginPresenter presenter;
    @Override
    public final void accept(Object it) {
        // Each call runs one branch only, so the shared flag z starts false every time and each
        // branch sets it for its own test.
        int i = eventType;
        boolean z = false;
        CountryPickerFragment newInstance;
        FragmentActivity fragmentActivity;
        switch (i) {
            // Subscription callback: the loading button is turned on as the request starts, and
            // the Disposable itself is not kept.
            case 0:
            {
                FastLoginPresenter this$0 = presenter;
                io.reactivex.disposables.Disposable it2 = (io.reactivex.disposables.Disposable) it;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((VkFastLoginView) this$0.view).loadingButton.setLoading(true);
                break;
            }
            // Country list arrived: the picker dialog needs a FragmentManager, so the view's
            // context is unwrapped until its FragmentActivity is found.
            case 1:
            {
                FastLoginPresenter this$02 = presenter;
                List it3 = (List) it;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                FastLoginContract view = this$02.view;
                Objects.requireNonNull((VkFastLoginView) view);
                Context context = ((VkFastLoginView) view).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // Walk up the context wrappers until the hosting FragmentActivity is found
                while (true) {
                    // The loop stops at the first FragmentActivity or at a context that is not a
                    // ContextWrapper, so a theme wrapper around the activity costs one step.
                    if (!(context instanceof FragmentActivity) && (context instanceof ContextWrapper)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
                    } else {
                        break;
                    }
                }
                fragmentActivity = (FragmentActivity) (context instanceof FragmentActivity ? context : null);
                // Reached when the chain ends at a non-wrapper context that is not a
                // FragmentActivity, since such a view cannot host the picker.
                if (fragmentActivity == null) {
                    throw new IllegalStateException("VkFastLoginView host should be instance of FragmentActivity !");
                }
                newInstance = CountryPickerFragment.companion.newInstance(it3);
                // The picker is built from the received list and added under the tag
                // VkChooseCountry.
                newInstance.show(fragmentActivity.getSupportFragmentManager(), "VkChooseCountry");
                break;
            }
            // Error callback: the Throwable is logged with the presenter tag, then ErrorMapper
            // turns it, with the presenter's context, into an error the view shows.
            case 2:
            {
                FastLoginPresenter this$03 = presenter;
                Throwable it4 = (Throwable) it;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Logger2.log(new ErrorLog("[FastLoginPresenter]", it4));
                FastLoginContract view2 = this$03.view;
                Context context3 = this$03.context;
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                ErrorMapper.VkError error = ErrorMapper.toVkError(context3, it4);
                ((VkFastLoginView) view2).showError(error);
                break;
            }
            // Phone text changed: any shown error is cleared first by hiding the message, zeroing
            // its top margin and redrawing the phone field without error state at its current
            // focus.
            case 3:
            {
                FastLoginPresenter this$04 = presenter;
                UserInfo userInfo = (UserInfo) it;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                VkFastLoginView submitFragmentState = (VkFastLoginView) this$04.view;
                ViewUtilsKt.setGone(submitFragmentState.errorMessageView);
                ViewUtilsKt.setTopMargin(submitFragmentState.errorMessageView, DensityUtils.dpToPx(0));
                VkAuthPhoneView vkAuthPhoneView = submitFragmentState.phoneView;
                vkAuthPhoneView.errorState = false;
                vkAuthPhoneView.updateBackground(vkAuthPhoneView.f.hasFocus());
                FastLoginState fastLoginState = this$04.state;
                if (fastLoginState instanceof FastLoginState.EnterLoginState) {
                    // Typing a phone clears refCode, so a password step opened later by
                    // LoginResultConsumer carries no refCode.
                    this$04.refCode = null;
                    String obj = userInfo.getText().toString();
                    FastLoginState.EnterLoginState enterLoginState = (FastLoginState.EnterLoginState) fastLoginState;
                    // A copy of the current EnterLoginState is stored with a phone copy built from
                    // the typed text.
                    this$04.setState(FastLoginState.EnterLoginState.copy(enterLoginState, VkAuthPhone.copy$default(enterLoginState.phone, null, obj, 1), false, false, false, null, 30));
                    // Continue is enabled from four characters on: "123" leaves it off and "1234"
                    // turns it on.
                    this$04.view.setContinueButtonEnabled(obj.length() >= 4);
                    break;
                }
                break;
            }
            // Login text changed: the same four-character rule applies as for the phone, but
            // refCode is kept and the shown error is not cleared.
            case 4:
            {
                FastLoginPresenter this$05 = presenter;
                UserInfo userInfo2 = (UserInfo) it;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                FastLoginState fastLoginState2 = this$05.state;
                if (fastLoginState2 instanceof FastLoginState.EnterLoginState) {
                    String obj2 = userInfo2.getText().toString();
                    FastLoginState.EnterLoginState enterLoginState2 = (FastLoginState.EnterLoginState) fastLoginState2;
                    this$05.setState(FastLoginState.EnterLoginState.copy(enterLoginState2, null, false, false, false, obj2, 15));
                    FastLoginContract view3 = this$05.view;
                    // z is still false here, so it ends true only for text of four or more
                    // characters.
                    if (obj2.length() >= 4) {
                        z = true;
                    }
                    view3.setContinueButtonEnabled(z);
                    break;
                }
                break;
            }
            // Country picked, which applies only in EnterLoginState: the country is stored in a
            // phone copy, SELECT_COUNTRY_DONE is reported with the country id, and the phone view
            // is switched to it.
            case 5:
            {
                FastLoginPresenter this$06 = presenter;
                Country country = (Country) it;
                Objects.requireNonNull(this$06);
                Intrinsics.checkNotNullParameter(country, "country");
                FastLoginState fastLoginState3 = this$06.state;
                if (fastLoginState3 instanceof FastLoginState.EnterLoginState) {
                    Logger2.log(new Message("[FastLoginPresenter] country selected " + country));
                    FastLoginState.EnterLoginState enterLoginState3 = (FastLoginState.EnterLoginState) fastLoginState3;
                    this$06.setState(FastLoginState.EnterLoginState.copy(enterLoginState3, VkAuthPhone.copy$default(enterLoginState3.phone, country, null, 2), false, false, false, null, 30));
                    // The id goes out as text in the analytics event, so an id of 7 is sent as
                    // "7".
                    String countryId = String.valueOf(country.id);
                    Intrinsics.checkNotNullParameter(countryId, "countryId");
                    AnalyticsEvent event = FunnelNavigator.createError(AnalyticsEvent.Builder.SELECT_COUNTRY_NAME, countryId);
                    ArrayList<AnalyticsEvent> events = new ArrayList<>();
                    events.add(event);
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.SELECT_COUNTRY_DONE, events);
                    VkFastLoginView view4 = (VkFastLoginView) this$06.view;
                    Objects.requireNonNull(view4);
                    view4.phoneView.selectCountry(country);
                    break;
                }
                break;
            }
            // Network came back: auth is requested again only from an EnterLoginState whose phone
            // number part or login is empty, and any other state, or both fields filled, does
            // nothing.
            case 6:
            {
                FastLoginPresenter this$07 = presenter;
                NetworkChange.Added it5 = (NetworkChange.Added) it;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                FastLoginState fastLoginState4 = this$07.state;
                if (fastLoginState4 instanceof FastLoginState.EnterLoginState) {
                    FastLoginState.EnterLoginState enterLoginState4 = (FastLoginState.EnterLoginState) fastLoginState4;
                    z = enterLoginState4.phone.phoneWithoutCode.length() == 0 ? true : z;
                    if (z || enterLoginState4.login.length() == 0) {
                        z = true;
                    }
                }
                if (z) {
                    this$07.requestAuth(true, true);
                    break;
                }
                break;
            }
            // New state from a stream: it is stored with setState before onViewStateChanged is
            // called.
            case 7:
            {
                FastLoginPresenter this$08 = presenter;
                FastLoginState it6 = (FastLoginState) it;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullExpressionValue(it6, "it");
                this$08.setState(it6);
                this$08.onViewStateChanged();
                break;
            }
            // Same as branch 0: the loading button is turned on at subscription.
            case 8:
            {
                FastLoginPresenter this$09 = presenter;
                io.reactivex.disposables.Disposable it7 = (io.reactivex.disposables.Disposable) it;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                ((VkFastLoginView) this$09.view).loadingButton.setLoading(true);
                break;
            }
            // Login lookup error: analytics gets EMAIL_REG_DENIED for an ApiException with code
            // 5400 and REGISTRATION_EMAIL_NOT_FOUND for every other throwable, network failures
            // included.
            case 9:
            {
                FastLoginPresenter this$010 = presenter;
                Throwable throwable = (Throwable) it;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
                if (apiException != null && apiException.code == 5400) {
                    z = true;
                }
                if (z) {
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.EMAIL_REG_DENIED, null);
                } else {
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.REGISTRATION_EMAIL_NOT_FOUND, null);
                }
                // Transport failures, meaning an IOException or an ApiException with code -1, show
                // the network error text, and all others show the login-not-found text in the
                // error area.
                if ((throwable instanceof IOException) || ((throwable instanceof ApiException) && ((ApiException) throwable).code == -1)) {
                    FastLoginContract view52 = this$010.view;
                    String string = this$010.context.getString(R.string.vk_auth_load_network_error);
                    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_auth_load_network_error)");
                    ((VkFastLoginView) view52).showErrorMessage(string);
                    break;
                } else {
                    VkFastLoginView vkFastLoginView = (VkFastLoginView) this$010.view;
                    ViewUtilsKt.setVisible(vkFastLoginView.errorView);
                    vkFastLoginView.errorMessageView.setText(vkFastLoginView.getContext().getText(R.string.vk_auth_login_not_found_try_again));
                    ViewUtilsKt.setVisible(vkFastLoginView.errorMessageView);
                    break;
                }
            }
            // The failure is logged as a Failure and loading is switched off, with nothing shown
            // to the user.
            case 10:
            {
                FastLoginPresenter this$011 = presenter;
                Throwable throwable = (Throwable) it;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Logger2.log(new Logger2.Failure(throwable));
                ((VkFastLoginView) this$011.view).loadingButton.setLoading(false);
                break;
            }
            // Used by LoginResultConsumer for the email validation: the loading button is turned
            // on at subscription, as in branch 0.
            case 11:
            {
                FastLoginPresenter this$012 = presenter;
                io.reactivex.disposables.Disposable it8 = (io.reactivex.disposables.Disposable) it;
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                ((VkFastLoginView) this$012.view).loadingButton.setLoading(true);
                break;
            }
            // Error of the email validation started in LoginResultConsumer: it is logged, mapped
            // through ErrorMapper and shown as in branch 2.
            case 12:
            {
                FastLoginPresenter this$013 = presenter;
                Throwable throwable4 = (Throwable) it;
                Intrinsics.checkNotNullParameter(this$013, "this$0");
                Logger2.log(new ErrorLog("[FastLoginPresenter] email validation failed", throwable4));
                FastLoginContract view6 = this$013.view;
                Context context4 = this$013.context;
                Intrinsics.checkNotNullExpressionValue(throwable4, "throwable");
                ErrorMapper.VkError error4 = ErrorMapper.toVkError(context4, throwable4);
                ((VkFastLoginView) view6).showError(error4);
                break;
            }
            // Choosing a country is offered only when the list has more than one entry, so a list
            // of one or none disables it.
            case 13:
            {
                FastLoginPresenter this$014 = presenter;
                List it10 = (List) it;
                Intrinsics.checkNotNullParameter(this$014, "this$0");
                FastLoginContract view7 = this$014.view;
                if (it10.size() > 1) {
                    z = true;
                }
                view7.setChooseCountryEnable(z);
                break;
            }
            // Any other eventType: a Throwable is logged and country choice is enabled anyway.
            default:
            {
                FastLoginPresenter this$015 = presenter;
                Throwable it11 = (Throwable) it;
                Intrinsics.checkNotNullParameter(this$015, "this$0");
                Logger2.log(new ErrorLog("[FastLoginPresenter]", it11));
                this$015.view.setChooseCountryEnable(true);
                break;
            }
        }
    }
    /**
     * Pairs a presenter with the branch number that accept runs on every call.
     */
    public FastLoginConsumer(FastLoginPresenter fastLoginPresenter, int i) {
        this.eventType = i;
        this.presenter = fastLoginPresenter;
    }
}
