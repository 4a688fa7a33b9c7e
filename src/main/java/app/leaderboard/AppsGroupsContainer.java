package app.leaderboard;

import android.os.Parcel;
import android.os.Parcelable;

import community.CommunityGroup;

/**
 * One row of the community picker (the "groups" extra of VkIxdaNorActivity): the community and
 * the line shown under its name.
 */
public final class AppsGroupsContainer implements Parcelable {
    public final CommunityGroup group;
    public final String description;

    public AppsGroupsContainer(CommunityGroup group, String description) {
        this(group, true, description, PushCheckboxState.HIDDEN);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(group, flags);
        dest.writeString(description);
        dest.writeInt(canInstall ? 1 : 0);
        dest.writeString(pushCheckboxState.name());
    }

    public static final Creator<AppsGroupsContainer> CREATOR = new Creator<AppsGroupsContainer>() {
        @Override
        public AppsGroupsContainer createFromParcel(Parcel source) {
            CommunityGroup group = source.readParcelable(CommunityGroup.class.getClassLoader());
            String description = source.readString();
            boolean canInstall = source.readInt() != 0;
            return new AppsGroupsContainer(group, canInstall, description, PushCheckboxState.valueOf(source.readString()));
        }

        @Override
        public AppsGroupsContainer[] newArray(int size) {
            return new AppsGroupsContainer[size];
        }
    };

    /** Whether the mini app can be added to this community (else the picker only says it can't). */
    public final boolean canInstall;
    /** The "send a push to the community" box of the confirmation sheet. */
    public final PushCheckboxState pushCheckboxState;

    public AppsGroupsContainer(CommunityGroup group, boolean canInstall, String description, PushCheckboxState pushCheckboxState) {
        this.group = group;
        this.canInstall = canInstall;
        this.description = description;
        this.pushCheckboxState = pushCheckboxState;
    }

    /** DISABLE: shown off and locked; AVAILABLE: shown and ticked; HIDDEN: a plain sheet without it. */
    public enum PushCheckboxState {
        DISABLE, AVAILABLE, HIDDEN
    }
}
