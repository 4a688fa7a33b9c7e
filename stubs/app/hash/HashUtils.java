// Shrinker-made outline helpers under a recovered name (app.hash.HashUtils): hash steps ((hash + value hash) * 31);
// nullIfEmpty = Kotlin's takeIf { it.isNotEmpty() } on a String; toStringList/toIntList = the sign-in SDK's JSONArray
// readers (each element as a string / an int, in order).
package app.hash;

public final class HashUtils {

    private HashUtils() {
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String nullIfEmpty(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    public static java.util.List<String> toStringList(org.json.JSONArray array) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static java.util.List<Integer> toIntList(org.json.JSONArray array) {
        java.util.ArrayList<Integer> list = new java.util.ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optInt(i));
        }
        return list;
    }
}
