/*
 * Saves the profile values captured at construction into the sign-up data once a Boolean result
 * arrives, then completes the NAME step. On each call it stops the gender request, records gender
 * detection if it happened, splits the names by the presenter's name mode and writes every field
 * before asking the auth store to move on.
 */
package app.auth.profile;

import android.net.Uri;

import analytics4.Analytics;
import app.auth.AuthCallbacks;
import app.auth.SignUpData;
import app.auth.SignUpData2;
import app.font.Intrinsics;
import app.signup.FlowItem;
import app.signup.Gender;
import errors.IllegalItemException;
import reactive.functions.Consumer;
import runtime.Triple;
import events.AuthEvent;
import strings.StringConcat2;

import java.util.Objects;

/**
 * All six captured values are fixed at construction, so the save uses the inputs as they were when
 * this action was created.
 */
public final class ProfileSaveAction implements Consumer {
    public final String firstName;
    public final Uri avatarUri;
    public final String lastName;
    public final Gender gender;
    public final Birthday birthday;
    public final ProfileInputPresenter owner;

    @Override
    public final void accept(Object param) {
        ProfileInputPresenter this_trackProfileAction = this.owner;
        String $firstName = this.firstName;
        String $lastName = this.lastName;
        Gender $gender = this.gender;
        Birthday $birthday = this.birthday;
        Uri $avatarUri = this.avatarUri;
        // The Boolean received is never read. Its arrival alone triggers the save.
        Boolean it = (Boolean) param;
        Intrinsics.g(this_trackProfileAction, "this$0");
        Intrinsics.g($firstName, "$firstName");
        Intrinsics.g($lastName, "$lastName");
        Intrinsics.g($gender, "$gender");
        Intrinsics.g($birthday, "$birthday");
        // Disposing the gender request first means no detection result can arrive after these
        // values were captured.
        this_trackProfileAction.genderRequest.dispose();
        // genderDetected is set when a detected gender was applied without the user choosing one,
        // and in that case SEX_DETECTED is tracked.
        if (this_trackProfileAction.genderDetected) {
            Analytics.INSTANCE.track(AuthEvent.AuthEventType.SEX_DETECTED, null);
            com.vk.auth.main.b_2 statSender = this_trackProfileAction.getStatSender();
            com.vk.auth.main.b_2.c_2 screen = com.vk.auth.main.b_2.c_2.NAME;
            Objects.requireNonNull((com.vk.auth.main.b_2$a_2$a) statSender);
            Intrinsics.g(screen, "screen");
        }
        String firstEnteredName = $firstName;
        String lastEnteredName = $lastName;
        Intrinsics.g(firstEnteredName, "firstEnteredName");
        Intrinsics.g(lastEnteredName, "lastEnteredName");
        Intrinsics.g($gender, "gender");
        Intrinsics.g($birthday, "birthday");
        Triple<String, String, String> nameData = null;
        // The mode decides which triple slots carry names. Given "Ann" and "Lee", FULL_NAME yields
        // ("Ann Lee", null, null), FIRST_AND_LAST_NAME yields (null, "Ann", "Lee") and
        // WITHOUT_NAME yields three nulls.
        switch (this_trackProfileAction.nameMode) {
            case WITHOUT_NAME:
                nameData = new Triple<>(null, null, null);
                break;
            case FIRST_AND_LAST_NAME:
                nameData = new Triple<>(null, firstEnteredName, lastEnteredName);
                break;
            case FULL_NAME:
                nameData = new Triple<>(StringConcat2.concat(firstEnteredName, " ", lastEnteredName), null, null);
                break;
            default:
                // Any other mode stops the save with IllegalItemException before sign-up data is
                // touched.
                throw new IllegalItemException();
        }
        String item1 = nameData.first;
        String item2 = nameData.second;
        String item3 = nameData.third;
        SignUpData2 authStore = this_trackProfileAction.getAuthStore();
        Intrinsics.g($gender, "gender");
        AuthCallbacks authDelegate = this_trackProfileAction.getAuthDelegate();
        Objects.requireNonNull(authStore);
        Intrinsics.g(authDelegate, "authDelegate");
        SignUpData signUpData = authStore.signUpData;
        Objects.requireNonNull(signUpData);
        // Null slots leave the earlier field values unchanged. For example, FULL_NAME sets only
        // sessionId and keeps avatarUrl and password as they were.
        if (item1 != null)
            signUpData.sessionId = item1;
        if (item2 != null)
            signUpData.avatarUrl = item2;
        if (item3 != null)
            signUpData.password = item3;
        // Gender, avatar URI and birthday are written on every save, even when null, and the
        // birthday goes into the field named country.
        signUpData.gender = $gender;
        signUpData.avatarUri = $avatarUri;
        signUpData.country = $birthday;
        signUpData.extraItems.add(FlowItem.NAME);
        signUpData.extraItems.add(FlowItem.FIRST_LAST_NAME);
        signUpData.extraItems.add(FlowItem.GENDER);
        signUpData.extraItems.add(FlowItem.AVATAR);
        signUpData.extraItems.add(FlowItem.BIRTHDAY);
        // Called only after every field and flow item is written, so the step completes with the
        // full data.
        authStore.completeStep(com.vk.auth.main.c_2.a_2.NAME, authDelegate);
    }

    public ProfileSaveAction(ProfileInputPresenter owner, String firstName, String lastName, Gender gender, Birthday birthday, Uri avatarUri) {
        this.owner = owner;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthday = birthday;
        this.avatarUri = avatarUri;
    }
}
