/*
 * Shows one patent purchase demand handed over by the previous screen and lets a logged-in user
 * open chat, the clue list or the solution list for it. onCreate binds the views, then getBundle
 * replaces mBean with the intent's serialized PageBean, initView fills the detail fields from it,
 * and addView sends the demand id through DemandNetWork.addView. That order matters because
 * initView and addView both read mBean. onClick checks login before any navigation.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.PatentDemandBean;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.helper.PriceHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.DemandNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;

/**
 * 需求详情
 */
public class PatentDemandDetailActivity extends GourdBaseActivity {

    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_clues)
    TextView tvClues;
    @BindView(R.id.tv_solve)
    TextView tvSolve;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_transfer_type)
    TextView tvTransferType;
    @BindView(R.id.tv_law_status)
    TextView tvLawStatus;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_patent)
    RelativeLayout rlPatent;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.tv_patent_title)
    TextView tvPatentTitle;
    @BindView(R.id.tv_solve_number)
    TextView tvSolveNumber;
    @BindView(R.id.tv_clue)
    TextView tvClue;
    /**
     * 存储bean
     */
    private PatentDemandBean.DataBean.PageBean mBean  =  new PatentDemandBean.DataBean.PageBean();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_demand_detail);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        ButterKnife.bind(this);

        getBundle();
        initView();
        addView();
    }

    /**
     * 获取上一个页面传过来的值
     */
    private void getBundle() {
        Intent intent1 = getIntent();
        // The caller must put a PageBean under the key "Bundle"; if the extra is missing, mBean
        // becomes null and initView reads it without a check.
        mBean = (PatentDemandBean.DataBean.PageBean)intent1.getSerializableExtra("Bundle");
    }

    /**
     * 初始化视图
     */
    private void initView() {
        showBackBtn();
        setTitle("详情");
        // Passing this works because the activity is a View.OnClickListener, so taps on these
        // three views arrive in onClick below.
        tvService.setOnClickListener(this);
        tvClues.setOnClickListener(this);
        tvSolve.setOnClickListener(this);

        tvPatentTitle.setText(mBean.getConsumername());
        tvDate.setText(DateUtils.formatPhpTime("yyyy年MM月dd日",mBean.getCreateAt()));
        tvDescription.setText("求购描述：" + mBean.getContent());
        // A null or empty transfer type still writes the label, so the row shows its caption with
        // no value rather than the layout's text.
        if(!TextUtils.isEmpty(mBean.getTransferType())){
            tvTransferType.setText("转让类型：" + mBean.getTransferType());
        }else{
            tvTransferType.setText("转让类型：");
        }
        // The price text is appended after the budget label and then passed again as the span to
        // colour, so only the price part turns golden; if the label were 预算 and the price text
        // 100, the line reads 预算：100 with just 100 coloured.
        String priceText = PriceHelper.containsOfflinePrice(this,mBean.getPrice());
        String budgetPrice = getResources().getString(R.string.budget_price) + "：" + priceText;
        StringChangeColorUtils utils = new StringChangeColorUtils(this,budgetPrice,priceText,R.color.yellow_golden).fillColor();
        tvPrice.setText(utils.getResult());
        // Appending "" turns the counts into text; if these getters return int, passing them
        // straight to setText would be read as a string resource id instead.
        tvView.setText(mBean.getPviews() + "");

        tvClue.setText(mBean.getClueNum() + "");
        tvSolveNumber.setText(mBean.getPlanNum() + "");
        sdvImage.setImageURI(Constant.IMAGE_URL + mBean.getHeadimage());
        // Only authorizationType 0 reads as authorized; every other value, known or not, shows
        // authorized with the certificate not yet issued.
        if(mBean.getAuthorizationType() == 0 ){
            tvLawStatus.setText("法律状态：已授权");
        }else{
            tvLawStatus.setText("法律状态：授权未下证");
        }
        // A1 maps to design, A2 to utility model and A3 to invention; a non-empty code outside
        // these three leaves tvType with whatever text the layout gave it.
        if(!TextUtils.isEmpty(mBean.getType())) {
            if(mBean.getType().equals("A1")){
                tvType.setText("专利类型：外观专利");
            }
            if(mBean.getType().equals("A2")){
                tvType.setText("专利类型：实用新型专利");
            }
            if(mBean.getType().equals("A3")){
                tvType.setText("专利类型：发明专利");
            }
        }else{
            tvType.setText("专利类型：");
        }

    }

    /**
     * The demand id is sent as a string, and both callbacks ignore the result, so nothing on this
     * screen depends on the call succeeding.
     */
    private void addView(){
        DemandNetWork.addView(StringUtils.toString(mBean.getDemandId()), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onFailure(RespondBean error) {

            }

            @Override
            public void onSuccess(BaseRequestBean response) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();


        // The login check runs before the id switch, so even the chat entry needs a session;
        // without one the login screen opens and nothing else happens.
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(this);
            return;
        }

        if (i == R.id.tv_service) {
            Intent intent = new Intent();
            intent.setClass(getApplication(), ChatIntentActivity.class);
            startActivity(intent);
        } else if (i == R.id.tv_clues) {
            Intent intent = new Intent();
            // Clue and solution screens both receive the demand id as a string under the key "Id"
            // and slide in from the right.
            intent.putExtra("Id", StringUtils.toString(mBean.getDemandId()));
            intent.setClass(getApplication(), CluesActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_solve) {
            Intent intent = new Intent();
            intent.putExtra("Id", StringUtils.toString(mBean.getDemandId()));
            intent.setClass(getApplication(), SolveActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }
}
