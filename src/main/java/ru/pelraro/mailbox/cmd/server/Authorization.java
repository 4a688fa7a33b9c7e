/*
 * Declares a type annotation that links a command class to a name and to an ApiFactoryResolver
 * class. A resolver maps an API name to an ApiFactoryHolder, and the holder's ApiFactory builds
 * four things for one NetworkCommand: a delegate, a RequestListener from a Context, a
 * ResponseProcessor for a response and delegate, and a RequestAuthorizer. The authorizer works on
 * a Uri.Builder or a URLConnection and may throw BadSessionException.
 */
package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.net.Uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.net.URLConnection;

import ru.pelraro.mailbox.cmd.AbstractCommand;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandExecutor;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Authorization {
    String name();

    Class<? extends ApiFactoryResolver> handler();

    interface RequestAuthorizer {
        void authorizeUri(Uri.Builder uriBuilder) throws NetworkCommand.BadSessionException;
        void authorizeConnection(URLConnection connection) throws NetworkCommand.BadSessionException;
    }

    interface ApiFactory<T extends NetworkCommand> {
        NetworkCommand.NetworkCommandBaseDelegate createDelegate(final T cmd);

        RequestListener createCommandConfig(final Context context);

        ResponseProcessor createResponseHandler(NetworkCommand.Response response,
                                              NetworkCommand.NetworkCommandBaseDelegate delegate);

        RequestAuthorizer createAuthorizer(T cmd);

        /**
         * Default implements none of the four factory methods and is abstract, so every subclass
         * must still supply them all.
         */
        abstract class Default<T extends NetworkCommand> implements ApiFactory<T> {
            /**
             * A command that does no work: it returns CommandStatus.OK and runs on the executor
             * the context holds under "DEFAULT".
             */
            private final static class AuthCmdStub extends AbstractCommand<Object, CommandStatus<?>> {
                public AuthCmdStub() {
                    super(new Object());
                }

                @Override
                protected CommandStatus<?> onExecute(CommandContext context) {
                    return new CommandStatus.OK<>();
                }

                @Override
                protected CommandExecutor selectCodeExecutor(final CommandContext context) {
                    return context.getExecutor("DEFAULT");
                }
            }
        }
    }

    interface ApiFactoryHolder {
        ApiFactory getApiFactory();
    }

    interface ApiFactoryResolver {
        ApiFactoryHolder resolveHolder(String apiName);
    }
}
