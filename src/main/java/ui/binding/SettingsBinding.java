/*
 * Holds the views of a ConstraintLayout settings screen, including two nested bindings, a
 * ConstraintBinding and a NewsLargeItemBinding, whose own views are reached through them; getRoot
 * returns the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.NewsLargeItemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vk.auth.passport.VkPassportView;

import ru.pelraro.mailnews.ui.view.TitleSubtitleView;

public final class SettingsBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public final TextView title;
    public final TextView subtitle;
    /**
     * Its Object fields depend on its kind, so check section.kind before casting them.
     */
    public final ConstraintBinding section;
    public final TextView label;
    public final NewsLargeItemBinding row;
    public final TextView hint;
    public final TextView caption;
    public final TextView value;
    public final SwitchMaterial toggle;
    public final TitleSubtitleView firstInfo;
    public final TitleSubtitleView secondInfo;
    public final TitleSubtitleView thirdInfo;
    public final MaterialToolbar toolbar;
    public final VkPassportView passportView;

    @Override
    public View getRoot() {
        return (View) root;
    }

    /**
     * Arguments up to firstInfo fill the fields of the same name. After that the mapping shifts:
     * the thirdInfo argument fills secondInfo, passportView fills thirdInfo, version fills toolbar
     * and searchView fills passportView.
     */
    public SettingsBinding(ConstraintLayout root, TextView title, TextView subtitle, ConstraintBinding section, TextView label, NewsLargeItemBinding row, TextView hint, TextView caption, TextView value, SwitchMaterial toggle, TitleSubtitleView firstInfo, TextView secondInfo, TitleSubtitleView thirdInfo, ScrollView toolbar, TitleSubtitleView passportView, MaterialToolbar version, VkPassportView searchView, TextView appCompatEditText) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.section = section;
        this.label = label;
        this.row = row;
        this.hint = hint;
        this.caption = caption;
        this.value = value;
        this.toggle = toggle;
        this.firstInfo = firstInfo;
        this.secondInfo = thirdInfo;
        this.thirdInfo = passportView;
        this.toolbar = version;
        this.passportView = searchView;
    }
}
