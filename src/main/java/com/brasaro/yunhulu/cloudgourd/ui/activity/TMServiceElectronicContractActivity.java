package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * 商标服务合同: the electronic contract of one order, signed as SignElectronicContractActivity
 * describes; its text comes from PayNetWork.GetContractContent, as for the patent service contract.
 */
public class TMServiceElectronicContractActivity extends PatentServiceElectronicContractActivity {

    @Override
    protected String getContractTitle() {
        return "商标服务合同";
    }
}
