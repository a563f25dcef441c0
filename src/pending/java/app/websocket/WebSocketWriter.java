/*
 * Turns payloads into masked WebSocket client frames and puts them on a queue. buildFrame writes
 * the opcode byte, a length of one of three sizes, a random four-byte mask and the masked data.
 * send builds the frame and queues it only while the writer is open, or once for a close frame.
 */
package app.websocket;

import app.logger.Shape;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public final class WebSocketWriter {
    public final AppComponent client;
    public final LinkedBlockingQueue<ByteBuffer> queue;
    public final Random random = new Random();
    /**
     * Created when the field is initialized, before the constructor body names it; it is not
     * started here.
     */
    public final Thread thread = AppComponent.threadFactory.newThread(new Shape(this, 23));
    /**
     * volatile makes a write from any thread visible to send without a lock.
     */
    public volatile boolean closed = false;
    public WritableByteChannel channel;
    public boolean closeSent = false;

    public WebSocketWriter(AppComponent client, int index) {
        // Fails fast when the shared thread initializer is missing
        AppComponent.threadInitializer.getClass();
        thread.setName("TubeSockWriter-" + index);
        this.client = client;
        queue = new LinkedBlockingQueue<>();
    }

    public final ByteBuffer buildFrame(byte opcode, byte[] data) {
        int headerSize;
        int len = data.length;
        // The header is 2 bytes plus a 4-byte mask, plus 2 or 8 bytes of extended length. For
        // example, 200 data bytes give a header of 8 and a 208-byte buffer.
        if (len < 126) headerSize = 6;
        else if (len <= 65535) headerSize = 8;
        else headerSize = 14;

        ByteBuffer frame = ByteBuffer.allocate(data.length + headerSize);
        frame.put((byte) (opcode | 0x80)); // FIN=1, RSV=0
        if (len < 126) {
            // 0x80 marks the payload as masked; lengths under 126 fit in the low seven bits.
            frame.put((byte) (len | 0x80));
        } else if (len <= 65535) {
            frame.put((byte) (126 | 0x80));
            frame.putShort((short) len);
        } else {
            frame.put((byte) (127 | 0x80));
            // The 64-bit length is written as a zero high word and then len; since len is an int,
            // the high word is always zero.
            frame.putInt(0);
            frame.putInt(len);
        }
        byte[] maskKey = new byte[4];
        random.nextBytes(maskKey);
        frame.put(maskKey);
        for (int i = 0; i < data.length; i++) {
            // Byte i is XORed with maskKey[i % 4], so byte 5 uses maskKey[1].
            frame.put((byte) (data[i] ^ maskKey[i % 4]));
        }
        // flip sets the limit to the bytes written and the position to zero, so a reader sees the
        // whole frame.
        frame.flip();
        return frame;
    }

    /**
     * synchronized makes the closeSent check and set one step for concurrent callers.
     */
    public final synchronized void send(byte opcode, byte[] data) {
        ByteBuffer frame = buildFrame(opcode, data);
        // After closed is true, only one frame with opcode 8 passes and closeSent blocks any later
        // one. The frame is built before this check, so a rejected send still uses random bytes.
        if (!closed || (!closeSent && opcode == 8)) {
            if (opcode == 8) {
                this.closeSent = true;
            }
            this.queue.add(frame);
            return;
        }
        throw new WebSocketException("Shouldn't be sending");
    }
}
