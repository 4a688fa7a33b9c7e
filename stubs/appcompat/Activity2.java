// Stand-in for androidx.appcompat.app.AppCompatActivity (recovered name appcompat.Activity2).
package appcompat;

public class Activity2 extends f.g_2 {
}
