/*
 * Sends requests through the network layer, both directly and from a screen, to check that
 * failures reach the callbacks. keepAnswer records whichever callback fires into the single slot
 * answer, and a test waits for that slot to fill before checking its type. The first test sends
 * one unanswered request through NetworkUtils and one through OkGo with JsonCallback. The second
 * logs in, searches, finds one owned patent's row and taps its add button, expecting the server's
 * refusal and no new screen.
 */
package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * The network layer's error paths: a request the server cannot answer ends in onFailure /
 * onRequestError with a message; a refusal ends in onFailure with the server's message, so a
 * screen goes no further (granted answers are covered by each screen's own tests).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * A one-slot array holding the latest callback result, a BaseRequestBean on success or a
     * RespondBean on failure, and null until a callback runs.
     */
    private final Object[] answer = new Object[1];

    private SuccessCallBack<BaseRequestBean> keepAnswer() {
        return new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean data) {
                answer[0] = data;
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                answer[0] = respondBean;
            }
        };
    }

    @Test
    public void unansweredRequestEndsInFailure() {
        TestServer.get();
        String url = "https://api.ipservice.example/no/such/endpoint";
        NetworkUtils.POST(url, new HashMap<String, String>(), keepAnswer());
        TestServer.waitUntil(() -> answer[0] != null);
        // A RespondBean means onFailure ran; the server answers the unknown path with 404.
        assertTrue(answer[0] instanceof RespondBean);
        assertEquals("404", ((RespondBean) answer[0]).getResCode());

        // A local array, because the anonymous callback can only capture effectively final locals
        // but must hand its result out.
        final DataResult<?>[] error = new DataResult<?>[1];
        OkGo.<DataResult<Object>>post(url).execute(new JsonCallback<DataResult<Object>>() {
            @Override
            protected void onRequestSuccess(DataResult<Object> result) {
            }

            @Override
            protected void onRequestError(DataResult<Object> result) {
                error[0] = result;
            }
        });
        TestServer.waitUntil(() -> error[0] != null);
        assertNotNull(error[0].getMsg());
    }

    /** Claiming a patent already among the user's own: the server's refusal shows, no "加入成功". */
    @Test
    public void claimOfAnOwnedPatentShowsTheRefusal() {
        TestServer.get().reset();
        TestServer.logIn();
        SearchPatent1Activity query = Robolectric.buildActivity(SearchPatent1Activity.class).setup().get();
        ((EditText) query.findViewById(R.id.et_search)).setText("云葫芦科技有限公司");
        Ui.tap(query, R.id.tv_search);
        RecyclerView results = query.findViewById(R.id.rv_results);
        TestServer.waitUntil(() -> results.getAdapter().getItemCount() > 0);
        View owned = null;
        // Scans adapter positions one by one, scrolling each into view and idling so it is laid
        // out, then checks every attached child. A child that does not match keeps the previous
        // value, and the loop stops after the position where 一种专利数据的分类方法 is found.
        for (int at = 0; owned == null && at < results.getAdapter().getItemCount(); at++) {
            results.scrollToPosition(at);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < results.getChildCount(); i++) {
                TextView title = results.getChildAt(i).findViewById(R.id.tv_invention_title);
                owned = title != null && "一种专利数据的分类方法".equals(title.getText().toString()) ? results.getChildAt(i) : owned;
            }
        }
        // Clears earlier starts so the final assertNull sees only what the add tap started.
        shadowOf(query).clearNextStartedActivities();
        Ui.tap(owned.findViewById(R.id.tv_add_to_mine));
        Ui.waitForToast("该专利已在我的专利中");
        TestServer.settle();
        assertNull(shadowOf(query).getNextStartedActivity());
    }
}
