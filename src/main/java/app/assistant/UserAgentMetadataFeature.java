/*
 * Flag whose availability also requires the current WebView package to report a long version code
 * of at least 636700000.
 */
package app.assistant;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

public final class UserAgentMetadataFeature extends FeatureFlag {

    public UserAgentMetadataFeature() {
        super("USER_AGENT_METADATA_FORM_FACTORS", "USER_AGENT_METADATA");
    }

    @Override
    public boolean isAvailable() {
        if (!super.isAvailable()) {
            return false;
        }
        PackageInfo wvPkg = WebView.getCurrentWebViewPackage();
        // With no current WebView package, the flag is unavailable.
        return wvPkg != null && wvPkg.getLongVersionCode() >= 636700000L;
    }
}
