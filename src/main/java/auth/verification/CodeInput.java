package auth.verification;

import com.vk.dto.common.id.UserId;

/**
 * The code field of a verification screen: the user the typed code was confirmed for (null until
 * the user's info came in).
 */
public final class CodeInput {
    public UserId userId;
}
