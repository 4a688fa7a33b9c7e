/*
 * Drives NetworkCommand through a FolderCmd subclass against a local JDK HTTP server. The request
 * is built from annotations: path segments with {folder} filled from a URL param, limit as a query
 * parameter, X-Client as a header, and the host and user agent from a RequestListener. TestApi,
 * named in @AuthInfo, supplies a no-op session setter, a delegate that reads the status from the
 * JSON body, and a standard response processor. The server records each request's URI, X-Client
 * and User-Agent, and replies with the status and body fields the test sets beforehand. The tests
 * check the built request and the parsed name, then how an HTTP 500, a JSON status of 400, a
 * missing name and a closed port map to CommandStatus types.
 */
package ru.pelraro.mailbox.cmd.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.ThreadPoolCommandExecutor;

@RunWith(RobolectricTestRunner.class)
public class NetworkCommandTest {

    private HttpServer server;
    /**
     * The server's handler thread adds to this list, and the test reads it after each command has
     * finished.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * The test sets status and body before each execute, and the handler reads them for its reply.
     */
    private int status = 200;
    private String body = "";

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Client")
                    + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells the JDK server there is no body; otherwise a fixed-length body
            // of the UTF-8 bytes is sent.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void folderRequestIsBuiltSentAndParsed() throws Exception {
        body = "{\"status\":200,\"name\":\"Inbox\"}";
        // With folder "inbox" and limit 20, the expected request is /api/v1/inbox?limit=20.
        FolderCmd cmd = new FolderCmd(new FolderCmd.Params("inbox", 20), host(server.getAddress().getPort()));

        // Run through an executor, execute returns a future; get waits at most ten seconds for the
        // status.
        CommandStatus<?> result = cmd.execute(new ThreadPoolCommandExecutor()).get(10, TimeUnit.SECONDS);

        // Each request entry is the URI, then the X-Client header "news", then the user agent
        // "test-agent".
        assertEquals(List.of("/api/v1/inbox?limit=20 news test-agent"), requests);
        assertTrue(result instanceof CommandStatus.OK);
        assertEquals("Inbox", result.getData());
    }

    @Test
    public void statusesOfResponsesAndFailures() throws Exception {
        FolderCmd.Params params = new FolderCmd.Params("inbox", 1);
        RequestListener host = host(server.getAddress().getPort());

        status = 500;
        // The no-argument execute returns the status directly, without a future.
        CommandStatus<?> serverError = new FolderCmd(params, host).execute();
        assertEquals(CommandStatus.ERROR.class, serverError.getClass());
        // A plain ERROR carries the HTTP code as its data.
        assertEquals(500, serverError.getData());

        status = 200;
        body = "{\"status\":400,\"error\":\"bad folder\"}";
        // HTTP 200 with "status":400 in the body gives ERROR_WITH_STATUS_CODE carrying 400,
        // because the delegate reads the status from the JSON.
        CommandStatus<?> badRequest = new FolderCmd(params, host).execute();
        assertEquals(CommandStatus.ERROR_WITH_STATUS_CODE.class, badRequest.getClass());
        assertEquals(400, badRequest.getData());

        body = "{\"status\":200}";
        // With no "name" field, getString throws, and the command wraps the error as a
        // PostExecuteException inside ERROR.
        CommandStatus<?> unparsable = new FolderCmd(params, host).execute();
        assertEquals(CommandStatus.ERROR.class, unparsable.getClass());
        assertTrue(unparsable.getData() instanceof NetworkCommand.PostExecuteException);

        int closedPort;
        // The socket is opened to get a free port and closed again, so nothing should be listening
        // on that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The list is cleared so that any request still arriving belongs to the unreachable case
        // alone.
        requests.clear();
        CommandStatus<?> unreachable = new FolderCmd(params, host(closedPort)).execute();
        // A connection that cannot be made ends in ERROR_RETRY_LIMIT_EXCEEDED, carrying the
        // IOException.
        assertTrue(unreachable instanceof CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED);
        assertTrue(unreachable.getData() instanceof IOException);
    }

    /**
     * The listener gives the test user agent and a base URL for the given port, and adds no extra
     * parameters or signing.
     */
    private static RequestListener host(int port) {
        return new RequestListener() {
            @Override
            public String getUserAgent() {
                return "test-agent";
            }

            @Override
            public Uri.Builder getUrlBuilder() {
                // encodedAuthority takes "localhost:port" as it is, without escaping it.
                return new Uri.Builder().scheme("http").encodedAuthority("localhost:" + port);
            }

            @Override
            public void getPlatformSpecificParams(Uri.Builder urlBuilder) {
            }

            @Override
            public void sign(Uri.Builder builder, SignParams signParams) {
            }
        };
    }

    @AuthInfo(api = "test", factory = TestApi.class)
    @RequestPath(pathSegments = {"api", "v1", "{folder}"})
    public static class FolderCmd extends NetworkCommand<FolderCmd.Params, String> {

        public static class Params {
            /**
             * A URL param fills the matching {folder} placeholder in the path.
             */
            @Param(method = HttpMethod.URL, name = "folder")
            private final String folder;
            /**
             * With no method given, the value is sent in the query, as "limit=20" in the expected
             * URI shows.
             */
            @Param(name = "limit")
            private final int limit;
            /**
             * HEADER_SET sends the field as the X-Client header, with the fixed value "news".
             */
            @Param(method = HttpMethod.HEADER_SET, name = "X-Client")
            private final String client = "news";

            Params(String folder, int limit) {
                this.folder = folder;
                this.limit = limit;
            }
        }

        FolderCmd(Params params, RequestListener host) {
            super(RuntimeEnvironment.getApplication(), params, host);
        }

        @Override
        protected String onPostExecuteRequest(Response response) throws PostExecuteException {
            // The response string is parsed as JSON and only "name" is taken; any parse error is
            // turned into a PostExecuteException.
            try {
                return new JSONObject(response.getRespString()).getString("name");
            } catch (JSONException e) {
                throw new PostExecuteException(e);
            }
        }
    }

    public static class TestApi implements AuthInfo.ApiFactory {
        @Override
        public AuthInfo.ApiInterface createApi(String api) {
            // The lambda is the api object; it returns one SessionConfig that supplies the
            // command's session, host, delegate and response processor.
            return () -> new AuthInfo.SessionConfig() {
                @Override
                public AuthInfo.SessionSetter createSessionSetter(NetworkCommand command) {
                    // The session setter changes neither the URL nor the connection, so requests
                    // carry no session data.
                    return new AuthInfo.SessionSetter() {
                        @Override
                        public void applyToUrl(Uri.Builder urlBuilder) {
                        }

                        @Override
                        public void applyToConnection(URLConnection connection) {
                        }
                    };
                }

                @Override
                public RequestListener createHostProvider(Context context) {
                    // FolderCmd passes its own host to the constructor, so this method must not be
                    // called; if it were, the AssertionError would fail the test.
                    throw new AssertionError("the command has its host");
                }

                @Override
                public NetworkCommand.NetworkCommandBaseDelegate createDelegate(NetworkCommand command) {
                    // The delegate is an inner class of NetworkCommand, so it is created through
                    // the command instance.
                    return command.new NetworkCommandBaseDelegate() {
                        @Override
                        protected CommandStatus<?> onFolderAccessDenied() {
                            // A folder access denial maps to a plain ERROR.
                            return new CommandStatus.ERROR<>();
                        }

                        @Override
                        protected String getResponseStatusImpl(String value) {
                            try {
                                return String.valueOf(new JSONObject(value).getInt("status"));
                            } catch (JSONException e) {
                                return "500";
                            }
                        }
                    };
                }

                @Override
                public ResponseProcessor createResponseProcessor(NetworkCommand.Response response,
                        NetworkCommand.NetworkCommandBaseDelegate delegate) {
                    // StandardResponseProcessor uses the delegate above to turn the response into
                    // a CommandStatus.
                    return new StandardResponseProcessor(response, delegate);
                }
            };
        }
    }
}
