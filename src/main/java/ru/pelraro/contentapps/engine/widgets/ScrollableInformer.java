/*
 * Shows a row of currency code and value pairs, reloaded from the database each time the update
 * bus reports that loading ended with status 0. A reload runs on the shared AsyncTask thread pool,
 * stores the list in the currencies field, and the task's callback rebuilds the rows from that
 * field. Tapping a code or a value opens the currency's URL in the stand-alone web view.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.activity.StandAloneWebviewActivity;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.DataLoader;
import ru.pelraro.mailnews.arch.deprecated.UpdateBus;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvent;

public class ScrollableInformer extends FrameLayout implements UpdateBus.Listener {

    private List<Currency> currencies;

    /**
     * A tapped view carries its Currency as the tag set by renderCurrencies; a failure to open the
     * page is dropped, so the tap does nothing.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Currency currency = (Currency) v.getTag();
            try {
                StandAloneWebviewActivity.openUrl(getContext(), currency.getUrl(), 0L, -1, false);
            } catch (Exception e) {
            }
        }
    };

    public ScrollableInformer(Context context) {
        super(context);
        init(context);
    }

    public ScrollableInformer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollableInformer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here, so every instance subscribes and renders once; currencies
     * is still null at this point, so this first render only empties the container.
     */
    private void init (Context context) {
        View frame = inflate(context, AppResources.layout.informer_frame, null);
        addView(frame);

        // Subscribed at construction. onDetachedFromWindow unsubscribes and onAttachedToWindow
        // subscribes again, so a view that is detached and attached again keeps getting reloads.
        UpdateBus.instance.subscribe(Long.valueOf(0L), this);

        renderCurrencies();
    }

    /**
     * Update results are ignored; only the end of a loading pass triggers a reload.
     */
    @Override
    public void onUpdateEvent(boolean playlistChanged, int loadingStatus, UpdateEvent newsUpdateResult) {}

    @Override
    public void onLoadingChanged(boolean loading, int loadingStatus) {
        // Reloads only when loading has stopped and the status is 0; a load still running or any
        // other status leaves the rows as they are.
        if ((!loading) && (loadingStatus == 0)) {
            loadCurrencies();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Unsubscribing first keeps a single subscription when the first attach follows init.
        UpdateBus.instance.unsubscribe(this);
        UpdateBus.instance.subscribe(Long.valueOf(0L), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UpdateBus.instance.unsubscribe(this);
    }

    public void loadCurrencies() {

        DataLoader.Callback callback = new DataLoader.Callback() {

            @Override
            public int onResult(Object arg1, Object arg2) {
                renderCurrencies();
                return 0;
            }
        };

        // load never touches views: it only replaces the field, and a database error keeps the
        // previous list.
        DataLoader.Task task = new DataLoader.Task(callback) {

            @Override
            public void load(DataLoader.Callback taskResultCallback) {
                try {
                    currencies = DatabaseManagerBase.getInstance().getCurrency();
                } catch (Exception e) {}
            }
        };

        try {
            // A failure to start the task is swallowed, and the informer keeps its last rows.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        } catch (Throwable th) {}
    }

    /**
     * Rebuilds the rows from scratch: clears the container, then inflates one sign and value pair
     * per currency in list order; a null or empty list leaves the container empty.
     */
    private void renderCurrencies() {
        ViewGroup informerContainer = (ViewGroup) this.findViewById(AppResources.id.cont_informer_currency);
        informerContainer.removeAllViews();

        if (currencies != null) {
            for (int i = 0; i < currencies.size(); i++) {
                Currency currency = currencies.get(i);

                View view = ScrollableInformer.this.inflate(getContext(), AppResources.layout.informer_currency_textview_pair, null);

                TextView sign = (TextView) view.findViewById(AppResources.id.txt_informer_currency_sign);
                TextView value = (TextView) view.findViewById(AppResources.id.txt_informer_currency_value);

                sign.setText(currency.getCurrencyCode());
                //make first sign block not stuck to the left edge
                if (i == 0) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sign.getLayoutParams();
                    // Twelve density-independent pixels become device pixels, for example 24 at a
                    // density of 2; the cast needs the sign's layout params to be margin params.
                    params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
                }
                value.setText(UtilsBase.formatValue(currency));

                sign.setTag(currency);
                value.setTag(currency);

                sign.setOnClickListener(clickListener);
                value.setOnClickListener(clickListener);

                informerContainer.addView(view);
            }
        }
    }
}
