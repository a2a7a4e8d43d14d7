// Stand-in for LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, JitPack only, served by no
// registry here): an OkHttp interceptor whose Builder options are handed on to OkHttp's own
// HttpLoggingInterceptor (logging-interceptor); request lines go to the request tag, response lines
// to the response tag, at the chosen android.util.Log priority.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!builder.loggable || builder.level == Level.NONE) {
            return chain.proceed(chain.request());
        }
        // One logger per call: it writes under the request tag until the first response line.
        final String[] tag = {builder.requestTag};
        HttpLoggingInterceptor delegate = new HttpLoggingInterceptor(message -> {
            if (message.startsWith("<--")) {
                tag[0] = builder.responseTag;
            }
            Log.println(builder.priority, tag[0], message);
        });
        delegate.level(HttpLoggingInterceptor.Level.valueOf(builder.level.name()));
        return delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        /** False turns logging off (calls pass through untouched). */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level != null ? level : Level.NONE;
            return this;
        }

        /** android.util.Log priority, e.g. Log.INFO. */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
