/*
 * Creates an AuthFlow for a context and a phone string.
 */
package app.auth;

import android.content.Context;

public interface AuthFlowFactory {
    AuthFlow createFlow(Context context, String phone);
}
