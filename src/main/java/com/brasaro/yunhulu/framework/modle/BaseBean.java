package com.brasaro.yunhulu.framework.modle;

import java.io.Serializable;

/**
 * Base of the app's serializable data beans, so they can travel in an Intent or be cached.
 */
public class BaseBean implements Serializable {
}
