/*
 * A named task that makes one call to rstStream on the connection's writer for a given stream and
 * error code. An IOException from that call goes to the connection's handleFailure instead of
 * propagating.
 */
package app.http2;

import java.io.IOException;

import tasks.NamedTask;

public final class FrameWriteTask extends NamedTask {
   public final Http2Session connection;
   public final int streamId;
   public final long errorCode;

   public FrameWriteTask(String name, Http2Session connection, int streamId, long errorCode) {
      super(name, true);
      this.connection = connection;
      this.streamId = streamId;
      this.errorCode = errorCode;
   }

   @Override
   public final long runOnce() {
      try {
         this.connection.writer.rstStream(this.streamId, this.errorCode);
      } catch (IOException e) {
         this.connection.handleFailure(e);
      }

      // The task returns -1L after a single attempt, whether or not the write failed.
      return -1L;
   }
}
