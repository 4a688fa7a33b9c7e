package analytics5;

public record Platform(String value) {
    public Platform {
        dr.e_2.g(value, "value");
    }

    @Override
    public int hashCode() {
        // Same as the wrapped string's hash, consistent with equality on value.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Platform(value=" + value + ")";
    }
}
