/*
 * Pairs static null-check, equality and stack-trace helpers with instance behaviour chosen by the
 * variant field. The static checks trim their exceptions' traces so they start at the caller, and
 * parameter messages name that caller from the thread stack. Instances open GET connections, show
 * a captcha and read back its value, branching on variant 9, and copy image bytes out of a
 * read-only buffer. The one-liners at the end forward to the Kotlin runtime.
 */
package app.font;

import android.content.Context;
import android.content.Intent;

import app.task.p_2;

import com.vk.api.sdk.ui.VKCaptchaActivity;

import hs.w_2;

import j3.u_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import k9.y_2;

import suppression.z_2;

import v7.j6_2;

public class Intrinsics implements v3.b_2, j6_2, z_2 {

	/**
	 * Set once at construction; 9 selects the first branch in getCaptchaValue and showCaptcha, and
	 * any other value selects the second.
	 */
	public  final int variant;

	public  Intrinsics(int variant) {
		this.variant = variant;
	}

	public z2.a_2 fetch(String url) throws IOException {

		URL target;
		HttpURLConnection connection;

		target = new URL(url);

		// The cast holds for http and https URLs; connect() sends the request before the wrapper
		// gets the connection, and IO failures propagate as IOException.
		connection = (HttpURLConnection) target.openConnection();
		connection.setRequestMethod("GET");
		connection.connect();

		return new z2.a_2(connection);
	}

	@Override
	public Object a() {
		return new y_2();
	}

	public String getCaptchaValue() {
		int variant = this.variant;

		switch (variant) {
		case 9:
			return VKCaptchaActivity.d;
		default:
			// The code the captcha sheet that showCaptcha opens (SakCaptchaActivity) keeps.
			return ui.input.CaptchaDialogFragment.captchaCode;
		}
	}

	public void showCaptcha(Context context, p_2.b_2 captchaInput) {

		int variant = this.variant;

		switch (variant) {

		case 9: {

			checkParameterNotNull(context, "context");
			String imageUrl = captchaInput.imageUrl;
			Integer heightPx = captchaInput.height;
			Integer widthPx = captchaInput.width;
			checkParameterNotNull(imageUrl, "img");
			Context activityCtx = context;
			q4.a_2 task = new q4.a_2(
					activityCtx,
					imageUrl,
					heightPx,
					widthPx
					);
			// On this path height and width pass through as possibly null Integers; only the image
			// URL is checked.
			cf.y_2.a(task, 0L, 2);
			break;
		}

		default: {

			checkParameterNotNull(context, "context");

			Intent intent = new Intent().setClassName(
					context,
					"com.vk.auth.captcha.SakCaptchaActivity");

			// Needed because the context may not be an Activity, and Android will not start an
			// activity from such a context without this flag.
			intent.addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK);

			intent.putExtra(
					"url",
					captchaInput.imageUrl);

			Integer height =
					captchaInput.height;

			// A missing size is sent as -1, since an int extra cannot carry null.
			int heightExtra =
					height != null ? height.intValue() : -1;

			intent.putExtra(
					"height",
					heightExtra);

			Integer width =
					captchaInput.width;

			int widthExtra =
					width != null ? width.intValue() : -1;

			intent.putExtra(
					"width",
					widthExtra);

			context.startActivity(intent);
		}
		}
	}

	@Override
	public u_2<byte[]> t(u_2<u3.c_2> request, g3.f_2 options) {

		byte[] bytes;

		ByteBuffer original = request.get().a.a.a.getData();

		// The read-only view shares content with the decoded data but keeps its own position and
		// limit.
		ByteBuffer readOnly = original.asReadOnlyBuffer();

		AtomicReference ref =
				d4.a_2.a;

		d4.a_2.b_2 byteParts;

		if (readOnly.isReadOnly() || !readOnly.hasArray()) {
			byteParts = null;
		} else {
			byte[] array = readOnly.array();
			int offset = readOnly.arrayOffset();
			int limit = readOnly.limit();
			byteParts = new d4.a_2.b_2(array, offset, limit);
		}

		if (byteParts == null ||
				byteParts.a != 0 ||
				byteParts.b != byteParts.c.length) {

			// Bytes 0 up to limit are copied into a new array; moving the position of a separate
			// view leaves the source buffer's position untouched.
			ByteBuffer readOnlyCopy = readOnly.asReadOnlyBuffer();

			bytes = new byte[readOnlyCopy.limit()];

			Buffer buffer = readOnlyCopy;
			buffer.position(0);

			readOnlyCopy.get(bytes);

		} else {

			bytes = readOnly.array();
		}

		return new r3.b_2(bytes);
	}

	/**
	 * Same pattern as the checks below, but a null raises IllegalStateException with the message
	 * "<name> must not be null".
	 */
	public static void checkStateNotNull(Object value, String name) {
		if (value == null) {
			IllegalStateException e = new IllegalStateException(name + " must not be null");
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	public static void checkNotNull(Object object) {
		if (object == null) {
			NullPointerException e = new NullPointerException();
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	public static void checkNotNullWithMessage(Object object, String message) {
		if (object == null) {
			NullPointerException e = new NullPointerException(message);
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	public static void checkValueNotNull(Object object, String name) {
		if (object == null) {
			NullPointerException e = new NullPointerException(name + " must not be null");
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	/**
	 * The message is built from the call stack, so the method whose parameter is checked must call
	 * this directly; checkArgumentNotNull differs only in throwing IllegalArgumentException.
	 */
	public static void checkParameterNotNull(Object object, String message) {
		if (object == null) {
			NullPointerException e = new NullPointerException(createParameterIsNullMessage(message));
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	public static void checkArgumentNotNull(Object object, String message) {
		if (object == null) {
			IllegalArgumentException e = new IllegalArgumentException(createParameterIsNullMessage(message));
			Intrinsics.sanitizeStackTrace(e, Intrinsics.class.getName());
			throw e;
		}
	}

	
	public static void throwFailure() {
		hs.f_2 e = new hs.f_2();
		sanitizeStackTrace(e, Intrinsics.class.getName());
		throw e;
	}

	/**
	 * Always throws; for name "x" the message reads "lateinit property x has not been
	 * initialized".
	 */
	public static void throwUninitializedProperty(String name) {
		String msg = "lateinit property " + name + " has not been initialized";
		w_2 e = new w_2(msg);
		sanitizeStackTrace(e, Intrinsics.class.getName());
		throw e;
	}

	/**
	 * Two nulls are equal, and a null first argument never reaches equals.
	 */
	public static boolean areEqual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Returns -1, 0 or 1; for example, compare(2, 5) is -1.
	 */
	public static int compare(int a, int b) {
		if (a < b) {
			return -1;
		}
		return a == b ? 0 : 1;
	}

	public static String createParameterIsNullMessage(String name) {
		// The depth is fixed, so the message names the right method only when this is reached
		// through exactly one public check method.
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		// Frame of the method that called the public null check
		StackTraceElement caller = stack[4];
		String msg = "Parameter specified as non-null is null: " +
				"method " +
				caller.getClassName() +
				"." +
				caller.getMethodName() +
				", " +
				"parameter " +
				name;
		return msg;
	}

	/**
	 * Drops every frame up to and including the last one from className, so
	 * [Intrinsics.checkParameterNotNull, FontStyle.<init>, ...] starts at FontStyle.<init>; with
	 * no match, lastIndex stays -1 and all frames are kept.
	 */
	public static <T extends Throwable> T sanitizeStackTrace(T e, String className) {

		StackTraceElement[] stack = e.getStackTrace();
		int length = stack.length;

		int lastIndex = -1;

		for (int i = 0; i < length; i++) {
			String current = stack[i].getClassName();
			if (className.equals(current)) {
				lastIndex = i;
			}
		}

		int startIndex = lastIndex + 1;

		StackTraceElement[] trimmed =
				Arrays.copyOfRange(stack, startIndex, length);

		e.setStackTrace(trimmed);

		return e;
	}

	/**
	 * A null arg is appended as the text "null".
	 */
	public static String concat(String classDesc, Object arg) {
		return classDesc + arg;
	}

	/**
	 * These one-liners, including the aliases g to q, forward to the Kotlin runtime and throw its
	 * exceptions and messages; checkNotNull(Object, String) forwards, but checkNotNull(Object) is
	 * handled locally.
	 */
	public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
	public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
	public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }
	public static void throwUninitializedPropertyAccessException(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
	public static void g(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }
	public static void f(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
	public static void c(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression); }
	public static void h(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, name); }
	public static boolean b(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
	public static void d(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }
	public static void q(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }

}
