/*
 * Wraps a ServiceIconAdapter to expose its AuthService; the constructor throws ClassCastException
 * for any other adapter type.
 */
package ru.pelraro.widget;

import android.widget.ListAdapter;

import ru.pelraro.auth.AuthService;

class ServiceListAdapter extends DelegatingListAdapter {

	private final ServiceIconAdapter service;

	public ServiceListAdapter(ListAdapter service) {
		super(service);
		this.service = (ServiceIconAdapter) service;
	}

	AuthService getService() {
		return service.getAuthService();
	}
}
