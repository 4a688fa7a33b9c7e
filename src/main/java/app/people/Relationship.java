package app.people;

import android.content.Context;

import ru.pelraro.mailnews.R;

/**
 * Relationship status of the people-search filter: its id as the search request sends it and the
 * label for a man and for a woman.
 */
public enum Relationship {
    NOT_SPECIFIED(0, R.string.vk_relationship_any, R.string.vk_relationship_any),
    SINGLE(1, R.string.vk_relationship_single_male, R.string.vk_relationship_single_female),
    IN_RELATIONSHIP(2, R.string.vk_relationship_in_relationship, R.string.vk_relationship_in_relationship),
    ENGAGED(3, R.string.vk_relationship_engaged, R.string.vk_relationship_engaged),
    MARRIED(4, R.string.vk_relationship_married_male, R.string.vk_relationship_married_female),
    COMPLICATED(5, R.string.vk_relationship_complicated, R.string.vk_relationship_complicated),
    ACTIVELY_SEARCHING(6, R.string.vk_relationship_searching, R.string.vk_relationship_searching),
    IN_LOVE(7, R.string.vk_relationship_in_love, R.string.vk_relationship_in_love),
    CIVIL_UNION(8, R.string.vk_relationship_civil_union, R.string.vk_relationship_civil_union);

    public final int id;
    public final int maleRes;
    public final int femaleRes;

    Relationship(int id, int maleRes, int femaleRes) {
        this.id = id;
        this.maleRes = maleRes;
        this.femaleRes = femaleRes;
    }

    /** The male wording while showGender is set (the filter's gender is not female), else the female one. */
    public String getLabel(Context context, boolean showGender) {
        return context.getString(showGender ? maleRes : femaleRes);
    }
}
