package com.brasaro.yunhulu.business.utils;

/**
 * The business code's name for cloudgourd.network.NetworkUtils (same requests, one
 * implementation).
 */
public class NetworkUtils extends com.brasaro.yunhulu.cloudgourd.network.NetworkUtils {
}
