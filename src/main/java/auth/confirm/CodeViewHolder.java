/*
 * Binds a code-entry screen's title, two subtitles and code field. The constructor finds the views
 * and picks the title string. show fills the title, fills the first subtitle when a phone mask is
 * given, and wires the screen's continue button to submit the typed code.
 */
package auth.confirm;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import auth.verification.AuthState;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class CodeViewHolder {
    public final TextView codeEditText;
    public final Context context;
    public final TextView firstSubtitle;
    public final String phoneMask;
    public final Resources resources;
    public final TextView secondSubtitle;
    public final TextView title;
    public final int titleResId;

    /**
     * phoneMask and presenterInfo must be non-null. Each findViewById result is checked for null
     * and cast to TextView, so a missing or mismatched view fails here.
     */
    public CodeViewHolder(View view, String phoneMask, AuthState presenterInfo, boolean z) {
        Intrinsics.checkNotNullParameter(phoneMask, "phoneMask");
        Intrinsics.checkNotNullParameter(presenterInfo, "presenterInfo");
        this.phoneMask = phoneMask;
        View findViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.title)");
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.first_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.first_subtitle)");
        this.firstSubtitle = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.second_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.second_subtitle)");
        this.secondSubtitle = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.code_edit_text);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.code_edit_text)");
        this.codeEditText = (TextView) findViewById4;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.context = context;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        this.resources = resources;
        // Only a sign-up state with z true gets the confirm-number title; every other combination
        // uses the confirm-enter title.
        this.titleResId = (presenterInfo instanceof AuthState.SignUpState) && z ? R.string.vk_auth_confirm_number : R.string.vk_auth_confirm_enter;
    }

    /**
     * Shows a code screen's content (R.layout.vk_auth_code_fragment in the screen's shell): its title, where the
     * code went (an empty phoneMask names nothing), and the shell's continue button hands the typed code to submit.
     */
    public static CodeViewHolder show(app.auth.flow.AuthBaseFragment<?> screen, View view, String phoneMask,
            AuthState presenterInfo, boolean z, java.util.function.Consumer<String> submit) {
        CodeViewHolder holder = new CodeViewHolder(view, phoneMask, presenterInfo, z);
        holder.title.setText(holder.titleResId);
        // An empty mask leaves the first subtitle with whatever text it already had, and the
        // second subtitle is never set here.
        if (!phoneMask.isEmpty()) {
            holder.firstSubtitle.setText(holder.resources.getString(R.string.vk_auth_code_sent, phoneMask));
        }
        // The code is read when the button is clicked, not now, and this listener replaces any
        // earlier one on the button.
        screen.getContinueButton().setOnClickListener(v -> submit.accept(holder.codeEditText.getText().toString()));
        return holder;
    }
}
