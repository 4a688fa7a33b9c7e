/*
 * A horizontal strip of informer entries for weather, traffic and currency, each an image with a
 * short text that calls Main.run with a section code when tapped. reloadData runs an operation
 * that reads the three kinds of data from the database, asks the shared loaders to fetch whatever
 * is missing, re-reads, and hands the combined list to an observer. onDataLoad filters that list
 * by user preferences, compares it with the entries already shown and rebuilds the views only when
 * something differs. makeLayout shrinks the texts until the strip fits the screen width and gives
 * each entry an equal weight. A successful weather refresh triggers a reload through the
 * RefreshLoadHelper callback.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.beans.Weather;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.loaders.SharedLoaders;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.activity.Main;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class Informer extends LinearLayout implements RefreshLoadHelper.OnRefreshLoadListener {
    
    /**
     * The entries currently shown. onDataLoad compares new data against this vector and replaces
     * it rather than editing it.
     */
    Vector<Entry> arEntries = new Vector<Entry>();
    public Informer(Context context) {
        super(context);
        init();
        // Only this constructor registers for weather refreshes, under key 0, and
        // onDetachedFromWindow unregisters.
        RefreshLoadHelper.WEATHER.addLiveObserver(0l, this);
    }

    public Informer(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }
    
    void init(){
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
    
    /**
     * One shown item. param is the code used on click: 5 for weather, 9 for traffic and 6 for
     * currency, as built in onDataLoad.
     */
    static private class Entry{
        String text;
        String imageUrl;
        int param;
        
        Entry(String text, String url, int param){
            this.text = text;
            this.imageUrl = url;
            this.param = param;
        }
        
        /**
         * Value equality on all three fields lets onDataLoad detect an unchanged list. The strings
         * are compared through Utils.strEquals.
         */
        @Override
        public boolean equals(Object o) {
            boolean r = false;
            if(o instanceof Entry){
                Entry e = (Entry)o;
                r = Utils.strEquals(text, e.text) && Utils.strEquals(imageUrl, e.imageUrl) && param == e.param;
            }
            return r;
        }
    }

    public void addTextAndImage(String text, String imageUrl, int param){
        arEntries.add(new Entry(text, imageUrl, param));
    }
    
    public void reset(){
        arEntries.clear();
    }
    
    /**
     * Lowers every child's text size by 2 pixels, re-measures each child without constraints and
     * returns the new total width.
     */
    public int makeViewsSmaller(){
        int w = 0;
        for(int i = 0; i < getChildCount(); i++){
            View v = getChildAt(i);
            TextView tv = (TextView)v.findViewById(R.id.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize()-2);
            v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            w+=v.getMeasuredWidth();
        }
        return w;
    }
    
    public void makeLayout(){
        removeAllViews();
        // The available width is the screen width minus 10 dp.
        final int w = getContext().getResources().getDisplayMetrics().widthPixels - Converters.dp2px(getContext(), 10);
        int mw = 0;
        for(int i = 0; i < arEntries.size(); i++){
            Entry e = arEntries.get(i);
            View v = createView(e);
            // Measuring unconstrained makes mw the total width the entries want side by side.
            v.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            mw+=v.getMeasuredWidth();
            addView(v);
        }
        if(getChildCount() != 0){
            if(w > 0){
            // Shrinking stops once the strip fits or a pass no longer narrows it, which keeps the
            // loop finite. Example: w 1070 with mw 1200 shrinks to 1130, then to 1060, and the
            // loop ends.
            while(mw > w){
                int nw = makeViewsSmaller();
                if(nw >= mw) break;
                mw = nw;
            }
            }
            // Equal weights split any spare width evenly; three entries get 1/3 each.
            float f = 1.0f/(float)getChildCount();
            for(int i = getChildCount()-1; i >= 0; i--){
                LayoutParams lp = (LayoutParams)getChildAt(i).getLayoutParams();
                lp.weight = f;
            }
            forceLayout();
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RefreshLoadHelper.WEATHER.removeLiveObserver(this);
    }
    
    OnClickListener m_clkListener = new OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // Only entry views built by createView carry an Entry tag, so other clicks do nothing.
            if(v.getTag() instanceof Entry){
                Entry ent = (Entry) v.getTag();
                int id = ent.param;
                // Logs which informer was tapped. Traffic (9) is passed to Main as code 5, the
                // same as weather, and every other code is logged as currency.
                if(id == 5){
                    Flurry.eventInformers("Wheather_click_from_main");
                } else if(id == 9){
                    Flurry.eventInformers("Traffic_click_from_main");
                    id = 5;
                } else {
                    Flurry.eventInformers("Currency_click_from_main");
                }
                Main.run(getContext(), id);
            }
            
        }
    };
    
    View createView(Entry ent){
        View v = LayoutInflater.from(getContext()).inflate(ru.pelraro.widget.R.layout.informer_entry, null);
        v.setTag(ent);
        v.setOnClickListener(m_clkListener);
        BgImgContainer cont = (BgImgContainer) v.findViewById(ru.pelraro.widget.R.id.img);
        NewsBlocImgLoader.displayImageIfNeed(ent.imageUrl, cont, true);
        TextView tv = (TextView) v.findViewById(R.id.text);
        tv.setText(ent.text);
        return v;
    }
    
    void onDataLoad(ArrayList<Object> result){
        
        Vector<Entry> ar = new Vector<Entry>();
        
        JamUp jamUp = null;
        Weather weather = null;
        ArrayList<Weather> weathers = new ArrayList<Weather>();
        ArrayList<Currency> arCurrency = new ArrayList<Currency>();
        
        /*Weather*/
        for(Object o : result) if(o instanceof Weather) weathers.add((Weather)o);
        // Utils.getWeatherPos picks one of the weather rows, and an index past the end means no
        // weather entry.
        int wp = Utils.getWeatherPos(weathers);
        if (wp < weathers.size()) weather = weathers.get(wp);
        
        for(int i = 0; i < result.size(); i++){
            Object item = result.get(i);
            // Null items are skipped because reloadData adds the traffic value even when it is
            // null. With several JamUp items, the last one wins.
            if(item != null)
            if(item instanceof JamUp)
                jamUp = (JamUp)item;
            else if(item instanceof Currency)
                arCurrency.add((Currency)item);
        }
        
        if(PrefManager.INSTANCE.isInformersCheckedWeather() && weather != null){
            String text = weather.getDegree();
            // The degree sign is added only after a trailing digit: "+15" becomes "+15°", while
            // text ending in a letter stays as it is.
            if(text.length() > 0 && Character.isDigit(text.charAt(text.length()-1))) text += "°";
            ar.add(new Entry(text, weather.getImage(), 5));
        }
        
        // Traffic is shown only when its preference is on and isJamOurCity accepts the data's
        // city.
        if(PrefManager.INSTANCE.isInformersCheckedTraffic() && isJamOurCity(jamUp)){
            ar.add(new Entry(jamUp.getGrade()+"", jamUp.getImage(), 9));
        }
        
        for(int i = 0; i < arCurrency.size(); i++){
            Currency c = arCurrency.get(i);
            // Each currency appears only if its code is enabled in the preferences.
            if(PrefManager.INSTANCE.isInformerCurrencyEnabled(c.getCurrencyCode())){
                ar.add(new Entry(Utils.trimCurrency(c.getRateToday(), true), c.getImage(), 6));
            }
        }
        
        // Equal length plus element-wise equality means nothing changed, so the method returns
        // early and keeps the current views and their images.
        boolean eq = ar.size() == arEntries.size();
        
        if(eq){
            for(int i = ar.size()-1; i >= 0; i--){
                if(!ar.get(i).equals(arEntries.get(i))){
                    eq = false;
                    break;
                }
            }
            if(eq) return;
        }
                
        // The new list becomes current, and makeLayout recreates one child per entry in the same
        // order.
        arEntries = ar;
        removeAllViews();
        makeLayout();
        
    }
    
    public void reloadData(){
        St.UniObserver obs = new St.UniObserver() {
            @Override
            public int OnObserver(Object data, Object extra) {
                // The loaded list arrives as data and goes straight to onDataLoad.
                onDataLoad((ArrayList<Object>)data);
                return 0;
            }
        };
        St.SyncAsycOper op = new St.SyncAsycOper(obs) {
            
            @Override
            public void makeOper(St.UniObserver obs) {
                
                List<Object> result = new ArrayList<Object>();
                List<Weather> weathers = Collections.emptyList();
                JamUp jamUp = null;
                List<Currency> currency = Collections.emptyList();
                
                // Each read and load is wrapped separately, so a failure keeps the earlier values
                // (empty lists or null) and the later steps still run.
                try {
                    weathers = DatabaseManager.INSTANCE.getWeather();
                    jamUp = DatabaseManager.INSTANCE.getJamUp();
                } catch (Exception e) {}
                
                try {
                    // The shared loaders are called only when weather is empty or traffic is
                    // missing, and the database is read again afterwards. If the load throws, that
                    // re-read is skipped and the first reads stay.
                    if (Utils.isEmptyOrNull(weathers) || (jamUp == null))
                        SharedLoaders.loadWeatherAndJamUp(this);
                    
                    weathers = DatabaseManager.INSTANCE.getWeather();
                    jamUp = DatabaseManager.INSTANCE.getJamUp();
                } catch (Exception e) {}
            
                result.addAll(weathers);
                // This is added even when null; onDataLoad skips null items.
                result.add(jamUp);
                
                try {
                    currency = DatabaseManager.INSTANCE.getCurrency();
                } catch (Exception e) {}
    
                try {
                    if (Utils.isEmptyOrNull(currency))
                        SharedLoaders.loadCurrency(this);
                    
                    currency = DatabaseManager.INSTANCE.getCurrency();
                } catch (Exception e) {}
            
                result.addAll(currency);
                
                // The combined list of weather, traffic and currency is left in the observer's
                // m_param1.
                obs.m_param1 = result;
                
            }
        };
        // Any failure to run the operation is ignored, and the entries on screen stay as they are.
        try {op.execute();} catch (Throwable e) {}
    }
    
    /**
     * No traffic data gives false. An empty city preference accepts any city; otherwise the city
     * names must match exactly.
     */
    public static boolean isJamOurCity(JamUp jamUp){
        boolean res = false;
        if(jamUp != null){
            String cn = PrefManager.INSTANCE.getCityNameForInformers();
            res = TextUtils.isEmpty(cn) || cn.equals(jamUp.getCity());
        }
        return res;
    }
    
    @Override public void onNewsLoad(boolean startLoad, int resultCode) {}
    @Override
    public void onNewsRefresh(boolean startRefresh, int resultCode) {
        // Reloads only after a refresh has finished with result code 0; start notifications and
        // other codes are ignored.
        if(!startRefresh && resultCode == 0){
            reloadData();
        }
    }
    
}
