package purchase;

/**
 * One coin package of the store's coin_stores list. The purchase rows show fixed texts and read
 * no field of it; a row compares and hashes as its package does.
 */
public final class CentPackage {
}
