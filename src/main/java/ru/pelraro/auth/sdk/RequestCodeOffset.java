package ru.pelraro.auth.sdk;

/**
 * Offset relative to the auth request code
 */
enum RequestCodeOffset {
    LOGIN(1);

    private final int offset;

    RequestCodeOffset(int offset) {
        this.offset = offset;
    }

    /**
     * LOGIN gives the SDK request code plus 1; a base of 100 gives 101.
     */
    int getCode() {
        return AuthLauncher.getInstance().getRequestCode() + offset;
    }
}
