/*
 * Writes the rubrics row from the view model's rubricsTitle LiveData: the title comes from
 * rubric_select_title and the subtitle is each emitted string. Its observer is bound to the
 * fragment's view lifecycle, so values emitted after onDestroyView are not written to the
 * destroyed views.
 */
package app.settings;

import ui.binding.SettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.ui.view.TitleSubtitleView;

public final class RubricTitleUpdater extends Lambda<Unit> implements Function1<String, Unit> {

    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public RubricTitleUpdater(SettingsBinding settingsBinding, SettingsFragment settingsFragment) {
        super(1);
        this.binding = settingsBinding;
        this.fragment = settingsFragment;
    }

    @Override
    public Unit invoke(String str) {
        String subtitle = str;
        final TitleSubtitleView rubrics = this.binding.secondInfo;
        String title = this.fragment.getString(R.string.rubric_select_title);
        rubrics.titleView.setText(title);
        rubrics.subtitleView.setText(subtitle);
        return Unit.INSTANCE;
    }
}
