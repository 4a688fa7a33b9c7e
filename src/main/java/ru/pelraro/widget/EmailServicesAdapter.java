package ru.pelraro.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import auth.sdk.R;
import ru.pelraro.auth.EmailServiceResources.MailServiceResources;
import ru.pelraro.auth.EmailServiceSelectionListener;

/**
 * The services of the service chooser, one logo button a row; a click reports the service and its
 * position to the listener.
 */
public class EmailServicesAdapter extends BaseAdapter {

    private final List<MailServiceResources> services;
    private final EmailServiceSelectionListener listener;

    public EmailServicesAdapter(List<MailServiceResources> services, EmailServiceSelectionListener listener) {
        this.services = services;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public MailServiceResources getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.email_service_image_button, parent, false);
        }
        final MailServiceResources service = getItem(position);
        ((ImageView) convertView).setImageResource(service.getLogoResId());
        convertView.setTag(service);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onServiceSelected(service, position);
            }
        });
        return convertView;
    }
}
