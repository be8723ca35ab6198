package com.brasaro.yunhulu.business;

import android.text.TextUtils;

import com.brasaro.yunhulu.cloudgourd.utils.AppUtils;
import com.brasaro.yunhulu.framework.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's Application class, named in the manifest. It sets up the one OkHttpClient that
 * NetworkUtils and OkGo share. When the Java system property gourd.server holds an address
 * (http://127.0.0.1:PORT), that client sends every request there, path and query unchanged;
 * without it the URLs stand as written.
 */
public class GourdApplication extends BaseApplication {

    public static final String SERVER_PROPERTY = "gourd.server";

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.getInstance().setOkHttpClient(createOkHttpClient());
        registerActivityLifecycleCallbacks(AppUtils.TRACKER);
        // The image views (SimpleDraweeView) need Fresco set up first; decoding in Java keeps it
        // working where its native libraries are missing.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true)
                    .build());
        }
    }

    private static OkHttpClient createOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Request request = chain.request();
                        String server = System.getProperty(SERVER_PROPERTY);
                        if (TextUtils.isEmpty(server)) {
                            return chain.proceed(request);
                        }
                        HttpUrl target = HttpUrl.get(server);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();
    }
}
