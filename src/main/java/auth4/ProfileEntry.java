/*
 * Pairs a ProfileInfo with an int named selected, both fixed at construction.
 */
package auth4;

public final class ProfileEntry {

    public final ProfileInfo profiles;
    public final int selected;

    public ProfileEntry(ProfileInfo profileInfo, int selected) {
        this.profiles = profileInfo;
        this.selected = selected;
    }
}
