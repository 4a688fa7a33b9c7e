// Stand-in for androidx.appcompat.app.AppCompatDialogFragment (obfuscated name f.q_2).
package f;

public class q_2 extends androidx.appcompat.app.AppCompatDialogFragment {
}
