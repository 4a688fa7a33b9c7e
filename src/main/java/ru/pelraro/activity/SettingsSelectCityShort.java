/*
 * Lets the user pick a city from a searchable, expandable list and writes the choice into the
 * shared CityWidget.cityInfo. onCreate reads the geoForNews flag, wires the row click handler and
 * the search filter, then shows the loading dialog while the adapter loads cities; the load
 * callback dismisses the dialog. Tapping a group with children expands it, and tapping any other
 * row saves the city if its code changed and then goes back. The activity is cityHelper's listener
 * only between onResume and onPause, and onMessage turns error messages into alerts.
 */
package ru.pelraro.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import ru.pelraro.contentapps.engine.AppConstants;
import ru.pelraro.contentapps.engine.FontHelper;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.AlertHelper;
import ru.pelraro.mailnews.adapters.CityListAdapter;
import ru.pelraro.mailnews.widget.CityListHelper;
import ru.pelraro.util.BackgroundTask;
import ru.pelraro.widget.CityWidget;

public class SettingsSelectCityShort extends BaseFragmentActivity implements CityListHelper.CityListListener
{
	/**
	 * "Идет загрузка" окно
	 */
	protected LoadingDialog loadingDialog;
	
	protected CityListAdapter adapter;

    protected CityListHelper cityHelper;
    
    private ListView listView;

    private EditText searchBox;
    
    /**
     * Taken from the intent extras first, then from the saved state, else false;
     * onSaveInstanceState writes it back so it survives recreation.
     */
    private boolean geoForNews;

    /**
	 * Текст заголовка
	 */
	private TextView titleView;
	
	/**
	 * Фоновая задача
	 */
	private BackgroundTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rootView = getLayoutInflater().inflate(AppConstants.Layouts.select_city, null);
		setContentView(rootView);

        FontHelper.styleViews(new View[]{rootView});

        Bundle bundle = getIntent().getExtras();

        // The intent extra wins over the saved state, so the saved value is used only when the
        // launching intent lacks the key.
        if ((bundle!=null) && (bundle.containsKey("geoForNews")))
        {
            geoForNews = bundle.getBoolean("geoForNews");
        }
        else if ((savedInstanceState!=null) && (savedInstanceState.containsKey("geoForNews"))){
            geoForNews = savedInstanceState.getBoolean("geoForNews");
        }
        else
        {
            geoForNews = false;
        }


        loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(true);

        cityHelper = new CityListHelper();
		
		listView = (ListView) findViewById(AppConstants.Ids.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long data) {
				// The cast assumes every row view carries its CityListItem as the tag.
				CityListAdapter.CityListItem item = (CityListAdapter.CityListItem) view.getTag();
				//Разворачивание дерева, если он городской округ
				if (item.isGroup() && adapter.hasItems(adapter.getChildren(item)))
    			{
    				adapter.expand(item);
					// Clearing the text runs the TextWatcher below, which resets the filter so the
					// children of the expanded group are not hidden by an old query.
					searchBox.setText("");
                }
				else
				{
	            	saveCityIfChanged(item.name, item.getCode());
		    		// If a group is expanded, onBackPressed only collapses it, so choosing a child
		    		// inside an expanded group saves the city but keeps the screen open.
		    		onBackPressed();
	    		}
	        }
	    });
	    adapter = new CityListAdapter(this);
		listView.setAdapter(adapter);

        titleView = (TextView) findViewById(AppConstants.Ids.title);
        titleView.setText(AppConstants.SideBarIds.select_city_title);

        searchBox = (EditText) findViewById(AppConstants.Ids.searchBox);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is lowercased with the device locale; filter returns the adapter, so
                // the refresh is chained onto it.
                adapter.filter(s.toString().toLowerCase(Locale.getDefault())).notifyDataSetChanged();
            }
        });

		loadingDialog.show();
		// The callback dismisses the dialog shown above; any Throwable from refreshing or
		// dismissing is swallowed.
		adapter.loadCities(new AlertHelper.Callback() {

			@Override
			public int onResult(Object result, Object object) {
				try {
					adapter.notifyDataSetChanged();
					loadingDialog.dismiss();
				} catch (Throwable e) {
				}
				return 0;
			}
		});
    }

    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("geoForNews", geoForNews);
    }

    /**
     * Writes the city into the shared CityWidget.cityInfo first and then calls the onCityChanged
     * hook, which does nothing here.
     */
    protected void saveCity(String name, long id) {
        CityWidget.cityInfo.setCity(id, name);
        onCityChanged(name, id);
    }

    /** After a new city is saved (subclasses answer the caller with it). */
    protected void onCityChanged(String name, long id) {
    }
    
   	/**
	 * Сохраняет город, если он отличается от текущего
   	 * @param name название города
   	 * @param code код города
   	 */
   	private void saveCityIfChanged(String name, long code) {
   		// Only the code is compared: a row with the stored code is never saved again, even if its
   		// name differs.
   		boolean cityChanged = code != CityWidget.cityInfo.cityId;
   		if (cityChanged)
   			saveCity(name, code);
   	}
   	
    @Override
    public void onResume() {
        super.onResume();
        // The listener is set before start and cleared after stop, so the helper has no listener
        // while the activity is paused.
        cityHelper.setListener(this);
        cityHelper.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        cityHelper.stop();
        cityHelper.setListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadTask != null)
        	loadTask.cancel(true);
    }

    @Override
    protected void loadData() 
	{
	}
    
    @Override
	public void onMessage(Message msg) 
	{
        // The loading dialog is dismissed for every message, whatever its type.
        if (loadingDialog != null)
        	loadingDialog.dismiss();
        
    	// Only error 0 makes showErrorDialog show an alert, so of these branches only the final
    	// else reaches the user; arg1 values 1 and 2 fall to the default case.
    	if (msg.what == 1) 
    	{
            if (msg.arg1 == 1)
            	showError(1);
            else if (msg.arg1 == 2)
            	showErrorDialog(
            			2, 
            			msg.arg2, 
            			(String) msg.obj);
            else
            	showError(0);
        }
    }
    /**
     * Показать диалог сообщения об ошибке
     */
    public void showError(int error) {
        showErrorDialog(error, 0, null);
    }

    public void showErrorDialog(int error, int exceptionType, String exceptionMsg) {
        switch (error) {
            case 0:
                try {
                    // A failure while building or showing the alert is ignored.
                    AlertHelper.showAlert(SettingsSelectCityShort.this, getString(AppConstants.SideBarIds.noNetwork), null, null);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded group and clears the search; only a second back leaves
        // the screen.
        if (adapter.isExpanded()) {
            adapter.expand((CityListAdapter.CityListItem) null);
            searchBox.setText("");
        } else {
            super.onBackPressed();
        }
    }

}
