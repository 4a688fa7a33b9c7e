/*
 * Serves user data over the users API. getUserInfo asks for one user's profile fields and returns
 * the raw JSONObject answer. getUsers asks "users.get" about a list of ids and maps the parsed
 * list into UserItem entries through a lazily created UserListMapper and PairMapper in mode 0.
 */
package app.account;

import api.UsersRequests;
import api.request.ApiCall;
import api.request.ApiMethod;
import app.common.NiBinding;
import app.core2.AppUtils;
import app.users.UserListMapper;
import app.parsers.ParserTypes;
import app.list.UserItem;
import app.requests.ResponseParser;
import app.users.UserField;
import app.util.MiscUtilsKt;
import com.vk.dto.common.id.UserId;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class UserDataService implements UserRepository {

    /**
     * Created on the first getUsers call and reused by later ones.
     */
    public final kotlin.Lazy userConverter = kotlin.LazyKt.lazy(UserConverterFactory.INSTANCE);

    @Override
    public jr.j_2<JSONObject> getUserInfo(long currentUserId, long userId) {
        // Asks for location, sex, photos, timezone and birth date with its visibility.
        List fields = AppUtils.toReadOnlyList(new UserField[] {
                UserField.CITY,
                UserField.SEX,
                UserField.COUNTRY,
                UserField.PHOTO_100,
                UserField.PHOTO_200,
                UserField.TIMEZONE,
                UserField.BDATE,
                UserField.PHOTO_MAX_ORIG,
                UserField.BDATE_VISIBILITY
        });
        List userIds = null;
        Long supportUserId = Long.valueOf(userId);
        // A userId of 0 becomes null, so no user list goes into the request. Any other value, such
        // as 42, becomes a single-item list holding UserId(42).
        if ((supportUserId.longValue() != 0L ? 1 : 0) == 0) {
            supportUserId = null;
        }
        if (supportUserId != null) {
            userIds = AppUtils.toSingletonList(new UserId(supportUserId.longValue()));
        }

        // Mask 26 is 2 + 8 + 16, which sets only the bits of the three null slots so they take
        // their defaults. Bits 1 and 4 stay clear, so userIds and fields are sent as given.
        ApiMethod apiRequest = UsersRequests.Defaults.getUsersRequest(new NiBinding(), userIds, null, fields, null, null, 26, null);
        return ResponseParser.toObservable(MiscUtilsKt.createJsonRequest(apiRequest), null, 1, null);
    }

    @Override
    public jr.j_2<List<UserItem>> getUsers(List<UserId> userIds) {
        Iterable fields = AppUtils.toReadOnlyList(new UserField[] {
                UserField.FIRST_NAME_NOM,
                UserField.LAST_NAME_NOM,
                UserField.SEX,
                UserField.CITY,
                UserField.PHOTO,
                UserField.PHOTO_50,
                UserField.PHOTO_100,
                UserField.PHOTO_200,
                UserField.PHOTO_400
        });
        // Inlined default-argument mask; neither bit is set, so both values are kept.
        if ((0x1a & 1) != 0) {
            userIds = null;
        }
        if ((0x1a & 4) != 0) {
            fields = null;
        }
        ApiCall request = new ApiCall("users.get", ParserTypes.USER_LIST);
        if (userIds != null) {
            // The ids go in as the "user_ids" list; when userIds is null this step is skipped.
            ApiCall.addListParam$default(request, "user_ids", userIds, 1L, 0L, 8);
        }
        ArrayList fieldKeys;
        if (fields != null) {
            fieldKeys = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(fields, 10));
            for (UserField userField : (Iterable<UserField>) fields) {
                // Each field is sent by its string key.
                fieldKeys.add(userField.getKey());
            }
        } else {
            fieldKeys = null;
        }
        if (fieldKeys != null) {
            request.addIterableParam("fields", fieldKeys);
        }
        jr.j_2 apiRequest = ResponseParser.toObservable(MiscUtilsKt.createRequest(request), null, 1, null);
        UserListMapper userConverter = (UserListMapper) this.userConverter.getValue();
        // The parsed list goes through PairMapper mode 0, which passes it to
        // UserListMapper.mapUsers.
        return new vr.u_2(apiRequest, new PairMapper(userConverter, 0));
    }
}
