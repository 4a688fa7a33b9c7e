/*
 * Immutable record of one viewed classified listing: its ids, URL, owner, content, the section and
 * screen it was shown on, search id, track code and position. All nine fields are nullable.
 * equals, hashCode and toString walk them in the same declaration order, so two items match only
 * when every field matches. The nested Section enum lists where a listing can appear.
 */
package app.model;

import auth.AuthScreen;

import account.IntegerThirdAppender;
import app.text.StringBuilderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifiedsProductViewItem {
    /**
     * ID объявления
     */
    @yb.b_2("classified_id")
    private final String classifiedId;
    /**
     * URL объявления
     */
    @yb.b_2("classified_url")
    private final String classifiedUrl;
    /**
     * ID владельца объявления
     */
    @yb.b_2("owner_id")
    private final Long ownerId;
    /**
     * информация об объявлении
     */
    @yb.b_2("content")
    private final ProductContent content;
    /**
     * на каком секшене показано объявление
     */
    @yb.b_2("section")
    private final Section section;
    /**
     * Id поиска
     */
    @yb.b_2("search_id")
    private final String searchId;
    /**
     * Трек код трекинга
     */
    @yb.b_2("track_code")
    private final String trackCode;
    /**
     * Позиция просматриваемого объявления
     */
    @yb.b_2("position")
    private final Integer position;
    /**
     * Экран с которого было просмотрено объявление
     */
    @yb.b_2("source_screen")
    private final AuthScreen sourceScreen;

    /**
     * Every field is final and set to null here, so an item built this way has all nine fields
     * null; any two such items are equal and hash to 0.
     */
    public ClassifiedsProductViewItem() {
        classifiedId = null;
        classifiedUrl = null;
        ownerId = null;
        content = null;
        section = null;
        searchId = null;
        trackCode = null;
        position = null;
        sourceScreen = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this check and yields false; the class is final, so no subclass
        // can make equals asymmetric.
        if (!(obj instanceof ClassifiedsProductViewItem)) {
            return false;
        }
        ClassifiedsProductViewItem other = (ClassifiedsProductViewItem) obj;
        // Intrinsics.areEqual is Kotlin's null-safe equals: two nulls match, one null does not,
        // otherwise the field's equals decides.
        if (!Intrinsics.areEqual(classifiedId, other.classifiedId)) {
            return false;
        }
        if (!Intrinsics.areEqual(classifiedUrl, other.classifiedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(ownerId, other.ownerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, other.content)) {
            return false;
        }
        // Section and AuthScreen are compared with == instead of the helper used for the other
        // fields. Keep this field order the same as in hashCode.
        if (section != other.section) {
            return false;
        }
        if (!Intrinsics.areEqual(searchId, other.searchId)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackCode, other.trackCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(position, other.position)) {
            return false;
        }
        return sourceScreen == other.sourceScreen;
    }

    /**
     * Folds the fields with multiplier 31 in equals order, a null field counting as 0; overflow
     * wraps as normal int arithmetic. Example: with only position = 5 set, 5 is multiplied by 31
     * once for sourceScreen, giving 155.
     */
    public int hashCode() {
        return ((((((((((((((((classifiedId == null ? 0 : classifiedId.hashCode()) * 31) + (classifiedUrl == null ? 0 : classifiedUrl.hashCode())) * 31) + (ownerId == null ? 0 : ownerId.hashCode())) * 31) + (content == null ? 0 : content.hashCode())) * 31) + (section == null ? 0 : section.hashCode())) * 31) + (searchId == null ? 0 : searchId.hashCode())) * 31) + (trackCode == null ? 0 : trackCode.hashCode())) * 31) + (position == null ? 0 : position.hashCode())) * 31) + (sourceScreen == null ? 0 : sourceScreen.hashCode());
    }

    public String toString() {
        String str = classifiedId;
        String str2 = classifiedUrl;
        Long l = ownerId;
        ProductContent productContent = content;
        Section section = this.section;
        String str3 = searchId;
        String str4 = trackCode;
        Integer num = position;
        AuthScreen refScreen = sourceScreen;
        // The text is built in two stages around IntegerThirdAppender.appendValues, which takes
        // the builder, trackCode, the position label and value, and the sourceScreen label; the
        // final value and closing parenthesis are appended after it returns.
        StringBuilder append = StringBuilderFactory.create("TypeClassifiedsProductViewItem(classifiedId=", str, ", classifiedUrl=", str2, ", ownerId=").append(l).append(", content=").append(productContent).append(", section=").append(section).append(", searchId=").append(str3).append(", trackCode=");
        IntegerThirdAppender.appendValues(append, str4, ", position=", num, ", sourceScreen=");
        return append.append(refScreen).append(")").toString();
    }

    /**
     * Each constant is tagged with its own name in lowercase.
     */
    public enum Section {
        @yb.b_2("anticlassifieds_update")
        ANTICLASSIFIEDS_UPDATE,
        @yb.b_2("main_category")
        MAIN_CATEGORY,
        @yb.b_2("main_section")
        MAIN_SECTION,
        @yb.b_2("main_empty")
        MAIN_EMPTY,
        @yb.b_2("classified")
        CLASSIFIED,
        @yb.b_2("side_block")
        SIDE_BLOCK,
        @yb.b_2("classified_category")
        CLASSIFIED_CATEGORY,
        @yb.b_2("classified_category_bar")
        CLASSIFIED_CATEGORY_BAR
    }
}
