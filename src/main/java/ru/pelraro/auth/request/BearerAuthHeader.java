/*
 * Base for request types that carry an Authorization value "Bearer <token>", marked as a header
 * parameter.
 */
package ru.pelraro.auth.request;

import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.Param;

abstract class BearerAuthHeader {
    @Param(method = HttpMethod.HEADER_SET, name = "Authorization")
    private final String authorization;

    public BearerAuthHeader(String token) {
        authorization = "Bearer " + token;
    }
}
