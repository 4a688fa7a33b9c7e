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
        this.group = group;
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(group, flags);
        dest.writeString(description);
    }

    public static final Creator<AppsGroupsContainer> CREATOR = new Creator<AppsGroupsContainer>() {
        @Override
        public AppsGroupsContainer createFromParcel(Parcel source) {
            CommunityGroup group = source.readParcelable(CommunityGroup.class.getClassLoader());
            return new AppsGroupsContainer(group, source.readString());
        }

        @Override
        public AppsGroupsContainer[] newArray(int size) {
            return new AppsGroupsContainer[size];
        }
    };
}
