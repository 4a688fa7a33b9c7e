/*
 * Maps each supported mail service to what its login flow needs: a login key, a logo, an address
 * suffix, optional domain-list arrays, a corporate-domain check flag and an error string. There
 * are two ways to look a service up: by the tail of an email address, or by a stored login key
 * plus an account type. Both lookups scan the constants in declaration order and return the first
 * match, so that order settles ties. The remaining methods either read the stored fields or
 * classify a constant by its enum name.
 */
package ru.pelraro.auth;

import android.text.TextUtils;

import ru.pelraro.resources.R;

/**
 * Holds only the nested enum and has no state of its own.
 */
public class EmailServiceResources {

    /**
     * Declaration order matters here. Both lookups return the first matching constant, so where
     * several constants share a suffix or a login key, callers always get the earlier one.
     */
    public enum MailServiceResources {
        GOOGLE("LOGIN_TO_GOOGLE_DOMAIN", true, R.drawable.logo_google, "@google.com"),
        OUTLOOK("LOGIN_TO_OUTLOOK_DOMAIN", true, R.drawable.logo_outlook, "@outlook.com"),
        HOTMAIL("LOGIN_TO_OUTLOOK_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.com"),
        LIVE("LOGIN_TO_LIVE_DOMAIN", true, R.drawable.logo_live, "@live.com"),
        AOL("LOGIN_TO_AOL_DOMAIN", true, R.drawable.logo_aol, "@aol.com"),
        YAHOO("LOGIN_TO_YAHOO_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.com"),
        MYCOM("LOGIN_TO_MYCOM_DOMAIN", true, R.drawable.logo_mycom_center, "@my.com"),
        MAILRU("LOGIN_TO_MAILRU_DOMAIN", true, R.drawable.logo_mailru, "@pelraro.ru", R.array.domain_values, R.array.corp_domains, true),
        MAILRU_DEFAULT("pelraro.ru", true, R.drawable.logo_mailru, "@pelraro.ru", R.array.domain_values, R.array.corp_domains, true),
        /**
         * Its empty suffix keeps this constant out of address matching. It is returned by its
         * login key or by the MY_COM account-type fallback.
         */
        MYCOM_DEFAULT("my.com", false, -1, ""),
        YEAH("LOGIN_TO_YEAH_DOMAIN", true, R.drawable.logo_yeah, "@yeah.net"),
        MYNET("LOGIN_TO_MYNET_DOMAIN", true, R.drawable.logo_mynet, "@mynet.com"),
        QIP("LOGIN_TO_QIP_DOMAIN", true, R.drawable.logo_qip, "@qip.ru"),
        RAMBLER("LOGIN_TO_RAMBLER_DOMAIN", true, R.drawable.logo_rambler, "@rambler.ru"),
        YANDEX("LOGIN_TO_YANDEX_DOMAIN", true, R.drawable.logo_yandex, "@yandex.ru"),
        SINA("LOGIN_TO_SINA_DOMAIN", true, R.drawable.logo_sina, "@sina.com"),
        COM163("LOGIN_TO_163COM_DOMAIN", true, R.drawable.logo_163, "@163.com"),
        COM126("LOGIN_TO_126COM_DOMAIN", true, R.drawable.logo_126, "@126.com"),
        QQ("LOGIN_TO_QQ_DOMAIN", true, R.drawable.logo_qq, "@qq.com"),
        VIRGILIO("LOGIN_TO_VIRGILIO_DOMAIN", true, R.drawable.img_login_logo_virgilio, "@virgilio.it"),
        LAPOSTE("LOGIN_TO_LAPOSTE_DOMAIN", true, R.drawable.logo_laposte, "@laposte.net"),
        LIVE_FR("LOGIN_TO_LIVE_FR_DOMAIN", true, R.drawable.logo_live, "@live.fr"),
        FREE("LOGIN_TO_FREE_DOMAIN", true, R.drawable.logo_free, "@free.fr"),
        HOTMAIL_FR("LOGIN_TO_HOTMAIL_FR_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.fr"),
        ORANGE("LOGIN_TO_ORANGE_DOMAIN", true, R.drawable.logo_orange, "@orange.com"),
        HOTMAIL_UK("LOGIN_TO_HOTMAIL_UK_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.co.uk"),
        YAHOO_UK("LOGIN_TO_YAHOO_UK_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.co.uk"),
        BTINTERNET("LOGIN_TO_BTINTERNET_DOMAIN", true, R.drawable.logo_bt, "@btinternet.com"),
        YAHOO_JP("LOGIN_TO_YAHOO_JP_DOMAIN", true, R.drawable.logo_yahoo_jap, "@yahoo.co.jp"),
        HOTMAIL_JP("LOGIN_TO_HOTMAIL_JP_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.co.jp"),
        DOCOMO("LOGIN_TO_DOCOMO_DOMAIN", true, R.drawable.logo_docomo, "@docomo.ne.jp"),
        LIVE_JP("LOGIN_TO_LIVE_JP_DOMAIN", true, R.drawable.logo_live, "@live.jp"),
        IG("LOGIN_TO_IG_DOMAIN", true, R.drawable.logo_lg, "@ig.com.br"),
        YAHOO_BR("LOGIN_TO_YAHOO_BR_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.com.br"),
        BOL("LOGIN_TO_BOL_DOMAIN", true, R.drawable.logo_bol, "@bol.com.br"),
        HOTMAIL_CA("LOGIN_TO_HOTMAIL_CA_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.ca"),
        YAHOO_CA("LOGIN_TO_YAHOO_CA_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.ca"),
        LIVE_CA("LOGIN_TO_LIVE_CA_DOMAIN", true, R.drawable.logo_live, "@live.ca"),
        SHAW("LOGIN_TO_SHAW_DOMAIN", true, R.drawable.logo_shaw, "@shaw.ca"),
        ROGERS("LOGIN_TO_ROGERS_DOMAIN", true, R.drawable.logo_rogers, "@rogers.com"),
        HOTMAIL_DE("LOGIN_TO_HOTMAIL_DE_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.de"),
        GMX("LOGIN_TO_DMX_DOMAIN", true, R.drawable.logo_gmx, "@gmx.de"),
        TONLINE("LOGIN_TO_TONLINE_DOMAIN", true, R.drawable.logo_t_online, "@t-online.de"),
        WEBDE("LOGIN_TO_WEB_DOMAIN", true, R.drawable.logo_web, "@web.de"),
        ARCOR("LOGIN_TO_ARCOR_DOMAIN", true, R.drawable.logo_arcor, "@arcor.de"),
        FREENET("LOGIN_TO_FREENET_DOMAIN", true, R.drawable.logo_freenet, "@freenet.de"),
        HOTMAIL_ES("LOGIN_TO_HOTMAIL_ES_DOMAIN", true, R.drawable.logo_hotmail, "@hotmail.es"),
        OUTLOOK_ES("LOGIN_TO_OUTLOOK_ES_DOMAIN", true, R.drawable.logo_outlook, "@outlook.es"),
        OUTLOOK_SA("LOGIN_TO_OUTLOOK_SA_DOMAIN", true, R.drawable.logo_outlook, "@outlook.sa"),
        YAHOO_MX("LOGIN_TO_YAHOO_MX_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.com.mx"),
        LIVE_MX("LOGIN_TO_LIVE_MX_DOMAIN", true, R.drawable.logo_live, "@live.com.mx"),
        /**
         * Shares LIVE's login key, so a key lookup yields LIVE and this constant is reached only
         * through its suffix.
         */
        WINDOWSLIVE("LOGIN_TO_LIVE_DOMAIN", true, R.drawable.logo_live, "@windowslive.com"),
        /**
         * Shares YANDEX's login key, so a key lookup yields YANDEX.
         */
        YANDEX_COM("LOGIN_TO_YANDEX_DOMAIN", true, R.drawable.logo_yandex, "@yandex.com"),
        YAHOO_ID("LOGIN_TO_YAHOO_ID_DOMAIN", true, R.drawable.logo_yahoo, "@yahoo.com.id"),
        UKRNET("LOGIN_TO_UKR_DOMAIN", true, R.drawable.logo_ukrnet, "@ukr.net"),
        I_UA("LOGIN_TO_UA_DOMAIN", true, R.drawable.logo_ua, "@i.ua"),
        TUTBY("LOGIN_TO_TUT_DOMAIN", true, R.drawable.logo_tutby, "@tut.by"),
        LIBERO("LOGIN_TO_LIBERO_DOMAIN", true, R.drawable.img_login_logo_libero, "@libero.it",
                R.array.domain_values, R.array.empty, true, R.string.mapp_err_auth_iol),
        /**
         * Built with the six-argument constructor: no domain arrays, corporate-domain check off,
         * and the same error text as LIBERO.
         */
        IOL("LOGIN_TO_IOL_DOMAIN", false, -1, "@iol.it", false, R.string.mapp_err_auth_iol),
        INWIND("LOGIN_TO_INWIND_DOMAIN", false, -1, "@inwind.it", false, R.string.mapp_err_auth_iol),
        BLU("LOGIN_TO_BLU_DOMAIN", false, -1, "@blu.it", false, R.string.mapp_err_auth_iol),
        GIALLO("LOGIN_TO_GIALLO_DOMAIN", false, -1, "@giallo.it", false, R.string.mapp_err_auth_iol),
        EXCHANGE("LOGIN_TO_EXCHANGE_DOMAIN", true, R.drawable.logo_exchange, ""),
        /**
         * This is the fallback result of fromEmailAddress. Its empty suffix means the matching
         * loop itself never selects it.
         */
        OTHER("LOGIN_TO_OTHER_DOMAIN", false, -1, ""),
        WPPL("LOGIN_TO_WP_PL_DOMAIN", true, R.drawable.logo_wppl, "@wp.pl"),
        ALICE("LOGIN_TO_ALICEIT_DOMAIN", true, R.drawable.logo_aliceit, "@tim.it",
                R.array.alice_domains, R.array.empty, true),
        MAILRU_SIMPLE_LOGIN("SIMPLE_LOGIN_TO_MAILRU", false, -1, "@pelraro.ru", R.array.domain_values, R.array.corp_domains, true),;

        /**
         * Holds -1 for every disabled constant and a drawable id for every enabled one.
         */
        private final int logoResId;
        private final String domain;
        private final int corpDomains;
        /**
         * An array resource id, where R.array.empty means none. hasDomainSuggestions tests this
         * field against that value.
         */
        private final int domainValues;
        private final int errorResId;
        private final boolean checkCorpDomains;
        private final String loginKey;
        /**
         * Set from the constructor's available argument.
         */
        private final boolean enabled;

        /**
         * Takes an explicit checkCorpDomains and errorResId but no domain arrays. IOL, INWIND, BLU
         * and GIALLO use it.
         */
        MailServiceResources(String loginKey, boolean available, int loginLogo,
                             String domain, boolean checkCorpDomains, int errorResId) {
            this(loginKey, available, loginLogo, domain, R.array.empty, R.array.empty, checkCorpDomains, errorResId);
        }

        /**
         * The shortest form: empty arrays, corporate-domain check on, and the general
         * mapp_err_auth error.
         */
        MailServiceResources(String loginKey, boolean available, int loginLogo,
                             String domain) {
            this(loginKey, available, loginLogo, domain, R.array.empty, R.array.empty, true, R.string.mapp_err_auth);
        }

        /**
         * Takes domain arrays and uses the default mapp_err_auth error text.
         */
        MailServiceResources(String loginKey, boolean available, int loginLogo,
                             String domain, int domainValues, int corpDomains, boolean checkCorpDomains) {
            this(loginKey, available, loginLogo, domain, domainValues, corpDomains, checkCorpDomains, R.string.mapp_err_auth);
        }

        /**
         * Every other constructor chains here. It only stores the values and validates nothing.
         */
        MailServiceResources(String loginKey, boolean available, int loginLogo,
                             String domain, int domainValues, int corpDomains,
                             boolean checkCorpDomains, int errorResId) {
            this.loginKey = loginKey;
            this.logoResId = loginLogo;
            this.domain = domain;
            this.domainValues = domainValues;
            this.corpDomains = corpDomains;
            this.checkCorpDomains = checkCorpDomains;
            this.enabled = available;
            this.errorResId = errorResId;
        }

        public static MailServiceResources fromEmailAddress(String email) {
            MailServiceResources[] values = MailServiceResources.values();
            for (int i = 0; i < values.length; i++) {
                String domain = values[i].domain;
                // The emptiness test is needed because every string ends with the empty string.
                // Without it, MYCOM_DEFAULT would capture any address not matched by an earlier
                // constant.
                if (email.endsWith(domain) && !TextUtils.isEmpty(domain)) {
                    return values[i];
                }
            }
            return OTHER;
        }

        /**
         * First tries an exact, case-sensitive match on loginKey, and a null login matches
         * nothing. The account type is consulted only when no key matches. A type equal to neither
         * value below throws IllegalArgumentException instead of returning OTHER.
         */
        public static MailServiceResources fromLoginAndAccountType(String login, String accountType) {
            MailServiceResources[] values = MailServiceResources.values();
            for (int i = 0; i < values.length; i++) {
                if (values[i].loginKey.equals(login)) {
                    return values[i];
                }
            }
            // MY_COM is checked before MAIL_RU. These are the only two account types with a
            // fallback constant.
            if (Authenticator.ValidAccountTypes.MY_COM.getValue().equals(accountType)) {
                return MYCOM_DEFAULT;
            }
            if (Authenticator.ValidAccountTypes.MAIL_RU.getValue().equals(accountType)) {
                return MAILRU_DEFAULT;
            }
            throw new IllegalArgumentException("unknow account type=" + accountType);
        }

        public int getLogoResId() {
            return logoResId;
        }

        public String getDomain() {
            return domain;
        }

        public boolean isCheckCorpDomains() {
            return checkCorpDomains;
        }

        public int getCorpDomains() {
            return corpDomains;
        }

        public int getDomainValues() {
            return domainValues;
        }

        public int getErrorResId() {
            return errorResId;
        }

        public String getLoginKey() {
            return loginKey;
        }

        /**
         * Classifies by constant name, so renaming a constant changes the answer. "LIVE_" catches
         * LIVE_FR, LIVE_JP, LIVE_CA and LIVE_MX. The exact tests cover LIVE and WINDOWSLIVE,
         * neither of which has an underscore after LIVE.
         */
        public boolean isMicrosoft() {
            String name = name();
            return name.contains("HOTMAIL") || name.contains("OUTLOOK") || name.contains("LIVE_") || name.equals("LIVE") || name.equals("WINDOWSLIVE");
        }

        /** The type the login screens are opened with: the service's login key. */
        public String getServiceType() {
            return loginKey;
        }

        /**
         * Gives the same answer as isMicrosoft, so the HOTMAIL and LIVE constants also count as
         * Outlook.
         */
        public boolean isOutlook() {
            return isMicrosoft();
        }

        /**
         * True for YAHOO, YAHOO_UK, YAHOO_BR, YAHOO_CA, YAHOO_MX and YAHOO_ID. YAHOO_JP is
         * excluded explicitly even though its name contains YAHOO.
         */
        public boolean isYahoo() {
            return name().contains("YAHOO") && this != YAHOO_JP;
        }

        /**
         * True for YANDEX and YANDEX_COM.
         */
        public boolean isYandex() {
            return name().contains("YANDEX");
        }

        /** The service has its own list of mailbox domains to suggest after '@'. */
        public boolean hasDomainSuggestions() {
            // True only for MAILRU, MAILRU_DEFAULT, MAILRU_SIMPLE_LOGIN, LIBERO and ALICE.
            // corpDomains is not consulted.
            return domainValues != R.array.empty;
        }

        /** The title of the service's login screen. */
        public int getTitleResource() {
            // Returns the same string for every constant and reads no field.
            return R.string.mailru_login_with;
        }

        /**
         * False for MYCOM_DEFAULT, IOL, INWIND, BLU, GIALLO, OTHER and MAILRU_SIMPLE_LOGIN, and
         * true for all others.
         */
        public boolean isEnabled() {
            return enabled;
        }
    }

}
