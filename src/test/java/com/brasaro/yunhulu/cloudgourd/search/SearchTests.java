package com.brasaro.yunhulu.cloudgourd.search;

import android.content.Context;

import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.RuntimeEnvironment;

/** What every search test starts from: a fresh server, the test user logged in, Fresco set up. */
final class SearchTests {

    private SearchTests() {
    }

    static void start() {
        TestServer.get().reset();
        TestServer.logIn();
        // The screens show images in Fresco views; the Application does not start Fresco yet.
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true).build());
        }
    }
}
