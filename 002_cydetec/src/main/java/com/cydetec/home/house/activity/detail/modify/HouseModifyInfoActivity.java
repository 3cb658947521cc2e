/*
 * Edits the base details of one house (room counts, area, orientations) and its owner's contact
 * fields, then saves them. The house id arrives through the intent from startActivity and is read
 * in initView; getLinkCall uses it to request the detail record, and fillView takes a
 * HouseModifyVo, keeps it as mData and fills the views from it. After that, text watchers and
 * dialog callbacks write each edit straight back into mData, so mData must already be set by
 * fillView before the user edits anything. Commit runs the validators in order, asks the user to
 * confirm the phone numbers, and then sends mData's fields plus the typed owner name in one save
 * call.
 */
package com.cydetec.home.house.activity.detail.modify;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.api.HouseSourceApi;
import com.cydetec.home.house.bean.add.HouseTypeBean;
import com.cydetec.home.house.bean.detail.HouseModifyVo;
import com.cydetec.home.house.view.add.HouseTypeWheelDialog;
import com.cydetec.home.library.core.base.BaseLinkActivity;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.EditInputFilter;
import com.cydetec.home.library.core.view.dialog.MutiListDialog;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 房源修改信息页
 *
 */

public class HouseModifyInfoActivity extends BaseLinkActivity<HouseModifyVo> implements View.OnClickListener {
    private LinearLayout mHouseTypeLayout;
    private LinearLayout mTowardLayout;
    private EditText mAreaEditText;
    private TextView mHouseTypeView;
    private TextView mTowardView;
    private TextView mCommitView;
    private EditText mNameEditText;
    private EditText mPhoneEditText;
    private EditText mLocalPhoneEditText;
    /**
     * One API instance is created per activity and used both for loading the detail and for
     * saving.
     */
    private HouseSourceApi houseSourceApi = ServiceGenerator.createService(HouseSourceApi.class);
    private String mHouseId;
    /**
     * Holds the record passed to fillView; every watcher and dialog callback mutates it in place,
     * and the save request reads from it.
     */
    private HouseModifyVo mData;
    /**
     * Preset room, living room, kitchen and toilet counts of 1, 0, 0, 0 seed the wheel dialog;
     * restoreHouseType replaces them only when the loaded record has a nonzero count.
     */
    private HouseTypeBean mHouseTypeBean = new HouseTypeBean("1", "0", "0", "0");
    /**
     * Stays null until restoreToward finds matching options or the multi-select dialog returns a
     * choice; while null the orientation label stays empty.
     */
    private List<KeyVal> mCurrentTowards = null;

    /**
     * Opens this screen for a result so the caller receives RESULT_OK after a successful save; the
     * houseId extra is the only input.
     */
    public static void startActivity(Activity from, String houseId, int requestCode) {
        Intent intent = new Intent(from, HouseModifyInfoActivity.class);
        intent.putExtra("houseId", houseId);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initView(View view) {
        // Read before any view setup because getLinkCall needs it to build the detail request.
        mHouseId = getIntent().getStringExtra("houseId");
        mHouseTypeLayout = (LinearLayout) view.findViewById(R.id.house_type_layout);
        mHouseTypeLayout.setOnClickListener(this);
        mHouseTypeView = (TextView) view.findViewById(R.id.tv_house_type);

        mAreaEditText = (EditText) view.findViewById(R.id.et_house_area_view);
        mAreaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or null text is stored as "" rather than null, so the save call sends an
                // empty area instead of a null value.
                mData.houseInfo.size = s == null || TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });
        mTowardLayout = (LinearLayout) view.findViewById(R.id.house_orenation_layout);
        mTowardLayout.setOnClickListener(this);
        mTowardView = (TextView) view.findViewById(R.id.tv_house_toward);
        mNameEditText = (EditText) view.findViewById(R.id.et_name);
        mPhoneEditText = (EditText) view.findViewById(R.id.et_telephone_1);
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The mobile number is mirrored into mData on every change; the confirm dialog and
                // the save request read it from there, not from the view.
                mData.ownerInfo.mobile = s == null || TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });
        mLocalPhoneEditText = (EditText) view.findViewById(R.id.et_house_phone);
        // Caps the landline at 11 characters; isOwnerTelValid separately requires at least 7.
        mLocalPhoneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mLocalPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mData.ownerInfo.homePhone = s == null || TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });
        mCommitView = (TextView) view.findViewById(R.id.commit_view);
        mCommitView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.house_base_detail_layout;
    }

    @Override
    protected HttpCall<Result<HouseModifyVo>> getLinkCall() {
        // Uses mHouseId, so it only works after initView has read the extra.
        return houseSourceApi.getHouseBaseDetail(mHouseId);
    }

    @Override
    protected void fillView(@NonNull HouseModifyVo data) {
        mData = data;

        restoreHouseType(data);

        restoreArea(data);

        restoreToward(data);

        restoreMasterInfo(data);
    }

    private void restoreHouseType(HouseModifyVo data) {
        // An all-zero record counts as having no house type: the default bean and an empty label
        // are kept, and isHouseTypeValid will then ask the user to choose one.
        if (data.houseInfo.bedroomAmount > 0 || data.houseInfo.parlorAmount > 0 || data.houseInfo.cookroomAmount > 0 || data.houseInfo.toiletAmount > 0) {
            mHouseTypeBean = new HouseTypeBean(String.valueOf(data.houseInfo.bedroomAmount),
                    String.valueOf(data.houseInfo.parlorAmount),
                    String.valueOf(data.houseInfo.cookroomAmount),
                    String.valueOf(data.houseInfo.toiletAmount));
            setHouseTypeTxt();
        }
    }

    private void restoreArea(HouseModifyVo data) {
        if (!TextUtils.isEmpty(data.houseInfo.size)) {
            mAreaEditText.setText(data.houseInfo.size);
        }
        // The filter is installed after the restored text is set, and TextView applies filters
        // inside setText, so the loaded area is shown even if it would not pass; only later edits
        // are limited. The arguments are passed through as given.
        mAreaEditText.setFilters(new InputFilter[]{new EditInputFilter(9.9999999999E08, 2)});
    }

    private void restoreToward(HouseModifyVo data) {
        // Only selected orientations whose key also appears in orientationOptions are kept for
        // display. For example, selected [east] with options [east, south] gives [east]. If the
        // options list is null or empty, mCurrentTowards is not set and the label stays blank.
        if (data.houseInfo.orientation != null && data.houseInfo.orientation.size() > 0) {
            List<KeyVal> orientationList = data.houseInfo.orientationOptions;
            if (orientationList != null && orientationList.size() > 0) {
                List<KeyVal> towardsList = new ArrayList<>(data.houseInfo.orientation.size());
                for (KeyVal keyVal : data.houseInfo.orientation) {
                    for (int i = 0; i < orientationList.size(); i++) {
                        // An option key that appears twice in orientationOptions adds the same
                        // selected entry twice. The raw mData orientation list is left unfiltered,
                        // and that list is the one getCurrentToward sends.
                        if (keyVal.key.equals(orientationList.get(i).key)) {
                            towardsList.add(keyVal);
                        }
                    }
                }
                mCurrentTowards = towardsList;
                setHouseTowardsTxt();
            }
        }
    }

    /**
     * Fills the views only for non-empty values. setText fires the watchers attached in initView,
     * so restored phone numbers are written back into mData in the same form.
     */
    private void restoreMasterInfo(HouseModifyVo data) {
        if (!TextUtils.isEmpty(data.ownerInfo.name)) {
            mNameEditText.setText(data.ownerInfo.name);
        }
        if (!TextUtils.isEmpty(data.ownerInfo.mobile)) {
            mPhoneEditText.setText(data.ownerInfo.mobile);
        }
        if (!TextUtils.isEmpty(data.ownerInfo.homePhone)) {
            mLocalPhoneEditText.setText(data.ownerInfo.homePhone);
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is consumed and none of the actions below
        // run.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.house_type_layout:
                showHouseTypeDialog();
                break;
            case R.id.house_orenation_layout:
                showHouseTowardsDialog();
                break;
            case R.id.commit_view:
                commit();
                break;
            default:
                break;
        }
    }

    private void showHouseTypeDialog() {
        // The dialog opens on the current bean, which is either the restored counts or the 1/0/0/0
        // default, and the callback receives the user's final choice.
        new HouseTypeWheelDialog(this, mHouseTypeBean, new HouseTypeWheelDialog.Callback() {
            @Override
            public void onSelected(HouseTypeBean houseTypeBean) {
                mHouseTypeBean = houseTypeBean;
                // The bean holds counts as strings; each one is parsed back to an int for mData so
                // the save request sends numbers.
                mData.houseInfo.bedroomAmount = SafeParseUtil.parseInt(mHouseTypeBean.getRoomString());
                mData.houseInfo.parlorAmount = SafeParseUtil.parseInt(mHouseTypeBean.getLivingString());
                mData.houseInfo.cookroomAmount = SafeParseUtil.parseInt(mHouseTypeBean.getKitchenString());
                mData.houseInfo.toiletAmount = SafeParseUtil.parseInt(mHouseTypeBean.getToiletString());

                setHouseTypeTxt();
            }
        }).show();
    }

    private void setHouseTypeTxt() {
        // The counts are joined with unit characters, so counts 2,1,1,1 display as "2室1厅1厨1卫". A
        // non-empty label is what isHouseTypeValid checks.
        mHouseTypeView.setText(mHouseTypeBean.getRoomString() + "室" +
                mHouseTypeBean.getLivingString() + "厅" +
                mHouseTypeBean.getKitchenString() + "厨" +
                mHouseTypeBean.getToiletString() + "卫");
    }

    private void showHouseTowardsDialog() {
        List<KeyVal> orientationList = mData.houseInfo.orientationOptions;
        // The current selection is passed in so the dialog can start with it; the full option list
        // comes from the loaded record.
        MutiListDialog towardsDialog = new MutiListDialog(this, getString(R.string.house_detail_toward), orientationList, mCurrentTowards,
                new OnItemClickListener<List<KeyVal>>() {
                    @Override
                    public void onItemClick(int position, List<KeyVal> items, View v) {
                        mCurrentTowards = items;
                        // The dialog's list becomes both the displayed selection and the list that
                        // getCurrentToward turns into keys for the save request.
                        mData.houseInfo.orientation = mCurrentTowards;
                        setHouseTowardsTxt();
                    }
                });
        towardsDialog.show();
    }

    /**
     * Joins display values with commas, so values A and B give "A,B". When the list is null or
     * empty the label is cleared.
     */
    private void setHouseTowardsTxt() {
        StringBuilder towardsStr = new StringBuilder();
        if (mCurrentTowards != null && mCurrentTowards.size() > 0) {
            for (int i = 0; i < mCurrentTowards.size(); i++) {
                // A comma goes only between items, never after the last one.
                if (i < mCurrentTowards.size() - 1) {
                    towardsStr.append(mCurrentTowards.get(i).value).append(",");
                } else {
                    towardsStr.append(mCurrentTowards.get(i).value);
                }
            }
        }
        mTowardView.setText(towardsStr.toString());
    }


    private void commit() {
        // The && chain stops at the first failing check, so the user sees one toast at a time, in
        // the order type, area, orientation, name, phone.
        if (isHouseTypeValid() && isHouseAreaValid() && isHouseTowardsValid() && isOwnerNameValid() && isOwnerTelValid()) {
            showConfirmBaseInfoDialog();
        }
    }

    private void showConfirmBaseInfoDialog() {
        String ownerMobilePhone = mData.ownerInfo.mobile;
        String ownerHomePhone = mData.ownerInfo.homePhone;
        // The confirmation text lists only the numbers that are non-empty, each under its own
        // label.
        StringBuilder stringBuilder = new StringBuilder("请确定业主联系方式是否正确,\n");

        if (!TextUtils.isEmpty(ownerMobilePhone)) {
            stringBuilder.append("手机: ");
            stringBuilder.append(ownerMobilePhone + "\n");
        }
        if (!TextUtils.isEmpty(ownerHomePhone)) {
            stringBuilder.append("座机: ");
            stringBuilder.append(ownerHomePhone);
        }
        new MyAlertDialog(HouseModifyInfoActivity.this).setTitleChain(stringBuilder.toString()).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }

                // The save runs only after the user confirms the positive button and analytics has
                // not consumed the click.
                executeSaveHouseBaseInfo();
            }
        }).show();
    }

    private void executeSaveHouseBaseInfo() {
        // The owner name is read from its field here because no watcher copies it into mData; the
        // other fields come from mData as the watchers and dialogs left them.
        houseSourceApi.saveHouseBaseInfo(mData.houseInfo.id,
                mData.houseInfo.bedroomAmount,
                mData.houseInfo.parlorAmount,
                mData.houseInfo.cookroomAmount,
                mData.houseInfo.toiletAmount,
                mData.houseInfo.size,
                getCurrentToward(),
                mNameEditText.getText().toString().trim(),
                mData.ownerInfo.mobile,
                mData.ownerInfo.homePhone).enqueue(new SimpleCallbackAdapter<Result>(this) {
            @Override
            public void onResponse(Result entity, Response<?> response, Throwable throwable) {
                super.onResponse(entity, response, throwable);
                // dataCorrect is inherited from the callback adapter and is read after
                // super.onResponse has processed the response. On success the server's error text
                // is shown as a toast, RESULT_OK is set for the caller, and the screen closes.
                if (dataCorrect) {
                    ToastUtil.toast(entity.error);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }


    /**
     * Joins the keys, not the display values, of mData's orientation list with commas. For
     * example, keys "1" and "3" give "1,3"; a null or empty list gives "".
     */
    private String getCurrentToward() {
        StringBuilder builder = new StringBuilder();
        if (mData.houseInfo.orientation != null) {
            int length = mData.houseInfo.orientation.size();
            for (int i = 0; i < length; i++) {
                KeyVal keyVal = mData.houseInfo.orientation.get(i);
                if (i < length - 1) {
                    builder.append(keyVal.key).append(",");
                } else {
                    builder.append(keyVal.key);
                }
            }
        }

        return builder.toString();
    }

    private boolean isHouseTypeValid() {
        boolean result = true;
        // Checks the label rather than the counts, so the type counts as chosen only if
        // restoreHouseType or the dialog has set the text.
        if (TextUtils.isEmpty(StringUtil.trim(mHouseTypeView.getText().toString()))) {
            ToastUtil.toast(R.string.house_plz_choose_house_type);
            result = false;
        }
        return result;
    }

    private boolean isHouseAreaValid() {
        boolean result = false;
        String str = mAreaEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            // A lone "." is rejected before Double.valueOf would be reached with it. Zero and
            // negative values such as "0" also fail, with the same toast.
            if (".".equals(str) || Double.valueOf(str) <= 0) {
                ToastUtil.toast(R.string.house_area_valid);
            } else {
                result = true;
            }
        } else {
            ToastUtil.toast(R.string.house_please_input_area);
        }
        return result;
    }

    private boolean isHouseTowardsValid() {
        boolean result = true;
        // Like the house type, this is judged by the label text that setHouseTowardsTxt wrote, not
        // by the orientation list.
        String towards = mTowardView.getText().toString();
        if (TextUtils.isEmpty(StringUtil.trim(towards))) {
            result = false;
            ToastUtil.toast(R.string.house_plz_choose_house_towards);
        }
        return result;
    }

    private boolean isOwnerNameValid() {
        boolean result = true;
        String str = mNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(str)) {
            result = false;
            ToastUtil.toast(R.string.house_plz_input_owner_name);
        }
        return result;
    }

    private boolean isOwnerTelValid() {
        boolean result = false;
        String telephone1 = StringUtil.trim(mPhoneEditText.getText().toString());
        String housePhone =StringUtil.trim(mLocalPhoneEditText.getText().toString());

        // At least one contact number is required. A mobile number, if given, needs at least 11
        // characters and a landline at least 7. For example, an empty mobile with landline
        // "1234567" passes, and mobile "1380000" fails.
        if (TextUtils.isEmpty(StringUtil.trim(telephone1)) && TextUtils.isEmpty(housePhone)) {
            ToastUtil.toast(R.string.house_plz_input_owner_contact);
        } else if (!TextUtils.isEmpty(telephone1) && StringUtil.trim(telephone1).length() < 11) {
            ToastUtil.toast(R.string.house_add_telephone_format_error);
        } else if (!TextUtils.isEmpty(housePhone) && StringUtil.trim(housePhone).length() < 7) {
            ToastUtil.toast("座机号至少7位");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Back never closes the screen directly; the user has to confirm in the exit dialog, and edits
     * are not saved.
     */
    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    private void showBackDialog() {
        new MyAlertDialog(HouseModifyInfoActivity.this)
                .setTitleChain(R.string.sure_to_exit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            return;
                        }

                        // Closes without setting a result, so the caller gets no RESULT_OK.
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The cancel button only reports to analytics; the dialog itself handles
                // dismissal.
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
            }
        }).show();
    }
}
