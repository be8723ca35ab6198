/*
 * Builds the home tab from one layout. onCreateView binds the views, wires the clicks and the
 * banner, puts a ReductionListFragment into the office-reduction container and sends two requests,
 * one for the banner images and one for the mall's hot-patent list. Both responses come back
 * through SuccessCallBack and return early when the view was unbound in the meantime, since
 * onDestroyView clears the bound fields. Every click arrives at onClick, which picks a screen by
 * view ID; the patent-service entry goes through a dialog that maps the chosen row to a screen
 * through two parallel arrays. The registration tip is re-evaluated on every onResume and when its
 * close button is pressed.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.widget.alpha.AlphaImageButton;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewMallPatentDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.NewRegisterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SearchEntranceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.WebActivity;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.NewPatentMallAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.HomeBannerBean;
import com.brasaro.yunhulu.cloudgourd.bean.NewPatentMallBean;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.NetworkUtils;
import com.brasaro.yunhulu.cloudgourd.network.NewMallNetWork;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeIntroduceActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.EvaluateReportActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ExamineReplyActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InternationalPatentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvalidAnswerActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvalidDeclareActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentAssignmentActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.PatentReviewActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ProjectChangeActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RightRecoveryActivity;

import pl.droidsonroids.gif.GifImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The home tab: the banner, the search entry, the service entries (patent applications and
 * services, international applications, annual fees), the office-fee reduction (a
 * ReductionListFragment), the hot patents of the mall, customer service and, for a user who is
 * not logged in, the registration tip.
 * <p>
 * The domestic application entries (invention / utility, design) have no screen of their own:
 * they go to customer service, like ivKf.
 */
public class ServiceFragment extends GourdBaseFragment {

    /** The patent services of tvZlfw, in the order they are offered. */
    private static final int[] SERVICE_NAMES = {
            R.string.patent_evaluate_report, R.string.patent_invalid_declare, R.string.patent_invalid_answer,
            R.string.patent_review, R.string.patent_examine_reply, R.string.patent_right_recovery,
            R.string.patent_project_change, R.string.patent_assignment
    };
    /**
     * Parallel to SERVICE_NAMES: dialog row which opens SERVICE_SCREENS[which], so both arrays
     * must keep the same length and order. For example, row 3 shows patent_review and opens
     * PatentReviewActivity.
     */
    private static final Class<?>[] SERVICE_SCREENS = {
            EvaluateReportActivity.class, InvalidDeclareActivity.class, InvalidAnswerActivity.class,
            PatentReviewActivity.class, ExamineReplyActivity.class, RightRecoveryActivity.class,
            ProjectChangeActivity.class, PatentAssignmentActivity.class
    };

    /**
     * View fields are expected to be filled by the ButterKnife.bind call in onCreateView and
     * nulled again on unbind. They are package-private rather than private, as ButterKnife's field
     * binding needs.
     */
    Banner mBannerTitle;
    TextView tvOfficeReduction;
    RelativeLayout rlOfficeReduction;
    TextView tvSearch;
    TextView tvFmsyzl;
    TextView tvWgsjzl;
    TextView tvGjzlsq;
    TextView tvZlfw;
    RecyclerView rvHotPatent;
    TextView tvEnterMall;
    TextView tvReductionRemind;
    View viewTitle;
    GifImageView ivKf;
    GifImageView ivHy;
    RelativeLayout rlRegTip;
    TextView tvRegTip;
    ImageView givFinger;
    AlphaImageButton aibTipClose;
    TextView tvZlnf;
    RelativeLayout rlScan;

    private Unbinder mUnbinder;
    /**
     * This is the list handed to the banner adapter when it is created. The banner response
     * refills this same list rather than replacing it.
     */
    private final List<HomeBannerBean.DataBean> mBanners = new ArrayList<>();
    /**
     * Replaced with each hot-patent response. The item click handler reads it at click time, so
     * positions index the list the current adapter shows.
     */
    private List<NewPatentMallBean.DataBean.PageBean> mHotList = new ArrayList<>();
    /** The registration tip stays closed once the user closed it. */
    private boolean mTipClosed;

    @Override
    protected int getFragmentLayout() {
        // Inflated directly in onCreateView below.
        return R.layout.fragment_service;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding must come before initView, which uses the bound views straight away.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        // Requests are sent each time the view is created, so returning to this tab after its view
        // was destroyed fetches the data again.
        getBanner();
        getHotPatent();
        return view;
    }

    private void initView() {
        tvSearch.setOnClickListener(this);
        tvFmsyzl.setOnClickListener(this);
        tvWgsjzl.setOnClickListener(this);
        tvGjzlsq.setOnClickListener(this);
        tvZlfw.setOnClickListener(this);
        tvZlnf.setOnClickListener(this);
        tvEnterMall.setOnClickListener(this);
        ivKf.setOnClickListener(this);
        ivHy.setOnClickListener(this);
        rlRegTip.setOnClickListener(this);
        aibTipClose.setOnClickListener(this);

        // Each image is loaded by Glide from Constant.IMAGE_URL followed by the banner's imgUrl,
        // with the placeholder shown while loading and on error. addBannerLifecycleObserver ties
        // the banner to this fragment's lifecycle.
        mBannerTitle.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(mBanners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                Glide.with(holder.itemView).load(Constant.IMAGE_URL + data.getImgUrl())
                        .placeholder(R.mipmap.place_holder_image).error(R.mipmap.place_holder_image)
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener((data, position) -> {
                    HomeBannerBean.DataBean banner = (HomeBannerBean.DataBean) data;
                    // A tap on a banner without a linkUrl does nothing. Otherwise the link opens
                    // in WebActivity, with the banner's title and URL as the "title" and "url"
                    // extras.
                    if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                        Intent intent = new Intent().setClass(requireContext(), WebActivity.class);
                        intent.putExtra("title", banner.getTitle());
                        intent.putExtra("url", banner.getLinkUrl());
                        startActivity(intent);
                    }
                });

        rvHotPatent.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list's scrolling does not couple with an enclosing
        // nested-scrolling parent.
        rvHotPatent.setNestedScrollingEnabled(false);

        // replace is used rather than add, so a recreated view gets exactly one
        // ReductionListFragment in the container.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rl_office_reduction, ReductionListFragment.getInstance())
                .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so logging in or registering on another screen hides the tip on
        // return.
        showRegTip();
    }

    /** The registration tip shows only while nobody is logged in. */
    private void showRegTip() {
        // The tip is hidden when the user is logged in or has closed it. For example, logged out
        // and never closed gives VISIBLE, while logged in gives GONE whatever mTipClosed is. The
        // four views share one value, so the tip, its finger image and its close button appear and
        // vanish together.
        int visibility = LoginHelper.isLogin() || mTipClosed ? View.GONE : View.VISIBLE;
        rlRegTip.setVisibility(visibility);
        tvRegTip.setVisibility(visibility);
        givFinger.setVisibility(visibility);
        aibTipClose.setVisibility(visibility);
    }

    private void getBanner() {
        NetworkUtils.POST(Constant.HOME_BANNER, new HashMap<>(), new SuccessCallBack<HomeBannerBean>() {
            @Override
            public void onSuccess(HomeBannerBean bean) {
                // Guards against a response that lands after onDestroyView nulled the views, and
                // against a body with no data; in either case the banners shown so far stay.
                if (mBannerTitle == null || bean.getData() == null) {
                    return;
                }
                // Clear then addAll keeps the adapter's list instance. A failed request, whose
                // onFailure is empty, leaves the banner as it was.
                mBanners.clear();
                mBanners.addAll(bean.getData());
                mBannerTitle.setDatas(mBanners);
            }

            @Override
            public void onFailure(RespondBean bean) {
            }
        });
    }

    /** The first ten hot patents of the mall. */
    private void getHotPatent() {
        NewMallNetWork.PatentMall("1", "10", "", "1", "", "", "", "", "", "0", new SuccessCallBack<NewPatentMallBean>() {
            @Override
            public void onSuccess(NewPatentMallBean bean) {
                // Same late-response and empty-body guard as getBanner; nothing changes when the
                // page list is missing.
                if (rvHotPatent == null || bean.getData() == null || bean.getData().getPage() == null) {
                    return;
                }
                mHotList = bean.getData().getPage();
                // A fresh adapter is built for each response, bound to the list just received.
                NewPatentMallAdapter adapter = new NewPatentMallAdapter(getActivity(), mHotList);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped item goes to NewMallPatentDetailActivity under the key
                        // "Bundle". The cast requires PageBean to be Serializable; otherwise it
                        // throws ClassCastException here.
                        bundle.putSerializable("Bundle", (Serializable) mHotList.get(position));
                        Intent intent = new Intent().setClass(requireContext(), NewMallPatentDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                rvHotPatent.setAdapter(adapter);
            }

            @Override
            public void onFailure(RespondBean bean) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatches by view ID. The invention/utility entry, the design entry and the
        // customer-service icon share one branch, which opens customer service with the home_page
        // string.
        if (id == R.id.tv_search) {
            open(SearchEntranceActivity.class);
        } else if (id == R.id.tv_fmsyzl || id == R.id.tv_wgsjzl || id == R.id.iv_kf) {
            KFHelper.startKF(requireActivity(), R.string.home_page);
        } else if (id == R.id.tv_gjzlsq) {
            startActivity(new Intent(getActivity(), InternationalPatentActivity.class));
        } else if (id == R.id.tv_zlfw) {
            chooseService();
        } else if (id == R.id.tv_zlnf) {
            startActivity(new Intent(getActivity(), AnnualFeeIntroduceActivity.class));
        } else if (id == R.id.tv_enter_mall) {
            open(NewMallActivity.class);
        } else if (id == R.id.iv_hy) {
            // The member center opens only when checkLogin returns true.
            if (LoginHelper.checkLogin(requireActivity())) {
                open(MemberCenterActivity.class);
            }
        } else if (id == R.id.rl_reg_tip) {
            open(NewRegisterActivity.class);
        } else if (id == R.id.aib_reg_tip_close) {
            // The flag lives in the fragment, not the view, so the tip stays hidden after the view
            // is recreated for as long as this fragment instance exists.
            mTipClosed = true;
            showRegTip();
        }
    }

    /** The patent services, one of which opens its page. */
    private void chooseService() {
        // Names are resolved from resources each time the dialog is built, in SERVICE_NAMES order,
        // so row i matches SERVICE_SCREENS[i].
        String[] names = new String[SERVICE_NAMES.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(SERVICE_NAMES[i]);
        }
        // The dialog takes its title from the entry's own text.
        new AlertDialog.Builder(getActivity())
                .setTitle(tvZlfw.getText())
                .setItems(names, (dialog, which) -> startActivity(new Intent(getActivity(), SERVICE_SCREENS[which])))
                .show();
    }

    private void open(Class<?> screen) {
        // requireContext throws if the fragment is no longer attached when a click arrives.
        startActivity(new Intent().setClass(requireContext(), screen));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the network callbacks check. The null check covers
        // a view that was never bound.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
