/*
 * Shows one news article as a page inside the host `Article` activity. `newInstance` stores the
 * page's `ArticleInfo` in the arguments, and `onCreateView` shows its title and preview at once.
 * When the page becomes visible or resumes, a delayed `FROM_START_LOAD` message goes through a
 * `BufferedMessageDispatcher`. `onBufferedHandle` then runs `loadArticle` on a background
 * operation, which tries the database and then the network. On success `initViews` fills the page
 * and borrows the activity's shared `WebView` for the body, and `loadLastCommentAndUrl` fetches
 * the external URL and first comment, which arrive back as `FROM_COMMENT_COUNT_UPDATE`. The
 * dispatcher is paused in `onPause` and flushed in `onResume`, so background results reach the
 * views only while the fragment is resumed.
 */
package ru.vellavio.mailnews.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import androidx.fragment.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import ru.fenvelia.FenveliaBanner;
import ru.vellavio.mailnews.NewsTagPage;
import ru.vellavio.mailnews.SplashScreen;
import ru.vellavio.mailnews.StoryMainPage;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.parsers.JSONParserBase.PairLongString;
import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.interfaces.DialogOnCancelListener;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.managers.PrefManager;
import ru.vellavio.mailnews.parsers.JSONParser;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.HttpUtils;
import ru.vellavio.mailnews.utils.URLManager;
import ru.vellavio.mailnews.utils.Utils;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.activity.Article;
import ru.pelraro.activity.CommentsActivity;
import ru.pelraro.activity.Gallery;
import ru.pelraro.activity.Main;
import ru.pelraro.ctrl.FontSelector;
import ru.pelraro.contentapps.engine.ctrl.ReadOnlyText;
import ru.pelraro.contentapps.engine.ctrl.WebViewEx;
import ru.pelraro.contentapps.engine.ctrl.WebViewExClient;
import ru.pelraro.mailnews.CircularViewPager;
import ru.pelraro.mailnews.Flurry;
import ru.pelraro.mailnews.SharingMM;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widget.BufferedHandleListener;
import ru.pelraro.mailnews.widget.BufferedMessageDispatcher;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.mailnews.widgets.TopMenu;
import ru.pelraro.contentapps.engine.widgets.URLDialogSpan;
import ru.pelraro.widget.R;

public class ArticleFragment extends Fragment implements View.OnClickListener,
		BufferedHandleListener, CircularViewPager.OnCheckHorizontalScroll {
	/**
	 * Command codes for `showAlertDialog`, not handler messages. `NO_NETWORK` has the same value
	 * as `FROM_START_LOAD`, but the two are only compared in different switches, so they never
	 * clash.
	 */
	private static final int LOAD_NEWS_FAIL = 3;
	private static final int NO_NETWORK = 4;
	/**
	 * Null until `loadArticle` assigns it on the background operation. The UI reads it after
	 * `FROM_ARTICLE_LOADER`, and `initTopText` uses its nullness to choose between a date-only
	 * header and the full one.
	 */
	private ArticleBean mArticleBean;
	/**
	 * Set by the loader from the database and toggled by the favourite button; `addFavourite`
	 * flips it back when the database write fails.
	 */
	private boolean isFavorite;
	private TopMenu mTopMenu;

	// all views
	private TextView mTopText;
	private ReadOnlyText mTitle;
	private ReadOnlyText mText;
	private ImageView mFavourite;
	private Button mEnableImage;
	private BgImgContainer mFoto;
	private TextView mFotoCount;
	private ReadOnlyText mPreview;
	private LinearLayout mTags;
	private ViewGroup mWebViewFrame;
	/**
	 * Article id copied from the arguments; it is the key for database reads, network requests,
	 * comments and sharing.
	 */
	private long mId;
	private ScrollView mScroll;

	static final String FLURRY_SHARE = "share_";

	/**
	 * These static fields are shared by every instance. `setLastComment` records a comment result
	 * for one article id, and only the fragment whose `mId` matches consumes it in `onResume`,
	 * then resets `lastArticleId` to -1 so it is applied once.
	 */
	static long lastArticleId = -1;
	static int lastCommentCount = -1;
	static CommentsBean lastComment = null;
	static long lastShareId = -1;

	/**
	 * Only takes effect if the matching fragment resumes afterwards and `count` is above 0.
	 */
	public static void setLastComment(long articleId, int count,
			CommentsBean bean) {
		lastArticleId = articleId;
		lastCommentCount = count;
		lastComment = bean;
	}

	// message codes for the handler
	private static final int FROM_START_LOAD = 4;
	/**
	 * Values of `msg.what` for `onBufferedHandle`. `FROM_ARTICLE_LOADER` carries a status in
	 * `arg1` (1 means loaded). `FROM_COMMENT_COUNT_UPDATE` carries a status in `arg1`, the comment
	 * total in `arg2` and the first comment in `obj`.
	 */
	private static final int FROM_ARTICLE_LOADER = 0;
	private static final int FROM_COMMENT_COUNT_UPDATE = 2;

	RelativeLayout container;

	private ProgressLoadingDialog mLoadingDialog;

	FenveliaBanner m_fenvelia;
	WebViewEx m_webText;
	View m_v;
	ArticleArray.ArticleInfo m_initInfo;
	boolean m_isWebPageLoading = false;
	boolean m_isDialogShown = false;
	boolean m_isComments = false;
	boolean bConfigChanged = false;
	boolean m_isTopMenuAlignTop = false;
	/**
	 * Stays -1 until `setTextSizes` first runs; `onVisible` compares it with the preference to
	 * spot a font change made while this page was off screen.
	 */
	int m_lastFontSize = -1;
	int m_rubbishSpace = 0;
	/**
	 * Set on the first `FROM_START_LOAD` so later delayed start messages from `onVisible` or
	 * `onResume` do not load twice.
	 */
	boolean loaded = false;
	int m_scrollY = 0;
	int m_topMenuY = 0;

	/**
	 * Used as the base URL for `loadDataWithBaseURL`, so relative links and images in the article
	 * HTML resolve against this host.
	 */
	public static final String BASE_URL = "http://e.pelraro.ru";
	public static final String CONTENT_TYPE = "text/html";
	public static final String ENCODING = "utf-8";
	public static final String EXTRA_START_WIDGET = "start_widget";
	public static final String HTML_BEGIN = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'/></head><body>";
	public static final String HTML_END = "</body></html>";

	/**
	 * The info goes in as a Serializable under "newsid"; `onCreateView` reads it back from that
	 * key, so the fragment must be built through here.
	 */
	public static ArticleFragment newInstance(ArticleArray.ArticleInfo info) {
		ArticleFragment fragment = new ArticleFragment();
		Bundle args = new Bundle();
		args.putSerializable("newsid", info);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// `getArguments()` is non-null only when the fragment came from `newInstance`.
		m_initInfo = (ArticleArray.ArticleInfo) getArguments().getSerializable("newsid");
		mId = m_initInfo.id;
		View v = inflater.inflate(R.layout.article_legacy, container, false);
		m_v = v;

		// `getViews` must run first: it assigns `mTitle`, `mPreview` and the other fields used
		// just below, and it creates the handler.
		getViews();

		mTitle.setText(m_initInfo.title);
		if (!TextUtils.isEmpty(m_initInfo.preview)) {
			mPreview.setText(m_initInfo.preview.trim());
		}

		// `mArticleBean` is still null here, so only the date from the init info is shown.
		initTopText();
		return v;
	}

	/**
	 * Searches the root inflated in `onCreateView`, so it only works after that method has run.
	 */
	final View findViewById(int id) {
		return m_v.findViewById(id);
	}

	private void getViews() {
		// The dispatcher exists only once the view is created, which is why `onVisible` checks it
		// for null.
		handler = new BufferedMessageDispatcher();
		handler.setListener(this);
		mScroll = (ScrollView) findViewById(R.id.scroll);
		mTopMenu = (TopMenu) findViewById(R.id.topmenu);

		findViewById(R.id.container).setOnClickListener(this);
		findViewById(R.id.sharing_browser).setOnClickListener(this);
		findViewById(R.id.sharing_mail).setOnClickListener(this);
		findViewById(R.id.sharing_mm).setOnClickListener(this);
		findViewById(R.id.sharing_sharing).setOnClickListener(this);

		mEnableImage = (Button) findViewById(R.id.enableImage);
		mEnableImage.setOnClickListener(this);

		mFotoCount = (TextView) findViewById(R.id.foto_count);
		mFoto = (BgImgContainer) findViewById(R.id.foto);

		mTitle = (ReadOnlyText) findViewById(ru.pelraro.mailnews.R.id.title);
		mPreview = ((ReadOnlyText) findViewById(R.id.preview));
		mText = (ReadOnlyText) findViewById(R.id.full_text);
		mTitle.setOnClickListener(this);
		mPreview.setOnClickListener(this);
		mText.setOnClickListener(this);

		mTags = (LinearLayout) findViewById(R.id.tags_layout);

		mTopText = (TextView) findViewById(R.id.top);
		mWebViewFrame = (FrameLayout) findViewById(R.id.web_view_frame);
		mFavourite = (ImageView) findViewById(R.id.fav);
		mFavourite.setOnClickListener(this);

		setTextSizes();

	}

	/**
	 * Maps the font preference index to a scale: 0 gives 0.8, 1 gives 1.0, 2 gives 1.2, and any
	 * other value keeps 1.0. Sizes are truncated to whole dip, so index 0 gives a title of
	 * 18*0.8=14.4, set as 14, and a top text of 14*0.8=11.2, set as 11. The web view is resized
	 * only if one is attached; `initViews` calls this again after taking the shared web view.
	 */
	private void setTextSizes() {
		double factor = 1.0d;
		final int font = PrefManager.INSTANCE.getFontSize();
		m_lastFontSize = font;

		switch (font) {
		case 0:
			factor = 0.8d;
			break;

		case 1:
			factor = 1.0d;
			break;

		case 2:
			factor = 1.2d;
			break;
		}

		mTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (14 * factor));
		mTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * factor));
		mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (16 * factor));
		mPreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (int) (18 * factor));

		if (m_webText != null) {
			m_webText.getSettings().setDefaultFontSize((int) (16 * factor));
		}
	}

	private void load() {
		loadArticle();
	}

	/**
	 * Runs on the UI thread after a successful load and fills every part of the page from the
	 * bean.
	 */
	private void initViews(final ArticleBean bean) {
		mArticleBean = bean;

		mTopMenu.setOnRightClickListener(this);
		mTopMenu.setOnCenterClickListener(this);

		findViewById(R.id.share_buttons).setVisibility(View.VISIBLE);

		initTopText();
		mFavourite.setImageResource(isFavorite ? R.drawable.fav_act
				: R.drawable.fav);
		mTitle.setText(mArticleBean.getTitle());
		// A preview that is empty after trimming hides the preview view.
		final String preview = mArticleBean.getTextPreview().trim();
		if (preview.length() < 1) {
			mPreview.setVisibility(View.GONE);
		} else {
			mPreview.setText(preview);
		}

		String img = mArticleBean.getImage();
		boolean hasImage = !TextUtils.isEmpty(img);

		// With images turned off, the photo still shows if it is already cached; otherwise the
		// photo views are hidden and the enable button lets the user call `initPhoto` on demand.
		if (!PrefManager.INSTANCE.imagesEnabled && hasImage) {
			hasImage = NewsBlocImgLoader.INSTANCE.hasCachedImage(img);
			if (!hasImage) {
				mEnableImage.setVisibility(View.VISIBLE);
			}
		}

		if (!hasImage) {
			mFotoCount.setVisibility(View.GONE);
			mFoto.setVisibility(View.GONE);
		} else {
			initPhoto();
		}

		// The web view belongs to the activity and is reused by pages. It must be detached from
		// its previous parent before being added here, since a view can have only one parent.
		m_webText = getArticleActivity().getWebView();
		final ViewParent wp = m_webText.getParent();
		if (wp != null) {
			((ViewGroup) wp).removeView(m_webText);
		}

		// Wipes the previous page's content from the reused web view.
		m_webText.clearView();

		setTextSizes();
		mWebViewFrame.addView(m_webText);

		String txt = mArticleBean.getText();

		m_webText.clearCache(true);
		final WebSettings ws = m_webText.getSettings();
		m_webText.setWebViewClient(getWebViewClient());
		ws.setUseWideViewPort(false);
		ws.setLightTouchEnabled(true);
		// Images inside the article HTML follow the same preference as the header photo.
		ws.setLoadsImagesAutomatically(PrefManager.INSTANCE.imagesEnabled);

		m_webText.loadDataWithBaseURL(BASE_URL, txt, CONTENT_TYPE, ENCODING,
				null);

		// Tags and related blocks are built only after the bean is loaded, since both lists come
		// from it.
		initTags(mTags, mArticleBean.getTags());
		initRelatedNews(mArticleBean);

	}

	/**
	 * Builds the header line. Before the bean exists, it shows the init date, or a single space
	 * when that date is 0. Afterwards it shows date, delimiter, rubric, a second delimiter only if
	 * the rubric is non-empty, and then the source. Date, delimiter and rubric are orange. The
	 * source gets gray and, when it has a URL, a clickable `URLDialogSpan`.
	 */
	private void initTopText() {
		if (mArticleBean == null && m_initInfo != null) {
			mTopText.setText(m_initInfo.date == 0 ? " " : Utils
					.getDateString(m_initInfo.date));
		} else {
			final String date = Utils.getDateString(mArticleBean.getDate());
			final String rubric = mArticleBean.getRubricName();
			final String source = mArticleBean.getSource();
			final String sourceUrl = mArticleBean.getSourceUrl();

			final String delim = getString(R.string.newsBloc_delim);
			SpannableStringBuilder sb = new SpannableStringBuilder();
			// Counts delimiters before the source, used for span offsets. Example: date length 5,
			// delimiter 3, rubric 6 gives `nDelims` 2, so the source starts at 5+6+3*2=17. With an
			// empty rubric, `nDelims` stays 1 and it starts at 5+0+3=8.
			int nDelims = 1;

			sb.append(date).append(delim).append(rubric);
			if (!TextUtils.isEmpty(rubric)) {
				sb.append(delim);
				++nDelims;
			}
			sb.append(source);

			sb.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.orangeText)), 0,
					date.length() + delim.length() + rubric.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			if (!TextUtils.isEmpty(sourceUrl)) {
				sb.setSpan(
						new URLDialogSpan(sourceUrl, getActivity()),
						date.length() + rubric.length() + delim.length() * nDelims,
						date.length() + rubric.length() + source.length()
								+ delim.length() * nDelims,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			sb.setSpan(new ForegroundColorSpan(getResources().getColor(
					R.color.grayText)), date.length() + rubric.length()
					+ delim.length() * nDelims,
					date.length() + rubric.length() + source.length()
							+ delim.length() * nDelims,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// `LinkMovementMethod` is needed for the `URLDialogSpan` to receive taps.
			mTopText.setMovementMethod(LinkMovementMethod.getInstance());
			mTopText.setText(sb);
		}
	}

	/**
	 * Does nothing when the article has no photos; otherwise shows the count badge, makes the
	 * photo open the gallery, and starts loading the header image.
	 */
	private void initPhoto() {
		int numPhotos = mArticleBean.getArrayPhotoNews().size();
		if (numPhotos > 0) {
			mFotoCount.setVisibility(View.VISIBLE);
			mFotoCount.setText(String.valueOf(numPhotos));
			mFoto.setVisibility(View.VISIBLE);
			mFoto.setOnClickListener(this);
			NewsBlocImgLoader.displayImageIfNeed(mArticleBean.getImage(), mFoto,
					true, 3);
		}
	}

	/**
	 * Fills two areas. The stories block gets one row per related story, then a gallery row if the
	 * gallery count is positive, then an infographic row if its id is positive. Each row gets a 1
	 * px bottom margin as a gap, the last row gets 0, and the block is shown only if some row was
	 * added. The related-news group then gets a header and one row per item, with a delimiter
	 * between items, so n items add n-1 delimiters.
	 */
	private void initRelatedNews(final ArticleBean bean) {
		final LinearLayout blockStor = (LinearLayout) findViewById(R.id.block_stories);
		ViewGroup vg = (ViewGroup) findViewById(ru.pelraro.mailnews.R.id.news_block);
		vg.setVisibility(View.VISIBLE);
		View lastView = null;
		// Stories
		List<ArticleBean.RelatedStory> stor = bean.getStories();
		if (stor != null && stor.size() > 0) {
			final int sz = stor.size();
			for (int i = 0; i < sz; ++i) {
				// The story id goes in as the row tag, which the `story_item` click reads back to
				// open the story page.
				PairLongString pair = stor.get(i).storyInfo;
				lastView = getStoryBlock(getString(R.string.relatedStories), -1,
						pair.getId(), R.id.story_item);
				blockStor.addView(lastView);
				((LinearLayout.LayoutParams) lastView.getLayoutParams()).bottomMargin = 1;
				lastView.setId(R.id.story_item);
			}
		}
		// gallery
		if (bean.getCountPhotoInGallery() > 0) {
			lastView = getStoryBlock(getString(R.string.relatedGalleryText),
					bean.getCountPhotoInGallery(), 0, R.id.gallery_item);
			blockStor.addView(lastView);
			((LinearLayout.LayoutParams) lastView.getLayoutParams()).bottomMargin = 1;
		}

		// infographics
		if (bean.getIdInfographics() > 0) {
			lastView = getStoryBlock(
					getString(R.string.relatedInfographicText), -1, 0,
					R.id.infographic_item);
			blockStor.addView(lastView);
			((LinearLayout.LayoutParams) lastView.getLayoutParams()).bottomMargin = 1;
		}

		if (lastView != null) {
			((LinearLayout.LayoutParams) lastView.getLayoutParams()).bottomMargin = 0;
			blockStor.setVisibility(View.VISIBLE);
		}

		List<RelatedNews> beans = bean.getRelatedNews();
		if (beans != null && beans.size() > 0) {
			final int sz = beans.size();
			vg.addView(getHeader(R.string.relatedNews));
			for (int i = 0; i < sz; ++i) {
				RelatedNews related = beans.get(i);
				vg.addView(getRelatedNewsBlock(related.getTitle(),
						related.getNewsId(), R.id.news_item, related.getPubDate()));
				if (i < sz - 1) {
					vg.addView(getDelimiter());
				}
			}
		}
	}

	/**
	 * Counts below 1 give the plain tab label; otherwise the count is formatted into the label.
	 */
	public String getCommentsName(int count) {
		return (count < 1 ? getString(R.string.article_tab_comments)
				: getString(R.string.article_tab_comments_count, count));
	}

	/**
	 * Shows the comment block in one of three states. With comments disabled it shows a message
	 * and no button. With 0 comments it shows the button that opens the comments screen. Otherwise
	 * it shows a preview of the first comment. Any exception is swallowed, and the scroll view is
	 * marked for layout in every case.
	 */
	public void setComments(int count, final CommentsBean firstComment) {
		try {
			final ViewGroup vg = ((ViewGroup) findViewById(R.id.comment));
			vg.setVisibility(View.VISIBLE);

			if (!mArticleBean.isComments()) {
				((TextView) findViewById(R.id.comments_title))
						.setText(getString(R.string.comments_disabled));
				vg.findViewById(R.id.run_comment).setOnClickListener(null);
				vg.findViewById(R.id.run_comment).setVisibility(View.GONE);
				vg.setOnClickListener(null);
			} else {
				vg.setOnClickListener(this);
				TextView tv = (TextView) findViewById(R.id.comments_title);
				if (tv != null) {
					tv.setText(getCommentsName(count));
				}

				if (count == 0) {
					vg.findViewById(R.id.run_comment).setVisibility(
							View.VISIBLE);
					vg.findViewById(R.id.run_comment).setOnClickListener(this);
				} else {
					vg.findViewById(R.id.run_comment).setVisibility(View.GONE);
					final View v = ViewFactory.createView(
							LayoutInflater.from(getActivity()), 15);
					((TextView) v.findViewById(R.id.comments_time))
							.setText(Utils.getDateString(firstComment.getDate()));

					// A comment with a non-empty parent author is a reply, so the answer icon and
					// the parent's name are shown.
					boolean isAnswer = !TextUtils.isEmpty(firstComment
							.getParent_author());
					String answ = "";
					if (isAnswer) {
						answ = firstComment.getParent_author();
					}
					v.findViewById(R.id.answer_icon).setVisibility(
							isAnswer ? View.VISIBLE : View.GONE);
					((TextView) v.findViewById(R.id.comments_answer))
							.setText(answ);
					((TextView) v.findViewById(R.id.comments_name))
							.setText(firstComment.getAuthor());
					((TextView) v.findViewById(R.id.comments_text))
							.setText(firstComment.getText());
					NewsBlocImgLoader.displayImageIfNeed(
							firstComment.getAvatar(),
							(BgImgContainer) v.findViewById(R.id.newsbloc_img),
							4);
					((TextView) v.findViewById(R.id.comments_text))
							.setText(firstComment.getText());

					// Any child at index 3 is taken as the preview from an earlier call and
					// removed, so repeated calls replace the preview instead of stacking them.
					if (vg.getChildCount() > 3) {
						vg.removeViewAt(3);
					}

					vg.addView(v);
				}
				vg.setVisibility(View.VISIBLE);
			}

		} catch (final Throwable e) {
		}
		mScroll.forceLayout();
	}

	/**
	 * A null or empty tag list leaves the container and the tag strip as they are; otherwise old
	 * tags are cleared before the new ones are added.
	 */
	private void initTags(final LinearLayout container,
			final ArrayList<PairLongString> tags) {
		if (!Utils.isEmptyOrNull(tags)) {
			container.removeAllViews();

			findViewById(R.id.tags_scroll).setVisibility(View.VISIBLE);

			for (int i = 0; i < tags.size(); i++) {
				container.addView(createTag(tags.get(i)));
			}
		}
	}

	/**
	 * Each tag button keeps its tag object as the view tag, so the click handler can read the id
	 * and name back and open the tag page.
	 */
	private Button createTag(final PairLongString tag) {
		final Button button = new Button(getActivity());

		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, Converters.dp2px(getActivity(), 15), 0);
		button.setLayoutParams(params);

		button.setGravity(Gravity.CENTER);
		button.setBackgroundResource(R.drawable.bg_tag);
		button.setPadding(Converters.dp2px(getActivity(), 5), 0,
				Converters.dp2px(getActivity(), 15), 0);
		button.setTextColor(Color.WHITE);
		button.setTypeface(null, Typeface.BOLD);

		button.setText(tag.getName());
		button.setTag(tag);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				final PairLongString tag = (PairLongString) v.getTag();

				if (tag != null) {
					final Intent intent = new Intent(getActivity(),
							NewsTagPage.class);
					intent.putExtra("tagId", tag.getId());
					intent.putExtra("tagName", tag.getName());
					startActivity(intent);
				}
			}
		});

		return button;
	}

	private BufferedMessageDispatcher handler;

	/**
	 * Pausing the dispatcher and dropping the listener keeps background results from touching
	 * views while the fragment is paused; `onResume` reattaches the listener and flushes.
	 */
	@Override
	public void onPause() {
		super.onPause();
		handler.pause();
		handler.setListener(null);
	}

	/**
	 * Adds or deletes the database favourite for this article and shows a toast. On any failure it
	 * sets `isFavorite` back to the state before the click; the caller sets the icon after this
	 * call, so the icon follows the revert.
	 */
	void addFavourite(boolean bAdd) {
		try {

			if (bAdd) {
				Flurry.eventFavourite("add", mArticleBean.getRubricName());
				FavBloc favSample = new FavBloc();
				favSample.setNewsId(mArticleBean.getId());
				favSample.setItemType(FavBloc.Type.NEWS);
				favSample.setPubDate(mArticleBean.getDate());
				favSample.setRubricName(mArticleBean.getRubricName());
				favSample.setSource(mArticleBean.getSource());
				favSample.setStoreDate(System.currentTimeMillis());
				favSample.setTitle(mArticleBean.getTitle());
				favSample.setImageFull(mArticleBean.getImage());

				DatabaseManager.INSTANCE.addFavBloc(favSample);
			} else {
				Flurry.eventFavourite("remove", mArticleBean.getRubricName());
				DatabaseManager.INSTANCE.deleteFavBloc(mArticleBean.getId(),
						FavBloc.Type.NEWS);
			}
			Toast.makeText(getActivity(),
					bAdd ? R.string.added_to_favorite
							: R.string.deleted_from_favorite, Toast.LENGTH_SHORT)
					.show();
		} catch (final Throwable e) {
			isFavorite = !bAdd;
		}
	}

	/**
	 * Reattaches the dispatcher and delivers buffered messages. If the page is visible and not yet
	 * loaded, it registers the swipe check and queues the start load after 700 ms.
	 */
	@Override
	public void onResume() {
		super.onResume();
		handler.setListener(this);
		handler.flush();
		if (!loaded && isVisible) {
			getArticleActivity().getViewPager().setOnCheckHorizontalScroll(this);
			handler.sendMessageDelayed(handler.obtainMessage(FROM_START_LOAD),
					700L);
		}

		// Applies a comment result recorded through `setLastComment` for this article. The id is
		// reset even when the count is 0, so the record is used once.
		if (lastArticleId == mId) {
			if (lastCommentCount > 0) {
				setComments(lastCommentCount, lastComment);
			}
			lastArticleId = -1;
		}
	}

	/**
	 * Cancels any running load, then empties and detaches the shared web view, since the activity
	 * keeps it for other pages. `m_webText` is nulled so delayed runnables skip it.
	 */
	@Override
	public void onDestroy() {
		if (m_curWebOper != null) {
			m_curWebOper.cancel(true);
		}

		if (m_webText != null) {
			try {
				m_webText.clearView();
				m_webText.clearCache(false);
				mWebViewFrame.removeAllViews();
				m_webText.loadData("", CONTENT_TYPE, ENCODING);
				m_webText = null;
			} catch (final Throwable e) {

			}
		}
		Log.d("DESTROY",
				"loaded size " + NewsBlocImgLoader.INSTANCE.getLoadedSize());
		super.onDestroy();
	}

	/**
	 * The host must be `Article`; the result is null once the fragment is detached.
	 */
	public Article getArticleActivity() {
		return (Article) getActivity();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.topmenu_rightBtn:
			showFontSelectionDialog();
			break;

		case R.id.topmenu_centerText:
		case R.id.topmenu_centerLogo:
			// If a `Main` instance exists, it is brought forward with CLEAR_TOP and SINGLE_TOP,
			// which removes activities above it; otherwise `Main.run` starts it.
			if (Main.INSTANCE != null) {
				final Intent mainPageIntent = new Intent(getActivity(),
						Main.class);
				mainPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(mainPageIntent);
			} else {
				Main.run(getArticleActivity(), 0);
			}
			break;

		case R.id.story_item:
			if (v.getTag() != null) {
				startActivity(new Intent(getActivity(), StoryMainPage.class)
						.putExtra("storyId", ((Long) v.getTag()).longValue()));
			}
			break;

		case R.id.news_item:
			if (v.getTag() != null) {
				// Passes every related article to the new `Article` screen so it can page through
				// them, starting at the tapped id.
				final int sz = mArticleBean.getRelatedNews().size();
				ArticleArray.ArticleInfo[] ids = new ArticleArray.ArticleInfo[sz];
				int pos = 0;
				for (final RelatedNews aid : mArticleBean.getRelatedNews()) {
					ids[pos++] = new ArticleArray.ArticleInfo(aid.getNewsId(), aid.getTitle(),
							aid.getTextPreview(), aid.getPubDate());
				}
				Article.run(getActivity(), ((Long) v.getTag()).longValue(), ids);
			}
			break;

		case R.id.gallery_item:
			Gallery.run(getActivity(), mArticleBean.getIdGallery());
			break;

		case R.id.infographic_item:
			Gallery.run(getActivity(), 3, mArticleBean.getIdInfographics(),
					null);
			break;

		case R.id.run_comment:
		case R.id.comment:
			CommentsActivity.run(getActivity(), mId);
			break;

		case R.id.fav:
			// Toggles first and then persists; `addFavourite` may flip the flag back before the
			// icon is set.
			isFavorite = !isFavorite;
			addFavourite(isFavorite);
			mFavourite.setImageResource(isFavorite ? R.drawable.fav_act
					: R.drawable.fav);
			break;
		case R.id.enableImage:
			mEnableImage.setVisibility(View.GONE);
			if (mArticleBean != null) {
				initPhoto();
			}

			break;

		case R.id.foto:
			// The photo list is copied into a new `ArrayList` before being passed to the gallery.
			Gallery.run(getActivity(), 0, -1L, new ArrayList<>(mArticleBean.getArrayPhotoNews()));
			break;

		case R.id.sharing_browser:
		case R.id.sharing_sharing:
		case R.id.sharing_mail:
		case R.id.sharing_mm:
			shareNews(v.getId());
			break;

		}
	}

	/**
	 * Reuses the progress block of the comment area or of the article area. With no network, the
	 * spinner is hidden and the no-connection text shown; otherwise the spinner shows with the
	 * loading text.
	 */
	void setNoNetwork(boolean bComment, boolean bNoNetwork) {
		View p = findViewById(bComment ? R.id.load_comment_progress
				: R.id.load_progress);
		p.setVisibility(View.VISIBLE);
		p.findViewById(R.id.pull_to_refresh_progress).setVisibility(
				bNoNetwork ? View.GONE : View.VISIBLE);
		TextView tv = (TextView) p.findViewById(R.id.pull_to_refresh_text);
		tv.setVisibility(View.VISIBLE);
		tv.setText(bNoNetwork ? R.string.no_connect : R.string.mapp_loading);
	}

	/**
	 * The comment progress view's parent is also made visible, because the comment area may still
	 * be hidden at this point.
	 */
	void showLoad(boolean bComment) {
		if (bComment) {
			View p = findViewById(R.id.load_comment_progress);
			p.setVisibility(View.VISIBLE);
			((View) p.getParent()).setVisibility(View.VISIBLE);
		} else {
			View p = findViewById(R.id.load_progress);
			p.setVisibility(View.VISIBLE);
		}
	}

	void hideLoad(boolean bComment) {
		if (bComment) {
			View p = findViewById(R.id.load_comment_progress);
			p.setVisibility(View.GONE);
		} else {
			View p = findViewById(R.id.load_progress);
			p.setVisibility(View.GONE);
		}
	}

	/**
	 * The background operation in progress. `onDestroy` cancels it, and `onBufferedHandle` clears
	 * it after each result. The comment load reuses the field once the article load has finished.
	 */
	St.SyncAsycOper m_curWebOper;

	/**
	 * Runs the load off the UI thread for up to three attempts. An attempt succeeds if the
	 * database holds this article with non-empty text, or if the `getNewsById` request parses and
	 * is stored. After a success or the third attempt it posts `FROM_ARTICLE_LOADER` with status 1
	 * or 0; between attempts it sleeps 400 ms. Example: if the database misses and the network
	 * fails twice and then succeeds, status 1 is posted after about 800 ms of sleep. A cancelled
	 * operation posts nothing.
	 */
	void loadArticle() {
		showLoad(false);
		m_curWebOper = new St.SyncAsycOper(null) {

			@Override
			protected void onCancelled() {
				super.onCancelled();
				HttpUtils.clearData(this);
			}

			@Override
			public void makeOper(final St.UniObserver obs) {
				int status = 0;
				// Cleared so a retry after failure cannot mistake an older bean for a fresh
				// result.
				mArticleBean = null;

				// up to three attempts: cache first, then network
				for (int i = 0; i < 3; i++) {
					try {
						mArticleBean = DatabaseManager.INSTANCE
								.getArticle(mId);
					} catch (Exception x) {
					}

					if (isCancelled()) {
						break;
					}
					if (mArticleBean != null
							&& !TextUtils.isEmpty(mArticleBean.getText())) {
						status = 1;
					} else {
						final String link = URLManager
								.getUrl("http://mobs.pelraro.ru/news/v1/getNewsById")
								+ "&id=" + String.valueOf(mId);
						try {
							String content = HttpUtils.getContent(link, this);
							if (isCancelled()) {
								return;
							}

							final JSONObject article = new JSONObject(content);

							mArticleBean = JSONParser.getArticle(article);
							DatabaseManager.INSTANCE.addArticle(mArticleBean);
							status = 1;
						} catch (final Throwable e) {
							Log.d("articleErr", link);
							e.printStackTrace();
						}
					}
					if (isCancelled()) {
						break;
					}

					// The favourite flag is read on each attempt, and a read error counts as not
					// favourite.
					try {
						isFavorite = DatabaseManager.INSTANCE.isFavorite(mId,
								FavBloc.Type.NEWS);
					} catch (Exception x) {
						isFavorite = false;
					}

					if (i == 2 || status == 1) {
						handler.sendMessage(handler.obtainMessage(
								FROM_ARTICLE_LOADER, status, 0, mArticleBean));
						break;
					} else {
						try {
							Thread.sleep(400L);
						} catch (final Throwable e) {
							e.printStackTrace();
						}
					}
				}
			}
		};
		m_curWebOper.execute();
	}

	/**
	 * Runs after the article is shown. If the external URL is missing, it fetches it from
	 * `getNewsUrl`. If comments are enabled, it asks for a single comment to get the first one
	 * plus the `items_total` count, and stores the count in the bean. The bean is then saved
	 * again. Any error makes the status 0. The message always carries the count and the first
	 * comment, or null.
	 */
	void loadLastCommentAndUrl() {
		showLoad(true);
		m_curWebOper = new St.SyncAsycOper(null) {

			@Override
			protected void onCancelled() {
				super.onCancelled();
				HttpUtils.clearData(this);
			}

			@Override
			public void makeOper(final St.UniObserver obs) {
				int status = 1;
				int commentCount = 0;
				List<CommentsBean> result = null;
				try {
					if (TextUtils.isEmpty(mArticleBean.getExtURL())) {

						String content = HttpUtils.getContent(URLManager
								.getUrl("http://mobs.pelraro.ru/news/v1/getNewsUrl")
								+ "&news_id=" + String.valueOf(mId), this);
						final JSONObject extURL = new JSONObject(content);
						mArticleBean.setExtURL(extURL.getString("url"));
					}

					if (mArticleBean.isComments()) {
						final StringBuilder requestUrl = new StringBuilder(
								URLManager
										.getUrl("http://mobs.pelraro.ru/news/v1/getComments"));
						requestUrl.append("&news_id=").append(mId);
						requestUrl.append("&count=").append(1);

						String content = HttpUtils.getContent(
								requestUrl.toString(), null);
						if (isCancelled()) {
							return;
						}

						final JSONObject json = new JSONObject(content);
						commentCount = json.getInt("items_total");
						result = JSONParser.getComments(json
								.getJSONArray("result"));
						mArticleBean.setCountComments(commentCount);
					}

					DatabaseManager.INSTANCE.addArticle(mArticleBean);
				} catch (final Throwable e) {
					status = 0;
				}
				CommentsBean bean = null;
				if (result != null && result.size() > 0) {
					bean = result.get(0);
				}
				handler.sendMessage(handler.obtainMessage(
						FROM_COMMENT_COUNT_UPDATE, status, commentCount, bean));

			}

		};
		m_curWebOper.startAsync();
	}

	/**
	 * Runs on the UI thread when the dispatcher delivers. The start message loads only the first
	 * time. An article result either fills the page and starts the comment load, or offers a retry
	 * dialog. A comment result shows disabled comments, the loaded comments, or a no-network note
	 * when loading failed and the network is unreachable; a failure with the network reachable
	 * only hides the progress.
	 */
	@Override
	public void onBufferedHandle(Message msg) {
		if (isDetached()) {
			return;
		}
		try {
			if (msg.what == FROM_START_LOAD && !loaded) {
				loaded = true;
				load();

			} else if (msg.what == FROM_ARTICLE_LOADER) {
				hideLoad(false);
				m_curWebOper = null;
				if (msg.arg1 == 1) {
					initViews(mArticleBean);
					Flurry.eventArticleRead(mArticleBean.getRubricName());
					loadLastCommentAndUrl();
				} else {
					showAlertDialog(LOAD_NEWS_FAIL, 0);
				}
				if (m_fenvelia != null) {
					m_fenvelia.showFenveliaAnim(true);
				}
			} else if (msg.what == FROM_COMMENT_COUNT_UPDATE) {
				hideLoad(true);
				if (!mArticleBean.isComments()) {
					setComments(0, null);
				} else if (msg.arg1 == 1) {
					setComments(msg.arg2, (CommentsBean) msg.obj);
				} else if (!NetworkReachableChecker.INSTANCE.isReachable()) {
					setNoNetwork(true, true);
				}
				m_curWebOper = null;
			}
		} catch (final Throwable e) {
			if (msg.what == FROM_ARTICLE_LOADER) {
				showAlertDialog(LOAD_NEWS_FAIL, 0);
			}
		}
	}

	/**
	 * For `LOAD_NEWS_FAIL` it shows a yes/no dialog: yes reruns `loadArticle`, and the other
	 * button sends a back press to the activity. For `NO_NETWORK` it shows the first string of the
	 * alert array. Errors while showing either dialog are swallowed.
	 */
	public void showAlertDialog(final int cmd, final int _userdata) {
		switch (cmd) {
		case LOAD_NEWS_FAIL:
			try {
				St.YesNoDialog(getArticleActivity(),
						getString(R.string.load_article_fail),
						getString(R.string.retry), getString(R.string.cancel),
						new St.OnButtonListener() {
							@Override
							public void onClick(final DialogInterface dlg,
									final int which) {
								if (which == DialogInterface.BUTTON_POSITIVE) {
									loadArticle();
								} else {
									if (getArticleActivity() != null) {
										getArticleActivity().onBackPressed();
									}
								}
							}
						});
			} catch (final Exception e1) {

			}
			break;

		case NO_NETWORK:
			try {
				final String[] alertText = getResources().getStringArray(
						R.array.alert_NewsShareNoNetwork);

				St.UserAlert(getArticleActivity(), alertText[0], null, null);
			} catch (final Exception e1) {

			}
			break;

		}

	}

	/**
	 * Does nothing until `initFenvelia` has created the banner.
	 */
	public void showFenveliaOnReachBottom() {
		if (m_fenvelia != null) {
			m_fenvelia.cancelAutoHide();
			m_fenvelia.showFenveliaAnim(false);
		}
	}

	/**
	 * If the database has rubrics, it adds the main rubric, normalises the list and opens `Main`
	 * with it. An empty list or any exception falls through to starting `SplashScreen` as a new
	 * task.
	 */
	public void goToMainActivity() {
		try {

			final ArrayList<Rubric> rawResult = DatabaseManager.INSTANCE
					.getRubric();
			if (rawResult.size() > 0) {
				rawResult.add(Rubric.getMain());
				final ArrayList<Rubric> result = Converters
						.normalizeRubrics(rawResult);
				final Intent intent = new Intent(getActivity(), Main.class);
				intent.putExtra("rubrics", result);
				startActivity(intent);
				return;
			}
		} catch (final Exception e) {

		}
		try {
			startActivity(new Intent(getActivity(), SplashScreen.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (final Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * One cancelable dialog is created lazily and reused by later calls; the cancel listener is
	 * set after each show.
	 */
	void showLoadingDialog(final DialogOnCancelListener listener) {
		if (mLoadingDialog == null) {
			mLoadingDialog = ProgressLoadingDialog.newInstance();
			mLoadingDialog.setCancelable(true);
		}
		m_isDialogShown = true;

		mLoadingDialog.show(getFragmentManager(), "ProgressLoadingDialog");
		mLoadingDialog.setOnCancelListener(listener);
	}

	/**
	 * Dismisses only a dialog marked as shown and ignores dismissal errors; the flag is reset in
	 * every case.
	 */
	void hideLoadingDialog() {
		try {
			if (mLoadingDialog != null && m_isDialogShown) {
				mLoadingDialog.dismiss();
			}
		} catch (final Throwable e) {
		}

		m_isDialogShown = false;
	}

	/**
	 * Until this runs, `m_fenvelia` is null, and its other users check for that.
	 */
	public void initFenvelia() {
		m_fenvelia = new FenveliaBanner();
		m_fenvelia.activateFenvelia(getActivity(),
				(LinearLayout) findViewById(R.id.fenvelia));
	}

	boolean isVisible = false;

	/**
	 * When the page becomes visible, it registers itself as the pager's swipe check and queues the
	 * start load 700 ms later; leaving before then removes that message, so a quick swipe past a
	 * page does not load it. It also reapplies the font if the preference changed since this page
	 * last set its sizes.
	 */
	public void onVisible(boolean bVisible) {
		isVisible = bVisible;
		if (bVisible) {
			if (getArticleActivity() != null) {
				getArticleActivity().getViewPager().setOnCheckHorizontalScroll(
						this);
			}
			if (handler != null) {
				handler.sendMessageDelayed(
						handler.obtainMessage(FROM_START_LOAD), 700L);
			}
			if (m_lastFontSize > -1
					&& m_lastFontSize != PrefManager.INSTANCE.getFontSize()) {
				forceChangeFontSize(PrefManager.INSTANCE.getFontSize());
			}
		} else {
			if (handler != null) {
				handler.removeMessages(FROM_START_LOAD);
			}
		}
	}

	public void setTopMenuAlignTop(boolean alignTop) {
	}

	/**
	 * Returns false for a touch inside the visible tag strip, so swiping the tags does not turn
	 * the page; any other touch lets the pager scroll.
	 */
	@Override
	public boolean canScrollViewPager(final MotionEvent event) {
		if (mTags != null && mTags.getVisibility() == View.VISIBLE) {
			final int x = (int) event.getRawX();
			final int y = (int) event.getRawY();

			final Rect rect = new Rect();
			mTags.getGlobalVisibleRect(rect);

			if (rect.contains(x, y)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * A count of -1 leaves the count text empty; a count of 12 gives "(12 " plus the photo word
	 * plus ")". The id is stored as the tag for the `story_item` click; gallery and infographic
	 * rows pass 0.
	 */
	View getStoryBlock(String name, int count, long id, int clickId) {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.article_ext_item, null);
		((TextView) v.findViewById(ru.pelraro.mailnews.R.id.name)).setText(name);
		if (count > -1) {
			String c = "(" + count + " " + getString(R.string.gallery_photo)
					+ ")";
			((TextView) v.findViewById(R.id.count)).setText(c);
		}
		v.setTag(id);
		v.setId(clickId);
		v.setBackgroundColor(Color.WHITE);
		v.setOnClickListener(this);

		return v;
	}

	/**
	 * A time of 0 or less hides the time view. The boxed id becomes the tag, which the `news_item`
	 * click casts back to Long.
	 */
	View getRelatedNewsBlock(String title, Long id, int clickId, long time) {
		View v = ViewFactory.createView(LayoutInflater.from(getActivity()), 3);
		TextView t1 = (TextView) v.findViewById(R.id.newsbloc_time);
		TextView t2 = (TextView) v.findViewById(R.id.newsbloc_title);
		v.findViewById(R.id.newsbloc_delim).setVisibility(View.GONE);
		if (time <= 0) {
			t1.setVisibility(View.GONE);
		} else {
			t1.setText(Utils.getDateString(time));
		}
		t2.setText(title);
		v.setTag(id);
		v.setId(clickId);
		v.setOnClickListener(this);
		return v;
	}

	/**
	 * Built as view type 14 with a black background; `initRelatedNews` places one between
	 * related-news rows.
	 */
	View getDelimiter() {
		View v = ViewFactory.createView(LayoutInflater.from(getActivity()), 14);
		v.setBackgroundColor(Color.BLACK);
		return v;

	}

	/**
	 * View type 0 is cast to `TextView`, so that factory type must produce one; the same holds for
	 * the String overload.
	 */
	View getHeader(int stringId) {
		TextView tv = (TextView) ViewFactory.createView(
				LayoutInflater.from(getActivity()), 0);
		tv.setText(stringId);
		return tv;
	}

	View getHeader(String t) {
		TextView tv = (TextView) ViewFactory.createView(
				LayoutInflater.from(getActivity()), 0);
		tv.setText(t);
		return tv;
	}

	@Override
	public void onCreateContextMenu(final ContextMenu menu, final View v,
			final ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * Registers the whole page root for context menus; `onCreateContextMenu` only defers to the
	 * superclass.
	 */
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerForContextMenu(m_v);
	}

	/**
	 * Saves the new index first, since `setTextSizes` reads it back from preferences. After the
	 * web view is shrunk and resized, a runnable restores WRAP_CONTENT 500 ms later, so the view
	 * measures its new content height.
	 */
	void forceChangeFontSize(final int fontPos) {
		PrefManager.INSTANCE.setFontSize(fontPos);
		if (m_webText != null) {
			// shrink the web view so it is measured again with the new font
			final ViewGroup.LayoutParams lp = m_webText.getLayoutParams();
			lp.height = 20;
			m_webText.setLayoutParams(lp);
			setTextSizes();
			m_webText.postDelayed(getRestoreWebViewRunnable(), 500L);
		} else {
			setTextSizes();
		}
	}

	/**
	 * The selector result is applied only when it differs from the stored font index.
	 */
	public void showFontSelectionDialog() {
		final St.UniObserver observer = new St.UniObserver() {

			@Override
			public int OnObserver(final Object selector1, final Object data) {
				final FontSelector selector = (FontSelector) selector1;
				final int nNewIndx = selector.getFontPosition();
				if (nNewIndx != PrefManager.INSTANCE.getFontSize()) {

					forceChangeFontSize(nNewIndx);
				}
				return 0;
			}
		};
		FontSelector.showAsDialog(getActivity(), observer);
	}

	/**
	 * Maps the tapped button to a share type code: browser 2, mail 4, the `sharing_mm` button 1,
	 * and any other id 3. The share buttons are made visible only in `initViews`, so
	 * `mArticleBean` is loaded by then. The external URL may have been filled in by
	 * `loadLastCommentAndUrl`.
	 */
	public void shareNews(int shareId) {
		int type;
		switch (shareId) {
		case R.id.sharing_browser:
			type = 2;
			break;

		case R.id.sharing_mail:
			type = 4;
			break;

		case R.id.sharing_mm:
			type = 1;
			break;

		default:
			type = 3;
			break;
		}
		Flurry.eventShare(mArticleBean.getRubricName(), type);
		new SharingMM(1, mId, getArticleActivity()).sharingAction(type,
				mArticleBean.getExtURL(), mArticleBean.getTitle(),
				mArticleBean.getTextPreview());
	}

	public final long getArticleId() {
		return mId;
	}

	/**
	 * After one second the web view is removed and re-added to force a fresh layout; the null
	 * check covers a view released by `onDestroy` in the meantime.
	 */
	void landscapeFix() {
		m_webText.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (m_webText != null) {
					mWebViewFrame.removeView(m_webText);
					mWebViewFrame.addView(m_webText);
				}
			}
		}, 1000L);
	}

	/**
	 * Sums the heights of the web view's direct children; returns 0 when no web view is attached
	 * or it has no children.
	 */
	int getWebViewContentHeight() {
		if (m_webText == null) {
			return 0;
		}
		int res = 0;
		final int cc = m_webText.getChildCount();
		View v = null;
		for (int i = 0; i < cc; ++i) {
			v = m_webText.getChildAt(i);
			if (v != null) {
				res += v.getHeight();
			}
		}
		return res;
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		boolean bPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		// Entering landscape collapses the web view's height before the superclass handles the
		// change.
		if (!bPortrait && m_webText != null) {
			m_webText.collapseHeight();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Wraps the engine client and tracks `m_isWebPageLoading` from page start to page finish. It
	 * captures the current `m_webText`, so it must be created after `initViews` assigns the shared
	 * view, as it is there.
	 */
	public WebViewClient getWebViewClient() {
		return new WebViewExClient(m_webText, getActivity()) {

			@Override
			public void onPageStarted(final WebView view, final String url,
					final Bitmap favicon) {
				m_isWebPageLoading = true;
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onScaleChanged(final WebView view, final float oldScale,
					final float newScale) {
				super.onScaleChanged(view, oldScale, newScale);
			}

			@Override
			public void onPageFinished(final WebView view, final String url) {
				m_isWebPageLoading = false;

				super.onPageFinished(view, url);

			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view,
					final String url) {

				return super.shouldOverrideUrlLoading(view, url);
			}
		};
	}

	/**
	 * Sends a synthetic down and up at (0,0) with the same timestamp to the scroll view, which
	 * stops a fling in progress.
	 */
	void stopScroll() {
		final long now = SystemClock.uptimeMillis();
		mScroll.onTouchEvent(MotionEvent.obtain(now, now,
				MotionEvent.ACTION_DOWN, 0, 0, 0));
		mScroll.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
				0, 0, 0));
	}

	/**
	 * Used by `forceChangeFontSize` to undo the temporary 20 px height; it does nothing if the web
	 * view was released meanwhile.
	 */
	Runnable getRestoreWebViewRunnable() {
		return new Runnable() {

			@Override
			public void run() {
				if (m_webText != null) {
					final ViewGroup.LayoutParams lp = m_webText
							.getLayoutParams();
					lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
					m_webText.setLayoutParams(lp);
				}
			}
		};
	}
}
