/*
 * Shows a full-size ListView whose inner adapter always reports two rows: position 0 comes from
 * getWeatherRow and every other position from getJamUpRow, each a new View built on every getView
 * call. onCreateView creates the list, and onActivityCreated gives it its adapter.
 */
package ru.vellavio.mailnews.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class InformersFragment extends Fragment {

	private ListView mList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mList = new ListView(getActivity());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mList.setLayoutParams(params);
		return mList;
	}	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mList.setAdapter(new InformersAdapter());
	}
	
	private final class InformersAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object getItem(int position) {
			// Items carry no data object and every id is 0, so click handlers cannot tell rows
			// apart by item or id.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position == 0) return getWeatherRow();
			else return getJamUpRow();
		}
		
		private View getWeatherRow() {
			return new View(getActivity());
		}
		private View getJamUpRow() {
			return new View(getActivity());
		}
		
	}

}
