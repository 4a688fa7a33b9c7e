/*
 * Describes a click on a classifieds product as a record mapped to JSON. Gson fills the nine
 * fields by reflection under their SerializedName keys, and any key missing from the JSON leaves
 * its field null. Equality compares every field, with null matching null, and hashing folds the
 * same fields in the same order. toString prints each field, so all three methods must change
 * together when a field is added.
 */
package app.model;

import auth.AuthScreen;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifiedsProductClickItem {

    /**
     * Идентификатор товара
     */
    @SerializedName("classified_id")
    private final String classifiedId = null;

    /**
     * Ссылка на товар
     */
    @SerializedName("classified_url")
    private final String classifiedUrl = null;

    /**
     * Идентификатор владельца
     */
    @SerializedName("owner_id")
    private final Long ownerId = null;

    /**
     * Compared and hashed through ProductContent's own equals and hashCode.
     */
    @SerializedName("content")
    private final ProductContent content = null;

    /**
     * Раздел в барахолке, в котором находится товар
     */
    @SerializedName("section")
    private final ClassifiedsSection section = null;

    /**
     * Идентификатор поиска
     */
    @SerializedName("search_id")
    private final String searchId = null;

    @SerializedName("track_code")
    private final String trackCode = null;

    /**
     * Позиция товара в списке
     */
    @SerializedName("position")
    private final Integer position = null;

    /**
     * Экран, на котором находится товар
     */
    @SerializedName("source_screen")
    private final AuthScreen sourceScreen = null;

    /**
     * JSON uses the SerializedName strings, so renaming a constant keeps the JSON the same, while
     * editing an annotation changes it.
     */
    public enum ClassifiedsSection {

        @SerializedName("anticlassifieds_update")
        ANTICLASSIFIEDS_UPDATE,

        @SerializedName("main_category")
        MAIN_CATEGORY,

        @SerializedName("main_section")
        MAIN_SECTION,

        @SerializedName("main_empty")
        MAIN_EMPTY,

        @SerializedName("classified")
        CLASSIFIED,

        @SerializedName("side_block")
        SIDE_BLOCK,

        @SerializedName("classified_category")
        CLASSIFIED_CATEGORY,

        @SerializedName("classified_category_bar")
        CLASSIFIED_CATEGORY_BAR;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ClassifiedsProductClickItem)) return false;

        ClassifiedsProductClickItem item = (ClassifiedsProductClickItem) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so fields unset on both sides match.
        if (!Intrinsics.areEqual(classifiedId, item.classifiedId)) return false;
        if (!Intrinsics.areEqual(classifiedUrl, item.classifiedUrl)) return false;
        if (!Intrinsics.areEqual(ownerId, item.ownerId)) return false;
        if (!Intrinsics.areEqual(content, item.content)) return false;
        // Enum fields are compared by reference, which is exact for enum constants and also lets
        // two nulls match.
        if (section != item.section) return false;
        if (!Intrinsics.areEqual(searchId, item.searchId)) return false;
        if (!Intrinsics.areEqual(trackCode, item.trackCode)) return false;
        if (!Intrinsics.areEqual(position, item.position)) return false;
        if (sourceScreen != item.sourceScreen) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with multiplier 31 and null counted as 0. If only classifiedId is
        // set, the result is classifiedId.hashCode() times 31 to the eighth power, wrapped to int.
        int result = classifiedId == null ? 0 : classifiedId.hashCode();
        result = 31 * result + (classifiedUrl == null ? 0 : classifiedUrl.hashCode());
        result = 31 * result + (ownerId == null ? 0 : ownerId.hashCode());
        result = 31 * result + (content == null ? 0 : content.hashCode());
        result = 31 * result + (section == null ? 0 : section.hashCode());
        result = 31 * result + (searchId == null ? 0 : searchId.hashCode());
        result = 31 * result + (trackCode == null ? 0 : trackCode.hashCode());
        result = 31 * result + (position == null ? 0 : position.hashCode());
        result = 31 * result + (sourceScreen == null ? 0 : sourceScreen.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The label carries a Type prefix before the class name, and fields print in declaration
        // order, with null shown as the text null.
        return "TypeClassifiedsProductClickItem(" +
                "classifiedId=" + this.classifiedId + ", " +
                "classifiedUrl=" + this.classifiedUrl + ", " +
                "ownerId=" + this.ownerId + ", " +
                "content=" + this.content + ", " +
                "section=" + this.section + ", " +
                "searchId=" + this.searchId + ", " +
                "trackCode=" + this.trackCode + ", " +
                "position=" + this.position + ", " +
                "sourceScreen=" + this.sourceScreen +
                ")";
    }
}
