package codeinput;

/**
 * A code input as the verification screens drive it: its text, the cursor position and whether it
 * takes input.
 */
public interface VerificationField {
    int getSelection();

    void setSelection(int index);

    String getText();

    void setIsEnabled(boolean isEnabled);

    void setText(String value);
}
