package base;

/**
 * The contract BaseHolder adds to BaseComponent; it declares no members.
 */
public interface ChatRoomRepository {
}
