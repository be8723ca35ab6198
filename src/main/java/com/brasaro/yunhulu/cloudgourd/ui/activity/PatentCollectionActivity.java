package com.brasaro.yunhulu.cloudgourd.ui.activity;

/**
 * The user's collected patents, as the mall account's "收藏夹" opens them: the same screen as
 * NewPatentCollectActivity.
 */
public class PatentCollectionActivity extends NewPatentCollectActivity {
}
