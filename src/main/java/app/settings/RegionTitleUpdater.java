/*
 * Writes the region row each time the view model's subscriptions.state emits: the title comes from
 * settings_region and the subtitle is the emitted text. Both are rewritten on every emission. For
 * example, with auto-detect off and no selected city, onStart emits the city_not_selected string,
 * which becomes the subtitle.
 */
package app.settings;

import ui.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.view.TitleSubtitleView;

public final class RegionTitleUpdater extends Lambda<Unit> implements Function1<String, Unit> {

    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public RegionTitleUpdater(SettingsBinding settingsBinding, SettingsFragment settingsFragment) {
        super(1);
        this.binding = settingsBinding;
        this.fragment = settingsFragment;
    }

    @Override
    public Unit invoke(String str) {
        String subtitle = str;
        final TitleSubtitleView region = this.binding.firstInfo;
        String title = this.fragment.getString(R.string.settings_region);
        region.titleView.setText(title);
        region.subtitleView.setText(subtitle);
        return Unit.INSTANCE;
    }
}
