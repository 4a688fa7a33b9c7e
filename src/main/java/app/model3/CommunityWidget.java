/*
 * Immutable value describing a community widget: its display name, an app name and icon, a group
 * name, the owning app and group ids, a code and a type. Equality compares all eight fields in
 * declaration order. hashCode mixes them in that same order with multiplier 31. toString builds
 * the labelled fields through shared string-builder helpers.
 */
package app.model3;

import app.dispatch.StringBuilderAppender;
import app.dispatch.StringBuilderFinisher;
import a.HashCodes;
import app.text.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class CommunityWidget {
    public final String name;
    public final String appName;
    public final String appIcon;
    public final String groupName;
    public final long appId;
    public final long groupId;
    public final String code;
    public final String type;

    public CommunityWidget(final String name, final String appName, final String appIcon, final String groupName, final long appId, final long groupId, final String code, final String type) {
        // Only groupName is checked for null. The constructor throws before assigning anything if
        // it is missing, while every other string may be null.
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        this.name = name;
        this.appName = appName;
        this.appIcon = appIcon;
        this.groupName = groupName;
        this.appId = appId;
        this.groupId = groupId;
        this.code = code;
        this.type = type;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CommunityWidget)) {
            return false;
        }
        final CommunityWidget that = (CommunityWidget) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appName, that.appName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appIcon, that.appIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, that.groupName)) {
            return false;
        }
        // Ids are compared as primitive longs. The strings go through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (this.appId != that.appId) {
            return false;
        }
        if (this.groupId != that.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the running hash from name and multiplies it by 31 before the next string field is
        // passed to HashCodes.combine.
        int hash = this.name.hashCode() * 31;
        hash = HashCodes.combine(this.appName, hash, 31);
        hash = HashCodes.combine(this.appIcon, hash, 31);
        hash = HashCodes.combine(this.groupName, hash, 31);
        final long appId = this.appId;
        final long groupId = this.groupId;
        // Each id is folded to an int by XOR of its high and low halves and mixed in with
        // multiplier 31, appId before groupId. The result is then combined with code, which keeps
        // the declaration order of equals.
        hash = HashCodes.combine(this.code, ((int) (groupId ^ groupId >>> 32) + ((int) (appId ^ appId >>> 32) + hash) * 31) * 31, 31);

        // type is the last field, so it is added without a further multiplier.
        return this.type.hashCode() + hash;
    }

    @Override
    public String toString() {
        final String name = this.name;
        final String appName = this.appName;
        final String appIcon = this.appIcon;
        final String groupName = this.groupName;
        final long appId = this.appId;
        final long groupId = this.groupId;
        final String code = this.code;
        final String type = this.type;

        // The text is assembled in three steps, all on one builder. The factory starts it with
        // name and appName. The appender adds appIcon and groupName. The two ids are appended
        // directly before the finisher adds code, type and the closing parenthesis.
        final StringBuilder res = StringBuilderFactory.create("CommunityWidget(name=", name, ", appName=", appName, ", appIcon=");
        StringBuilderAppender.append(res, appIcon, ", groupName=", groupName, ", appId=");

        return StringBuilderFinisher.finish(res.append(appId).append(", groupId=").append(groupId).append(", code="), code, ", type=", type, ")");
    }
}
