/*
 * Dialog fragment that shows a title and a list of strings and reports the index of the clicked
 * row. newInstance stores both in the arguments, and onCreate reads them back, preferring the
 * arguments over saved state. onCreateView builds the list with an ArrayAdapter. A click calls the
 * listener, if one is set, and then dismisses. The listener is not saved, so after recreation
 * clicks only dismiss until setListener is called again.
 */
package ru.pelraro.ctrl;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelraro.widget.LayoutIds;
import ru.pelraro.widget.StyleIds;
import ru.pelraro.widget.ViewIds;

public class ChooserDialogFragment extends DialogFragment implements
        AdapterView.OnItemClickListener {
    private String title;
    private String[] items;
	private OnChooserItemListener listener;

    /**
     * The keys "title" and "content" are shared with onCreate and onSaveInstanceState; renaming
     * one means renaming all of them.
     */
    public static ChooserDialogFragment newInstance(String title, String[] items) {
        final ChooserDialogFragment dialog = new ChooserDialogFragment();
        final Bundle args = new Bundle();
        args.putString("title", title);
        args.putStringArray("content", items);
        dialog.setArguments(args);

        return dialog;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the screen behind the dialog to half. FLAG_DIM_BEHIND must be set for dimAmount to
        // take effect.
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }
    
    public final void setListener(OnChooserItemListener listener) {
    	this.listener = listener;
    }
    
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        
        // Called in onCreate, before the dialog is built, so the style applies to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.ChooserDialog);

        final Bundle args = getArguments();

        // The arguments are checked first, then the saved state; if neither has the key, the title
        // becomes empty.
        if(args != null && args.containsKey("title")) {
            title = args.getString("title");
        } else if(bundle != null && bundle.containsKey("title")) {
            title = bundle.getString("title");
        } else {
            title = "";
        }
        
        if(args != null && args.containsKey("content")) {
            items = args.getStringArray("content");
        } else if(bundle != null && bundle.containsKey("content")) {
            items = bundle.getStringArray("content");
        } else {
            // With no source, an empty array gives an empty list rather than a null adapter
            // source.
            items = new String[0];
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Null fields are skipped, so no null entry is written to the bundle.
        if(title != null) {
            bundle.putString("title", title);
        }

        if(items != null) {
            bundle.putStringArray("content", items);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(LayoutIds.chooser_dialog, container, false);

        final TextView titleView = (TextView) layout.findViewById(ViewIds.title);
        titleView.setText(title);

        // ArrayAdapter inflates each row from chooser_dialog_item and puts the string into that
        // row's ViewIds.text view.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                LayoutIds.chooser_dialog_item, ViewIds.text, items);

        final ListView listView = (ListView) layout.findViewById(ViewIds.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        
        // A touch outside the dialog cancels it without calling the listener.
        getDialog().setCanceledOnTouchOutside(true);
        
        return layout;
    }

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		if (listener != null) {
			listener.onItemSelected(position);
		}
		// Dismisses after every click, whether or not a listener is set.
		dismiss();
	}
}
