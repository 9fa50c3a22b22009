// Stands in for the consent platform's form: holds the activity and dismiss listener it is shown with.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    public Activity activity;
    public OnConsentFormDismissedListener dismissedListener;

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        this.activity = activity;
        this.dismissedListener = dismissedListener;
    }

    public interface OnConsentFormDismissedListener {
    }
}
