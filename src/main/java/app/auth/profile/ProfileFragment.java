package app.auth.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vk.auth.ui.VkAuthErrorStatedEditText;

import app.auth.flow.AuthBaseFragment;
import app.signup.Gender;

/**
 * The sign-up profile screen (names, gender, birthday) on a ProfileInputPresenter. The birthday
 * field is typed as dd.mm.yyyy: BirthdayInputFilter puts the dots at dotPositions.
 */
public class ProfileFragment extends AuthBaseFragment<ProfileView> {

    public static final Companion Companion = new Companion();

    /** Indexes of the birthday text where a dot goes: after the day and after the month. */
    public static final kotlin.Lazy<Integer[]> dotPositions = kotlin.LazyKt.lazy(() -> new Integer[]{2, 5});

    public Birthday birthday = Birthday.EMPTY;
    public String birthdayText = "";
    public Gender gender = Gender.UNDEFINED;
    public VkAuthErrorStatedEditText birthDayView;
    public TextView birthDayErrorView;
    public FieldError birthDayError;
    public VkAuthErrorStatedEditText firstNameView;
    public VkAuthErrorStatedEditText lastNameView;
    public TextView nameErrorView;
    /** The line under the name fields (vk_field_border, or the error colour while a name is wrong). */
    public View separator;

    @Override
    public ProfileView createPresenter(Bundle bundle) {
        return new ProfileInputPresenter();
    }

    /** The birthday field follows the screen's enabled state (e.g. off while a request runs). */
    @Override
    public void setContentEnabled(boolean enabled) {
        if (birthDayView != null) {
            birthDayView.setEnabled(enabled);
        }
    }

    public static final class Companion {
    }
}
