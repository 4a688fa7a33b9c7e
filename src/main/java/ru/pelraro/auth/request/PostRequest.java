/*
 * Performs a request as an HTTP POST whose body is URL-encoded in UTF-8 from name/value pairs
 * parsed out of the request parameters. The same cached pair list feeds both the body, which is
 * written while the connection is prepared, and request signing, because the host provider is
 * wrapped so its sign call gets the POST parameters along with the built URI. Work runs on the
 * executor registered as "NETWORK".
 */
package ru.pelraro.auth.request;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

import ru.pelraro.auth.request.form.UrlEncodedEntity;
import ru.pelraro.mailbox.cmd.CodeExecutor;
import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.server.HostProviderAnnotation;
import ru.pelraro.mailbox.cmd.server.HttpMethod;
import ru.pelraro.mailbox.cmd.server.NetworkCommand;
import ru.pelraro.mailbox.cmd.server.NoAuthInfo;
import ru.pelraro.mailbox.cmd.server.PostSignParams;
import ru.pelraro.mailbox.cmd.server.RequestListener;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * POST запрос
 * 
 * @param <P> тип параметра
 * @param <T> тип результата
 */
@LogTag(logTag = "PostRequest")
public abstract class PostRequest<P, T> extends SingleRequest<P, T> {
	private static final Log LOG = Log.getLog(PostRequest.class);

    /**
     * Подписывает запрос с учётом POST-параметров.
     */
    private class SigningHostProvider implements RequestListener {
        private RequestListener hostProvider;

        SigningHostProvider(RequestListener hp) {
            this.hostProvider = hp;
        }

        @Override
        public void getPlatformSpecificParams(Uri.Builder uri) {
            hostProvider.getPlatformSpecificParams(uri);
        }

        @Override
        public Uri.Builder getUrlBuilder() {
            return hostProvider.getUrlBuilder();
        }

        @Override
        public String getUserAgent() {
            return hostProvider.getUserAgent();
        }

        /**
         * Ignores the passed SignParams and signs with PostSignParams made from the finished URI
         * and the POST pairs, so the signature covers the body as well as the query.
         */
        @Override
        public void sign(Uri.Builder uri, RequestListener.SignParams builder) {
            hostProvider.sign(uri,  new PostSignParams(uri.build(), getPostParams()));
        }
    }

	/**
	 * Parsed from getParams() on first use by getPostParams and reused after that; null until
	 * then.
	 */
	private List<NameValuePair> mPostParams;

    @Override
    public NoAuthInfo getNoAuthInfo() {
        return null;
    }

    @NonNull
    @Override
    protected CodeExecutor selectCodeExecutor(CommandContext context) {
        return context.getExecutor("NETWORK");
    }

	protected PostRequest(Context context, P params) {
		super(context, params);
	}

    protected PostRequest(Context context, P params, RequestListener hostProvider)  {
        super(context, params, hostProvider);
    }	

	@Override
	protected void onPrepareConnection(HttpURLConnection conn) throws NetworkCommand.BadSessionException, IOException {
		super.onPrepareConnection(conn);

		try {
			// Method, output mode and caching are set before the body is written, since
			// HttpURLConnection rejects these settings once the connection has been opened for
			// output.
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			encodeRequestBody(conn, onPrepareRequestBody());
		} catch (IOException e) {
			// Logs and rethrows, so callers still see the same IOException.
			LOG.e("IOException", e);

			throw e;
		}
	}

    @Override
    protected RequestListener getHostProvider() {
        // Each call wraps the inherited provider in a new signing wrapper; nothing is cached.
        return new SigningHostProvider(super.getHostProvider());
    }

    @Override
    protected RequestListener createHostProvider(HostProviderAnnotation params) {
        return new SigningHostProvider(super.getHostProvider());
    }

    protected void encodeRequestBody(HttpURLConnection conn, HttpEntity entity) throws IOException {
		OutputStream out = null;
		try {
			out = getOutputStream(conn);

			entity.writeTo(out);
		} finally {
			// Flushes and closes only if getOutputStream returned a stream; a failure in writeTo
			// still reaches this cleanup.
			if (out != null) {
				out.flush();
				out.close();
			}
		}
	}

	/**
	 * Subclasses may override this to send another entity; by default it encodes getPostParams()
	 * as UTF-8 form data.
	 */
	protected HttpEntity onPrepareRequestBody() throws IOException {
		return new UrlEncodedEntity(getPostParams(), "UTF-8");
	}

	protected List<NameValuePair> getPostParams() {
		if (mPostParams == null) {
			mPostParams = HttpMethod.parsePostParams(getParams());
		}

		return mPostParams;
	}
}
