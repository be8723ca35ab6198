package com.brasaro.yunhulu.cloudgourd.helper.pop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brasaro.yunhulu.business.utils.PopupWindowUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.helper.BasePopHelper;

/**
 * The advanced patent query, shown from the bottom: second conditions on the applicant, the
 * patent name, the inventor and the application date (a year, or a day yyyy-MM-dd), the order of
 * the results, the patent type (A3 invention, A2 utility model, A1 design) and the status. "检索"
 * hands them to the listener and closes; "重置" clears them and tells the listener. With onlyType
 * the popup offers the patent type alone, the one condition the annual-fee search sends.
 */
public class QueryPatentHighPop extends BasePopHelper {

    /** The relevance order the query screens send when none is picked. */
    private static final String SORT_DEFAULT = "score.desc,status.asc";

    private EditText etApplicant;
    private EditText etPatentName;
    private EditText etInventor;
    private EditText etAppDate;
    private RadioGroup rgSort;
    private RadioGroup rgType;
    private RadioGroup rgStatus;
    private OnRetrievalListener listener;

    public QueryPatentHighPop(Activity activity, boolean onlyType) {
        super(activity);
        int others = onlyType ? View.GONE : View.VISIBLE;
        findViewById(R.id.ll_text_conditions).setVisibility(others);
        findViewById(R.id.ll_sort).setVisibility(others);
        findViewById(R.id.ll_status).setVisibility(others);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.popup_query_patent_high;
    }

    @Override
    protected void initView(View contentView) {
        etApplicant = (EditText) findViewById(R.id.et_applicant);
        etPatentName = (EditText) findViewById(R.id.et_patent_name);
        etInventor = (EditText) findViewById(R.id.et_inventor);
        etAppDate = (EditText) findViewById(R.id.et_app_date);
        rgSort = (RadioGroup) findViewById(R.id.rg_sort);
        rgType = (RadioGroup) findViewById(R.id.rg_type);
        rgStatus = (RadioGroup) findViewById(R.id.rg_status);
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                if (listener != null) {
                    listener.onReset();
                }
            }
        });
        findViewById(R.id.tv_retrieval).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetrieval(text(etApplicant), text(etPatentName), text(etInventor), text(etAppDate),
                            checked(rgSort), checked(rgType), checked(rgStatus));
                }
                dismissPop();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
    }

    public void setOnRetrievalListener(OnRetrievalListener listener) {
        this.listener = listener;
    }

    @Override
    public void showPop() {
        PopupWindowUtils.showPopupWindowBottom(contentView, popupWindow, activity);
    }

    /**
     * Clears every condition: empty texts, relevance order, all types, all statuses.
     */
    public void reset() {
        etApplicant.setText("");
        etPatentName.setText("");
        etInventor.setText("");
        etAppDate.setText("");
        rgSort.check(R.id.rb_sort_score);
        rgType.check(R.id.rb_type_all);
        rgStatus.check(R.id.rb_status_all);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The value of the checked button: its tag ("" for "all").
     */
    private String checked(RadioGroup group) {
        View button = group.findViewById(group.getCheckedRadioButtonId());
        if (button == null || button.getTag() == null) {
            return group == rgSort ? SORT_DEFAULT : "";
        }
        return button.getTag().toString();
    }

    public interface OnRetrievalListener {
        void onReset();

        void onRetrieval(String applicant, String patentName, String inventor, String appDate, String sortField,
                         String type, String status);
    }
}
