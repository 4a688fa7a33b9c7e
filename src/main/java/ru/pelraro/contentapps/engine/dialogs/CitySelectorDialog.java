package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.json.JSONArray;

import java.util.List;

import ru.pelraro.contentapps.engine.adapters.CitiesAdapter;
import ru.pelraro.contentapps.engine.interfaces.LocationCallbacks;
import ru.pelraro.mailnews.arch.deprecated.ContentApi;

/**
 * The start screen's city picker: the server's cities in a list; a tap reports the city to the
 * screen (LocationCallbacks.onCitySelected), a cancel reports onLocationCanceled.
 */
public class CitySelectorDialog extends DialogFragment {

    public static final String TAG = "CitySelectorDialog";

    private final CitiesAdapter adapter = new CitiesAdapter();

    public static CitySelectorDialog newInstance() {
        return new CitySelectorDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        loadCities();
        return new AlertDialog.Builder(requireContext())
                .setTitle("Выберите город")
                .setAdapter(adapter, (dialog, which) -> {
                    final LocationCallbacks callbacks = getCallbacks();
                    if (callbacks != null) {
                        callbacks.onCitySelected(adapter.getItem(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        final LocationCallbacks callbacks = getCallbacks();
        if (callbacks != null) {
            callbacks.onLocationCanceled();
        }
    }

    private LocationCallbacks getCallbacks() {
        return getActivity() instanceof LocationCallbacks ? (LocationCallbacks) getActivity() : null;
    }

    /** Reads the cities off the main thread; a failure leaves the list empty (cancel stays). */
    private void loadCities() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final List<CitiesAdapter.CityEntry> cities =
                        CitiesAdapter.parse(new JSONArray(ContentApi.getInstance().getCitiesJson()));
                main.post(() -> adapter.setCities(cities));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, TAG).start();
    }
}
