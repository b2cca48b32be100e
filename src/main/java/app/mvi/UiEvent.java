package app.mvi;

/**
 * The one-off UI event marker (event.UiEvent) under the name the voice events use.
 */
public interface UiEvent extends event.UiEvent {
}
