/*
 * Fills each trademark row of a list from a QueryTMInfo item. The trademark image comes from
 * Constant.TRADE_MARK_URL plus the item's picture path. When menuType is 1, the row's risk section
 * is chosen by the item's riskType string. Otherwise only the main divider is set. Name,
 * applicant, registration number, status and category are then filled for every row. menuType and
 * enterprise are kept on the adapter through setters and read during each bind, so they affect
 * only rows bound after they are set.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.constant.Constant;
import com.brasaro.yunhulu.business.utils.GroupTypeUtils;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryCompanyInfo;
import com.brasaro.yunhulu.cloudgourd.bean.QueryTMInfo;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class EnterpriseProfileTMAdapter extends BaseQuickAdapter<QueryTMInfo, BaseViewHolder> {

    /**
     * Only the value 1 switches on the risk section; any other value, including the default 0,
     * takes the plain branch.
     */
    private int menuType;  // 1：风险
    private String searchContent;
    /**
     * May stay null; only riskType "3" reads it, and it falls back to "-" when it is null or its
     * address is blank.
     */
    private QueryCompanyInfo enterprise;


    public EnterpriseProfileTMAdapter() {
        super(R.layout.item_enterpriseprofile_tm);
    }

    /**
     * Rows are recycled, so each setGone here overrides the state left by a previous item in the
     * same row. With BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
     * GONE.
     */
    @Override
    protected void convert(BaseViewHolder helper, QueryTMInfo item) {
        //商标图片
        ImageView iv = helper.getView(R.id.iv_tm);
        // The same placeholder image is shown while loading and on failure, so a bad or empty
        // picture path still gives a filled image view.
        Glide.with(mContext)
                .load(Constant.TRADE_MARK_URL + item.getPicUrl())
                .placeholder(R.mipmap.place_holder_image)
                .error(R.mipmap.place_holder_image)
                .into(iv);

        if (menuType == 1) {

            // These are defaults for every risk row: small divider shown, rl_risk_jc hidden. Only
            // type "1" hides the small divider again, and only "1-1" can show rl_risk_jc.
            helper.setGone(R.id.v_divider_small, true);
            helper.setGone(R.id.rl_risk_jc, false);
            // riskType is compared through "1".equals(...), so a null riskType matches no branch
            // and only the two defaults above apply.
            if ("1".equals(item.getRiskType())) {
                helper.setGone(R.id.v_divider_small, false);
                // A blank or whitespace-only riskContent hides the title row instead of showing
                // empty text.
                if(!ParameterUtil.isNullOrBlankTrim(item.getRiskContent())) {
                    helper.setGone(R.id.rl_rick_title, true);
                    TextView tv = helper.getView(R.id.tv_risk_title);
                    tv.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider, true);
                }else {
                    helper.setGone(R.id.rl_rick_title, false);
                    helper.setGone(R.id.v_divider, true);
                }
                helper.setGone(R.id.rl_risk_desc, true);
                TextView tvRickDesc = helper.getView(R.id.tv_risk_desc);
                String riskContent = "该商标由于注册前未经专业查询、对商标法欠缺了解等 原因导致该商标授权前景极差，可能难以注册成功。";
                String[] relaData = new String[]{"商标授权前景极差", "可能难以注册成功"};
                // The fixed sentence and the phrases taken from it are passed to
                // getMultiColorBuilder, and the builder it returns becomes the description text.
                SpannableStringBuilder ssBuilder = StringChangeColorUtils.getMultiColorBuilder(mContext,riskContent,relaData);
                tvRickDesc.setText(ssBuilder);

            } else if ("1-1".equals(item.getRiskType())) {
                // Type "1-1" uses the rl_risk_jc block for riskContent and hides both the title
                // row and the description.
                if(!ParameterUtil.isNullOrBlankTrim(item.getRiskContent())) {
                    helper.setGone(R.id.rl_risk_jc, true);
                    TextView tvRiskJcDesc = helper.getView(R.id.tv_risk_jc);
                    tvRiskJcDesc.setText(item.getRiskContent());
                }else {
                    helper.setGone(R.id.rl_risk_jc, false);
                }
                helper.setGone(R.id.rl_risk_desc, false);
                helper.setGone(R.id.rl_rick_title, false);
            } else if ("2".equals(item.getRiskType())) {
                //   2	商标即将届满失效
                if(!ParameterUtil.isNullOrBlankTrim(item.getRiskContent())) {
                    helper.setGone(R.id.rl_rick_title, true);
                    TextView tv = helper.getView(R.id.tv_risk_title);
                    tv.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider, true);
                }else {
                    helper.setGone(R.id.rl_rick_title, false);
                    helper.setGone(R.id.v_divider, false);
                }
                helper.setGone(R.id.rl_risk_desc, true);
                TextView tvRickDesc = helper.getView(R.id.tv_risk_desc);
                // A blank expiry date shows "-"; otherwise DateUtils.toDate formats fjzdate before
                // it is put into the sentence.
                String jzDate = ParameterUtil.isNullOrBlankTrim(item.getFjzdate()) ? "-":DateUtils.toDate(item.getFjzdate());
                String riskContent = "该商标的有效日期为“" + jzDate + "”，即将届满失效 "
                        + "如继续使用请续展商标！";
                String[] relaData = new String[]{"jzDate"};
                SpannableStringBuilder ssBuilder = StringChangeColorUtils.getMultiColorBuilder(mContext,riskContent,relaData);
                // This result replaces the builder from the call above, so the text shown is the
                // one built around jzDate.
                ssBuilder = StringChangeColorUtils.getMultiColorBuilder(mContext,riskContent,jzDate);
                tvRickDesc.setText(ssBuilder);
            } else if ("3".equals(item.getRiskType())) {
                // 3	商标注册地址和企业注册地址不一致
                if(!ParameterUtil.isNullOrBlankTrim(item.getRiskContent())) {
                    helper.setGone(R.id.rl_rick_title, true);
                    TextView tv = helper.getView(R.id.tv_risk_title);
                    tv.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider, true);
                }else {
                    helper.setGone(R.id.rl_rick_title, false);
                    helper.setGone(R.id.v_divider, false);
                }
                helper.setGone(R.id.rl_risk_desc, true);
                TextView tvRickDesc = helper.getView(R.id.tv_risk_desc);
                // The enterprise address is checked for null and blank, while the trademark
                // address from getFaddr goes into the sentence as it is.
                String address = enterprise != null && !ParameterUtil.isNullOrBlankTrim(enterprise.getAddress())
                        ? enterprise.getAddress() : "-";
                String riskContent = "该商标的注册地址为“" + item.getFaddr() + "”；" +
                        "企业注册地址为“" + address + "”" +
                        "企业地址发生变更后，商标申请地 址需要同步变更，否则将会面临撤销的风险。";
                String[] relaData = new String[]{item.getFaddr(), address, "撤销的风险"};
                SpannableStringBuilder ssBuilder = StringChangeColorUtils.getMultiColorBuilder(mContext,riskContent,relaData);
                tvRickDesc.setText(ssBuilder);
            } else if ("4".equals(item.getRiskType())) {
                //4	闲置商标
                if(!ParameterUtil.isNullOrBlankTrim(item.getRiskContent())) {
                    helper.setGone(R.id.rl_rick_title, true);
                    TextView tv = helper.getView(R.id.tv_risk_title);
                    tv.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider, true);
                }else {
                    helper.setGone(R.id.rl_rick_title, false);
                    helper.setGone(R.id.v_divider, false);
                }
                helper.setGone(R.id.rl_risk_desc, true);
                TextView tvRickDesc = helper.getView(R.id.tv_risk_desc);
                // Type "4" uses a fixed sentence; only the title row depends on the item.
                String riskContent = "该商标因类别与经营行业不符等原因，被系统判定为疑似闲置商标，如该商标不在未来经营规划中，建议提交出售避免资源闲置；如仍旧在未来品牌规划中，需产生使用痕迹，保留使用证据，防止被撤销。";
                String[] relaData = new String[]{"疑似闲置商标", "提交出售避免资源闲置","需产生使用痕迹，保留使用证据，防止被撤销。"};
                SpannableStringBuilder ssBuilder = StringChangeColorUtils.getMultiColorBuilder(mContext,riskContent,relaData);
                tvRickDesc.setText(ssBuilder);
            }

        } else {
            // Outside the risk menu only v_divider is set here; the other risk views are not
            // touched in this branch.
            helper.setGone(R.id.v_divider, true);
        }
        String tmTitle;
        //如果商标名称为空,显示“-”
        TextView tvTmName = helper.getView(R.id.tv_trade_mark_name);
        tmTitle = item.getShowName();
        // An empty name shows "-" so the row never has a blank title.
        tvTmName.setText(TextUtils.isEmpty(tmTitle) ? "-" : tmTitle);

        //申请人
        TextView tvProposer = helper.getView(R.id.tv_proposer);

        String proposer = item.getSqr();
        // With no applicant, "-" is shown alone without the label; otherwise the label, a
        // full-width colon and the name are joined.
        tvProposer.setText(TextUtils.isEmpty(proposer) ? "-" : mContext.getString(R.string.proposer) + "：" + proposer);

        //商标注册号
        String registrationNumber = !TextUtils.isEmpty(item.getTrademarkNo()) ? item.getTrademarkNo() : "-";
        // The label string is joined straight to the number, with "-" used when the number is
        // empty.
        helper.setText(R.id.tv_registration_number, mContext.getString(R.string.registration_number) + registrationNumber);
        //商标状态，状态名称为空时隐藏此标签
        TextView tvStatus = helper.getView(R.id.tv_status);
        // VISIBLE must be restored explicitly, because a recycled row may have hidden this view
        // for an earlier item.
        if (TextUtils.isEmpty(item.getStatusName())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, item.getStatusName());
        }
        //商标类别
        String groupStr = "商标类别：" + GroupTypeUtils.getGroupType(item.getGroupType());
        //设置商标类别文字颜色
        StringChangeColorUtils stringChangeColorUtils = new StringChangeColorUtils(mContext, groupStr, GroupTypeUtils.getGroupType(item.getGroupType()), R.color.black).fillColor();
        if (stringChangeColorUtils.getResult() != null) {
            helper.setText(R.id.tv_trade_mark_classify, stringChangeColorUtils.getResult());
        } else {
            helper.setText(R.id.tv_trade_mark_classify, groupStr);
        }
    }

    /**
     * The value is only stored in this field.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }


    /**
     * Pass 1 to show risk sections in rows bound after this call.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    /**
     * Used only for the enterprise address in riskType "3" rows; null is accepted.
     */
    public void setEnterprise(QueryCompanyInfo enterprise) {
        this.enterprise = enterprise;
    }
}
