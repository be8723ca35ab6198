/*
 * Builds the account screen: onCreateView inflates the layout, binds the views with ButterKnife
 * and routes every clickable view to the fragment's single onClick handler. Each onResume sends
 * five independent requests keyed by the stored token: profile, unread message count, red packet,
 * VIP info and logoff record. Their callbacks update their own views, and the VIP callback also
 * sets the shared isVip flag. onClick first sends logged-out users to login, then maps each view
 * id to an activity launch, the live-room check, the VIP branch chosen by isVip, or the
 * operation-guide popup. onDestroy cancels the OkGo requests tagged with this fragment.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.PhoneUtils;
import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.CheckInfo;
import com.brasaro.yunhulu.cloudgourd.bean.LogoffRecord;
import com.brasaro.yunhulu.cloudgourd.bean.MineInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.RedPackageBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.helper.DataResultHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.huanxin.ChatIntentActivity;
import com.brasaro.yunhulu.cloudgourd.network.ConsumerInfoNetWork;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeCalculatorActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeContrastDetailActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CameraPushMainActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompleteInformationActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ContactUsActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.InvoiceInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MemberCenterActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MineInfoActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyEnterpriseActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MyOrderListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.OpenMemberActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.QybActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SignIn1Activity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.TechnicalDisclosureActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends GourdBaseFragment {
    /**
     * The bound views below are null until ButterKnife.bind runs in onCreateView, so nothing may
     * touch them before the view exists.
     */
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.sdv_head_portrait)
    SimpleDraweeView sdvHeadPortrait;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_custom_service)
    TextView tvCustomService;
    @BindView(R.id.rl_custom_service)
    RelativeLayout rlCustomService;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_my_order)
    TextView tvMyOrder;
    @BindView(R.id.tv_my_enterprise)
    TextView tvMyEnterprise;
    @BindView(R.id.tv_annual_fee_calculator)
    TextView tvAnnualFeeCalculator;
    @BindView(R.id.tv_annual_fee_table)
    TextView tvAnnualFeeTable;
    @BindView(R.id.tv_jsjds)
    TextView tvJsjds;
    @BindView(R.id.tv_operation_guide)
    TextView tvOperationGuide;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_vip_remind_close)
    ImageView ivVipRemindClose;
    @BindView(R.id.tv_complete_vip_info)
    TextView tvCompleteVipInfo;
    @BindView(R.id.rl_vip_remind)
    RelativeLayout rlVipRemind;
    @BindView(R.id.tv_logoff_status)
    TextView tvLogoffStatus;
    @BindView(R.id.lin_live)
    LinearLayout mLinLive;

    /**
     * Replaced on each showOperationGuide call; the close button's listener reads this field to
     * dismiss the popup.
     */
    private PopupWindow mPopupWindow;
    /**
     * Reused across guide openings: cleared and refilled with three fresh pages each time, and
     * handed to the adapter by reference.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Written only by the getVipInfo callback. Until that answer arrives it stays false, so
     * tapping the VIP icon opens OpenMemberActivity.
     */
    private boolean isVip = false;

    /**
     * Returns a new fragment with no arguments on every call; nothing is cached.
     */
    public static MineFragment getInstant() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated here rather than through getFragmentLayout, which returns 0.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Sizes the top spacer to the status bar height so the header starts below it, then registers
     * this fragment as the click listener of every interactive view.
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = FullScreenUtils.getStatusBarHeight(getActivity());
        viewTitle.setLayoutParams(params);

        // Every view registered here must have a branch in onClick; a view without one is only
        // checked for login.
        sdvHeadPortrait.setOnClickListener(this);
        tvNickName.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        tvBill.setOnClickListener(this);
        tvSystem.setOnClickListener(this);
        tvContract.setOnClickListener(this);
        tvCustomService.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        rlCustomService.setOnClickListener(this);
        tvMyOrder.setOnClickListener(this);
        tvMyEnterprise.setOnClickListener(this);
        tvAnnualFeeCalculator.setOnClickListener(this);
        tvAnnualFeeTable.setOnClickListener(this);
        tvJsjds.setOnClickListener(this);
        tvOperationGuide.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        ivVip.setOnClickListener(this);
        ivVipRemindClose.setOnClickListener(this);
        tvCompleteVipInfo.setOnClickListener(this);
        mLinLive.setOnClickListener(this);
    }

    /**
     * 消息提醒
     */
    private void systemMessageCount() {
        // Requests the unread count for the stored token, passing "0" as the second argument.
        MessageNetWork.SystemMessageCount(StringUtils.toString(PreferencesUtils.get("token", "")), "0",
                new SuccessCallBack<BaseRequestBean>() {
                    @Override
                    public void onSuccess(BaseRequestBean baseRequestBean) {
                        // The data is compared as a string with "0.0": any other text, such as
                        // "2.0", switches to the reminder icon, and exactly "0.0" restores the
                        // plain icon. Failures leave the icon as it was.
                        if (!StringUtils.toString(baseRequestBean.getData()).equals("0.0")) {
                            ivMessage.setImageResource(R.mipmap.message_remind);
                        } else {
                            ivMessage.setImageResource(R.mipmap.message);
                        }
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * 请求个人信息
     */
    private void getMineInfo() {
        // The token is read again on every call, so a login or logout between resumes is picked
        // up.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", StringUtils.toString(PreferencesUtils.get("token", "")));
        ConsumerInfoNetWork.ConsumerInfo(params, new SuccessCallBack<MineInfoBean>() {
            @Override
            public void onSuccess(MineInfoBean mineInfoBean) {
                // The phone number is saved even when it is empty, while the portrait is saved
                // only when a head image is present.
                PreferencesUtils.put("user_phone", mineInfoBean.getData().getCellphone());
                if (!TextUtils.isEmpty(mineInfoBean.getData().getHeadimage())) {
                    // The server returns a relative image path, which is prefixed with
                    // Constant.IMAGE_URL before loading.
                    sdvHeadPortrait.setImageURI(Constant.IMAGE_URL + mineInfoBean.getData().getHeadimage());
                    PreferencesUtils.put("portrait", mineInfoBean.getData().getHeadimage());
                }
                // Set without an empty check, so this overwrites the placeholder that onResume
                // shows when logged out.
                tvNickName.setText(mineInfoBean.getData().getNickname());
                if (!TextUtils.isEmpty(mineInfoBean.getData().getCellphone())) {
                    // Only a masked form of the number from PhoneUtils.hideNumber is shown. An
                    // empty number leaves the old text in place.
                    tvPhone.setText(PhoneUtils.hideNumber(mineInfoBean.getData().getCellphone()));
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        // Returns 0 because onCreateView inflates R.layout.fragment_mine itself.
        return 0;
    }

    @Override
    public void onClick(View v) {
        // The login check comes before any id match, so while logged out every tap leads to login,
        // even the VIP reminder's close button.
        int i = v.getId();
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(getActivity());
            return;
        }
        // The avatar, nickname, phone and arrow all open the same profile screen.
        if (i == R.id.sdv_head_portrait || i == R.id.tv_nick_name || i == R.id.tv_phone || i == R.id.iv_next) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MineInfoActivity.class);
            startActivity(intent);
            // Most branches follow the same launch pattern: an explicit Intent, then a
            // right-to-left slide transition.
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_bill) {
            Intent intent = new Intent();
            // The "Where" extra tells InvoiceInfoActivity it was opened from this screen.
            intent.putExtra("Where", "Mine");
            intent.setClass(getActivity(), InvoiceInfoActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_system) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SystemSettingActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.lin_live) {
            // The live room is checked with a direct OkGo post instead of a network helper. The
            // tag(this) lets onDestroy cancel the request.
            String token = String.valueOf(PreferencesUtils.get("token", ""));
            PostRequest<DataResult<CheckInfo>> params = OkGo.<DataResult<CheckInfo>>post
                    ("https://api.app.example//live/liveInfo/checkLiveRoom").tag(this).params("token", token);
            params.execute(new JsonCallback<DataResult<CheckInfo>>() {
                @Override
                protected void onRequestSuccess(DataResult<CheckInfo> checkInfoBean) {
                    // A null result or null data does nothing, with no toast. Only check == 1
                    // opens the push screen with the returned CheckInfo; any other value shows the
                    // toast.
                    if (checkInfoBean != null && checkInfoBean.getData() != null) {
                        CheckInfo checkInfo = checkInfoBean.getData();
                        if (checkInfo.getCheck() == 1) {
                            CameraPushMainActivity.startAction(getActivity(), checkInfo);
                        } else {
                            Toast.makeText(getActivity(), "直播计划不存在，请联系管理员", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else if (i == R.id.tv_contract) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ContactUsActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_custom_service || i == R.id.rl_custom_service) {
            // The customer-service text and its row share one target. This branch starts the chat
            // screen without the slide transition used by the other branches.
            Intent intent = new Intent();
            intent.setClass(getActivity(), ChatIntentActivity.class);
            startActivity(intent);
        } else if (i == R.id.iv_message) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SystemMessageActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_sign) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), QybActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_my_order) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyOrderListActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_my_enterprise) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyEnterpriseActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_annual_fee_calculator) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), AnnualFeeCalculatorActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_annual_fee_table) {
            Intent intent = new Intent();
            // Opens the annual fee comparison preset to the country passed in the "Country" extra.
            intent.putExtra("Country", "中国");
            intent.setClass(getActivity(), AnnualFeeContrastDetailActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_jsjds) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), TechnicalDisclosureActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.tv_operation_guide) {
            // Shows a popup instead of starting an activity.
            showOperationGuide();
        } else if (i == R.id.tv_sign_in) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), SignIn1Activity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        } else if (i == R.id.iv_vip) {
            // Chooses the screen from the last VIP answer: members go to the member center,
            // everyone else to the membership purchase screen.
            if (isVip) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MemberCenterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            } else {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OpenMemberActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        } else if (i == R.id.iv_vip_remind_close) {
            // Hides the reminder only until the next getVipInfo answer, which recomputes its
            // visibility.
            rlVipRemind.setVisibility(View.GONE);
        } else if (i == R.id.tv_complete_vip_info) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), CompleteInformationActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 展示操作指南
     */
    private void showOperationGuide() {
        // The popup content is inflated without a parent and shown centred through
        // PopupWindowUtils before its pager is filled.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_operation_guide, null);
        mPopupWindow = new PopupWindow(view);
        PopupWindowUtils.showPopupWindowCenterMatch(view, mPopupWindow, getActivity());
        ViewPager vpOperationGuiude = view.findViewById(R.id.vp_operation_guiude);
        getActivity().getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View viewOne = inflater.inflate(R.layout.layout_picture_1, null);
        View viewTwo = inflater.inflate(R.layout.layout_picture_2, null);
        View viewThree = inflater.inflate(R.layout.layout_picture_3, null);
        // Clearing first keeps the list at exactly three pages, however many times the guide is
        // opened.
        mViewList.clear();
        mViewList.add(viewOne);
        mViewList.add(viewTwo);
        mViewList.add(viewThree);
        // The adapter keeps a reference to mViewList, not a copy, so the pages must not be changed
        // while the popup is shown.
        ViewPagerAdapter adapter = new ViewPagerAdapter(mViewList);
        vpOperationGuiude.setAdapter(adapter);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup stored in the field, which is the one created by the latest
                // call.
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out (Event.CODE_LOGOUT): the header no longer shows the last account.
        if (!LoginHelper.isLogin()) {
            // The placeholder is set before the requests go out, so a later profile answer can
            // still replace it.
            tvNickName.setText("登录/注册");
            tvPhone.setText("");
        }
        // These five requests run asynchronously and may answer in any order. Each one writes only
        // its own views, except getVipInfo, which also sets isVip.
        getMineInfo();
        systemMessageCount();
        getRedPackage();
        getVipInfo();
        checkLogoffRecord();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 检测注销记录
     */
    private void checkLogoffRecord() {
        // This request is tagged with the fragment, like the live-room check, so it is cancelled
        // in onDestroy.
        String token = String.valueOf(PreferencesUtils.get("token", ""));
        PostRequest<DataResult<LogoffRecord>> params = OkGo.<DataResult<LogoffRecord>>post("https://api.app.example/consumer/cancellation/getLastInfo").tag(this)
                .params("token", token);
        params.execute(new JsonCallback<DataResult<LogoffRecord>>() {
            @Override
            protected void onRequestSuccess(DataResult<LogoffRecord> recordDataResult) {
                // Only status 0 shows the label, with the in-progress text. Status 2, any other
                // status, null data or a request error all hide it.
                if (DataResultHelper.checkDataResultNotNull(recordDataResult)) {
                    LogoffRecord logoffRecord = recordDataResult.getData();
                    // For example, status 0 shows the label, while status 1 or 2 falls through to
                    // GONE.
                    if (logoffRecord.getStatus() == 0) {
                        tvLogoffStatus.setVisibility(View.VISIBLE);
                        tvLogoffStatus.setText("注销中");
                    } else if (logoffRecord.getStatus() == 2){
                        tvLogoffStatus.setVisibility(View.GONE);
                    } else {
                        tvLogoffStatus.setVisibility(View.GONE);
                    }
                } else {
                    tvLogoffStatus.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onRequestError(DataResult<LogoffRecord> recordDataResult) {
                super.onRequestError(recordDataResult);
                // An error hides the label as well, so a stale label from an earlier resume never
                // stays visible.
                tvLogoffStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取红包
     */
    private void getRedPackage() {
        ConsumerInfoNetWork.RedPackage(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<RedPackageBean>() {
                    @Override
                    public void onSuccess(RedPackageBean redPackageBean) {
                        // The raw data value is appended as-is after the rmb string resource, with
                        // no formatting. The view's own context reads it, as the answer may come
                        // after the fragment is detached.
                        tvRedPackage.setText(tvRedPackage.getContext().getString(R.string.rmb) + redPackageBean.getData());
                    }

                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * 获取会员信息
     */
    private void getVipInfo() {
        // The VIP state is taken again on every resume from the stored token.
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")),
                new SuccessCallBack<VipInfoBean>() {
                    @Override
                    public void onSuccess(VipInfoBean vipInfoBean) {
                        // A response with no data means the user is not a member: the upgrade
                        // label is shown and the reminder is hidden.
                        if (vipInfoBean.getData() == null) {
                            isVip = false;
                            ivVip.setImageResource(R.mipmap.upgrade_vip_label);
                            rlVipRemind.setVisibility(View.GONE);
                        } else {
                            isVip = true;
                            ivVip.setImageResource(R.mipmap.vip_certification);
                            // For members, the reminder appears if any of full name, company or
                            // address is empty. For example, name "A", company "" and address "B"
                            // shows it.
                            if (TextUtils.isEmpty(vipInfoBean.getData().getFullname()) || TextUtils.isEmpty(vipInfoBean.getData().getCompany()) || TextUtils.isEmpty(vipInfoBean.getData().getAddress())) {
                                rlVipRemind.setVisibility(View.VISIBLE);
                            } else {
                                rlVipRemind.setVisibility(View.GONE);
                            }
                        }
                    }

                    // On failure, isVip and the icons keep their previous values.
                    @Override
                    public void onFailure(RespondBean respondBean) {

                    }
                });
    }

    /**
     * Pages a fixed, pre-inflated list of views rather than creating pages on demand. Each page
     * View is its own key object.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<View> mViewList;

        public ViewPagerAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            // The count follows the shared list, which holds three pages after showOperationGuide
            // fills it.
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the view itself, so identity comparison is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same View instance is added each time its position is instantiated. This works
            // because destroyItem removes it first, since a View can only have one parent.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the cached view without discarding it, so the pager can add it again later.
            container.removeView(mViewList.get(position));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only requests tagged with this fragment: the live-room check and the logoff
        // record. Requests made through the network helper classes are not covered by this tag.
        OkGo.getInstance().cancelTag(this);
    }
}
