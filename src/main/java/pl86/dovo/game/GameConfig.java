/*
 * Static connection and display settings: package names, the server URL and hosts, two server
 * ports, a retry count, a version label and the 1920x1080 virtual resolution.
 */
package pl86.dovo.game;

public class GameConfig {
  public static String appPackage = "pl86.dovo.game";
  public static String bundlePackage = "pl86.dovo.game";
  public static String serverUrl = "http://i.game.example/index.php?fn=";
  public static String fosHost = "fos.game.example";
  public static String foHost = "fo.game.example";
  public static String keyString = "eryghjyuiusshfnvcbmvhjldxrea";
  public static String connectAction = "connect";
  public static int serverPort = 2096;
  public static int fallbackPort = 2082;
  public static int retryCount = 6;
  public static String apkVersionCode = "1.5";
  public static float virtualWidth = 1920;
  public static float virtualHeight = 1080;
}
