/*
 * Mapper that copies an AuthResult and puts the captured error's message into the copy. Kind 0
 * takes the message of an AuthNetworkException's reason. Any other kind takes the message of an
 * AuthValidationException.
 */
package app.auth.session;

import exceptions.AuthNetworkException;
import exceptions.AuthValidationException;

import app.font.Intrinsics;

import app.auth.model.AuthResult;

import currency.drawable.Mapper;

public final class ErrorResultMapper implements Mapper {

    public final int kind;
    public final Throwable error;

    @Override
    public final Object apply(final Object value) {
        switch (kind) {
        case 0:
            final Throwable $error = this.error;
            final AuthResult result = (AuthResult) value;
            Intrinsics.checkNotNullExpressionValue(result, "result");
            // The cast assumes that kind matches the error's type; a validation error passed with
            // kind 0 throws ClassCastException here.
            return AuthResult.copy(result, null, null, null, false, 0, null, ((AuthNetworkException) $error).reason.getMessage(), null, null, 0, null, 0, null, null, 16319);
        default:
            final Throwable $error_ = this.error;
            final AuthResult result_ = (AuthResult) value;
            Intrinsics.checkNotNullExpressionValue(result_, "result");
            return AuthResult.copy(result_, null, null, null, false, 0, null, ((AuthValidationException) $error_).message, null, null, 0, null, 0, null, null, 16319);
        }
    }

    public ErrorResultMapper(final Throwable $error, final int kind) {
        this.kind = kind;
        this.error = $error;
    }
}
