// Stand-in for the verification SDK's SMS history adapter (ru.pelraro.libverify.history.SmsHistoryAdapter):
// the rows are the SMS dialogs the SDK stored; the SDK stand-in receives and stores no SMS, so start()
// loads an empty history. One row = the dialog's phone number.
package ru.pelraro.libverify.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SmsHistoryAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> dialogs = new ArrayList<>();
    private int initialPosition;

    public SmsHistoryAdapter(Context context) {
        this.context = context;
    }

    /** The first row to show once the history is loaded. */
    public void setInitialPosition(int position) {
        this.initialPosition = position;
    }

    /** Loads the stored dialogs (none are stored here) and tells the observers. */
    public void start() {
        dialogs.clear();
        notifyDataSetChanged();
    }

    public void stop() {
    }

    @Override
    public int getCount() {
        return dialogs.size();
    }

    @Override
    public Object getItem(int position) {
        return dialogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(dialogs.get(position));
        return row;
    }
}
