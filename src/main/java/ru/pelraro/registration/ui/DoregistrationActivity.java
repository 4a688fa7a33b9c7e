/*
 * Runs the second registration step: it collects a first and last name and, when the incoming
 * parameter asks for it, a captcha answer, then sends them with the request id and captcha id to a
 * registration request. onCreate binds the views and validators, then handleExtras reads the
 * DoregistrationParameter to pick captcha visibility, keyboard focus order, the prefilled names
 * and whether a captcha image must be fetched. Submitting from the done button or a keyboard
 * action runs validateFields, and only a fully valid form starts RegistrationRequest; otherwise
 * the error panel is scrolled into view. onRegistrationResult maps the returned status to a
 * message, while LoadCaptchaTask reports each new captcha id back through onCaptchaId.
 */
package ru.pelraro.registration.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ru.pelraro.auth.BaseToolbarActivity;
import ru.pelraro.auth.DoregistrationParameter;
import ru.pelraro.auth.request.ExternalAccountRegistrationRequest;
import ru.pelraro.mailbox.cmd.server.AuthCommandStatus;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.registration.request.RegistrationRequest;
import ru.pelraro.registration.validator.CaptchaValidator;
import ru.pelraro.registration.validator.NameValidator;
import ru.pelraro.registration.validator.SurnameValidator;
import ru.pelraro.registration.validator.UserDataValidator;
import ru.pelraro.registration.validator.UserDataValidatorAdapter;
import ru.pelraro.resources.R;
import ru.pelraro.uikit.view.ViewBackgrounds;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;
import ru.pelraro.widget.LinkMovementFactory;
import ru.pelraro.widget.RegCheckAutoCompleteTextView;
import ru.pelraro.widget.RegCheckEditText;
import ru.pelraro.widget.RegErrorsView;
import ru.pelraro.widget.RegView;

@LogConfig(logLevel = Level.V, logTag = "DoregistrationActivity")
public class DoregistrationActivity extends BaseToolbarActivity implements LoadCaptchaTask.Callback
{

	private static final Log LOG = Log.getLog(DoregistrationActivity.class);

	private RegView firstNameLayout;

	private RegCheckAutoCompleteTextView firstNameView;

	private RegView lastNameLayout;

	private RegCheckAutoCompleteTextView lastNameView;

	private RegView captchaCodeLayout;

	private RegCheckEditText captchaCodeView;

	private ScrollView scrollView;

	private RegErrorsView regErrors;

	private Button doneButton;

	/**
	 * Most recent captcha load, kept so a newer load or onDestroy can cancel it.
	 */
	private LoadCaptchaTask captchaTask;

	/**
	 * Taken from the incoming parameter and passed unchanged to every registration request.
	 */
	private String requestId;

	/**
	 * Id of the captcha currently shown: set from the parameter when it carries both image and id,
	 * otherwise by onCaptchaId after a load, and sent along with the typed answer.
	 */
	private String captchaId;

	/**
	 * Fixed in handleExtras; decides whether the captcha fields show, whether the answer is
	 * validated and whether a result reloads the captcha.
	 */
	private boolean captchaRequired;

	private boolean oAuth;

	// Submits the form when the keyboard's enter, done or next action is used
	private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener()
	{

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
		{
			boolean handled = false;
			// IME_NULL is what a plain enter key reports, so hardware keyboards submit too;
			// returning true keeps the default action, such as moving focus, from running.
			if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT)
			{
				submit();
				handled = true;
			}
			return handled;
		}
	};

	private CompoundButton.OnCheckedChangeListener agreementListener = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked)
		{
			// The done button follows the agreement checkbox, so the button only submits while the
			// agreement is ticked.
			doneButton.setEnabled(isChecked);
		}
	};

	private View.OnClickListener captchaRefreshListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			loadCaptcha();
		}
	};

	private View.OnClickListener doneClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			submit();
		}
	};
	private TextWatcher textWatcher = new TextWatcher()
	{

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			// Any edit in a watched field removes all error marks and messages, not just those of
			// the edited field.
			clearErrors();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void afterTextChanged(Editable s)
		{
		}
	};
	private View.OnClickListener captchaRetryListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			loadCaptcha();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doregistration);

		initToolbar();
		setPictureBackground();

		this.firstNameLayout = (RegView) findViewById(R.id.first_name_regview);
		this.firstNameView = (RegCheckAutoCompleteTextView) findViewById(R.id.first_name);
		firstNameView.addTextChangedListener(textWatcher);
		// ValidatorBridge wraps the validator so its messages land in the shared error panel.
		firstNameView.setOnCheck(new ValidatorBridge(new NameValidator(this)));

		this.lastNameLayout = (RegView) findViewById(R.id.last_name_regview);
		this.lastNameView = (RegCheckAutoCompleteTextView) findViewById(R.id.last_name);
		lastNameView.addTextChangedListener(textWatcher);
		lastNameView.setOnCheck(new ValidatorBridge(new SurnameValidator( this)));

		captchaCodeLayout = (RegView) findViewById(R.id.captcha_code_layout);
		captchaCodeView = (RegCheckEditText) findViewById(R.id.captcha_code);
		captchaCodeView.addTextChangedListener(textWatcher);
		captchaCodeView.setOnCheck(new ValidatorBridge(new CaptchaValidator(this)));

		// regErrors and the three layouts must be bound before handleExtras, because filling the
		// names fires the text watcher and its clearErrors touches them.
		regErrors = (RegErrorsView) findViewById(R.id.reg_erros);

		doneButton = (Button) findViewById(R.id.done);

		((CheckBox) findViewById(R.id.agreement_checkbox)).setOnCheckedChangeListener(agreementListener);

		TextView agreementLabel = (TextView) findViewById(R.id.agreement_text);
		agreementLabel.setText(Html.fromHtml(getResources()
				.getString(R.string.authenticator_signup_finish_lisence_agreement_link,
						getString(R.string.user_agreement_link))));
		agreementLabel.setMovementMethod(LinkMovementFactory.create());

		((ImageButton) findViewById(R.id.captcha_refresh_button)).
				setOnClickListener(captchaRefreshListener);

		doneButton.setOnClickListener(doneClickListener);

		Bundle extras = getIntent().getExtras();
		// Without extras there is no parameter, and so no request id to register against, so the
		// screen refuses to start.
		if (extras == null)
		{
			throw new IllegalStateException("You must put extras for this Activity");
		}
		else
		{
			handleExtras(extras);
		}

		scrollView = (ScrollView) findViewById(R.id.scrollView);
	}


	private void setPictureBackground()
	{
		ImageView bg = (ImageView) findViewById(R.id.picture_background);
		bg.setImageDrawable(ViewBackgrounds.getBackground(this));
	}

	/**
	 * The field that ends the form gets the editor action listener, so the done key on the last
	 * visible field submits: the captcha answer when a captcha is required, otherwise the last
	 * name.
	 */
	private void handleExtras(Bundle extras)
	{
		DoregistrationParameter doregistrationParam = extras.getParcelable("DoregistrationParam");
		requestId = doregistrationParam.getRequestId();
		captchaRequired = doregistrationParam.isCaptchaRequired();
		setCaptchaVisibility(captchaRequired ? View.VISIBLE : View.GONE);
		if (captchaRequired)
		{
			((ImageButton) findViewById(R.id.captcha_refresh_button)).setOnClickListener(captchaRetryListener);
			captchaCodeView.setOnEditorActionListener(editorActionListener);
			// setNextFocusForwardId exists from Honeycomb on; older versions fall back to the
			// down-focus id so the keyboard still moves from the last name to the captcha answer.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				lastNameView.setNextFocusForwardId(captchaCodeView.getId());
			}
			else
			{
				lastNameView.setNextFocusDownId(captchaCodeView.getId());
			}
			Bitmap captchaImage = doregistrationParam.getCaptchaBitmap();
			captchaId = doregistrationParam.getCaptchaId();
			// A captcha passed in is shown only when both image and id are present; if either is
			// missing a fresh one is loaded, so the shown image and captchaId stay matched.
			if (captchaImage != null && captchaId != null)
			{
				((ImageView) findViewById(R.id.captcha_image)).setImageBitmap(captchaImage);
			}
			else
			{
				loadCaptcha();
			}
		}
		else
		{
			lastNameView.setOnEditorActionListener(editorActionListener);
		}
		fillFirstName(doregistrationParam);

		fillLastName(doregistrationParam);
	}

	/**
	 * A null name leaves the field as laid out; setting text fires the watcher and so clears
	 * errors.
	 */
	private void fillLastName(DoregistrationParameter doregistrationParam)
	{
		String lastName = doregistrationParam.getLastName();
		if (lastName != null)
		{
			lastNameView.setText(lastName);
		}
	}

	private void fillFirstName(DoregistrationParameter doregistrationParam)
	{
		String firstName = doregistrationParam.getFirstName();
		if (firstName != null)
		{
			firstNameView.setText(firstName);
		}
	}

	/**
	 * Image, answer field and divider are shown or hidden together.
	 */
	private void setCaptchaVisibility(int visibility)
	{
		findViewById(R.id.captcha_image_layout).setVisibility(visibility);
		findViewById(R.id.captcha_code_layout).setVisibility(visibility);
		findViewById(R.id.captcha_divider).setVisibility(visibility);
	}

	protected void submit()
	{
		if (validateFields())
		{
			// The captcha text is sent even when no captcha is required; validateFields does not
			// check it then.
			String captchaSolution = captchaCodeView.getText().toString();
			startRegistration(firstNameView.getText().toString(), lastNameView.getText().toString(), captchaSolution);
		}
		else
		{
			scrollToErrors();
		}
	}

	private void startRegistration(String firstName, String lastName, String captchaSolution)
	{
		new RegistrationRequest(firstName, lastName, captchaSolution, requestId, captchaId, this).execute();
	}

	public void onRegistrationResult(ExternalAccountRegistrationRequest request)
	{
		// On every result the answer is cleared and a new captcha requested. Clearing here, before
		// showError, matters: setText fires the watcher, whose clearErrors would otherwise wipe
		// the captcha message shown below.
		if (captchaRequired)
		{
			captchaCodeView.setText("");
			loadCaptcha();
		}
		// Timeout gives the network message, a CAPTCHA status the captcha message (also put in the
		// error panel and scrolled to), a status with code its own message, anything else the
		// generic error; every branch ends in the toast.
		CommandStatus<?> status = (CommandStatus<?>) request.getResult();
		String errorMessage;
		if (status instanceof CommandStatus.ERROR_CONNECTION_TIMEOUT)
		{
			errorMessage = getString(R.string.authenticator_network_error);
		}
		else
		{
			if (status instanceof AuthCommandStatus.CAPTCHA)
			{
				errorMessage = getString(R.string.authenticator_captcha_error);
				showError(errorMessage);
				scrollToErrors();
			}
			else
			{
				if (status instanceof AuthCommandStatus.ERROR_WITH_STATUS_CODE)
				{
					errorMessage = ((AuthCommandStatus.ERROR_WITH_STATUS_CODE) status).getMessage();
				}
				else
				{
					errorMessage = getString(R.string.authenticator_error);
				}
			}
		}
		Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns RESULT_OK to the caller with the current oAuth flag under the "OAuth" key, then
	 * closes the screen.
	 */
	public void finishWithResult()
	{
		Intent intent = new Intent();
		intent.putExtra("OAuth", oAuth);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	protected void clearErrors()
	{
		regErrors.clear();
		firstNameLayout.setError(false);
		lastNameLayout.setError(false);
		captchaCodeLayout.setError(false);
	}

	/**
	 * Checks every field rather than stopping at the first failure, so all bad fields are marked
	 * at once. Example: invalid first name, valid last name, captcha not required gives false with
	 * only the first-name layout flagged. Errors are cleared first so marks from an earlier
	 * attempt do not linger.
	 */
	private boolean validateFields()
	{
		boolean result = true;
		clearErrors();
		if (firstNameView.isValid())
		{
			firstNameLayout.setError(false);
		}
		else
		{
			firstNameLayout.setError(true);
			result = false;
		}

		if (lastNameView.isValid())
		{
			lastNameLayout.setError(false);
		}
		else
		{
			lastNameLayout.setError(true);
			result = false;
		}

		// When no captcha is required the answer field is never flagged, whatever it holds.
		if (captchaCodeView.isValid() || !captchaRequired)
		{
			captchaCodeLayout.setError(false);
		}
		else
		{
			captchaCodeLayout.setError(true);
			result = false;
		}
		return result;
	}

	private void loadCaptcha()
	{
		ImageView imageView = (ImageView) findViewById(R.id.captcha_image);
		ProgressBar progress = (ProgressBar) findViewById(R.id.captcha_progress);
		ImageButton refreshButton = (ImageButton) findViewById(R.id.captcha_refresh_button);
		// The earlier load is cancelled before the newer one starts, so captchaTask always refers
		// to the latest request.
		if (captchaTask != null)
		{
			captchaTask.cancel();
		}
		// The activity is passed both as context and as callback, receiving onCaptchaId and
		// onNetworkError.
		captchaTask = new LoadCaptchaTask(this, this, imageView, progress, refreshButton);
		captchaTask.execute();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Stops a pending captcha load when the screen goes away.
		if (captchaTask != null)
		{
			captchaTask.cancel();
		}
	}

	@Override
	public void onCaptchaId(String captchaId)
	{
		// Replaces the id sent with the next registration so it matches the newest image.
		this.captchaId = captchaId;
	}

	@Override
	public void onNetworkError()
	{
		Toast.makeText(this,
				getString(R.string.authenticator_network_error),
				Toast.LENGTH_LONG).show();
	}

	protected void showError(String error)
	{
		regErrors.showError(error);
	}

	protected void scrollToErrors()
	{
		regErrors.showErrors();
		// An empty Rect asks the scroll view to bring the top-left corner of the error panel on
		// screen; false allows a smooth scroll instead of an immediate jump.
		scrollView.requestChildRectangleOnScreen((View) regErrors, new Rect(), false);
	}

	/**
	 * Adapts a field validator to this screen: its messages go to the shared error panel and the
	 * activity serves as its context.
	 */
	protected class ValidatorBridge extends UserDataValidatorAdapter
	{

			private final Log log = Log.getLog(ValidatorBridge.class);

			public ValidatorBridge(UserDataValidator validator)
			{
				super(validator);
			}

			@Override
			protected void showError(String error)
			{
				DoregistrationActivity.this.showError(error);
			}

			@Override
			protected Context getContext()
			{
				return DoregistrationActivity.this;
			}

	}

}
