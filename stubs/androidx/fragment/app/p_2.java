// Stand-in for androidx FragmentActivity under its shrunk name (androidx.fragment.app.p_2): the host
// activity the mini-app bridge handlers read (login ResultDispatcher case 3).
package androidx.fragment.app;

public class p_2 extends FragmentActivity {
}
