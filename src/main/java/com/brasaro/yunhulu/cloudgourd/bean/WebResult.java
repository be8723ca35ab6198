package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * The answer of the auth host's account calls (forgotten password): the common envelope with an
 * untyped data.
 */
public class WebResult extends DataResult<Object> {
}
