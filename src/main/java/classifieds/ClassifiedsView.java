package classifieds;

/**
 * Who asked for the scopes dialog of ui.checkbox.CheckboxController: hears the errors of loading the
 * scopes (login ResultDispatcher case 24, ui.checkbox.ErrorCallback).
 */
public interface ClassifiedsView {
    void showError(Throwable error);
}
