package uj;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Stands for com.rabbitmq.client.impl.Frame (amqp-client, not in the build): one AMQP 0-9-1 frame
 * as ModeratorListHolder.readFrame reads it off the socket. b = readFrom.
 */
public final class x1_2 {
    /** AMQP's frame-end octet. */
    private static final int FRAME_END = 206;

    public final int type;
    public final int channel;
    public final byte[] payload;

    public x1_2(int type, int channel, byte[] payload) {
        this.type = type;
        this.channel = channel;
        this.payload = payload;
    }

    /**
     * Reads one frame: type, channel, payload size, payload and the frame-end octet. An IOException
     * is rethrown undeclared, as the callers (written without a throws clause) expect.
     */
    public static x1_2 b(DataInputStream is) {
        try {
            return readFrom(is);
        } catch (IOException e) {
            throw x1_2.<RuntimeException>sneakyThrow(e);
        }
    }

    private static x1_2 readFrom(DataInputStream is) throws IOException {
        int type = is.readUnsignedByte();
        // An 'A' here is the start of the server's "AMQP" protocol header: the versions disagree.
        if (type == 'A') {
            throw new IOException("AMQP protocol version mismatch");
        }
        int channel = is.readUnsignedShort();
        int payloadSize = is.readInt();
        byte[] payload = new byte[payloadSize];
        is.readFully(payload);
        int frameEnd = is.readUnsignedByte();
        if (frameEnd != FRAME_END) {
            throw new IOException("Bad frame end marker: " + frameEnd);
        }
        return new x1_2(type, channel, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
