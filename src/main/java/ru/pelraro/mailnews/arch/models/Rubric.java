/*
 * An immutable rubric model, filled from JSON through its AutoValue builder, from Room rows by the
 * two valueOf overloads and from a Bundle by read. Each change helper builds a whole new Rubric
 * instead of mutating one. It copies every field from the source except the replaced one, but none
 * of them carries shift over. write and read form a pair for saving a single rubric in a Bundle,
 * and buildersOf and valuesOf convert between rubric lists and builder lists. The static constants
 * are fixed built-in rubrics, all with parentId 0 and with current and number set to -1.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.mailnews.arch.storage.room.entities.RubricEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricRecord;
import ru.pelraro.mailnews.arch.utils.Constants;

/**
 * Модель рубрики.
 */
@AutoValue
@JsonDeserialize(builder = AutoValue_Rubric.Builder.class)
public abstract class Rubric {

    /**
     * Value 1 of feedEnabled. It also seeds MAIN_PAGE_SHIFT, so changing it moves the main page,
     * gallery and my feed shifts as well.
     */
    public static final Integer FEED_ENABLED = 1;

    /**
     * Bundle keys shared by write and read. A field must use the same key on both sides, and a key
     * missing from the Bundle reads back as the Bundle default.
     */
    private static final String EXTRA_CURRENT = "ru.pelraro.mailnews.arch.models.extra.CURRENT";

    private static final String EXTRA_FEED_ENABLED = "ru.pelraro.mailnews.arch.models.extra.FEED_ENABLED";

    private static final String EXTRA_ID = "ru.pelraro.mailnews.arch.models.extra.ID";

    private static final String EXTRA_IMAGE = "ru.pelraro.mailnews.arch.models.extra.IMAGE";

    private static final String EXTRA_IMAGE_ACTION = "ru.pelraro.mailnews.arch.models.extra.IMAGE_ACTION";

    private static final String EXTRA_NAME = "ru.pelraro.mailnews.arch.models.extra.NAME";

    private static final String EXTRA_NAME_ROD = "ru.pelraro.mailnews.arch.models.extra.NAME_ROD";

    private static final String EXTRA_NUMBER = "ru.pelraro.mailnews.arch.models.extra.NUMBER";

    private static final String EXTRA_PARENT_ID = "ru.pelraro.mailnews.arch.models.extra.PARENT_ID";

    private static final String EXTRA_SHIFT = "ru.pelraro.mailnews.arch.models.extra.SHIFT";

    private static final String EXTRA_SUBSCRIBED = "ru.pelraro.mailnews.arch.models.extra.SUBSCRIBED";

    private static final String EXTRA_VISIBILITY = "ru.pelraro.mailnews.arch.models.extra.VISIBILITY";

    /**
     * Used as both current and number in every built-in rubric below.
     */
    private static final Integer CURRENT_ALL = -1;

    /**
     * The feedEnabled value given to every built-in rubric except MY_REGION.
     */
    private static final Integer FEED_DISABLED = 0;

    /**
     * The shifts derive as MAIN_PAGE_SHIFT = 1, MY_FEED_SHIFT = 1 + 1 = 2 and GALLERY_SHIFT = 1,
     * so the gallery and the main page share shift 1.
     */
    private static final Integer MAIN_PAGE_SHIFT = FEED_ENABLED;

    private static final Integer MY_FEED_SHIFT = MAIN_PAGE_SHIFT + 1;

    private static final Integer GALLERY_SHIFT = MAIN_PAGE_SHIFT;

    /**
     * Each built-in rubric is built once at class load with its own empty sub-rubric list, and
     * none sets image, imageAction or nameRod, so those return null. SEARCH has the lowest shift,
     * -1000.
     */
    public static final Rubric SEARCH = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-8L)
            .name("Поиск")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(-1000)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    /**
     * The only built-in rubric with feedEnabled set to FEED_ENABLED. Its shift of -1011 is the
     * lowest of all.
     */
    public static final Rubric MY_REGION = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_ENABLED)
            .id(1000L)
            .name("Мой регион")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(-1011)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    /**
     * Shift -111, with feed disabled like the other built-ins.
     */
    public static final Rubric VIDEO = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-6L)
            .name("Видеорепортажи")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(-111)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    /**
     * Gets shift 1 through GALLERY_SHIFT, the same shift as MAIN_PAGE.
     */
    public static final Rubric GALLERY = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-5L)
            .name("Фоторепортажи")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(GALLERY_SHIFT)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    public static final Rubric MAIN_PAGE = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-1L)
            .name("Картина дня")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(MAIN_PAGE_SHIFT)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    /**
     * Shift 2 from MY_FEED_SHIFT, with visibility false.
     */
    public static final Rubric MY_FEED = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-2L)
            .name("Моя лента")
            .number(CURRENT_ALL)
            .parentId(0L)
            .shift(MY_FEED_SHIFT)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(false)
            .build();

    /**
     * TAG, HOT_NEWS, COMMENTS, NONEXISTENT and BEFORE leave shift unset, so getShift returns null
     * for them.
     */
    public static final Rubric TAG = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-10L)
            .name("Новости по тегу")
            .number(CURRENT_ALL)
            .parentId(0L)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(false)
            .build();

    public static final Rubric HOT_NEWS = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-11L)
            .name("Главные новости")
            .number(CURRENT_ALL)
            .parentId(0L)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    public static final Rubric COMMENTS = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(-12L)
            .name("Комментарии")
            .number(CURRENT_ALL)
            .parentId(0L)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(false)
            .build();

    /**
     * The id is taken from firstSpecialId of Constants.RubricComparators. All other fields follow
     * the built-in pattern, with visibility false.
     */
    public static final Rubric NONEXISTENT = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(((Constants.RubricComparators) null).firstSpecialId)
            .name("Небывает")
            .number(CURRENT_ALL)
            .parentId(0L)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(false)
            .build();

    /**
     * The id is taken from secondSpecialId of Constants.RubricComparators. Unlike NONEXISTENT,
     * visibility is true.
     */
    public static final Rubric BEFORE = Rubric.builder()
            .current(CURRENT_ALL)
            .feedEnabled(FEED_DISABLED)
            .id(((Constants.RubricComparators) null).secondSpecialId)
            .name("Ранее")
            .number(CURRENT_ALL)
            .parentId(0L)
            .subRubrics(new ArrayList<>())
            .subscribed(false)
            .visibility(true)
            .build();

    /**
     * Возвращает {@link Builder} нового построения {@link Rubric}.
     *
     * @return {@link Builder}.
     */
    public static Builder builder() {
        return new AutoValue_Rubric.Builder();
    }

    /**
     * Turns each rubric into a prefilled builder through newBuilder, keeping list order, so
     * callers can edit the builders and rebuild them with valuesOf. Each builder holds the same
     * sub-rubric list reference as its source rubric. A null list throws NullPointerException.
     */
    public static List<Builder> buildersOf(List<Rubric> rubrics) {

        // Presized to the input so adding never has to grow the list.
        List <Builder> builders = new ArrayList<>(rubrics.size());

        for (Rubric rubric: rubrics) {
            builders.add(rubric.newBuilder());
        }

        return builders;
    }

    /**
     * Returns a copy with current replaced. The sub-rubrics go into a fresh ArrayList of the same
     * elements, so adding to or removing from one list leaves the other alone, and a null list
     * stays null. shift is not passed, so the result's getShift is null whatever the source held.
     */
    public static Rubric changeCurrent(Rubric rubric, int current) {

        return Rubric.builder()
                .current(current)
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(rubric.getNumber())
                .parentId(rubric.getParentId())
                .subRubrics(rubric.getSubRubrics() != null ?
                        new ArrayList<>(rubric.getSubRubrics()) : null)
                .subscribed(rubric.getSubscribed())
                .visibility(rubric.getVisibility())
                .build();
    }

    /**
     * Returns a copy with number replaced. Unlike changeCurrent, it passes the source's sub-rubric
     * list itself, so both rubrics hold the same list object. shift is dropped to null here too.
     */
    public static Rubric changeNumber(Rubric rubric, int number) {

        return Rubric.builder()
                .current(rubric.getCurrent())
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(number)
                .parentId(rubric.getParentId())
                .subRubrics(rubric.getSubRubrics())
                .subscribed(rubric.getSubscribed())
                .visibility(rubric.getVisibility())
                .build();
    }

    /**
     * Returns a copy with parentId replaced. A non-null sub-rubric list is copied, and a null one
     * becomes a new empty ArrayList instead of staying null. shift is dropped to null.
     */
    public static Rubric changeParentId(Rubric rubric,
                                        Long parentId) {

        return Rubric.builder()
                .current(rubric.getCurrent())
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(rubric.getNumber())
                .parentId(parentId)
                .subRubrics(rubric.getSubRubrics() != null ?
                        new ArrayList<>(rubric.getSubRubrics()) : new ArrayList<>())
                .subscribed(rubric.getSubscribed())
                .visibility(rubric.getVisibility())
                .build();
    }

    /**
     * Applies visibility, subscription and number in one step. The result always gets the empty
     * immutable list from Collections.emptyList and a null shift, whatever the source had. Null
     * arguments are stored as null, since all three properties are nullable.
     */
    public static Rubric changeSettings(Rubric rubric, Boolean visibility, Boolean subscribed,
                                        Integer number) {

        return Rubric.builder()
                .current(rubric.getCurrent())
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(number)
                .parentId(rubric.getParentId())
                .subRubrics(Collections.<Rubric>emptyList())
                .subscribed(subscribed)
                .visibility(visibility)
                .build();
    }

    /**
     * Same copying rules as changeCurrent: the sub-rubrics go into a new list or stay null, and
     * shift is dropped.
     */
    public static Rubric changeSubscription(Rubric rubric, boolean subscribed) {

        return Rubric.builder()
                .current(rubric.getCurrent())
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(rubric.getNumber())
                .parentId(rubric.getParentId())
                .subRubrics(rubric.getSubRubrics() != null ?
                        new ArrayList<>(rubric.getSubRubrics()) : null)
                .subscribed(subscribed)
                .visibility(rubric.getVisibility())
                .build();
    }

    /**
     * Same copying rules as changeNumber: the sub-rubric list is shared with the source, and shift
     * is dropped.
     */
    public static Rubric changeVisibility(Rubric rubric, boolean visibility) {

        return Rubric.builder()
                .current(rubric.getCurrent())
                .feedEnabled(rubric.getFeedEnabled())
                .id(rubric.getId())
                .image(rubric.getImage())
                .imageAction(rubric.getImageAction())
                .name(rubric.getName())
                .nameRod(rubric.getNameRod())
                .number(rubric.getNumber())
                .parentId(rubric.getParentId())
                .subRubrics(rubric.getSubRubrics())
                .subscribed(rubric.getSubscribed())
                .visibility(visibility)
                .build();
    }

    /**
     * Rebuilds a rubric saved by write. Bundle getters fall back to 0, 0L or false for missing
     * keys and to null for strings, so a boxed property that was null when written comes back as 0
     * or false. For example, a rubric written with a null current is read back with current 0.
     * Sub-rubrics are not stored, so the result gets an empty immutable list. Unlike the change
     * helpers, read restores shift.
     */
    @NonNull
    public static Rubric read(@NonNull Bundle savedInstanceState) {

        return Rubric.builder()
                .current(savedInstanceState.getInt(EXTRA_CURRENT))
                .feedEnabled(savedInstanceState.getInt(EXTRA_FEED_ENABLED))
                .id(savedInstanceState.getLong(EXTRA_ID))
                .image(savedInstanceState.getString(EXTRA_IMAGE))
                .imageAction(savedInstanceState.getString(EXTRA_IMAGE_ACTION))
                .name(savedInstanceState.getString(EXTRA_NAME))
                .nameRod(savedInstanceState.getString(EXTRA_NAME_ROD))
                .number(savedInstanceState.getInt(EXTRA_NUMBER))
                .parentId(savedInstanceState.getLong(EXTRA_PARENT_ID))
                .shift(savedInstanceState.getInt(EXTRA_SHIFT))
                .subRubrics(Collections.<Rubric>emptyList())
                .subscribed(savedInstanceState.getBoolean(EXTRA_SUBSCRIBED))
                .visibility(savedInstanceState.getBoolean(EXTRA_VISIBILITY))
                .build();
    }

    /**
     * Maps a Room row and its optional children. Each child is converted with a null child list,
     * so nesting stops at one level and every child ends with an empty sub-rubric list. A null
     * subRubrics argument gives an empty list. shift is never read from the entity, so the
     * result's shift is null.
     */
    public static Rubric valueOf(RubricEntity entity,
                                 @Nullable List<RubricEntity> subRubrics) {

        List<Rubric> newSubRubrics = new ArrayList<>();

        if (subRubrics != null) {

            for (RubricEntity rubricEntity : subRubrics) {

                // Passing null here is what keeps each child's own sub-rubric list empty.
                newSubRubrics.add(valueOf(rubricEntity, null));
            }
        }

        return Rubric.builder()
                .current(entity.getCurrent())
                .feedEnabled(entity.getFeedEnabled())
                .id(entity.getId())
                .image(entity.getImage())
                .imageAction(entity.getImageAction())
                .name(entity.getName())
                .nameRod(entity.getNameRod())
                .number(entity.getNumber())
                .parentId(entity.getParentId())
                .subRubrics(newSubRubrics)
                .subscribed(entity.getSubscribed())
                .visibility(entity.getVisibility())
                .build();
    }

    /**
     * Calls build on each builder in list order. A builder that never had id set makes build throw
     * IllegalStateException, which aborts the whole conversion.
     */
    public static List<Rubric> valuesOf(List<Builder> builders) {

        List <Rubric> rubrics = new ArrayList<>(builders.size());

        for (Builder builder: builders) {
            rubrics.add(builder.build());
        }

        return rubrics;
    }

    @Nullable
    @JsonProperty("current")
    public abstract Integer getCurrent();

    @Nullable
    @JsonProperty("feed_enabled")
    public abstract Integer getFeedEnabled();

    /**
     * The only required property. build throws IllegalStateException when id was never set and the
     * setter rejects null, so a JSON rubric without id fails to deserialize.
     */
    @JsonProperty("id")
    public abstract Long getId();

    @Nullable
    @JsonProperty("image")
    public abstract String getImage();

    @Nullable
    @JsonProperty("image_act")
    public abstract String getImageAction();

    @Nullable
    @JsonProperty("name")
    public abstract String getName();

    @Nullable
    @JsonProperty("nameRod")
    public abstract String getNameRod();

    @Nullable
    @JsonProperty("number")
    public abstract Integer getNumber();

    @Nullable
    @JsonProperty("parent_id")
    public abstract Long getParentId();

    /**
     * Set by JSON, by the built-in rubrics, by read and by newBuilder. Every change helper and
     * both valueOf overloads leave it null.
     */
    @Nullable
    @JsonProperty("shift")
    public abstract Integer getShift();

    /**
     * May be null, an ArrayList, or the immutable empty list from changeSettings and read, so
     * callers cannot count on being able to add to it.
     */
    @Nullable
    @JsonProperty("sub_rubrics")
    public abstract List<Rubric> getSubRubrics();

    @Nullable
    @JsonProperty("subscribed")
    public abstract Boolean getSubscribed();

    @Nullable
    @JsonProperty("visibility")
    public abstract Boolean getVisibility();

    /**
     * Возвращает {@link Builder} построения новой {@link Rubric} основанный на данной.
     *
     * @return {@link Builder}.
     */
    public Builder newBuilder() {
        // Copies all thirteen properties, including shift, which the change helpers drop. The
        // sub-rubric list is passed as the same reference, not as a copy.
        return Rubric.builder()
                .current(getCurrent())
                .feedEnabled(getFeedEnabled())
                .id(getId())
                .image(getImage())
                .imageAction(getImageAction())
                .name(getName())
                .nameRod(getNameRod())
                .number(getNumber())
                .parentId(getParentId())
                .shift(getShift())
                .subRubrics(getSubRubrics())
                .subscribed(getSubscribed())
                .visibility(getVisibility());
    }

    /**
     * Same mapping as the RubricEntity overload, applied to RubricRecord. Children are converted
     * one level deep with empty lists of their own, a null child list gives an empty list, and
     * shift is left null.
     */
    public static Rubric valueOf(RubricRecord entity,
                                 List<RubricRecord> subRubrics) {

        List<Rubric> newSubRubrics = new ArrayList<>();

        if (subRubrics != null) {

            for (RubricRecord rubricEntity : subRubrics) {

                newSubRubrics.add(valueOf(rubricEntity, null));
            }
        }

        return Rubric.builder()
                .current(entity.getCurrent())
                .feedEnabled(entity.getFeedEnabled())
                .id(entity.getId())
                .image(entity.getImage())
                .imageAction(entity.getImageAction())
                .name(entity.getName())
                .nameRod(entity.getNameRod())
                .number(entity.getNumber())
                .parentId(entity.getParentId())
                .subRubrics(newSubRubrics)
                .subscribed(entity.getSubscribed())
                .visibility(entity.getVisibility())
                .build();
    }

    /**
     * Пишет данные в {@link Bundle}.
     *
     * @param rubric рубрика для записи.
     */
    @NonNull
    public static Bundle write(@NonNull Rubric rubric) {

        // The initial capacity of 12 matches the twelve EXTRA keys. subRubrics has no key and is
        // never written.
        Bundle savedInstanceState = new Bundle(12);

        // Boxed Boolean, Long and Integer properties are checked for null before being unboxed
        // into putBoolean, putLong or putInt, where a null would throw NullPointerException. A key
        // skipped this way reads back as the Bundle default in read.
        if (rubric.getSubscribed() != null) {
            savedInstanceState.putBoolean(EXTRA_SUBSCRIBED, rubric.getSubscribed());
        }

        if (rubric.getParentId() != null) {
            savedInstanceState.putLong(EXTRA_PARENT_ID, rubric.getParentId());
        }

        // putString accepts null, so the string properties are written without a check.
        savedInstanceState.putString(EXTRA_NAME, rubric.getName());
        savedInstanceState.putString(EXTRA_IMAGE, rubric.getImage());
        savedInstanceState.putString(EXTRA_NAME_ROD, rubric.getNameRod());

        if (rubric.getFeedEnabled() != null) {
            savedInstanceState.putInt(EXTRA_FEED_ENABLED, rubric.getFeedEnabled());
        }

        savedInstanceState.putString(EXTRA_IMAGE_ACTION, rubric.getImageAction());
        // id is required on every Rubric, so it is unboxed without a null check.
        savedInstanceState.putLong(EXTRA_ID, rubric.getId());

        if (rubric.getShift() != null) {
            savedInstanceState.putInt(EXTRA_SHIFT, rubric.getShift());
        }

        if (rubric.getNumber() != null) {
            savedInstanceState.putInt(EXTRA_NUMBER, rubric.getNumber());
        }

        if (rubric.getVisibility() != null) {
            savedInstanceState.putBoolean(EXTRA_VISIBILITY, rubric.getVisibility());
        }

        if (rubric.getCurrent() != null) {
            savedInstanceState.putInt(EXTRA_CURRENT, rubric.getCurrent());
        }

        return savedInstanceState;
    }

    @AutoValue.Builder
    public interface Builder {

        /**
         * Собирает новую модель на основе полученных данных.
         *
         * @return Новая {@link Rubric}.
         */
        Rubric build();

        /**
         * These getters let callers read values already set, for example on builders from
         * buildersOf, before calling build.
         */
        Integer getCurrent();

        Integer getFeedEnabled();

        Long getId();

        String getImage();

        String getImageAction();

        String getName();

        String getNameRod();

        Integer getNumber();

        Long getParentId();

        Integer getShift();

        List<Rubric> getSubRubrics();

        Boolean getSubscribed();

        Boolean getVisibility();

        @JsonProperty("current")
        Builder current(@Nullable Integer current);

        @JsonProperty("feed_enabled")
        Builder feedEnabled(@Nullable Integer feedEnabled);

        /**
         * Задает идентификатор рубрики.
         *
         * @param id идентификатор.
         * @return {@link Builder}.
         */
        @JsonProperty("id")
        Builder id(Long id);

        /**
         * Задает изображение рубрики.
         *
         * @param image изображение.
         * @return {@link Builder}.
         */
        @JsonProperty("image")
        Builder image(@Nullable String image);

        /**
         * Takes the JSON field image_act, the same name used on getImageAction.
         */
        @JsonProperty("image_act")
        Builder imageAction(@Nullable String imageAction);

        /**
         * Задает имя рубрики.
         *
         * @param name имя.
         * @return {@link Builder}.
         */
        @JsonProperty("name")
        Builder name(@Nullable String name);

        /**
         * Задает имя рубрики в родительном падеже.
         *
         * @param nameRod имя рубрики в родительном падеже.
         * @return {@link Builder}.
         */
        @JsonProperty("nameRod")
        Builder nameRod(@Nullable String nameRod);

        /**
         * Задает номер рубрики.
         *
         * @param number номер.
         * @return {@link Builder}.
         */
        @JsonProperty("number")
        Builder number(@Nullable Integer number);

        /**
         * Задает идентификатор рубрики-родителя. Для корневых рубрик это 0.
         *
         * @param parentId идентификатор рубрики-родителя.
         * @return {@link Builder}.
         */
        @JsonProperty("parent_id")
        Builder parentId(@Nullable Long parentId);

        /**
         * Задает сдвиг позиции в списке рубрик.
         *
         * @param shift сдвиг позиции.
         * @return {@link Builder}.
         */
        @JsonProperty("shift")
        Builder shift(@Nullable Integer shift);

        /**
         * Задает подрубрики.
         *
         * @param subRubrics подрубрики.
         * @return {@link Builder}.
         */
        @JsonProperty("sub_rubrics")
        Builder subRubrics(@Nullable List<Rubric> subRubrics);

        @JsonProperty("subscribed")
        Builder subscribed(@Nullable Boolean subscribed);

        /**
         * Задает видимость рубрики.
         *
         * @param visibility видимость.
         * @return {@link Builder}.
         */
        @JsonProperty("visibility")
        Builder visibility(@Nullable Boolean visibility);

    }

}
