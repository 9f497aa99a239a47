/*
 * A lazily created singleton that fronts in-app purchases. The first getInstance call builds it
 * and initializes it with the no-store manager, and it logs each purchase request before
 * forwarding it to the shared PlatformIap.
 */
package pl86.dovo.game.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseManager;

public class IapManager {

    private static PlatformIap platform;
    private static PurchaseManager stubManager = new NullPurchaseManager();

    private static IapManager instance;
    private static String logTag = "PhoenixIAPManager";


    public static IapManager getInstance()
    {
        if( instance == null )
        {
            instance = new IapManager();
            instance.init( stubManager );
        }

        return instance;
    }

    private IapManager()
    {
    }

    /**
     * The platform field is static, so each call replaces it for every caller; calling this after
     * getInstance swaps the stub for a real store manager.
     */
    public void init(PurchaseManager purchaseManager)
    {
        platform = new PlatformIap();
        platform.initialize( purchaseManager );
    }

    /**
     * Call this to make purchase.
     */
    public void purchase( String productIdentifier )
    {

        Gdx.app.log( logTag, productIdentifier );
        Gdx.app.log( logTag, platform.toString() );
        platform.purchase( productIdentifier );
    }
}
