/*
 * Phone-number entry field that filters keystrokes, prefills the country calling code when an
 * empty field gains focus, and reports validity changes. init wires a phone input type,
 * PhoneNumberFilter, a PhoneTextWatcher with this view as its listener, a focus listener and an
 * example-number hint. checkPhone, the watcher's listener callback, parses the text with
 * libphonenumber against the default locale's region and calls the ValidityListener only when the
 * cached valid flag flips, so setPhoneChanged has to be called before that can happen. isValid is
 * separate and delegates to the injected FieldValidator.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

import ru.pelraro.registration.ui.FieldValidator;
import ru.pelraro.registration.ui.ValidityListener;
import ru.pelraro.registration.ui.ValueCheckable;
import ru.pelraro.uikit.view.FilteredEditText;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "PhoneEditor")
public class PhoneEditor extends FilteredEditText implements ValueCheckable<String>, PhoneTextWatcher.Listener {

    /**
     * Last result of checkPhone; starting at false means an invalid first number sends no
     * notification.
     */
    private boolean valid;
    private FieldValidator<String> valueChecker;
    private ValidityListener phoneListener;

    public PhoneEditor(Context context) {
        this(context, null);
    }

    public PhoneEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public PhoneEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The filter must be installed before any text arrives, because the focus listener and the
     * watcher both work on text that has already passed it.
     */
    public void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[] { new PhoneNumberFilter() });
        addTextChangedListener(new PhoneTextWatcher(this));
        setOnFocusChangeListener(focusListener);
        setHint(getHintPhone());
    }

    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs only on an empty field, so text the user already typed is never replaced.
            if (hasFocus && getText().toString().equals("")) {
                // getCountryCodeForRegion returns 0 for an unknown region, which skips the
                // prefill; for region "RU" it returns 7 and the field becomes "+7".
                final int code = PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
                if (code != 0) {
                    String phone = '+' + String.valueOf(code);
                    setText(phone);
                    // Puts the cursor after the prefix so typing continues the number.
                    setSelection(phone.length());
                }
            }
        }

    };

    /**
     * Builds an international-format example mobile number for the default locale's region, or an
     * empty string when the library has no example for it.
     */
    @NonNull
    public static String getHintPhone() {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = phoneUtil.getExampleNumberForType(Locale.getDefault().getCountry(),
                PhoneNumberUtil.PhoneNumberType.MOBILE);
        if (phoneNumber == null) {
            return "";
        }
        String formattedNumber = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        return formattedNumber;
    }

    @Override
    public boolean isValid() {
        // False whenever no checker has been set.
        return valueChecker != null && valueChecker.check(getContext(), getText().toString());
    }

    private static class PhoneNumberFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Keeps a leading '+', digits and single separators; limits the input to 15 digits
            String regex = dstart == 0 ? "^[^0-9+]|(?!^)[^0-9\\- ]|([- ])[- ]+" : "[^0-9\\- ]|([- ])[- ]+";
            // Only the inserted text is cleaned. At position 0 a leading '+' may stay; elsewhere
            // only digits, '-' and ' ' survive, and runs of separators shrink to their first one.
            // For example "+7 (912)  345" inserted at 0 becomes "+7 912 345"; inserted later, the
            // '+' is dropped too.
            String phone = source.subSequence(start, end).toString().replaceAll(regex, "$1");
            // A resulting text of at most 15 characters cannot hold more than 15 digits, so shorter
            // results skip the count.
            if (dest.length() - (dend - dstart) + phone.length() > 15) {
                // Counts the digits in the existing text outside the range being replaced,
                // [dstart, dend).
                int digits = 0;
                for (int i = 0; i < dest.length(); ++i) {
                    if ((i < dstart || i >= dend) && Character.isDigit(dest.charAt(i))) {
                        ++digits;
                    }
                }
                for (int i = 0; i < phone.length(); ++i) {
                    // Cuts the insertion just before the digit that would be the 16th: with 14
                    // digits already present, pasting "123" yields "1".
                    if (Character.isDigit(phone.charAt(i)) && ++digits > 15) {
                        return phone.substring(0, i);
                    }
                }
            }
            return phone;
        }
    }

    @Override
    public void checkPhone(String phone) {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            // Parsing against the default region lets numbers typed without '+' be read as
            // national numbers; a parse failure leaves phoneNumber null and the number invalid.
            phoneNumber = phoneNumberUtil.parse(phone, Locale.getDefault().getCountry());
        } catch (NumberParseException e) {
            // an unparsable number is treated as invalid
        }
        boolean phoneValid = false;
        if (phoneNumber != null) {
            phoneValid = phoneNumberUtil.isValidNumber(phoneNumber);
        }

        // Notifies only on a change, so repeated edits of an equally valid number stay silent.
        if (valid != phoneValid) {
            valid = phoneValid;
            phoneListener.onValidityChanged(valid);
        }
    }

    public String getPhone() {
        // Keeps digits only, dropping '+' and separators: "+7 912-345" gives "7912345".
        return getText().toString().replaceAll("[^0-9]", "");
    }

    public void setPhoneChanged(ValidityListener listener) {
        phoneListener = listener;
    }

    @Override
    public void setValueChecker(FieldValidator<String> valueChecker) {
        this.valueChecker = valueChecker;
    }

    static {
        Log.getLog(PhoneEditor.class);
    }

}
