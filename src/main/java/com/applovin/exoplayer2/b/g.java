/*
 * Declares a listener for decoder, format, counter, error, buffer and timing events, plus a nested
 * dispatcher a that delivers each event to that listener on a given Handler's thread. Each public
 * instance method of a posts a Runnable (a lambda, e0, f0, c0 or another small class) and returns
 * at once. When the Runnable runs, it calls one of a's private methods, the e0 and f0 ones through
 * static bridges such as h, j and f. The private method then invokes the listener through ai.a(b).
 * A dispatcher built with a null listener keeps no Handler, so all its public instance methods do
 * nothing.
 */
package com.applovin.exoplayer2.b;

import android.os.Handler;

import com.applovin.exoplayer2.l.ai;

public interface g {
    void a(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void a(long playoutStartSystemTimeMs);

    /**
     * The dispatcher calls this right before b(format, decoderReuseEvaluation) for each format
     * event, so an implementation receives both calls.
     */
    @Deprecated
    void a(com.applovin.exoplayer2.v format);

    void a_(boolean skipSilenceEnabled);

    void b(com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation);

    void b(Exception error);

    void b(String decoderName);

    void b(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void c(com.applovin.exoplayer2.c.e decoderCounters);

    void c(Exception error);

    void d(com.applovin.exoplayer2.c.e decoderCounters);

    final class a {
        /**
         * Null exactly when the listener is null; each public method checks it before posting.
         */
        private final Handler a_4;
        private final g b;

        public a(Handler handler, g listener) {
            this.a_4 = listener != null ? com.applovin.exoplayer2.l.a.b(handler) : null;
            this.b = listener;
        }

        private void b(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            ai.a(b).b(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        private void c(com.applovin.exoplayer2.c.e decoderCounters) {
            // Handler-thread step of the e0 case 0 path (public b, then static h): the counters
            // are passed to a() before d(decoderCounters) reaches the listener.
            decoderCounters.a();
            ai.a(b).d(decoderCounters);
        }

        private void d(com.applovin.exoplayer2.c.e decoderCounters) {
            ai.a(b).c(decoderCounters);
        }

        public void a(com.applovin.exoplayer2.c.e decoderCounters) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(new androidx.appcompat.app.w(1, this, decoderCounters));
            }
        }

        private void d(Exception error) {
            ai.a(b).b(error);
        }

        private void b(com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation) {
            // The deprecated a(format) comes first, then b with the reuse evaluation.
            ai.a(b).a(format);
            ai.a(b).b(format, decoderReuseEvaluation);
        }

        private void c(Exception error) {
            ai.a(b).c(error);
        }

        public void a(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Handler handler = this.a_4;
            if (handler != null) {
                // The lambda captures the three values when it is posted; the listener call
                // happens later on the Handler's thread.
                handler.post(() -> b(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        private void b(long playoutStartSystemTimeMs) {
            ai.a(b).a(playoutStartSystemTimeMs);
        }

        public void a(com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation) {
            Handler handler = this.a_4;
            if (handler != null) {
                // f0 case 0 calls the static f, which forwards to the private b(format,
                // evaluation).
                handler.post(new f0(0, this, format, decoderReuseEvaluation));
            }
        }

        private void b(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            ai.a(b).a(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
        }

        public void a(long playoutStartSystemTimeMs) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(new c0(this, playoutStartSystemTimeMs));
            }
        }

        private void b(String decoderName) {
            ai.a(b).b(decoderName);
        }

        public void a(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(() -> b(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
            }
        }

        public void b(com.applovin.exoplayer2.c.e decoderCounters) {
            // a() is called here on the caller's thread even when there is no Handler. The post
            // uses e0 case 0, whose path calls a() again before the listener sees the counters.
            decoderCounters.a();
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(new e0(0, this, decoderCounters));
            }
        }

        public void a(String decoderName) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(new androidx.core.content.res.g(1, this, decoderName));
            }
        }

        private void b(boolean skipSilenceEnabled) {
            ai.a(b).a_(skipSilenceEnabled);
        }

        public void a(boolean skipSilenceEnabled) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(() -> b(skipSilenceEnabled));
            }
        }

        public void b(Exception error) {
            Handler handler = this.a_4;
            if (handler != null) {
                // e0 case 1 runs the static j, which calls the private c(Exception) and so the
                // listener's c(error).
                handler.post(new e0(1, this, error));
            }
        }

        public void a(Exception error) {
            Handler handler = this.a_4;
            if (handler != null) {
                handler.post(new androidx.appcompat.app.w(2, this, error));
            }
        }

        /**
         * Static bridges let the Runnable classes reach the private methods; each one forwards its
         * arguments to the matching private method of the given dispatcher.
         */
        public static void b(a dispatcher, com.applovin.exoplayer2.c.e decoderCounters) {
            dispatcher.d(decoderCounters);
        }

        public static void c(a dispatcher, long playoutStartSystemTimeMs) {
            dispatcher.b(playoutStartSystemTimeMs);
        }

        public static void d(a dispatcher, Exception error) {
            dispatcher.d(error);
        }

        public static void f(a dispatcher, com.applovin.exoplayer2.v format, com.applovin.exoplayer2.c.h decoderReuseEvaluation) {
            dispatcher.b(format, decoderReuseEvaluation);
        }

        public static void g(a dispatcher, String decoderName) {
            dispatcher.b(decoderName);
        }

        public static void h(a dispatcher, com.applovin.exoplayer2.c.e decoderCounters) {
            dispatcher.c(decoderCounters);
        }

        public static void j(a dispatcher, Exception error) {
            dispatcher.c(error);
        }
    }
}
