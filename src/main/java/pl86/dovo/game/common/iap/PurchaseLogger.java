/*
 * Receives gdx-pay purchase callbacks and logs each one. A completed purchase that carries a store
 * name also calls HomeScreen.addCoinsAndRefresh before the log line is written. The install,
 * restore, error and cancel callbacks only log.
 */
package pl86.dovo.game.common.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import pl86.dovo.game.screens.HomeScreen;

public class PurchaseLogger implements PurchaseObserver {
    public PurchaseLogger() {
    }

    @Override
    public void handleInstall() {
        Gdx.app.log("PhoenixPurchaseObserver", "------");
    }

    @Override
    public void handleInstallError(Throwable e) {
        Gdx.app.log("PhoenixPurchaseObserver", "error " + e.getMessage());
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        Gdx.app.log("PhoenixPurchaseObserver", "handleRestore " + transactions);
    }

    @Override
    public void handleRestoreError(Throwable e) {
        Gdx.app.log("PhoenixPurchaseObserver", "handleRestoreError " + e.getMessage());
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        // A transaction without a store name is logged but grants nothing.
        if (transaction.getStoreName() != null) {
            HomeScreen.addCoinsAndRefresh();
        }

        Gdx.app.log("PhoenixPurchaseObserver", "sent transaction.getTransactionData() in transaction: " + transaction.toString());
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        // The stack trace goes to standard error, and a one-line summary goes to the Gdx log.
        e.printStackTrace();
        Gdx.app.log("PhoenixPurchaseObserver", "handlePurchaseErrors " + e.toString());
    }

    @Override
    public void handlePurchaseCanceled() {
        Gdx.app.log("PhoenixPurchaseObserver", "handlePurchaseCanceled ");
    }
}
