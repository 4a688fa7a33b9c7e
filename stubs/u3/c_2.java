// Stand-in for Glide's com.bumptech.glide.load.resource.gif.GifDrawable (obfuscated name u3.c_2),
// whose state chain a (GifState) -> a (GifFrameLoader) -> a (GifDecoder) gives the GIF's bytes.
package u3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.gifdecoder.GifDecoder;

public class c_2 extends Drawable {

    public final a_2 a;

    public c_2(GifDecoder decoder) {
        this.a = new a_2(new b_2(decoder));
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /** GifState */
    public static final class a_2 {

        public final b_2 a;

        public a_2(b_2 frameLoader) {
            this.a = frameLoader;
        }
    }

    /** GifFrameLoader */
    public static final class b_2 {

        public final GifDecoder a;

        public b_2(GifDecoder decoder) {
            this.a = decoder;
        }
    }
}
