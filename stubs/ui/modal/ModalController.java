// Stand-in for the outside bottom-sheet kit's modal sheet controller (recovered name ui.modal.ModalController):
// only its Builder, the settings a sheet builder (BottomSheetBase.Builder.controllerBuilder) applies when it shows.
package ui.modal;

public final class ModalController {

    private ModalController() {
    }

    /** The sheet's settings; each field is set directly. */
    public static final class Builder {
        /** Whether the sheet shows a close button (the app's sheet has none). */
        public boolean showCloseButton = true;
        /** Whether a button's click also closes the sheet. */
        public boolean dismissOnButtonClick = true;
        /** Whether back closes the sheet. */
        public boolean cancelable = true;
        /** Whether a touch outside closes the sheet. */
        public boolean cancelableOnOutsideTouch = true;
    }
}
