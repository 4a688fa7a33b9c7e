package passport.flow;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.auth.session.LoginParams;
import auth.askpassword.AskPasswordSheet;
import auth.askpassword.TokenResult;
import com.vk.auth.main.VkClientAuthActivity;

/**
 * The passport's routes into sign-in: tokenRouter shows the password sheet for a token over the
 * host activity (or over the sign-in host), loginRouter opens the sign-in screen.
 */
public final class FlowRouterDelegate {
    public final TokenRouter tokenRouter;
    public final LoginRouter loginRouter;

    public FlowRouterDelegate(Context context) {
        this.tokenRouter = new TokenRouter(context);
        this.loginRouter = new LoginRouter(context);
    }

    public static final class TokenRouter {
        public final Context context;

        public TokenRouter(Context context) {
            this.context = context;
        }

        /**
         * The sheet reads the token from its arguments under "extra_extend_token_password_data".
         */
        public void openAskPassword(TokenResult tokenResult) {
            Context host = this.context;
            while (!(host instanceof FragmentActivity) && host instanceof ContextWrapper) {
                host = ((ContextWrapper) host).getBaseContext();
            }
            if (!(host instanceof FragmentActivity)) {
                return;
            }
            // The sheet's host hears how it ends (AskPasswordCallback); over any other (the fast-login host) the sign-in host shows it.
            if (!(host instanceof auth.askpassword.AskPasswordCallback)) {
                host.startActivity(new Intent(host, VkClientAuthActivity.class).putExtra(VkClientAuthActivity.KEY_ASK_PASSWORD, tokenResult));
                return;
            }
            Bundle args = new Bundle();
            args.putParcelable("extra_extend_token_password_data", tokenResult);
            AskPasswordSheet sheet = new AskPasswordSheet();
            sheet.setArguments(args);
            sheet.show(((FragmentActivity) host).getSupportFragmentManager(), "ASK_PASSWORD");
        }
    }

    public static final class LoginRouter {
        public final Context context;

        public LoginRouter(Context context) {
            this.context = context;
        }

        /**
         * Opens the app's sign-in activity; the sign-in screens start their own flow there.
         */
        public void openLogin(LoginParams loginParams) {
            Intent intent = new Intent(this.context, VkClientAuthActivity.class);
            if (!(this.context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            this.context.startActivity(intent);
        }
    }
}
