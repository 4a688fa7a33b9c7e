/*
 * Pager adapter that shows one zoomable photo per entry in items, loaded through Glide.
 * onCreateViewHolder wraps a new PhotoView in a PhotoViewerLayout and wires the layout's
 * interaction, translation and dismiss callbacks to the functions given to the constructor.
 * onBindViewHolder resets padding, zoom and scale on a possibly reused holder. It then starts a
 * load with a cross-fade and an error image, and attaches a PhotoLoadListener that turns zoom back
 * on once the image arrives.
 */
package app.photogallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.font.Intrinsics;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import functions.Function0;
import functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import photoview.PhotoView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import ru.pelraro.mailnews.R;

import kotlin.Unit;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class PhotoPagerAdapter extends RecyclerView.Adapter {
    /**
     * Glide load models, one per page. getItemCount returns its size.
     */
    public final List<String> items;
    public final Function0<Unit> onDismiss;
    public final Function1<Boolean, Unit> onInteracting;
    public final Function1<Float, Unit> onScaleChanged;
    public final RequestManager requestManager;

    /**
     * Holds the PhotoView and request and transition options built once per holder, so each bind
     * reuses them instead of building new ones.
     */
    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public final PhotoView photoView;
        public final RequestOptions requestOptions;
        public final DrawableCrossFadeFactory transitionOptions;

        public PhotoViewHolder(View view, PhotoView photoView) {
            super(view);
            this.photoView = photoView;
            // Failed loads show the gallery error drawable, and PhotoLoadListener keeps zoom off
            // for it.
            BaseRequestOptions options = new RequestOptions().error(R.drawable.ic_photo_gallery_error);
            Intrinsics.checkNotNullExpressionValue(options, "RequestOptions()\n       \u2026e.ic_photo_gallery_error)");
            this.requestOptions = (RequestOptions) options;
            // A 300 ms cross-fade. With cross-fade enabled, the old image fades out while the new
            // one fades in, which applies when a recycled holder is bound to a different photo.
            this.transitionOptions = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        }
    }

    @SuppressWarnings("unchecked")
    public PhotoPagerAdapter(List<String> list, RequestManager requestManager, Function1<? super Boolean, Unit> function1, Function1<? super Float, Unit> function12, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.requestManager = requestManager;
        // The unchecked casts narrow the wildcard parameter types so the callbacks can be stored
        // in fields and later handed to each layout.
        this.onInteracting = (Function1<Boolean, Unit>) function1;
        this.onScaleChanged = (Function1<Float, Unit>) function12;
        this.onDismiss = function0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        View photoView = photoViewHolder.photoView;
        int paddingLeft = photoView.getPaddingLeft();
        int paddingBottom = photoView.getPaddingBottom();
        // Top padding is set to zero while the left, right and bottom padding are kept.
        photoView.setPadding(paddingLeft, 0, photoView.getPaddingRight(), paddingBottom);
        // Zoom stays off until PhotoLoadListener sees the image ready. The scale is reset to 1 so
        // a recycled holder does not keep the previous photo's zoom.
        photoViewHolder.photoView.setZoomable(false);
        photoViewHolder.photoView.attacher.setScale(1.0f, false);
        RequestBuilder builder = requestManager.load(this.items.get(position)).apply(photoViewHolder.requestOptions);
        DrawableCrossFadeFactory crossFadeFactory = photoViewHolder.transitionOptions;
        TransitionOptions transitionOptions = new DrawableTransitionOptions();
        // A null factory fails here with a NullPointerException before it can reach the transition
        // options.
        Objects.requireNonNull(crossFadeFactory, "Argument must not be null");
        transitionOptions.transition(crossFadeFactory);
        builder.transition(transitionOptions);
        PhotoLoadListener listener = new PhotoLoadListener(photoViewHolder);
        // The listener is added to the request's listeners.
        builder.addListener(listener);
        // into starts the load. Glide clears any earlier request on this PhotoView first, so a
        // recycled holder does not receive its previous photo.
        builder.into(photoViewHolder.photoView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The photo and, further down, the layout both fill their parent, since -1 is
        // MATCH_PARENT.
        photoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
        PhotoViewerLayout photoViewerLayout = new PhotoViewerLayout(context2);
        photoViewerLayout.setPhotoView(photoView);
        // setInteractingListener calls the listener at once with the current state, which is false
        // for a new layout.
        photoViewerLayout.setInteractingListener(this.onInteracting);
        Function1<Float, Unit> translationAction = this.onScaleChanged;
        Intrinsics.checkNotNullParameter(translationAction, "action");
        ImageView view = photoViewerLayout.photoView;
        // The translation listener also gets the current offset once before it is stored, so the
        // caller starts from the photo's present translation, 0 for a new view.
        if (view != null) {
            translationAction.invoke(view.getTranslationY());
        }
        photoViewerLayout.translationListener = translationAction;
        Function0<Unit> dismissAction = this.onDismiss;
        Intrinsics.checkNotNullParameter(dismissAction, "action");
        photoViewerLayout.dismissAction = dismissAction;
        photoViewerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        // The holder keeps the layout as its item view and the PhotoView for binding.
        return new PhotoViewHolder(photoViewerLayout, photoView);
    }
}
