package app.result;

import android.support.v4.os.IResultReceiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverHolder implements Parcelable {
    public IResultReceiver receiver;

    /**
     * Binder stub created when this holder is written to a parcel without a receiver.
     */
    public final class StubResultReceiver extends IResultReceiver.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * Hook for a received result; empty here.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public static final Creator<ResultReceiverHolder> CREATOR = new Creator<ResultReceiverHolder>() {
        @Override
        public final ResultReceiverHolder createFromParcel(Parcel parcel) {
            return new ResultReceiverHolder(parcel);
        }

        @Override
        public final ResultReceiverHolder[] newArray(int size) {
            return new ResultReceiverHolder[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writers create at most one stub, so every parcel written from
        // this holder carries the same binder.
        synchronized(this) {
            if (receiver == null) {
                // A holder without a receiver still writes a live binder, never null.
                receiver = new StubResultReceiver();
            }
            out.writeStrongBinder(receiver.asBinder());
        }
    }

    public ResultReceiverHolder(Parcel in) {
        IBinder binder = in.readStrongBinder();
        IResultReceiver result;
        // A null binder in the parcel leaves receiver null.
        if (binder == null) {
            result = null;
        } else {
            // A binder from the same process returns its local object, which is used directly; any
            // other binder is wrapped in the stub's proxy.
            IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            result = local != null && local instanceof IResultReceiver ? (IResultReceiver) local : IResultReceiver.Stub.asInterface(binder);
        }
        receiver = result;
    }
}
