// Stand-in for the sign-in SDK's validation lock (recovered name captcha.CaptchaStore): the request
// thread that waits for a captcha answer is let go by release() (answer given) or clear() (screen
// closed). Nothing waits here, so both only count the signal.
package captcha;

public final class CaptchaStore {

    public static final CaptchaStore INSTANCE = new CaptchaStore();

    private static final Object lock = new Object();

    private CaptchaStore() {
    }

    public static void release() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    public static void clear() {
        release();
    }
}
