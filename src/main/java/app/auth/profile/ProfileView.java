/*
 * Handles profile-step actions over a ProfilePresenter: showing a fragment or a gender, taking a
 * gender choice, and finishing the step with onDone.
 */
package app.auth.profile;

import androidx.fragment.app.Fragment;

import app.auth.flow.AuthPresenter;

import app.signup.Gender;

public interface ProfileView extends AuthPresenter<ProfilePresenter>
{
    void showFragment(Fragment fragment);

    void showGender(Gender gender);

    void onGenderSelected(Gender gender);

    void onDone();
}
