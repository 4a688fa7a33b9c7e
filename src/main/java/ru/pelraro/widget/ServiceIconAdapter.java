/*
 * Supplies icon buttons for a list of mail services, plus one extra trailing position that stands
 * for OTHER. For each listed service, getView inflates a button, shows the service icon, and tags
 * the view with the service object and, under a separate key, with a per-service string. getItem
 * and getService map positions back to services, so the trailing position yields OTHER.
 */
package ru.pelraro.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import ru.pelraro.app.R;
import ru.pelraro.auth.AuthService;
import ru.pelraro.auth.EmailServiceResources.MailServiceResources;

public class ServiceIconAdapter extends BaseAdapter {

	private final List<MailServiceResources> services;
	private final AuthService authService;

	public ServiceIconAdapter(List<MailServiceResources> list, AuthService authService) {
		this.services = list;
		this.authService = authService;
	}

	@Override
	public int getCount() {
		// One more than the list: with three services the count is four, and position three maps
		// to OTHER.
		return services.size() + 1;
	}
	
	@Override
	public Object getItem(int position) {
		return getService(position);
	}

	public MailServiceResources getService(int position) {
		return position == services.size() ? MailServiceResources.OTHER : services.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position != services.size()) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			// A new view is inflated on every call for service positions; convertView is not
			// reused for them.
			convertView = inflater.inflate(R.layout.email_service_image_button, parent, false);
			if (position == 0) {
				// Only the first row gets the top-style background, and the others keep the
				// layout's default.
				convertView.setBackgroundResource(R.drawable.btn_light_top);
			}
			((ImageView) convertView).setImageResource(services.get(position).getIconResId());
			// The unkeyed tag holds the service itself, while applyServiceTag sets a keyed tag, so
			// both sit on the view together.
			convertView.setTag(services.get(position));
			applyServiceTag(services.get(position), convertView);
		}
		return convertView;
	}

	AuthService getAuthService() {
		return authService;
	}
	
	private void applyServiceTag(MailServiceResources service, View convertView) {
		// Picks the string stored under auth_service_tag_key, and services without a case get the
		// dummy string. Only listed services reach this method, so the OTHER case applies only
		// when OTHER is itself in the list.
		switch (service) {
		case MAILRU:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_mailru));
			break;
		case MYCOM:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_mycom));
			break;
		case GOOGLE:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_google));
			break;
		case OUTLOOK:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_outlook));
			break;
		case HOTMAIL:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_hotmail));
			break;
		case YAHOO:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_yahoo));
			break;
		case YANDEX:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_yandex));
			break;
		case EXCHANGE:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_exchange));
			break;
		case OTHER:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_other_services));
			break;
		default:
			convertView.setTag(R.id.auth_service_tag_key, convertView.getContext().getString(R.string.tag_auth_dummy));
			break;
		}
	}
}
