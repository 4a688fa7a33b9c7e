/*
 * Pairs a RemoteViews instance with an onViewAdded value typed over RemoteViews and Unit, and
 * gives both value-based equals, hashCode and toString.
 */
package app.widget5;

import a.f_2;

import android.widget.RemoteViews;

import app.font.e_2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rs.l_2;

public final class ExternalViewData {
    /**
     * May be null, which hashCode allows for.
     */
    public final l_2<RemoteViews, Unit> onViewAdded;
    public final RemoteViews externalView;

    public ExternalViewData(RemoteViews remoteViews, l_2 onViewAdded, int i) {
        this.externalView = remoteViews;
        this.onViewAdded = onViewAdded;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ExternalViewData)) {
            return false;
        }
        ExternalViewData externalViewData = (ExternalViewData) object;
        if (!Intrinsics.areEqual(this.externalView, externalViewData.externalView)) {
            return false;
        }
        // This step compares two constant nulls through the helper, so it does not depend on
        // either object's fields.
        if (!e_2.b(null, null)) {
            return false;
        }
        return Intrinsics.areEqual(this.onViewAdded, externalViewData.onViewAdded);
    }

    @Override
    public int hashCode() {
        // The view's hash is multiplied by 31 and a fixed 0 term is added. The result is then
        // multiplied by 31 and onViewAdded's hash is added, or 0 when it is null.
        int hashCode = this.externalView.hashCode() * 31 + 0;
        l_2<RemoteViews, Unit> onViewAdded = this.onViewAdded;
        return hashCode * 31 + (onViewAdded != null ? onViewAdded.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = f_2.a("ExternalViewData(externalView=");
        builder.append(this.externalView);
        builder.append(", loadImageData=");
        // The loadImageData entry is written as a literal null.
        builder.append((Object) null);
        builder.append(", onViewAdded=");
        builder.append(this.onViewAdded);
        builder.append(')');
        return builder.toString();
    }
}
