// Stand-in for the sign-in kit's base activity (obfuscated name e.h_2): an androidx AppCompatActivity (the fast-login
// view it hosts needs a FragmentActivity); w is its back dispatcher, w.b() = onBackPressed().
package e;

public class h_2 extends androidx.appcompat.app.AppCompatActivity {

    public final BackDispatcher w = new BackDispatcher();

    public final class BackDispatcher {
        public void b() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
