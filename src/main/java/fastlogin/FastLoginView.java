package fastlogin;

public interface FastLoginView {

    final class DefaultImpl {
        // Bit 2 of the mask means the second argument takes its default value (true)
        public static void showDefaults$default(FastLoginView fastLoginView, boolean z, boolean z2, int i, Object obj) {
            if ((i & 2) != 0) {
                z2 = true;
            }
            ((FastLoginPresenter) fastLoginView).requestAuth(z, z2);
        }
    }
}
