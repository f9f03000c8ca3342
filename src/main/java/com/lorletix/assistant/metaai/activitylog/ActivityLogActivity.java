/*
 * Screen that needs an access_token intent extra before doing anything beyond base setup. With a
 * missing or empty token it logs an error and leaves the activity without content. Otherwise it
 * runs a dark theme check, registers a prefetch listener, initializes prefetching with the default
 * config and sets Compose content.
 */
package com.lorletix.assistant.metaai.activitylog;

import shared.ActivityLogHelper;
import app.assistant.ComposeLambda2;
import app.assistant.DarkThemeCheck;
import app.assistant.LoggerFacade;
import shared.PrefetchCallback;
import shared.PrefetchConfig;
import shared.PrefetchInitializer;
import shared.PrefetchListener;
import shared.PrefetchManager;
import app.assistant.ValueHelpers;
import app.assistant.CommonUtils;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.lorletix.ocui.activity.OCComponentActivity;

public final class ActivityLogActivity extends OCComponentActivity {
    public String accessToken = "";
    public ActivityLogHelper activityLogHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.activityLogHelper = new ActivityLogHelper();
        String extra = this.getIntent().getStringExtra("access_token");
        if (extra == null) {
            extra = "";
        }
        this.accessToken = extra;
        // A null extra was already turned into an empty string, so this single length check covers
        // both cases; the logged message then ends with the empty token.
        if (this.accessToken.length() == 0) {
            LoggerFacade.logErrorMessage("ActivityLogActivity", CommonUtils.concatTwoToString("Failed to prefetch. Access token was null or empty: ", this.accessToken, ValueHelpers.newStringBuilder()));
            return;
        }
        DarkThemeCheck.check(this);
        final PrefetchCallback callback = new PrefetchCallback(this);
        PrefetchManager.register(new PrefetchListener(callback));
        PrefetchInitializer.init(PrefetchConfig.DEFAULT);
        ComponentActivity.setContent(this, ComposeLambda2.create(this, 24), -1698195635);
    }
}
