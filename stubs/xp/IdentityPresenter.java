// Stand-in for the superapp kit's identity-card presenter contract (obfuscated xp.IdentityPresenter): the card
// screen's lifecycle calls and its request to show the card; only the members its presenter implements.
package xp;

public interface IdentityPresenter {
    void showCardData();

    void onCreate();

    void onStart();

    void onPause();

    void onStop();

    void dispose();

    void onDestroy();

    boolean onBackPressed();
}
