/*
 * Holds permission name strings as constants in a nested permission class, so code can refer to
 * each custom permission by field instead of repeating the literal.
 */
package com.brasaro.yunhulu.cloudgourd;

@SuppressWarnings("ALL")
public final class Manifest {
  /**
   * The nested class only groups the constants; neither class holds instance state.
   */
  public static final class permission {
    public static final String C2D_MESSAGE = "com.yungourd.PatentTreasure.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.yungourd.PatentTreasure.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.yungourd.PatentTreasure.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.yungourd.PatentTreasure.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.yungourd.PatentTreasure.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.yungourd.PatentTreasure.permission.PUSH_WRITE_PROVIDER";
  }
}
