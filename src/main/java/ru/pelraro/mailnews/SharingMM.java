/*
 * Shares a news item, gallery, infographic or story through one of four channels: the service's
 * own share endpoint, the browser, a plain-text share chooser, or mail. showShareMenu lists the
 * channels, and the chosen position is mapped to a SHARE_TYPE_* value that the caller passes to
 * sharingAction. The service channel goes through execute, which registers this object with
 * ActivityBackStack and then shares at once if the user is logged in, or opens LoginPage first.
 * When LoginPage reports event 1, onActivityEvent retries the share if login succeeded. share runs
 * the request in a SyncAsycOper, its observer hands the resulting Error to onShareEnd, and destroy
 * unregisters the listener on most outcomes.
 */
package ru.pelraro.mailnews;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;

import org.json.JSONObject;

import ru.vellavio.mailnews.managers.PrefManager;
import ru.pelraro.util.Error;
import ru.pelraro.util.Error.Type;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.pelraro.activity.LoginPage;
import ru.pelraro.ctrl.ChooserDialog;
import ru.pelraro.ctrl.ChooserDialog.OnDialogResultListener;
import ru.pelraro.registration.ui.CustomProgress;
import ru.pelraro.mailnews.ActivityBackStack.OnActivityEvent;
import ru.pelraro.mailnews.St.OnButtonListener;
import ru.pelraro.mailnews.St.SyncAsycOper;
import ru.pelraro.mailnews.St.UniObserver;

public class SharingMM implements OnActivityEvent {
    /**
     * Item kinds; getShareParam turns each into the query key sent to the share endpoint.
     */
    public static final int SHARE_NEWS = 1;
    public static final int SHARE_GALLERY = 2;
    public static final int SHARE_INFOGRAPHIC = 3;
    public static final int SHARE_STORY = 4;
     
    /**
     * Channel codes; showShareMenu reports them and sharingAction dispatches on them.
     */
    public static final int SHARE_TYPE_UNDEF = 0;
    public static final int SHARE_TYPE_MM = 1;
    public static final int SHARE_TYPE_BROWSER = 2; 
    public static final int SHARE_TYPE_SHARING = 3;
    public static final int SHARE_TYPE_MAIL = 4;
    
    /**
     * A "key=id" query fragment, built once in the constructor.
     */
    String m_shareParam;
    Context m_context;
    int m_type;
    
    public static final int SHARE_UNDEF = 0;

    public SharingMM(int shareItemType, long shareItemId, Context c) {
        m_type = shareItemType;
        m_shareParam = getShareParam(shareItemType, shareItemId);
        m_context = c;
    }
    
    /**
     * For example, SHARE_GALLERY with id 42 gives "gallery_id=42"; an unknown kind leaves the key
     * empty and gives "=42".
     */
    public static String getShareParam(int shareItemType, long shareItemId) {
        String ret = "";
        
        switch (shareItemType) {
            case SHARE_NEWS:
                ret += "news_id";
                break;
            case SHARE_GALLERY:
                ret += "gallery_id";
                break;
            case SHARE_INFOGRAPHIC:
                ret += "infographics_id";
                break;
            case SHARE_STORY:
                ret += "story_id";
                break;
        }
        
        ret += "=" + shareItemId;
        return ret;
    }
    
    /**
     * The listener is registered before the branch, so a later return from LoginPage still reaches
     * onActivityEvent.
     */
    public void execute() {
        ActivityBackStack.get().addEventListener(this);
        if (PrefManager.INSTANCE.isUserLogin()) {
            share();
        } else
            login();
    }
    
    /**
     * NEED_AUTH does not call destroy, so the listener stays registered and a login started from
     * the dialog can retry the share through onActivityEvent.
     */
    private void onShareEnd(Error e) {
        switch (e.getType()) {
        case SUCCESS:
            destroy();
            break;
        case NEED_AUTH:
            try {
                // The array needs at least three entries, passed as the dialog's three texts; with
                // fewer, indexing throws, the catch below swallows it, and no dialog appears.
                String[] alertText = m_context.getResources().getStringArray(R.array.alert_NeedAuth);
                St.YesNoDialog(m_context, alertText[0], alertText[1], alertText[2], new OnButtonListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            try {
                                login();
                            } catch (Throwable t) {
                            }
                    }
                });
            } catch (Exception t) {
            }
            break;
        // Network-type failures show a toast and then unregister, so a later login no longer
        // triggers a share.
        case TIMEOUT:
        case HTTP_LOAD:
        case HTTP_CONNECT:
            St.toast(m_context, m_context.getString(R.string.toast_NoNewtwork));
            destroy();
            break;
        default:
            destroy();
            break;
        }
    }
    
    private void share() {
        // The progress view is shown here and dismissed only in the observer, once the request
        // finishes.
        final CustomProgress progress = new CustomProgress(m_context);
        progress.getMessageView().setText(R.string.progress_sharing_mm);
        progress.show();
        
        UniObserver obs = new UniObserver() {
            @Override
            public int OnObserver(Object param1, Object param2) {
                progress.dismiss();
                onShareEnd((Error)param1);
                return 0;
            }
        };

        SyncAsycOper op = new SyncAsycOper(obs) {
            @Override
            public void makeOper(UniObserver obs) {
                // OTHER is the fallback: a parse failure, a missing "error" object, or any error
                // code other than 499 leaves it in place and leads to the default branch.
                Error err = new Error(Type.OTHER, null);
                
                try {
                    // The item's key=id pair is appended after an ampersand to the URL from
                    // URLManager.
                    String link = URLManager.getUrl("http://mobs.pelraro.ru/news/v1/share_mir") + "&" + m_shareParam;
                    String result = HttpUtils.getContent(link, this);
                    JSONObject json = new JSONObject(result);
                    // Only the presence of a "result" key counts as success; its value is not
                    // read.
                    if (json.has("result"))
                        err = new Error(Type.SUCCESS, null);
                    else {
                        JSONObject errObj = json.getJSONObject("error");
                        if (errObj.getInt("code") == 499)
                            err = new Error(Type.NEED_AUTH, null);
                    }
                } catch (Error e) {
                    err = e;
                } catch (Exception e) {
                }
                
                // The observer above casts its param1 to Error, so this must always be an Error
                // instance.
                obs.m_param1 = err;
            }
        };
        
        op.execute();
    }
    
    /**
     * Failures are swallowed; if the activity cannot start, the listener registered by execute
     * stays in place.
     */
    private void login() {
        try {
            Intent i = new Intent(m_context, LoginPage.class);
            m_context.startActivity(i);
        } catch (Throwable e) {
        }
    }
    
    void destroy() {
        ActivityBackStack.get().removeEventListener(this);
    }

    @Override
    public void onActivityEvent(int evType, Activity a, Object param) {
        switch (evType) {
            // Only event 1 from a LoginPage is handled; all other events and activities are
            // ignored.
            case 1:
                if (a instanceof LoginPage) {
                    if (PrefManager.INSTANCE.isUserLogin()) {
                        share();
                    }
                    else
                        destroy();
                }
                break;
        }
    }    
    
    /**
     * Returns false and shows nothing when the context is not a FragmentActivity, because the
     * chooser needs its support fragment manager.
     */
    public boolean showShareMenu(final OnDialogResultListener listener, String additioanlSharing) {
        if (!(m_context instanceof FragmentActivity)) {
//            WARNING!!!
//            if we really need to get rid of this - dialog methods must be changed
            
            if (!(m_type == SHARE_TYPE_UNDEF && additioanlSharing == null)) {
                //haven't appropritate context and hasn't nothing to show
                return false;
            }
            return false;
        }
        
        // Example: an item kind with an extra option gives size 5 and [link, mail, browser, mm,
        // extra]; when m_type is 0, size is 1 and only the extra option can fill the slot.
        int size = 4;
        if (additioanlSharing != null)
            size++;
        if (m_type == SHARE_TYPE_UNDEF)
            size = 1;
        String[] ar = new String[size];
        if (m_type != SHARE_TYPE_UNDEF) {
            ar[0] = m_context.getString(R.string.share_link);
            ar[1] = m_context.getString(R.string.share_mail);
            ar[2] = m_context.getString(R.string.share_browser);
            ar[3] = m_context.getString(R.string.share_mm);
        }
        if (additioanlSharing != null)
            ar[ar.length - 1] = additioanlSharing;
        
        ChooserDialog dlg = ChooserDialog.newInstance(m_context.getString(R.string.share_menu_title), ar);
        dlg.setOnDialogResultListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(int position) {
                
                //do not change this
                int sharingType = SHARE_TYPE_UNDEF;
                // Position 0 is the plain-text share, or UNDEF when m_type is 0 and the only entry
                // is the extra option. Position 4, the extra option in a five-entry menu, also
                // ends as UNDEF, so callers treat UNDEF as "extra option chosen".
                switch (position) {
                    case 0: 
                        if (m_type == SHARE_TYPE_UNDEF) 
                            sharingType = SHARE_TYPE_UNDEF;
                        else
                            sharingType = SHARE_TYPE_SHARING;
                        break;
                    case 1: 
                        sharingType = SHARE_TYPE_MAIL;
                        break;
                    case 2: 
                        sharingType = SHARE_TYPE_BROWSER;
                        break;
                    case 3:
                        sharingType = SHARE_TYPE_MM;
                        break;
                }
                
                listener.onDialogResult(sharingType);
            }
        });
        dlg.show(((FragmentActivity)m_context).getSupportFragmentManager(), "Chhoser");
        return true;
    }
    
    /**
     * SHARE_TYPE_UNDEF and unknown codes do nothing here; the service channel goes through execute
     * and its login handling.
     */
    public void sharingAction(int sharingType, String shareLink, final String title, String description) {
        switch (sharingType) {
            case SharingMM.SHARE_TYPE_BROWSER:
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(shareLink));
                m_context.startActivity(i);
                break;
                
            case SharingMM.SHARE_TYPE_MM:
                execute();
                break;
                
            case SharingMM.SHARE_TYPE_SHARING: {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                // Sends only the link as plain text; the chooser is titled with the share_link
                // string.
                intent.setType("text/plain");
                final String text = shareLink;
                intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                // add this to place in chooser dialog
                m_context.startActivity(Intent.createChooser(intent, 
                        m_context.getString(R.string.share_link)));
                break;
            } 
            
            case SharingMM.SHARE_TYPE_MAIL: {
                
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The subject is the title, and the body is HTML built from the title,
                // description, link and a store link based on the package name; Html.fromHtml
                // turns it into styled text.
                emailIntent.setType("text/message");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                emailIntent.putExtra(Intent.EXTRA_TEXT,
                        Html.fromHtml("<h4>Новости@Mail.Ru: " + title + "</h4>" +
                                "<br>" +
                                description +
                                "<p>Читать полностью: " + shareLink + "</p>" +
                                "<p>Отправлено из приложения Новости@Mail.Ru для Android: https://play.google.com/store/apps/details?id=" + m_context.getPackageName() + "</p>"));
                m_context.startActivity(Intent.createChooser(emailIntent, 
                        m_context.getString(R.string.share_mail)));
                break;
            }
        }
    }
}
