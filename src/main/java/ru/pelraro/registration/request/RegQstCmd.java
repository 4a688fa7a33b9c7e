package ru.pelraro.registration.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.CommandAlias;
import ru.pelraro.mailbox.cmd.server.HostProvider;
import ru.pelraro.registration.ui.AccountData;

/**
 * Same path as RegCodeCmd, but sends only the base account params, without the "phones" field.
 */
@CommandAlias({"api", "v1", "user", "signup"})
public class RegQstCmd extends RegServerIdRequest<RegServerRequest.AccountParams> {

  public RegQstCmd(Context context, AccountData accountData) {
    super(context, new RegServerRequest.AccountParams(context, accountData));
  }

  public RegQstCmd(Context context, AccountData accountData, HostProvider provider) {
    super(context, new RegServerRequest.AccountParams(context, accountData), provider);
  }
}
