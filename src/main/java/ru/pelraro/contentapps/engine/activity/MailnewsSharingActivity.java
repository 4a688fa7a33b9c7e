/*
 * Receives a share intent, shows a loading layout, and either hands the content to SharingSender
 * when a share type extra is present or publishes the text through a SharingClient session. On the
 * session path, startSharing connects, onSharingReady publishes text and title with the inner
 * sharingCallback, and that callback shows a toast and finishes. Error code 2 from the session
 * starts login with request code 1002, and onActivityResult then reconnects or publishes. The
 * credentials the session asks for come from the current UserSession account, and onDestroy
 * releases the session.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import a.perelygin.mmsdk.SharingClient;
import ru.pelraro.contentapps.engine.AdStatistics;
import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.SharingSender;
import ru.pelraro.contentapps.engine.auth.MailRuLoginActivity;
import ru.pelraro.contentapps.engine.utils.ShareOpener;
import ru.pelraro.util.UserSession;

public class MailnewsSharingActivity extends AppCompatActivity implements SharingClient.SharingCallback, SharingClient.CredentialsProvider {
	private String shareText;
	private int shareType;
	private String flurryRubric;
	private int contentType;
	private long articleId;
	private String preview;
	private SharingClient sharingSession;
	private SharingClient.SharingCallback sharingCallback;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.layout.loading_activity);

		// Publish results go to this separate callback, so a publish outcome always toasts and
		// finishes, while the activity's own onError and onSharingReady handle the connection
		// stage.
		sharingCallback = new SharingClient.SharingCallback() {
			@Override
			public void onError(int error, Throwable throwable) {
				Toast.makeText(MailnewsSharingActivity.this, AppResources.string.sharing_error, Toast.LENGTH_SHORT).show();
				MailnewsSharingActivity.this.finish();
			}

			@Override
			public void onSharingReady(SharingClient sharingSession) {
				Toast.makeText(MailnewsSharingActivity.this, AppResources.string.toast_NewsShareSuccess, Toast.LENGTH_SHORT).show();
				MailnewsSharingActivity.this.finish();
			}
		};

		Intent intent = getIntent();
		readIntent(intent);
	}

	private void readIntent(Intent intent) {
		shareText = intent.getStringExtra(Intent.EXTRA_TEXT);
		shareType = intent.getIntExtra("ru.pelraro.contentapps.engine.activity.share_type", -1);
		flurryRubric = intent.getStringExtra("ru.pelraro.contentapps.engine.activity.flurry_rubric");
		contentType = intent.getIntExtra("ru.pelraro.contentapps.engine.activity.type", -1);
		articleId = intent.getLongExtra("ru.pelraro.contentapps.engine.activity.id", -1);
		preview = intent.getStringExtra("ru.pelraro.contentapps.engine.activity.preview");
		title = intent.getStringExtra(Intent.EXTRA_TITLE);

		// Share type 5 opens the link and records an event, then still reaches sendToSharing
		// below, because 5 is not negative.
		if (shareType == 5) {
			AdStatistics.trackEvent(this, "Сохранить", flurryRubric, "top");
			openLink(shareText, title, preview);
		}

		// A missing share_type extra reads as -1; the chooser targets supply 4, 2 or 1, which all
		// take the SharingSender path.
		if (shareType >= 0) {
			sendToSharing();
		} else {
			Uri streamUri = intent.getData();
			startSharing(streamUri);
		}
	}

	private void startSharing(Uri streamUri) {
		// With neither a data URI nor text there is nothing to share, so the activity closes at
		// once.
		if (streamUri == null && shareText == null) {
			finish();
		} else {
			sharingSession = SharingClient.builder().setCallback(this).setShareTypes(new int[]{0}).setCredentialsProvider(this).build();
			sharingSession.connect();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sharingSession != null) {
			sharingSession.release();
		}
	}

	private void sendToSharing() {
		SharingSender sharingSender = new SharingSender(contentType, "top", articleId, this, preview, shareText);
		sharingSender.share(shareType, shareText, title, preview);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result for request code 4 retries SharingSender only when it is RESULT_OK. After login
		// (1002) with an authorized user, an unconnected session reconnects so onSharingReady
		// publishes, and a connected one publishes directly.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			sendToSharing();
		} else if (requestCode == 1002 && UserSession.isAuthorized(this)) {
			if (sharingSession != null) {
				if (!sharingSession.isConnected()) {
					sharingSession.connect();
				} else {
					HashMap<String, String> pubData = new HashMap<>();
					pubData.put("a.perelygin.mmsdk.key_post_text", shareText);
					pubData.put("a.perelygin.mmsdk.key_post_title", title);
					sharingSession.publish(sharingCallback, pubData);
				}
			}

		} else {
			// Any other outcome, including cancelled login or a user still not authorized, closes
			// the activity.
			finish();
		}

	}

	public void openLink(String url, String title, String previewUrl) {
		// A non-empty title is preferred over the preview URL as the third argument to
		// ShareOpener.
		if (!TextUtils.isEmpty(title)) {
			ShareOpener.open(url, this, title);
		} else {
			ShareOpener.open(url, this, previewUrl);
		}
	}

	private void startLogin() {
		Intent intent = MailRuLoginActivity.createIntent(this);
		startActivityForResult(intent, 1002);
	}

	@Override
	public void onError(int error, Throwable throwable) {
		// error 2 means the user has to log in first
		if (error == 2) {
			startLogin();
		} else {
			Toast.makeText(this, AppResources.string.sharing_error, Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public void onSharingReady(SharingClient sharingSession) {
		HashMap<String, String> pubData = new HashMap<>();
		pubData.put("a.perelygin.mmsdk.key_post_text", shareText);
		pubData.put("a.perelygin.mmsdk.key_post_title", title);
		sharingSession.publish(sharingCallback, pubData);

		// Keeps the session passed in, so onDestroy releases it and onActivityResult can reuse it
		// after login.
		this.sharingSession = sharingSession;
	}

	@Override
	public String getUserEmail() {
		return UserSession.getAccount().email;
	}

	@Override
	public String getAccountUserId() {
		return UserSession.getAccount().userId;
	}
}
