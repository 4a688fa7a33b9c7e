// Stand-in for the superapp SDK's base activity (recovered name base.BaseActivity): the SDK can't be
// had here; its screens (the shortcut activity) run on a plain AppCompatActivity.
package base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
