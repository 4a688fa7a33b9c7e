/*
 * Shows a list of currency rates loaded from the local database: a header row, then one row per
 * currency with today's rate, tomorrow's rate and the change. refresh starts a background loader;
 * when it finishes, the loader replaces the data list and notifies the list. Both the constructor
 * and initCursor call refresh. getCount, getViewType and getView share one rule: position 0 is the
 * header and position n shows data item n-1. Tapping a currency row asks for confirmation, then
 * opens a currency web page outside the app, adding a currency code parameter for EUR, USD or GBP.
 */
package ru.pelraro.mailnews.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.R;

public class CurrencyAdapter extends OptimizedBaseAdapter implements View.OnClickListener {

    /**
     * Null until the first successful load; a failed load leaves the previous list in place.
     */
    public List<Currency> data;
    private CurrencyDbLoader loader;

    public CurrencyAdapter(Context context) {
        super(context);
        refresh();
    }

    /**
     * Cancels any load still running, so its result is never delivered through onPostExecute and
     * cannot overwrite a newer one, then starts a fresh load.
     */
    public void refresh() {
        if (loader != null) {
            loader.cancel(true);
        }
        loader = new CurrencyDbLoader();
        loader.execute();
    }

    @Override
    public int getCount() {
        // The header always counts, so a list that is empty or not yet loaded still shows one row;
        // with 4 currencies the count is 5.
        return data == null ? 1 : data.size() + 1;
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
    public int getViewTypeCount() {
        return 2;
    }

    // 12: header row with the tomorrow title, 13: currency row
    @Override
    public int getViewType(int position) {
        return position == 0 ? 12 : 13;
    }

    @Override
    public boolean isEnabled(int position) {
        // The header row cannot be clicked; only currency rows can.
        return getViewType(position) != 12;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int viewType = getViewType(position);
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), viewType);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.currencyTitle);
            holder.today = (TextView) convertView.findViewById(R.id.currencyToday);
            holder.tomorrow = (TextView) convertView.findViewById(R.id.currencyTomorrow);
            holder.incr = (TextView) convertView.findViewById(R.id.currencyIncr);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The header takes its text from the first currency's tomorrow title, and falls back to a
        // string resource while there is no data.
        if (viewType == 12) {
            TextView tomTitle = (TextView) convertView.findViewById(R.id.currencyTomTitle);
            if (data != null && data.size() > 0) {
                tomTitle.setText(data.get(0).getTomorrowTitle());
            } else {
                tomTitle.setText(R.string.currency_tomorrow);
            }
        } else {
            // Position 1 maps to data index 0. Data is loaded here, because getCount reports more
            // than one row only after data has been set.
            Currency item = data.get(position - 1);
            holder.title.setText(item.getTitle());
            holder.today.setText(Utils.trimCurrency(item.getRateToday(), false));
            holder.tomorrow.setText(Utils.trimCurrency(item.getRateTomorrow(), false));
            String incr = item.getIncr();
            // A leading minus marks a falling rate and selects the down icon and colour; an empty
            // string or any other value is shown as rising.
            if (incr.length() > 0 && incr.charAt(0) == '-') {
                holder.incr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_cash_down, 0, 0, 0);
                holder.incr.setTextColor(getInflater().getContext().getResources().getColor(R.color.currency_down));
            } else {
                holder.incr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_cash_up, 0, 0, 0);
                holder.incr.setTextColor(getInflater().getContext().getResources().getColor(R.color.currency_up));
            }
            holder.incr.setText(incr);
            // The code is stored in the holder so that onClick can read it back through the view's
            // tag.
            holder.code = item.getCurrencyCode();
            // The click listener is set only on currency rows, and onClick relies on finding a
            // holder with a code on them.
            convertView.setOnClickListener(this);
        }
        return convertView;
    }

    @Override
    public void onClick(final View v) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        String u = "http://news.example/currency.html";
        // EUR, USD and GBP add a charcode parameter; any other code opens the base page without
        // one.
        if ("EUR".equals(holder.code)) {
            u += "?charcode=EUR";
        } else if ("USD".equals(holder.code)) {
            u += "?charcode=USD";
        } else if ("GBP".equals(holder.code)){
            u += "?charcode=GBP";
        }
        final String url = u;

        Flurry.eventInformers("Open_Currency_Site");

        // The string array supplies the dialog title at index 0, the confirm label at index 1 and
        // the cancel label at index 2.
        String[] alertText = v.getContext().getApplicationContext().getResources().getStringArray(R.array.alert_ExtLink);
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        builder.setTitle(alertText[0]);
        builder.setPositiveButton(alertText[1], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The activity is started from the application context, which is not an activity,
                // so Android requires the new-task flag.
                webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().getApplicationContext().startActivity(webIntent);
            }
        });
        builder.setNegativeButton(alertText[2], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    private static class ViewHolder {

        public TextView title, today, tomorrow, incr;
        public String code;
    }

    @Override
    public void initCursor() {
        refresh();
    }

    @Override
    public Cursor[] getUsedCursors() {
        return null;
    }

    private class CurrencyDbLoader extends AsyncTask<Void, Void, Void> {

        private List<Currency> currencyResult;
        private boolean failed;

        /**
         * Runs off the main thread. An exception only sets failed and logs a warning, so the data
         * already shown stays in place.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                currencyResult = DatabaseManager.INSTANCE.getCurrency();
            } catch (Exception e) {
                failed = true;
                Log.w("CurrencyAdapter", "Failed to load currencies", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (failed) {
                return;
            }
            data = currencyResult;
            notifyDataSetChanged();
        }
    }
}
