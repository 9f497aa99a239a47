/*
 * A purchase observer that only writes each gdx-pay callback to the log. It grants nothing, so a
 * finished purchase, restore or error has no effect on game state beyond a log line.
 */
package pl86.dovo.game.iap;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public class PurchaseLogger implements PurchaseObserver {

    @Override
    public void handleInstall() {
        Gdx.app.log( "PhoenixPurchaseObserver", "------" );
    }

    @Override
    public void handleInstallError( Throwable e ) {
        Gdx.app.log( "PhoenixPurchaseObserver", "error " + e.getMessage() );
    }

    @Override
    public void handleRestore( Transaction[] transactions ) {
        // Concatenating the array logs its identity string, not the individual transactions it
        // holds.
        Gdx.app.log( "PhoenixPurchaseObserver", "handleRestore " + transactions );
    }

    @Override
    public void handleRestoreError( Throwable e ) {
        Gdx.app.log( "PhoenixPurchaseObserver", "handleRestoreError " + e.getMessage() );
    }

    @Override
    public void handlePurchase( Transaction transaction ) {
        Gdx.app.log( "PhoenixPurchaseObserver", "sent transaction.getTransactionData() in transaction: " + transaction.toString() );
    }

    /**
     * Prints the stack trace as well as logging it, so exceptions such as the stub manager's
     * no-store error appear on the console with their origin.
     */
    @Override
    public void handlePurchaseError( Throwable throwable ) {
        throwable.printStackTrace();
        Gdx.app.log( "PhoenixPurchaseObserver", "handlePurchaseErrors " + throwable.toString() );
    }

    @Override
    public void handlePurchaseCanceled() {
        Gdx.app.log( "PhoenixPurchaseObserver", "handlePurchaseCanceled " );
    }
}
