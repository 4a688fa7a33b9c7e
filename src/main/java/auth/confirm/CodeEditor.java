/*
 * Pairs a required EditTextController with the code state being entered, a public mutable field
 * that starts null.
 */
package auth.confirm;

import auth.input.EditTextController;
import auth.verification.CodeState;

import kotlin.jvm.internal.Intrinsics;

public final class CodeEditor {
    public final EditTextController editTextDelegate;
    public CodeState codeState = null;

    public CodeEditor(EditTextController editTextController) {
        Intrinsics.checkNotNullParameter(editTextController, "editTextDelegate");
        this.editTextDelegate = editTextController;
    }
}
