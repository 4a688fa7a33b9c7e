// Stand-in for the verification SDK's list screen base (ru.pelraro.libverify.ui.BaseListActivity): a
// plain Activity whose content is one ListView; once the subclass has run its onCreate, it hands the list
// and an SMS history adapter to setListView.
package ru.pelraro.libverify.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import ru.pelraro.libverify.history.SmsHistoryAdapter;

public abstract class BaseListActivity extends Activity {

    public abstract void setListView(ListView listView, SmsHistoryAdapter adapter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        setContentView(listView);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // after the subclass's onCreate, so a position it restored reaches the adapter
        setListView((ListView) findViewById(android.R.id.list), new SmsHistoryAdapter(this));
    }
}
