/*
 * Builds a summary page with three counters and a set of shortcuts. onCreateView inflates the
 * layout, binds the annotated views, registers the fragment itself as the click listener for ten
 * of them and starts three requests whose record totals fill the sell, buy and collection
 * counters. onClick picks a destination activity by view id. Binding has to come before initView
 * and the requests because both use the bound fields. onDestroyView unbinds, so replies that
 * arrive later find null views and skip their update.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MallEntrustedPurchaseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyResponseDemandActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewBuyerPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewPatentCollectActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentSellActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ReleasePatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchPatent1Activity;
import com.brasaro.yunhulu.cloudgourd.utils.ActivityUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

public class MallMineFragment extends GourdBaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_release_requirements)
    RelativeLayout rlReleaseRequirements;
    @BindView(R.id.iv_release_requirements)
    ImageView ivReleaseRequirements;
    @BindView(R.id.tv_sell_patent)
    TextView tvSellPatent;
    @BindView(R.id.ll_sell_patent)
    LinearLayout llSellPatent;
    @BindView(R.id.tv_entrusted_purchase)
    TextView tvEntrustedPurchase;
    @BindView(R.id.tv_my_demand)
    TextView tvMyDemand;
    @BindView(R.id.tv_patent_buy)
    TextView tvPatentBuy;
    @BindView(R.id.ll_patent_buy)
    LinearLayout llPatentBuy;
    @BindView(R.id.tv_patent_collection)
    TextView tvPatentCollection;
    @BindView(R.id.ll_patent_collection)
    LinearLayout llPatentCollection;
    @BindView(R.id.tv_my_response)
    TextView tvMyResponse;
    @BindView(R.id.tv_search_patent)
    TextView tvSearchPatent;


    private PopupWindow mPopupWindow;
    private Unbinder unbinder;

    public static MallMineFragment getInstance() {
        return new MallMineFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_mine, container, false);
        // The returned Unbinder is kept so onDestroyView can release the views; initView and the
        // three requests below rely on the fields this call fills.
        unbinder = ButterKnife.bind(this, view);
        initView();
        getActivity();
        getSellData();
        getBuyNum();
        getCollection();
        return view;
    }

    /**
     * Every listener here is the fragment itself, so each tap lands in onClick and is told apart
     * only by the view's id. A view added here also needs a case there, or its taps do nothing.
     */
    private void initView() {

        tvTitle.setOnClickListener(this);
        tvMyDemand.setOnClickListener(this);
        rlReleaseRequirements.setOnClickListener(this);
        ivReleaseRequirements.setOnClickListener(this);
        tvEntrustedPurchase.setOnClickListener(this);
        llSellPatent.setOnClickListener(this);
        llPatentBuy.setOnClickListener(this);
        llPatentCollection.setOnClickListener(this);
        tvMyResponse.setOnClickListener(this);
        tvSearchPatent.setOnClickListener(this);
    }

    private void getSellData() {
        // The call uses fixed arguments plus the token read from preferences. Only
        // getData().getTotalRecord() of the reply is used, so the listed items are ignored and the
        // counter shows that total as text.
        NewMallNetWork.PatentSellList(StringUtils.toString(PreferencesUtils.get("token", "")),
                "", "1", "10", "", "", new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean newPatentMallBean) {
                        // unbind in onDestroyView nulls this field, so a reply that arrives after
                        // the view is gone returns here instead of throwing.
                        if (tvSellPatent == null) {
                            return;
                        }
                        tvSellPatent.setText(StringUtils.toString(newPatentMallBean.getData().getTotalRecord()));
                    }

                    // A failure leaves the counter showing whatever the layout already had.
                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    private void getBuyNum() {
        // Unlike the other two requests, this one also receives the host activity.
        NewMallNetWork.BuyerPatentList(getActivity(),
                StringUtils.toString(PreferencesUtils.get("token", "")),
                "1", "10", "", new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean newPatentMallBean) {
                        // Same guard as in getSellData, against a reply that lands after unbind.
                        if (tvPatentBuy == null) {
                            return;
                        }
                        tvPatentBuy.setText(StringUtils.toString(newPatentMallBean.getData().getTotalRecord()));
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    private void getCollection() {
        // Same pattern again: only the total is read, and the collection counter is the target.
        NewMallNetWork.PatentCollection(StringUtils.toString(PreferencesUtils.get("token", "")),
                "1", "10", "",
                new SuccessCallBack<NewPatentMallBean>() {
                    @Override
                    public void onSuccess(NewPatentMallBean newPatentMallBean) {
                        // Guard against a late reply, as in the other two requests.
                        if (tvPatentCollection == null) {
                            return;
                        }
                        tvPatentCollection.setText(StringUtils.toString(newPatentMallBean.getData().getTotalRecord()));
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * Setting unbinder to null after unbinding makes a repeated call harmless, since a binding's
     * own unbind throws if it runs twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids with no case fall out of the switch and do nothing.
        switch (v.getId()) {
            case R.id.tv_title:
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MainActivity
                // in the task and brings that instance forward.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Replaces the default transition with in_left/out_right for this navigation.
                getActivity().overridePendingTransition(R.anim.in_left, R.anim.out_right);
                break;
            // The release container and its icon share one case, so a tap on either opens
            // ReleasePatentActivity.
            case R.id.rl_release_requirements://发布我的需求
            case R.id.iv_release_requirements:
                ActivityUtils.launchActivity(getActivity(), ReleasePatentActivity.class, true);
                break;

            case R.id.tv_my_demand://我的需求
                ActivityUtils.launchActivity(getActivity(), MyDemandActivity.class, true);
                break;
            case R.id.tv_my_response://我的应答
                ActivityUtils.launchActivity(getActivity(), MyResponseDemandActivity.class, true);
                break;
            case R.id.tv_entrusted_purchase://委托采购
                ActivityUtils.launchActivity(getActivity(), MallEntrustedPurchaseActivity.class, true);
                break;
            case R.id.ll_sell_patent://出售列表
                ActivityUtils.launchActivity(getActivity(), PatentSellActivity.class, true);
                break;
            case R.id.ll_patent_buy://购买列表
                ActivityUtils.launchActivity(getActivity(), NewBuyerPatentActivity.class, true);
                break;
            case R.id.ll_patent_collection://收藏列表
                ActivityUtils.launchActivity(getActivity(), NewPatentCollectActivity.class, true);
                break;
            case R.id.tv_search_patent://搜索专利
                ActivityUtils.launchActivity(getActivity(), SearchPatent1Activity.class, true);
                break;
        }
    }
}
