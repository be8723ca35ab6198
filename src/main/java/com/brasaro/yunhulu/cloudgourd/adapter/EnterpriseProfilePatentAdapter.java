/*
 * Fills patent rows in one of two panels chosen by menuType. With menuType 1 a row shows the
 * renewal-risk panel: title, number, a type label decoded from a code, the fee year, the payment
 * deadline, and, per risk type, a warning sentence with a highlighted phrase plus three fee
 * amounts coloured by how far the risk has gone. Any other menuType shows the general panel with
 * title, number, type, application date, applicant and status, using "-" for missing text.
 * BaseQuickAdapter inflates item_enterpriseprofile_patent and calls convert for each bound row.
 */
package com.brasaro.yunhulu.cloudgourd.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasaro.yunhulu.business.utils.StringChangeColorUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.QueryPatentInfo;
import com.brasaro.yunhulu.cloudgourd.utils.ParameterUtil;
import com.brasaro.yunhulu.cloudgourd.utils.StringUtil;
import com.brasaro.yunhulu.framework.utils.DateUtils;

public class EnterpriseProfilePatentAdapter extends BaseQuickAdapter<QueryPatentInfo, BaseViewHolder> {
    private String searchContent;
    /**
     * Read by convert on every bind; the default 0 selects the general panel.
     */
    private int menuType;


    public EnterpriseProfilePatentAdapter() {
        super(R.layout.item_enterpriseprofile_patent);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryPatentInfo item) {
        if(menuType == 1){
            // setGone(id, true) shows a view and false removes it; both panels are set each time
            // because holders are recycled.
            helper.setGone(R.id.ll_patent_all,false);
            helper.setGone(R.id.ll_patent_risk,true);

            // Shown by default here; only risk type 1 hides it again.
            helper.setGone(R.id.v_divider_small, true);

            helper.setText(R.id.tv_invention_title2, item.getInventionTitle());
            helper.setText(R.id.tv_patent_number2, "专利号:"+item.getPatentNo());


            // A1 gives the design label, A2 utility model, A3 invention; any other code, null
            // included, leaves the text after the prefix empty.
            String typeName = "A1".equals(item.getPatentType()) ? "外观设计" :
                    "A2".equals(item.getPatentType()) ? "实用新型" :
                            "A3".equals(item.getPatentType()) ? "发明专利" : "";
            helper.setText(R.id.tv_type_name, "专利类型:"+typeName);

            // The fee year comes from StringUtil.getIntForString applied to the pay type string.
            helper.setText(R.id.tv_pay_year, "缴纳年份:第"+StringUtil.getIntForString(item.getPayType())+"年年费");
            // The deadline is formatted with the pattern yyyy-MM-dd.
            helper.setText(R.id.tv_pay_date, "截止缴费日期:"+DateUtils.getDateToString(item.getPayDate(),"yyyy-MM-dd"));

            TextView statusTextView2 = helper.getView(R.id.tv_status2);
            // Null or empty status hides the badge; otherwise it is shown with the status text.
            if(TextUtils.isEmpty(item.getPatentStatus())){
                statusTextView2.setVisibility(View.GONE);
            }else{
                statusTextView2.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status2,item.getPatentStatus());
            }

            // The three risk branches share one shape and differ in the divider, the warning
            // sentence, its highlighted phrase and which fees turn red; a risk type outside 1 to 3
            // changes none of these views.
            if("1".equals(item.getRiskType())){
                //风险类型（1-即将到期风险<可能面临滞纳金风险> 2-滞纳金风险 3-恢复费风险）
                helper.setGone(R.id.v_divider_small, false);

                // When ParameterUtil.isNullOrBlankTrim reports the risk content empty, the title
                // row and its divider are removed; otherwise both show with that content.
                if(ParameterUtil.isNullOrBlankTrim(item.getRiskContent())){
                    helper.setGone(R.id.rl_rick_title,false);
                    helper.setGone(R.id.v_divider2,false);
                }else{
                    helper.setGone(R.id.rl_rick_title,true);
                    TextView tvRiskTitle = helper.getView(R.id.tv_risk_title);
                    tvRiskTitle.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider2,true);
                }

                helper.setGone(R.id.rl_risk_desc,true);
                TextView tvRiskDesc = helper.getView(R.id.tv_risk_desc);
                String strRiskDesc = "您的专利截止缴费日期即将到期，请及时缴纳，以免产生滞纳金或专利失效！";
                // The second argument lists the phrase inside the sentence that
                // StringChangeColorUtils sets apart in colour.
                SpannableStringBuilder styledResults = StringChangeColorUtils.getMultiColorBuilder(mContext, strRiskDesc,new String[]{"专利截止缴费日期即将到期"});
                tvRiskDesc.setText(styledResults);


                TextView tvAnnualFee = helper.getView(R.id.tv_annual_fee);
                tvAnnualFee.setText("年费:"+item.getAnnualFee());
                // Every fee colour is set in every branch so a recycled row does not keep colours
                // from another risk type; type 1 marks only the annual fee red.
                tvAnnualFee.setTextColor(mContext.getResources().getColor(R.color.red_text));
                TextView tvLateFee = helper.getView(R.id.tv_late_fee);
                tvLateFee.setText("滞纳金:"+item.getLateFee());
                tvLateFee.setTextColor(mContext.getResources().getColor(R.color.black));
                TextView tvRightRecoveryFee = helper.getView(R.id.tv_rightRecoveryFee);
                tvRightRecoveryFee.setText("权利恢复费:"+item.getRightRecoveryFee());
                tvRightRecoveryFee.setTextColor(mContext.getResources().getColor(R.color.black));


            }else if("2".equals(item.getRiskType())){
                //风险类型（1-即将到期风险<可能面临滞纳金风险> 2-滞纳金风险 3-恢复费风险）

                if(ParameterUtil.isNullOrBlankTrim(item.getRiskContent())){
                    helper.setGone(R.id.rl_rick_title,false);
                    helper.setGone(R.id.v_divider2,false);
                }else{
                    helper.setGone(R.id.rl_rick_title,true);
                    TextView tvRiskTitle = helper.getView(R.id.tv_risk_title);
                    tvRiskTitle.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider2,true);
                }

                // Type 2 keeps the small divider shown and marks both the annual fee and the late
                // fee red.
                helper.setGone(R.id.rl_risk_desc,true);
                TextView tvRiskDesc = helper.getView(R.id.tv_risk_desc);
                String strRiskDesc = "您的专利因未及时缴纳专利年费已产生滞纳金，逾期未缴费将产生权利恢复费进而失效！";
                SpannableStringBuilder styledResults = StringChangeColorUtils.getMultiColorBuilder(mContext, strRiskDesc,new String[]{"专利因未及时缴纳专利年费已产生滞纳金"});
                tvRiskDesc.setText(styledResults);


                TextView tvAnnualFee = helper.getView(R.id.tv_annual_fee);
                tvAnnualFee.setText("年费:"+item.getAnnualFee());
                tvAnnualFee.setTextColor(mContext.getResources().getColor(R.color.red_text));
                TextView tvLateFee = helper.getView(R.id.tv_late_fee);
                tvLateFee.setText("滞纳金:"+item.getLateFee());
                tvLateFee.setTextColor(mContext.getResources().getColor(R.color.red_text));
                TextView tvRightRecoveryFee = helper.getView(R.id.tv_rightRecoveryFee);
                tvRightRecoveryFee.setText("权利恢复费:"+item.getRightRecoveryFee());
                tvRightRecoveryFee.setTextColor(mContext.getResources().getColor(R.color.black));

            }else if("3".equals(item.getRiskType())){
                //风险类型（1-即将到期风险<可能面临滞纳金风险> 2-滞纳金风险 3-恢复费风险）

                if(ParameterUtil.isNullOrBlankTrim(item.getRiskContent())){
                    helper.setGone(R.id.rl_rick_title,false);
                    helper.setGone(R.id.v_divider2,false);
                }else{
                    helper.setGone(R.id.rl_rick_title,true);
                    TextView tvRiskTitle = helper.getView(R.id.tv_risk_title);
                    tvRiskTitle.setText(item.getRiskContent());
                    helper.setGone(R.id.v_divider2,true);
                }

                // Type 3 marks all three fees red, the recovery fee included.
                helper.setGone(R.id.rl_risk_desc,true);
                TextView tvRiskDesc = helper.getView(R.id.tv_risk_desc);
                String strRiskDesc = "您的专利因未及时缴纳滞纳金已产生权利恢复费，逾期未缴费将失效进而丧失权益！";
                SpannableStringBuilder styledResults = StringChangeColorUtils.getMultiColorBuilder(mContext, strRiskDesc,new String[]{"专利因未及时缴纳滞纳金已产生权利恢复费"});
                tvRiskDesc.setText(styledResults);


                TextView tvAnnualFee = helper.getView(R.id.tv_annual_fee);
                tvAnnualFee.setText("年费:"+item.getAnnualFee());
                tvAnnualFee.setTextColor(mContext.getResources().getColor(R.color.red_text));
                TextView tvLateFee = helper.getView(R.id.tv_late_fee);
                tvLateFee.setText("滞纳金:"+item.getLateFee());
                tvLateFee.setTextColor(mContext.getResources().getColor(R.color.red_text));
                TextView tvRightRecoveryFee = helper.getView(R.id.tv_rightRecoveryFee);
                tvRightRecoveryFee.setText("权利恢复费:"+item.getRightRecoveryFee());
                tvRightRecoveryFee.setTextColor(mContext.getResources().getColor(R.color.red_text));

            }


        }else{
            // Reached for any menuType other than 1, including the default 0.
            helper.setGone(R.id.ll_patent_all,true);
            helper.setGone(R.id.ll_patent_risk,false);
            helper.setGone(R.id.v_divider1, true);

            TextView tvInventionTitle = helper.getView(R.id.tv_invention_title1);
            // Title, number, application date and applicant fall back to "-" when null or empty;
            // the type name is used as given.
            tvInventionTitle.setText(TextUtils.isEmpty(item.getInventionTitle()) ? "-" : item.getInventionTitle());
            helper.setText(R.id.tv_patent_number1, "专利号：" + (TextUtils.isEmpty(item.getDocNo()) ? "-" : item.getDocNo()));
            helper.setText(R.id.tv_type_name1, "专利类型：" + item.getTypeName());
            // DateUtils.toDate only runs on a non-empty date string.
            helper.setText(R.id.tv_application_date1, "申请日期：" + (TextUtils.isEmpty(item.getApplicationDate()) ? "-" : DateUtils.toDate(item.getApplicationDate())));
            helper.setText(R.id.tv_applicant_name1, "申请人：" + (TextUtils.isEmpty(item.getApplicantName()) ? "-" : item.getApplicantName()));

            TextView statusTextView = helper.getView(R.id.tv_status1);
            // Same rule as the risk panel's status: hidden when null or empty.
            if(TextUtils.isEmpty(item.getStatusName())){
                statusTextView.setVisibility(View.GONE);
            }else{
                statusTextView.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status1,item.getStatusName());
            }

        }
    }

    public void setSearchContent(String key) {
        this.searchContent = key;
    }

    /**
     * Affects rows bound after the call; rows already on screen keep their panel until they are
     * bound again.
     */
    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }
}
