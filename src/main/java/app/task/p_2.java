package app.task;

/**
 * Captcha request data: b_2 holds the captcha image url and its size in pixels (null when unknown).
 */
public final class p_2 {

    private p_2() {
    }

    public static final class b_2 {

        public final String imageUrl;
        public final Integer height;
        public final Integer width;

        public b_2(String imageUrl, Integer height, Integer width) {
            this.imageUrl = imageUrl;
            this.height = height;
            this.width = width;
        }
    }
}
