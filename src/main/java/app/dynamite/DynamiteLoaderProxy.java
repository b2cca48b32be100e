/*
 * Client-side Binder proxy for the remote interface named
 * com.google.android.gms.dynamite.IDynamiteLoader. Each of the four calls follows the same path:
 * take a Parcel from zza(), write its arguments in a fixed order, and hand that Parcel and a
 * per-call number to zzB. It then turns the strong binder read from the reply into an
 * IObjectWrapper and recycles the reply. No state is kept beyond the binder and descriptor given
 * to the superclass.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

public final class DynamiteLoaderProxy extends zza {

    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final IObjectWrapper loadModule(IObjectWrapper context, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, context);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(2, data);
        // The binder is read before recycle() on the next line, because a recycled Parcel must not
        // be read; asInterface yields null if the reply carries a null binder.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleWithCallback(IObjectWrapper iObjectWrapper, String str, int i, IObjectWrapper iObjectWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, iObjectWrapper2);
        Parcel reply = zzB(8, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper createModuleContext(IObjectWrapper iObjectWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = zzB(4, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final IObjectWrapper loadModuleFlags(IObjectWrapper iObjectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iObjectWrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the long.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = zzB(7, data);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
