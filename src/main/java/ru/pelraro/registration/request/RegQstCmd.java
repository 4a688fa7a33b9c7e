/*
 * Builds a signup request for the api/v1/user/signup path, wrapping the account data in
 * registration parameters for the base request class.
 */
package ru.pelraro.registration.request;

import android.content.Context;

import ru.pelraro.mailbox.cmd.server.RequestPath;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.registration.ui.AccountData;

@RequestPath(pathSegments = {"api", "v1", "user", "signup"})
public class RegQstCmd extends RegServerIdRequest<RegServerRequest.RegistrationParams> {

  public RegQstCmd(Context context, AccountData accountData) {
    super(context, new RegServerRequest.RegistrationParams(context, accountData));
  }

  // Same as the two-argument constructor, but also passes the given listener to the base class.
  public RegQstCmd(Context context, AccountData accountData, RequestListener provider) {
    super(context, new RegServerRequest.RegistrationParams(context, accountData), provider);
  }
}
