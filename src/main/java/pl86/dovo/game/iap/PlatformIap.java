/*
 * Builds a gdx-pay configuration with a store parameter chosen by the running platform, then
 * installs a purchase manager and sends purchase requests to it. initialize must run before
 * purchase, because it fills the config and the manager that install and purchase read. Store
 * callbacks go to a PurchaseLogger handed over at install time.
 */
package pl86.dovo.game.iap;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

public class PlatformIap {

    protected PurchaseManager purchaseManager;
    protected PurchaseManagerConfig config;

    /**
     * A fresh config is built on each call. The given manager is kept only on Android, iOS and
     * Desktop, so on any other platform the field stays as it was (null for a new instance), and
     * install looks for a registered manager instead.
     */
    public void initialize( PurchaseManager purchaseManager )
    {
        config = new PurchaseManagerConfig();
        Gdx.app.log( "PlatformResolver", "initializeIAP" );
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            this.purchaseManager = purchaseManager;
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.10k"));
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.100k"));
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.1000k"));
            config.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, "YOUR_GOOGLE_PLAY_LICENSE_KEY");

        }
        else if (Gdx.app.getType() == Application.ApplicationType.iOS) {

            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.10k"));
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.100k"));
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier("goi.vo.1000k"));

            Gdx.app.log( "PlatformResolver", "initializeIAP ApplicationType.iOS" );
            config.addStoreParam(PurchaseManagerConfig.STORE_NAME_IOS_APPLE, "");
            this.purchaseManager = purchaseManager;

        }
        else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            config.addStoreParam( PurchaseManagerConfig.STORE_NAME_IOS_APPLE, "YOUR_APPLE_SHARED_SECRET" );
            this.purchaseManager = purchaseManager;
        }

        install();
    }

    /**
     * With a manager held, install registers it with PurchaseSystem and installs it directly,
     * passing false as the third argument. Any exception is printed and swallowed, and the manager
     * stays referenced, so purchase still calls it.
     */
    private void install() {
        if (purchaseManager != null) {
            try {
                PurchaseSystem.setManager(purchaseManager);

                Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
                purchaseManager.install(new PurchaseLogger(), config, false);
                Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Gdx.app.log("gdx-pay", "initializeIAP(): purchaseManager == null => call PurchaseSystem.hasManager()");
            if (PurchaseSystem.hasManager()) {
                purchaseManager = PurchaseSystem.getManager();

                Gdx.app.log("gdx-pay", "calls PurchaseSystem.install() via reflection");
                PurchaseSystem.install(new PurchaseLogger(), config);
                Gdx.app.log("gdx-pay", "installed manager: " + purchaseManager.toString());
            }
        }
    }

    /**
     * Forwards the request without checking installed(), and results arrive on the PurchaseLogger.
     * For example, the stub manager answers every call with handlePurchaseError.
     */
    public void purchase( String productIdentifier )
    {
        if (purchaseManager != null) {
            Gdx.app.log( "gdx-pay", "calls purchasemanager.purchase() " + productIdentifier +  " purchaseManager " + purchaseManager);
            purchaseManager.purchase( productIdentifier );
        } else {
            Gdx.app.log( "gdx-pay", "ERROR: requestPurchase(): purchaseManager == null" );
        }
    }
}
