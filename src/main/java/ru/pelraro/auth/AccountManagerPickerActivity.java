/*
 * Lets the user choose one address from the string array in the launching intent's "accounts"
 * extra and returns a login intent for it. With exactly one address the choice is made at once;
 * otherwise a list is shown and tapping a row selects it. The chosen address is turned into a mail
 * service login key and packed into the result intent with several extras. The activity then
 * finishes with result code 14. The chosen address survives recreation through the instance state
 * bundle.
 */
package ru.pelraro.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.res.values.Drawables;
import app.res.values.Ids;
import app.res.values.Layouts;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "AccountManagerPickerActivity")
public class AccountManagerPickerActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {
    /**
     * Null until an address is chosen. Saved and restored under "selected_account".
     */
    private String selectedAccount = null;

    private void showAccountPicker(String[] accounts) {
        setContentView(Layouts.account_picker_activity);
        ((ImageView) findViewById(Ids.button_login_google)).setImageResource(Drawables.ic_launcher);
        setupToolbar();
        ListView lv = (ListView) findViewById(Ids.google_accounts_list);
        lv.setAdapter(new AccountListAdapter(this, accounts));
        lv.setOnItemClickListener(this);
    }

    /**
     * The index refers to the same array the list shows, so a tapped position maps straight to its
     * address. The derived service type is sent both to createLoginIntent and as
     * EMAIL_SERVICE_TYPE.
     */
    private void selectAccount(int which) {
        selectedAccount = onToolbarHome()[which];
        String serviceType = EmailServiceResources.MailServiceResources.fromEmailAddress(selectedAccount).getLoginKey();
        Intent intent = LoginActivity.createLoginIntent(serviceType, getPackageName());
        intent.putExtra("EMAIL_SERVICE_TYPE", serviceType);
        intent.putExtra("add_account_login", selectedAccount);
        intent.putExtra("is_login_existing_account", false);
        intent.putExtra("skip_service_chooser", true);
        intent.putExtra("selected_account", selectedAccount);
        setResult(14, intent);
        finish();
    }

    /**
     * Reads the array from the launching intent on every call instead of caching it.
     */
    private String[] onToolbarHome() {
        return this.getIntent().getStringArrayExtra("accounts");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] accounts = onToolbarHome();
        // A single address skips the picker. selectAccount finishes the activity, but onCreate
        // still runs to its end.
        if (accounts.length == 1) {
            selectAccount(0);
        } else {
            showAccountPicker(accounts);
        }
        if (savedInstanceState != null) {
            selectedAccount = savedInstanceState.getString("selected_account");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectAccount(position);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selected_account", selectedAccount);
    }

    private static class AccountListAdapter extends BaseAdapter {
        private final String[] accounts;
        private final LayoutInflater inflater;

        public AccountListAdapter(Context context, String[] accounts) {
            this.accounts = accounts;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null array shows an empty list.
            return accounts == null ? 0 : accounts.length;
        }

        @Override
        public Object getItem(int position) {
            return accounts[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given and inflates a new one only otherwise.
            View rootView = convertView;
            if (rootView == null) {
                rootView = inflater.inflate(Layouts.google_accounts_list_item, parent, false);
            }
            TextView name = (TextView) rootView.findViewById(Ids.google_account_name);
            name.setText(accounts[position].toLowerCase());
            // Example: with three addresses, row 2 gets the bottom background and rows 0 and 1 get
            // the middle one.
            boolean last = position == getCount() - 1;
            name.setBackgroundResource(last ? Drawables.btn_light_bottom : Drawables.btn_light_middle);
            return rootView;
        }
    }
}
