/*
 * IOException subclass that carries an error category, a numeric code and optional details for
 * load failures. The factories ofType, create and of all build an error with no cause and copy the
 * category's code. The two-argument constructor leaves the code at -1 and prints the cause's stack
 * trace only when printTraces is on, the type is not SUCCESS and a cause is given.
 */
package ru.pelraro.mailnews.arch.deprecated;

import java.io.IOException;

public class Error extends IOException {

    private static final long serialVersionUID = 5088184985460095996L;
    /**
     * Global switch for the stack trace printing in the constructor; on by default.
     */
    public static boolean printTraces = true;
    private Type type = Type.OTHER;
    /**
     * Stays -1 unless setCode is called; the constructor does not set it.
     */
    private int code = -1;

    /**
     * The cause is only printed; it is not passed on to IOException.
     */
    public Error(Type type, Exception e) {
        this.type = type;

        if (printTraces && type != Type.SUCCESS && e != null) {
            e.printStackTrace();
        }
    }

    public static Error ofType(Type type) {
        Error error = new Error(type, null);
        // Example: ofType(Type.ETAG) gives code 4, and ofType(Type.HTTP_LOAD) gives 2.
        error.setCode(type.getCode());
        return error;
    }

    /** Callers in the engine loaders ask for {@link #ofType} under these names. */
    public static Error create(Type type) {
        return ofType(type);
    }

    public static Error of(Type type) {
        return ofType(type);
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @Override
    public String toString() {
        // Only the type's name, for example "NEED_AUTH"; the code and details are left out.
        return getType().name();
    }

    /**
     * Returns this so calls can be chained.
     */
    public Error setCode(int code) {
        this.code = code;
        return this;
    }

    public int getCode() {
        return code;
    }

    public enum Type {
        /**
         * Several types share code 1, so the code alone cannot tell them apart; use getType for
         * that.
         */
        HTTP_CONNECT(2), HTTP_LOAD(2), CONVERTER_JSON(1), RESPONSE(3), OTHER(1),// для неизвестных ошибок
        SUCCESS(0), NEED_AUTH(1), ETAG(4),
        EMPTY_RESPONSE(1), NOT_FOUND(1), EMPTY_COMMENT_RESPONCE(1),
        AD_NEED_SWITCH(-1), BANNED(5), EMPTY_ARGUMENT(6);
        private final int code;

        Type(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
