/*
 * Two argument-free callbacks reporting whether a passport load succeeded or failed.
 */
package passport;

public interface PassportListener {
    void onFailure();

    void onSuccess();
}
