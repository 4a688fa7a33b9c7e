/*
 * Turns API users into list items, one per user in the same order, using the ServiceFactory to
 * build each user's photo list.
 */
package app.users;

import app.api.user.ApiUser;
import app.leaderboard.UserSource;
import app.list.UserItem;
import app.model.Photo;
import app.model.Sex;
import com.vk.dto.common.id.UserId;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import superapp.bridge.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

public final class UserListMapper {
    public final ServiceFactory client;
    
    public UserListMapper(final ServiceFactory client) {
        super();
        this.client = client;
    }
    
    public final List<UserItem> mapUsers(final List<ApiUser> generated) {
        Intrinsics.checkNotNullParameter(generated, "generated");
        // The capacity is the input's size, since a List is a Collection.
        final ArrayList<UserItem> destination = new ArrayList<UserItem>(CollectionsKt.collectionSizeOrDefault(generated, 10));
        for (final ApiUser user : generated) {
            final UserId id = user.getId();
            // Each name falls back to its fallback getter and then to an empty string, so UserItem
            // never receives a null name. For example, a null first name with fallback "X" gives
            // "X", and both null give "".
            String firstName = user.getFirstName();
            if (firstName == null) {
                firstName = user.getFirstNameFallback();
                if (firstName == null) {
                    firstName = "";
                }
            }
            String lastName = user.getLastName();
            if (lastName == null) {
                lastName = user.getLastNameFallback();
                if (lastName == null) {
                    lastName = "";
                }
            }
            final boolean isFemale = user.getSex() == Sex.FEMALE;
            // A null online or verified flag counts as false, and any sex other than FEMALE gives
            // isFemale false.
            final boolean isOnline = Intrinsics.areEqual(user.isOnline(), Boolean.TRUE);
            final boolean isVerified = Intrinsics.areEqual(user.isVerified(), Boolean.TRUE);
            final UserSource userSource = this.client.buildPhotoList(user);
            final Photo photo = user.getPhoto();
            // The photo URL stays null when the user has no photo.
            String url = null;
            if (photo != null) {
                url = photo.getUrl();
            }
            destination.add(new UserItem(id, firstName, lastName, isFemale, isOnline, isVerified, userSource, url));
        }
        return destination;
    }
}
