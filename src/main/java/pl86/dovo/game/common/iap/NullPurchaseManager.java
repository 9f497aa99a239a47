/*
 * Implements PurchaseManager with no store behind it. It reports itself as not installed, gives no
 * store name and no product information, and turns every purchase into an error sent to the
 * observer.
 */
package pl86.dovo.game.common.iap;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * The billing stand-in: no store behind it, so a purchase is answered as not paid.
 */
final class NullPurchaseManager implements PurchaseManager {
    private PurchaseObserver observer;

    public NullPurchaseManager() {
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        // purchase reports through this stored observer, so install must run before any purchase
        // call.
        this.observer = observer;
    }

    @Override
    public boolean installed() {
        return false;
    }

    @Override
    public String storeName() {
        return null;
    }

    @Override
    public void purchase(String identifier) {
        observer.handlePurchaseError(new GdxPayException("No store: " + identifier + " was not paid"));
    }

    @Override
    public Information getInformation(String identifier) {
        return null;
    }

    @Override
    public void purchaseRestore() {
    }

    @Override
    public void dispose() {
    }
}
