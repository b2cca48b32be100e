/*
 * Joins Injector, HandlerSource and two Hilt entry points so that one component object can be cast
 * to each of them.
 */
package app.di;

import app.setup.HandlerSource;

public abstract class ComponentBase
  implements Injector,
  HandlerSource,
  dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
  dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
  dagger.hilt.internal.GeneratedComponent {}
