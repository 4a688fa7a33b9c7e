package ru.pelraro.android.fenvelia;

import java.util.Map;

/**
 * Custom parameters for banner request.
 * 
 */
public final class AdRequestParams {
	
	private Map<String, Object> params;
	
	/** 
     * Gets custom request parameters.
     * 
     * @return Custom parameters for banner request as a {@link java.util.Map} structure.
     * 
     */
	public final Map<String, Object> getParams() {
		return this.params;
	}
	
}
