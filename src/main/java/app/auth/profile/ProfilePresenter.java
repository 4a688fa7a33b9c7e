/*
 * The contract for the profile screen: flows of name and birthday input, and calls that set the
 * birthday, visible fields, submit state and profile, or show a FieldError.
 */
package app.auth.profile;

import java.util.Set;

import app.auth.flow.AuthView;

public interface ProfilePresenter extends AuthView
{
    jr.j_2<String> firstNameFlow();
    jr.j_2<String> lastNameFlow();

    jr.j_2<Birthday> birthdayFlow();
    void setBirthday(Birthday birthday);

    void setVisibleFields(Set<? extends ProfileField> fields);
    void setSubmitEnabled(boolean enabled);

    void updateProfile(ProfileData data);
    void showError(FieldError error);
}
