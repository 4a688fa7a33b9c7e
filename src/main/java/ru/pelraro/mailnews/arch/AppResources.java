/*
 * Mirrors the shape of an R class, with nested string, layout, id and drawable classes under
 * lower-case names, so arch code can write AppResources.drawable.appwidget1 where it would write
 * R.drawable.appwidget1. R is used unqualified with no import, so it resolves to the R class of
 * this same package, and each field holds that class's value.
 */
package ru.pelraro.mailnews.arch;

/**
 * The arch screens' resource ids under the name they use; each one is the R id of the same name.
 */
public final class AppResources {

    /**
     * Private so no instance is ever made; every member is a static constant inside a nested
     * class.
     */
    private AppResources() {
    }

    /**
     * The nested class names match R's exactly, so moving a reference between R and AppResources
     * is a plain rename of the prefix.
     */
    public static final class string {
        /**
         * string.appwidget_text and id.appwidget_text share a name but are different resource
         * types with separate values; both are int, so using one where the other is meant compiles
         * and finds the wrong resource.
         */
        public static final int appwidget_text = R.string.appwidget_text;
    }

    public static final class layout {
        /**
         * Like every field here this is a bare int, so nothing in the type system stops a layout
         * id being passed where a string or drawable id is expected.
         */
        public static final int mailnews_resizable_widget_configure = R.layout.mailnews_resizable_widget_configure;
    }

    public static final class id {
        public static final int appwidget_text = R.id.appwidget_text;
        /**
         * Each id listed here must also exist in this package's R, or this class stops compiling.
         */
        public static final int add_button = R.id.add_button;
    }

    /**
     * Entries are declared in text order of their names, so appwidget10 to appwidget19 come before
     * appwidget2; keeping that order makes a name easy to find.
     */
    public static final class drawable {
        public static final int appwidget1 = R.drawable.appwidget1;
        public static final int appwidget10 = R.drawable.appwidget10;
        public static final int appwidget11 = R.drawable.appwidget11;
        public static final int appwidget12 = R.drawable.appwidget12;
        public static final int appwidget13 = R.drawable.appwidget13;
        public static final int appwidget14 = R.drawable.appwidget14;
        public static final int appwidget15 = R.drawable.appwidget15;
        public static final int appwidget16 = R.drawable.appwidget16;
        public static final int appwidget17 = R.drawable.appwidget17;
        public static final int appwidget18 = R.drawable.appwidget18;
        public static final int appwidget19 = R.drawable.appwidget19;
        /**
         * appwidget2 sits after appwidget19 because of that text ordering, not by numeric
         * position.
         */
        public static final int appwidget2 = R.drawable.appwidget2;
        public static final int appwidget20 = R.drawable.appwidget20;
        public static final int appwidget21 = R.drawable.appwidget21;
        public static final int appwidget22 = R.drawable.appwidget22;
        public static final int appwidget23 = R.drawable.appwidget23;
        public static final int appwidget24 = R.drawable.appwidget24;
        public static final int appwidget25 = R.drawable.appwidget25;
        public static final int appwidget26 = R.drawable.appwidget26;
        public static final int appwidget27 = R.drawable.appwidget27;
        public static final int appwidget28 = R.drawable.appwidget28;
        public static final int appwidget29 = R.drawable.appwidget29;
        public static final int appwidget3 = R.drawable.appwidget3;
        public static final int appwidget30 = R.drawable.appwidget30;
        public static final int appwidget31 = R.drawable.appwidget31;
        public static final int appwidget32 = R.drawable.appwidget32;
        public static final int appwidget33 = R.drawable.appwidget33;
        public static final int appwidget34 = R.drawable.appwidget34;
        public static final int appwidget35 = R.drawable.appwidget35;
        public static final int appwidget36 = R.drawable.appwidget36;
        public static final int appwidget37 = R.drawable.appwidget37;
        public static final int appwidget38 = R.drawable.appwidget38;
        public static final int appwidget4 = R.drawable.appwidget4;
        /**
         * The numbers are not contiguous: appwidget41 follows appwidget38, so code that builds a
         * name from a number needs to check it against this list.
         */
        public static final int appwidget41 = R.drawable.appwidget41;
        public static final int appwidget42 = R.drawable.appwidget42;
        public static final int appwidget43 = R.drawable.appwidget43;
        public static final int appwidget44 = R.drawable.appwidget44;
        public static final int appwidget45 = R.drawable.appwidget45;
        public static final int appwidget46 = R.drawable.appwidget46;
        public static final int appwidget47 = R.drawable.appwidget47;
        public static final int appwidget48 = R.drawable.appwidget48;
        public static final int appwidget49 = R.drawable.appwidget49;
        public static final int appwidget5 = R.drawable.appwidget5;
        public static final int appwidget50 = R.drawable.appwidget50;
        public static final int appwidget51 = R.drawable.appwidget51;
        public static final int appwidget52 = R.drawable.appwidget52;
        public static final int appwidget53 = R.drawable.appwidget53;
        public static final int appwidget54 = R.drawable.appwidget54;
        public static final int appwidget55 = R.drawable.appwidget55;
        public static final int appwidget56 = R.drawable.appwidget56;
        public static final int appwidget57 = R.drawable.appwidget57;
        public static final int appwidget58 = R.drawable.appwidget58;
        public static final int appwidget59 = R.drawable.appwidget59;
        public static final int appwidget6 = R.drawable.appwidget6;
        public static final int appwidget60 = R.drawable.appwidget60;
        public static final int appwidget7 = R.drawable.appwidget7;
        /**
         * appwidget8 ends the appwidget group; nothing shown here pairs its numbers with those of
         * the www group that follows.
         */
        public static final int appwidget8 = R.drawable.appwidget8;
        /**
         * The www names use two digits, zero-padded below ten (www01), unlike the appwidget names,
         * so each group's own format applies when matching a name.
         */
        public static final int www01 = R.drawable.www01;
        public static final int www02 = R.drawable.www02;
        public static final int www03 = R.drawable.www03;
        public static final int www04 = R.drawable.www04;
        public static final int www05 = R.drawable.www05;
        public static final int www06 = R.drawable.www06;
        public static final int www07 = R.drawable.www07;
        public static final int www08 = R.drawable.www08;
        /**
         * www10 follows www08 directly; this group's numbers also skip values.
         */
        public static final int www10 = R.drawable.www10;
        public static final int www11 = R.drawable.www11;
        public static final int www12 = R.drawable.www12;
        public static final int www13 = R.drawable.www13;
        public static final int www14 = R.drawable.www14;
        public static final int www15 = R.drawable.www15;
        public static final int www16 = R.drawable.www16;
        public static final int www17 = R.drawable.www17;
        public static final int www18 = R.drawable.www18;
        public static final int www19 = R.drawable.www19;
        public static final int www20 = R.drawable.www20;
        public static final int www21 = R.drawable.www21;
        public static final int www22 = R.drawable.www22;
        public static final int www23 = R.drawable.www23;
        public static final int www24 = R.drawable.www24;
        public static final int www25 = R.drawable.www25;
        public static final int www26 = R.drawable.www26;
        public static final int www27 = R.drawable.www27;
        public static final int www28 = R.drawable.www28;
        public static final int www29 = R.drawable.www29;
        public static final int www30 = R.drawable.www30;
        public static final int www31 = R.drawable.www31;
        public static final int www32 = R.drawable.www32;
        public static final int www33 = R.drawable.www33;
        public static final int www34 = R.drawable.www34;
        public static final int www35 = R.drawable.www35;
        public static final int www36 = R.drawable.www36;
        public static final int www37 = R.drawable.www37;
        public static final int www38 = R.drawable.www38;
        /**
         * www41 follows www38, the same jump as in the appwidget group.
         */
        public static final int www41 = R.drawable.www41;
        public static final int www42 = R.drawable.www42;
        public static final int www43 = R.drawable.www43;
        public static final int www44 = R.drawable.www44;
        public static final int www45 = R.drawable.www45;
        public static final int www46 = R.drawable.www46;
        public static final int www47 = R.drawable.www47;
        public static final int www48 = R.drawable.www48;
        public static final int www49 = R.drawable.www49;
        public static final int www50 = R.drawable.www50;
        public static final int www51 = R.drawable.www51;
        public static final int www52 = R.drawable.www52;
        public static final int www53 = R.drawable.www53;
        public static final int www54 = R.drawable.www54;
        public static final int www55 = R.drawable.www55;
        public static final int www56 = R.drawable.www56;
        public static final int www57 = R.drawable.www57;
        public static final int www58 = R.drawable.www58;
        public static final int www59 = R.drawable.www59;
        /**
         * www60 ends the list, leaving 57 fields in each of the appwidget and www groups, 114
         * drawable constants in all.
         */
        public static final int www60 = R.drawable.www60;
    }
}
