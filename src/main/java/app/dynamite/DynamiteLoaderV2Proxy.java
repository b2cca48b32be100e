/*
 * Client-side Binder proxy for com.google.android.gms.dynamite.IDynamiteLoaderV2, built like the
 * first loader proxy. Each call writes a wrapper, a string, an int and a second wrapper, then
 * unwraps the reply's strong binder into an IObjectWrapper. The two calls differ only in the
 * number given to zzB, 2 or 3.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderV2Proxy extends zza {

    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final IObjectWrapper loadModuleV2(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        // Write order is the payload layout: wrapper, string, int, then this second wrapper.
        zzc.zze(data, iObjectWrapper2);
        Parcel reply = zzB(2, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper createModuleContextV2(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, iObjectWrapper2);
        Parcel reply = zzB(3, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
