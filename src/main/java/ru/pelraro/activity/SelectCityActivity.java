/*
 * Reports the chosen city to the caller as an activity result, flagging whether its country
 * differs from that of the city previously used for news.
 */
package ru.pelraro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.mailnews.adapters.CityDataAdapter;

public class SelectCityActivity extends SettingsSelectCityShort {

	public static final String EXTRA_COUNTRY_CHANGED = "countryChanged";
	long m_curId = 0;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    // The previous city is read before super.onCreate runs.
	    m_curId = PrefManager.INSTANCE.getCityIdForNews();
		super.onCreate(savedInstanceState);
		
	}

	@Override
	protected void onCityChanged(String name, long id) {
		super.onCityChanged(name, id);
		
		CityDataAdapter.CityEntry countryOld = adapter.getCityCountry(m_curId);
		CityDataAdapter.CityEntry countryNew = adapter.getCityCountry(id);
		// If either country cannot be found, the country counts as changed.
		boolean z = countryOld == null || countryNew == null || countryNew.getId() != countryOld.getId();
		
		Intent in = new Intent()
			.putExtra("geoId", id)
			.putExtra("geoCity", name)
			.putExtra(EXTRA_COUNTRY_CHANGED, z);
		
		setResult(RESULT_OK, in);
	}
	
	
	@Override
	public void onBufferedHandle(Message msg) {
		super.onBufferedHandle(msg);
		
		// Message code 1000000 closes the screen.
		if(msg.what == 1000000) {
			onBackPressed();
		}
	}

	
}
