package event;

/**
 * Marker for the one-off events a view model sends to its screen (BaseViewModel,
 * BaseStateViewModel); the sealed event classes of each screen implement it.
 */
public interface UiEvent {
}
