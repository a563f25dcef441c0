/*
 * A named task that makes one call to windowUpdate on the connection's writer for a stream and
 * increment. An IOException goes to the connection's handleFailure.
 */
package app.http2;

import java.io.IOException;

import tasks.NamedTask;

public final class WindowUpdateTask extends NamedTask {
   public final Http2Session connection;
   public final int streamId;
   public final int increment;

   public WindowUpdateTask(String name, Http2Session connection, int streamId, int increment) {
      super(name, true);
      this.connection = connection;
      this.streamId = streamId;
      this.increment = increment;
   }

   @Override
   public final long runOnce() {
      try {
         this.connection.writer.windowUpdate(this.streamId, this.increment, true);
      } catch (IOException e) {
         this.connection.handleFailure(e);
      }

      // The task returns -1L after its single attempt, even when the write failed.
      return -1L;
   }
}
