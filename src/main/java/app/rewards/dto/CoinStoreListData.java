package app.rewards.dto;

import java.util.List;

import app.store.CoinStore;
import app.annotations.b_2;
import app.remote.ApiResponse;

/**
 * coinStores stays null until set.
 */
public final class CoinStoreListData extends ApiResponse {
    @b_2("coin_stores")
    private List<CoinStore> coinStores;

    public CoinStoreListData() {
    }

    /**
     * Returns the same list reference that is held.
     */
    public final List<CoinStore> getCoinStores() {
        return this.coinStores;
    }
}
