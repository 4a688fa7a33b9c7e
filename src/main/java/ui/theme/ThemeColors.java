package ui.theme;

/**
 * Each accessor returns the theme colour for one semantic role as a Value.
 */
public interface ThemeColors {
    Value accent();

    Value border();

    Value disabledBackground();

    Value disabledText();

    Value divider();

    Value error();

    Value highlight();

    Value hint();

    Value link();

    Value primaryBackground();

    Value primaryText();

    Value secondaryBackground();

    Value secondaryText();

    Value success();

    Value warning();

    /** The value read as a flag (a BooleanValue) before a mini app's permissions are loaded. */
    Value getValue();
}
