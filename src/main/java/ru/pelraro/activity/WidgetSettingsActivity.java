/*
 * Shows the home-screen widget's settings and saves each one, either as it changes or when the
 * screen pauses. onCreate fills the items from WidgetState.config and AppPrefs through setupItems.
 * Alpha and night mode go to AppPrefs from their listeners, and the auto-switch interval goes to
 * WidgetState.config from a context menu. The weather flag is written in onPause, which then asks
 * WidgetUpdater to refresh the widget. Rubric choice is handed to another activity, and
 * pendingRubric remembers the value it started from.
 */
package ru.pelraro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.firebase.perf.metrics.AppStartTrace;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.mailnews.arch.WidgetUpdater;
import ru.pelraro.mailnews.arch.deprecated.AppPrefs;
import ru.pelraro.widget.WidgetState;

/**
 * Класс активити, управляющей настройками виджета.
 */
public class WidgetSettingsActivity extends ActionBarActivityBase {
	/**
	 * Holds the rubrics string captured when selection opens. onResume clears it once
	 * WidgetState.config.rubrics no longer matches.
	 */
	String pendingRubric = null;
	private TextView topSelectorView;

	CompoundButton.OnCheckedChangeListener rubricsListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton view, boolean checked) {
			if (checked)
				openRubricSelection();
		}
	};

	/**
	 * Only the final position is saved, when the user releases the bar, so dragging does not write
	 * a preference for every step.
	 */
	private SeekBar.OnSeekBarChangeListener alphaListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			int progress = seekBar.getProgress();
			AppPrefs.getInstance().setWidgetAlpha(progress);
		}
	};

	/**
	 * Night mode is saved immediately on every toggle, unlike weather, which waits for onPause.
	 */
	private CompoundButton.OnCheckedChangeListener nightModeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			AppPrefs.getInstance().setWidgetNightMode(isChecked);
		}
	};

	@Override
	public int getContentLayoutId() {
		return R.layout.widget_settings_activity;
	}

	@Override
	protected void setupActionBar() {
	}

	@Override
	protected void onStart() {
		// Records this activity's timing for the Firebase Performance start trace before super
		// runs, matching the onCreate and onResume calls.
		AppStartTrace.setLauncherActivityOnStartTime("ru.pelraro.activity.WidgetSettingsActivity");
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("ru.pelraro.activity.WidgetSettingsActivity");
		super.onCreate(savedInstanceState);

		topSelectorView = (TextView) findViewById(R.id.topselector_selector);
		findViewById(R.id.topselector).setVisibility(View.GONE);
		topSelectorView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
			}
		});

		setupItems();

		// When opened with this action, the screen goes straight to rubric selection. The action
		// is then replaced on this Intent, so a later check of the same Intent no longer matches.
		if ("ru.pelraro.mailnews.action.RUN_WIDGET_SETTINGS".equals(getIntent().getAction())) {
			getIntent().setAction("ru.pelraro.mailnews.ACTION_EMPTY");
			openRubricSelection();
		}
	}

	/**
	 * Устанавливаем из макета основной контенен окна
	 */
	@Override
	public void inflateContent() {
		// Inflates the layout into the content frame with attachToRoot true, so it is added inside
		// the frame rather than replacing the window content.
		LayoutInflater.from(this).inflate(getContentLayoutId(), (ViewGroup)this.findViewById(getContentFrameId()), true);
	}
	
	
	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("ru.pelraro.activity.WidgetSettingsActivity");
		super.onResume();
		if (pendingRubric != null && !WidgetState.config.rubrics.equals(pendingRubric)) {
			pendingRubric = null;
		}
	}

	@Override
	protected void onPause() {
		// Weather is the only setting written here. requestUpdate follows so the widget redraws
		// with it and with the values saved earlier.
		WidgetState.config.setWeatherEnabled(((SettingsItem)findViewById(R.id.widgetWeather)).isChecked());
		WidgetUpdater.requestUpdate(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final void openRubricSelection() {
		// Takes a snapshot before leaving, so onResume can tell whether the selection screen
		// changed the rubrics.
		pendingRubric = WidgetState.config.rubrics;
		SelectRubricsActivity.start(this, 1);
	}

	private void setupItems() {
		SettingsItem weatherItem = (SettingsItem)findViewById(R.id.widgetWeather);
		weatherItem.setChecked(WidgetState.config.isWeatherEnabled());
		
		SettingsItem rubricsItem = (SettingsItem)findViewById(R.id.widgetRubrics);
		rubricsItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openRubricSelection();
			}
		});
		
		final SettingsItem autoSwitchItem = (SettingsItem)findViewById(R.id.widgetAutoSwitch);
		autoSwitchItem.setSub(WidgetState.config.getAutoSwitchTitle());
		// Registering the item lets openContextMenu on click show the interval menu that
		// onCreateContextMenu fills.
		registerForContextMenu(autoSwitchItem);
		autoSwitchItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openContextMenu(autoSwitchItem);
			}
		});
		
		SettingsItem alphaItem = (SettingsItem)findViewById(R.id.widget_alpha);
		alphaItem.setProgress(AppPrefs.getInstance().getWidgetAlpha());
		alphaItem.setOnSeekBarChangeListener(alphaListener);

		SettingsItem nightModeItem = (SettingsItem)findViewById(R.id.widget_night_mode);
		nightModeItem.setChecked(AppPrefs.getInstance().isWidgetNightMode());
		nightModeItem.setOnCheckedChangeListener(nightModeListener);
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		if (v.getId() == R.id.widgetAutoSwitch) {
			String[] items = WidgetState.autoSwitchTitles;
			// Each entry's id and order equal its index in autoSwitchTitles, and
			// onContextItemSelected uses that index to look up the interval.
			for (int i = 0; i < items.length; i++)			
				menu.add(Menu.NONE, i, i, items[i]);
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int itemPos = item.getItemId();
		SettingsItem autoSwitchItem = (SettingsItem)findViewById(R.id.widgetAutoSwitch);
		
		// Titles and intervals are parallel arrays. Picking the third entry gives id 2, so
		// autoSwitchIntervals[2] is stored and autoSwitchTitles[2] is shown. The view is not
		// checked here; the auto-switch item is the only view registered for a context menu.
		int pos = WidgetState.autoSwitchIntervals[itemPos];
		autoSwitchItem.setSub(WidgetState.autoSwitchTitles[itemPos]);
		WidgetState.config.setAutoSwitchInterval(pos);
		
		return true;
	}
	
	public static void launch(Context context, boolean withBackPress) {
		// FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
		context.startActivity(new Intent(context, WidgetSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
