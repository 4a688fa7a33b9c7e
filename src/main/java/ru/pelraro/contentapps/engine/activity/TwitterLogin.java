/*
 * Screen that loads the address from the url intent extra in a JavaScript-enabled WebView, with
 * page events going to TwitterWebViewClient. It also offers a PIN input field. The action bar back
 * button is handled by TwitterCloseClickListener and the OK button by PinConfirmListener, both
 * constructed with this activity so they can reach its fields.
 */
package ru.pelraro.contentapps.engine.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import ru.pelraro.contentapps.engine.LayoutRes;
import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.widgets.ActionBar;

public class TwitterLogin extends BaseActivity {
	private WebView webView;
    private ActionBar actionBar;
    EditText pinInput;
    private ImageView okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutRes.ac_twitter_login);
		
		this.webView = (WebView) findViewById(ViewIds.tw_webview);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebChromeClient is set alongside the custom WebViewClient, which handles page
		// loading events.
		this.webView.setWebChromeClient(new WebChromeClient());
		this.webView.setWebViewClient(new TwitterWebViewClient(this));
		this.webView.loadUrl(getIntent().getExtras().getString("url"));
		
		this.actionBar = (ActionBar) findViewById(ViewIds.action_bar);
		this.actionBar.setOnBackClickListener(new TwitterCloseClickListener(this));
		pinInput = (EditText) findViewById(ViewIds.tw_pin);
		okButton = (ImageView)findViewById(ViewIds.ok_btn);
        okButton.setOnClickListener(new PinConfirmListener(this));
		
	}
}
