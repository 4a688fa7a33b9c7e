package urlvalidation;

import androidx.fragment.app.Fragment;

/**
 * Validation on a web page: opened with the auth state ("authState") and the page's url ("url").
 */
public class UrlValidationFragment extends Fragment {
}
