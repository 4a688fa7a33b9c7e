/*
 * Questionnaire action payload with an entry point, an unauth id, a questionnaire type and a list
 * of fields, accepted wherever a TypeAction.PublishableItem is expected. equals compares the four
 * fields in declaration order and returns false at the first difference, and hashCode and toString
 * cover the same fields in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;
import yb.b_2;

public final class VkConnectQuestionnaire implements TypeAction.PublishableItem {

    @b_2("entry_point")
    private String entryPoint;

    @b_2("unauth_id")
    private String unauthId;

    @b_2("questionnaire_type")
    private QuestionnaireType questionnaireType;

    @b_2("fields")
    private List<Object> fields;

    /**
     * LOYALTY is the only constant, so it is the only non-null value the type field can hold.
     */
    public enum QuestionnaireType {
        @b_2("loyalty")
        LOYALTY,
        ;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VkConnectQuestionnaire)) {
            return false;
        }
        VkConnectQuestionnaire questionnaire = (VkConnectQuestionnaire) other;
        if (!Intrinsics.areEqual(entryPoint, questionnaire.entryPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(unauthId, questionnaire.unauthId)) {
            return false;
        }
        if (questionnaireType != questionnaire.questionnaireType) {
            return false;
        }
        // The field lists are compared through List.equals, so they match only with equal elements
        // in the same order; two null lists also match.
        if (!Intrinsics.areEqual(fields, questionnaire.fields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is ((entryPoint * 31 + unauthId) * 31 + type) * 31 + fields, where a null
        // field adds 0.
        int result = (entryPoint == null ? 0 : entryPoint.hashCode()) * 31;
        String unauthId = this.unauthId;
        result = (result + (unauthId == null ? 0 : unauthId.hashCode())) * 31;
        QuestionnaireType questionnaireType = this.questionnaireType;
        result = (result + (questionnaireType == null ? 0 : questionnaireType.hashCode())) * 31;
        List<Object> fields = this.fields;
        // For example, an entry point of "a" (hash 97) with the other three fields null gives ((97
        // * 31) * 31) * 31 = 2889727.
        return result + (fields != null ? fields.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.create("TypeVkConnectQuestionnaire(entryPoint=", entryPoint, ", unauthId=", unauthId, ", questionnaireType=")
                .append(questionnaireType).append(", fields=").append(fields).append(")").toString();
    }
}
