/*
 * Activity that shows SMS history in a list backed by an adapter supplied through setListView. It
 * saves the first visible row in the instance bundle and restores it once the adapter reports
 * enough rows. The adapter is started and observed only between onResume and onPause. Every data
 * change refreshes the options menu, so the clear-history item appears only when rows exist.
 */
package ru.pelraro.libverify.notifications;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import ru.pelraro.libverify.R;
import ru.pelraro.libverify.history.SmsHistoryAdapter;
import ru.pelraro.libverify.ui.BaseListActivity;

public class SmsDialogsFragment extends BaseListActivity {
    private SmsHistoryAdapter adapter;
    /**
     * Row to scroll to. A value of 0 means no restore is pending. It is filled from the saved
     * bundle or from the list, and reset to 0 after a restore.
     */
    private int listPosition = 0;
    private ListView listView;

    /**
     * Runs on each adapter data change while the activity is resumed.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() { // from class: ru.pelraro.libverify.notifications.SmsDialogsFragment.1
        @Override // android.database.DataSetObserver
        public final void onChanged() {
            super.onChanged();
            // Re-runs onCreateOptionsMenu so the clear item follows the new row count.
            SmsDialogsFragment.this.invalidateOptionsMenu();
            // Until setListView has supplied both a list and an adapter, only the menu refresh
            // above happens.
            if (SmsDialogsFragment.getListView(SmsDialogsFragment.this) == null || SmsDialogsFragment.getAdapter(SmsDialogsFragment.this) == null) {
                return;
            }
            // Restores once enough rows exist. With listPosition 12 and a count of 20, the list
            // jumps to row 12 and the pending value is cleared. With a count of 5, nothing happens
            // and the position waits for a later change.
            if (SmsDialogsFragment.getListPosition(SmsDialogsFragment.this) != 0 && SmsDialogsFragment.getAdapter(SmsDialogsFragment.this).getCount() >= SmsDialogsFragment.getListPosition(SmsDialogsFragment.this)) {
                SmsDialogsFragment.getListView(SmsDialogsFragment.this).setSelection(SmsDialogsFragment.getListPosition(SmsDialogsFragment.this));
                SmsDialogsFragment.setListPosition(SmsDialogsFragment.this, 0);
            } else {
                // When no restore is pending and the adapter is empty, the list's current first
                // visible row is recorded as the position to use next.
                if (SmsDialogsFragment.getListPosition(SmsDialogsFragment.this) != 0 || !SmsDialogsFragment.getAdapter(SmsDialogsFragment.this).isEmpty()) {
                    return;
                }
                SmsDialogsFragment smsDialogsFragment = SmsDialogsFragment.this;
                smsDialogsFragment.listPosition = SmsDialogsFragment.getListView(smsDialogsFragment).getFirstVisiblePosition();
            }
        }
    };

    public SmsDialogsFragment() {
    }

    public static ListView getListView(SmsDialogsFragment smsDialogsFragment) {
        return smsDialogsFragment.listView;
    }

    public static void setListPosition(SmsDialogsFragment smsDialogsFragment, int i) {
        smsDialogsFragment.listPosition = i;
    }

    public static SmsHistoryAdapter getAdapter(SmsDialogsFragment smsDialogsFragment) {
        return smsDialogsFragment.adapter;
    }

    public static int getListPosition(SmsDialogsFragment smsDialogsFragment) {
        return smsDialogsFragment.listPosition;
    }

    /**
     * Must be called before onResume for the observer to be registered and the adapter started;
     * otherwise that happens only at the next resume. The pending position is handed to the
     * adapter before the adapter is attached.
     */
    public final void setListView(ListView listView, SmsHistoryAdapter smsHistoryAdapter) {
        this.adapter = smsHistoryAdapter;
        this.listView = listView;
        smsHistoryAdapter.setInitialPosition(this.listPosition);
        this.listView.setAdapter(smsHistoryAdapter);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the key written in onSaveInstanceState; a missing key yields 0, meaning no
            // restore is pending.
            this.listPosition = savedInstanceState.getInt("list_position");
        }
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sms_dialogs_menu, menu);
        MenuItem findItem = menu.findItem(R.id.history_clear);
        SmsHistoryAdapter smsHistoryAdapter = this.adapter;
        // The clear item is hidden and disabled both when no adapter has been set and when the
        // adapter has no rows.
        if (smsHistoryAdapter != null && smsHistoryAdapter.getCount() != 0) {
            findItem.setEnabled(true);
            findItem.setVisible(true);
        } else {
            findItem.setEnabled(false);
            findItem.setVisible(false);
        }
        return true;
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        ListView listView = this.listView;
        if (listView != null) {
            // Detaches the adapter so the list no longer holds it after destruction.
            listView.setAdapter(null);
        }
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        SmsHistoryAdapter smsHistoryAdapter = this.adapter;
        if (smsHistoryAdapter != null) {
            // Pairs with the registration and start in onResume, so the adapter is observed and
            // running only while the activity is in the foreground.
            smsHistoryAdapter.unregisterDataSetObserver(this.dataObserver);
            this.adapter.stop();
        }
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        SmsHistoryAdapter smsHistoryAdapter = this.adapter;
        if (smsHistoryAdapter != null) {
            smsHistoryAdapter.registerDataSetObserver(this.dataObserver);
            this.adapter.start();
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ListView listView = this.listView;
        if (listView != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            // The field is updated as well as the bundle, so a later restore in this same instance
            // uses the current scroll position.
            this.listPosition = firstVisiblePosition;
            outState.putInt("list_position", firstVisiblePosition);
        }
    }
}
