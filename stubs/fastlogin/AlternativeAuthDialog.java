// Stand-in for the sign-in kit's alternative-auth sheet (recovered name fastlogin.AlternativeAuthDialog): sign-in
// can't be had here, so the sheet its Builder shows opens nothing; the Builder keeps what the fast login hands it.
package fastlogin;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.auth.AuthMetaInfo;
import app.countries2.Country;
import com.vk.auth.ui.fastlogin.ExternalAuthInfo;

public final class AlternativeAuthDialog {
    private AlternativeAuthDialog() {
    }

    public static final class Builder {
        public ExternalAuthInfo secondaryService;
        public Country country;
        public String phone;
        public List externalServices;
        public boolean loginAvailable;
        public String loginSid;
        public boolean fromFastLogin;
        public boolean fromAlternative;
        public String phoneSid;
        public AuthMetaInfo authMetaInfo;
        public boolean secondaryFlag;
        public boolean customLogo;

        public void show(FragmentManager fragmentManager, String tag) {
        }
    }
}
