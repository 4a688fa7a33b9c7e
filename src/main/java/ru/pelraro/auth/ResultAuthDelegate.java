package ru.pelraro.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;

import ru.pelraro.registration.ui.AuthDelegate;

/**
 * The delegate of a screen that only hands a sign-in on: the result's data go back to the caller
 * with RESULT_OK and the screen closes.
 */
public class ResultAuthDelegate extends AuthDelegate<Activity> {

    @Override
    public void prepare(Bundle authResult) {
    }

    @Override
    public void attach(String eMail, Activity activity) {
    }

    @Override
    public void start(Activity activity, Bundle regData) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(regData));
        activity.finish();
    }

    @Override
    public Bundle createArguments() {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ResultAuthDelegate> CREATOR = new Creator<ResultAuthDelegate>() {
        @Override
        public ResultAuthDelegate createFromParcel(Parcel source) {
            return new ResultAuthDelegate();
        }

        @Override
        public ResultAuthDelegate[] newArray(int size) {
            return new ResultAuthDelegate[size];
        }
    };
}
