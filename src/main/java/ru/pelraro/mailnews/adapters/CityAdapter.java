/*
 * Supplies a filterable list of city groups and cities for a selection screen. loadCities() fills
 * the items on a background thread, first from a cache file and otherwise from a JSON tree fetched
 * from the network, which is then saved back to the cache. The callback's result is null on
 * success or an error text. Groups and cities share one flat vector, each group followed by its
 * cities, and select() marks one group's range so that matchesFilter() keeps only that group's
 * cities.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import ru.pelraro.contentapps.engine.ResourceIds;
import ru.pelraro.mailnews.NewsUtils.AsyncAction;
import ru.pelraro.mailnews.NewsUtils.ResultCallback;
import ru.pelraro.webimage.WebFetcher;

public class CityAdapter extends FilterableAdapter {
	
	Context context;
	LayoutInflater inflater;
	
	public CityAdapter(Context context){
		this.context = context;
	    inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public void loadCities(final ResultCallback callback){
		new AsyncAction(callback){
			@Override
			public void performWork(ResultCallback callback) {
				try{
					callback.result = null;
					// A readable cache skips the network. loadCache clears the items first, so a
					// failed read cannot mix stale entries into the fetched tree.
					if(!loadCache()){
						String str = WebFetcher.fetchString("http://api.news.example/news/v2/getCityTree");
										
						if(!parseCities(str)){
							callback.result = "error parse city tree";
						}else{
							saveCache();
							callback.result = null;
						}
					}
				}catch(Throwable th){
					 // Any failure reaches the callback as its text.
					 callback.result = th.toString();
				th.printStackTrace();};
			}
		}.start();
	}
	
	public static class CityItem{
		public CityItem(String name, int id, boolean isGroup){
			this.name = name;
			// group ids are offset by 100000 to tell them apart from city ids
			code = isGroup ? 100000 + id : id;
		}
		public String name;
		int code;
		/**
		 * Group status lives only in the code, so it survives saving; for example, group 5 gets
		 * code 100005.
		 */
		public final boolean isGroup(){return code>=100000;}
		public final int getId(){return isGroup() ? code-100000 : code;}
		public final StringBuffer appendTo(StringBuffer buffer){
			return buffer.append(code). append(' ').append(name);
		}
		@Override
		public String toString() {
			return appendTo(new StringBuffer()).toString();
		}
		/**
		 * The saved form is "code name". The code is decoded as stored and passed as a non-group
		 * id, so a saved group code such as 100005 is still a group after loading.
		 */
		public static CityItem parse(String saved){
			int sp = saved.indexOf(' ');
			int id = Integer.decode(saved.substring(0, sp));
			String name = saved.substring(sp + 1);
			return new CityItem(name, id, false);
		}		
	}
	
	Vector<CityItem> items = new Vector<CityItem>();

	public boolean parseCities(String str){
		try {			
			// Items are cleared first; a top level that is not a JSON array ends with false.
			items.clear();
			JSONTokener tokener = new JSONTokener(str);
			
			JSONArray groups = (JSONArray)tokener.nextValue();
			int count = groups.length();
			for(int i=0; i<count; i++){				
				JSONObject group = (JSONObject)groups.optJSONObject(i);			
				// The result of parseGroup is ignored, so a malformed group is skipped without
				// failing the whole parse.
				parseGroup(group);
			}
			return true;
		}catch(Throwable th){th.printStackTrace();}
		return false;
	}
	
	public boolean parseGroup(JSONObject obj){
		try{
			String comment = obj.optString("name");
			int id = obj.optInt("id");
			// A group without a name is dropped together with its cities, while a city without a
			// name is skipped alone.
			if(TextUtils.isEmpty(comment))
				return false;
			items.add(new CityItem(comment, id, true));
			JSONArray jitems = obj.optJSONArray("items");
			if(jitems != null){
				int count = jitems.length();
				for(int i=0; i<count; i++){
					JSONObject item = (JSONObject)jitems.get(i);
					String cityName = item.optString("name");
					id = item.optInt("id");
					if(TextUtils.isEmpty(cityName))
						continue;
					CityItem cityItem = new CityItem(cityName, id, false);
					items.add(cityItem);
				}
			}
			return true;
		}catch(Throwable th){}
		return false;
	}
	
	public final boolean isLastInGroup(int index){
		// True when the next item is a city, meaning the item at index is followed by at least one
		// city; the last item gives false.
		if(index < items.size()-1){
			return !items.get(index+1).isGroup();
		}
		return false;
	}
	
	@Override
	public int getItemViewType(int position) {
		CityItem item = items.get(position);
		// View type 0 marks group headers and 1 marks cities.
		return (item != null && item.isGroup()) ? 0 : 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getSourceCount() {
		return items.size();
	}

	public int indexOfItem(CityItem ci){
		int index = 0;
		// Matches by identity, not by name or id.
		for(CityItem item : items){
			if(item == ci)
				return index;
			index++;
		}
		return -1;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View createView(int index, View convertView, ViewGroup parent,
			int position) {
		View view = null;
		if (convertView == null)
			view = inflater.inflate(ResourceIds.LayoutIds.select_city_item, null);
		else
			view = convertView;

		final CityItem ci = items.get(index);
		TextView text = (TextView)view;
		text.setText(ci.name);
		
		final boolean isGroup = ci.isGroup();
		text.setTextColor(Color.BLACK);
		// Groups get a 10-pixel left padding and turn bold when a city follows. Because views are
		// recycled, the color and typeface are set on every call.
		if(isGroup){
			text.setPadding(10, text.getPaddingTop(), text.getPaddingRight(),
					text.getPaddingBottom());
			if(isLastInGroup(index)){
				text.setTypeface(Typeface.DEFAULT_BOLD);
			}else
				text.setTypeface(Typeface.DEFAULT);
		}else
			text.setTypeface(Typeface.DEFAULT);
		
		view.setTag(ci);
		return view;
	}

	public boolean hasSelection(){
		return selectionStart >= 0;

	}
	
	public void select(CityItem ci){
		if(ci != null){
			// Groups are matched on getId() alone, and the range runs from the matching group to
			// the next group or the list end. For example, items G1, a, b, G2, c with G1 selected
			// give start 0 and end 3, so only a and b pass.
			selectionStart = -1;
			selectionEnd = items.size();
			int index = 0;
			for(CityItem cityItem : items){
				if(cityItem.isGroup()){
					if(cityItem.getId()==ci.getId()){
						selectionStart = index;
					}else if(selectionStart>-1){
						selectionEnd = index;
						break;
					}
				}
				index++;
			}
			notifyDataSetChanged();
		}else{
			// Clearing resets the range without rebuilding the visible list, which waits for the
			// next notifyDataSetChanged().
			selectionStart = -1;
			selectionEnd = -1;
		}
	}
	
	int selectionStart = -1;
	int selectionEnd = -1;
	@Override
	protected boolean matchesFilter(int index, String filter) {
		// with a selected group only the cities inside that group pass
		if(selectionStart >= 0 && (index <= selectionStart || index >= selectionEnd))
			return false;
		// Only the item name is lowercased, and the filter is compared as given; an empty filter
		// accepts every item in range.
		return TextUtils.isEmpty(filter) ? true : items.get(index).name.toLowerCase().contains(filter);
	}
	
	private boolean saveCache(){	
		boolean res = false;
		DataOutputStream dos = null;
		try{
			File file = new File(context.getCacheDir(), "cities.txt");
			file.delete();
			dos = new DataOutputStream(
					new BufferedOutputStream(new FileOutputStream(file), 8192));
			// Cache layout: an int count, then one modified-UTF string per item in the "code name"
			// form from toString().
			dos.writeInt(items.size());
			for(CityItem item : items){
				dos.writeUTF(item.toString());
			}
			dos.close();
			res = true;
		}catch(Throwable th){
		}finally{
			if(dos!=null){
				try{
					dos.close();
				}catch(Throwable th){}
			}
		}
		return res;
	}
	
	private boolean loadCache(){
		boolean res = false;
		DataInputStream dis = null;
		try{
			items.clear();
			File file = new File(context.getCacheDir(), "cities.txt");
			dis = new DataInputStream(
					new BufferedInputStream(new FileInputStream(file)));
			// Any read error, including a missing file, returns false and may leave the items
			// partly filled.
			int size = dis.readInt();
			for(int i=0; i<size; i++)
				items.add(CityItem.parse(dis.readUTF()));			
			res = true;
		}catch(Throwable th){
			th.printStackTrace();
		}finally{

			if(dis!=null){
				try{
					dis.close();
				}catch(Throwable th){}
			}
		}
		return res;		
	}
}
