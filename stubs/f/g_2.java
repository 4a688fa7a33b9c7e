// Stand-in for androidx.appcompat.app.AppCompatActivity (obfuscated name f.g_2).
package f;

public class g_2 extends androidx.appcompat.app.AppCompatActivity {
}
