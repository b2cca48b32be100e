package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends w7.a_2 {

    public DynamiteLoaderProxy(IBinder binder) {
        // The interface name must match the remote service exactly, or the call is rejected.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    /**
     * Arguments go into the parcel in the order the remote side reads them; reordering breaks
     * every call.
     */
    public final t7.a_2 loadModule(t7.b_2 context, String str, int i) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, context);
        data.writeString(str);
        data.writeInt(i);
        // The number passed with the parcel picks the remote method. Each method here uses its
        // own: 2, 8, 4 and 7.
        Parcel reply = a(data, 2);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        // Recycled only after the returned binder has been read out.
        reply.recycle();
        return result;
    }

    public final t7.a_2 loadModuleWithCallback(t7.b_2 iObjectWrapper, String str, int i, t7.b_2 iObjectWrapper2) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        y7.a_2.c(data, iObjectWrapper2);
        Parcel reply = a(data, 8);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final t7.a_2 createModuleContext(t7.b_2 iObjectWrapper, String str, int i) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        Parcel reply = a(data, 4);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final t7.a_2 loadModuleFlags(t7.b_2 iObjectWrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, iObjectWrapper);
        data.writeString(str);
        // The boolean goes over the wire as an int, 1 for true and 0 for false.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = a(data, 7);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
