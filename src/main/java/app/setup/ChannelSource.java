package app.setup;

import java.util.Map;

/**
 * Single accessor for the view-model factories, keyed by view-model class; implementations decide
 * whether the map is shared.
 */
public interface ChannelSource {
    Map<Class<?>, ViewModelFactory<?, ?>> getChannel();
}
