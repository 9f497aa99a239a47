/*
 * Lazily creates one IapManager, whose PlatformResolver is built around a NullPurchaseManager, and
 * forwards purchase and information requests to that resolver. The first getInstance call runs
 * PlatformResolver.initialize, which reads GameState.productList on Android and iOS. That list
 * must therefore be set before getInstance is called.
 */
package pl86.dovo.game.common.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;

public class IapManager {
    private static PlatformResolver platformResolver;

    private static IapManager instance;
    private static PurchaseManager manager = new NullPurchaseManager();
    private static String logTag = "PhoenixIAPManager";

    private IapManager() {
    }

    public static IapManager getInstance() {
        if (instance == null) {
            instance = new IapManager();
            instance.initManager(manager);
        }

        return instance;
    }

    public void initManager(PurchaseManager purchaseManager) {
        platformResolver = new PlatformResolver();
        platformResolver.initialize(purchaseManager);
    }

    public void purchase(String id) {
        Gdx.app.log(logTag, id);
        Gdx.app.log(logTag, platformResolver.toString());
        platformResolver.requestPurchase2(id);
    }

    public void fetchInformation(String id) {
        platformResolver.requestInformation(id);
    }
}
