/*
 * Serves one of two uses through the same three fields, chosen by the constructor. In the list use
 * it holds a click listener plus the ItemAdapter and FastItemAdapter that setupAdapter builds. In
 * the connection use it holds a socket plus buffered data streams, used to send the AMQP 0-9-1
 * protocol header, read RabbitMQ frames and close. Each method casts the fields to its own use's
 * types, so only that use's methods fit an instance.
 */
package app.room.info;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.rabbitmq.client.impl.Frame;

/**
 * Holds either the moderator list adapters or an AMQP socket connection;
 * the fields are shared between both uses.
 */
public final class ModeratorListHolder {
    /**
     * The Function3 listener in the list use, or the Socket in the connection use.
     */
    public final Object target;
    /**
     * The ItemAdapter in the list use, or the buffered DataOutputStream in the connection use.
     */
    public Object output;
    /**
     * The FastItemAdapter in the list use, or the buffered DataInputStream in the connection use.
     * ModeratorRemoveHandler reads it to remove rows.
     */
    public Object adapter;

    /**
     * Leaves output and adapter null until setupAdapter runs, so setupAdapter must come before any
     * row removal.
     */
    public ModeratorListHolder(Function3 function3) {
        this.target = function3;
    }

    public void closeConnection() {
        // Enabling linger for one second makes the close below wait up to a second for unsent
        // data.
        try {
            ((Socket) this.target).setSoLinger(true, 1);
        } catch (Exception ignored) {
        }
        // Each step has its own try, so a failed flush still lets the socket close. Every failure
        // is ignored.
        try {
            ((DataOutputStream) this.output).flush();
        } catch (Exception ignored) {
        }
        try {
            ((Socket) this.target).close();
        } catch (Exception ignored) {
        }
    }

    public Frame readFrame() throws IOException {
        Frame frame;
        // Locking the input stream keeps concurrent readers from interleaving the bytes of two
        // frames.
        synchronized (((DataInputStream) this.adapter)) {
            frame = Frame.readFrom((DataInputStream) this.adapter, () -> Integer.MAX_VALUE);
        }
        return frame;
    }

    public void sendProtocolHeader() throws IOException {
        // Holding the output stream's lock keeps other writers from splitting the eight header
        // bytes. The flush sends them out of the buffer together.
        synchronized (((DataOutputStream) this.output)) {
            ((DataOutputStream) this.output).write("AMQP".getBytes("US-ASCII"));
            ((DataOutputStream) this.output).write(0);
            ((DataOutputStream) this.output).write(0);
            ((DataOutputStream) this.output).write(9);
            ((DataOutputStream) this.output).write(1);
            ((DataOutputStream) this.output).flush();
        }
    }

    public void setupAdapter(Bundle bundle, RecyclerView recyclerView) {
        // The ItemAdapter holds the rows, and the FastItemAdapter wrapping it is what the
        // RecyclerView shows.
        com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        this.output = itemAdapter;
        this.adapter = new com.mikepenz.fastadapter.adapters.FastItemAdapter(itemAdapter);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter = (com.mikepenz.fastadapter.adapters.FastItemAdapter) this.adapter;
        if (fastAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        recyclerView.setAdapter(fastAdapter);
        com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter2 = (com.mikepenz.fastadapter.adapters.FastItemAdapter) this.adapter;
        if (fastAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            throw null;
        }
        // Restores the adapter's saved state from the bundle, after the adapter is attached.
        fastAdapter2.withSavedInstanceState(bundle);
        Function3 function3 = (Function3) this.target;
        // With no listener, the rows get no click hook.
        if (function3 != null) {
            com.mikepenz.fastadapter.adapters.FastItemAdapter fastAdapter3 = (com.mikepenz.fastadapter.adapters.FastItemAdapter) this.adapter;
            if (fastAdapter3 != null) {
                fastAdapter3.addEventHook(new ModeratorListEventHook(function3));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                throw null;
            }
        }
    }

    public ModeratorListHolder(Socket socket) {
        try {
            this.target = socket;
            // Buffered streams read and write in blocks; output reaches the socket only when it is
            // flushed.
            this.adapter = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            this.output = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        } catch (Throwable th) {
            // An IOException from the socket's streams escapes unchecked through sneakyThrow,
            // although the constructor declares none.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
