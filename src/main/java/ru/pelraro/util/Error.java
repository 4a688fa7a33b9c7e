/*
 * A checked exception that carries a Type, an optional numeric code and a delay. forType builds
 * one with no cause and copies the type's integer into the delay, and AuthStore.executeWithAuth
 * checks the type for NEED_AUTH.
 */
package ru.pelraro.util;

public class Error extends Exception {

    private static final long serialVersionUID = 5088184985460095996L;

    public static boolean printStackTraces = true;

    /**
     * Each constant holds an integer that forType copies into the delay; SUCCESS holds 0 and
     * AD_NEED_SWITCH holds -1.
     */
    public enum Type {
        HTTP_CONNECT(2),
        HTTP_LOAD(2),
        CONVERTER_JSON(1),
        RESPONSE(3),
        CLOSED_CURSOR(1),
        OTHER(1),
        TIMEOUT(2),
        SUCCESS(0),
        
        NEED_AUTH(1),
        ETAG(4),
        EMPTY_RESPONSE(1),
        NOT_FOUND(1),
        EMPTY_COMMENT_RESPONCE(1),

        AD_NEED_SWITCH(-1);

        private final int value;

        Type(int v) {
            value = v;
        }

        public int getValue() {
            return value;
        }
    }

    private Type type = Type.OTHER;
    private int code = -1;

    /**
     * Stays -1 unless setDelay runs, as forType does.
     */
    private long delay = -1;

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public Error(Type t, Exception e) {
        type = t;
        // The cause is printed here but not passed to the superclass. Nothing is printed for
        // SUCCESS, for a null cause, or when printStackTraces is false.
        if (printStackTraces && t != Type.SUCCESS && e != null) {
            e.printStackTrace();
        }
    }

    public static Error forType(Type type) {
        Error error = new Error(type, null);

        error.setDelay(type.getValue());

        return error;
    }

    public Type getType() {
        return type;
    }

    public Type getErrorType() {
        return getType();
    }

    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Returns this, so it can be chained right after construction.
     */
    public Error setCode(int code) {
        this.code = code;
        return this;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Gives only the type name, such as "NEED_AUTH", leaving out the code and any message.
        return getType().name();
    }
}
