package app.phonevalidation;

/**
 * The screen a phone validation shows itself on (PhoneValidationPresenter.view). The presenter's
 * paths cast it to ActivityValidationView, the one kind there is, so it declares nothing.
 */
public interface AdsSlots {
}
