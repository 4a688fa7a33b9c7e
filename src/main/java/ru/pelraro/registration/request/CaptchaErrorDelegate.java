/*
 * Handles error responses for CodeCaptchaCmd. When the JSON envelope carries status 449, it
 * returns a CAPTCHA status built from codeCaptchaCmd.checkValues on the body; otherwise it hands
 * the response to the inherited onError.
 */
package ru.pelraro.registration.request;

import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.server.AuthCommandStatus;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;

class CaptchaErrorDelegate extends RegServerRequest<CodeCaptchaCmd.Params, CodeCaptchaCmd.CaptchaResult>.ResponseDelegate {

    final CodeCaptchaCmd codeCaptchaCmd;

    CaptchaErrorDelegate(CodeCaptchaCmd codeCaptchaCmd) {
        // Qualified superclass call: the parent is an inner class, so it must be bound to the
        // enclosing command instance.
        codeCaptchaCmd.super();
        this.codeCaptchaCmd = codeCaptchaCmd;
    }

    @Override
    protected CommandStatus<?> onError(NetworkCommand.Response response) {

        try {
            JSONObject jsonObject = new JSONObject(response.getRespString());
            String body = jsonObject.getString("body");
            int status = jsonObject.getInt("status");

            // 449 means the server asks for a captcha
            if (status == 449) {
                return new AuthCommandStatus.CAPTCHA<>(codeCaptchaCmd.checkValues(body));
            }
        } catch (JSONException e) {
            CodeCaptchaCmd.LOG.e("Error parsing error response " + e);
        }
        return super.onError(response);
    }
}
