// Stand-in for the mini-app SDK's bottom sheet controller (recovered name sheets.SheetController): only its
// listener type, told when the sheet is shown and hidden.
package sheets;

public final class SheetController {
    public interface DismissListener {
        void onShown();

        void onHidden();
    }

    private SheetController() {
    }
}
