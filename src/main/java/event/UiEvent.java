package event;

/**
 * Marks a one-off event a view model sends to its screen (loading, failure, loaded...).
 */
public interface UiEvent {
}
