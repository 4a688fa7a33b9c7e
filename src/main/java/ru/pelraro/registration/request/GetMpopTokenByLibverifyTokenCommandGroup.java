/*
 * Chains two requests: first RequestCookieUrlByLibverifyToken, built from the account's email,
 * phones and verification code plus login and authURL, then a CookieRequestCommand for the URL it
 * returns. onExecuteCommand inspects each result as it arrives. An OK result with HTTP 200 queues
 * the cookie command, and any other status code sets ERROR_WITH_STATUS_CODE as the group result.
 * The cookie command's own result becomes the group result.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import java.net.HttpURLConnection;

import ru.pelraro.mailbox.cmd.Command;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandGroup;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.ui.AccountData;

public class GetMpopTokenByLibverifyTokenCommandGroup extends CommandGroup {

    private Context mContext;

    public GetMpopTokenByLibverifyTokenCommandGroup(Context context, AccountData accountData, String login, String authURL) {
        mContext = context;
        addCommand(new RequestCookieUrlByLibverifyToken(mContext, new RequestCookieUrlByLibverifyToken.Params(accountData.getEmail(), login, authURL, accountData.getRecoveryPhone(), accountData.getSmsPhone(), accountData.getVerificationCode())));
    }

    @Override
    protected <T> T onExecuteCommand(Command<?, T> cmd, CommandContext commandContext) {
        T result = super.onExecuteCommand(cmd, commandContext);
        // A non-OK result from the first command skips this branch and is returned without a call
        // to setResult here.
        if (cmd instanceof RequestCookieUrlByLibverifyToken && result instanceof CommandStatus.OK) {
            CommandStatus.OK<RequestCookieUrlByLibverifyToken.CookieUrlResult> okResponse = (CommandStatus.OK<RequestCookieUrlByLibverifyToken.CookieUrlResult>) result;
            RequestCookieUrlByLibverifyToken.CookieUrlResult urlResult = okResponse.getData();
            if (urlResult.getStatusCode() == HttpURLConnection.HTTP_OK) {
                // mContext is kept so that this command can be created after the constructor has
                // returned.
                addCommand(new CookieRequestCommand(mContext, urlResult.getUrl()));
            } else {
                setResult(new CommandStatus.ERROR_WITH_STATUS_CODE(urlResult.getStatusCode()));
            }
            return result;
        }
        if (cmd instanceof CookieRequestCommand) {
            setResult(result);
        }
        return result;
    }
}
