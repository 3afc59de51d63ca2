/*
 * Builds web page addresses for CMS content. The host is chosen by network stage and the path
 * prefix by app language, and each getter adds a fixed page path.
 */
package nl.dortaren.travelplanner.configuration;

import nl.calvino.mobile.config.Stage;
import nl.calvino.networking.utils.NetworkUtil;

public class CmsConfiguration {

    public static final String HOST = "https://app.railplanner.example";
    private static final String PATH_EN = "/en";
    private static final String PATH_NL = "";
    private static final String MODX_HOST = "https://cms-dev.railplanner.example";

    private Preferences preferences;

    public CmsConfiguration(Preferences preferences) {
        this.preferences = preferences;
    }

    /**
     * On the DEV stage MODX_HOST is used, otherwise HOST; Dutch adds no prefix. Example: English
     * on a non-DEV stage makes getNewsUrl return HOST followed by "/en/nieuw/".
     */
    public String getUrl(final String url) {
        final String path = preferences.isLanguageDutch() ? PATH_NL : PATH_EN;

        String subdomain;
        if (NetworkUtil.INSTANCE.getStage() == Stage.DEV) {
            subdomain = MODX_HOST;
        } else {
            subdomain = HOST;
        }

        return subdomain + path + url;
    }

    public String getNewsUrl() {
        return getUrl("/nieuw/");
    }

    public String getInternationalTrains() {
        return getUrl("/treinen/");
    }

    public String getHelpAndFeedback() {
        return getUrl("/android/");
    }

    public String getCustomerService() { return getUrl("/klantenservice/"); }
}
