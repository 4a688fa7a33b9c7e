/*
 * Holds named int constants, one per string name, grouped in the nested Strings class for code
 * that refers to values by these identifiers.
 */
package ru.pelraro.resources;

public final class Resources2 {

    public static final class Strings {

        public static final int app_name = 0x7f0901a8;
        /**
         * Unlike the other fields, app_version is a blank final assigned in the static block, so
         * it is not a compile-time constant. Other classes read it at run time instead of inlining
         * it, and it cannot be used as a switch case label.
         */
        public static final int app_version;
        public static final int common_google_play_services_enable_button = 0x7f090025;
        public static final int common_google_play_services_enable_text = 0x7f090026;
        public static final int common_google_play_services_enable_title = 0x7f090027;
        public static final int common_google_play_services_install_button = 0x7f090028;
        public static final int common_google_play_services_install_title = 0x7f09002a;
        public static final int common_google_play_services_notification_ticker = 0x7f09002b;
        public static final int common_google_play_services_unknown_issue = 0x7f09002c;
        public static final int common_google_play_services_unsupported_text = 0x7f09002d;
        public static final int common_google_play_services_update_button = 0x7f09002e;
        public static final int common_google_play_services_update_text = 0x7f09002f;
        public static final int common_google_play_services_update_title = 0x7f090030;
        public static final int common_google_play_services_updating_text = 0x7f090031;
        public static final int common_google_play_services_wear_update_text = 0x7f090032;
        public static final int common_open_on_phone = 0x7f090033;
        public static final int common_signin_button_text = 0x7f090034;
        public static final int common_signin_button_text_long = 0x7f090035;

        static {
            // Runs once when Strings is initialized, before any read of app_version completes.
            app_version = 0x7f0901ad;
        }
    }
}
