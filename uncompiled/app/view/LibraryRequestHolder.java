/*
 * One holder class fills three untyped slots differently depending on which constructor ran, and
 * each method casts them for its own role. The LoaderConfig constructor (mode 1) also chooses a
 * HardwareCheck, which createRequest uses to settle the bitmap config, size limit, scale and
 * opacity of an ImageResult. The url-and-size constructor (mode 6) answers target queries with a
 * fixed size, CROP scaling and an id taken from the url. The url-and-helpers constructors (mode 3)
 * back parseSettingsResponse, which logs the status and turns the response body into JSON. The
 * static helpers build request headers and a metadata map from AppInfo.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.crash.LeaderBoardBinding;
import app.image2.ImageSize;
import app.image2.ScaleMode;
import app.image3.ImageHelpers;

import loader.LoaderConfig;

import tracking.RequestTracker;

import tasks.FragmentHost;
import tasks.RequestTarget;

import request.ImageRequest;
import request.ImageResult;

import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

import source.ImageSourceInfo;
import source.ImageSourceType;

import target.ImageTarget;
import target.ViewTarget;

import listener.CancelListener;

import logging.CrashlyticsLogger;

import bitmap.ApiFlags;
import bitmap.Api26HardwareCheck;
import bitmap.BasicHardwareCheck;
import bitmap.BitmapConfigs;
import bitmap.ConfigDefaults;
import bitmap.DecoderConfig;
import bitmap.SizeResolver;

import hardware.HardwareCheck;

import settings.AppInfo;

import text.TextBuilder;

import collections.PostWrapperResponse;

import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
/**
 * The libraries' own roles that the shrinker merged into ViewRequestHolder, kept here apart from
 * the app's list holder: modes 1 and 6 are Coil's request service and a fixed-size target, mode 3
 * Crashlytics' settings call, and cancelScheduled a request tracker's callback. The libraries
 * carry this code themselves and keep the members it reaches private, so it cannot compile here
 * and nothing in the app builds it. The merged class's own description:
 *
 * One holder type serves several unrelated roles, and mode decides how primary, secondary and
 * tertiary are cast. Mode 1 holds the loader config, decoder config and hardware check. Mode 3
 * holds the settings URL, helpers and logger. Mode 4 holds the forward-list adapters, and mode 6 a
 * fixed-size image target. Calling a method meant for another mode fails with a
 * ClassCastException.
 */
final class LibraryRequestHolder implements CancelListener, RequestTarget {
    // Selects which role the shared fields below serve.
    public int mode;
    /**
     * Mode 6 stores url, ImageSize and ScaleMode here. Mode 3 stores url, ImageHelpers and
     * CrashlyticsLogger. Mode 1 stores LoaderConfig, DecoderConfig and HardwareCheck.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * A non-hardware config always passes. A hardware config needs request.hardwareAllowed, and
     * for a ViewTarget the view must be detached or hardware accelerated. For example, a view that
     * is attached but not accelerated gives false.
     */
    public static boolean isHardwareAllowed( ImageRequest request,Bitmap.Config config) {
        if (!BitmapConfigs.isHardwareConfig(config)) {
            return true;
        }
        if (!request.hardwareAllowed) {
            return false;
        }

      ImageTarget target = request.target;
        if (target instanceof ViewTarget) {
           View view = ((ViewTarget) target).getView();
            return !view.isAttachedToWindow() || view.isHardwareAccelerated();
        }

        return true;
    }

    @Override
    public final void cancelScheduled( FragmentHost fragmentHost) {
        RequestTracker tracker = (RequestTracker) this.primary;

        String key = (String) secondary;

         Future scheduledFuture = (ScheduledFuture) tertiary;

        // The key is removed under the pending map's own lock. cancel(false) does not interrupt a
        // run already under way.
        synchronized (tracker.pending) {
            tracker.pending.remove(key);
        }
        scheduledFuture.cancel(false);

    }

   /**
    * Mode 6 target: the scale type is always CROP, and getWidth and getHeight read the stored
    * ImageSize.
    */
   public  LibraryRequestHolder (String str, ImageSize imageSizes) {
        ScaleMode fit = ScaleMode.CROP;
        this.mode= 6;
        this.primary=str;
        this.secondary=imageSizes;
        this.tertiary=fit;
    }

    @Override
    public final int getHeight() {
        return ((ImageSize) this.secondary).height;
    }

    @Override
    public final ScaleMode getScaleType() {
        return (ScaleMode) this.tertiary;
    }

    @Override
    public final int getWidth() {
        return ((ImageSize) this.secondary).width;
    }

    /**
     * Both ready callbacks do nothing and report true.
     */
    @Override
    public final boolean onBitmapReady(Bitmap bitmap) {
        return true;
    }

    @Override
    public final boolean onDrawableReady( Drawable drawable) {
        return true;
    }

    /**
     * The requested config survives only if three things hold: there are no transformations or the
     * config is in supportedConfigs, isHardwareAllowed passes, and the hardware check allows the
     * info. Otherwise ARGB_8888 is used. For example, one transformation with an unsupported
     * config gives ARGB_8888 whatever the hardware check says.
     */
    public final ImageResult createRequest(ImageRequest request, ImageSourceInfo info) {
        // Keep the requested config only if the transformations and the hardware check allow it.
        final Bitmap.Config config = (request.transformations.isEmpty() || PostWrapperResponse.contains(ConfigDefaults.supportedConfigs, request.config))
                && isHardwareAllowed(request, request.config) && ((HardwareCheck) this.tertiary).allows(info) ? request.config : Bitmap.Config.ARGB_8888;
        // An inactive decoder config replaces the request's maxSize with 4.
        final int maxSize = ((DecoderConfig) this.secondary).active ? request.maxSize : 4;
        // Opaque is set only with the hint, no transformations, and a config other than ALPHA_8.
        final boolean opaque = request.opaqueHint && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        final ImageSourceType.Unknown unknown = ImageSourceType.Unknown.INSTANCE;
        // request.scale is used only when both width and height are known. If either is Unknown,
        // the scale becomes 2.
        final int scale = !Intrinsics.areEqual(info.width, unknown) && !Intrinsics.areEqual(info.height, unknown) ? request.scale : 2;
        final ImageResult output = new ImageResult(request.source, config, request.colorSpace, info, scale, SizeResolver.resolveSize(request), opaque, request.priority, request.tag, request.cacheKey, request.diskCacheEnabled, request.animated, request.fadeIn, request.fadeDuration, maxSize);
        return output;
    }

    @Override
    public final View getPlaceholderView() {
        return null;
    }

    @Override
    public final int getId() {
        // Holders with the same non-empty url share an id. A null or empty url falls back to this
        // object's own hashCode.
        return TextUtils.isEmpty((String) this.primary) ? hashCode() : ((String) this.primary).hashCode();
    }

    @Override
    public final boolean isRetained() {
        return false;
    }

    public LibraryRequestHolder(String url, ImageHelpers helper) {
        // The flags argument is accepted but never stored, so both constructors build the same
        // holder.
        this(url, helper, 0);
    }

    public LibraryRequestHolder(String url, ImageHelpers helper, int flags) {
        CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;

        this.mode=3;
        // A null url is rejected before any slot is filled.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.tertiary = logger;
        this.secondary = helper;
        this.primary = url;
    }

    /**
     * Statuses 200 through 203 parse the body, and a parse failure logs two warnings and returns
     * null. Any other status returns null as well, logging an error only when canLog(6) allows it.
     * So a null result covers both failures.
     */
    public final JSONObject parseSettingsResponse( HttpResponse httpResponse) {
        int i = httpResponse.statusCode;
        ((CrashlyticsLogger) this.tertiary).info("Settings response code was: " + i);
        if (i == 200 || i == 201 || i == 202 || i == 203) {
           String str = httpResponse.body;
            JSONObject jSONObject = null;
            try {
                jSONObject = new JSONObject(str);
            } catch (Exception e) {
                ((CrashlyticsLogger) this.tertiary).warn(TextBuilder.of("Failed to parse settings JSON from ").append((String) this.primary).toString(), e);
                ((CrashlyticsLogger) this.tertiary).warn("Settings response " + str, null);
            }
            return jSONObject;
        }
        CrashlyticsLogger logger = (CrashlyticsLogger) this.tertiary;
        // For example, status 404 from url u gives "Settings request failed; (status: 404) from
        // u".
        StringBuilder sb = new StringBuilder("Settings request failed; (status: ");
        sb.append(i);
        sb.append(") from ");
        Object obj = this.primary;
        sb.append((String) obj);
        String sb2 = sb.toString();
        if (logger.canLog(6)) {
            Log.e("FirebaseCrashlytics", sb2, null);
        }
        return null;
    }

    /**
     * Each header goes through putHeader, so an AppInfo field that is null leaves its header out
     * instead of storing null.
     */
    public static void addCrashlyticsHeaders(HttpRequest httpRequest, AppInfo appInfo) {
        putHeader(httpRequest, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.appId);
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeader(httpRequest, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.5");
        putHeader(httpRequest, "Accept", "application/json");
        putHeader(httpRequest, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
        putHeader(httpRequest, "X-CRASHLYTICS-INSTALLATION-ID", ((LeaderBoardBinding) appInfo.installationId).getInstallationId());
    }

    /**
     * The source number is written as decimal text, so 4 becomes "4". The instance entry appears
     * only for a non-empty instanceId.
     */
    public static HashMap buildMetadataMap(AppInfo appInfo) {
        HashMap hashMap = new HashMap();
        hashMap.put("build_version", appInfo.buildVersion);
        hashMap.put("display_version", appInfo.displayVersion);
        hashMap.put("source", Integer.toString(appInfo.source));
        String str = appInfo.instanceId;
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("instance", str);
        }
        return hashMap;
    }

    /**
     * Only null values are skipped; an empty string is still put.
     */
    public static void putHeader(HttpRequest httpRequest, String str, String str2) {
        if (str2 != null) {
            httpRequest.headers.put(str, str2);
        }
    }

    public LibraryRequestHolder(  LoaderConfig loaderConfig,  DecoderConfig decoderConfig) {
        this.mode=1;
        this.primary=loaderConfig;
        this.secondary=decoderConfig;
        // On SDK 26 or above with ApiFlags.enabled off, SDK 26 and 27 get Api26HardwareCheck and
        // later levels get BasicHardwareCheck(true). Below 26, or with the flag on, the check is
        // BasicHardwareCheck(false). For example, SDK 30 with the flag off gives
        // BasicHardwareCheck(true).
        HardwareCheck api26HardwareCheck = Build.VERSION.SDK_INT >= 26 && !ApiFlags.enabled ? (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) ? new Api26HardwareCheck() : new BasicHardwareCheck(true) : new BasicHardwareCheck(false);

        this.tertiary = api26HardwareCheck;
    }

}
