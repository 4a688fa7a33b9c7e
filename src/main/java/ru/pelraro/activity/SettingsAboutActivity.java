/*
 * About screen that shows the installed version name and sends taps on six rows to one onClick.
 * onCreate looks up each row, sets this activity as its click listener and fills in the version
 * text, while onClick tells the rows apart by comparing the tapped view's id with each stored
 * row's id. The rate and other-apps rows try a market: link first and fall back to the web store
 * page. The support row opens its page through ACTION_VIEW, and the legal and user-agreement rows
 * pass a string resource to StandAloneWebViewActivity. The invite row builds its intent and starts
 * it for a result.
 */
package ru.pelraro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import gen.app.res.ui.LayoutIds;
import gen.app.res.ui.StringIds;
import gen.app.res.ui.ViewIds;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.uikit.view.FontTextView;

public class SettingsAboutActivity extends ActionBarActivityBase implements View.OnClickListener {

    private View rateView;
    private View supportView;
    private View otherAppsView;
    private View legalInfoView;
    private View appInviteView;
    private View userAgreementView;

    @Override
    public void onClick(final View view) {
        // The row fields are compared in order, so onClick needs onCreate to have set all of them.
        final int id = view.getId();
        if (id == rateView.getId()) {
            final Uri uri=Uri.parse("market://details?id=" + view.getContext().getPackageName());
            final Intent goToMarket = new Intent(Intent.ACTION_VIEW,uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=" + view.getContext().getPackageName())));
            }
        } else if( id == supportView.getId()){
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://help.newsapp.example/news_support")));
        } else if( id == otherAppsView.getId()){
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=YOUR_DEVELOPER_ID")));
            }catch(ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
            }
        } else if( id == legalInfoView.getId()){
            StandAloneWebViewActivity.start(view.getContext(), getString(StringIds.news_policy), 0L, 0, false);
        } else if( id == appInviteView.getId()) {
            try {
                final String message = view.getContext().getString(StringIds.ad_service_share_email_text);
                String subject = view.getContext().getString(StringIds.ad_service_share_email_subject);
                final com.google.android.gms.appinvite.a builder = new com.google.android.gms.appinvite.a(subject);
                builder.a(message);

                startActivityForResult(builder.a(), 9922);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if(id == userAgreementView.getId()){
            StandAloneWebViewActivity.start(view.getContext(), getString(StringIds.link_about_user_agreement), 0L, 0, false);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rateView = findViewById(ViewIds.about_rate);
        rateView.setOnClickListener(this);

        try {
            // Reads this package's own info; if the lookup fails, the version text keeps whatever
            // the layout gave it.
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            final FontTextView versionText = findViewById(ViewIds.about_app_version);
            versionText.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        supportView = findViewById(ViewIds.about_support_link);
        supportView.setOnClickListener(this);

        otherAppsView = findViewById(ViewIds.about_other_applications);
        otherAppsView.setOnClickListener(this);

        legalInfoView = findViewById(ViewIds.about_legal_info);
        legalInfoView.setOnClickListener(this);
        appInviteView = findViewById(ViewIds.about_app_invite_firebase);
        appInviteView.setOnClickListener(this);
        userAgreementView = findViewById(ViewIds.about_user_agreement);
        userAgreementView.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity as click listener from these five rows.
        userAgreementView.setOnClickListener(null);
        rateView.setOnClickListener(null);
        supportView.setOnClickListener(null);
        otherAppsView.setOnClickListener(null);
        legalInfoView.setOnClickListener(null);
    }

    @Override
    public int getContentLayoutId() {
        // This layout must contain every ViewIds view that onCreate looks up, with
        // about_app_version being a FontTextView.
        return LayoutIds.activity_settings_about;
    }

}
