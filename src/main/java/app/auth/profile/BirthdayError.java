/*
 * Lists the ways an entered birthday can fail validation; as a FieldError, each gives the string
 * resource to show through getMessageResId.
 */
package app.auth.profile;

import ru.pelraro.mailnews.R;

public enum BirthdayError implements FieldError
{
    INCORRECT_DATE(R.string.vk_auth_sign_up_enter_birthday_incorrect),
    TOO_YOUNG(R.string.vk_auth_sign_up_enter_birthday_too_young),
    TOO_OLD(R.string.vk_auth_sign_up_enter_birthday_too_old);

    
    private final int messageResId;

    private BirthdayError(final int messageResId)
    {
        this.messageResId = messageResId;
    }

    public final int getMessageResId()
    {
        return messageResId;
    }
}
