package event;

/** Marker for the one-shot UI events a view model hands to its screen. */
public interface UiEvent {
}
