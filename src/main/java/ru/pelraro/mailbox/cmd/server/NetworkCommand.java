/*
 * Builds an HTTP request from class annotations and the command's parameter object, sends it, and
 * turns the reply into a CommandStatus, retrying when the network fails. onExecute loops over
 * executeRequest, which calls setUpConnection (session setter, host provider, onCreateUrl,
 * onPrepareConnection) and then performConnect and processInput to get a Response. processResponse
 * then passes that Response to a ResponseProcessor built by the session config, together with a
 * NetworkCommandBaseDelegate whose callbacks map each outcome to a status. Per-attempt state such
 * as mConnection, mUrl, mSessionSetter and the output-stream snapshot is rebuilt in
 * setUpConnection, while mStatusCode keeps the first code recorded. An optional TrafficListener
 * gets header plus body byte counts.
 */
package ru.pelraro.mailbox.cmd.server;

import android.content.Context;
import android.net.Uri;
import android.net.Uri.Builder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.json.JSONObject;

import ru.pelraro.mailbox.cmd.CommandContext;
import ru.pelraro.mailbox.cmd.CommandExecutor;
import ru.pelraro.mailbox.cmd.CommandListener;
import ru.pelraro.mailbox.cmd.CommandWithExecutionInfo;
import ru.pelraro.mailbox.cmd.server.AuthInfo.ApiFactory;
import ru.pelraro.mailbox.cmd.server.AuthInfo.ApiInterface;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionConfig;
import ru.pelraro.mailbox.cmd.server.AuthInfo.SessionSetter;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;
import ru.pelraro.utils.streams.CountingOutputStream;
import ru.pelraro.utils.streams.GzipInputStream;
import ru.pelraro.utils.streams.PlainInputStream;
import ru.pelraro.utils.streams.TrafficInputStream;

/**
 * P is the parameter object that is scanned for header, query and path values; T is the type a
 * successful response is parsed into and wrapped in CommandStatus.OK.
 */
@LogTag(logTag = "NetworkCommand")
public abstract class NetworkCommand<P, T> extends CommandWithExecutionInfo<P, CommandStatus<?>>
		implements CommandListener {

	/**
	 * Passed to the ResponseProcessor that the session config builds; each method maps one
	 * response outcome to a CommandStatus, and subclasses must supply the folder-access-denied
	 * status and the status-string extraction.
	 */
	public abstract class NetworkCommandBaseDelegate {

		boolean isStringResponse() {
			return NetworkCommand.this.isStringResponse();
		}

		/**
		 * A null parse result throws IllegalStateException, which onExecute does not catch, so it
		 * leaves the command; a PostExecuteException instead becomes an ERROR status carrying that
		 * exception.
		 */
		protected CommandStatus<?> onResponseOk(Response response) {
			try {
				T result = onPostExecuteRequest(response);
				if (result == null) {
					throw new IllegalStateException("result must not be null!");
				}
				return new CommandStatus.OK<T>(result);
			} catch (PostExecuteException e) {
				return new CommandStatus.ERROR<>(e);
			}
		}

		/**
		 * The value argument is ignored; NO_AUTH is built from getNoAuthInfo, which throws
		 * UnsupportedOperationException here unless a subclass overrides it.
		 */
		protected CommandStatus<?> onUnauthorized(String value) {
			return new CommandStatus.NO_AUTH<>(
				getNoAuthInfo()
			);
		}

		/**
		 * Goes through getErrorResponse, so a status code of -1 yields ERROR_RETRY_LIMIT_EXCEEDED
		 * and any other code a plain ERROR.
		 */
		protected CommandStatus<?> onError(Response response) {
			return getErrorResponse(response.mStatusCode);
		}

		/**
		 * The JSON body is not inspected; the result is always an error with status code 400.
		 */
		protected CommandStatus<?> onBadRequest(JSONObject object) {
			return new CommandStatus.ERROR_WITH_STATUS_CODE(400);
		}

		protected CommandStatus<?> onNotModified() {
			return new CommandStatus.NOT_MODIFIED<T>();
		}

		protected abstract CommandStatus<?> onFolderAccessDenied();

		/**
		 * Final so that every status lookup also records the status string in the logger params.
		 */
		final String getResponseStatus(String value) {
			String status = getResponseStatusImpl(value);
			addLoggerParam("status", status);
			return status;
		}

		protected abstract String getResponseStatusImpl(String value);
	}

	public final static String REGULAR_EXPRESSION = "0x[0-9a-zA-Z]*|@[0-9a-zA-Z]*";
	private final static Pattern IDENTIFIER_PATTERN = Pattern.compile(REGULAR_EXPRESSION);
	/**
	 * Negative codes cannot collide with HTTP status codes; -100 means no code has been recorded
	 * yet.
	 */
	private final static int STATUS_CODE_TIMEOUT = -1;
	private final static int STATUS_CODE_ERROR = -2;
	public final static int STATUS_CODE_NOT_EXECUTED = -100;
	private static final String ANALYTICS_EVENT_NAME = "Http_Request_";
	/**
	 * Milliseconds: 20 seconds to connect and 30 seconds between reads.
	 */
	private final static int PARAM_CONNECT_TIMEOUT = 20 * 1000;
	private final static int PARAM_READ_TIMEOUT = 30 * 1000;
	/**
	 * Logged response text longer than 524288 characters is cut to that length.
	 */
	private final static int MAX_RESPONSE_SIZE_FOR_LOG = 512 * 1024;
	private static final int MAX_ATTEMPT_COUNT = 3;
	/**
	 * A path segment written as "{id}" is replaced by the value of the URL path parameter named
	 * id.
	 */
	public static final String URL_PATH_PARAM_PREFIX = "{";
	public static final String URL_PATH_PARAM_SUFFIX = "}";
	private final Context mContext;
	private final Log mLog = Log.getLog(this);
	/**
	 * Set only through compareAndSet from -100, so the first code recorded across all attempts
	 * stays; a later attempt's status does not overwrite it.
	 */
	private AtomicInteger mStatusCode = new AtomicInteger(STATUS_CODE_NOT_EXECUTED);
	private HttpURLConnection mConnection;
	private String mUrl;
	private SessionSetter mSessionSetter;
	/**
	 * Marked for the header scan with HEADER_ADD and the getter getUserAgent, so the User-Agent
	 * value is taken from this provider when headers are applied.
	 */
	@Param(method = HttpMethod.HEADER_ADD, name = PARAM_HEADER_USER_AGENT, useGetter = true, getterName = "getUserAgent")
	private RequestListener mHostProvider;
	public static final String PARAM_HEADER_USER_AGENT = "User-Agent";


	/**
	 * Request properties copied when the output stream is first opened, because
	 * URLConnection.getRequestProperties throws IllegalStateException once the connection is
	 * connected.
	 */
	private Map<String, List<String>> mOutputHeaders;
	/**
	 * Counts request-body bytes written, which notifyOnTrafficSent adds to the header size.
	 */
	private CountingOutputStream mStatisticalOutputStream;
	private String mAuthToken;

	public NetworkCommand(Context context, P params) {
		this(context, params, null);
	}

	public NetworkCommand(Context context, P params, RequestListener hostProvider) {
		super(params);
		mHostProvider = hostProvider;
		mContext = context;
	}

	private long getContentLength() {
		long contentLength;
		int connectionContentLength = mConnection.getContentLength();
		if (connectionContentLength > 0) {
			contentLength = connectionContentLength;
		} else {
			String stringRepresentation = mConnection.getHeaderField("Content-Length");
			if (!TextUtils.isEmpty(stringRepresentation)) {
				contentLength = Long.parseLong(stringRepresentation);
			} else {
				contentLength = -1;
			}
		}
		return contentLength;
	}

	/**
	 * setRequestProperty replaces any earlier value with the same name, and the parameter headers
	 * come after the command's own, so a parameter header wins when both define the same name.
	 */
	private void setHeaders(HttpURLConnection connection) {
		List<NameValuePair> headersSet = HttpMethod.parseHeadersSet(this);
		headersSet.addAll(HttpMethod.parseHeadersSet(getParams()));
		for (NameValuePair header : headersSet) {
			mLog.i("Header added to request: " + header.getName() + ": " + header.getValue());
			connection.setRequestProperty(header.getName(), header.getValue());
		}
		if (headersSet.isEmpty()) {
			mLog.i("No headers added to connection");
		}
	}

	/**
	 * addRequestProperty appends instead of replacing; onPrepareConnection runs this after
	 * setHeaders, so these values are added alongside the ones set there.
	 */
	private void addHeaders(HttpURLConnection connection) {
		List<NameValuePair> headersAdd = HttpMethod.parseHeadersAdd(this);
		headersAdd.addAll(HttpMethod.parseHeadersAdd(getParams()));
		for (NameValuePair header : headersAdd) {
			mLog.i("Header set to request: " + header.getName() + ": " + header.getValue());
			connection.addRequestProperty(header.getName(), header.getValue());
		}
		if (headersAdd.isEmpty()) {
			mLog.i("No headers set to connection");
		}
	}

	/**
	 * Reads in 4048-byte chunks until end of stream, e.g. 10000 bytes arrive as 4048, 4048 and
	 * 1904 and then -1; on cancellation it stops early and returns only the bytes read so far.
	 */
	private byte[] readByParts(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);

		int read = 0;
		byte[] buffer;
		buffer = new byte[4048];
		while (!isCancelled() && read != -1) {
			read = inputStream.read(buffer, 0, buffer.length);
			if (read > 0)
				dos.write(buffer, 0, read);
		}

		return byteArrayOutputStream.toByteArray();
	}

	private byte[] readWhole(InputStream inputStream, int count) throws IOException {
		byte[] result = new byte[count];

		int read = 0;
		int curRead = 0;
		while (!isCancelled() && read != count && curRead != -1) {
			curRead = inputStream.read(result, read, count - read);
			read += curRead;
		}

		return result;
	}

	/**
	 * An EOFException is logged with the URL and rethrown; being an IOException, it counts as a
	 * retryable failure in onExecute.
	 */
	protected byte[] getResponseData(InputStream inputStream) throws IOException {
		byte[] result = null;

		try {
			result = readByParts(inputStream);
		} catch (EOFException e) {
			mLog.e("EOFException occurs while reading response on request '" + mUrl + "'", e);
			throw e;
		}

		return result;
	}

	/**
	 * Must run before connect(), since request properties and timeouts can only be changed on an
	 * unconnected HttpURLConnection; the session is applied last, after all annotated headers.
	 */
	protected void onPrepareConnection(HttpURLConnection connection) throws BadSessionException, IOException {
		setHeaders(connection);
		addHeaders(connection);
		connection.setConnectTimeout(PARAM_CONNECT_TIMEOUT);
		connection.setReadTimeout(PARAM_READ_TIMEOUT);
		connection.setDoInput(true);
		setUpSession(connection);
	}

	protected void setUpSession(URLConnection connection) throws BadSessionException {
		mSessionSetter.applyToConnection(connection);
	}

	/**
	 * The Uri returned here is reopened with buildUpon in onCreateUrl, so session, platform
	 * parameters and the signature are appended after whatever this hook produces.
	 */
	protected @NonNull
    Uri onPrepareUrl(Builder builder) throws BadSessionException {
		return builder.build();
	}

	/**
	 * Получить путь в ссылке из аннотации RequestPath
	 */
	private Builder appendUrlPath(Builder builder) {
		// Segments that resolve to an empty string are skipped, so pathSegments {"api", "{id}"}
		// with an empty id yield only "/api".
		final RequestPath requestPathAnnotation = getClass().getAnnotation(RequestPath.class);
		if (requestPathAnnotation != null && requestPathAnnotation.pathSegments() != null) {
			for (String path : requestPathAnnotation.pathSegments()) {
				final String segment = getSegmentValue(path);
				if(!TextUtils.isEmpty(segment)) {
					builder.appendPath(segment);
				}
			}
		}
		return builder;
	}

	private String getSegmentValue(String path) {
		if(path.startsWith(URL_PATH_PARAM_PREFIX) && path.endsWith(URL_PATH_PARAM_SUFFIX)) {
			// Strips the braces, e.g. "{id}" becomes the lookup name "id".
			return getUrlPathParam(path.substring(1, path.length() - 1));
		}
		return path;
	}

	/**
	 * Получает значение сегмента пути в ссылке из аннотации HttpMethod.{GET|POST|...}.params
	 * @param paramName имя параметра
	 * @return значение параметра
	 */
	private String getUrlPathParam(String paramName) {
		// A placeholder without a matching parameter throws IllegalArgumentException, which the
		// retry loop in onExecute does not catch.
		List<NameValuePair> pathParams = HttpMethod.parseUrlPathParams(getParams());
		for(NameValuePair param : pathParams) {
			if(param.getName().equals(paramName)) {
				return param.getValue();
			}
		}
		throw new IllegalArgumentException("Can't find param with name " + paramName);
	}

	private Builder appendGetParameters(Builder builder) {
		List<NameValuePair> getParams = HttpMethod.parseGetParams(getParams());
		for (NameValuePair getParam : getParams) {
			builder.appendQueryParameter(getParam.getName(), getParam.getValue());
		}
		return builder;
	}

	protected void onSetupSessionInUrl(Builder builder) throws BadSessionException {
		mSessionSetter.applyToUrl(builder);
	}

	/**
	 * Order matters: path, query parameters, the onPrepareUrl hook, then session and platform
	 * parameters, and finally sign sees the complete URI, so the signature covers everything
	 * appended before it. mHostProvider must already be set, which setUpConnection ensures by
	 * calling getHostProvider first.
	 */
	public final String onCreateUrl() throws BadSessionException {
		Builder builder = appendUrlPath(mHostProvider.getUrlBuilder());
		builder = appendGetParameters(builder);
		Builder builder2 = onPrepareUrl(builder).buildUpon();

		if (needPlatformParams()) {
			onSetupSessionInUrl(builder2);
			mHostProvider.getPlatformSpecificParams(builder2);
		}

		mHostProvider.sign(builder2, new UriRequest(builder2.build()));
		return builder2.build().toString();
	}

	private String trimPassword(String url) {
		// Case-insensitive, masks the value up to the next "&": "a=1&password=x9&b=2" becomes
		// "a=1&Password=***&b=2".
		return url.replaceAll("(?i)Password=[^&]+", "Password=***");
	}

	protected boolean needPlatformParams() {
		return true;
	}

	/**
	 * Lets a cancelled command stop before it opens a connection; the InterruptedIOException is
	 * turned into CANCELLED by onExecute.
	 */
	private void checkInterruption() throws InterruptedIOException {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedIOException();
		}
	}

	private TrafficInputStream getInputStream() throws IOException {
		// Both wrappers report the bytes read, which feed the received-traffic count.
		boolean gzipped = "gzip".equalsIgnoreCase(mConnection.getContentEncoding());
		if (gzipped) {
			return new GzipInputStream(mConnection.getInputStream());
		} else {
			return new PlainInputStream(mConnection.getInputStream());
		}
	}

	private Response performConnect() throws IOException {
		// Captured before connect() because request properties can no longer be read from a
		// connected connection.
		Map<String, List<String>> reqHeaders = getRequestHeaders();
		mConnection.connect();
		mLog.v("Connected");
		notifyOnTrafficSent(reqHeaders);
		return processInput();
	}

	private Response processInput() throws IOException {
		final int statusCode = mConnection.getResponseCode();
		mStatusCode.compareAndSet(STATUS_CODE_NOT_EXECUTED, statusCode);
		addLoggerParam("httpStatusCode", String.valueOf(statusCode));
		Response response;
		// Only a 200 response has its body read; any other code, such as 304 or 400, produces an
		// empty body, and only its header bytes are reported as received.
		if (statusCode == 200) {
			TrafficInputStream inputStream = null;
			try {
				inputStream = getInputStream();
				final InputStream responseStream = inputStream;
				byte[] responseData = getResponseData(responseStream);
				notifyOnTrafficReceived(inputStream.getBytesRead());
				response = new Response(statusCode, responseData, null);
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						mLog.e("Exception while closing input stream", e);
					}
				}
			}
		} else {
			notifyOnTrafficReceived(0);
			response = new Response(statusCode, new byte[0], null);
		}
		return response;
	}

	/**
	 * The finally block disconnects on every path, including thrown IOExceptions, so each retry
	 * opens a fresh connection. A MalformedURLException is not rethrown; it becomes a Response
	 * with code -2 (unless a code was recorded earlier), and processResponse then gives a final
	 * status, so that case is not retried.
	 */
	protected Response executeRequest() throws IOException, BadSessionException {
		try {
			setUpConnection();
			return performConnect();
		} catch (MalformedURLException e) {
			mLog.e("Url encoding error", e);
			mStatusCode.compareAndSet(STATUS_CODE_NOT_EXECUTED, STATUS_CODE_ERROR);
			return new Response(mStatusCode.get(), new byte[0], e);
		} finally {// catch сработает в отлавливающем цикле
			if (mConnection != null) {
				mLog.d("Disconnected");
				mConnection.disconnect();
			}
		}
	}

	private void setUpConnection() throws IOException, BadSessionException {
		// Session setter and host provider are created again on each attempt; a
		// BadSessionException thrown here or in onCreateUrl ends the retry loop with a session
		// status.
		mSessionSetter = getApiInterface().getSessionConfig().createSessionSetter(this);
		mHostProvider = getHostProvider();
		checkInterruption();// make sure we can skip opening a network if the command was cancelled while getting session data
		mUrl = onCreateUrl();
		mLog.i("Requesting url: " + trimPassword(mUrl));
		// Cleared so that getRequestHeaders reads the new connection's properties unless a body
		// stream is opened during this attempt.
		mOutputHeaders = null;
		mStatisticalOutputStream = null;
		// The Firebase wrapper adds performance monitoring to the connection; the cast assumes the
		// URL uses http or https.
		mConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(mUrl).openConnection());
		onPrepareConnection(mConnection);
	}

	private Map<String, List<String>> getRequestHeaders() {
		return mOutputHeaders == null ? mConnection.getRequestProperties() : mOutputHeaders;
	}

	/**
	 * Sent traffic is the size of the request headers plus any counted body bytes; nothing is
	 * computed when there is no listener.
	 */
	private void notifyOnTrafficSent(Map<String, List<String>> reqHeaders) {
		TrafficListener listener = getTrafficListener();
		if (listener != null) {
			long trafficSent = computeHeadersLength(reqHeaders);
			if (mStatisticalOutputStream != null) {
				trafficSent += mStatisticalOutputStream.getBytesWritten();
			}
			listener.onTrafficSent(trafficSent);
		}
	}

	private void notifyOnTrafficReceived(long contentSize) {
		TrafficListener listener = getTrafficListener();
		if (listener != null) {
			long trafficReceived = computeHeadersLength(mConnection.getHeaderFields());
			trafficReceived += contentSize;
			listener.onTrafficReceived(trafficReceived);
		}
	}

	protected @Nullable
    TrafficListener getTrafficListener() {
		return null;
	}

	/**
	 * Each non-null key counts its UTF-8 bytes plus one separator, then each value counts its
	 * bytes, plus one separator between adjacent values. For example, "Accept" with ["a", "bc"]
	 * gives 6+1 + 1+2 + 1 = 11. The null key that HttpURLConnection uses for the status line
	 * contributes only its value.
	 */
	private long computeHeadersLength(Map<String, List<String>> map) {
		Set<Map.Entry<String, List<String>>> set = map.entrySet();
		Iterator<Map.Entry<String, List<String>>> entrySetIterator = set.iterator();
		long headerBytesSize = 0;
		while (entrySetIterator.hasNext()) {
			Map.Entry<String, List<String>> headerSingle = entrySetIterator.next();
			String key = headerSingle.getKey();
			List<String> header = headerSingle.getValue();
			if (key != null) {
				byte[] bytes = key.getBytes(Charset.forName("UTF-8"));
				headerBytesSize += (bytes.length + 1);
			}
			for (String val : header) {
				byte[] bytes = val.getBytes(Charset.forName("UTF-8"));
				headerBytesSize += bytes.length;
			}
			if (header.size() > 0) {
				// one separator between each pair of values
				headerBytesSize += (header.size() - 1);
			}
		}
		return headerBytesSize;
	}

	private @Nullable
    RequestListener getHostProviderFromMeta() {
		HostProviderAnnotation hostProviderAnnotation = getClass().getAnnotation(HostProviderAnnotation.class);
		if (hostProviderAnnotation != null) {
			return createHostProvider(hostProviderAnnotation);
		}
		return null;
	}

	/**
	 * Resolution order is the provider passed to the constructor, then a HostProviderAnnotation on
	 * the class, then the session config's default. The first non-null provider found is cached in
	 * mHostProvider.
	 */
	@NonNull
	protected RequestListener getHostProvider() {
		if (mHostProvider == null) {
			mHostProvider = getHostProviderFromMeta();
			if (mHostProvider == null) {
				mHostProvider = getApiInterface().getSessionConfig().createHostProvider(mContext);
			}
		}
		return mHostProvider;
	}

	/**
	 * Builds a preference-backed provider from the annotation's key and its default scheme and
	 * host; a null annotation throws IllegalArgumentException.
	 */
	protected RequestListener createHostProvider(HostProviderAnnotation providerAnnotation) {
		if (providerAnnotation != null) {
			return new PreferenceHostProvider(getContext(), providerAnnotation.prefKey(), providerAnnotation.defScheme(),
					providerAnnotation.defHost());
		}
		throw new IllegalArgumentException("Cmd " + getClass().getCanonicalName()
				+ ", HostProviderAnnotation undefined, please, add HostProviderAnnotation for your cmd");
	}

	/**
	 * Creates a new factory instance by reflection on every call (once per attempt in
	 * setUpConnection and again in processResponse). Reflection failures are logged and then
	 * reported as IllegalArgumentException.
	 */
	protected ApiInterface getApiInterface() {
		Class<? extends ApiFactory> factories = getAuthInfo().factory();
		try {
			return factories.newInstance().createApi(getAuthInfo().api());
		} catch (InstantiationException e) {
			mLog.e("InstantiationException", e);
		} catch (IllegalAccessException e) {
			mLog.e("IllegalAccessException", e);
		}
		throw new IllegalArgumentException("unknow api:" + getAuthInfo().api());
	}

	AuthInfo getAuthInfo() {
		return getClass().getAnnotation(AuthInfo.class);
	}

	protected boolean statusOK() {
		return statusOK(getResult());
	}

	/**
	 * Casts the stored OK status's data to T; calling it for any other status throws
	 * IllegalStateException.
	 */
	@SuppressWarnings("unchecked")
	protected T getOkData() {
		if (!statusOK()) {
			throw new IllegalStateException("you try to get result not for OK status !");
		}
		T data = (T) (((CommandStatus.OK) getResult()).getData());

		return data;
	}

	/**
	 * True for 300, 301, 302, 303, 304, 305 and 307.
	 */
	public boolean isRedirect(int statusCode) {
		return statusCode == HttpStatus.SC_TEMPORARY_REDIRECT | statusCode == HttpStatus.SC_MOVED_PERMANENTLY | statusCode == HttpStatus.SC_MOVED_TEMPORARILY | statusCode == HttpStatus.SC_MULTIPLE_CHOICES | statusCode == HttpStatus.SC_NOT_MODIFIED | statusCode == HttpStatus.SC_SEE_OTHER | statusCode == HttpStatus.SC_NOT_MODIFIED | statusCode == HttpStatus.SC_USE_PROXY;
	}

	public static class PostExecuteException extends Exception {

		private static final long serialVersionUID = -534233124L;

		public PostExecuteException() {
			super();
		}

		public PostExecuteException(String message, Throwable cause) {
			super(message, cause);
		}

		public PostExecuteException(String message) {
			super(message);
		}

		public PostExecuteException(Throwable cause) {
			super(cause);
		}

	}

	/**
	 * Byte arrays are copied with Arrays.copyOf when passed in and when returned, so callers
	 * cannot change the stored body; a null data argument fails on data.length.
	 */
	public static final class Response {
		private byte[] mData;
		private String mRespString;
		private Exception mError;
		private int mStatusCode;

		public Response(int statusCode, byte[] data, Exception error) {
			mStatusCode = statusCode;
			mError = error;
			mData = Arrays.copyOf(data, data.length);
		}

		public byte[] getData() {
			return Arrays.copyOf(mData, mData.length);
		}

		/**
		 * Decodes lazily and only once; after that the raw bytes are replaced by an empty array.
		 */
		public String getRespString() {
			if (mRespString == null) {
				dataToString();
			}
			return mRespString;
		}

		/**
		 * Once the body has been decoded, getData and getRawDataSize see an empty array, e.g. a
		 * 10-byte body reports size 10 before getRespString and 0 after it. A null mData gives an
		 * empty string.
		 */
		private void dataToString() {
			if (mData == null) {
				mRespString = "";
			} else {
				if (mRespString == null) {
					try {
						mRespString = new String(mData, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					mData = new byte[]{};
				}
			}
		}

		@Deprecated
		public void createStringFromData() {
			dataToString();
		}

		public int getStatusCode() {
			return mStatusCode;
		}

		public Exception getError() {
			return mError;
		}

		public int getRawDataSize() {
			return mData.length;
		}

		public void setData(byte[] data) {
			mData = Arrays.copyOf(data, data.length);
		}

		public void setError(Exception e) {
			mError = e;
		}

		public void setStatusCode(int statusCode) {
			mStatusCode = statusCode;
		}

	}

	/**
	 * Returning null makes processResponse use the delegate that the session config creates.
	 */
	protected NetworkCommandBaseDelegate getCustomDelegate() {
		return null;
	}

	@Override
	protected @NonNull
    CommandExecutor selectCodeExecutor(CommandContext commandContext) {
		// Runs on the executor registered as "NETWORK" in the command context.
		return commandContext.getExecutor("NETWORK");
	}

	public final String getLoggerEventName() {
		return ANALYTICS_EVENT_NAME + getLoggerEventNameInternal();
	}

	/**
	 * The event suffix depends on the recorded status code, so a command that never reached the
	 * server uses the name for -100 or -2.
	 */
	protected String getLoggerEventNameInternal() {
		return StatusEventNames.forStatus(getStatusCode()).eventName();
	}

	/**
	 * Joins the raw annotation segments with underscores, braces included: {"folders", "{id}"}
	 * gives "folders_{id}". Without segments it uses the simple class name.
	 */
	public String getLoggerParamName() {
		StringBuilder builder = new StringBuilder();
		final RequestPath requestPathAnnotation = getClass().getAnnotation(RequestPath.class);
		if (requestPathAnnotation != null && requestPathAnnotation.pathSegments() != null) {
			final String[] pathSegments = requestPathAnnotation.pathSegments();
			for (String pathSegment : pathSegments) {
				if (builder.length() != 0) {
					builder.append("_");
				}
				builder.append(pathSegment);
			}
		}
		String name = builder.toString();
		return TextUtils.isEmpty(name) ? getClass().getSimpleName() : name;
	}

	protected void addLoggerParam(String key, String value) {
		getParamsForLogger().put(key, value);
	}

	@NonNull
	protected abstract T onPostExecuteRequest(Response response) throws PostExecuteException;

	protected int getStatusCode() {
		return mStatusCode.get();
	}

	/**
	 * True once a value other than -100 and -2 has been recorded, e.g. after a 200 or 500
	 * response.
	 */
	public boolean isAlreadyDone() {
		int statusCode = mStatusCode.get();
		return statusCode != STATUS_CODE_NOT_EXECUTED && statusCode != STATUS_CODE_ERROR;
	}

	/**
	 * Retries only when no final status exists yet (the attempt ended in an I/O failure), the
	 * command is not cancelled, and i is below the limit; with 3, at most three requests are sent.
	 */
	protected boolean shouldRetry(int i, CommandStatus<?> clientExceptionResponse) {
		return clientExceptionResponse == null && !isCancelled() && i < getMaxAttemptCount();
	}

	/**
	 * The response is logged before processing; for text responses, logging decodes the body and
	 * empties the raw bytes before the processor sees them.
	 */
	protected CommandStatus<?> processResponse(Response response) {
		final SessionConfig api = getApiInterface().getSessionConfig();
		NetworkCommandBaseDelegate delegate = getCustomDelegate();
		if (delegate == null) {
			delegate = api.createDelegate(this);
		}
		logResponse(response);
		CommandStatus<?> responseStatus = null;
		ResponseProcessor responseProcessor = getResponseProcessor(response, api, delegate);
		responseStatus = responseProcessor.process();
		return responseStatus;
	}

	protected CommandStatus<?> getErrorResponse(int statusCode) {
		if (statusCode == STATUS_CODE_TIMEOUT) {
			return new CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED<T>();
		}
		return new CommandStatus.ERROR<>(statusCode);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected CommandStatus<?> onExecute(CommandContext commandContext) {
		// Holds a final status once one is known; it stays null only when an attempt ends in a
		// SocketTimeoutException or other IOException, which is what lets the loop continue.
		CommandStatus<?> clientExceptionResponse = null;
		int i = 0;
		IOException lastIOException = null;
		do {
			i++;
			try {
				Response response = executeRequest();
				if (!isCancelled()) {
					clientExceptionResponse = processResponse(response);
					if (clientExceptionResponse == null) {
						throw new IllegalStateException("processResponse() must return CommandStatus<?> NOT NULL!");
					}
				} else {
					mLog.w("Command is cancelled. Response will not be processed.");
					clientExceptionResponse = new CommandStatus.CANCELLED<T>();
				}
			} catch (SocketTimeoutException ste) {
				mLog.w("SocketTimeoutException while requesting server: " + i + " attempt", ste);
				// Only the first I/O failure is kept for the final error; failures on later
				// attempts are only logged.
				if (lastIOException == null) {
					lastIOException = ste;
				}
			} catch (InterruptedIOException e) {
				mLog.w("Network command was interrupted while requesting server", e);
				clientExceptionResponse = new CommandStatus.CANCELLED<T>();
				// Restores the interrupt flag that was consumed by the exception, so callers
				// further up still see the thread as interrupted.
				Thread.currentThread().interrupt();
			} catch (IOException e) {
				mLog.w("IOException while requesting server: " + i + " attempt", e);
				if (lastIOException == null) {
					lastIOException = e;
				}
			} catch (BadSignTokenException bsge)   {
				mLog.w("Invalid security token", bsge);
				clientExceptionResponse = new CommandStatus.NO_AUTH<>(
						getNoAuthInfo()
				);
			} catch (BadSessionException e) {
				mLog.w("No session specified in the context of request", e);
				clientExceptionResponse = new CommandStatus.BAD_SESSION<>(e.getNoAuthInfo());
			}
		} while (shouldRetry(i, clientExceptionResponse));
		CommandStatus<?> result;
		// A null status here means every attempt ended in an I/O failure, e.g. three timeouts give
		// ERROR_RETRY_LIMIT_EXCEEDED carrying the first timeout, with attemptCount 3 in the logger
		// params.
		if (clientExceptionResponse != null) {
			result = clientExceptionResponse;
		} else {
			mLog.e("Error while sending request to the server", lastIOException);
			saveTryCountForLogger(i);
			saveExceptionForLogger(lastIOException);
			result = new CommandStatus.ERROR_RETRY_LIMIT_EXCEEDED<>(lastIOException);
		}
		return result;
	}

	protected int getMaxAttemptCount() {
		return MAX_ATTEMPT_COUNT;
	}

	protected ResponseProcessor getResponseProcessor(Response response, SessionConfig api, NetworkCommandBaseDelegate commandListener) {
		return api.createResponseProcessor(response, commandListener);
	}

	protected SessionSetter getSessionSetter() {
		return mSessionSetter;
	}

	/**
	 * Builds a verbose log entry with the body size, each response header with its values joined
	 * by ", ", and the text body up to the size limit. The size is read before getRespString,
	 * because decoding the body empties the raw bytes.
	 */
	private void logResponse(Response response) {
		StringBuilder sb = new StringBuilder();
		{
			sb.append("Processing ");
			if (isStringResponse()) {
				sb.append("text response of ");
				sb.append(response.getRawDataSize());
				sb.append(" bytes");
			} else {
				sb.append("binary/stream response");
			}
			sb.append("\n\n");
		}
		if (mConnection != null) {
			Map<String, List<String>> headerFields = mConnection.getHeaderFields();
			for (Map.Entry<String, List<String>> field : headerFields.entrySet()) {
				String key = field.getKey();
				if (key != null) {
					sb.append(key);
					sb.append(": ");
				}
				List<String> value = field.getValue();
				if (value != null) {
					for (String curValue : value) {
						sb.append(curValue);
						sb.append(", ");
					}
					if (value.size() > 0) {
						// Removes the trailing ", " left after the last value.
						sb.setLength(sb.length() - 2);
					}
				} else {
					sb.append("null");
				}
				sb.append("\n");
			}
		}
		if (isStringResponse()) {
			String respString = response.getRespString();
			if (respString.length() > MAX_RESPONSE_SIZE_FOR_LOG) {
				sb.append("\n[Response was cut]\n");
				sb.append(respString.substring(0, MAX_RESPONSE_SIZE_FOR_LOG));
			} else {
				sb.append("\n");
				sb.append(respString);
			}
		}
		sb.append("\n");
		mLog.v(sb.toString());
	}

	/**
	 * Needs mHostProvider to be set, as it is after setUpConnection or when one is passed to the
	 * constructor.
	 */
	public String getUserAgent() {
		return mHostProvider.getUserAgent();
	}

	/**
	 * Returning false logs the response as binary, skips decoding the body, and leaves the raw
	 * bytes intact.
	 */
	protected boolean isStringResponse() {
		return true;
	}

	private void saveTryCountForLogger(int tryCount) {
		addLoggerParam("attemptCount", String.valueOf(tryCount));
	}

	/**
	 * Records the exception class, and the message with whitespace runs turned into underscores,
	 * identifiers masked, and the result cut to 30 characters, e.g. "Read timed out" becomes
	 * "Read_timed_out".
	 */
	private void saveExceptionForLogger(Exception exception) {
		addLoggerParam("exceptionType", exception.getClass().getName());

		String message = exception.getMessage();
		if (message != null) {
			message = message.trim().replaceAll("\\s+", "_");
			message = IDENTIFIER_PATTERN.matcher(message).replaceAll("[identifier]");

			if (message.length() > 30) {
				message = message.substring(0, 30);
			}

			addLoggerParam("exceptionMessage", message);
		}
	}

	public Context getContext() {
		return mContext;
	}

	protected HttpURLConnection getConnection() {
		return mConnection;
	}

	/**
	 * Commands whose processing can reach NO_AUTH must override this; the default always throws.
	 */
	public NoAuthInfo getNoAuthInfo() {
		throw new UnsupportedOperationException("Cmd hasn't auth api implementation");
	}

	/**
	 * The first call copies the request properties and wraps the stream so body bytes are counted;
	 * later calls in the same attempt return that same wrapper, and setUpConnection clears both
	 * for the next attempt.
	 */
	protected OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
		if (mStatisticalOutputStream == null) {
			mOutputHeaders = connection.getRequestProperties();
			mStatisticalOutputStream = new CountingOutputStream(connection.getOutputStream());
		}
		return mStatisticalOutputStream;
	}

	/**
	 * Same check and cast as getOkData(), but on a status passed in by the caller.
	 */
	public T getOkData(CommandStatus<?> result) {
		if (!statusOK(result)) {
			throw new IllegalStateException("you try to get result not for OK status !");
		}
		@SuppressWarnings("unchecked")
		T data = (T) (((CommandStatus.OK) result).getData());

		return data;
	}

	public static boolean statusOK(Object resultStatus) {
		return resultStatus instanceof CommandStatus.OK;
	}

	public static boolean statusRedirect(Object resultStatus) {
		return resultStatus instanceof CommandStatus.REDIRECT;
	}

	/**
	 * Caught separately in onExecute, where it maps to NO_AUTH instead of BAD_SESSION.
	 */
	public static final class BadSignTokenException extends BadSessionException {
		private static final long serialVersionUID = 6050969192085384354L;


		public BadSignTokenException(@NonNull NoAuthInfo noAuthInfo) {
			super(noAuthInfo);
		}

		public BadSignTokenException(String message, Throwable cause, @NonNull NoAuthInfo noAuthInfo) {
			super(message, cause, noAuthInfo);
		}

		public BadSignTokenException(String message, @NonNull NoAuthInfo noAuthInfo) {
			super(message, noAuthInfo);
		}

		public BadSignTokenException(Throwable cause, @NonNull NoAuthInfo noAuthInfo) {
			super(cause, noAuthInfo);
		}
	}
	/**
	 * Carries the NoAuthInfo that onExecute puts into the BAD_SESSION status.
	 */
	public static class BadSessionException extends Exception {
		private static final long serialVersionUID = -3035311927929667680L;
		private @NonNull NoAuthInfo mNoAuthInfo;

		public BadSessionException(@NonNull NoAuthInfo noAuthInfo) {
			initInfo(noAuthInfo);
		}

		private void initInfo(NoAuthInfo noAuthInfo) {
			mNoAuthInfo = noAuthInfo;
		}

		public @NonNull NoAuthInfo getNoAuthInfo() {
			return mNoAuthInfo;
		}

		public BadSessionException(String message, Throwable cause, @NonNull NoAuthInfo noAuthInfo) {
			super(message, cause);
			initInfo(noAuthInfo);
		}

		public BadSessionException(String message, @NonNull NoAuthInfo noAuthInfo) {
			super(message);
			initInfo(noAuthInfo);
		}

		public BadSessionException(Throwable cause, @NonNull NoAuthInfo noAuthInfo) {
			super(cause);
			initInfo(noAuthInfo);
		}
	}

	/**
	 * Also records the result's simple class name, e.g. "OK", under "result" in the logger params;
	 * a null result is stored without that entry.
	 */
	@Override
	protected synchronized void setResult(CommandStatus<?> result) {
		super.setResult(result);
		if (result != null) {
			addLoggerParam("result", result.getClass().getSimpleName());
		}
	}

	public String getAuthToken() {
		return mAuthToken;
	}

	protected void setAuthToken(String authToken) {
		mAuthToken = authToken;
	}
}
