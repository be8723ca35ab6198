/*
 * Shows a weekly sign-in screen backed by several server requests. On creation it reads invite
 * extras from the launching intent, wires the click handlers, records today's date, then requests
 * the current week's sign-in entries and a dictionary entry that supplies the share text. Each
 * resume refreshes the account's red-packet total and today's question state, so the labels update
 * after returning from the answer screen. A successful sign-in shows a popup, reloads the week and
 * the total, and hides the button. Sharing, from the invite button or the popup, builds a register
 * link from mInviteCode and mId with the dictionary description and remark.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mob.MobSDK;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.DividerItemDecoration;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.RedPackageAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CurrentWeekBean;
import com.brasaro.yunhulu.cloudgourd.bean.DictInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.QuestionBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.cloudgourd.network.RedPackageNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//签到页面
public class SignIn1Activity extends GourdBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_red_package_value)
    TextView tvRedPackageValue;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.rv_red_package)
    RecyclerView rvRedPackage;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_red_package_rule)
    TextView tvRedPackageRule;
    @BindView(R.id.tv_answered)
    TextView tvAnswered;

    /**
     * Replaced by the server's list in getCurrentWeek rather than filled in place, which is why
     * initList builds a new adapter each time.
     */
    private List<CurrentWeekBean.DataBean> mList = new ArrayList<>();
    private RedPackageAdapter mAdapter;
    /**
     * Today's date as "yyyy-MM-dd", set in initView; getCurrentWeek compares it as a plain string
     * against each entry's day, so the server's day value must use the same format to match.
     */
    private String mCurrentDate = "";
    /**
     * Stays empty when the intent has no "InviteCode" extra, so the share link is still built,
     * just with an empty value.
     */
    private String mInviteCode = "";
    private String mId = "";
    private PopupWindow mPopupWindow;
    /**
     * Starts as an empty bean so showShare can read description and remark even if it runs before
     * getDict's response arrives.
     */
    private DictInfoBean.DataBean mBean = new DictInfoBean.DataBean();


    /**
     * setContentView must precede ButterKnife.bind, and bind must precede initView, which
     * dereferences the bound views; getCurrentWeek needs mCurrentDate, which initView sets.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_1);
        setStatusBarColor(getResources().getColor(R.color.orange_bg));
        ButterKnife.bind(this);
        getBundle();
        initView();
        getCurrentWeek();
        getDict();
    }

    /**
     * Running these two requests here rather than in onCreate makes the total and the answered
     * state refresh whenever the user comes back, for example from AnswerQuestionActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getRedPackage();
        getAnswer();
    }

    /**
     * Each extra overwrites the empty default only when present, so a missing extra leaves "".
     */
    private void getBundle() {
        if (getIntent().getStringExtra("InviteCode") != null) {
            mInviteCode = getIntent().getStringExtra("InviteCode");
        }
        if (getIntent().getStringExtra("Id") != null) {
            mId = getIntent().getStringExtra("Id");
        }
    }

    /**
     * Registers this activity as the click listener for the four views that onClick handles, and
     * lays the week's entries out in a horizontal row.
     */
    private void initView() {
        tvTitle.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        tvAnswer.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRedPackage.setLayoutManager(manager);
        rvRedPackage.addItemDecoration(new DividerItemDecoration(this, 1, 40, getResources().getColor(R.color.white)));
        mCurrentDate = DateUtils.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
        tvRedPackageRule.setText("1.云葫芦旗下四款APP（云葫芦、专利宝、商标查询注册与企服查）共用云葫芦账户，共用账户红包；\n" +
                "2.在任意一款APP内登录云葫芦账户即可使用红包；\n" +
                "3.每个云葫芦账户每日仅限一次参与签到和答题活动，不同APP内不可重复参与活动（即不可重复领取红包）\n" +
                "4.仅限可在线支付的订单内使用红包（年费缴纳和已经修改了价格的订单不能够使用红包）；\n" +
                "5.红包仅限在线支付时使用，可累加使用，使用上限以订单详情为准，不可提现；\n" +
                "6.用户使用红包下单并支付，订单后续若取消，红包不予退回；\n" +
                "7.用户点击“确认支付”后，无论是否支付成功，该订单对红包的使用情况不可再次修改；");
    }

    private void getRedPackage() {
        // The total is shown prefixed with the currency string; on failure the label keeps
        // whatever it showed before.
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<RedPackageBean>() {
            @Override
            public void onSuccess(RedPackageBean redPackageBean) {
                tvRedPackageValue.setText(getResources().getString(R.string.rmb)
                        + redPackageBean.getData());
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    private void getCurrentWeek() {
        RedPackageNetWork.CurrentWeek(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<CurrentWeekBean>() {
            @Override
            public void onSuccess(CurrentWeekBean currentWeekBean) {
                mList.clear();
                mList = currentWeekBean.getData();
                initList();
                for (int i = 0; i < mList.size(); i++) {
                    // The sign-in button is made visible only when the entry whose day equals
                    // today has a packet count of 0, and the loop stops at that entry. For
                    // example, if today's entry has packet_num 1, no branch runs and the button
                    // keeps its current visibility; it is hidden again only by a successful
                    // signIn.
                    if (mList.get(i).getDay().equals(mCurrentDate) & mList.get(i).getPacket_num() == 0) {
                        tvSignIn.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    private void initList() {
        // Today's date is handed to the adapter together with the freshly received list.
        mAdapter = new RedPackageAdapter(this, mList, mCurrentDate);
        rvRedPackage.setAdapter(mAdapter);
    }

    private void getAnswer() {
        RedPackageNetWork.GetQuestion(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean questionBean) {
                // A has_done of 0 shows the answer button and hides the answered label; any other
                // value does the reverse. INVISIBLE keeps the answer button's space in the layout,
                // whereas GONE on the label collapses it.
                if (questionBean.getData().getHas_done() == 0) {
                    tvAnswer.setVisibility(View.VISIBLE);
                    tvAnswered.setVisibility(View.GONE);
                } else {
                    tvAnswer.setVisibility(View.INVISIBLE);
                    tvAnswered.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Dispatches by view id among the four views registered in initView; the animation pair is
     * applied after starting the question screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title) {
            finish();
        } else if (v.getId() == R.id.tv_sign_in) {
            signIn();
        } else if (v.getId() == R.id.tv_answer) {
            Intent intent = new Intent();
            intent.setClass(SignIn1Activity.this, AnswerQuestionActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (v.getId() == R.id.tv_invite) {
            showShare();
        }
    }

    /**
     * On success the popup is shown, the week and the total are reloaded, and the button is hidden
     * so it cannot be tapped again; on failure only the server's message is toasted and the button
     * stays.
     */
    private void signIn() {
        RedPackageNetWork.SignIn(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                signInPopup();
                getCurrentWeek();
                getRedPackage();
                tvSignIn.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(RespondBean respondBean) {
                showToast(respondBean.getMsg());
            }
        });
    }

    /**
     * Each call inflates a new popup and stores it in mPopupWindow, which both listeners dismiss;
     * the share button opens the share sheet first, then closes the popup.
     */
    private void signInPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_sign_in, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenter(view, mPopupWindow, this);
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                mPopupWindow.dismiss();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }


    /**
     * On failure mBean keeps its previous value, so the share text falls back to the empty bean's
     * fields or to an earlier successful response.
     */
    private void getDict() {
        DemandNetWork.GetDictInfo("redTask", "064", new SuccessCallBack<DictInfoBean>() {
            @Override
            public void onSuccess(DictInfoBean dictInfoBean) {
                mBean = dictInfoBean.getData();
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Title and text come from mBean, and the same register link, carrying mInviteCode and mId as
     * query values, is set as both title URL and URL; the sheet is shown with MobSDK's context
     * rather than this activity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(mBean.getDescription());
        // titleUrl 跳转链接
        oks.setTitleUrl("http://invite.example/sign/register.html?inviteCode=" + mInviteCode + "&temporaryInviteCode=" + mId + "&title=zlb");
        // text是分享文本
        oks.setText(mBean.getRemark());
        oks.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.zhuanlibao));
        //链接
        oks.setUrl("http://invite.example/sign/register.html?inviteCode=" + mInviteCode + "&temporaryInviteCode=" + mId + "&title=zlb");
        //启动分享界面
        oks.show(MobSDK.getContext());
    }
}
