/*
 * Fragment-activity base built on BaseFlurryFragmentActivity that registers with
 * ActivityBackStack, handles back presses and applies the landscape preference in the same way as
 * BaseActivity. It also holds the static showMemUsage helper that BaseActivity calls, which
 * gathers device and process memory figures into one toast.
 */
package ru.pelraro.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Debug;
import android.text.format.Formatter;
import android.view.KeyEvent;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.mailnews.ActivityBackStack;
import ru.pelraro.mailnews.St;

public class BaseFragmentActivity extends BaseFlurryFragmentActivity {
	/**
	 * Caches the orientation last applied, so setRequestedOrientation runs only when the
	 * preference differs from it.
	 */
	boolean canRunLandscape = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityBackStack.get().onCreate(this);
		super.onCreate(savedInstanceState);
	}
	
	
	@Override
	public void onBackPressed() {
		// Any Throwable from the back stack or the default handling is swallowed, so the press
		// then does nothing instead of crashing.
		try {
			if(ActivityBackStack.get().onBackPress(this))
				finish();
			else
				super.onBackPressed();
		} catch (Throwable e) {}
	}
	
	/**
	 * Combines device-wide figures from ActivityManager.MemoryInfo (available memory, low-memory
	 * threshold) with this process's Debug.MemoryInfo page counts, and shows the text through
	 * St.toast.
	 */
	public static void showMemUsage(Activity a) {
		ActivityManager am = (ActivityManager) a.getSystemService(ACTIVITY_SERVICE);
		Debug.MemoryInfo[] mems = am
				.getProcessMemoryInfo(new int[] { android.os.Process.myPid() });
		// With no entry for the current pid, it returns without showing any toast.
		if (mems.length < 1)
			return;
		Debug.MemoryInfo mi = mems[0];
		ActivityManager.MemoryInfo memInf = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memInf);
		String mem = "";
		mem += "Доступно всего: " + Formatter.formatFileSize(a, memInf.availMem) + "\n";
		mem += "Порог вылета: " + Formatter.formatFileSize(a, memInf.threshold) + "\n";	
		
		// Debug.MemoryInfo counts are in kilobytes, hence the multiply by 1024 for Formatter;
		// casting to long first keeps large values intact, since 3,000,000 KB times 1024 is about
		// 3.07e9, above the int maximum.
		long bt = (long)mi.dalvikPrivateDirty * 1024;
		mem += "Занято приложением: " + Formatter.formatFileSize(a, bt) + "\n";
		// The native and other rows add private and shared dirty pages, while the Dalvik row
		// counts private pages only.
		bt = (long)(mi.nativePrivateDirty+mi.nativeSharedDirty) * 1024;
		mem += "Память картинок: " + Formatter.formatFileSize(a, bt) + "\n";
		bt = (long)(mi.otherPrivateDirty+mi.otherSharedDirty) * 1024;
		mem += "Другая память: " + Formatter.formatFileSize(a, bt) + "\n";
		St.toast(a, mem);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		ActivityBackStack.get().onPause(this);
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		ActivityBackStack.get().onResume(this);
		if (PrefManager.INSTANCE.isCanLandscape() != canRunLandscape) {
	        canRunLandscape = PrefManager.INSTANCE.isCanLandscape();
	        setRequestedOrientation(canRunLandscape ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		super.onResume();
	}
}
