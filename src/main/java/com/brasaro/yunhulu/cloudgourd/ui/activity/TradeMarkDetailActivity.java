/*
 * Shows the details of one trade mark record, fetched by the number and group type passed in the
 * launching intent. onCreate binds the views, reads both values, requests the record and prepares
 * the two service lists. A successful response fills the text, image and list views through
 * showTMInfo, then starts a second request for the application procedure, whose result becomes the
 * adapter of rvApplicationProcedure. A static field holds the most recently created instance until
 * that same instance is destroyed.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.TradeMarkTypeUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.ApplicationProcedureAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.TMServiceItemAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.SearchTradeMarkBean;
import com.brasaro.yunhulu.cloudgourd.bean.TradeMarkProcedure;
import com.brasaro.yunhulu.cloudgourd.helper.DateHelper;
import com.brasaro.yunhulu.cloudgourd.network.SearchNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TradeMarkDetailActivity extends GourdBaseActivity {
    private boolean mSuccess = true;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_trade_mark_image)
    SimpleDraweeView sdvTradeMarkImage;
    @BindView(R.id.tv_trade_mark_name)
    TextView tvTradeMarkName;
    @BindView(R.id.tv_registration_number)
    TextView tvRegistrationNumber;
    @BindView(R.id.tv_trade_mark_classify)
    TextView tvTradeMarkClassify;
    @BindView(R.id.tv_application_date)
    TextView tvApplicationDate;
    @BindView(R.id.tv_registration_date)
    TextView tvRegistrationDate;
    @BindView(R.id.tv_first_trial_announcement_date)
    TextView tvFirstTrialAnnouncementDate;
    @BindView(R.id.tv_register_announcement_date)
    TextView tvRegisterAnnouncementDate;
    @BindView(R.id.tv_announcement_number)
    TextView tvAnnouncementNumber;
    @BindView(R.id.tv_effective_age)
    TextView tvEffectiveAge;
    @BindView(R.id.tv_trade_mark_type)
    TextView tvTradeMarkType;
    @BindView(R.id.tv_proposer)
    TextView tvProposer;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_organization_name)
    TextView tvOrganizationName;
    @BindView(R.id.rv_application_procedure)
    RecyclerView rvApplicationProcedure;
    @BindView(R.id.iv_status_name)
    ImageView ivStatusName;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.rv_wxservice)
    RecyclerView rvWxService;
    @BindView(R.id.tv_gjzcrq)
    TextView tvGjzcrq;
    @BindView(R.id.tv_yxqrq)
    TextView tvYxqrq;
    @BindView(R.id.tv_sfgysb)
    TextView tvSfgysb;

    private ApplicationProcedureAdapter mProcedureAdapter;
    /**
     * Holds the procedure entries; each successful procedure response replaces it with the
     * server's list, which is then handed to a freshly built adapter.
     */
    private List<TradeMarkProcedure.DataBean> mProcedureList = new ArrayList<>();
    /**
     * Set at the end of onCreate and cleared in onDestroy, only by the instance it points to.
     */
    public static TradeMarkDetailActivity mActivity;

    private String trademarkNo;
    private String groupType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_mark_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Binding comes before the request so the views exist whenever its callback writes into
        // them.
        ButterKnife.bind(this);
        // The extras are read before the request because getTrademarkDetail sends them as query
        // values; a missing extra leaves its field null.
        getBundle();
        getTrademarkDetail();
        initView();

        mActivity = this;
    }

    private void initView() {
        // Title clicks go to this activity's onClick, which closes the screen; both service lists
        // get vertical layout managers here, but their adapters are only attached later in
        // showTMInfo.
        tvTitle.setOnClickListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvService.setLayoutManager(mLinearLayoutManager);
        LinearLayoutManager mLinearWxLayoutManager = new LinearLayoutManager(this);
        mLinearWxLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWxService.setLayoutManager(mLinearWxLayoutManager);
    }

    private void getBundle() {
        trademarkNo = getIntent().getStringExtra("trademarkNo");
        groupType = getIntent().getStringExtra("groupType");
    }

    private void getTrademarkDetail() {
        // The saved token is sent as text, falling back to an empty string when none was stored;
        // the other literal arguments are fixed query values passed through unchanged.
        SearchNetWork.SearchTradeMark(this, String.valueOf(PreferencesUtils.get("token", "")), "2",
                trademarkNo, "1", groupType, "1", "1", new SuccessCallBack<SearchTradeMarkBean>() {
                    @Override
                    public void onSuccess(SearchTradeMarkBean searchTradeMarkBean) {
                        // Only a successful response with a non-empty list updates the screen, and
                        // only its first entry is used; isSucc false or a null or empty list
                        // leaves the layout as inflated, with no message.
                        if (searchTradeMarkBean.isSucc()) {
                            List<SearchTradeMarkBean.DataBean.ListBean> mListBeans =
                                    searchTradeMarkBean.getData().getList();
                            if (mListBeans != null && mListBeans.size() > 0) {
                                SearchTradeMarkBean.DataBean.ListBean mListBean = mListBeans.get(0);
                                showTMInfo(mListBean);
                                // The procedure lookup starts only after a record arrives, and
                                // uses the group type and number from that record rather than the
                                // intent extras.
                                getTradeMarkProcedure(mListBean);
                            }
                        }
                    }

                    // On failure the server's message is shown and the views keep their layout
                    // text.
                    @Override
                    public void onFailure(RespondBean errorMsgBean) {
                        showToast(errorMsgBean.getMsg());
                    }
                });
    }

    private void getTradeMarkProcedure(SearchTradeMarkBean.DataBean.ListBean mListBean) {
        SearchNetWork.TradeMarkProcedure(mListBean.getGroupType(),
                mListBean.getTrademarkNo(), new SuccessCallBack<TradeMarkProcedure>() {
                    @Override
                    public void onSuccess(TradeMarkProcedure tmProcedure) {
                        mProcedureList.clear();
                        // The field now points at the server's list, so the adapter built next
                        // shows exactly that data.
                        mProcedureList = tmProcedure.getData();
                        initTradeMarkProcedure();
                    }

                    @Override
                    public void onFailure(RespondBean errorMsgBean) {
                        showToast(errorMsgBean.getMsg());
                    }
                });
    }

    /**
     * Builds a new layout manager and adapter on every call, so a repeated response replaces the
     * shown procedure list instead of adding to it.
     */
    private void initTradeMarkProcedure() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplicationProcedure.setLayoutManager(mLinearLayoutManager);
        mProcedureAdapter = new ApplicationProcedureAdapter(this, mProcedureList);
        rvApplicationProcedure.setAdapter(mProcedureAdapter);
    }

    /**
     * Copies one record into the views, showing "-" for most missing values; numeric dates go
     * through DateUtils.formatPhpTime with the pattern yyyy-MM-dd, while string dates go through
     * DateHelper.formatData.
     */
    @SuppressLint("SetTextI18n")
    private void showTMInfo(SearchTradeMarkBean.DataBean.ListBean listBean) {
        // A value of zero or less leaves this view, like tvYxqrq below, with its layout text
        // instead of a formatted date.
        if (listBean.getGjzcrq()>0) {
            String registrationDate = DateUtils.formatPhpTime("yyyy-MM-dd", listBean.getGjzcrq());
            tvGjzcrq.setText(registrationDate);
        }

        if (listBean.getYxqrq()>0) {
            String priorityDate = DateUtils.formatPhpTime("yyyy-MM-dd", listBean.getYxqrq());
            tvYxqrq.setText(priorityDate);
        }

        String fsfgysb = listBean.getFsfgy();
        // "0" shows 否, "1" shows 是, and any other value, null included, shows "-".
        if(TextUtils.equals("0",fsfgysb)){
            tvSfgysb.setText("否");
        }else if(TextUtils.equals("1",fsfgysb)){
            tvSfgysb.setText("是");
        }else {
            tvSfgysb.setText("-");
        }

        // Two separate adapters feed the two lists: the one built with no argument shows
        // getClasses, the one built with 1 shows getWxclasses.
        TMServiceItemAdapter mTMServiceItemAdapter = new TMServiceItemAdapter();
        mTMServiceItemAdapter.setNewData(listBean.getClasses());
        rvService.setAdapter(mTMServiceItemAdapter);

        TMServiceItemAdapter tmServiceItemAdapter = new TMServiceItemAdapter(1);
        tmServiceItemAdapter.setNewData(listBean.getWxclasses());
        rvWxService.setAdapter(tmServiceItemAdapter);
        // The image address is the constant prefix followed by the record's picture path.
        sdvTradeMarkImage.setImageURI(Constant.TRADE_MARK_URL +
                listBean.getPicUrl());
        tvTradeMarkName.setText(TextUtils.isEmpty(listBean.getShowName())?"-":listBean.getShowName());
        tvTradeMarkClassify.setText(getString(R.string.trade_mark_classify)
                + GroupTypeUtils.getGroupType(listBean.getGroupType()));
        tvRegistrationNumber.setText(getString(R.string.registration_number) +
                (TextUtils.isEmpty(listBean.getTrademarkNo())?"-":listBean.getTrademarkNo()));
        // Negative values show "-"; zero and above show the number itself, so 12 becomes "12".
        if(listBean.getFbgq()<0){
            tvAnnouncementNumber.setText("-");
        }else {
            tvAnnouncementNumber.setText(listBean.getFbgq()+"");
        }

        if(!TextUtils.isEmpty(listBean.getFcsdate())){
            tvFirstTrialAnnouncementDate.setText(DateHelper.formatData(listBean.getFcsdate()));
        }else {
            tvFirstTrialAnnouncementDate.setText("-");
        }

        // Unlike the other string dates, this value is shown as received, without DateHelper
        // formatting.
        if(!TextUtils.isEmpty(listBean.getFzcq())){
            tvRegisterAnnouncementDate.setText(listBean.getFzcq());
        }else {
            tvRegisterAnnouncementDate.setText("-");
        }

        if(!TextUtils.isEmpty(listBean.getFzcdate())){
            tvRegistrationDate.setText(DateHelper.formatData(listBean.getFzcdate()));
        }else {
            tvRegistrationDate.setText("-");
        }

        if(!TextUtils.isEmpty(listBean.getFsqdate())){
            tvApplicationDate.setText(DateHelper.formatData(listBean.getFsqdate()));
        }else {
            tvApplicationDate.setText("-");
        }

        // The range needs both ends; with only one present the view shows "-". With formatted
        // start S and end E the text reads S至E.
        if(!TextUtils.isEmpty(listBean.getFkszdate())&&!TextUtils.isEmpty(listBean.getFjzdate())){
            String start = DateHelper.formatData(listBean.getFkszdate());
            String end = DateHelper.formatData(listBean.getFjzdate());
            tvEffectiveAge.setText(start+"至"+end);
        }else {
            tvEffectiveAge.setText("-");
        }

        String tradeMarkType = TradeMarkTypeUtils.getTradeMarkType(listBean.getFsblx());
        // An empty result from TradeMarkTypeUtils also shows "-".
        tvTradeMarkType.setText(TextUtils.isEmpty(tradeMarkType)?"-":tradeMarkType);
        // Status 1, 2 and 3 each select their own icon; any other value hides the icon, and
        // nothing in this class makes it visible again.
        if(listBean.getStatus() == 1){
            ivStatusName.setImageDrawable(getResources().getDrawable(R.mipmap.icon_youxiao));
        }else if(listBean.getStatus() == 2){
            ivStatusName.setImageDrawable(getResources().getDrawable(R.mipmap.icon_wuxiao));
        }else if(listBean.getStatus() == 3){
            ivStatusName.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shenzhong));
        }else {
            ivStatusName.setVisibility(View.GONE);
        }

        tvProposer.setText(TextUtils.isEmpty(listBean.getSqr())?"-":listBean.getSqr());
        tvAddress.setText(TextUtils.isEmpty(listBean.getFaddr())?"-":listBean.getFaddr());
        tvOrganizationName.setText(TextUtils.isEmpty(listBean.getFdlzz())?"-":listBean.getFdlzz());
    }

    @Override
    public void onClick(View view) {
        // Only the title view is registered with this listener, so tapping it closes the activity.
        switch (view.getId()) {
            case R.id.tv_title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance registered when an older one is destroyed
        // after it was created.
        if (mActivity == this) {
            mActivity = null;
        }
    }
}
