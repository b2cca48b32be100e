/*
 * Dagger-style factory that builds one of two datatransport objects, chosen by the index given at
 * construction. get() reads all five providers in field order and casts each result to the type
 * the chosen constructor needs, so the providers must match the index or a ClassCastException
 * follows. Nothing is cached: every get() asks the providers again and builds a new object.
 */
package app.factory;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.TransportRuntime_Factory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Factory;

public final class ServiceFactory implements Factory {
    /**
     * Yields a Clock for index 0, an Executor otherwise.
     */
    public final Provider moduleDescriptorProvider;
    /**
     * Yields a second Clock for index 0, a BackendRegistry otherwise.
     */
    public final Provider apiModuleDescriptorProvider;
    /**
     * Yields a Scheduler for index 0, a WorkScheduler otherwise; the constructor accepts it as a
     * Factory.
     */
    public final Provider moduleLoaderProvider;
    /**
     * Yields an Uploader for index 0, an EventStore otherwise.
     */
    public final Provider moduleFactoryProvider;
    /**
     * Yields a WorkInitializer for index 0, a SynchronizationGuard otherwise.
     */
    public final Provider moduleExecutorProvider;

    public ServiceFactory(Provider moduleDescriptor2, Provider apiModuleDescriptor,
                           Factory moduleLoader, Provider moduleFactory,
                           Provider moduleExecutor, int index) {
        this.index = index;
        this.moduleDescriptorProvider = moduleDescriptor2;
        this.apiModuleDescriptorProvider = apiModuleDescriptor;
        this.moduleLoaderProvider = moduleLoader;
        this.moduleFactoryProvider = moduleFactory;
        this.moduleExecutorProvider = moduleExecutor;
    }

    public final int index;

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                // Case 0 => datatransport's TransportRuntime
                Clock d7Descriptor = (Clock) moduleDescriptorProvider.get();
                // Two separate Clock providers feed the first two constructor arguments, in this
                // order.
                Clock apiModuleDescriptor = (Clock) apiModuleDescriptorProvider.get();
                Scheduler moduleLoaderCast = (Scheduler) moduleLoaderProvider.get();
                Uploader f7Executor = (Uploader) moduleFactoryProvider.get();
                WorkInitializer configProvider = (WorkInitializer) moduleExecutorProvider.get();
                return TransportRuntime_Factory.newInstance(d7Descriptor, apiModuleDescriptor,
                        moduleLoaderCast, f7Executor, configProvider);
            }
            // Every index other than 0, such as 1 or -1, lands here.
            default:
                // Default => datatransport's DefaultScheduler
                Executor g7Executor = (Executor) moduleDescriptorProvider.get();
                BackendRegistry v6Cache = (BackendRegistry) apiModuleDescriptorProvider.get();
                WorkScheduler threadPool = (WorkScheduler) moduleLoaderProvider.get();
                EventStore loggerProvider = (EventStore) moduleFactoryProvider.get();
                SynchronizationGuard telemetryProvider = (SynchronizationGuard) moduleExecutorProvider.get();
                return new DefaultScheduler(g7Executor, v6Cache, threadPool,
                        loggerProvider, telemetryProvider);
        }
    }
}
