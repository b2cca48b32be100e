package app.store;

/**
 * One cent package of the coin store (an item of coin_stores). The screens only compare packages,
 * so no field is read here.
 */
public final class CoinStore {
}
