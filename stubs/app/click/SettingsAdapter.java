// Stand-in for the superapp SDK's settings list adapter (recovered name app.click.SettingsAdapter): a toggle row
// holds its checkable switch.
package app.click;

import android.widget.Checkable;

public class SettingsAdapter {
    public static class Section {
        public static class ToggleViewHolder {
            public Checkable checkable;
        }
    }
}
