/*
 * Overrides two hooks of SignElectronicContractActivity: a fixed title, and a loader that fetches
 * the contract for the inherited mOrderNumber with the user's token. The loader fills the title,
 * body and signer fields from the response.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.NewContractContentBean;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;

/**
 * 专利申请合同: the electronic contract of one order, signed as SignElectronicContractActivity
 * describes; its text comes from PayNetWork.GetNewContractContent.
 */
public class PatentApplicationElectronicContractActivity extends SignElectronicContractActivity {

    @Override
    protected String getContractTitle() {
        return "专利申请合同";
    }

    @Override
    protected void getContractContent() {
        // On success the server's title replaces the text of tvContractTitle. On failure only the
        // message is toasted, and the contract views stay unfilled.
        PayNetWork.GetNewContractContent(token(), mOrderNumber, new SuccessCallBack<NewContractContentBean>() {
            @Override
            public void onSuccess(NewContractContentBean bean) {
                NewContractContentBean.DataBean data = bean.getData();
                tvContractTitle.setText(data.getTitle());
                tvContent.setText(data.getContent());
                fillSigner(data.getContacts(), data.getAddress(), data.getCellphone());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }
}
