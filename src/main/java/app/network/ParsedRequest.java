/*
 * Adapts a ResponseParser into an ApiCommand that reports the given method name and hands each
 * response JSON to the parser.
 */
package app.network;

import org.json.JSONObject;

import app.requests.ApiCommand;

import kotlin.jvm.internal.Intrinsics;

public final class ParsedRequest extends ApiCommand<Object> {

    public final ResponseParser<Object> parser;
    public final String method;

    public ParsedRequest(String method, ResponseParser<Object> parser, String requestName) {
        super(requestName);
        this.parser = parser;
        this.method = method;
    }

    @Override
    public final String getMethod() {
        return this.method;
    }

    @Override
    public final Object parse(JSONObject jsonObject) {
        // A null JSON object throws here, before the parser is called.
        Intrinsics.checkNotNullParameter(jsonObject, "responseJson");
        return this.parser.parse(jsonObject);
    }
}
