package app.setup;

import app.collect.AppChannel;

/**
 * Single accessor for an AppChannel; implementations decide whether it is shared.
 */
public interface ChannelSource {
    AppChannel getChannel();
}
