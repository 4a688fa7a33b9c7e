/*
 * Wraps a BgImgDrawable in a frame together with an inflated "no connection" notice that sits
 * centered above it. Construction reads mode, scale type and image size from the AdjustImageView
 * attributes, then init builds the children from those values, so they must be set before init
 * runs. The drawable reports back through onImageReady, which hides the notice and passes the
 * event on to an outer listener. hideNoConnect and retry hide the notice and ask the drawable to
 * reload, while resetImage clears the image without reloading.
 */
package ru.pelraro.mailnews.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import ru.pelraro.resources.DrawableIds;
import ru.pelraro.resources.LayoutIds;
import ru.pelraro.resources.StyleableIds;
import ru.pelraro.resources.ViewIds;

public class BgImgContainer extends FrameLayout implements ImageReadyListener{

	protected BgImgDrawable imageDrawable;	
	// display mode, read from the AdjustImageView attributes
	protected int mode = 3;
	int minHeight = 0;
	private ScaleType scaleType;
	private int imageHeight = LayoutParams.MATCH_PARENT;
	private int imageWidth = LayoutParams.MATCH_PARENT;
	View noConnectView;
	
	public BgImgContainer(Context context) {
		super(context);
		mode = 0;
		init(context);
	}

	public BgImgContainer(Context c, AttributeSet a) {
		super(c, a);
		TypedArray ta = c.obtainStyledAttributes(a, StyleableIds.AdjustImageView);
		
		// Attribute index 2 is taken as an ordinal into ScaleType.values(); -1 means unset and
		// leaves the choice to init.
		int scaleType = ta.getInteger(2, -1);
		if (scaleType != -1) {
			this.scaleType = ScaleType.values()[scaleType]; 
		}
		mode = ta.getInt(0, 0);
		// The size attributes default to MATCH_PARENT and become the drawable's layout params in
		// init.
		imageHeight = ta.getInt(4, imageHeight);
		imageWidth = ta.getInt(3, imageWidth);
		
		ta.recycle();
		init(c);
	}
	
    public static boolean isCacheEnabled(){
        return false;
    }
   
	private void init(Context c){
		imageDrawable = new BgImgDrawable(this, mode);
		// An explicit scale type wins; otherwise mode 3 uses FIT_CENTER and every other mode uses
		// CENTER_CROP, so the one-argument constructor (mode 0, no scale type) gets CENTER_CROP.
		imageDrawable.setScaleType(scaleType != null ? scaleType : mode == 3 ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
		imageDrawable.setOnSetImageBitmapListener(this);
        if(mode == 1) setBackgroundResource(DrawableIds.bg_photo_big);
		else if(mode == 0 || mode == 6 || mode == 4) setBackgroundResource(DrawableIds.bg_transparent);	
		
		addView(imageDrawable, new FrameLayout.LayoutParams(imageWidth,imageHeight));
		// Inflated without a parent, so its layout params are set by hand; added after the image,
		// it is drawn on top of it, and it starts hidden.
		noConnectView = LayoutInflater.from(c).inflate(LayoutIds.no_connect_layout, null);
		if(mode == 0 || mode == 7) noConnectView.findViewById(ViewIds.text_no_connection_layout).setVisibility(View.GONE);
		noConnectView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
												  				   FrameLayout.LayoutParams.WRAP_CONTENT,
												  				   Gravity.CENTER));
		addView(noConnectView);
		noConnectView.setVisibility(View.GONE);
	}
	
	private ImageReadyListener outerListener;
	public void setOnSetOuterImageListener(ImageReadyListener imageReadyListener){
		this.outerListener = imageReadyListener;
	}
	
	public final ImageView getImageView(){
		return imageDrawable;
	}

	public void setNoConnect(){
	}
	
	public final void hideNoConnect(){
		noConnectView.setVisibility(View.GONE);
		imageDrawable.reload();
	}
	
	public final void retry(){
		hideNoConnect();
	}

	/** Before a new image: no "no connection" notice, and the old image is let go. */
	public final void resetImage(){
		noConnectView.setVisibility(View.GONE);
		imageDrawable.setEmptyImage();
	}
	
	@Override
	protected int getSuggestedMinimumHeight() {
		// A positive minHeight replaces the default minimum; 0 keeps the inherited one.
		return minHeight > 0 ? minHeight : super.getSuggestedMinimumHeight();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	public final String getImageUrl(){
		return imageDrawable == null ? null : imageDrawable.getWebImageUrl();
	}
	
	public void setScaleType(ScaleType type){
		if(imageDrawable != null) imageDrawable.setScaleType(type);
	}
	
	
	/* interface ImageReadyListener implementation */
	
	@Override
	public final void onImageReady() {
		noConnectView.setVisibility(View.GONE);
		if(outerListener!=null){
			outerListener.onImageReady();
		}
	}
	
	public void setImageBackground(BgImgDrawable img) {
        img.applyBackground();
    }

    public void setDefaultImage(BgImgDrawable img) {
        img.setEmptyImage();
    }
	
	public final boolean isLoaded(){
		return imageDrawable.loaded;
	}
	
	public final int getMode() {
		return mode;
	}

}
