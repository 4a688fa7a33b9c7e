package passport;

/**
 * The VK Combo part of the new passport data (NewData.vkCombo): hidden when the account has no
 * VK Combo, else the active text or the text that invites to it.
 */
public abstract class VkComboData {

    /** The cell's text; Hidden has none. */
    public String getText() {
        return null;
    }

    /** No VK Combo for the account: the cell is not shown. */
    public static final class Hidden extends VkComboData {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }
    }

    /** VK Combo is active; text is the cell's text. */
    public static final class Active extends VkComboData {
        public final String text;

        public Active(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }

    /** VK Combo is offered; text invites to it. */
    public static final class ProceedTo extends VkComboData {
        public final String text;

        public ProceedTo(String text) {
            this.text = text;
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
