/*
 * Base of ServiceRegistry, combining ChannelSource with Hilt's GeneratedComponent.
 */
package app.di;

import app.setup.ChannelSource;

public abstract class ProviderComponentBase implements ChannelSource, dagger.hilt.internal.GeneratedComponent {}
