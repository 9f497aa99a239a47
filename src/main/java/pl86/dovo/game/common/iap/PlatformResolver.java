/*
 * Builds a gdx-pay configuration for the running platform and obtains a PurchaseManager through
 * which purchases and product lookups are sent. initialize must run first. On Android and iOS it
 * registers every product id in GameState.productList as a consumable offer and adds a store
 * parameter; on desktop it adds only a store parameter. installManager then clears the field. If
 * PurchaseSystem already holds a manager, it takes that one and installs it with a PurchaseLogger
 * as the observer. Otherwise the field stays null, and later requests are only logged as errors.
 */
package pl86.dovo.game.common.iap;

import java.util.Iterator;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseSystem;

import pl86.dovo.game.common.GameState;
import pl86.dovo.game.response.PackagesIap;

public class PlatformResolver {
    /**
     * Both request methods check this for null before using it.
     */
    protected PurchaseManager purchaseManager;
    /**
     * Built again on each initialize call and handed to the install step.
     */
    protected PurchaseManagerConfig config;

    public PlatformResolver() {
    }

    public void initialize(PurchaseManager manager) {
        config = new PurchaseManagerConfig();
        Gdx.app.log("PlatformResolver", "initializeIAP");
        // Any other application type adds no offers and no store parameters.
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            purchaseManager = null;

            PackagesIap pair;
            // The update clause of this for loop runs after the body, so each product id is logged
            // after its offer has been added.
            for (Iterator<PackagesIap> productIterator = GameState.productList.iterator(); productIterator.hasNext(); Gdx.app.log("PlatformResolver", pair.getProductId())) {
                pair = productIterator.next();
                config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(pair.getProductId()));
            }
            config.addStoreParam("GooglePlay", "YOUR_GOOGLE_PLAY_PUBLIC_KEY");
        } else if (Gdx.app.getType() == Application.ApplicationType.iOS) {
            Iterator<PackagesIap> productIterator = GameState.productList.iterator();

            while (productIterator.hasNext()) {
                PackagesIap pair = productIterator.next();
                config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(pair.getProductId()));
            }

            Gdx.app.log("PlatformResolver", "initializeIAP ApplicationType.iOS");
            config.addStoreParam("AppleiOS", "");
            this.purchaseManager = manager;
        } else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            config.addStoreParam("AppleiOS", "YOUR_APPLE_SHARED_SECRET");
            this.purchaseManager = manager;
        }

        this.installManager();
    }

    private void installManager() {
        this.purchaseManager = null;

        if (this.purchaseManager != null) {
            try {
                PurchaseSystem.setManager(this.purchaseManager);
                Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
                this.purchaseManager.install(new PurchaseLogger(), this.config, false);
                Gdx.app.log("gdx-pay", "calls purchasemanager.install() manually");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            Gdx.app.log("gdx-pay", "initializeIAP(): purchaseManager == null => call PurchaseSystem.hasManager()");
            // When PurchaseSystem holds no manager, purchaseManager stays null, and
            // requestPurchase2 and requestInformation only log errors.
            if (PurchaseSystem.hasManager()) {
                this.purchaseManager = PurchaseSystem.getManager();
                Gdx.app.log("gdx-pay", "calls PurchaseSystem.install() via reflection");
                // Installs the registered manager with the offers in config. Purchase outcomes
                // then reach this new PurchaseLogger.
                PurchaseSystem.install(new PurchaseLogger(), this.config);
                Gdx.app.log("gdx-pay", "installed manager: " + this.purchaseManager.toString());
            }
        }

    }

    /**
     * Hands the id to the manager. The outcome arrives through the observer callbacks and is not
     * returned here.
     */
    public void requestPurchase2(String productId) {
        if (this.purchaseManager != null) {
            Gdx.app.log("gdx-pay", "calls purchasemanager.purchase() " + productId + " purchaseManager " + this.purchaseManager);
            this.purchaseManager.purchase(productId);
        } else {
            Gdx.app.log("gdx-pay", "ERROR: requestPurchase(): purchaseManager == null");
        }

    }

    /**
     * Looks up store information for the id and only logs it; nothing is returned to the caller.
     */
    public void requestInformation(String productIdentifier) {
        if (this.purchaseManager != null) {
            Information information = this.purchaseManager.getInformation(productIdentifier);
            Gdx.app.log("gdx-pay", "calls purchasemanager.getInformation(productString);\t" + information.toString());
        } else {
            Gdx.app.log("gdx-pay", "ERROR: getInformation(): purchaseManager == null");
        }

    }
}
