/*
 * Gathers the user's electronic-signing data on one screen from several independent QybNetWork
 * calls, each of which fills its own view when it answers. onCreate loads the seal name, whether a
 * seal password exists, and the contract models once. onResume reloads both contract lists, so
 * they refresh on first display and whenever the user comes back from a contract. The password
 * flows share mHasPwd, set by checkPwd, and mSerialNum, set when an SMS code is sent. A successful
 * save re-runs checkPwd and getSignatureInfo so the form matches the new state.
 */
package com.brasaro.yunhulu.cloudgourd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brasaro.yunhulu.business.activity.GourdBaseActivity;
import com.brasaro.yunhulu.business.model.RespondBean;
import com.brasaro.yunhulu.business.network.SuccessCallBack;
import com.brasaro.yunhulu.business.utils.StringUtils;
import com.brasaro.yunhulu.cloudgourd.R;
import com.brasaro.yunhulu.cloudgourd.bean.BaseRequestBean;
import com.brasaro.yunhulu.cloudgourd.bean.ContractModelBean;
import com.brasaro.yunhulu.cloudgourd.bean.ReadySignContractListBean;
import com.brasaro.yunhulu.cloudgourd.bean.SignatureManageBean;
import com.brasaro.yunhulu.cloudgourd.bean.SignedContractListBean;
import com.brasaro.yunhulu.cloudgourd.network.QybNetWork;
import com.brasaro.yunhulu.framework.utils.DateUtils;
import com.brasaro.yunhulu.framework.utils.PreferencesUtils;

/**
 * 签一半 (electronic signing), from the mine tab: the user's seal and its password (QybNetWork
 * GetSignatureInfo, CheckQybPwd, SetQybPwd, ChangeQybPwd, SendMessage and ForgetPwd), the contracts
 * waiting for the user's signature (ContractWillDo; a row opens ReadySignElectronicSecondActivity,
 * its delete button DeleteContract), the signed ones (SignedContractList) and the contract models
 * (ContractModel; the search opens SearchContractModelActivity).
 */
public class QybActivity extends GourdBaseActivity {

    private TextView tvSeal;
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etSmsCode;
    private TextView tvSetPwd;
    private LinearLayout llWillDo;
    private LinearLayout llHasDo;
    private LinearLayout llModel;
    /**
     * Set only from CheckQybPwd. Until that answers it is false, so an early click on the password
     * button takes the "set" path.
     */
    private boolean mHasPwd;
    /** Pairs the SMS code with the password reset that uses it. */
    private String mSerialNum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qyb);
        setStatusBarColor(getResources().getColor(R.color.blue_bg));
        setTitle(getString(R.string.qyb));
        showBackBtn();
        tvSeal = findViewById(R.id.tv_seal);
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etSmsCode = findViewById(R.id.et_sms_code);
        tvSetPwd = findViewById(R.id.tv_set_pwd);
        llWillDo = findViewById(R.id.ll_will_do);
        llHasDo = findViewById(R.id.ll_has_do);
        llModel = findViewById(R.id.ll_contract_model);
        tvSetPwd.setOnClickListener(this);
        findViewById(R.id.tv_send_code).setOnClickListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.tv_search_model).setOnClickListener(this);
        // These three calls are not ordered among themselves; each callback touches only its own
        // views.
        getSignatureInfo();
        checkPwd();
        getContractModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending and signed lists load here rather than in onCreate, so signing or deleting
        // elsewhere shows up on return.
        getContracts();
    }

    private String token() {
        // The token is read from preferences on every call, so each request uses the value current
        // at that moment.
        return StringUtils.toString(PreferencesUtils.get("token", ""));
    }

    private void getSignatureInfo() {
        QybNetWork.GetSignatureInfo(token(), new SuccessCallBack<SignatureManageBean>() {
            @Override
            public void onSuccess(SignatureManageBean bean) {
                SignatureManageBean.DataBean data = bean.getData();
                // Falls back to the no_seal text both when data is absent and when the seal name
                // is empty.
                tvSeal.setText(data == null || TextUtils.isEmpty(data.getSealName()) ? getString(R.string.no_seal) : data.getSealName());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * A user with a seal password changes it (old and new); one without sets it (new only).
     */
    private void checkPwd() {
        QybNetWork.CheckQybPwd(token(), new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                // Only the value "1" counts as having a password. Any other value hides the
                // old-password field and labels the button as "set".
                mHasPwd = "1".equals(StringUtils.toString(bean.getData()));
                etOldPwd.setVisibility(mHasPwd ? View.VISIBLE : View.GONE);
                tvSetPwd.setText(mHasPwd ? R.string.change_seal_pwd : R.string.set_seal_pwd);
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getContracts() {
        // Requests page "1" with "20" rows. Rows beyond the first twenty are not shown.
        QybNetWork.ContractWillDo(this, token(), "1", "20", new SuccessCallBack<ReadySignContractListBean>() {
            @Override
            public void onSuccess(ReadySignContractListBean bean) {
                // Removing old rows first keeps repeated onResume loads from stacking duplicate
                // rows.
                llWillDo.removeAllViews();
                if (bean.getData() != null && bean.getData().getRows() != null) {
                    // row is final so that the click listeners created in this loop can capture
                    // each row's own id.
                    for (final ReadySignContractListBean.RowsBean row : bean.getData().getRows()) {
                        View item = addRow(llWillDo, row.getContractName(), row.getAName(), row.getCreateAt());
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QybActivity.this, ReadySignElectronicSecondActivity.class);
                                intent.putExtra("Id", row.getId() + "");
                                startActivity(intent);
                            }
                        });
                        View delete = item.findViewById(R.id.tv_delete);
                        // item_contract's delete button is made visible only for pending
                        // contracts. Signed rows below keep the layout's default.
                        delete.setVisibility(View.VISIBLE);
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteContract(row.getId() + "");
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
        // The signed list loads independently of the pending one, and either may arrive first.
        QybNetWork.SignedContractList(this, token(), "1", "20", new SuccessCallBack<SignedContractListBean>() {
            @Override
            public void onSuccess(SignedContractListBean bean) {
                llHasDo.removeAllViews();
                if (bean.getData() != null && bean.getData().getRows() != null) {
                    for (SignedContractListBean.RowsBean row : bean.getData().getRows()) {
                        addRow(llHasDo, row.getContractName(), row.getAName(), row.getSignAt());
                    }
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    private void getContractModel() {
        // Only page "1" with "5" rows is shown. More models are reached through the search screen.
        QybNetWork.ContractModel(token(), "1", "5", new SuccessCallBack<ContractModelBean>() {
            @Override
            public void onSuccess(ContractModelBean bean) {
                llModel.removeAllViews();
                if (bean.getData() != null && bean.getData().getRows() != null) {
                    for (final ContractModelBean.DataBean.RowsBean row : bean.getData().getRows()) {
                        View item = addRow(llModel, row.getTitle(), row.getDescription(), row.getCreateAt());
                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(QybActivity.this, ContractModelDetailActivity.class);
                                intent.putExtra("Id", row.getId() + "");
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    /**
     * Inflating with attachToRoot false and then calling addView adds the row once, using the
     * parent's layout params. The row is returned so callers can attach listeners.
     */
    private View addRow(LinearLayout parent, String title, String sub, long date) {
        View item = LayoutInflater.from(this).inflate(R.layout.item_contract, parent, false);
        ((TextView) item.findViewById(R.id.tv_contract_title)).setText(title);
        ((TextView) item.findViewById(R.id.tv_contract_signer)).setText(sub);
        ((TextView) item.findViewById(R.id.tv_contract_date)).setText(DateUtils.formatPhpTime("yyyy-MM-dd", date));
        parent.addView(item);
        return item;
    }

    private void deleteContract(String id) {
        QybNetWork.DeleteContract(this, token(), id, new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
                // Reloads both lists after a delete, so the removed row disappears along with the
                // signed list.
                getContracts();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_pwd) {
            setPwd();
        } else if (id == R.id.tv_send_code) {
            // Each send stores a fresh millisecond timestamp as the serial number. Only the latest
            // one is passed to ForgetPwd, so the code entered must be from the last send.
            mSerialNum = String.valueOf(System.currentTimeMillis());
            QybNetWork.SendMessage(token(), StringUtils.toString(PreferencesUtils.get("user_phone", "")), mSerialNum, message());
        } else if (id == R.id.tv_forget_pwd) {
            forgetPwd();
        } else if (id == R.id.tv_search_model) {
            startActivity(new Intent(this, SearchContractModelActivity.class));
            overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * A fresh callback is built for each SendMessage; it only shows the server's message.
     */
    private SuccessCallBack<BaseRequestBean> message() {
        return new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        };
    }

    /**
     * Shared by set, change and forget. Clearing the three fields stops an old password lingering.
     * checkPwd then switches the form to "change" mode after a first set.
     */
    private SuccessCallBack<BaseRequestBean> pwdSaved() {
        return new SuccessCallBack<BaseRequestBean>() {
            @Override
            public void onSuccess(BaseRequestBean bean) {
                showToast(bean.getMsg());
                etOldPwd.setText("");
                etNewPwd.setText("");
                etSmsCode.setText("");
                checkPwd();
                getSignatureInfo();
            }

            @Override
            public void onFailure(RespondBean bean) {
                showToast(bean.getMsg());
            }
        };
    }

    private void setPwd() {
        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.pls_enter_pass_word));
            return;
        }
        // When a password exists, the old-password field is sent as typed and is not checked here.
        // Only the new password must be non-empty.
        if (mHasPwd) {
            QybNetWork.ChangeQybPwd(token(), etOldPwd.getText().toString().trim(), newPwd, pwdSaved());
        } else {
            QybNetWork.SetQybPwd(token(), newPwd, pwdSaved());
        }
    }

    private void forgetPwd() {
        String code = etSmsCode.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.pls_enter_verification_code));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.pls_enter_pass_word));
            return;
        }
        // The single new-password field fills both password arguments, and mSerialNum ties the
        // request to the last code sent.
        QybNetWork.ForgetPwd(token(), code, newPwd, newPwd, mSerialNum,
                StringUtils.toString(PreferencesUtils.get("user_phone", "")), pwdSaved());
    }
}
