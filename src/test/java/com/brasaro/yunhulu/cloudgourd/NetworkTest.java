package com.brasaro.yunhulu.cloudgourd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * The network layer's error path: a request the server cannot answer ends in onFailure /
 * onRequestError with a message (granted and refused answers come back through every job's test).
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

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
        assertTrue(answer[0] instanceof RespondBean);
        assertEquals("404", ((RespondBean) answer[0]).getResCode());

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
}
