/*
 * Shows the user's membership and the levels on offer. onCreate binds the views, fills the name
 * and head image from preferences, and wires two lists, then loads the levels once. onResume
 * reloads the membership state on every return. Both lists read fields that are shared by
 * reference with their adapters, so each loader refills those fields in place and then notifies.
 * The level adapter reads mLevels, and RightsAdapter reads mRights. select ties the two lists
 * together: it marks one level and copies its rights and price into the lower part. onClick opens
 * OpenMemberActivity with the chosen level's id.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.business.view.viewHolder.OnItemClickListener;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.VipLevelAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.VipInfoBean;
import com.brasaro.yunhulu.cloudgourd.bean.VipLevelBean;
import com.brasaro.yunhulu.cloudgourd.network.VipNetWork;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员中心: the user (head image and name) with the state of the membership (member or not, days
 * left as a bar), the levels on offer (VipNetWork.VipLevel) and the rights of the chosen level.
 * The open buttons lead to OpenMemberActivity with the chosen level.
 */
public class MemberCenterActivity extends GourdBaseActivity {

    /**
     * ButterKnife.bind in onCreate fills all of these fields; they are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_head_image)
    SimpleDraweeView sdvHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_vip_tag)
    ImageView ivVipTag;
    @BindView(R.id.rv_vip)
    RecyclerView rvVip;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_vip_status)
    TextView tvVipStatus;
    @BindView(R.id.pb_vip)
    ProgressBar pbVip;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.rv_vip_description)
    RecyclerView rvVipDescription;
    @BindView(R.id.tv_vip_info)
    TextView tvVipInfo;
    @BindView(R.id.iv_open_button)
    ImageView ivOpenButton;

    /**
     * The constructor of VipLevelAdapter receives this list, so it must be changed in place with
     * clear and addAll, never replaced; a new list would not reach the adapter.
     */
    private List<VipLevelBean.DataBean> mLevels = new ArrayList<>();
    /**
     * RightsAdapter reads this list by position, so it follows the same in-place rule.
     */
    private List<String> mRights = new ArrayList<>();
    private VipLevelAdapter mLevelAdapter;
    private RightsAdapter mRightsAdapter = new RightsAdapter();
    /**
     * Stays -1 until a level is selected; onClick then sends no VipId, for example when the levels
     * have not loaded or the list came back empty.
     */
    private int mSelected = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        // Must run before the views below are used.
        ButterKnife.bind(this);

        tvTitle.setText("会员中心");
        tvTitle.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivOpenButton.setOnClickListener(this);
        // If no name is stored, the stored phone number shows instead; if neither is stored, the
        // field is empty.
        tvName.setText(StringUtils.toString(PreferencesUtils.get(Constant.NAME, PreferencesUtils.get("user_phone", ""))));
        String portrait = StringUtils.toString(PreferencesUtils.get(Constant.PORTRAIT, ""));
        if (!TextUtils.isEmpty(portrait)) {
            sdvHeadImage.setImageURI(portrait);
        }

        rvVip.setLayoutManager(new LinearLayoutManager(this));
        mLevelAdapter = new VipLevelAdapter(this, mLevels);
        rvVip.setAdapter(mLevelAdapter);
        mLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select(position);
            }
        });
        rvVipDescription.setLayoutManager(new LinearLayoutManager(this));
        rvVipDescription.setAdapter(mRightsAdapter);

        // Levels load once per creation; the membership state loads in onResume, which follows
        // onCreate, so both requests start on first open.
        getLevels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a membership bought meanwhile shows.
        getVipInfo();
    }

    private void getVipInfo() {
        VipNetWork.VipInfo(StringUtils.toString(PreferencesUtils.get("token", "")), new SuccessCallBack<VipInfoBean>() {
            @Override
            public void onSuccess(VipInfoBean result) {
                VipInfoBean.DataBean vip = result.getData();
                if (vip == null) {
                    ivVipTag.setVisibility(View.GONE);
                    tvVipStatus.setText("您还不是VIP会员");
                    pbVip.setProgress(0);
                } else if (vip.getRemainingDays() == 0) {
                    ivVipTag.setVisibility(View.VISIBLE);
                    tvVipStatus.setText("您的VIP已过期");
                    pbVip.setProgress(0);
                } else {
                    ivVipTag.setVisibility(View.VISIBLE);
                    tvVipStatus.setText("VIP剩余" + vip.getRemainingDays() + "天");
                    // The bar shows days left as a share of 365, in integer math, capped at 100.
                    // For example, 73 days gives 73*100/365 = 20, 10 days gives 1000/365 = 2, and
                    // 400 days gives 109, capped to 100.
                    pbVip.setProgress(Math.min(100, vip.getRemainingDays() * 100 / 365));
                }
            }

            @Override
            public void onFailure(RespondBean respond) {
                showToast(respond.getMsg());
            }
        });
    }

    private void getLevels() {
        VipNetWork.VipLevel(new SuccessCallBack<VipLevelBean>() {
            @Override
            public void onSuccess(VipLevelBean result) {
                // Cleared first, so a repeated load never duplicates levels; null data leaves the
                // list empty.
                mLevels.clear();
                if (result.getData() != null) {
                    mLevels.addAll(result.getData());
                }
                if (!mLevels.isEmpty()) {
                    // select also notifies the level adapter, so the explicit notify is needed
                    // only when the list is empty.
                    select(0);
                } else {
                    mLevelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(RespondBean respond) {
                showToast(respond.getMsg());
            }
        });
    }

    /** Marks the level at position as chosen and shows its rights and price. */
    private void select(int position) {
        // position must be within mLevels. Every level's flag is rewritten, so exactly one level
        // is marked selected afterwards.
        mSelected = position;
        for (int i = 0; i < mLevels.size(); i++) {
            mLevels.get(i).setSelected(i == position);
        }
        mLevelAdapter.notifyDataSetChanged();
        VipLevelBean.DataBean level = mLevels.get(position);
        tvVipTitle.setText(level.getName() + "权益");
        mRights.clear();
        if (level.getRights() != null) {
            mRights.addAll(level.getRights());
        }
        mRightsAdapter.notifyDataSetChanged();
        // The cast drops the fraction of the price, so 199.9 shows as 199, followed by "/" and the
        // level's days.
        tvVipInfo.setText(getString(R.string.rmb) + (int) level.getPrice() + "/" + level.getDays() + "天");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_title) {
            finish();
        } else if (id == R.id.iv_open || id == R.id.iv_open_button) {
            Intent intent = new Intent(this, OpenMemberActivity.class);
            if (mSelected >= 0) {
                // Sends the id of the chosen level, so OpenMemberActivity starts on the same
                // level.
                intent.putExtra("VipId", mLevels.get(mSelected).getId());
            }
            startActivity(intent);
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /** The rights of the chosen level, one line each. */
    private class RightsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Padding values are raw pixels, not dp.
            view.setPadding(24, 12, 24, 12);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("· " + mRights.get(position));
        }

        @Override
        public int getItemCount() {
            // Reads the shared mRights, so the count follows select's refill once it notifies.
            return mRights.size();
        }
    }
}
