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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lzy.okgo.OkGo;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.fragment.GourdBaseFragment;
import com.brasaro.yunhulu.business.model.DataResult;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.FullScreenUtils;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.adapter.EMChatAdapter;
import com.brasaro.yunhulu.cloudgourd.adapter.HomeAdviserAdapter;
import com.brasaro.yunhulu.cloudgourd.bean.Adviser;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.Conversion;
import com.brasaro.yunhulu.cloudgourd.bean.Dict;
import com.brasaro.yunhulu.cloudgourd.event.Event;
import com.brasaro.yunhulu.cloudgourd.event.EventBusHelper;
import com.brasaro.yunhulu.cloudgourd.helper.KFHelper;
import com.brasaro.yunhulu.cloudgourd.helper.LoginHelper;
import com.brasaro.yunhulu.cloudgourd.network.MessageNetWork;
import com.brasaro.yunhulu.cloudgourd.network.SystemNetWork;
import com.brasaro.yunhulu.cloudgourd.network.callback.JsonCallback;
import com.brasaro.yunhulu.cloudgourd.ui.activity.AnnualFeeMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.CompetitorsMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.FieldMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.ManageMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageListActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.MessageSettingActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.RedPackageMessageActivity;
import com.brasaro.yunhulu.cloudgourd.ui.activity.SystemMessageActivity;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message center: one row per message type (system, annual fee, red packet, management,
 * competitors, field monitoring, order progress) with its unread count, its latest message and a
 * do-not-disturb mark, the customer-service entry, the advisers to chat with and the open chats.
 * Counts and lists are fetched again on every resume and when a chat message arrives.
 */
public class MessageCenterFragment extends GourdBaseFragment {

    /** The customer-service conversation, which is listed apart from the one-to-one chats. */
    private static final String KF_CONVERSATION = "kefuchannelimid_082246";

    @BindView(R.id.tv_to_chat)
    TextView tvToChat;
    @BindView(R.id.rl_system_message)
    RelativeLayout rlSystemMessage;
    @BindView(R.id.rl_customer_service_message)
    RelativeLayout rlCustomerServiceMessage;
    @BindView(R.id.rl_order_schedule)
    RelativeLayout rlOrderSchedule;
    @BindView(R.id.tv_order_schedule)
    TextView tvOrderSchedule;
    @BindView(R.id.tv_system_message_count)
    TextView tvSystemMessageCount;
    @BindView(R.id.tv_system_message_content)
    TextView tvSystemMessage;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.tv_annual_fee_count)
    TextView tvAnnualFeeCount;
    @BindView(R.id.tv_annualfee_content)
    TextView tvAnnualfeeContent;
    @BindView(R.id.rl_annualfee_message)
    RelativeLayout rlAnnualfeeMessage;
    @BindView(R.id.tv_red_package_count)
    TextView tvRedPackageCount;
    @BindView(R.id.tv_red_package_content)
    TextView tvRedPackageContent;
    @BindView(R.id.rl_red_package)
    RelativeLayout rlRedPackage;
    @BindView(R.id.tv_manage_count)
    TextView tvManageCount;
    @BindView(R.id.rl_manage_message)
    RelativeLayout rlManageMessage;
    @BindView(R.id.tv_competitor_count)
    TextView tvCompetitorCount;
    @BindView(R.id.rl_competitor_message)
    RelativeLayout rlCompetitorMessage;
    @BindView(R.id.tv_field_count)
    TextView tvFieldCount;
    @BindView(R.id.rl_field_message)
    RelativeLayout rlFieldMessage;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.iv_manage_disturbing)
    ImageView ivManageDisturbing;
    @BindView(R.id.rl_bg_manage)
    RelativeLayout rlBgManage;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.iv_competitor_disturbing)
    ImageView ivCompetitorDisturbing;
    @BindView(R.id.tv_competitor)
    TextView tvCompetitor;
    @BindView(R.id.rl_bg_competitor)
    RelativeLayout rlBgCompetitor;
    @BindView(R.id.iv_field_message)
    ImageView ivFieldMessage;
    @BindView(R.id.iv_customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.rl_customer_image)
    RelativeLayout rlCustomerImage;
    @BindView(R.id.iv_system_message)
    ImageView ivSystemMessage;
    @BindView(R.id.rl_system_message_image)
    RelativeLayout rlSystemMessageImage;
    @BindView(R.id.iv_schedule)
    ImageView ivSchedule;
    @BindView(R.id.iv_annualfee_message)
    ImageView ivAnnualfeeMessage;
    @BindView(R.id.rl_annualfee_image)
    RelativeLayout rlAnnualfeeImage;
    @BindView(R.id.iv_red_package_message)
    ImageView ivRedPackageMessage;
    @BindView(R.id.rl_red_package_image)
    RelativeLayout rlRedPackageImage;
    @BindView(R.id.iv_field_disturbing)
    ImageView ivFieldDisturbing;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.rl_bg_field)
    RelativeLayout rlBgField;
    @BindView(R.id.iv_system_disturbing)
    ImageView ivSystemDisturbing;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.rl_bg_system)
    RelativeLayout rlBgSystem;
    @BindView(R.id.iv_order_schedule_disturbing)
    ImageView ivOrderScheduleDisturbing;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.rl_bg_order_schedule)
    RelativeLayout rlBgOrderSchedule;
    @BindView(R.id.iv_annual_disturbing)
    ImageView ivAnnualDisturbing;
    @BindView(R.id.tv_annual)
    TextView tvAnnual;
    @BindView(R.id.rl_bg_annual)
    RelativeLayout rlBgAnnual;
    @BindView(R.id.iv_red_package_disturbing)
    ImageView ivRedPackageDisturbing;
    @BindView(R.id.tv_red_package)
    TextView tvRedPackage;
    @BindView(R.id.rl_bg_red_package)
    RelativeLayout rlBgRedPackage;
    @BindView(R.id.tv_order_message_count)
    TextView tvOrderCount;
    @BindView(R.id.rv_adviser)
    RecyclerView rvAdviser;
    @BindView(R.id.rv_chats)
    RecyclerView rvChats;
    @BindView(R.id.v_chats_divider)
    View vChatsDivider;

    private Unbinder mUnbinder;
    private HomeAdviserAdapter mAdviserAdapter;
    private EMChatAdapter mChatAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_center, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        EventBusHelper.register(this);
        return view;
    }

    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = FullScreenUtils.getStatusBarHeight(getActivity());
        viewTitle.setLayoutParams(params);

        tvToChat.setOnClickListener(this);
        rlCustomerServiceMessage.setOnClickListener(this);
        rlSystemMessage.setOnClickListener(this);
        rlAnnualfeeMessage.setOnClickListener(this);
        rlRedPackage.setOnClickListener(this);
        rlManageMessage.setOnClickListener(this);
        rlCompetitorMessage.setOnClickListener(this);
        rlFieldMessage.setOnClickListener(this);
        rlOrderSchedule.setOnClickListener(this);
        tvSetting.setOnClickListener(this);

        rvAdviser.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdviserAdapter = new HomeAdviserAdapter();
        rvAdviser.setAdapter(mAdviserAdapter);
        mAdviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Adviser adviser = mAdviserAdapter.getItem(position);
                if (adviser != null) {
                    KFHelper.startChat(getActivity(), -1, adviser.getConsumername(),
                            TextUtils.isEmpty(adviser.getAlias()) ? adviser.getConsumername() : adviser.getAlias());
                }
            }
        });

        rvChats.setLayoutManager(new LinearLayoutManager(getActivity()));
        mChatAdapter = new EMChatAdapter();
        rvChats.setAdapter(mChatAdapter);
        mChatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Conversion conversion = mChatAdapter.getItem(position);
                if (conversion != null) {
                    String userId = conversion.getEmConversation().conversationId();
                    KFHelper.startChat(getActivity(), -1, userId,
                            conversion.getUserName() == null ? userId : conversion.getUserName());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!LoginHelper.isLogin()) {
            return;
        }
        String token = StringUtils.toString(PreferencesUtils.get("token", ""));
        getCount(token, "4", tvSystemMessageCount);
        getCount(token, "5", tvAnnualFeeCount);
        getCount(token, "6", tvRedPackageCount);
        getCount(token, "7", tvCompetitorCount);
        getCount(token, "8", tvFieldCount);
        getCount(token, "9", tvManageCount);
        getCount(token, "10", tvOrderCount);
        getLastMessage(token, "4", tvSystemMessage);
        getLastMessage(token, "5", tvAnnualfeeContent);
        getLastMessage(token, "6", tvRedPackageContent);
        getLastMessage(token, "10", tvOrderSchedule);
        getDisturbing(token);
        getAdvisers(token);
        showChats();
    }

    /**
     * Shows the unread count of one type in its view, hidden while it is 0.
     */
    private void getCount(String token, String type, final TextView tvCount) {
        MessageNetWork.SystemMessageCount(token, type, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                if (tvCount == null) {
                    return;
                }
                int count = (int) Float.parseFloat(StringUtils.toString(baseRequestBean.getData()).isEmpty()
                        ? "0" : StringUtils.toString(baseRequestBean.getData()));
                tvCount.setText(String.valueOf(count));
                tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    private void getLastMessage(String token, String type, final TextView tvContent) {
        MessageNetWork.SystemLastMessage(token, type, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean baseRequestBean) {
                if (tvContent != null) {
                    tvContent.setText(baseRequestBean.getData() == null ? "暂无消息" : StringUtils.toString(baseRequestBean.getData()));
                }
            }

            @Override
            public void onFailure(RespondBean respondBean) {

            }
        });
    }

    /**
     * Marks each type whose reminders are switched off (do not disturb), from the notification
     * dictionary (code 072) and the user's settings.
     */
    private void getDisturbing(final String token) {
        OkGo.<DataResult<List<Dict>>>post(Constant.DictValue).tag(this).params("code", "072")
                .execute(new JsonCallback<DataResult<List<Dict>>>() {
                    @Override
                    protected void onRequestSuccess(final DataResult<List<Dict>> dictResult) {
                        if (dictResult == null || dictResult.getData() == null) {
                            return;
                        }
                        SystemNetWork.GetSystemInfo(token, new SuccessCallBack<BaseRequestBean>() {
                            @Override
                            public void onSuccess(BaseRequestBean respondBean) {
                                Gson gson = new Gson();
                                Map<String, Object> values = gson.fromJson(gson.toJson(respondBean.getData()),
                                        new TypeToken<Map<String, Object>>() {
                                        }.getType());
                                if (values == null || ivSystemDisturbing == null) {
                                    return;
                                }
                                Map<String, ImageView> icons = new HashMap<>();
                                icons.put("management_sys", ivManageDisturbing);
                                icons.put("competitors_sys", ivCompetitorDisturbing);
                                icons.put("fieldMonitoring_sys", ivFieldDisturbing);
                                icons.put("systemMessage_sys", ivSystemDisturbing);
                                icons.put("myOrder_sys", ivOrderScheduleDisturbing);
                                icons.put("annualFee_sys", ivAnnualDisturbing);
                                icons.put("redEnvelope_sys", ivRedPackageDisturbing);
                                for (Dict dict : dictResult.getData()) {
                                    ImageView icon = icons.get(dict.getDictValue());
                                    Object value = values.get(String.valueOf(dict.getId()));
                                    if (icon != null) {
                                        boolean closed = value != null && Float.parseFloat(String.valueOf(value)) == 1;
                                        icon.setVisibility(closed ? View.VISIBLE : View.GONE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(RespondBean respondBean) {

                            }
                        });
                    }
                });
    }

    /**
     * The advisers the user can chat with, each with the unread count of its conversation.
     */
    private void getAdvisers(String token) {
        OkGo.<DataResult<List<Adviser>>>post(Constant.ADVISER).tag(this).params("token", token)
                .execute(new JsonCallback<DataResult<List<Adviser>>>() {
                    @Override
                    protected void onRequestSuccess(DataResult<List<Adviser>> result) {
                        if (result == null || result.getData() == null || mAdviserAdapter == null) {
                            return;
                        }
                        for (Adviser adviser : result.getData()) {
                            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(adviser.getConsumername());
                            adviser.setUnReadMsgCount(conversation == null ? 0 : conversation.getUnreadMsgCount());
                        }
                        mAdviserAdapter.setNewData(result.getData());
                    }
                });
    }

    /**
     * The one-to-one conversations held by the chat client; the customer-service conversation is
     * reached through its own row instead.
     */
    private void showChats() {
        List<Conversion> conversions = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (!KF_CONVERSATION.equals(conversation.conversationId())) {
                Conversion conversion = new Conversion();
                conversion.setEmConversation(conversation);
                conversions.add(conversion);
            }
        }
        mChatAdapter.setNewData(conversions);
        vChatsDivider.setVisibility(conversions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getEventCode() == Event.CODE_MAIN_GET_MSG_COUNT && mChatAdapter != null) {
            showChats();
        }
    }

    @Override
    public void onClick(View v) {
        if (!LoginHelper.isLogin()) {
            LoginHelper.launchLoginActivity(getActivity());
            return;
        }
        int id = v.getId();
        Class<?> target = null;
        if (id == R.id.tv_to_chat || id == R.id.rl_customer_service_message) {
            KFHelper.startKF(getActivity(), -1);
        } else if (id == R.id.rl_system_message) {
            target = SystemMessageActivity.class;
        } else if (id == R.id.rl_annualfee_message) {
            target = AnnualFeeMessageActivity.class;
        } else if (id == R.id.rl_red_package) {
            target = RedPackageMessageActivity.class;
        } else if (id == R.id.rl_competitor_message) {
            target = CompetitorsMessageActivity.class;
        } else if (id == R.id.rl_field_message) {
            target = FieldMessageActivity.class;
        } else if (id == R.id.rl_manage_message) {
            target = ManageMessageActivity.class;
        } else if (id == R.id.tv_setting) {
            target = MessageSettingActivity.class;
        } else if (id == R.id.rl_order_schedule) {
            Intent intent = new Intent(getActivity(), MessageListActivity.class);
            intent.putExtra("type", 10);
            startActivity(intent);
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
            getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    @Override
    public void onDestroyView() {
        EventBusHelper.unRegister(this);
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
