package passport;

import app.account2.ProfileShortInfo;

/**
 * The VK Connect part of the new passport data; a connected account carries its profile, which
 * PassportData.NewPassport.getProfile reads.
 */
public abstract class VkConnectState {

    public static final class Connected extends VkConnectState {
        public final ProfileShortInfo profile;

        public Connected(ProfileShortInfo profile) {
            this.profile = profile;
        }
    }
}
