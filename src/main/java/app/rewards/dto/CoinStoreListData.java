/*
 * Response body whose JSON "coin_stores" array Gson maps into CentPackage items; the getter
 * returns null if the key is absent.
 */
package app.rewards.dto;

import java.util.List;

import purchase.CentPackage;
import com.google.gson.annotations.SerializedName;
import app.remote.ApiResponse;

public final class CoinStoreListData extends ApiResponse {
    @SerializedName("coin_stores")
    private List<CentPackage> coinStores;

    public CoinStoreListData() {
    }

    public final List<CentPackage> getCoinStores() {
        return this.coinStores;
    }
}
