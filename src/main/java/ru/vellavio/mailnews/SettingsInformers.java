/*
 * Informer settings screen with weather, traffic and a currency group: one row per currency read
 * from the database plus a group row that checks or unchecks them all. initWidgets builds the rows
 * and attaches one shared check listener. onResume restores weather and traffic from preferences,
 * and onPause saves those two and the list of checked currencies. The currency checkboxes read
 * their stored state only when the rows are built.
 */
package ru.vellavio.mailnews;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.activity.BaseActivity;
import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.widget.R;

public class SettingsInformers extends BaseActivity {
	/**
	 * Keyed by view id; each of these rows gets that id as its checkbox tag, so the shared
	 * listener can tell them from currency rows.
	 */
	private HashMap<Integer, SettingsItem> items;
	/**
	 * Currency rows in database order; each row's own tag holds its Currency, which onPause
	 * collects.
	 */
	ArrayList<SettingsItem> cashItems = new ArrayList<SettingsItem>();
	List<Currency> currencyResult;
	SettingsItem cashItem; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_informers);

		initWidgets();
	}

	@Override
	protected void onResume() {
		super.onResume();
		items.get(R.id.weatherItem).setChecked(PrefManager.INSTANCE.isInformersCheckedWeather());
		new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					if (isAllCurrencyWidgetsChecked()) {
						Toast.makeText(buttonView.getContext(), R.string.cant_check_more_two, Toast.LENGTH_LONG).show();
						buttonView.setChecked(false);
						return;
					}
				}

			}
		};
		items.get(R.id.trafficItem).setChecked(PrefManager.INSTANCE.isInformersCheckedTraffic());
	}

	boolean isAllCurrencyChecked() {
		return PrefManager.INSTANCE.isInformersCheckedDollar() && PrefManager.INSTANCE.isInformersCheckedEuro()
				&& PrefManager.INSTANCE.isInformersCheckedPound();

	}
	
	boolean isAllCurrencyWidgetsChecked() {
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		PrefManager.INSTANCE.setInformersCheckedWeather(items.get(R.id.weatherItem).isChecked());
		PrefManager.INSTANCE.setInformersCheckedTraffic(items.get(R.id.trafficItem).isChecked());
		ArrayList<Currency> ar = new ArrayList<Currency>();
		for (SettingsItem si : cashItems) {
			if (si.isChecked()) {
				ar.add((Currency)si.getTag());
			}
		}
		PrefManager.INSTANCE.setEnabledCurrency(ar);
	}

	private void initWidgets() {
		
		currencyResult = new ArrayList<Currency>();
		 try {
		 // On a database error the list stays empty and the screen goes back; the rest of
		 // initWidgets still runs.
		 currencyResult = DatabaseManager.INSTANCE.getCurrency();
		 } catch (Throwable e) {
		 e.printStackTrace();
		 onBackPressed();
		 }


		items = new HashMap<Integer, SettingsItem>();
		items.put(R.id.weatherItem, (SettingsItem) findViewById(R.id.weatherItem));
		items.get(R.id.weatherItem).setCheckBoxTag(R.id.weatherItem);

		cashItem = (SettingsItem) findViewById(R.id.cashItem);
		items.put(R.id.cashItem, cashItem);
		items.get(R.id.cashItem).setCheckBoxTag(R.id.cashItem);
		
		LinearLayout cgroup = (LinearLayout) findViewById(R.id.currency_group);
		View v;
		SettingsItem item;
		// The group row starts checked only if every currency is enabled; with no currencies it
		// starts checked.
		boolean allChecked = true;
		for (Currency c : currencyResult) {
			
			v = getLayoutInflater().inflate(R.layout.currency_settings_item, null);
			item = (SettingsItem) v.findViewById(R.id.currency);
			item.setTag(c);
			item.setTitle(c.getTitle());
			cgroup.addView(v);
			boolean chk = (PrefManager.INSTANCE.isInformerCurrencyEnabled(c.getCurrencyCode()));
			item.setChecked(chk);
			if (!chk) {
				allChecked = false;
			}
			item.setOnCheckedChangeListener(settingsItemCheckListener);
			cashItems.add(item);
			
		}
		// Set before the listener loop below, so building the rows does not cascade through the
		// listener.
		cashItem.setChecked(allChecked);

		items.put(R.id.trafficItem, (SettingsItem) findViewById(R.id.trafficItem));
		items.get(R.id.trafficItem).setCheckBoxTag(R.id.trafficItem);

		for (SettingsItem item1 : items.values()) {
			item1.setOnCheckedChangeListener(settingsItemCheckListener);
		}
		View selectAll = findViewById(R.id.selectAll);
		// The tag tells the shared listener whether to check or to clear every row.
		selectAll.setTag(true);
		selectAll.setOnClickListener(selectDeselectListener);

		View deselectAll = findViewById(R.id.deselectAll);
		deselectAll.setTag(false);
		deselectAll.setOnClickListener(selectDeselectListener);
	}

	private View.OnClickListener selectDeselectListener = new View.OnClickListener() {

		public void onClick(View v) {
			boolean isChecked = (Boolean) v.getTag();

			for (SettingsItem item : items.values()) {
				item.setChecked(isChecked);
			}
			
			for (SettingsItem item : cashItems) {
				item.setChecked(isChecked);
			}

		}
	};

	private CompoundButton.OnCheckedChangeListener settingsItemCheckListener = new CompoundButton.OnCheckedChangeListener() {

		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			if (buttonView.getTag() instanceof Integer) {
				Integer id = ((Integer)buttonView.getTag()).intValue();
				// Toggling the group row sets every currency row to match.
				if (id == R.id.cashItem) {
					for (SettingsItem si : cashItems) {
						si.setChecked(isChecked);
					}
				}
				
			} else  {
				// a single currency changed: sync the group checkbox without re-triggering this listener
				cashItem.setOnCheckedChangeListener(null);	
				cashItem.setChecked(isCashGroupChecked());
				cashItem.setOnCheckedChangeListener(settingsItemCheckListener);
			}

		}
	};

	/**
	 * Returns true for an empty list.
	 */
	private boolean isCashGroupChecked() {
		for (SettingsItem si : cashItems) {
			if (!si.isChecked()) {
				return false;
			}
		}
		return true;
	}
}
