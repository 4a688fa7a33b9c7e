/*
 * Catalog event payload with a track code, a subtype and an optional index within a section,
 * usable wherever the TypeGameEvent or TypeCatalogEvent models are expected. equals and hashCode
 * cover all three fields in the same order, and toString builds a one-line description of them.
 */
package app.model;

import app.apps.dto.StringAppender;
import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class GameCatalogItem implements TypeGameEvent.JsonModel, TypeCatalogEvent.JsonModel {

    @b_2("section_track_code")
    private String sectionTrackCode;

    @b_2("subtype")
    private Subtype subtype;

    @b_2("section_inner_index")
    private Integer sectionInnerIndex;

    /**
     * Subtypes are compared by reference in equals, which works because each enum constant exists
     * exactly once.
     */
    public enum Subtype {
        @b_2("app_view")
        APP_VIEW,
        @b_2("section_view")
        SECTION_VIEW;

        Subtype() {}
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameCatalogItem)) {
            return false;
        }
        GameCatalogItem item = (GameCatalogItem) other;
        if (!Intrinsics.areEqual(sectionTrackCode, item.sectionTrackCode)) {
            return false;
        }
        if (subtype != item.subtype) {
            return false;
        }
        if (!Intrinsics.areEqual(sectionInnerIndex, item.sectionInnerIndex)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = sectionTrackCode.hashCode() * 31;
        Subtype subtype = this.subtype;
        // An enum's hash is its identity hash, so the combined value is stable within one run but
        // can differ between runs.
        result = (result + (subtype == null ? 0 : subtype.hashCode())) * 31;
        Integer sectionInnerIndex = this.sectionInnerIndex;
        return result + (sectionInnerIndex != null ? sectionInnerIndex.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringAppender.finish(new StringBuilder().append("TypeGameCatalogItem(sectionTrackCode=").append(sectionTrackCode)
                .append(", subtype=").append(subtype).append(", sectionInnerIndex="), sectionInnerIndex, ")");
    }
}
