package pl86.dovo.game.common.iap;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

final class NullPurchaseManager implements PurchaseManager {
    public NullPurchaseManager() {
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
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
