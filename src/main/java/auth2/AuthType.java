/*
 * Auth flow kinds, each carrying the string RequestParams.buildParams sends as flow_type.
 */
package auth2;

public enum AuthType {
    AUTH_LK("auth_lk"),
    AUTH_SUB_APP("auth_subapp"),
    AUTH_WITHOUT_PASSWORD("auth_without_password"),
    AUTH_OLD("auth_old");
    
    private final String value;

    private AuthType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
