// Stand-in for the superapp SDK's privacy settings list adapter (recovered name privacy.PrivacyAdapter): a row
// holds its setting and switch and tells the listener of a click.
package privacy;

import android.widget.CompoundButton;

import privacydata.PrivacySetting;

public class PrivacyAdapter {
    public interface Listener {
        void onSettingClick(PrivacySetting setting);
    }

    public static class SettingViewHolder {
        public PrivacySetting setting;
        public Listener listener;
        public CompoundButton switchView;
    }
}
