/*
 * Lists six recommendation kinds as enum constants, each annotated with a lowercase string form of
 * its name.
 */
package app.model;

public enum RecommendationType {
    @yb.b_2("subscription")
    SUBSCRIPTION,
    @yb.b_2("ml_recommendations")
    ML_RECOMMENDATIONS,
    @yb.b_2("similar_recommendations")
    SIMILAR_RECOMMENDATIONS,
    @yb.b_2("personal_recommendation")
    PERSONAL_RECOMMENDATION,
    @yb.b_2("community_items")
    COMMUNITY_ITEMS,
    @yb.b_2("thematic_compilation")
    THEMATIC_COMPILATION;
}
