/*
 * Immutable rubric value that Jackson builds from JSON through the generated AutoValue builder and
 * that Android can pass as a Parcelable. A static block creates a fixed set of built-in rubrics
 * with their own ids. Instances cannot be changed, so each change* and add* helper rebuilds a
 * whole new instance from the source's getters with one or more properties replaced. The valueOf
 * overloads convert Room entities, or copy an existing rubric, in the same way. Sub-rubrics are a
 * list of this same type, so rubrics nest into a tree.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.arch.storage.room.entities.RubricEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricWithSubRubricsEntity;

@AutoValue
@JsonDeserialize(builder = AutoValue_RubricParcelable.Builder.class)
public abstract class RubricParcelable implements Parcelable {

    /**
     * Built-in rubrics, assigned once in the static block below. Each has a distinct fixed id,
     * from -1 down to -12 or 1000 for MY_REGION, and starts with an empty sub-rubric list.
     */
    public static final RubricParcelable SEARCH;
    public static final RubricParcelable MY_FEED;
    public static final RubricParcelable STORY;
    public static final RubricParcelable VIDEO;
    public static final RubricParcelable FAVORITE;
    public static final RubricParcelable MAIN_PAGE;
    public static final RubricParcelable GALLERY;
    public static final RubricParcelable TAG;
    public static final RubricParcelable HOT_NEWS;
    public static final RubricParcelable COMMENTS;
    public static final RubricParcelable MY_REGION;
    /**
     * Value -1 passed as current to those built-in rubrics that set it.
     */
    private static final Integer CURRENT_ALL = -1;

    static {
        // Every constant gets its own new ArrayList, so no two built-in rubrics share a sub-rubric
        // list. SEARCH is one of only three constants given a shift here (-1000).
        SEARCH = builder().subRubrics(new ArrayList<>()).current(CURRENT_ALL).feedEnabled(0).id(-8L).parentId(0L)
                .name("Поиск").number(-1).visibility(true).subscribed(false)
                .shift(-1000).build();
        // MY_REGION is the only built-in rubric with feedEnabled 1. It is also the only one with a
        // positive id (1000), and it has shift -1011.
        MY_REGION = builder().subRubrics(new ArrayList<>()).current(CURRENT_ALL).feedEnabled(1).id(1000L).parentId(0L)
                .name("Мой регион").number(-1).visibility(true).subscribed(false)
                .shift(-1011).build();
        // VIDEO's id (-6) and shift (-111) are read by createVideoSubRubric to derive the parent
        // id and id of every video sub-rubric, so changing either value changes those derived ids.
        VIDEO = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).id(-6L).parentId(0L)
                .name("Видеорепортажи").number(-1).subscribed(false).visibility(true)
                .shift(-111).build();
        GALLERY = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).id(-5L).parentId(0L)
                .name("Фоторепортажи").subscribed(false).visibility(true).number(-1).build();
        MAIN_PAGE = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).id(-1L)
                .visibility(true).name("Картина дня").subscribed(false)
                .number(-1).parentId(0L).build();
        // MY_FEED, STORY, FAVORITE, TAG and COMMENTS are built with visibility false. The other
        // built-in rubrics have visibility true.
        MY_FEED = builder().subRubrics(new ArrayList<>()).feedEnabled(0).subscribed(false)
                .id(-2L).visibility(false).name("Моя лента").number(-1)
                .parentId(0L).build();
        STORY = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>())
                .feedEnabled(0).id(-7L).subscribed(false).visibility(false)
                .name("Актуальные сюжеты").number(-1).parentId(0L).build();
        FAVORITE = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).subscribed(false)
                .id(-9L).visibility(false).name("Избранное").number(-1)
                .parentId(0L).build();
        TAG = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).subscribed(false)
                .id(-10L).visibility(false).name("Новости по тегу").number(-1)
                .parentId(0L).build();
        HOT_NEWS = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).subscribed(false)
                .id(-11L).visibility(true).name("Главные новости").number(-1)
                .parentId(0L).build();
        COMMENTS = builder().current(CURRENT_ALL).subRubrics(new ArrayList<>()).feedEnabled(0).subscribed(false)
                .id(-12L).visibility(false).name("Комментарии").number(-1)
                .parentId(0L).build();
    }


    @JsonProperty("image")
    public abstract String getImage();
    @JsonProperty("image_act")
    public abstract String getImageAction();
    @JsonProperty("feed_enabled")
    public abstract Integer getFeedEnabled();
    @JsonProperty("id")
    public abstract Long getId();
    @JsonProperty("name")
    public abstract String getName();
    @JsonProperty("nameRod")
    public abstract String getNameRod();
    /**
     * Nested list of this same type, so a sub_rubrics array in JSON is parsed recursively with
     * this class's builder.
     */
    @JsonProperty("sub_rubrics")
    public abstract List<RubricParcelable> getSubRubrics();
    @JsonProperty("visibility")
    public abstract Boolean getVisibility();
    @JsonProperty("number")
    public abstract Integer getNumber();
    @JsonProperty("current")
    public abstract Integer getCurrent();
    @JsonProperty("subscribed")
    public abstract Boolean getSubscribed();
    @JsonProperty("parent_id")
    public abstract Long getParentId();
    /**
     * Only SEARCH, MY_REGION and VIDEO set a shift in this file. VIDEO's shift is the multiplier
     * in createVideoSubRubric.
     */
    @JsonProperty("shift")
    public abstract Integer getShift();


    /**
     * Returns a new builder on each call, so separate factory chains never share builder state.
     */
    public static Builder builder() {
        return new AutoValue_RubricParcelable.Builder();
    }

    /**
     * Copy of the rubric whose sub-rubric list is replaced by a copy of subRubrics, so later edits
     * to the caller's list do not reach the result. subRubrics must not be null, because the
     * ArrayList copy constructor throws NullPointerException on null.
     */
    public static RubricParcelable addSubRubrics(RubricParcelable rubricParcelable, List<RubricParcelable> subRubrics) {

        return RubricParcelable.builder()
                .subRubrics(new ArrayList<>(subRubrics))
                .number(rubricParcelable.getNumber())
                .nameRod(rubricParcelable.getNameRod())
                .name(rubricParcelable.getName())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .id(rubricParcelable.getId())
                .subscribed(rubricParcelable.getSubscribed())
                .visibility(rubricParcelable.getVisibility())
                .image(rubricParcelable.getImage())
                .imageAction(rubricParcelable.getImageAction())
                .current(rubricParcelable.getCurrent())
                .parentId(rubricParcelable.getParentId())
                .build();
    }


    /**
     * Copy with only parentId replaced. A null sub-rubric list on the source becomes an empty
     * list, and a non-null one is copied, so the result never holds null there.
     */
    public static RubricParcelable changeParentId(RubricParcelable rubricParcelable, Long parentId) {

        return RubricParcelable.builder()
                .subRubrics(rubricParcelable.getSubRubrics() != null ?new ArrayList<>(rubricParcelable.getSubRubrics()) : new ArrayList<>())
                .number(rubricParcelable.getNumber())
                .nameRod(rubricParcelable.getNameRod())
                .name(rubricParcelable.getName())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .subscribed(rubricParcelable.getSubscribed())
                .id(rubricParcelable.getId())
                .visibility(rubricParcelable.getVisibility())
                .image(rubricParcelable.getImage())
                .imageAction(rubricParcelable.getImageAction())
                .current(rubricParcelable.getCurrent())
                .parentId(parentId)
                .build();
    }


    /**
     * Replaces visibility, subscribed, number and the sub-rubric list in one rebuild and keeps the
     * other copied properties from the source. A null rubricParcelables gives an empty list;
     * otherwise the list is copied.
     */
    public static RubricParcelable changeSettings(RubricParcelable rubricParcelable, Boolean visibility, Boolean subscribed, Integer number, List<RubricParcelable> rubricParcelables) {

        return RubricParcelable.builder()
                .subRubrics(rubricParcelables != null ?new ArrayList<>(rubricParcelables): new ArrayList<>())
                .number(number)
                .nameRod(rubricParcelable.getNameRod())
                .name(rubricParcelable.getName())
                .subscribed(subscribed)
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .id(rubricParcelable.getId())
                .visibility(visibility)
                .image(rubricParcelable.getImage())
                .imageAction(rubricParcelable.getImageAction())
                .current(rubricParcelable.getCurrent())
                .parentId(rubricParcelable.getParentId())
                .build();
    }

    /**
     * Unlike the helpers above, passes the source's sub-rubric list itself. The source and the
     * result therefore share one list instance, and a null list stays null.
     */
    public static RubricParcelable changeNumber(RubricParcelable rubricParcelable, int number) {

        return RubricParcelable.builder()
                .subRubrics(rubricParcelable.getSubRubrics())
                .number(number)
                .nameRod(rubricParcelable.getNameRod())
                .subscribed(rubricParcelable.getSubscribed())
                .name(rubricParcelable.getName())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .id(rubricParcelable.getId())
                .visibility(rubricParcelable.getVisibility())
                .image(rubricParcelable.getImage())
                .imageAction(rubricParcelable.getImageAction())
                .current(rubricParcelable.getCurrent())
                .parentId(rubricParcelable.getParentId())
                .build();
    }

    /**
     * Copy with only visibility replaced. As in changeNumber, the sub-rubric list is passed by
     * reference and not copied, so both rubrics share it.
     */
    public static RubricParcelable changeVisibility(RubricParcelable rubricParcelable, boolean visibility) {

        return RubricParcelable.builder()
                .subRubrics(rubricParcelable.getSubRubrics())
                .subscribed(rubricParcelable.getSubscribed())
                .number(rubricParcelable.getNumber())
                .nameRod(rubricParcelable.getNameRod())
                .name(rubricParcelable.getName())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .id(rubricParcelable.getId())
                .visibility(visibility)
                .image(rubricParcelable.getImage())
                .imageAction(rubricParcelable.getImageAction())
                .current(rubricParcelable.getCurrent())
                .parentId(rubricParcelable.getParentId())
                .build();
    }
    /**
     * Converts a Room rubric entity and its child entities into a rubric at most two levels deep.
     * A null child list gives an empty sub-rubric list. For example, a parent with two children
     * yields one rubric holding two leaf rubrics, each with an empty list.
     */
    public static RubricParcelable valueOf(RubricEntity rubricEntity, List<RubricEntity> subRubricEntities) {
        List<RubricParcelable> rubricParcelables = new ArrayList<>();
        if (subRubricEntities != null) {
            for (RubricEntity subRubricEntity : subRubricEntities) {
                // Passing null as the child list stops the recursion, so each child is converted
                // without descendants.
                rubricParcelables.add(RubricParcelable.valueOf(subRubricEntity, null));
            }
        }
        return builder()
                .subRubrics(rubricParcelables)
                .subscribed(rubricEntity.getSubscribed())
                .parentId(rubricEntity.getParentId())
                .visibility(rubricEntity.getVisibility())
                .imageAction(rubricEntity.getImageAction())
                .feedEnabled(rubricEntity.getFeedEnabled())
                .image(rubricEntity.getImage())
                .id(rubricEntity.getId())
                .name(rubricEntity.getName())
                .nameRod(rubricEntity.getNameRod())
                .current(rubricEntity.getCurrent())
                .number(rubricEntity.getNumber())
                .build();
    }

    /**
     * Same two-level conversion as the RubricEntity overload, for the combined entity type. Each
     * child is converted with a null list, so the children end with empty sub-rubric lists.
     */
    public static RubricParcelable valueOf(RubricWithSubRubricsEntity rubricWithSubRubricsEntity, List<RubricWithSubRubricsEntity> subRubricWithSubRubricsEntities) {
        List<RubricParcelable> rubricParcelables = new ArrayList<>();
        if (subRubricWithSubRubricsEntities != null) {
            for (RubricWithSubRubricsEntity subRubricWithSubRubricsEntity : subRubricWithSubRubricsEntities) {
                rubricParcelables.add(RubricParcelable.valueOf(subRubricWithSubRubricsEntity, null));
            }
        }
        return builder()
                .subRubrics(rubricParcelables)
                .subscribed(rubricWithSubRubricsEntity.getSubscribed())
                .parentId(rubricWithSubRubricsEntity.getParentId())
                .visibility(rubricWithSubRubricsEntity.getVisibility())
                .imageAction(rubricWithSubRubricsEntity.getImageAction())
                .feedEnabled(rubricWithSubRubricsEntity.getFeedEnabled())
                .image(rubricWithSubRubricsEntity.getImage())
                .id(rubricWithSubRubricsEntity.getId())
                .name(rubricWithSubRubricsEntity.getName())
                .nameRod(rubricWithSubRubricsEntity.getNameRod())
                .current(rubricWithSubRubricsEntity.getCurrent())
                .number(rubricWithSubRubricsEntity.getNumber())
                .build();
    }

    /**
     * Copy of a rubric with its own sub-rubric list. The list is copied shallowly, so the child
     * rubric objects are shared. A null list stays null here, whereas changeParentId turns it into
     * an empty list.
     */
    public static RubricParcelable valueOf(RubricParcelable rubricParcelable) {
        return builder()
                .subRubrics(rubricParcelable.getSubRubrics() == null ?null : new ArrayList<>(rubricParcelable.getSubRubrics()))
                .parentId(rubricParcelable.getParentId())
                .visibility(rubricParcelable.getVisibility())
                .imageAction(rubricParcelable.getImageAction())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .image(rubricParcelable.getImage())
                .id(rubricParcelable.getId())
                .name(rubricParcelable.getName())
                .nameRod(rubricParcelable.getNameRod())
                .subscribed(rubricParcelable.getSubscribed())
                .number(rubricParcelable.getNumber())
                .current(rubricParcelable.getCurrent())
                .build();
    }

    /**
     * Derives a child of VIDEO from a source rubric: the parent id becomes VIDEO's id (-6) and the
     * id is the source id times VIDEO's shift (-111). For example, a source with id 4 gets id -111
     * * 4 = -444 and parent -6. Both boxed values are unboxed and the int is widened to long, so a
     * null source id throws NullPointerException. The result always starts with an empty
     * sub-rubric list.
     */
    public static RubricParcelable createVideoSubRubric(RubricParcelable rubricSrc) {

        return builder().subRubrics(new ArrayList<RubricParcelable>())
                .parentId(VIDEO.getId())
                .visibility(rubricSrc.getVisibility())
                .imageAction(rubricSrc.getImageAction())
                .subscribed(rubricSrc.getSubscribed())
                .feedEnabled(rubricSrc.getFeedEnabled())
                .image(rubricSrc.getImage())
                .id(VIDEO.getShift()*rubricSrc.getId())
                .name(rubricSrc.getName())
                .nameRod(rubricSrc.getNameRod())
                .number(rubricSrc.getNumber())
                .current(rubricSrc.getCurrent())
                .build();
    }

    @AutoValue.Builder
    public interface Builder {

        @JsonProperty("image")
        Builder image(String s);
        @JsonProperty("image_act")
        Builder imageAction(String s);
        @JsonProperty("feed_enabled")
        Builder feedEnabled(Integer i);
        @JsonProperty("id")
        Builder id(Long i);
        @JsonProperty("name")
        Builder name(String s);
        @JsonProperty("nameRod")
        Builder nameRod(String s);
        @JsonProperty("sub_rubrics")
        Builder subRubrics(List<RubricParcelable> rubricParcelableList);
        @JsonProperty("visibility")
        Builder visibility(Boolean b);
        @JsonProperty("number")
        Builder number(Integer i);
        @JsonProperty("current")
        Builder current(Integer i);
        @JsonProperty("subscribed")
        Builder subscribed(Boolean b);
        @JsonProperty("parent_id")
        Builder parentId(Long l);
        @JsonProperty("shift")
        Builder shift(Integer i);

        /**
         * Called last by Jackson and by every factory in this class to produce the immutable
         * instance.
         */
        RubricParcelable build();
    }


    /**
     * Copy with only current replaced; the int argument is boxed to Integer. The sub-rubric list
     * is copied, and a null list stays null.
     */
    public static RubricParcelable changeCurrent(RubricParcelable rubricParcelable, int current) {

        return builder()
                .subRubrics(rubricParcelable.getSubRubrics() == null ? null : new ArrayList<>(rubricParcelable.getSubRubrics()))
                .parentId(rubricParcelable.getParentId())
                .visibility(rubricParcelable.getVisibility())
                .subscribed(rubricParcelable.getSubscribed())
                .imageAction(rubricParcelable.getImageAction())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .image(rubricParcelable.getImage())
                .id(rubricParcelable.getId())
                .name(rubricParcelable.getName())
                .nameRod(rubricParcelable.getNameRod())
                .number(rubricParcelable.getNumber())
                .current(current)
                .build();
    }

    /**
     * Copy with only the subscribed flag replaced. The list is handled as in changeCurrent: copied
     * when present, null kept as null.
     */
    public static RubricParcelable changeSubscription(RubricParcelable rubricParcelable, boolean subscribed) {

        return builder()
                .subRubrics(rubricParcelable.getSubRubrics() == null ? null : new ArrayList<>(rubricParcelable.getSubRubrics()))
                .parentId(rubricParcelable.getParentId())
                .visibility(rubricParcelable.getVisibility())
                .subscribed(subscribed)
                .imageAction(rubricParcelable.getImageAction())
                .feedEnabled(rubricParcelable.getFeedEnabled())
                .image(rubricParcelable.getImage())
                .id(rubricParcelable.getId())
                .name(rubricParcelable.getName())
                .nameRod(rubricParcelable.getNameRod())
                .number(rubricParcelable.getNumber())
                .current(rubricParcelable.getCurrent())
                .build();
    }
}
