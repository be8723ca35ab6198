package com.brasaro.yunhulu.cloudgourd.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.TestServer;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QybActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReadySignElectronicSecondActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J14, contracts sent to the user: one opened from the signing service can't be sent back
 * unsigned, and can be refused with a reason.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadySignContractTest {

    @Before
    public void logIn() {
        TestServer.get().reset();
        TestServer.logIn();
        // The screen shows the signatures in Fresco views; the app's Application does not start
        // Fresco yet, so the test does (Java decoding: no native code here).
        if (!Fresco.hasBeenInitialized()) {
            Context app = RuntimeEnvironment.getApplication();
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true).build());
        }
    }

    @Test
    public void refuseContractSentToSign() {
        QybActivity qyb = Robolectric.buildActivity(QybActivity.class).setup().get();
        final LinearLayout willDo = qyb.findViewById(R.id.ll_will_do);
        TestServer.waitUntil(() -> willDo.getChildCount() == 1);
        willDo.getChildAt(0).performClick();
        Intent open = shadowOf(qyb).getNextStartedActivity();

        ReadySignElectronicSecondActivity contract = Robolectric.buildActivity(ReadySignElectronicSecondActivity.class, open).setup().get();
        final TextView aName = contract.findViewById(R.id.tv_a_name);
        TestServer.waitUntil(() -> "云端企业".equals(aName.getText().toString()));
        contract.findViewById(R.id.tv_send).performClick();
        TestServer.waitUntil(() -> "请先签名或用章".equals(ShadowToast.getTextOfLatestToast()));

        contract.findViewById(R.id.tv_reject).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText reason = (EditText) ((FrameLayout) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        reason.setText("许可费过高");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final TextView state = contract.findViewById(R.id.tv_content);
        TestServer.waitUntil(() -> "已拒签".equals(state.getText().toString()));
    }
}
