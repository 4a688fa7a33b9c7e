/*
 * Builds a request for the groups.getById method from optional group ids, one group id and a list
 * of fields, turns each into the string form the request parameters take, and returns the
 * configured ApiCallBuilder.
 */
package app.groups.api;

import api.request.ApiCallBuilder;
import api.request.ApiMethod;

import app.auth.profile.AuthConverter;

import com.vk.dto.common.id.UserId;

import donut.GroupField;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public interface GroupsApi {
    final class GroupsApiDefaults {
        /**
         * i is a mask of omitted arguments: when 2 is set, userId is dropped, and when 4 is set,
         * list2 is dropped; for example, i = 6 keeps only list.
         */
        public static ApiMethod getGroupsById(GroupsApi receiver, List list, UserId userId, List list2, int i, Object obj) {
            List list3 = null;
            UserId userId2 = (i & 2) != 0 ? null : userId;
            if ((i & 4) == 0) {
                list3 = list2;
            }
            ApiCallBuilder apiCallBuilder = new ApiCallBuilder<>("groups.getById", AuthConverter.INSTANCE);
            if (list != null) {
                ArrayList groupIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object id : list) {
                    // UserId entries become their numeric value as a string; any other entry goes
                    // through String.valueOf. A null list adds no group_ids.
                    groupIds.add(id instanceof UserId ? String.valueOf(((UserId) id).getValue()) : String.valueOf(id));
                }
                apiCallBuilder.addIterableParam("group_ids", groupIds);
            }
            if (userId2 != null) {
                long value = userId2.getValue();
                // group_id must be at least 1; a value of 0 or a negative value throws
                // IllegalArgumentException before the parameter is added.
                if (!(1L <= value && value <= Long.MAX_VALUE)) {
                    throw new IllegalArgumentException("Param group_id not in 1..9223372036854775807");
                }
                apiCallBuilder.params.put("group_id", String.valueOf(userId2.getValue()));
            }
            ArrayList arrayList = null;
            if (list3 != null) {
                arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (Object obj2 : list3) {
                    // Each entry is cast to GroupField, so an entry of another type throws
                    // ClassCastException; fields is added only when list2 was kept and is not
                    // null.
                    arrayList.add(((GroupField) obj2).getValue());
                }
            }
            if (arrayList != null) {
                apiCallBuilder.addIterableParam("fields", arrayList);
            }
            return apiCallBuilder;
        }
    }
}
