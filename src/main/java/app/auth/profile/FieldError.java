package app.auth.profile;

/**
 * A profile field's error (BirthdayError, NameError): the string resource shown for it.
 */
public interface FieldError
{
    int getMessageResId();
}
