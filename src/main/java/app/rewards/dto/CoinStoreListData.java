package app.rewards.dto;

import java.util.List;

import app.store.CoinStore;
import com.google.gson.annotations.SerializedName;
import app.remote.ApiResponse;

/**
 * coinStores stays null until set.
 */
public final class CoinStoreListData extends ApiResponse {
    @SerializedName("coin_stores")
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
