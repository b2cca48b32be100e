/*
 * Empty abstract BaseComponent that also implements ChatRoomRepository.
 */
package base;

public abstract class BaseHolder extends BaseComponent implements ChatRoomRepository {
}
