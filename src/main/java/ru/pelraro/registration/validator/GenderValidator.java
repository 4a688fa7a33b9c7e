/*
 * Accepts only the two radio-button ids for male and female; any other value gives the "choose
 * gender" error.
 */
package ru.pelraro.registration.validator;

import app.registration.res.R;

public class GenderValidator extends UserDataValidator<Integer> {
    @Override
    public ValidationResult validate(Integer gender) {
        ValidationResult res = null;
        // The Integer is unboxed for these comparisons, so a null gender throws
        // NullPointerException.
        if (gender != R.id.gender_male && gender != R.id.gender_female) {
            res = new ResourceError(R.string.reg_err_choose_gender);
        }
        return res != null ? res : new Success();
    }
}
