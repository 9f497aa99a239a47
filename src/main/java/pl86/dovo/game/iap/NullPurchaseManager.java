package pl86.dovo.game.iap;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * A manager that does nothing. It reports installed as true so callers treat it as ready, but
 * purchases and restores have no effect and lookups return null. A purchase is answered as not
 * paid.
 */
final class NullPurchaseManager implements PurchaseManager {
    private PurchaseObserver observer;

    public NullPurchaseManager() {
    }

    public String storeName() {
        return null;
    }

    public void install(PurchaseObserver purchaseObserver, PurchaseManagerConfig purchaseManagerConfig, boolean b) {
        observer = purchaseObserver;

    }

    public boolean installed() {
        return true;
    }

    public void dispose() {

    }

    public void purchase(String s) {
        observer.handlePurchaseError(new GdxPayException("No store: " + s + " was not paid"));

    }

    public void purchaseRestore() {

    }

    public Information getInformation(String s) {
        return null;
    }
}
