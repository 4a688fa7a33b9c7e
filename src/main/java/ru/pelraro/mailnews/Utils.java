/*
 * Static helpers for dialogs, toasts, keyboard focus, time formatting, pixel conversion and device
 * identification. The dialog builders wire a ButtonClickListener and the cancel listeners so that
 * a button press or a cancel reaches one handler with a button code. Display metrics are cached on
 * first use.
 */
package ru.pelraro.mailnews;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Utils
{
	/**
	 * Filled by the first dpToPx call and reused for every later context.
	 */
	private static DisplayMetrics metrics;
	/**
	 * Read by TimingLog; when false, elapsed times are neither logged nor reset.
	 */
	public static boolean loggingEnabled = true;
	
	public static void showKeyboardDelayed(EditText view)
	{
		Handler handler = new Handler();
		// Posts a DelayedFocusRunnable 200 ms later on the calling thread's looper.
		handler.postDelayed(new DelayedFocusRunnable(view), 200);
	}
	

	/**
	 * Pressing OK calls onYes.handle with the button code; cancelling calls nothing, because no
	 * cancel listener is set. A null onYes is allowed.
	 */
	public static AlertDialog showInfoDialog(Context ct, String txt, final ResultCallback onYes)
	{
		return buildInfoDialog(ct, txt, onYes);
	}
	
	public static AlertDialog showChoiceDialog(Context ct, String txt, String okTitle,
			ButtonClickListener handler)
	{
		AlertDialog alert = null;
		try
		{
			alert = new AlertDialog.Builder(ct).create();
			alert.setMessage(txt);
			alert.setCancelable(true);
			// A cancel reaches the handler as the negative code, since only the positive button is
			// added.
			alert.setOnCancelListener(new DialogCancelListener(handler));
			
			// A null title falls back to the platform's OK string.
			if (okTitle == null) okTitle = ct.getString(android.R.string.ok); 
			alert.setButton(AlertDialog.BUTTON_POSITIVE, okTitle, handler);
			alert.show();
		}
		catch (Throwable ex)
		{
			// Any failure while building or showing the dialog returns null instead of throwing.
			alert = null;
		}
		return alert;
	}
	
	private static AlertDialog buildInfoDialog(Context ct, String txt, final ResultCallback onResult)
	{
		AlertDialog alert = null;
		try
		{
			alert = new AlertDialog.Builder(ct).create();
			alert.setMessage(txt);
			ButtonClickListener handler = new ButtonClickListener(onResult);
			alert.setButton(AlertDialog.BUTTON_POSITIVE, ct.getString(android.R.string.ok), handler);
			alert.setCancelable(true);
			alert.show();
		}
		catch (Throwable ex)
		{
			alert = null;
		}
		return alert;
	}
	
	public static AlertDialog showYesNoDialog(Context ct, String txt, String titleYes, String titleNo, 
			ButtonClickListener handler)
	{
		// Unlike in the other builders, creating the dialog is outside the try block, so a failure
		// there reaches the caller.
		AlertDialog alert = new AlertDialog.Builder(ct).create();
		alert.setMessage(txt);
		alert.setButton(AlertDialog.BUTTON_POSITIVE, titleYes, handler);
		alert.setButton(AlertDialog.BUTTON_NEGATIVE, titleNo, handler);
		alert.setCancelable(true);
		alert.setOnCancelListener(new DialogCancelHandler(handler));

		try
		{
			alert.show();
		}
		catch (Throwable e)
		{
			// If the dialog cannot be shown, the handler gets an immediate positive answer and the
			// caller gets null.
			handler.onClick(alert, AlertDialog.BUTTON_POSITIVE);
			alert = null;
		}
		return alert;
	}
	
	public static String getCurrentTime(Context ct)
	{
  		// Formats the current time using the device's 12- or 24-hour setting.
  		return DateFormat.getTimeFormat(ct).format(new Date(System.currentTimeMillis()));
	}
	
	public static void showToast(Context ct, String txt)
	{
		try 
		{
			// Any failure is ignored and no toast appears.
			Toast.makeText(ct, txt, Toast.LENGTH_LONG).show();
		}
		catch (Throwable ex) {}
	}
	
	/**
	 * Конвертация dp в пикселы
	  * @param px значение в dp
	 */
	public static int dpToPx(Context ct, int px)
	{
		if (metrics == null)
		{
			Resources resources = ct.getResources();
			metrics = resources.getDisplayMetrics();
		}
	    // Example: 16 at density 1.5 gives 24; the product is truncated, so 15 at 1.5 gives 22.
	    return (int) (px * metrics.density);
	}
	
	/**
	 * Вычисляет часовой пояс устройства
	 */
	public static String getGmtOffset() 
	{
		// The calendar is in GMT, but SimpleDateFormat formats in the default time zone, so the
		// result is the device's offset, such as GMT+0300.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
		Date currentLocalTime = cal.getTime();
		SimpleDateFormat date = new SimpleDateFormat("Z");
		return "GMT" + date.format(currentLocalTime);
	}
	
	/**
	 * Вернуть ID устройства
	 * @param ctx контекст
	 * @return deviceID или ANDROID_ID, если deviceID недоступен
	 */
	public static String getDeviceId2(Context ctx)
	{
		String deviceId = null;
		try
		{
			// A missing telephony service or permission throws here; the throw is ignored and
			// deviceId stays null.
			deviceId = ((TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		}
		catch (Throwable ex) {}
		
		if (TextUtils.isEmpty(deviceId))
		{
			// A null or empty telephony id falls back to ANDROID_ID.
			deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return deviceId;
	}
}
