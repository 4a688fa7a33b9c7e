/*
 * Builds a users.get API call whose response is parsed as a user list, adding user IDs and
 * requested field keys as parameters only when they are present.
 */
package api;

import config.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import model.IframeSettings;
import app.users.UserField;
import app.parsers.ParserTypes;

import api.request.ApiCall;
import api.request.ApiMethod;

public interface UsersRequests {
    public static final class Defaults {
        public static ApiMethod getUsersRequest(UsersRequests this_, List<Long> user_ids, List<Integer> name_case, List<? extends UserField> fields, IframeSettings requestProgress, List<? extends Long> longs, int mask, Object o) {
            ArrayList fieldNames = null;
            List<Long> userIds;
            // Bit 1 of mask drops user_ids and bit 4 drops fields, so mask 5 yields a call with
            // neither parameter; other bits change nothing here.
            if ((mask & 1) != 0) {
                userIds = null;
            } else {
                userIds = user_ids;
            }
            if ((mask & 4) != 0) {
                fields = null;
            }
            ApiCall apiCall = new ApiCall<>("users.get", ParserTypes.USER_LIST);
            if (userIds != null) {
                ApiCall.addListParam$default(apiCall, "user_ids", userIds, 1L, 0L, 8);
            }
            if (fields != null) {
                // Each UserField is turned into its key string in order, and the list is sized to
                // the field count up front.
                fieldNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fields, 10));
                Iterator<? extends UserField> iterator = fields.iterator();
                while (iterator.hasNext()) {
                    fieldNames.add(iterator.next().getKey());
                }
            }
            if (fieldNames != null) {
                apiCall.addIterableParam("fields", fieldNames);
            }
            return apiCall;
        }
    }
}
