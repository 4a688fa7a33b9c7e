/*
 * Static helpers shared by the app: themed message dialogs whose button presses reach a
 * ResultCallback, a background task that hands a callback's result back on the UI thread, and
 * small utilities for toasts, dp conversion, comma-separated id lists, the GMT offset text,
 * whole-file text read and write, and hiding the soft keyboard. ResultCallback links them: dialogs
 * pass the pressed button to handle(), while AsyncAction fills result on the worker thread and
 * later calls run().
 */
package ru.pelraro.mailnews;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.pelraro.uikit.dialog.ThemedDialog;

public class NewsUtils{
	
	public static boolean enabled = true;
	
	public static abstract class ResultCallback{
		public abstract int handle(Object result, Object tag);
		/**
		 * Passes the stored result and tag fields to handle(), so a worker can set result before
		 * run() is called.
		 */
		public int run(){
			return handle(result, tag);
		}
		public Object result;
		public Object tag;
	}	
	
	public static class DialogClickListener implements DialogInterface.OnClickListener{
		public DialogClickListener(ResultCallback callback){
			this.callback = callback;
		}
		public DialogClickListener(){
			this.callback = null;
		}
		ResultCallback callback;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if(callback != null){
				// The pressed button id is handed to handle() directly as the result argument, and
				// the callback's own result field is left unchanged.
				callback.handle(new Integer(which), callback.tag);
			}
		}	
	};
	
	public static ThemedDialog showDialog(Context ctx, String text, String title,
				ResultCallback callback){
		return showCancelableDialog(ctx, text, title, true, callback);
	}
	
	public static ThemedDialog showCancelableDialog(Context ctx, String text, String title,
					boolean cancelable, ResultCallback callback){
		ThemedDialog dlg = null;
		try{
			dlg = new ThemedDialog.Builder(ctx).create();
			dlg.setMessage(text);
			DialogClickListener listener = new DialogClickListener(callback);
			if(title != null)
				dlg.setTitle(title);
			dlg.setButton(DialogInterface.BUTTON_POSITIVE, ctx.getString(android.R.string.ok), listener);	
			dlg.setCancelable(cancelable);
			dlg.show();
		}catch(Throwable th){
			// Any failure while building or showing the dialog makes this return null instead of
			// throwing.
			dlg = null;
		}
		return dlg;
	}

	public static ThemedDialog showTwoButtonDialog(Context ctx, String text, 
			String button1, String button2, final DialogClickListener callback){
		ThemedDialog dlg = null;
		dlg = new ThemedDialog.Builder(ctx).create();
		dlg.setMessage(text);
		dlg.setButton(DialogInterface.BUTTON_POSITIVE, button1, callback);	
		dlg.setButton(DialogInterface.BUTTON_NEGATIVE, button2, callback);	
		dlg.setCancelable(true);
		// Cancelling the dialog is reported as the negative button, so callback must be non-null
		// here and in the catch below.
		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				callback.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
			}
		});
		try{
			dlg.show();
		}catch(Throwable th){
			// When show() fails, the callback still gets an answer, as the positive button, and
			// null is returned.
			callback.onClick(dlg, DialogInterface.BUTTON_POSITIVE);
			dlg = null;
		}
		return dlg;
	}

	
	public static abstract class AsyncAction extends AsyncTask<Void, Void, Void>{
		
		public AsyncAction(ResultCallback callback){
			this.callback = callback;
		}
		public AsyncAction(){
		}
		ResultCallback callback;
		abstract public void performWork(ResultCallback callback);
		public void start(){
			execute();
		}
		@Override
		protected void onProgressUpdate(Void... values) {
			// Runs on the UI thread after publishProgress(), so handle() sees whatever performWork
			// stored in result.
			try{
				if(callback != null)
					callback.run();
			}catch(Throwable th){
				th.printStackTrace();
			}
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				performWork(callback);
				// Reached only when performWork returns normally; after an exception the callback
				// is not run at all.
				publishProgress();
			}catch(Exception ex){ex.printStackTrace();}
			return null;
		}
	};
	
	public static void showToast(Context ctx, String text){
		try{
			Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
		}catch(Throwable th){}
	}
	
	private static DisplayMetrics metrics;
	
	public static int dpToPx(Context ctx, int dp){
		// Metrics are read from the first context passed and cached for every later call. For
		// example, 16 dp at density 1.5 gives 24, and 3 dp gives 4.5, truncated to 4.
		if(metrics==null)
			metrics = ctx.getResources().getDisplayMetrics();
		return (int)(dp*metrics.density);
	}

	public static class IdList{
		public IdList(){}
		public IdList(String ids){
			// String.split drops trailing empty strings, so "1,2," yields two entries, while an
			// empty input yields one empty entry that getIds() later skips.
			String[] stringIds = ids.split(",");
			for(String s : stringIds)
				if(stringIds != null && stringIds.length>0){
					_ids.add(s);
				}			
		}
		ArrayList<String> _ids = new ArrayList<String>();
		public boolean contains(long id){
			String str = String.valueOf(id);
			for(String s : _ids){
				// Ids are kept as strings and matched against the decimal text of the given id.
				if(s.contentEquals(str))
					return true;
			}
			return false;
		}
		public IdList add(long id){
			// Through add(), each id is stored once.
			if(!contains(id))
				_ids.add(String.valueOf(id));
			return this;
		}
		public ArrayList<Long> getIds(){
			ArrayList<Long> ret = new ArrayList<Long>();
			for(String item : _ids){
				// Empty entries, such as the one left by splitting an empty string, are skipped
				// before decoding.
				if(item.length()>0)
					ret.add(Long.decode(item));
			}
			return ret;
		}
		public static String join(Collection<Long> ids){
			// Produces the comma-separated form the string constructor reads back; for example,
			// [3, 5] becomes "3,5".
			StringBuffer buffer = new StringBuffer();
			for(Long l : ids){
				if(buffer.length()>0){
					buffer.append(',');
				}
				buffer.append(l);
			}
			return buffer.toString();
		}
		@Override
		public String toString() {
			StringBuffer buffer = new StringBuffer();
			for(String l : _ids){
				if(buffer.length()>0){
					buffer.append(',');
				}
				buffer.append(l);
			}
			return buffer.toString();
		}
	}
	

	 public static String getGmtOffset() {
		 Locale locale = Locale.getDefault();
		 // The calendar's zone does not shape the text: SimpleDateFormat uses the default time
		 // zone, so "Z" gives its offset, for example "+0300", and the result is "GMT+0300".
		 Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), locale);
		  Date now = calendar.getTime();
		  SimpleDateFormat df = new SimpleDateFormat("Z");
		  return "GMT" + df.format(now);
	 }

	 public static String readFile(File file){
		 String res = null;
		 FileInputStream str = null;
			try {
				str = new FileInputStream(file);
				// The buffer is sized from the file length, and the bytes are decoded with the
				// platform default charset; any failure returns null.
				byte[] buf = new byte[(int)file.length()];
				str.read(buf);
				str.close();
				res = new String(buf);		
			} catch (Throwable th) {
			} finally {
				try { if (str != null) str.close(); } catch (Throwable th) {}
			}
			return res;
	 }

	 public static boolean writeFile(String str, File file){
		 boolean res = false;
		 FileOutputStream str2 = null;
		 try{
		  // The old file is removed first, and true is returned only when the whole string was
		  // written and the stream closed.
		  file.delete();
		  str2 = new FileOutputStream(file);
		  str2.write(str.getBytes());
		  str2.close();
		  res = true;
		 }catch(Throwable th){
		 }finally{
		  try{ if(str2 != null) str2.close(); }catch(Throwable th){}
		 }
		 return res;
	 }	 

	 public static void hideKeyboard(EditText ed){
		 InputMethodManager imm = (InputMethodManager) ed.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		 // The field's window token picks the window whose keyboard is hidden.
		 imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
	 }

}
