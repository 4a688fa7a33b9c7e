package auth.confirm;

import auth.input.EditTextController;
import auth.verification.CodeState;

import app.font.e_2;

/**
 * Pairs the edit-text controller with the current code state, which is null until assigned.
 */
public final class CodeEditor {
    public final EditTextController editTextDelegate;
    public CodeState codeState = null;

    public CodeEditor(EditTextController editTextController) {
        e_2.g(editTextController, "editTextDelegate");
        this.editTextDelegate = editTextController;
    }
}
