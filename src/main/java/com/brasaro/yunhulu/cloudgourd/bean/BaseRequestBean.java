package com.brasaro.yunhulu.cloudgourd.bean;

import com.brasaro.yunhulu.business.model.DataResult;

/**
 * An answer of the back end whose payload the caller reads loosely (a flag, a string, a map):
 * the common envelope with an untyped data.
 */
public class BaseRequestBean extends DataResult<Object> {
}
