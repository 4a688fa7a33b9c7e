/*
 * Value object for the result of creating an email account: a boolean status, a reason string and
 * a list of suggestion strings. The fields are final and public, and equals, hashCode and toString
 * all cover all three fields.
 */
package app.email;

import util.StringAppender;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * [EmailCreationResponse] описывает выходные данные создания почтового аккаунта.
 */
public final class EmailCreationResponse {

    public final boolean status;

    public final String reason;

    public final List<String> suggestions;

    /**
     * Stores the three arguments as given, with no null checks, so reason and suggestions may be
     * null.
     */
    public EmailCreationResponse(boolean status, String reason, List<String> suggestions) {
        this.status = status;
        this.reason = reason;
        this.suggestions = suggestions;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Returns false for null too, since instanceof is false for null.
        if (!(other instanceof EmailCreationResponse)) return false;
        EmailCreationResponse that = (EmailCreationResponse) other;
        // Equality covers all three fields; status compares directly, reason and suggestions go
        // through Intrinsics.areEqual.
        if (status != that.status) return false;
        if (!Intrinsics.areEqual(reason, that.reason)) return false;
        if (!Intrinsics.areEqual(suggestions, that.suggestions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 1 for true and 0 for false, then folds in reason and suggestions with
        // multiplier 31, a null field adding 0; for example, status true with both fields null
        // gives (1*31+0)*31+0 = 961.
        int result = status ? 1 : 0;
        result = (result * 31) + (reason == null ? 0 : reason.hashCode());
        result = (result * 31) + (suggestions == null ? 0 : suggestions.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Builds text of the form EmailCreationResponse(status=true, reason=..., suggestions=...),
        // where a null reason prints as null.
        StringBuilder sb = new StringBuilder();
        sb.append("EmailCreationResponse(status=");
        sb.append(status);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", suggestions=");
        // Suggestions and the closing parenthesis complete the
        // text.
        return StringAppender.finish(sb, suggestions, ")");
    }
}
