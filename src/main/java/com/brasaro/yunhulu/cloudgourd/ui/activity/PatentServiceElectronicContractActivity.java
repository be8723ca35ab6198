/*
 * Supplies the two parts that SignElectronicContractActivity leaves open: a fixed title string,
 * and a content loader. The loader asks PayNetWork for the contract of the base class's
 * mOrderNumber, using token(). On success it fills the title and body views from the response and
 * passes the contact, address and phone to fillSigner. On failure it only shows the message.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.cloudgourd.bean.ContractContentBean;
import com.brasaro.yunhulu.cloudgourd.network.PayNetWork;

/**
 * 专利服务合同: the electronic contract of one order, signed as SignElectronicContractActivity
 * describes; its text comes from PayNetWork.GetContractContent.
 */
public class PatentServiceElectronicContractActivity extends SignElectronicContractActivity {

    @Override
    protected String getContractTitle() {
        return "专利服务合同";
    }

    @Override
    protected void getContractContent() {
        // Uses the base class's token() and mOrderNumber, so the order number has to be set before
        // this runs.
        PayNetWork.GetContractContent(token(), mOrderNumber, new SuccessCallBack<ContractContentBean>() {
            @Override
            public void onSuccess(ContractContentBean bean) {
                ContractContentBean.DataBean data = bean.getData();
                tvContractTitle.setText(data.getTitle());
                tvContent.setText(data.getContent());
                // Signer details come from the same response as the text, so they appear together
                // with it.
                fillSigner(data.getContacts(), data.getAddress(), data.getCellphone());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }
}
