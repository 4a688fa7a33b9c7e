/*
 * Maps a UserId to the decimal string of its numeric value; SendAppRequest uses the single shared
 * instance when building user_ids.
 */
package api.requests;

import com.vk.dto.common.id.UserId;
import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

import ss.m_2;

public final class UserIdToString extends m_2 implements l_2 {
    public static final UserIdToString INSTANCE = new UserIdToString();

    public UserIdToString() {
        super(1);
    }

    @Override
    public final Object b(Object obj) {
        // An argument that is not a UserId fails this cast with ClassCastException.
        UserId userId = (UserId) obj;
        Intrinsics.checkNotNullParameter(userId, "it");
        return String.valueOf(userId.getValue());
    }
}
