/*
 * A timeout for one stream. On expiry it cancels the stream and may schedule an immediate ping on
 * the stream's connection. throwIfTimedOut reports expiry to callers as a SocketTimeoutException.
 */
package app.http2;

import java.net.SocketTimeoutException;

import kotlin.Unit;

import tasks.PingRunnable;
import tasks.TaskScheduler;

import timeout.TimeoutTask;

public final class StreamTimeout extends TimeoutTask {
   public final Stream stream;

   public StreamTimeout(Stream stream) {
      this.stream = stream;
   }

   @Override
   public final void onTimedOut() {
      this.stream.close(StreamResetCode.CANCEL);
      Http2Session connection = this.stream.connection;
      synchronized(connection) {
         long acks = connection.pingAcks;
         long sent = connection.pingsSent;
         // If fewer acks than pings have been counted, a ping is still outstanding, so none is
         // sent. For example, sent 3 and acks 2 return here, while sent 3 and acks 3 go on to send
         // ping 4.
         if (acks < sent) {
            return;
         }

         connection.pingsSent = sent + 1L;
         // The deadline is set one second (10^9 nanoseconds) after the ping is counted.
         connection.nextPingDeadline = System.nanoTime() + 1000000000;
         Unit unit = Unit.INSTANCE;
      }

      // Scheduling happens after the synchronized block, so the connection lock is not held while
      // the ping is queued.
      TaskScheduler scheduler = connection.taskRunner;
      String pingName = kotlin.text.g_2.q(new StringBuilder(), connection.name, " ping");
      scheduler.schedule(new PingRunnable(connection, 2, pingName), 0L);
   }

   public final void throwIfTimedOut() {
      try {
         // Any Throwable, including the timeout thrown here, is rethrown as is without being
         // wrapped.
         if (this.exit()) {
            throw new SocketTimeoutException("timeout");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
