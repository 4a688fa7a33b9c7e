/*
 * Formats a raw phone string through an fc.a_2 formatter and splits a phone into a matching
 * Country and the remaining text, sharing one lazily built fc.i_2 instance across the process.
 * formatPhone$default first lets the PrefixMode replace at most one leading prefix through n_2.S,
 * then feeds each digit or '+' one at a time to the formatter and keeps its latest output.
 * getPhoneUtil builds the fc.i_2 instance once, from metadata that AssetMetadataLoader opens from
 * app assets, and also installs it in fc.i_2.w. findMatchingPrefix keeps the countries whose
 * phoneCode n_2.W accepts against the normalized phone, picks the longest and cuts that many
 * characters off.
 */
package app.phone;

import android.content.Context;

import app.countries2.Country;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import is.v_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import regex.n_2;
import regex.r_2;

public final class PhoneFormatter {
    public static final PhoneFormatter INSTANCE;
    public static volatile fc.i_2 cachedPhoneUtil;

    /**
     * Bits of mask mark arguments the caller left out: 4 gives a fresh fc.a_2 built from an empty
     * string, 8 sets clearFormatter to false and 16 picks PrefixMode.DEFAULT. For example mask 28
     * (4 + 8 + 16) replaces all three, while mask 0 keeps every value passed in.
     */
    public static String formatPhone$default(PhoneFormatter phoneFormatter, Context context, String phone, fc.a_2 phoneInputFormatter, boolean clearFormatter, PrefixMode prefixMode, int mask) {
        if ((mask & 4) != 0) {
            // The result is discarded; the call only makes sure cachedPhoneUtil is built before
            // the default formatter is created.
            phoneFormatter.getPhoneUtil(context);
            phoneInputFormatter = new fc.a_2("");
        }
        if ((mask & 8) != 0) {
            clearFormatter = false;
        }
        if ((mask & 16) != 0) {
            prefixMode = PrefixMode.DEFAULT;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(phoneInputFormatter, "formatter");
        Intrinsics.checkNotNullParameter(prefixMode, "mode");
        // Only the first matching local prefix is replaced by the dial prefix.
        Iterator<String> it = prefixMode.getPrefixes().iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (n_2.W(phone, next, false, 2)) {
                phone = n_2.S(phone, next, prefixMode.getDialPrefix(), false, 4);
                break;
            }
        }
        // Holds only the latest string returned by j, so the result is the formatter's output
        // after the last accepted character; a phone with no digit and no '+' returns this empty
        // string.
        String formatted = "";
        boolean rejected = false;
        try {
            int length = phone.length();
            for (int i2 = 0; i2 < length; i2++) {
                char charAt = phone.charAt(i2);
                // Any other character, such as a space, dash or parenthesis, is skipped and never
                // reaches the formatter.
                if (Character.isDigit(charAt) || charAt == '+') {
                    String result;
                    try {
                        result = phoneInputFormatter.j(charAt);
                    } catch (Throwable unused) {
                        result = null;
                    }
                    if (result == null) {
                        rejected = true;
                        break;
                    }
                    formatted = result;
                }
            }
        } catch (Throwable th) {
            if (clearFormatter) {
                try {
                    phoneInputFormatter.g();
                } catch (Throwable ignored) {
                }
            }
            throw th;
        }
        // A character the formatter does not accept leaves the phone unformatted.
        if (rejected) {
            if (clearFormatter) {
                phoneInputFormatter.g();
            }
            return phone;
        }
        // g runs only when clearFormatter is true, and a throw from it here is swallowed so the
        // formatted text is still returned.
        if (clearFormatter) {
            try {
                phoneInputFormatter.g();
            } catch (Throwable ignored) {
            }
        }
        return formatted;
    }

    /**
     * Double-checked locking: the volatile field is read without a lock, then re-read inside
     * synchronized(this) so only one thread builds the instance. Later calls return the cached
     * value without locking, and the context is used only by the call that builds it.
     */
    public final fc.i_2 getPhoneUtil(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        fc.i_2 instance = cachedPhoneUtil;
        if (instance == null) {
            synchronized (this) {
                instance = cachedPhoneUtil;
                if (instance == null) {
                    instance = fc.i_2.b(new AssetMetadataLoader(context));
                    Intrinsics.checkNotNullParameter(instance, "instance");
                    Logger logger = fc.i_2.h;
                    // Installs the instance as the library-wide default.
                    synchronized (fc.i_2.class) {
                        fc.i_2.w = instance;
                    }
                    // The volatile field is written only after the instance is built and installed
                    // in fc.i_2.w, so a thread that reads it non-null skips the whole build.
                    cachedPhoneUtil = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Supplies InputStreams to fc.i_2.b; it keeps the application context rather than the one
     * passed in, so holding it does not keep an activity alive.
     */
    public static final class AssetMetadataLoader implements fc.e_2 {
        public final Context applicationContext;

        public AssetMetadataLoader(Context context) {
            this.applicationContext = context.getApplicationContext();
        }

        @Override // fc.e_2
        public final InputStream a(String metadataFileName) {
            Intrinsics.checkNotNullParameter(metadataFileName, "metadataFileName");
            try {
                String fileName = (String) CollectionsKt.last(r_2.s0(metadataFileName, new char[]{'/'}, false, 0, 6));
                return this.applicationContext.getAssets().open("phone-metadata/" + fileName);
            } catch (Exception unused) {
                return AssetMetadataLoader.class.getResourceAsStream(metadataFileName);
            }
        }
    }

    /**
     * Pairs a list of leading prefixes with the dial prefix that replaces the first of them found
     * in formatPhone$default. RUSSIAN_SPECIFIC builds its list from "7" and "8" with "+7", and
     * DEFAULT's dial prefix is empty.
     */
    public enum PrefixMode {
        DEFAULT(v_2.a, ""),
        RUSSIAN_SPECIFIC(nk.m_2.i(new String[]{"7", "8"}), "+7");
        
        private final List<String> prefixes;
        private final String dialPrefix;

        PrefixMode(List<String> prefixes, String dialPrefix) {
            this.prefixes = prefixes;
            this.dialPrefix = dialPrefix;
        }

        public final String getDialPrefix() {
            return this.dialPrefix;
        }

        public final List<String> getPrefixes() {
            return this.prefixes;
        }
    }

    /**
     * Returns the chosen Country, or null when the collection is empty or no candidate passes,
     * paired with the normalized phone. If codes "4" and "44" both pass, "44" wins and two
     * characters are cut from the front; with no match the normalized text comes back whole.
     */
    public final Pair<Country, String> findMatchingPrefix(Collection<Country> collection, String phone) {
        String normalize = fc.i_2.v(phone);
        ArrayList<Country> arrayList = new ArrayList<>();
        for (Country candidate : collection) {
            Intrinsics.checkNotNullExpressionValue(normalize, "normalizedPhone");
            if (n_2.W(normalize, candidate.phoneCode, false, 2)) {
                arrayList.add(candidate);
            }
        }
        // The longest matching dial code wins; the first one on a tie.
        Iterator<Country> it = arrayList.iterator();
        Country country = null;
        if (it.hasNext()) {
            country = it.next();
            int maxLength = country.phoneCode.length();
            while (it.hasNext()) {
                Country next = it.next();
                int length = next.phoneCode.length();
                if (maxLength < length) {
                    country = next;
                    maxLength = length;
                }
            }
        }
        if (country != null) {
            Intrinsics.checkNotNullExpressionValue(normalize, "normalizedPhone");
            // Cuts exactly as many leading characters as the winning phoneCode has.
            normalize = normalize.substring(country.phoneCode.length());
            Intrinsics.checkNotNullExpressionValue(normalize, "this as java.lang.String).substring(startIndex)");
        }
        return new Pair<>(country, normalize);
    }

    static {
        // When getPhoneUtil is called through this instance, its synchronized(this) locks on this
        // object.
        INSTANCE = new PhoneFormatter();
    }
}
