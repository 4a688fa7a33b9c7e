// Stand-in for the sign-in SDK's profile info presenter (recovered name profile.ProfileInfoPresenter): the SDK
// can't be had; it holds the view that shows the signed-in profile (title, subtitle, avatar url).
package profile;

public class ProfileInfoPresenter {
    /** Shows a profile; animate = with the view's change animation. */
    public interface View {
        void showProfile(String title, String subtitle, String imageUrl, boolean animate);
    }

    public View view;
}
