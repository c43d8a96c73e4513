/*
 * Re-requests the user's info through the wallet's presenter on every tap; the presenter drops the
 * call while no view or Retrofit is present.
 */
package listener;

import android.view.View;

import money.WalletDetails;

/** 19: the wallet header's refresh button asks the server again. */
public final class RefreshClickListener implements View.OnClickListener {
    public final int mode;
    public final WalletDetails wallet;

    public RefreshClickListener(int mode, WalletDetails wallet) {
        this.mode = mode;
        this.wallet = wallet;
    }

    @Override
    public void onClick(View v) {
        wallet.walletPresenter.loadUserInfo();
    }
}
