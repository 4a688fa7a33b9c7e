/*
 * Contract for anything that can hand over a list of name-value parameters.
 */
package ru.pelraro.mailbox.cmd.server;

import java.util.List;

import org.apache.http.NameValuePair;

public interface ParamsProvider {
	List<NameValuePair> getParams();
}
