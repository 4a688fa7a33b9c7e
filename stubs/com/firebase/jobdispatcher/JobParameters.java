// Stands for Firebase JobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher, not served here):
// the job's extras, the only member the app's job services read.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {
    Bundle getExtras();
}
