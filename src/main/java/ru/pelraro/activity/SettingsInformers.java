/*
 * Builds and saves the informer settings screen: weather and traffic toggles, a cash toggle, and
 * one checkbox row for each currency read from the database. onCreate calls setupViews, which
 * fills itemsById before onResume loads the stored weather and traffic flags into it. onPause
 * writes both flags back, along with the list of checked currencies. One shared listener keeps the
 * cash item and the currency rows in step. The select-all and deselect-all buttons set every item
 * at once.
 */
package ru.pelraro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.deprecated.AppPrefs;
import ru.pelraro.mailnews.arch.deprecated.beans.CurrencyCodeHolder;

/**
 * Класс активити, управляющей настройками информерных блоков.
 */
public class SettingsInformers extends BaseFragmentActivity {

	/**
	 * One row per currency, in the order the database returns them. Each row's tag is its Currency
	 * object, which onPause collects.
	 */
	private ArrayList<SettingsItem> currencyItems = new ArrayList<SettingsItem>();
	List<Currency> currencies;
	/**
	 * Holds the weather, cash and traffic items keyed by view id. Their checkbox tags are those
	 * same ids, which is how checkChangeListener tells them apart from currency rows.
	 */
	private HashMap<Integer, SettingsItem> itemsById;
	SettingsItem cashItem;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_informers_engine);
		setupViews();
	}
	
	@Override
	public boolean isHomeAsUpEnabled() {
		return true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		itemsById.get(R.id.weatherItem).setChecked(AppPrefs.getInstance().isWeatherInformerEnabled());
		itemsById.get(R.id.trafficItem).setChecked(AppPrefs.getInstance().isTrafficInformerEnabled());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		AppPrefs.getInstance().setWeatherInformerEnabled(
				itemsById.get(R.id.weatherItem).isChecked());
		AppPrefs.getInstance().setTrafficInformerEnabled(
				itemsById.get(R.id.trafficItem).isChecked());
		
		// Only checked rows are saved. The cash item itself is not stored; setupViews rebuilds its
		// state from the currencies.
		List<CurrencyCodeHolder> items = new ArrayList<CurrencyCodeHolder>();
		for(SettingsItem item:currencyItems){
			if(item.isChecked()){
				// Currency implements CurrencyCodeHolder, so the row tag can go straight into this
				// list.
				items.add((Currency)item.getTag());
			}
		}
		AppPrefs.getInstance().setSelectedCurrencies(items);
	}
	
	/**
	 * The map uses Integer keys in a HashMap instead of a SparseArray, which this lint suppression
	 * allows.
	 */
	@SuppressLint("UseSparseArrays")
	private void setupViews(){
		
		currencies = new ArrayList<Currency>();
		
		// If loading fails, the screen starts closing but setup carries on with the empty list
		// created above. No rows are added, and cash ends up checked because allCurrencies is
		// never cleared.
		try{
			currencies = DatabaseManagerBase.getInstance().getCurrency();
		}catch(Throwable e){
			e.printStackTrace();
			onBackPressed();
		}
		
		itemsById = new HashMap<Integer, SettingsItem>();

		itemsById.put(R.id.weatherItem, (SettingsItem)findViewById(R.id.weatherItem));
		itemsById.get(R.id.weatherItem).setCheckBoxTag(R.id.weatherItem);
		cashItem = (SettingsItem)findViewById(R.id.cashItem);
		itemsById.put(R.id.cashItem, cashItem);
		itemsById.get(R.id.cashItem).setCheckBoxTag(R.id.cashItem);
		LinearLayout layout = (LinearLayout) findViewById(R.id.currency_group);
		View currencyItemView;
		SettingsItem currencyItem;
		boolean prefs;
		// Cash starts checked only when every currency is selected. For example, three currencies
		// with one unselected leave it unchecked. With no currencies it stays true.
		boolean allCurrencies = true;
		for(Currency currency:currencies){
			currencyItemView = getLayoutInflater().inflate(R.layout.currency_settings_item_engine, layout, false);
			currencyItem = (SettingsItem)currencyItemView.findViewById(R.id.currency);
			currencyItem.setTag(currency);
			currencyItem.setTitle(currency.getTitle());
			layout.addView(currencyItemView);
			
			prefs = AppPrefs.getInstance().isCurrencySelected(currency.getCurrencyCode());
			currencyItem.setChecked(prefs);
			if(!prefs) allCurrencies = false;
			
			// The listener is attached after setChecked, so loading the stored state does not
			// trigger a recount of the cash item.
			currencyItem.setOnCheckedChangeListener(checkChangeListener );
			currencyItems.add(currencyItem);
		}
		cashItem.setChecked(allCurrencies);
		
		itemsById.put(R.id.trafficItem, (SettingsItem)findViewById(R.id.trafficItem));
		itemsById.get(R.id.trafficItem).setCheckBoxTag(R.id.trafficItem);
		
		// This covers weather, cash and traffic; the currency rows got the same listener inside
		// the loop above.
		for (SettingsItem i : itemsById.values())
			i.setOnCheckedChangeListener(checkChangeListener);
		
		View selectAll = findViewById(R.id.selectAll);
		// Each button's tag carries the value it applies, so one listener serves both buttons.
		selectAll.setTag(Boolean.valueOf(true));
		selectAll.setOnClickListener(selectAllListener);
		View deselectAll = findViewById(R.id.deselectAll);
		deselectAll.setTag(Boolean.valueOf(false));
		deselectAll.setOnClickListener(selectAllListener);
	}
	
	private View.OnClickListener selectAllListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			boolean checked = (Boolean) v.getTag();
			for (SettingsItem item : itemsById.values())
				item.setChecked(checked);
			for(SettingsItem item:currencyItems)
				item.setChecked(checked);
		}
	};
	
	private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// An Integer tag marks one of the three fixed items, and of those only cash acts: it
			// copies its state onto every currency row. Any other tag means a currency row
			// changed.
			if(buttonView.getTag() instanceof Integer) {
				if((Integer)buttonView.getTag() == R.id.cashItem){
					for(SettingsItem item:currencyItems){
						item.setChecked(isChecked);
					}					
				}				
			} else {
				// The cash listener is detached while cash is recomputed. Otherwise the cash
				// change would run the branch above and push its new state onto every currency, so
				// unchecking one currency would uncheck them all.
				cashItem.setOnCheckedChangeListener(null);
				cashItem.setChecked(allCurrenciesChecked());
				cashItem.setOnCheckedChangeListener(checkChangeListener);
			}			
		}
	};
	
	/**
	 * Returns true for an empty list as well.
	 */
	private boolean allCurrenciesChecked(){
		for(SettingsItem item:currencyItems){
			if(!item.isChecked()) return false;
		}
		return true;
	}
}
