/*
 * Builds and fills a fixed-size native ad card that is laid out as a RelativeLayout. The
 * constructor only creates the child views. setBanner sizes them, attaches them and fills them
 * from NativeBannerData, choosing either a teaser layout or a promo layout. The teaser layout has
 * a header with icon, title and description or rating, then a central image and a call-to-action
 * button. The promo layout shows one full-size image. setViewSettings applies colors, bold flags
 * and borders from BannerStyle, and setOnClickListener wires the button and, optionally, the whole
 * card. setBanner and setViewSettings both set the age label's visibility, so whichever runs last
 * decides it.
 */
package com.my.target.core.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.my.target.core.models.BannerStyle;
import com.my.target.core.models.banners.NativeBannerData;
import com.my.target.core.utils.DimensionConverter;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.StarsRatingView;

@SuppressLint("ViewConstructor")
public class StandardNative300x250View extends RelativeLayout {

    /**
     * These IDs are generated once per class load and shared by every instance; they only anchor
     * RelativeLayout rules, which resolve inside each instance's own tree.
     */
    private static final int headerId = DimensionConverter.generateViewId();
    private static final int iconId = DimensionConverter.generateViewId();
    private static final int buttonId = DimensionConverter.generateViewId();
    private static final int titleId = DimensionConverter.generateViewId();
    private final RelativeLayout headerLayout;
    private final FitBitmapImageView iconImage;
    private final TextView titleView;
    private final TextView descriptionView;
    private final Button ctaButton;
    private final FitBitmapImageView imageView;
    private final FrameLayout iconContainer;
    /**
     * Converts dp values to pixels for this context; every fixed size and margin below goes
     * through it.
     */
    private final DimensionConverter viewUtils;
    private final LinearLayout ratingLayout;
    private final TextView votesView;
    private final StarsRatingView starsView;
    private final FitBitmapImageView promoImage;
    private final FrameLayout promoContainer;
    private final BorderedTextView ageRestrictionView;

    public StandardNative300x250View(Context context) {
        this(context, null);
    }

    /**
     * Only creates the child views; nothing is sized, attached or filled until setBanner runs, so
     * the card is empty before then.
     */
    public StandardNative300x250View(Context context, AttributeSet attrs) {
        super(context, attrs);

        headerLayout = new RelativeLayout(context);
        iconImage = new FitBitmapImageView(context);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        ctaButton = new Button(context);
        imageView = new FitBitmapImageView(context);
        iconContainer = new FrameLayout(context);
        viewUtils = new DimensionConverter(context);
        ratingLayout = new LinearLayout(context);
        votesView = new TextView(context);
        starsView = new StarsRatingView(context);
        promoImage = new FitBitmapImageView(context);
        promoContainer = new FrameLayout(context);
        ageRestrictionView = new BorderedTextView(context);
    }

    public void setBanner(NativeBannerData nativeBanner) {

        // Local holder for the title, description and rating, placed beside the icon inside the
        // header; it is not kept in a field.
        RelativeLayout titleAndDescriptionLL = new RelativeLayout(getContext());

        // The header is 42dp tall, which leaves 4dp around the 38dp icon frame.
        RelativeLayout.LayoutParams headerLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewUtils.dpToPx(42));
        headerLayoutLP.leftMargin = viewUtils.dpToPx(2);
        headerLayoutLP.rightMargin = viewUtils.dpToPx(2);
        headerLayout.setId(headerId);
        headerLayout.setLayoutParams(headerLayoutLP);

        RelativeLayout.LayoutParams iconContainerLP = new RelativeLayout.LayoutParams(viewUtils.dpToPx(38), viewUtils.dpToPx(38));
        iconContainerLP.rightMargin = viewUtils.dpToPx(2);
        iconContainer.setId(iconId);
        iconContainer.setLayoutParams(iconContainerLP);

        FrameLayout.LayoutParams iconImageLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        iconImageLP.gravity = Gravity.CENTER;
        iconImage.setLayoutParams(iconImageLP);

        RelativeLayout.LayoutParams titleAndDescriptionLLLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // RIGHT_OF can resolve iconId because the icon frame and this holder are both children of
        // headerLayout.
        titleAndDescriptionLLLP.addRule(RelativeLayout.RIGHT_OF, iconId);
        titleAndDescriptionLL.setLayoutParams(titleAndDescriptionLLLP);

        titleView.setTextSize(18);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // A null transformation shows the text exactly as given, with no all-caps or other
        // transformation.
        titleView.setTransformationMethod(null);
        titleView.setIncludeFontPadding(false);
        titleView.setId(titleId);
        descriptionView.setTextSize(14);
        descriptionView.setMaxLines(1);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setTransformationMethod(null);
        descriptionView.setIncludeFontPadding(false);

        RelativeLayout.LayoutParams descriptionLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The description and the rating row both sit below the title; in the teaser branch only
        // one of them is made visible.
        descriptionLP.addRule(RelativeLayout.BELOW, titleId);
        descriptionView.setLayoutParams(descriptionLP);

        ctaButton.setId(buttonId);
        ctaButton.setTextSize(20);
        ctaButton.setPadding(0, 0, 0, 0);
        ctaButton.setTransformationMethod(null);

        RelativeLayout.LayoutParams ctaButtonLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, viewUtils.dpToPx(36));
        ctaButtonLP.leftMargin = viewUtils.dpToPx(2);
        ctaButtonLP.rightMargin = viewUtils.dpToPx(2);
        ctaButtonLP.bottomMargin = viewUtils.dpToPx(2);
        // MATCH_PARENT is -1, the same value as RelativeLayout.TRUE, so passing it here just
        // switches the alignment rule on.
        ctaButtonLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, LayoutParams.MATCH_PARENT);

        ctaButton.setLayoutParams(ctaButtonLP);

        // setStateListAnimator exists only from API 21; clearing it removes the button's default
        // press and elevation animation.
        if (DimensionConverter.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            ctaButton.setStateListAnimator(null);
        }

        FrameLayout imageViewContainer = new FrameLayout(getContext());
        // The image frame has a fixed 296x168dp size and is placed between the header and the
        // button, centered horizontally.
        RelativeLayout.LayoutParams imageViewContainerLP = new RelativeLayout.LayoutParams(viewUtils.dpToPx(296), viewUtils.dpToPx(168));
        imageViewContainerLP.addRule(RelativeLayout.BELOW, headerId);
        imageViewContainerLP.addRule(RelativeLayout.ABOVE, buttonId);
        imageViewContainerLP.addRule(RelativeLayout.CENTER_HORIZONTAL, LayoutParams.MATCH_PARENT);
        imageViewContainerLP.bottomMargin = viewUtils.dpToPx(2);

        imageViewContainer.setLayoutParams(imageViewContainerLP);

        FrameLayout.LayoutParams imageViewLP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageViewLP.gravity = Gravity.CENTER;
        imageView.setLayoutParams(imageViewLP);

        votesView.setTransformationMethod(null);
        votesView.setTextSize(14);
        votesView.setIncludeFontPadding(false);

        RelativeLayout.LayoutParams ratingLayoutLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The rating row shares the slot under the title with the description.
        ratingLayoutLP.addRule(RelativeLayout.BELOW, titleId);
        ratingLayout.setLayoutParams(ratingLayoutLP);

        // The stars strip is a fixed 73x10dp with 2dp margins on the top, bottom and right.
        LinearLayout.LayoutParams starsLP = new LinearLayout.LayoutParams(viewUtils.dpToPx(73), viewUtils.dpToPx(10));
        starsLP.topMargin = viewUtils.dpToPx(2);
        starsLP.bottomMargin = viewUtils.dpToPx(2);
        starsLP.rightMargin = viewUtils.dpToPx(2);
        starsLP.gravity = Gravity.TOP;

        starsView.setLayoutParams(starsLP);

        RelativeLayout.LayoutParams ageRestrictionViewLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // There is no vertical rule, so the age label sits in the card's top-right corner, over
        // the header area.
        ageRestrictionViewLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, LayoutParams.MATCH_PARENT);
        ageRestrictionViewLP.rightMargin = viewUtils.dpToPx(2);

        ageRestrictionView.setLayoutParams(ageRestrictionViewLP);
        ageRestrictionView.setPadding(viewUtils.dpToPx(2), viewUtils.dpToPx(4), 0, 0);
        ageRestrictionView.setLines(1);
        ageRestrictionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        // promoImage is added first, so every later child draws above it.
        RelativeLayout.LayoutParams promoImageLP = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        promoImageLP.addRule(RelativeLayout.CENTER_IN_PARENT, LayoutParams.MATCH_PARENT);

        addView(promoImage, promoImageLP);

        // The promo frame covers the whole card above the promo image; setViewSettings gives it a
        // border that is drawn over the image.
        addView(promoContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        ratingLayout.addView(starsView);
        ratingLayout.addView(votesView);

        titleAndDescriptionLL.addView(titleView);
        titleAndDescriptionLL.addView(descriptionView);
        titleAndDescriptionLL.addView(ratingLayout);

        iconContainer.addView(iconImage);
        headerLayout.addView(iconContainer);
        headerLayout.addView(titleAndDescriptionLL);

        // Children are drawn in the order they are added; the age label goes last so it stays on
        // top of the header.
        addView(headerLayout);
        addView(ctaButton);
        imageViewContainer.addView(imageView);
        addView(imageViewContainer);
        addView(ageRestrictionView);

        String title = nativeBanner.getTitle();

        titleView.setText(title);
        ctaButton.setText(nativeBanner.getCtaText());

        // TextUtils.isEmpty is true for both null and "", so the label is hidden whenever there is
        // no restriction text.
        if (TextUtils.isEmpty(nativeBanner.getAgeRestrictions())) {
            ageRestrictionView.setVisibility(GONE);
        } else {
            ageRestrictionView.setVisibility(VISIBLE);
            ageRestrictionView.setText(nativeBanner.getAgeRestrictions());
        }

        ImageData icon = nativeBanner.getIcon();
        String bannerType = nativeBanner.getType();

        // Any type other than "teaser", including null, takes the promo branch.
        if ("teaser".equals(bannerType)) {

            // The icon and image are only set when their bitmap is already loaded; otherwise those
            // views stay blank.
            if (icon != null && icon.getBitmap() != null) {
                iconImage.setImageData(icon);
                iconImage.setContentDescription("Rectangle banner icon");
            }

            ImageData image = nativeBanner.getImage();
            if (image != null && image.getBitmap() != null) {
                imageView.setImageData(image);
                imageView.setContentDescription("Rectangle banner image");
            }

            promoImage.setVisibility(View.GONE);
            promoContainer.setVisibility(View.GONE);

            String nativeBannerType = nativeBanner.getNavigationType();

            // Store banners show a star rating and vote count instead of the description
            if ("store".equals(nativeBannerType)) {
                descriptionView.setVisibility(GONE);
                ratingLayout.setVisibility(VISIBLE);
                // The vote count is shown as plain text built from its value, with no formatting.
                votesView.setText(String.valueOf(nativeBanner.getVotes()));
                starsView.setRating(nativeBanner.getRating());
            } else {
                descriptionView.setVisibility(VISIBLE);
                ratingLayout.setVisibility(GONE);
                descriptionView.setText(nativeBanner.getDescription());
            }
        } else {
            // The promo layout hides the header, button and central image and shows only the promo
            // image.
            headerLayout.setVisibility(GONE);
            ctaButton.setVisibility(GONE);
            imageView.setVisibility(GONE);

            promoContainer.setVisibility(VISIBLE);
            promoImage.setVisibility(VISIBLE);

            // The promo image is filled from the banner's icon data, not from getImage().
            promoImage.setImageData(icon);
        }
    }

    /**
     * The button always gets the listener. The whole card gets it only when wholeViewClickable is
     * true, and passing false does not clear a listener the card already has.
     */
    public void setOnClickListener(OnClickListener listener, boolean wholeViewClickable) {
        ctaButton.setOnClickListener(listener);
        if (wholeViewClickable) {
            // This calls the single-argument View overload, not this method again.
            setOnClickListener(listener);
        }
    }

    /**
     * Styles the text, borders and button from BannerStyle. The "banner" payload type drops the
     * card background and the age label.
     */
    public void setViewSettings(BannerStyle style, String nativeBannerPayloadType) {

        titleView.setTextColor(style.getTitleColor());
        if (style.isTitleBold()) {
            titleView.setTypeface(null, Typeface.BOLD);
        } else {
            titleView.setTypeface(null, Typeface.NORMAL);
        }

        descriptionView.setTextColor(style.getDescriptionColor());

        if (style.isDescriptionBold()) {
            descriptionView.setTypeface(null, Typeface.BOLD);
        } else {
            descriptionView.setTypeface(null, Typeface.NORMAL);
        }

        votesView.setTextColor(style.getVotesColor());

        if (style.isVotesBold()) {
            votesView.setTypeface(null, Typeface.BOLD);
        } else {
            votesView.setTypeface(null, Typeface.NORMAL);
        }

        iconImage.setBackgroundColor(style.getBackgroundColor());
        // The icon and promo frames get a transparent fill with a darkened version of the card
        // border color.
        DimensionConverter.setBackgroundWithBorder(iconContainer, 0, DimensionConverter.darkenColor(style.getBorderColor()));
        DimensionConverter.setBackgroundWithBorder(promoContainer, 0, DimensionConverter.darkenColor(style.getBorderColor()));

        // The card gets the style's background fill and border color.
        DimensionConverter.setBackgroundWithBorder(this, style.getBackgroundColor(), style.getBorderColor());

        if ("banner".equals(nativeBannerPayloadType)) {
            // Replaces the background just applied with a fully transparent color, so the card has
            // no visible fill.
            setBackgroundColor(0);
            // The label is hidden here whatever setBanner decided; a later setBanner call with
            // restriction text shows it again, left unstyled.
            ageRestrictionView.setVisibility(GONE);
        } else {
            ageRestrictionView.setTextColor(style.getAgeRestrictionsTextColor());
            ageRestrictionView.setBorder(1, style.getAgeRestrictionsBorderColor());
            ageRestrictionView.setBackgroundColor(style.getAgeRestrictionsBackgroundColor());

            DimensionConverter.setBackgroundWithBorder(this, style.getBackgroundColor(), style.getBorderColor());
        }

        // The button gets separate normal and touched colors; the 2dp value is converted to pixels
        // before it is passed.
        DimensionConverter.applyButtonBackground(ctaButton, style.getCtaButtonColor(), style.getCtaButtonTouchColor(), viewUtils.dpToPx(2));

        ctaButton.setTextColor(style.getCtaButtonTextColor());

        if (style.isCtaButtonTextBold()) {
            ctaButton.setTypeface(null, Typeface.BOLD);
        } else {
            ctaButton.setTypeface(null, Typeface.NORMAL);
        }
    }
}
