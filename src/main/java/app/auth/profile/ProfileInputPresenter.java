package app.auth.profile;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import app.auth.flow.BaseAuthPresenter;

/**
 * Presenter of the sign-up profile screen (first and last name, gender, birthday). The view's
 * input steps are handled by ProfileStepAction on this presenter; the birthday is checked on the
 * server (account.validateBirthday) and ResultDispatcher marks it validated on success.
 */
public class ProfileInputPresenter extends BaseAuthPresenter<ProfilePresenter> implements ProfileView {

    /** How the entered names are stored on save (ProfileSaveAction). */
    public enum NameMode {
        WITHOUT_NAME,
        FIRST_AND_LAST_NAME,
        FULL_NAME
    }

    public ProfileData profileData = ProfileData.EMPTY;
    public NameMode nameMode = NameMode.FIRST_AND_LAST_NAME;
    /** Set once account.validateBirthday accepts the birthday (ResultDispatcher), cleared on a change or error. */
    public boolean birthdayValidated;
    public boolean genderDetected;
    public boolean genderSetByUser;
    public Disposable genderRequest = Disposables.disposed();

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.NAME;
    }

    /** A blank first or last name, or a birthday not picked or not yet validated. */
    public boolean hasInvalidFields() {
        ProfileData data = profileData;
        return isBlank(data.firstName) || isBlank(data.lastName)
                || data.birthday == null || Birthday.EMPTY.equals(data.birthday) || !birthdayValidated;
    }

    public boolean hasErrors() {
        return hasInvalidFields();
    }

    /** Shows the too-short error on the view while a name is blank, and updates submit. */
    public void checkName() {
        ProfilePresenter view = getView();
        if (view == null) {
            return;
        }
        if (isBlank(profileData.firstName) || isBlank(profileData.lastName)) {
            view.showError(NameError.NAME_TOO_SHORT);
        }
        view.setSubmitEnabled(!hasInvalidFields());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    @Override
    public void showFragment(androidx.fragment.app.Fragment fragment) {
    }

    @Override
    public void showGender(app.signup.Gender gender) {
        ProfilePresenter view = getView();
        if (view != null) {
            view.updateProfile(profileData);
        }
    }

    @Override
    public void onGenderSelected(app.signup.Gender gender) {
        genderSetByUser = true;
        genderRequest.dispose();
        profileData = ProfileData.copy(profileData, null, null, null, gender, null, 23);
        ProfilePresenter view = getView();
        if (view != null) {
            view.setSubmitEnabled(!hasInvalidFields());
        }
    }

    /** Submit: the birthday is checked on the server first (ProfileStepAction kind 5). */
    @Override
    public void onDone() {
        new ProfileStepAction(this, 5).accept(profileData.birthday);
    }
}
