package app.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends w7.a_2 {

    public DynamiteLoaderV2Proxy(IBinder binder) {
        // A separate interface from the first loader, so its method numbers 2 and 3 are counted
        // independently.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 1);
    }

    /**
     * Both methods write wrapper, string, int, wrapper in this order; the remote reads them back
     * in the same order.
     */
    public final t7.a_2 loadModuleV2(t7.b_2 iObjectWrapper, String str, int i, t7.b_2 iObjectWrapper2) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        y7.a_2.c(data, iObjectWrapper2);
        Parcel reply = a(data, 2);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final t7.a_2 createModuleContextV2(t7.b_2 iObjectWrapper, String str, int i, t7.b_2 iObjectWrapper2) throws RemoteException {
        Parcel data = f();
        y7.a_2.c(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(i);
        y7.a_2.c(data, iObjectWrapper2);
        Parcel reply = a(data, 3);
        t7.a_2 result = t7.a_2.a_3.K(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
