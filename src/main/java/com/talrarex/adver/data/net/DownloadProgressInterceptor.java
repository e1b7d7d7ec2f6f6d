/*
 * Reports download progress by swapping each response's body for a wrapper that counts bytes as
 * the caller reads them. intercept lets the request proceed, then rebuilds the response around a
 * ProgressResponseBody. That body passes the content type and length straight through. On its
 * first source() call it wraps the real source once in a counting ForwardingSource, which calls
 * the listener after every read.
 */
package com.talrarex.adver.data.net;

import com.talrarex.adver.domain.DownloadProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Wraps each response body so that reading it reports bytes read so far, the content length and
 * whether the end was reached to a DownloadProgressListener.
 */
public class DownloadProgressInterceptor implements Interceptor {

    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    /**
     * Counting only happens while the body is read, so progress follows the consumer's reading
     * pace rather than the network's.
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressResponseBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The wrapped source is built once and cached. Repeated source() calls therefore share
            // one running total instead of restarting at zero.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long totalBytesRead = 0L;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long bytesRead = super.read(sink, byteCount);
                        // A read result of -1 marks the end of the stream and must not be added to
                        // the total. For a length of 1000, reads of 600 and 400 followed by -1
                        // give the calls (600,1000,false), (1000,1000,false) and (1000,1000,true).
                        totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                        // A null listener is allowed; the bytes still pass through unchanged.
                        if (listener != null)
                            listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                        return bytesRead;
                    }
                });
            }
            return source;
        }
    }
}
