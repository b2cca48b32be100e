package purchase;

import com.google.gson.annotations.SerializedName;

/**
 * One coin package of the store's coin_stores list: its id, the credit (cents) it buys and its
 * price in USD. The purchase rows show credit and price, and the order sends the id and price; a
 * row compares and hashes as its package does.
 */
public final class CentPackage {
    @SerializedName("id")
    private String id;

    @SerializedName("credit")
    private long credit;

    @SerializedName("price")
    private double price;

    public final String getId() {
        return this.id;
    }

    public final long getCredit() {
        return this.credit;
    }

    public final double getPrice() {
        return this.price;
    }
}
