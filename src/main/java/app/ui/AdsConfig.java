package app.ui;

/**
 * Parsed ads settings; the banner and app id are per instance and the more-app id is shared.
 * Also holds the server address that every request and image URL starts with.
 */
public class AdsConfig {

  public String bannerUrl;

  /**
   * The "g_app_id" of the splash response; the loader starts the ad SDK with it.
   */
  public String appId;

  /**
   * Set by SplashAdsListener, read by the request classes.
   */
  public static String moreAppId;

  /**
   * The server's base address, without a trailing slash; the "server.url" system property sets it.
   */
  public static String serverUrl = System.getProperty("server.url", "http://203.0.113.10");
}
