/*
 * The single name validation failure, a name that is too short, as a FieldError whose
 * getMessageResId gives the message resource.
 */
package app.auth.profile;

import ru.pelraro.mailnews.R;

public enum NameError implements FieldError
{
    NAME_TOO_SHORT(R.string.vk_auth_sign_up_enter_name_error_name_too_short);

    
    private final int messageResId;

    private NameError(final int messageResId)
    {
        this.messageResId = messageResId;
    }

    public final int getMessageResId()
    {
        return messageResId;
    }
}
