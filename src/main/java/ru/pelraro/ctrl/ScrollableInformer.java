/*
 * Frame view showing a traffic grade for the configured city and a row of currency rates. The data
 * lives in two package-visible fields. InformerLoadTask writes them and refreshViews draws them,
 * and CurrencyClickListener and JamUpClickListener read them back on clicks. Loading starts when
 * LoadStateManager reports a secondary change with primary false and last equal to 0.
 */
package ru.pelraro.ctrl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.JamUp;
import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.LoadStateManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.StateListener;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class ScrollableInformer extends FrameLayout implements StateListener {
    /**
     * Null until loaded. A null value, or one for another city, hides the traffic block.
     */
    JamUp jamUp;
    /**
     * Null until loaded; each entry becomes one sign/value pair.
     */
    List<Currency> currencies;

    /**
     * A single instance for all currency views; the clicked view's tag tells it which currency was
     * chosen.
     */
    private final View.OnClickListener currencyClickListener = new CurrencyClickListener(this);

    public ScrollableInformer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ScrollableInformer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollableInformer(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        addView(inflate(context, R.layout.informer_frame, null));
        // Registered by every constructor, removed on detach and registered again on attach.
        LoadStateManager.instance.addListener(0L, this);
        // Runs before any data is loaded, so the traffic block starts hidden and the currency row
        // starts empty.
        refreshViews();

        // Set once here. refreshViews only changes the container's visibility, so the listener
        // survives redraws.
        findViewById(R.id.cont_informer_jamup).setOnClickListener(new JamUpClickListener(this));
    }

    @Override
    public final void onSecondaryChanged(boolean primary, int last) {
        // Only this combination starts a reload; onPrimaryChanged ignores all changes.
        if(!primary && last == 0) {
            loadData();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a single registration when attach follows the constructor's own
        // add.
        LoadStateManager.instance.removeListener(this);
        LoadStateManager.instance.addListener(0L, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LoadStateManager.instance.removeListener(this);
    }

    @Override
    public final void onPrimaryChanged(boolean primary, int last) {}

    public final void loadData() {
        InformerRefreshCallback cb = new InformerRefreshCallback(this);
        InformerLoadTask task = new InformerLoadTask(this, cb);
        try {
            // Any Throwable from starting the task is swallowed, so a failed start leaves the
            // views unchanged.
            task.execute(new Void[0]);
        } catch(Throwable e) {
        }
    }

    final void refreshViews() {
        TextView txtHeader = (TextView) findViewById(R.id.txt_informer_jamup);
        BgImgContainer imgJamUp = (BgImgContainer) findViewById(R.id.img_informer_jamup);
        View contJamUp = findViewById(R.id.cont_informer_jamup);

        // The city comparison ignores case, so a stored city name that differs only in letter case
        // still shows the block.
        if(jamUp == null || !jamUp.getCity().equalsIgnoreCase(SettingsManager.getInstance().getCityName())) {
            contJamUp.setVisibility(GONE);
        } else {
            contJamUp.setVisibility(VISIBLE);
            final int degree = jamUp.getGrade();           
            String jamupText = null;
            // The suffix depends on the grade: 1 gets the first form, 2 to 4 the second, and any
            // other value, including 0 and 5 or more, the third.
            switch(degree) {
            case 1: jamupText = degree + " \u0431\u0430\u043b\u043b";break;
            case 2:
            case 3:
            case 4: jamupText = degree + " \u0431\u0430\u043b\u043b\u0430";break;
            default: jamupText = degree + " \u0431\u0430\u043b\u043b\u043e\u0432";break;
            }   
            txtHeader.setText(jamupText);

            ImageCacheFactory.loadImage(jamUp.getImage(), imgJamUp, true);
        }

        ViewGroup contCurrency = (ViewGroup) findViewById(R.id.cont_informer_currency);
        // Cleared first, so repeated refreshes replace the pairs rather than add to them.
        contCurrency.removeAllViews();

        if(currencies != null) {
            for(Currency currency : currencies) {
                View currencyPair = inflate(getContext(), R.layout.informer_currency_textview_pair, null);
                TextView txtSign = (TextView) currencyPair.findViewById(R.id.txt_informer_currency_sign);
                TextView txtValue = (TextView) currencyPair.findViewById(R.id.txt_informer_currency_value);

                txtSign.setText(currency.getCurrencyCode());
                txtValue.setText(currency.getRateToday());
                // Both views carry the same Currency tag, so a click on either opens the same
                // rate.
                txtSign.setTag(currency);
                txtValue.setTag(currency);
                txtSign.setOnClickListener(currencyClickListener);
                txtValue.setOnClickListener(currencyClickListener);

                contCurrency.addView(currencyPair);
            }
        }
    }
}
