/*
 * Reacts to profile-screen stream events, with the kind picking the reaction. Field changes are
 * copied into the presenter's profileData and the submit button is refreshed. A birthday is sent
 * for server validation, with errors routed back through a kind-6 instance. A detected gender is
 * applied and stat hooks are run. Some network and name failures are mapped to view errors. Every
 * kind works on the owning ProfileInputPresenter, and getView may return null, in which case view
 * updates are skipped.
 */
package app.auth.profile;

import android.content.Context;

import analytics4.Analytics;
import api.ApiException;
import api.json.RequestParams;
import app.account.ProfileInfoApi;
import app.account.ProfileInfoService;
import app.auth.flow.AuthView;
import app.auth.flow.BaseAuthPresenter;
import app.auth.session.ResultDispatcher;
import app.font.Intrinsics;
import app.phone.ErrorMapper;
import app.parsers.ParserTypes;
import app.requests.ResponseParser;
import app.signup.Gender;
import app.superapp.SuperappServices;
import app.util.MiscUtilsKt;
import reactive.functions.Consumer;
import events.AuthEvent;

import java.util.Objects;

public final class ProfileStepAction implements Consumer {
    public final int kind;
    public final ProfileInputPresenter owner;

    @Override
    public final void accept(Object param) {
        boolean none = false;
        switch (this.kind) {
            case 0:
                ProfileInputPresenter this_r = this.owner;
                String it = (String) param;
                Intrinsics.g(this_r, "this$0");
                ProfileData data2 = this_r.profileData;
                Intrinsics.f(it, "it");
                // Mask 30 is binary 11110, with only bit 0 clear, the position of the one argument
                // supplied. Cases 2, 4 and 7 use 29, 27 and 23, clearing bits 1, 2 and 3 next to
                // the second, third and fourth arguments.
                this_r.profileData = ProfileData.copy(data2, it, null, null, null, null, 30);
                ProfilePresenter presenter2 = (ProfilePresenter) this_r.getView();
                if (presenter2 != null) {
                    // XOR with true negates, so submit is enabled only when hasInvalidFields
                    // returns false.
                    presenter2.setSubmitEnabled(this_r.hasInvalidFields() ^ true);
                }
                break;
            case 1:
                ProfileInputPresenter this_first = this.owner;
                String firstNameText = (String) param;
                Intrinsics.g(this_first, "this$0");
                // Kinds 1 and 3 ignore the text and rerun checkName on the presenter's current
                // state.
                this_first.checkName();
                break;
            case 2:
                ProfileInputPresenter this_s = this.owner;
                String it2 = (String) param;
                Intrinsics.g(this_s, "this$0");
                ProfileData data3 = this_s.profileData;
                Intrinsics.f(it2, "it");
                this_s.profileData = ProfileData.copy(data3, null, it2, null, null, null, 29);
                ProfilePresenter presenter3 = (ProfilePresenter) this_s.getView();
                if (presenter3 != null) {
                    presenter3.setSubmitEnabled(this_s.hasInvalidFields() ^ true);
                }
                break;
            case 3:
                ProfileInputPresenter this_last = this.owner;
                String lastNameText = (String) param;
                Intrinsics.g(this_last, "this$0");
                this_last.checkName();
                break;
            case 4:
                ProfileInputPresenter this_t = this.owner;
                Birthday it3 = (Birthday) param;
                Intrinsics.g(this_t, "this$0");
                // The flag is cleared before the new date is stored, so an earlier validation
                // result does not carry over to it.
                this_t.birthdayValidated = false;
                ProfileData data4 = this_t.profileData;
                Intrinsics.f(it3, "it");
                this_t.profileData = ProfileData.copy(data4, null, null, it3, null, null, 27);
                ProfilePresenter presenter4 = (ProfilePresenter) this_t.getView();
                if (presenter4 != null) {
                    presenter4.setSubmitEnabled(this_t.hasInvalidFields() ^ true);
                }
                break;
            case 5:
                ProfileInputPresenter this_u = this.owner;
                Birthday birthday = (Birthday) param;
                Intrinsics.g(this_u, "this$0");
                Intrinsics.f(birthday, "it");
                ProfileInfoApi accountService = SuperappServices.getApi().account;
                // The birthday's toString text is sent as the "birthday" parameter of
                // account.validateBirthday.
                String birthdayText = birthday.toString();
                Objects.requireNonNull((ProfileInfoService) accountService);
                Intrinsics.g(birthdayText, "birthday");
                RequestParams request = new RequestParams<>("account.validateBirthday", ParserTypes.VALIDATE_BIRTHDAY);
                RequestParams.putString$default(request, "birthday", birthdayText, 0, 0, 12);
                ResponseParser command = MiscUtilsKt.createRequest(request);
                MiscUtilsKt.setDefaultRequestConfig(command);
                jr.q_2 single = ResponseParser.toSingle(command, null, 1, null);
                // On success, ResultDispatcher receives this presenter and the birthday. Failures
                // go to a new instance of kind 6, which maps the error for display.
                ResultDispatcher onSuccess = new ResultDispatcher(this_u, birthday);
                ProfileStepAction onError = new ProfileStepAction(this_u, 6);
                qr.h_2 observer = new qr.h_2<>(onSuccess, onError);
                Objects.requireNonNull(observer, "observer is null");
                try {
                    single.subscribe(observer);
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    SuperappServices.throwIfFatal(e);
                    NullPointerException npe = new NullPointerException("subscribeActual failed");
                    npe.initCause(e);
                    throw npe;
                }
                // The presenter keeps the observer so the request can be disposed with its other
                // subscriptions.
                this_u.addDisposable(observer);
                break;
            case 6:
                ProfileInputPresenter this_v = this.owner;
                Throwable it4 = (Throwable) param;
                Intrinsics.g(this_v, "this$0");
                this_v.birthdayValidated = false;
                Intrinsics.f(it4, "it");
                boolean isApiError = it4 instanceof ApiException;
                // ApiException code 1105 maps to TOO_OLD and 1106 to TOO_YOUNG. Any other code, or
                // a non-API error such as an IOException, maps to INCORRECT_DATE.
                BirthdayError birthdayError = isApiError && ((ApiException) it4).code == 1105 ? BirthdayError.TOO_OLD
                        : isApiError && ((ApiException) it4).code == 1106 ? BirthdayError.TOO_YOUNG : BirthdayError.INCORRECT_DATE;
                ProfilePresenter presenter5 = (ProfilePresenter) this_v.getView();
                if (presenter5 != null) {
                    presenter5.showError(birthdayError);
                }
                break;
            case 7:
                ProfileInputPresenter this_w = this.owner;
                Gender it5 = (Gender) param;
                Intrinsics.g(this_w, "this$0");
                // A detected gender is applied only while the user has not picked one.
                // genderDetected later makes ProfileSaveAction track the detection.
                if (!this_w.genderSetByUser) {
                    this_w.genderDetected = true;
                    ProfileData data5 = this_w.profileData;
                    Intrinsics.f(it5, "it");
                    this_w.profileData = ProfileData.copy(data5, null, null, null, it5, null, 23);
                    ProfilePresenter presenter6 = (ProfilePresenter) this_w.getView();
                    if (presenter6 != null) {
                        presenter6.setSubmitEnabled(this_w.hasInvalidFields() ^ true);
                    }
                    ProfilePresenter presenter8 = (ProfilePresenter) this_w.getView();
                    if (presenter8 != null) {
                        // The whole updated profile is pushed so the view shows the detected
                        // gender, not just a refreshed submit state.
                        presenter8.updateProfile(this_w.profileData);
                    }
                    break;
                }
                break;
            case 8:
                BaseAuthPresenter this_x = this.owner;
                Boolean it6 = (Boolean) param;
                Intrinsics.g(this_x, "this$0");
                // Kinds 8 and 9 only fetch the stat sender with the NAME screen. The cast requires
                // the sender to be of that concrete type.
                com.vk.auth.main.b_2 statSender = this_x.getStatSender();
                com.vk.auth.main.b_2.c_2 screen = com.vk.auth.main.b_2.c_2.NAME;
                Objects.requireNonNull((com.vk.auth.main.b_2$a_2$a) statSender);
                Intrinsics.g(screen, "screen");
                break;
            case 9:
                BaseAuthPresenter this_y = this.owner;
                Throwable it7 = (Throwable) param;
                Intrinsics.g(this_y, "this$0");
                com.vk.auth.main.b_2 statSender2 = this_y.getStatSender();
                com.vk.auth.main.b_2.c_2 screen2 = com.vk.auth.main.b_2.c_2.NAME;
                Intrinsics.f(it7, "it");
                Objects.requireNonNull((com.vk.auth.main.b_2$a_2$a) statSender2);
                Intrinsics.g(screen2, "screen");
                break;
            default:
                BaseAuthPresenter this_z = this.owner;
                Throwable it8 = (Throwable) param;
                Intrinsics.g(this_z, "this$0");
                // Network failures are tracked as SCREEN_LOADING_FAILED, and all other failures as
                // INCORRECT_NAME.
                if (ErrorMapper.isNetworkError(it8)) {
                    Analytics analytics = Analytics.INSTANCE;
                    AuthEvent.AuthEventType failType = AuthEvent.AuthEventType.SCREEN_LOADING_FAILED;
                    Intrinsics.g(failType, "failType");
                    Objects.requireNonNull(Analytics.eventTracker);
                    Analytics.trackFailure(failType, null, null);
                } else {
                    Analytics.INSTANCE.track(AuthEvent.AuthEventType.INCORRECT_NAME, null);
                }
                // ApiException code 100 is shown as NAME_TOO_SHORT. Anything else is converted to
                // a VkError using the presenter's context.
                if ((it8 instanceof ApiException) && ((ApiException) it8).code == 100) {
                    none = true;
                }
                if (none) {
                    ProfilePresenter presenter9 = (ProfilePresenter) this_z.getView();
                    if (presenter9 != null) {
                        presenter9.showError(NameError.NAME_TOO_SHORT);
                    }
                } else {
                    Context context = this_z.getContext();
                    Intrinsics.f(it8, "it");
                    ErrorMapper.VkError error3 = ErrorMapper.toVkError(context, it8);
                    AuthView coordinatorHelper2 = (ProfilePresenter) this_z.getView();
                    if (coordinatorHelper2 != null) {
                        coordinatorHelper2.showError(error3);
                    }
                }
                break;
        }
    }

    /**
     * The switch has only a default branch, so owner is stored for every kind.
     */
    public ProfileStepAction(ProfileInputPresenter owner, int kind) {
        this.kind = kind;
        switch (this.kind) {
            default:
                this.owner = owner;
                break;
        }
    }
}
