package shareinfo;

/**
 * How the user shared what a mini app asked to share; its value goes to the page in the SHARE answer
 * (login ResultDispatcher case 25).
 */
public enum ShareType {
    OTHER("other");

    private final String value;

    ShareType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
