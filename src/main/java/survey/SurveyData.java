/*
 * Pair of an optional match flag and a script; the no-arg constructor leaves both null, which
 * hashCode maps to 0.
 */
package survey;

public record SurveyData(Boolean match, String script) {

    public SurveyData() {
        this(null, null);
    }

    @Override
    public int hashCode() {
        int result = (match == null ? 0 : match.hashCode()) * 31;
        return result + (script != null ? script.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SurveyData(match=" + match + ", script=" + script + ")";
    }
}
