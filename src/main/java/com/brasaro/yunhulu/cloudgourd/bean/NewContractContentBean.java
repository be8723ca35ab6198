package com.brasaro.yunhulu.cloudgourd.bean;

/**
 * The contract text of an order (new form): the same answer as ContractContentBean, its title,
 * content and the signer's details.
 */
public class NewContractContentBean extends ContractContentBean {
}
