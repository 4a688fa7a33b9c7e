package resources.app.registration;

import ru.pelraro.mailnews.R;

/**
 * The R.layout ids the registration screens name under this class.
 */
public final class Layouts {
    public static final int registration = R.layout.registration;
}
