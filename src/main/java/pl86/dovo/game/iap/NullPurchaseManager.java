package pl86.dovo.game.iap;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * A manager that does nothing. It reports installed as true so callers treat it as ready, but
 * purchases and restores have no effect and lookups return null.
 */
final class NullPurchaseManager implements PurchaseManager {

    public NullPurchaseManager() {
    }

    public String storeName() {
        return null;
    }

    public void install(PurchaseObserver purchaseObserver, PurchaseManagerConfig purchaseManagerConfig, boolean b) {

    }

    public boolean installed() {
        return true;
    }

    public void dispose() {

    }

    public void purchase(String s) {

    }

    public void purchaseRestore() {

    }

    public Information getInformation(String s) {
        return null;
    }
}
