/*
 * Wires fifty-six views of a MessageCenterFragment from one root view and releases them in unbind,
 * in the same order. The ids come in families sharing a word such as system, annual fee, red
 * package, manage, competitor, field and order schedule. Each family has count or content
 * TextViews, RelativeLayout rows, icon ImageViews, and a second set made of a Disturbing
 * ImageView, a TextView and an rlBg layout. The constructor must run on the UI thread with a root
 * holding every id below. A missing id or a view of another class makes it throw, leaving the
 * fields assigned so far set. unbind must then be called once so the fragment drops the
 * references.
 */
package com.brasaro.yunhulu.cloudgourd.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brasaro.yunhulu.cloudgourd.R;

public class MessageCenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses its null state to detect a
     * repeated call.
     */
    private MessageCenterFragment target;

    @UiThread
    public MessageCenterFragment_ViewBinding(MessageCenterFragment target, View source) {
        this.target = target;

        // Each line finds the view by id in source, casts it to the given class and stores it. The
        // quoted field name only feeds the error message, so keep it in step with the field if the
        // field is renamed.
        target.tvToChat = Utils.findRequiredViewAsType(source, R.id.tv_to_chat, "field 'tvToChat'", TextView.class);
        target.rlSystemMessage = Utils.findRequiredViewAsType(source, R.id.rl_system_message, "field 'rlSystemMessage'", RelativeLayout.class);
        target.rlCustomerServiceMessage = Utils.findRequiredViewAsType(source, R.id.rl_customer_service_message, "field 'rlCustomerServiceMessage'", RelativeLayout.class);
        target.rlOrderSchedule = Utils.findRequiredViewAsType(source, R.id.rl_order_schedule, "field 'rlOrderSchedule'", RelativeLayout.class);
        target.tvOrderSchedule = Utils.findRequiredViewAsType(source, R.id.tv_order_schedule, "field 'tvOrderSchedule'", TextView.class);
        target.tvSystemMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_system_message_count, "field 'tvSystemMessageCount'", TextView.class);
        // The field name and id differ here: tvSystemMessage takes tv_system_message_content, so
        // look this view up in the layout by its id, not by the field name.
        target.tvSystemMessage = Utils.findRequiredViewAsType(source, R.id.tv_system_message_content, "field 'tvSystemMessage'", TextView.class);
        // findRequiredView checks only that the id exists and does no cast. viewTitle keeps the
        // plain View type, so any kind of view with this id satisfies it.
        target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        // tv_annual_fee_count is spelled with underscores while the annualfee ids that follow are
        // not. Each string must match the layout exactly, or binding throws.
        target.tvAnnualFeeCount = Utils.findRequiredViewAsType(source, R.id.tv_annual_fee_count, "field 'tvAnnualFeeCount'", TextView.class);
        target.tvAnnualfeeContent = Utils.findRequiredViewAsType(source, R.id.tv_annualfee_content, "field 'tvAnnualfeeContent'", TextView.class);
        target.rlAnnualfeeMessage = Utils.findRequiredViewAsType(source, R.id.rl_annualfee_message, "field 'rlAnnualfeeMessage'", RelativeLayout.class);
        target.tvRedPackageCount = Utils.findRequiredViewAsType(source, R.id.tv_red_package_count, "field 'tvRedPackageCount'", TextView.class);
        target.tvRedPackageContent = Utils.findRequiredViewAsType(source, R.id.tv_red_package_content, "field 'tvRedPackageContent'", TextView.class);
        target.rlRedPackage = Utils.findRequiredViewAsType(source, R.id.rl_red_package, "field 'rlRedPackage'", RelativeLayout.class);
        target.tvManageCount = Utils.findRequiredViewAsType(source, R.id.tv_manage_count, "field 'tvManageCount'", TextView.class);
        target.rlManageMessage = Utils.findRequiredViewAsType(source, R.id.rl_manage_message, "field 'rlManageMessage'", RelativeLayout.class);
        target.tvCompetitorCount = Utils.findRequiredViewAsType(source, R.id.tv_competitor_count, "field 'tvCompetitorCount'", TextView.class);
        target.rlCompetitorMessage = Utils.findRequiredViewAsType(source, R.id.rl_competitor_message, "field 'rlCompetitorMessage'", RelativeLayout.class);
        target.tvFieldCount = Utils.findRequiredViewAsType(source, R.id.tv_field_count, "field 'tvFieldCount'", TextView.class);
        target.rlFieldMessage = Utils.findRequiredViewAsType(source, R.id.rl_field_message, "field 'rlFieldMessage'", RelativeLayout.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        // From here the lookups move to the second set of each family. The order only matters for
        // which fields are already set if a later lookup throws.
        target.ivManageDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_manage_disturbing, "field 'ivManageDisturbing'", ImageView.class);
        target.rlBgManage = Utils.findRequiredViewAsType(source, R.id.rl_bg_manage, "field 'rlBgManage'", RelativeLayout.class);
        target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
        target.ivCompetitorDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_competitor_disturbing, "field 'ivCompetitorDisturbing'", ImageView.class);
        target.tvCompetitor = Utils.findRequiredViewAsType(source, R.id.tv_competitor, "field 'tvCompetitor'", TextView.class);
        target.rlBgCompetitor = Utils.findRequiredViewAsType(source, R.id.rl_bg_competitor, "field 'rlBgCompetitor'", RelativeLayout.class);
        target.ivFieldMessage = Utils.findRequiredViewAsType(source, R.id.iv_field_message, "field 'ivFieldMessage'", ImageView.class);
        target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_customer_service, "field 'ivCustomerService'", ImageView.class);
        target.rlCustomerImage = Utils.findRequiredViewAsType(source, R.id.rl_customer_image, "field 'rlCustomerImage'", RelativeLayout.class);
        target.ivSystemMessage = Utils.findRequiredViewAsType(source, R.id.iv_system_message, "field 'ivSystemMessage'", ImageView.class);
        target.rlSystemMessageImage = Utils.findRequiredViewAsType(source, R.id.rl_system_message_image, "field 'rlSystemMessageImage'", RelativeLayout.class);
        target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'ivSchedule'", ImageView.class);
        target.ivAnnualfeeMessage = Utils.findRequiredViewAsType(source, R.id.iv_annualfee_message, "field 'ivAnnualfeeMessage'", ImageView.class);
        target.rlAnnualfeeImage = Utils.findRequiredViewAsType(source, R.id.rl_annualfee_image, "field 'rlAnnualfeeImage'", RelativeLayout.class);
        target.ivRedPackageMessage = Utils.findRequiredViewAsType(source, R.id.iv_red_package_message, "field 'ivRedPackageMessage'", ImageView.class);
        target.rlRedPackageImage = Utils.findRequiredViewAsType(source, R.id.rl_red_package_image, "field 'rlRedPackageImage'", RelativeLayout.class);
        target.ivFieldDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_field_disturbing, "field 'ivFieldDisturbing'", ImageView.class);
        target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
        target.rlBgField = Utils.findRequiredViewAsType(source, R.id.rl_bg_field, "field 'rlBgField'", RelativeLayout.class);
        target.ivSystemDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_system_disturbing, "field 'ivSystemDisturbing'", ImageView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
        target.rlBgSystem = Utils.findRequiredViewAsType(source, R.id.rl_bg_system, "field 'rlBgSystem'", RelativeLayout.class);
        target.ivOrderScheduleDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_order_schedule_disturbing, "field 'ivOrderScheduleDisturbing'", ImageView.class);
        target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
        target.rlBgOrderSchedule = Utils.findRequiredViewAsType(source, R.id.rl_bg_order_schedule, "field 'rlBgOrderSchedule'", RelativeLayout.class);
        target.ivAnnualDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_annual_disturbing, "field 'ivAnnualDisturbing'", ImageView.class);
        target.tvAnnual = Utils.findRequiredViewAsType(source, R.id.tv_annual, "field 'tvAnnual'", TextView.class);
        target.rlBgAnnual = Utils.findRequiredViewAsType(source, R.id.rl_bg_annual, "field 'rlBgAnnual'", RelativeLayout.class);
        target.ivRedPackageDisturbing = Utils.findRequiredViewAsType(source, R.id.iv_red_package_disturbing, "field 'ivRedPackageDisturbing'", ImageView.class);
        target.tvRedPackage = Utils.findRequiredViewAsType(source, R.id.tv_red_package, "field 'tvRedPackage'", TextView.class);
        target.rlBgRedPackage = Utils.findRequiredViewAsType(source, R.id.rl_bg_red_package, "field 'rlBgRedPackage'", RelativeLayout.class);
        // tvOrderCount is bound to tv_order_message_count, another case where the field name is
        // shorter than the id.
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_message_count, "field 'tvOrderCount'", TextView.class);
        // Both lists are cast to the androidx RecyclerView class, so the layout must declare that
        // class or a subclass.
        target.rvAdviser = Utils.findRequiredViewAsType(source, R.id.rv_adviser, "field 'rvAdviser'", RecyclerView.class);
        target.rvChats = Utils.findRequiredViewAsType(source, R.id.rv_chats, "field 'rvChats'", RecyclerView.class);
        // Another uncast lookup, so vChatsDivider is typed as View.
        target.vChatsDivider = Utils.findRequiredView(source, R.id.v_chats_divider, "field 'vChatsDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterFragment target = this.target;
        // target is fetched and nulled first so that a second call throws here, rather than
        // clearing an already cleared fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // One line per lookup in the constructor. A field added above without a matching line here
        // would keep its view referenced after unbind.
        target.tvToChat = null;
        target.rlSystemMessage = null;
        target.rlCustomerServiceMessage = null;
        target.rlOrderSchedule = null;
        target.tvOrderSchedule = null;
        target.tvSystemMessageCount = null;
        target.tvSystemMessage = null;
        target.viewTitle = null;
        target.tvAnnualFeeCount = null;
        target.tvAnnualfeeContent = null;
        target.rlAnnualfeeMessage = null;
        target.tvRedPackageCount = null;
        target.tvRedPackageContent = null;
        target.rlRedPackage = null;
        target.tvManageCount = null;
        target.rlManageMessage = null;
        target.tvCompetitorCount = null;
        target.rlCompetitorMessage = null;
        target.tvFieldCount = null;
        target.rlFieldMessage = null;
        target.tvSetting = null;
        target.ivManageDisturbing = null;
        target.rlBgManage = null;
        target.tvManage = null;
        target.ivCompetitorDisturbing = null;
        target.tvCompetitor = null;
        target.rlBgCompetitor = null;
        target.ivFieldMessage = null;
        target.ivCustomerService = null;
        target.rlCustomerImage = null;
        target.ivSystemMessage = null;
        target.rlSystemMessageImage = null;
        target.ivSchedule = null;
        target.ivAnnualfeeMessage = null;
        target.rlAnnualfeeImage = null;
        target.ivRedPackageMessage = null;
        target.rlRedPackageImage = null;
        target.ivFieldDisturbing = null;
        target.tvField = null;
        target.rlBgField = null;
        target.ivSystemDisturbing = null;
        target.tvSystem = null;
        target.rlBgSystem = null;
        target.ivOrderScheduleDisturbing = null;
        target.tvSchedule = null;
        target.rlBgOrderSchedule = null;
        target.ivAnnualDisturbing = null;
        target.tvAnnual = null;
        target.rlBgAnnual = null;
        target.ivRedPackageDisturbing = null;
        target.tvRedPackage = null;
        target.rlBgRedPackage = null;
        target.tvOrderCount = null;
        target.rvAdviser = null;
        target.rvChats = null;
        target.vChatsDivider = null;
    }
}
