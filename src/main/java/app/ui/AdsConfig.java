package app.ui;

/**
 * Parsed ads settings; the banner is per instance and the more-app id is shared.
 */
public class AdsConfig {

  public String bannerUrl;

  /**
   * Set by SplashAdsListener, read by the request classes.
   */
  public static String moreAppId;
}
