/*
 * Drawer header widget that shows the first weather entry (degrees, icon and background photo) and
 * up to three currency blocks, each opening a link when tapped. bindData fills the views from
 * SideBarActivity.InformerData and records weatherUrl and currencyUrl. onClick is the single
 * listener for the weather views, the footer and each currency block; it routes the matching link
 * through LinkRouter and reports it to Analytics. initViews must run before bindData, as both
 * constructors ensure, since it looks up every view that bindData writes to.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import generated.app.engine.res.DrawableIds;
import generated.app.engine.res.ViewIds;
import generated.app.engine.res.LayoutIds;

import java.util.List;

import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.models.Currency;
import ru.pelraro.mailnews.arch.models.Weather;

public class DrawerHeader extends FrameLayout implements View.OnClickListener {

    SimpleDraweeView weatherPhoto;
    TextView weatherText;
    SimpleDraweeView weatherIcon;
    LinearLayout currencyContainer;
    /**
     * These links are stored by bindData and read by onClick; each stays null until data with a
     * weather or currency entry has been bound.
     */
    String weatherUrl;
    String currencyUrl;

    private View footerView;

    public DrawerHeader(Context context) {
        super(context);
        initViews();
    }

    public DrawerHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    void initViews() {
        // Inflating with this as root adds the layout's views as children, so the findViewById
        // calls below search inside it and assume each id exists in drawer_header.
        LayoutInflater.from(getContext()).inflate(LayoutIds.drawer_header, this);
        weatherIcon = (SimpleDraweeView) findViewById(ViewIds.weather_icon);
        weatherText = (TextView) findViewById(ViewIds.weather_text);
        currencyContainer = (LinearLayout) findViewById(ViewIds.currency);
        weatherPhoto = (SimpleDraweeView) findViewById(ViewIds.back);
        weatherText.setOnClickListener(this);
        weatherIcon.setOnClickListener(this);

        footerView = findViewById(ViewIds.footer);
        // The footer has no link of its own here, so a click on it reaches only the tag branch of
        // onClick.
        footerView.setOnClickListener(this);
    }

    public void bindData(@Nullable final SideBarActivity.InformerData data) {
        // Null data leaves the header exactly as it was, including any earlier currency blocks.
        if (data == null) {
            return;
        }
        List<Weather> weather = data.getWeathers2();
        // Only the first weather entry is shown, and the list itself is assumed non-null. For
        // example, a degree of 12 becomes the text 12°.
        if (weather.size() > 0 && weather.get(0) != null) {
            final Weather weather1 = data.getWeathers2().get(0);
            weatherUrl = weather1.getUrl();
            String degree = weather1.getDegree() + "\u00b0";
            weatherText.setText(degree);
            // Passing the old controller lets Fresco reuse it on a rebind instead of starting
            // afresh.
            DraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(weatherIcon.getController()).setUri(Uri.parse(weather1.getImage())).build();
            weatherIcon.setController(controller);
            DraweeController backController = Fresco.newDraweeControllerBuilder().setOldController(weatherPhoto.getController())
                    .setUri(Uri.parse(weather1.getPhoto())).build();
            weatherPhoto.setController(backController);
        }

        // currency
        currencyContainer.removeAllViews();
        // The old blocks were removed just above even when the new list is null or empty, so stale
        // rates never stay next to new data.
        final List<Currency> currencies = data.getCurrencies();
        if (currencies != null && currencies.size() > 0) {
            // Width 0 with weight 1 splits the container's width evenly between the blocks added,
            // for example thirds for three currencies.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            // currencyUrl ends up holding the link of the last block added.
            currencyUrl = null;
            int counter = 0;
            for (Currency currency : currencies) {
                // counter counts only blocks actually added, so null entries are skipped without
                // using up one of the three places: [A, null, B, C, D] shows A, B and C.
                if (counter >= 3) break;
                if (currency == null) {
                    continue;
                }
                currencyUrl = currency.getLink();
                // Inflated against this for layout params but not attached; currencyContainer adds
                // it further down.
                View currencyView = LayoutInflater.from(getContext()).inflate(LayoutIds.currency_block, this, false);

                AppCompatTextView name = (AppCompatTextView) currencyView.findViewById(ViewIds.currency_name);
                name.setText(currency.getCurrenciesName());
                AppCompatImageView img = (AppCompatImageView) currencyView.findViewById(ViewIds.currency_img);

                // The USD/OIL rate shows the oil drawable instead of its name; every other
                // currency shows its name text and hides the image.
                if (!"USD/OIL".equals(currency.getCurrencyTitle())) {
                    img.setVisibility(GONE);
                    name.setVisibility(VISIBLE);
                } else {
                    img.setImageResource(DrawableIds.oil);
                    img.setVisibility(VISIBLE);
                    name.setVisibility(GONE);
                }
                AppCompatTextView value = (AppCompatTextView) currencyView.findViewById(ViewIds.currency_value);
                value.setText(AppUtils.formatValue(currency));
                // This tag is what the last branch of onClick routes when the block is tapped.
                currencyView.setTag(currency.getLink());
                currencyView.setOnClickListener(this);
                currencyContainer.addView(currencyView, lp);
                counter++;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The branches are checked in order: the container, then the weather views, then any view
        // whose tag is a String, such as a currency block. Each branch routes only when its link
        // is non-empty. The weather branch logs an open; the other two log a click.
        if (view == currencyContainer && !TextUtils.isEmpty(currencyUrl)) {
            LinkRouter.route(getContext(), currencyUrl, null);
            Analytics.trackClick(getContext());
        } else if ((view == weatherIcon || view == weatherText) && !TextUtils.isEmpty(weatherUrl)) {
            LinkRouter.route(getContext(), weatherUrl, null);
            Analytics.trackOpen(getContext());
        } else if (view.getTag() instanceof String) {
            LinkRouter.route(getContext(), (String) view.getTag(), null);
            Analytics.trackClick(getContext());
        }
    }
}
