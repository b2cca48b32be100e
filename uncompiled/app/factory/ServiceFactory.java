package app.factory;

import app.scheduling.ConfigProvider;
import app.scheduling.ExecutorProvider;
import app.scheduling.ThreadPoolProvider;
import b7.LoggerProvider;
import c7.TelemetryProvider;
import d7.ModuleDescriptor;
import java.util.concurrent.Executor;
import javax.inject.Provider;
import v6.ModuleCache;
import w6.ComponentFactory;
import z6.ModuleContext;
import z6.ModuleLoader;

/**
 * Builds one of two objects depending on index. The same five providers mean different types per
 * branch, so wiring must match the index.
 */
public final class ServiceFactory implements ComponentFactory {
    public final Provider moduleDescriptorProvider;
    public final Provider apiModuleDescriptorProvider;
    public final Provider moduleLoaderProvider;
    public final Provider moduleFactoryProvider;
    public final Provider moduleExecutorProvider;

    public ServiceFactory(Provider moduleDescriptor2, Provider apiModuleDescriptor,
                           ComponentFactory moduleLoader, Provider moduleFactory,
                           Provider moduleExecutor, int index) {
        this.index = index;
        this.moduleDescriptorProvider = moduleDescriptor2;
        this.apiModuleDescriptorProvider = apiModuleDescriptor;
        this.moduleLoaderProvider = moduleLoader;
        this.moduleFactoryProvider = moduleFactory;
        this.moduleExecutorProvider = moduleExecutor;
    }

    /**
     * Fixed at construction; get() creates a new object each call from this value.
     */
    public final int index;

    @Override
    public final Object get() {
        // Only 0 is matched; every other index, negative included, takes the default branch.
        switch (index) {
            case 0: {
                // Case 0 => FriendsFragment module
                ModuleDescriptor d7Descriptor = (ModuleDescriptor) moduleDescriptorProvider.get();
                ModuleDescriptor apiModuleDescriptor = (ModuleDescriptor) apiModuleDescriptorProvider.get();
                ModuleLoader moduleLoaderCast = (ModuleLoader) moduleLoaderProvider.get();
                ExecutorProvider f7Executor = (ExecutorProvider) moduleFactoryProvider.get();
                ConfigProvider configProvider = (ConfigProvider) moduleExecutorProvider.get();
                return new FriendsFragment(d7Descriptor, apiModuleDescriptor,
                        moduleLoaderCast, f7Executor, configProvider);
            }
            default:
                // Default => ModuleContext-like module
                Executor g7Executor = (Executor) moduleDescriptorProvider.get();
                ModuleCache v6Cache = (ModuleCache) apiModuleDescriptorProvider.get();
                ThreadPoolProvider threadPool = (ThreadPoolProvider) moduleLoaderProvider.get();
                LoggerProvider loggerProvider = (LoggerProvider) moduleFactoryProvider.get();
                TelemetryProvider telemetryProvider = (TelemetryProvider) moduleExecutorProvider.get();
                return new ModuleContext(g7Executor, v6Cache, threadPool,
                        loggerProvider, telemetryProvider);
        }
    }
}
