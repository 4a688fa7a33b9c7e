/*
 * Shows a share chooser as a dialog. Fixed rows for mail, browser, photo saving and an in-app
 * action come first, followed by every activity that accepts a plain-text ACTION_SEND. newInstance
 * packs the article data into arguments, onCreate unpacks them into fields, and onCreateView
 * builds the rows plus a click handler that reads those fields. A fixed row maps its type through
 * toShareType to an action code for Sharer2, while an app row launches the explicit intent built
 * by ShareAdapter.createIntent. The listener hears of closing from whichever of cancel, dismiss or
 * view destruction runs first, and is cleared after that.
 */
package ru.pelraro.contentapps.engine.dialogs;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.pelraro.contentapps.engine.NewsAnalytics;
import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.Sharer2;
import ru.pelraro.contentapps.engine.fragment.ArticleFragmentBase;
import ru.pelraro.contentapps.engine.fragment.NamedDialogFragment;
import ru.pelraro.contentapps.engine.utils.ImageSaver;

public class SharingDialogFragment extends NamedDialogFragment{
	private ListView shareList;
	private String url;
	private String newsTitle;
	private String newsDescription;
	private long newsId;
	private ShareAdapter adapter;
	private String photoUrl;
	private String flurryRubric;
	/**
	 * Passed unchanged to the Sharer2 constructor; it is not the action code that toShareType
	 * returns.
	 */
	private int shareType;
	/**
	 * Every close path calls this only if it is non-null and then nulls it, so a listener set once
	 * is notified at most once.
	 */
	private ArticleFragmentBase.ShareDialogListener listener;

	/**
	 * Values go into the arguments bundle, which survives fragment re-creation, and onCreate reads
	 * them back under the same keys.
	 */
	public static SharingDialogFragment newInstance(int shareType, String flurryRubric, String url, String newsTitle, String newsDescription, String photoUrl, long newsId){
		SharingDialogFragment dialog = new SharingDialogFragment();
		Bundle args = new Bundle();
		args.putString("ru.pelraro.contentapps.engine.dialogs.URL", url);
		args.putLong("ru.pelraro.contentapps.engine.dialogs.NEWS_ID", newsId);
		args.putString("ru.pelraro.contentapps.engine.dialogs.NEWS_TITLE", newsTitle);
		args.putString("ru.pelraro.contentapps.engine.dialogs.NEWS_DESCRIPTION", newsDescription);
		args.putString("ru.pelraro.contentapps.engine.dialogs.NEWS_PHOTO", photoUrl);
		args.putString("ru.pelraro.contentapps.engine.dialogs.FLURRY_RUBRIC", flurryRubric);
		args.putInt("ru.pelraro.contentapps.engine.dialogs.SHARE_TYPE", shareType);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keys must match those written in newInstance, or the fields stay null or zero.
		url = getArguments().getString("ru.pelraro.contentapps.engine.dialogs.URL");
		newsId = getArguments().getLong("ru.pelraro.contentapps.engine.dialogs.NEWS_ID");
		newsTitle = getArguments().getString("ru.pelraro.contentapps.engine.dialogs.NEWS_TITLE");
		newsDescription = getArguments().getString("ru.pelraro.contentapps.engine.dialogs.NEWS_DESCRIPTION");
		photoUrl = getArguments().getString("ru.pelraro.contentapps.engine.dialogs.NEWS_PHOTO");
		flurryRubric = getArguments().getString("ru.pelraro.contentapps.engine.dialogs.FLURRY_RUBRIC");
		shareType = getArguments().getInt("ru.pelraro.contentapps.engine.dialogs.SHARE_TYPE");
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.SharingDialog);
		dialog.setCancelable(true);
		// Cancel and dismiss can both fire for one close; the shared check-then-clear keeps the
		// callback to a single call.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if (listener != null)
					listener.onShareDialogClosed();
				listener = null;
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (listener != null)
					listener.onShareDialogClosed();
				listener = null;
			}
		});
		
		return dialog;
	}
	

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Third close path, with the same check-then-clear as the dialog's cancel and dismiss
		// listeners.
		if (listener != null)
			listener.onShareDialogClosed();
		listener = null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View content = inflater.inflate(R.layout.sharing_dialog, container, false);
		shareList = (ListView) content.findViewById(R.id.sh_list);
		PackageManager packageManager = getActivity().getPackageManager();
		Intent shIntent = new Intent(android.content.Intent.ACTION_SEND);
	    shIntent.setType("text/plain");
	    shIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
	    // MATCH_DEFAULT_ONLY keeps only activities that handle the default category, the ones a
	    // plain startActivity could reach.
	    final List<ResolveInfo> activities = packageManager.queryIntentActivities(shIntent, PackageManager.MATCH_DEFAULT_ONLY);
	    final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	    // Fixed rows carry null info and a non-negative type; types 0 and 1 are always added, at
	    // positions 0 and 1.
	    shareItems.add(new ShareItem(null, 0));
	    shareItems.add(new ShareItem(null, 1));
	    // Type 2 (photo saving) is added only for these two rubric values.
	    if(flurryRubric != null && (flurryRubric != null && flurryRubric.equals("Фото") || flurryRubric != null && flurryRubric.equals("Инфографика"))){
	    	shareItems.add(new ShareItem(null, 2));	 
	    }
	    // Type 3 needs a positive news id and a non-null rubric other than the one named. The
	    // fixed block is therefore two to four rows, and app rows start at position 2, 3 or 4.
	    if(newsId > 0 && flurryRubric != null && !flurryRubric.equals("Информер")) shareItems.add(new ShareItem(null, 3));
	    for(int i = 0; i < activities.size(); i++){
	    	// Type -1 marks an app row for both the click handler and the adapter.
	    	shareItems.add(new ShareItem(activities.get(i), -1));
	    }
	    adapter = new ShareAdapter(getActivity(), 0, 0, shareItems);
	    shareList.setAdapter(adapter);

	    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try{
					if(shareItems.get(position).type < 0){
						Intent shIntent = adapter.createIntent(position, url, newsTitle);
						if(!TextUtils.isEmpty(flurryRubric)){
							// The component is always set by createIntent, so the package name
							// reported is that of the chosen app.
							NewsAnalytics.sendNewsShareEvent(view.getContext(), shIntent.getComponent().getPackageName(), flurryRubric, "top");
						}
						SharingDialogFragment.this.getActivity().startActivity(shIntent);
					}
					else{
						// Example: the photo row has type 2, which maps to action 5. That saves
						// the photo, and because 5 >= 0 it then also runs Sharer2.
						final int action = toShareType(shareItems.get(position).type);
						if(action == 5){
							NewsAnalytics.sendNewsShareEvent(view.getContext(), "Сохранить", flurryRubric, "top");
							SharingDialogFragment.this.savePhoto(photoUrl);
						}
						if(action >= 0){
							final Sharer2 sharer = new Sharer2(SharingDialogFragment.this.shareType, "top", SharingDialogFragment.this.newsId, SharingDialogFragment.this.getActivity(), SharingDialogFragment.this.newsDescription, url);
							sharer.performAction(action, url, newsTitle, newsDescription);
						}
					}
				}
				catch(Throwable th){
					th.printStackTrace();
				}
				// Dismissing fires the dismiss listener set in onCreateDialog, which notifies the
				// listener.
				SharingDialogFragment.this.dismiss();
			}
		});
	    return content;
	}
	
	public void savePhoto(String url) {
		// When the title is null or empty, the description is passed to ImageSaver in its place.
		String tmpTitle = newsTitle;
		if(TextUtils.isEmpty(newsTitle)){
			tmpTitle = newsDescription;
		}
		ImageSaver.saveImageToDownloads(url , getActivity(), tmpTitle);
	}

	// Maps a built-in share item type to the action code passed to Sharer2.
	public int toShareType(int type){
    	// Types outside 0-3 stay -1, which the click handler skips. Example: type 0 gives 4 and
    	// type 3 gives 1.
    	int shareType = -1;
    	switch(type){
    	case 0:	    		
    		shareType = 4;
    		break;
    	case 1:
    		shareType = 2;
    		break;
    	case 2:
    		shareType = 5;
    		break;
		case 3:
			shareType = 1;
			break;
    	}
    	return shareType;
    }
	
	public void setListener(ArticleFragmentBase.ShareDialogListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Fixed rows have null info; app rows have type -1 and a resolved activity.
	 */
	public static final class ShareItem {
		public ShareItem(ResolveInfo info, int type) {
			this.info = info;
			this.type = type;
		}
		public ResolveInfo info;
		public int type;
	}
	
	public final class ShareAdapter extends ArrayAdapter<ShareItem> {
		
		/**
		 * Holds the same list object as shareItems in onCreateView, so positions here match those
		 * seen by the click handler.
		 */
		private List<ShareItem> items;

		public ShareAdapter(Context context, int resource, int textViewResourceId, List<ShareItem> objects) {
			super(context, resource, textViewResourceId, objects);
			items = objects;
		}
		
		public Intent createIntent(int position, String url, String msg) {
			Intent shIntent = null;
			// The click handler calls this only for type -1 rows, whose info is set. It returns
			// null when the position is below 4 and the type is positive.
			if (position >= 4 || items.get(position).type <= 0) {
				shIntent = new Intent(android.content.Intent.ACTION_SEND);
				shIntent.setType("text/plain");
				final ActivityInfo activity = items.get(position).info.activityInfo;
				shIntent.setComponent(new ComponentName(activity.applicationInfo.packageName, activity.name));
				// This package gets title and link joined in one text extra: title T and url U
				// give "T\nU". Other apps get the link as text and the title as both subject and
				// title.
				if(activity.applicationInfo.packageName.equals("com.android.mms")){
					shIntent.putExtra(android.content.Intent.EXTRA_TEXT, String.format(Locale.US, "%s\n%s", msg, url));
				}
				else{
					shIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);
					shIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, msg);
					shIntent.putExtra(android.content.Intent.EXTRA_TITLE, msg);
				}
			}
		    return shIntent;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) { 
			convertView = ((LayoutInflater)getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.sh_list_item, parent, false);
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.sh_item_text);
				holder.icon = (ImageView) convertView.findViewById(R.id.sh_item_icon);
				holder.divider = convertView.findViewById(R.id.sh_item_divider);			
				convertView.setTag(holder);
			} 
			else holder = (ViewHolder) convertView.getTag();
				
			// Fixed rows look up icon and label by their type, and app rows by their position.
			final int ipos = items.get(position).type >= 0 ? items.get(position).type : position;
			boolean specific = items.get(position).type >= 0;
			// App rows load their icon and label straight from ResolveInfo, so getIcon and
			// getLabel receive only types 0-3 from here.
			holder.icon.setImageDrawable(specific ? getIcon(ipos) : items.get(position).info.loadIcon(getContext().getPackageManager()));
			holder.text.setText(specific ? getLabel(ipos) : items.get(position).info.loadLabel(getContext().getPackageManager()));
			int color = 0xFFF0F0F0;
			// Colours one fixed row's divider: type 3 when the rubric is non-null and not the
			// excluded one. Otherwise it is type 1 when the id is non-positive or the rubric is
			// the excluded one. Example: id 0 with a photo rubric gives rows 0, 1, 2, and row 1 is
			// coloured. A null rubric colours nothing.
			if(specific && flurryRubric != null && (!flurryRubric.equals("Информер") && ipos == 3 || (newsId <= 0 || flurryRubric.equals("Информер")) && ipos == 1)) color = 0xFF168DE2;
			holder.divider.setBackgroundColor(color);
			return convertView;
		}
		
	    /**
	     * Type 2 uses a literal label; the other fixed types read string resources.
	     */
	    private CharSequence getLabel(int pos){
	    	CharSequence result = "";
	    	switch(pos){	    		
	    	case 0:
				result = getContext().getString(R.string.share_mail);
				break;
			case 1:
				result = getContext().getString(R.string.share_browser);
				break;
			case 2:
				result = "Сохранить фото";
				break;
			case 3:
				result = getContext().getString(R.string.share_mm);
				break;
			default:
				result = items.get(pos).info.loadLabel(getContext().getPackageManager());
				break;
	    	}
	    	return result;
	    }
		
	    private Drawable getIcon(int pos){
	    	Drawable icon = null;
	    	switch(pos){
			case 0:
				icon = getContext().getResources().getDrawable(R.drawable.ic_share_overlay_email);
				break;
			case 1:
				icon = getContext().getResources().getDrawable(R.drawable.ic_share_overlay_browser);
				break;
			case 2:
				icon = getContext().getResources().getDrawable(R.drawable.ic_share_overlay_download);
				break;
			case 3:
				icon = getContext().getResources().getDrawable(R.drawable.ic_share_overlay_mm);
				break;
			default:
				icon = items.get(pos).info.loadIcon(getContext().getPackageManager());
				break;
	    	}
	    	return icon;
	    }
		
		private class ViewHolder{
			public ImageView icon;
			public TextView text;
			public View divider;
		}		
	}

	@Override
	public String getDialogName() {
		// Fixed name reported to NamedDialogFragment, the same for every instance.
		return "SharingDialogFragment";
	}

	private android.app.Activity hostActivity;

	/** The screen the dialog shares from, kept for use before the dialog is attached to it. */
	public void setActivity(android.app.Activity activity) {
		this.hostActivity = activity;
	}

	public android.app.Activity getHostActivity() {
		// Prefers the attached activity and falls back to the one passed to setActivity, which is
		// null if that was never called.
		return getActivity() != null ? getActivity() : hostActivity;
	}
}
