/*
 * Builds the app's object graph by hand. Each provider field is created from this component and a
 * number, and SwitchingProvider.get turns that same number into one construction step. Most
 * features follow one chain: a Retrofit API interface, then a remote data source that also takes
 * the shared SessionStore, then a repository. Asking for a repository therefore pulls its whole
 * chain on demand, down to the one Retrofit with its Gson converter and the OkHttp client. Chat
 * also pulls a MessageDao from a database manager that is built once under a lock.
 */
package app.di

import account.AccountRemoteDataSource
import account.UserService
import api.FriendApi
import api.ProfileRemoteDataSource
import app.api.AuthService
import app.api.ChatService
import app.api.EmailService as ApiEmailService
import app.api.FriendService
import app.api.LotteryService
import app.api.MerchantService
import app.api.PollService
import app.api.PostSearchService
import app.api.PostService as ApiPostService
import app.api.RateService
import app.api.SettingsService
import app.api.UserService as ApiUserService
import app.api2.SearchApi
import app.api2.SearchRemoteDataSource
import app.api3.ExploreRemoteDataSource
import app.api3.LiveApi
import app.api4.LotteryApi
import app.api4.LotteryRemoteDataSource
import app.api5.CreatePollService
import app.api5.PollRemoteDataSource
import app.chat.api.ChatRoomApi
import app.chatroom.ChatRoomRemoteDataSource
import app.media.MediaRecorderHolder
import app.email.remote.EmailRemoteDataSource
import app.email.remote.EmailService
import app.error.AppExecutors
import app.media.MediaPlaybackHelper
import app.network.SocialApi
import app.network.UserRemoteDataSource
import app.posts.PostRemoteDataSource
import app.posts.PostService
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory as ApplicationProvider
import app.setup.TrustAllHostnameVerifier
import app.setup.TrustAllManager
import chat.db.MessageDao
import com.torbenex.live.core.data.source.room.database.InWeDatabaseManager
import data.repository.AccountRepository
import data.repository.ChatRoomRepo
import data.repository.EmailRepository
import data.repository.ExploreRepositoryImpl
import data.repository.LotteryRepository
import data.repository.PollRepository
import data.repository.PostRepository
import data.repository.RateRepository
import data.repository.SearchRepositoryImpl
import data.repository.SettingsRepositoryImpl
import data.repository.UserRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import okhttp3.logging.HttpLoggingInterceptor
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import network.api.UserApiService
import rate.remote.RateRemoteDataSource
import review2.ReviewApi
import session.SessionStore
import settings.remote.SettingsRemoteDataSource
import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import java.security.KeyStore

/**
 * contextModule is the only constructor input. Every branch that needs the Application (ids 2, 4,
 * 12 and 21) reads it through provideApplication on this module.
 */
class AppComponent(@JvmField val contextModule: ApplicationContextModule) : ComponentBase() {

    /**
     * Refers to the same object as this; it is what the handler and the retained-component builder
     * receive.
     */
    val self: AppComponent = this

    /**
     * The body is empty, so calling it sets nothing. All wiring goes through the provider fields
     * below.
     */
    override fun inject() {
    }

    /**
     * Each call creates a new PostWrapperResponse bound to this component, not a cached one.
     */
    override fun getHandler(): PostWrapperResponse {
        return PostWrapperResponse(self)
    }

    /**
     * Returns an empty set on every call, so a caller checking for a flag in it never finds one.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> {
        return emptySet()
    }

    /**
     * Each call creates a new FeatureBuilder holding this component, so activity-retained graphs
     * can reach the providers declared here.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        return FeatureBuilder(self)
    }

    /**
     * Created with id 2, whose branch wraps the Application in a SessionStore. The remote data
     * sources and the account, email, settings and user repositories all take this store.
     */
    @JvmField
    var prefs: uk.Provider<SessionStore> = androidx.activity.result.e_2.m(this, 2)

    var gson: uk.Provider<Gson> = androidx.activity.result.e_2.m(this, 5)

    /**
     * Id 7 builds the interceptor at BODY level. The client built by id 6 adds it in both of its
     * paths.
     */
    var loggingInterceptor: uk.Provider<HttpLoggingInterceptor> = androidx.activity.result.e_2.m(this, 7)

    var connectionPool: uk.Provider<ConnectionPool> = androidx.activity.result.e_2.m(this, 8)

    /**
     * Id 6 reads the interceptor and the pool from the two fields above, so those two must be in
     * place before this provider's get is called.
     */
    var httpClient: uk.Provider<OkHttpClient> = androidx.activity.result.e_2.m(this, 6)

    /**
     * Id 4 is the single Retrofit from which all twelve API interfaces in get are created. It
     * depends on the gson and httpClient fields.
     */
    var retrofit: uk.Provider<Retrofit> = androidx.activity.result.e_2.m(this, 4)

    var createPollService: uk.Provider<CreatePollService> = androidx.activity.result.e_2.m(this, 3)

    var pollDataSource: uk.Provider<PollService> = androidx.activity.result.e_2.m(this, 1)

    /**
     * The poll chain runs repository (id 0), then remote data source (id 1), then service (id 3).
     * Id 1 also takes prefs (id 2).
     */
    @JvmField
    var pollRepository: uk.Provider<PollRepository> = androidx.activity.result.e_2.m(this, 0)

    var postService: uk.Provider<PostService> = androidx.activity.result.e_2.m(this, 11)

    var postDataSource: uk.Provider<ApiPostService> = androidx.activity.result.e_2.m(this, 10)

    @JvmField
    var postRepository: uk.Provider<PostRepository> = androidx.activity.result.e_2.m(this, 9)

    /**
     * Id 12 builds a MediaPlaybackHelper from the Application and a MediaRecorderHolder. Nothing
     * else in this class reads this field.
     */
    @JvmField
    var pagerSource: uk.Provider<MediaPlaybackHelper> = androidx.activity.result.e_2.m(this, 12)

    @JvmField
    var appExecutors: uk.Provider<AppExecutors> = androidx.activity.result.e_2.m(this, 13)

    var userService: uk.Provider<UserService> = androidx.activity.result.e_2.m(this, 16)

    var accountDataSource: uk.Provider<AuthService> = androidx.activity.result.e_2.m(this, 15)

    /**
     * The account chain runs repository (14), then data source (15), then the UserService API
     * (16). The repository also takes prefs directly.
     */
    @JvmField
    var accountRepository: uk.Provider<AccountRepository> = androidx.activity.result.e_2.m(this, 14)

    var chatRoomApi: uk.Provider<ChatRoomApi> = androidx.activity.result.e_2.m(this, 19)

    var chatRoomDataSource: uk.Provider<ChatService> = androidx.activity.result.e_2.m(this, 18)

    /**
     * Id 21 returns the static InWeDatabaseManager.instance, creating it on first use. Repeated
     * gets from this component return that same database.
     */
    var databaseManager: uk.Provider<InWeDatabaseManager> = androidx.activity.result.e_2.m(this, 21)

    var messageDao: uk.Provider<MessageDao> = androidx.activity.result.e_2.m(this, 20)

    /**
     * The chat repository combines the remote path (ids 18 and 19) with the local MessageDao (id
     * 20), which comes from the database of id 21.
     */
    @JvmField
    var chatRoomRepository: uk.Provider<ChatRoomRepo> = androidx.activity.result.e_2.m(this, 17)

    var emailService: uk.Provider<EmailService> = androidx.activity.result.e_2.m(this, 24)

    var emailDataSource: uk.Provider<ApiEmailService> = androidx.activity.result.e_2.m(this, 23)

    @JvmField
    var emailRepository: uk.Provider<EmailRepository> = androidx.activity.result.e_2.m(this, 22)

    var liveApi: uk.Provider<LiveApi> = androidx.activity.result.e_2.m(this, 27)

    var exploreDataSource: uk.Provider<MerchantService> = androidx.activity.result.e_2.m(this, 26)

    @JvmField
    var exploreRepository: uk.Provider<ExploreRepositoryImpl> = androidx.activity.result.e_2.m(this, 25)

    var lotteryApi: uk.Provider<LotteryApi> = androidx.activity.result.e_2.m(this, 30)

    var lotteryDataSource: uk.Provider<LotteryService> = androidx.activity.result.e_2.m(this, 29)

    @JvmField
    var lotteryRepository: uk.Provider<LotteryRepository> = androidx.activity.result.e_2.m(this, 28)

    var friendApi: uk.Provider<FriendApi> = androidx.activity.result.e_2.m(this, 32)

    /**
     * The feature chains here end in a repository, except this one. ProfileRemoteDataSource (id
     * 31) is exposed directly over the FriendApi of id 32.
     */
    @JvmField
    var profileDataSource: uk.Provider<FriendService> = androidx.activity.result.e_2.m(this, 31)

    var reviewApi: uk.Provider<ReviewApi> = androidx.activity.result.e_2.m(this, 35)

    var rateDataSource: uk.Provider<RateService> = androidx.activity.result.e_2.m(this, 34)

    @JvmField
    var rateRepository: uk.Provider<RateRepository> = androidx.activity.result.e_2.m(this, 33)

    var searchApi: uk.Provider<SearchApi> = androidx.activity.result.e_2.m(this, 38)

    var searchDataSource: uk.Provider<PostSearchService> = androidx.activity.result.e_2.m(this, 37)

    @JvmField
    var searchRepository: uk.Provider<SearchRepositoryImpl> = androidx.activity.result.e_2.m(this, 36)

    var userApiService: uk.Provider<UserApiService> = androidx.activity.result.e_2.m(this, 41)

    var settingsDataSource: uk.Provider<SettingsService> = androidx.activity.result.e_2.m(this, 40)

    @JvmField
    var settingsRepository: uk.Provider<SettingsRepositoryImpl> = androidx.activity.result.e_2.m(this, 39)

    var socialApi: uk.Provider<SocialApi> = androidx.activity.result.e_2.m(this, 44)

    var userDataSource: uk.Provider<ApiUserService> = androidx.activity.result.e_2.m(this, 43)

    /**
     * The user chain runs repository (42), then data source (43), then the SocialApi (44). Id 44
     * is the highest id that get handles.
     */
    @JvmField
    var userRepository: uk.Provider<UserRepository> = androidx.activity.result.e_2.m(this, 42)

        /**
         * Maps a numeric id to the code that builds one dependency. Each branch reaches its own
         * dependencies through the component's provider fields, so one get can run several other
         * branches in turn.
         */
        class SwitchingProvider<T> : uk.Provider<T> {
            val component: AppComponent
            val id: Int

            constructor(component: AppComponent, id: Int) {
              this.component = component
              this.id = id

            }

            // Apart from the shared database of id 21, nothing is cached here: every call builds a
            // new object or calls create again. The unchecked cast to T holds only when the id
            // matches the field's declared type.
            override fun get(): T {
            // Ids 0 to 44 each have a branch. Any other id throws an AssertionError that carries
            // the id.
            when(id) {
                0 -> {
                    return PollRepository(component.pollDataSource.get()) as T
                }

                1 -> {
                    return PollRemoteDataSource(component.prefs.get(), component.createPollService.get()) as T
                }

                2 -> {
                    return SessionStore(ApplicationProvider.provideApplication(component.contextModule)) as T
                }

                3 -> {
                    // All twelve API branches use this pattern. Retrofit.create returns a proxy
                    // for the interface, and the result goes through t4.a_2.A before it is
                    // returned.
                    val service = component.retrofit.get().create(CreatePollService::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                4 -> {
                    val gson = component.gson.get()
                    val httpClient = component.httpClient.get()
                    // The platform decides whether the Java 8 extras, CompletableFuture adapters
                    // and Optional converters, are added below.
                    // The server's address is a setting (R.string.api_base_url).
                    val baseUrl = ApplicationProvider.provideApplication(component.contextModule)
                        .getString(com.torbenex.live.R.string.api_base_url).toHttpUrl()
                    // toHttpUrl throws IllegalArgumentException for a malformed string, so a bad
                    // setting fails here before the check below runs.
                    val pathSegments = baseUrl.pathSegments
                    if ("" != pathSegments[pathSegments.size - 1]) {
                        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
                    }
                    // Gson is the only custom converter. Retrofit's builder puts the built-in
                    // converters first and the Optional converter last, and adds the default call
                    // adapters after the (empty) custom list.
                    return Retrofit.Builder().client(httpClient).baseUrl(baseUrl)
                        .addConverterFactory(GsonConverterFactory.create(gson)).build() as T
                }

                5 -> {
                    // DEFAULT writes long and Long values as JSON numbers, not strings.
                    val longPolicy = LongSerializationPolicy.DEFAULT
                    // IDENTITY keeps Kotlin field names unchanged as JSON keys, so a field userId
                    // maps to the key "userId".
                    val namingPolicy = FieldNamingPolicy.IDENTITY
                    // No type adapters or instance creators are registered.
                    return GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy)
                        .create() as T
                }

                6 -> {
                    val loggingInterceptor = component.loggingInterceptor.get()
                    val pool = component.connectionPool.get()
                    // If any step of the TLS setup throws, the catch builds the same client
                    // without a custom socket factory. Both paths share the same pool and
                    // interceptor.
                    val httpClient: OkHttpClient = try {
                        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                        // A null KeyStore makes the factory use the platform's default trusted
                        // certificates.
                        factory.init(null as KeyStore?)
                        // first throws NoSuchElementException when no X509TrustManager is present.
                        // The catch below then takes over.
                        val trustManager = factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                        val managers = arrayOf<TrustManager>(trustManager)
                        val instance = SSLContext.getInstance("TLS")
                        // Null key managers mean no client certificate is offered; trust comes
                        // only from the manager found above.
                        instance.init(null, managers, SecureRandom())
                        val socketFactory = instance.socketFactory
                        val builder = OkHttpClient.Builder()
                        // OkHttp requires the trust manager that backs the socket factory to be
                        // passed together with it.
                        builder.sslSocketFactory(socketFactory, trustManager)
                        val unit = TimeUnit.SECONDS
                        // Connect waits up to 30 seconds and read up to 20 seconds. The write
                        // timeout is not set, so it stays at OkHttp's default.
                        builder.connectTimeout(30L, unit)
                        builder.readTimeout(20L, unit)
                        builder.connectionPool(pool)
                        // This is an application interceptor, so it runs once per call rather than
                        // once per network hop such as a redirect.
                        builder.addInterceptor(loggingInterceptor)
                        builder.build()
                    } catch (e: Exception) {
                        // Same client without the custom SSL setup
                        val builder = OkHttpClient.Builder()
                        // The timeouts, pool and interceptor repeat the try path exactly. A change
                        // to one path has to be copied to the other.
                        val unit = TimeUnit.SECONDS
                        builder.connectTimeout(30L, unit)
                        builder.readTimeout(20L, unit)
                        builder.connectionPool(pool)
                        builder.addInterceptor(loggingInterceptor)
                        builder.build()
                    }
                    return httpClient as T
                }

                7 -> {
                    val interceptor = HttpLoggingInterceptor()
                    // BODY logs the headers and full bodies of both requests and responses.
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    return interceptor as T
                }

                8 -> {
                    // A pool with OkHttp's default idle limit and keep-alive duration. Id 6 reads
                    // it through the connectionPool field.
                    return ConnectionPool() as T
                }

                9 -> {
                    return PostRepository(component.postDataSource.get()) as T
                }

                10 -> {
                    return PostRemoteDataSource(component.prefs.get(), component.postService.get()) as T
                }

                11 -> {
                    val service = component.retrofit.get().create(PostService::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                12 -> {
                    // The application is fetched twice, once for MediaPlaybackHelper and once for
                    // MediaRecorderHolder; both calls use the same contextModule.
                    val application = ApplicationProvider.provideApplication(component.contextModule)
                    val configApplication = ApplicationProvider.provideApplication(component.contextModule)
                    val config = MediaRecorderHolder(configApplication, 2)
                    return MediaPlaybackHelper(application, config) as T
                }

                13 -> {
                    return AppExecutors() as T
                }

                14 -> {
                    return AccountRepository(component.prefs.get(), component.accountDataSource.get()) as T
                }

                15 -> {
                    return AccountRemoteDataSource(component.prefs.get(), component.userService.get()) as T
                }

                16 -> {
                    val service = component.retrofit.get().create(UserService::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                17 -> {
                    return ChatRoomRepo(component.chatRoomDataSource.get(),
                        component.messageDao.get()) as T
                }

                18 -> {
                    return ChatRoomRemoteDataSource(component.prefs.get(), component.chatRoomApi.get()) as T
                }

                19 -> {
                    val service = component.retrofit.get().create(ChatRoomApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                20 -> {
                    // The DAO comes from the shared database instance, so every MessageDao built
                    // here works on the same database.
                    val manager = component.databaseManager.get()
                    val dao = manager.messageDao()
                    t4.a_2.A(dao)
                    return dao as T
                }

                21 -> {
                    val application = ApplicationProvider.provideApplication(component.contextModule)
                    val companion = InWeDatabaseManager.Companion
                    // Builds the database once and reuses the shared instance afterwards
                    val database = synchronized(companion) {
                        // The lock is the Companion object, so two threads calling get at the same
                        // moment cannot both call buildDatabase.
                        if (InWeDatabaseManager.instance == null) {
                            InWeDatabaseManager.instance = companion.buildDatabase(application)
                        }
                        // This read runs inside the same lock as the assignment above, so it sees
                        // the instance stored there.
                        InWeDatabaseManager.instance!!
                    }
                    return database as T
                }

                22 -> {
                    return EmailRepository(component.prefs.get(), component.emailDataSource.get()) as T
                }

                23 -> {
                    return EmailRemoteDataSource(component.prefs.get(), component.emailService.get()) as T
                }

                24 -> {
                    val service = component.retrofit.get().create(EmailService::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                25 -> {
                    return ExploreRepositoryImpl(component.exploreDataSource.get()) as T
                }

                26 -> {
                    return ExploreRemoteDataSource(component.prefs.get(), component.liveApi.get()) as T
                }

                27 -> {
                    val service = component.retrofit.get().create(LiveApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                28 -> {
                    return LotteryRepository(component.lotteryDataSource.get()) as T
                }

                29 -> {
                    return LotteryRemoteDataSource(component.prefs.get(), component.lotteryApi.get()) as T
                }

                30 -> {
                    val service = component.retrofit.get().create(LotteryApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                31 -> {
                    return ProfileRemoteDataSource(component.prefs.get(), component.friendApi.get()) as T
                }

                32 -> {
                    val service = component.retrofit.get().create(FriendApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                33 -> {
                    return RateRepository(component.rateDataSource.get()) as T
                }

                34 -> {
                    return RateRemoteDataSource(component.prefs.get(), component.reviewApi.get()) as T
                }

                35 -> {
                    val service = component.retrofit.get().create(ReviewApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                // The search chain runs repository (36), then data source (37), then SearchApi
                // (38). Only the data source takes prefs.
                36 -> {
                    return SearchRepositoryImpl(component.searchDataSource.get()) as T
                }

                37 -> {
                    return SearchRemoteDataSource(component.prefs.get(), component.searchApi.get()) as T
                }

                38 -> {
                    val service = component.retrofit.get().create(SearchApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                // The settings repository takes prefs itself as well as the data source of id 40,
                // which wraps UserApiService (id 41).
                39 -> {
                    return SettingsRepositoryImpl(component.prefs.get(), component.settingsDataSource.get()) as T
                }

                40 -> {
                    return SettingsRemoteDataSource(component.prefs.get(), component.userApiService.get()) as T
                }

                41 -> {
                    val service = component.retrofit.get().create(UserApiService::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                42 -> {
                    return UserRepository(component.prefs.get(), component.userDataSource.get()) as T
                }

                43 -> {
                    return UserRemoteDataSource(component.prefs.get(), component.socialApi.get()) as T
                }

                44 -> {
                    val service = component.retrofit.get().create(SocialApi::class.java)
                    t4.a_2.A(service)
                    return service as T
                }

                else -> throw AssertionError(id)
                }
            }
        }
    }
