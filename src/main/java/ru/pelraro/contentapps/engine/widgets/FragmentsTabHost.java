/*
 * TabHost that builds a FragmentTabManager from its context cast to FragmentActivity, so any other
 * context makes the constructor throw ClassCastException. It also holds a tab-change callback.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.TabHost;

public class FragmentsTabHost extends TabHost {
	
	private FragmentTabManager tabManager;
	TabChangeCallback tabChangedListener;
	
	public FragmentsTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		tabManager = new FragmentTabManager((FragmentActivity) context, this);
		
	}
	
	public FragmentsTabHost(Context context){
		super(context);
		tabManager = new FragmentTabManager((FragmentActivity) context, this);
	}
	
	/**
	 * 
	 * @param listener
	 * @desc Listener for tab switch
	 */
	public void setOnFragmentsTabChangedListener(TabChangeCallback listener){
		// A null listener is ignored.
		if(listener != null)
			this.tabChangedListener = listener;
	}
	
	
	
}
