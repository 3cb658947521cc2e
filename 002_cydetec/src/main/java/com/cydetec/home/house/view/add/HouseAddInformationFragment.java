/*
 * Collects a listing's house details and owner contacts and keeps a shared HouseDelAddForm in step
 * with what the user enters. The host activity passes the form and an option config through
 * newInstance. onCreateView binds the views, wires the text watchers and click handlers, then
 * fills the views from the form through updateHouseModule and the restore methods. Watchers and
 * dialog callbacks write each change straight into the form, and gotoPreviousStep and the confirm
 * dialog hand that form back through AddHouseSourceCallback. The form's delType decides which sale
 * and rent rows are visible, and both the commit checks and isNeedSave read those visibilities.
 */
package com.cydetec.home.house.view.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.add.HouseAddConfigVo;
import com.cydetec.home.house.bean.add.HouseApiEnumVo;
import com.cydetec.home.house.bean.add.HouseTypeBean;
import com.cydetec.home.house.listener.AddHouseSourceCallback;
import com.cydetec.home.library.core.base.BaseFragment;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.itf.OnItemClickListener;
import com.cydetec.home.library.core.model.KeyVal;
import com.cydetec.home.library.core.model.house.HouseDelAddForm;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.EditInputFilter;
import com.cydetec.home.library.core.view.dialog.BaseDialog;
import com.cydetec.home.library.core.view.dialog.BaseDialogListAdapter;
import com.cydetec.home.library.core.view.dialog.MutiListDialog;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.home.library.core.view.dialog.WheelChooseDialog;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements OnClickListener itself, so the single switch in onClick serves every clickable row as
 * well as the back and commit buttons.
 */
public class HouseAddInformationFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Room counts held as strings for the wheel dialog, built in the order bedroom, parlor,
     * kitchen, toilet, the same order restoreHouseType passes them. It starts at "1","0","0","0",
     * and restoreHouseType resets it to that value whenever the form holds no counts.
     */
    private HouseTypeBean mHouseTypeBean = new HouseTypeBean("1", "0", "0", "0");
    //房屋信息字段
    private TextView mBackView;
    private TextView mCommitView;//提交
    private LinearLayout mHouseTypeLayout;
    private TextView mHouseTypeView;//房型
    private EditText mAreaEditText;//面积
    private LinearLayout mTowardLayout;
    private TextView mTowardView;//朝向
    private LinearLayout mSaleLayout;
    private EditText mSaleEditText;//售卖价格
    private LinearLayout mRentLayout;
    private EditText mRentEditText;//出租价格
    private LinearLayout mRuZhuLayout;
    private TextView mRuZhuView;//最早入住时间
    private LinearLayout mRentStyleLayout;
    private TextView mRentStyleView;//出租方式
    private LinearLayout mGradleLayout;
    private TextView mGradleView;//房龄
    private LinearLayout mStatusLayout;
    private TextView mStatusView;//房屋状态
    private LinearLayout mDelegateLayout;
    private TextView mDelegateView;//委托来源

    /**
     * Option lists for every picker: orientations, rent styles, grades, states and delegation
     * sources. This class only reads from it.
     */
    private HouseAddConfigVo mConfigVo;//配置
    /**
     * The host activity, bound in onAttach. It receives the form when the user goes back and when
     * a commit is confirmed.
     */
    private AddHouseSourceCallback mViewListener;
    /**
     * Orientations picked so far, in the order they are shown in mTowardView, or null when none
     * are picked. After a dialog pick it is the same list object as the form's orientation field.
     */
    private List<KeyVal> mCurrentTowards = null;


    //业主信息输入
    private EditText mNameEditText;
    private EditText mPhoneEditText;
    private EditText mLocalPhoneEditText;

    //获取和维护数据
    private HouseDelAddForm mHouseDelAddForm;

    //获取弹窗位置数据
    private int mRentStyleIndex = -1;
    private int mHouseGradleIndex = -1;
    private int mHouseStatusIndex = -1;
    /**
     * Delegation wheel positions as [group, child], or null when no pick has been made.
     */
    private int[] mDelegateSourceIndex;

    /**
     * Time the date picker was last opened, used to drop repeat opens within one second. It starts
     * at 0, so the first open always goes through.
     */
    private long mTempTimeStamp;


    /**
     * Packs the form and config as Serializable extras under the keys that onCreate reads back.
     * Building the fragment any other way leaves the arguments unset.
     */
    public static HouseAddInformationFragment newInstance(HouseDelAddForm form, HouseAddConfigVo addConfigVo) {
        HouseAddInformationFragment fragment = new HouseAddInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HouseDelAddForm", form);
        bundle.putSerializable("config", addConfigVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement AddHouseSourceCallback. The rethrow adds the activity's
            // class name to the message, so a wrongly wired host is easy to spot.
            mViewListener = (AddHouseSourceCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.getClass().getSimpleName() + " must implement AddHouseSourceCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so this depends on the fragment having been
        // created through newInstance.
        mHouseDelAddForm = (HouseDelAddForm) bundle.getSerializable("HouseDelAddForm");
        mConfigVo = (HouseAddConfigVo) bundle.getSerializable("config");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_add_house_information, container, false);
        mHouseTypeLayout = (LinearLayout) view.findViewById(R.id.house_type_layout);
        mHouseTypeLayout.setOnClickListener(this);
        mHouseTypeView = (TextView) view.findViewById(R.id.tv_house_type);

        mAreaEditText = (EditText) view.findViewById(R.id.et_house_area);
        mAreaEditText.setFilters(new InputFilter[] {new EditInputFilter(9.9999999999E08, 2)});//房屋面积2位小数点
        mAreaEditText.addTextChangedListener(new TextWatcher() {//房屋面积
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the field into the form on every change. This includes the setText calls
                // made by the restore methods, which therefore write the same value back.
                // isNeedSave and the confirm dialog read the form rather than this view.
                mHouseDelAddForm.buildSize = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });

        mTowardLayout = (LinearLayout) view.findViewById(R.id.house_orenation_layout);
        mTowardLayout.setOnClickListener(this);
        mTowardView = (TextView) view.findViewById(R.id.tv_house_toward);
        mSaleLayout = (LinearLayout) view.findViewById(R.id.ll_house_sale_price);
        mSaleEditText = (EditText) view.findViewById(R.id.et_house_sale_price);
        mSaleEditText.setFilters(new InputFilter[]{new EditInputFilter(9.999999999E08, 1)});
        mSaleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sale price reaches the form only through this watcher, so the form's value
                // is whatever text the field held last.
                mHouseDelAddForm.sellPrice = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });
        mRentLayout = (LinearLayout) view.findViewById(R.id.ll_house_rent_price);
        mRentEditText = (EditText) view.findViewById(R.id.et_house_rent_price);
        mRentEditText.setFilters(new InputFilter[]{new EditInputFilter(9.999999999E08, 1)});
        mRentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mHouseDelAddForm.rentPrice = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
            }
        });

        mRuZhuLayout = (LinearLayout) view.findViewById(R.id.ll_house_available_time);
        mRuZhuLayout.setOnClickListener(this);
        mRuZhuView = (TextView) view.findViewById(R.id.tv_house_available_time);
        mRentStyleLayout = (LinearLayout) view.findViewById(R.id.rent_style_layout);
        mRentStyleLayout.setOnClickListener(this);
        mRentStyleView = (TextView) view.findViewById(R.id.tv_rent_style);
        mGradleLayout = (LinearLayout) view.findViewById(R.id.purchase_layout);
        mGradleLayout.setOnClickListener(this);
        mGradleView = (TextView) view.findViewById(R.id.tv_purchase_time);
        mStatusLayout = (LinearLayout) view.findViewById(R.id.status_layout);
        mStatusLayout.setOnClickListener(this);
        mStatusView = (TextView) view.findViewById(R.id.tv_gradle_value);
        mDelegateLayout = (LinearLayout) view.findViewById(R.id.delegate_layout);
        mDelegateLayout.setOnClickListener(this);
        mDelegateView = (TextView) view.findViewById(R.id.tv_delegation_source);

        mNameEditText = (EditText) view.findViewById(R.id.et_name);
        mNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against a null Editable before reading it, so a cleared name is stored as
                // "" and not as null.
                mHouseDelAddForm.ownerName = (s == null || TextUtils.isEmpty(s.toString())) ? "" : s.toString();
            }
        });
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
                mHouseDelAddForm.ownerMobilePhone = (s == null || TextUtils.isEmpty(s.toString())) ? "" : s.toString();
            }
        });
        mLocalPhoneEditText = (EditText) view.findViewById(R.id.et_house_phone);
        mLocalPhoneEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(11)});//电话最大位数限制11
        mLocalPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mHouseDelAddForm.ownerHomePhone = (s == null || TextUtils.isEmpty(s.toString())) ? "" : s.toString();
            }
        });

        mBackView = (TextView) view.findViewById(R.id.back_view);
        mBackView.setOnClickListener(this);
        mCommitView = (TextView) view.findViewById(R.id.commit_view);
        mCommitView.setOnClickListener(this);

        //恢复数据
        updateHouseModule(mHouseDelAddForm);
        // These restores, like updateHouseModule just above, write to views, so every findViewById
        // must run first. restoreMasterInfo is the one restore here that updateHouseModule does
        // not also run.
        restoreHouseType();
        restoreArea();
        restoreToward();
        restoreSalePrice();
        restoreRentPrice();
        restoreZhuRuTime();
        restoreRentStyle();
        restoreHouseGradle();
        restoreHouseStatus();
        restoreDelgateSource();
        restoreMasterInfo();
        return view;
    }

    /**
     * A form counts as having a room layout if any of the four counts is above zero. In that case
     * the bean is rebuilt from the form; for example, 3, 2, 1, 2 becomes "3","2","1","2".
     * Otherwise the bean goes back to the default and the label is blanked, which makes
     * isHouseTypeValid fail until the user picks a layout.
     */
    private void restoreHouseType() {
        if (mHouseDelAddForm.bedroomAmount > 0 || mHouseDelAddForm.parlorAmount > 0
                || mHouseDelAddForm.cookroomAmount > 0 || mHouseDelAddForm.toiletAmount > 0) {
            mHouseTypeBean = new HouseTypeBean(String.valueOf(mHouseDelAddForm.bedroomAmount),
                    String.valueOf(mHouseDelAddForm.parlorAmount),
                    String.valueOf(mHouseDelAddForm.cookroomAmount),
                    String.valueOf(mHouseDelAddForm.toiletAmount));
            setHouseTypeTxt();
        } else {
            mHouseTypeBean = new HouseTypeBean("1", "0", "0", "0");
            mHouseTypeView.setText("");
        }
    }

    private void restoreArea() {
        if (!TextUtils.isEmpty(mHouseDelAddForm.buildSize)) {
            mAreaEditText.setText(mHouseDelAddForm.buildSize);
        } else {
            mAreaEditText.setText("");
        }
    }

    private void restoreToward() {
        // With no stored orientations, the picks and the label are cleared. If the form has
        // orientations but the config list is null or empty, neither branch changes
        // mCurrentTowards or the label.
        if (mHouseDelAddForm.orientation != null && mHouseDelAddForm.orientation.size() > 0) {
            List<KeyVal> configData = mConfigVo.houseFaceTypes;
            if (configData != null && configData.size() > 0) {
                List<KeyVal> result = new ArrayList<>(mHouseDelAddForm.orientation.size());
                //顺序不能乱
                for (KeyVal towards : mHouseDelAddForm.orientation) {
                    for (int i = 0; i < configData.size(); i++) {
                        if (towards.key.equals(configData.get(i).key)) {
                            result.add(towards);
                        }
                    }
                }
                mCurrentTowards = result;
                setHouseTowardsTxt();
            }
        } else {
            mCurrentTowards = null;
            mTowardView.setText("");
        }
    }

    private void restoreSalePrice() {
        if (!TextUtils.isEmpty(mHouseDelAddForm.sellPrice)) {
            mSaleEditText.setText(mHouseDelAddForm.sellPrice);
        } else {
            mSaleEditText.setText("");
        }
    }

    private void restoreRentPrice() {
        if (!TextUtils.isEmpty(mHouseDelAddForm.rentPrice)) {
            mRentEditText.setText(mHouseDelAddForm.rentPrice);
        } else {
            mRentEditText.setText("");
        }
    }

    private void restoreZhuRuTime() {
        if (!TextUtils.isEmpty(mHouseDelAddForm.checkinTimeValue)) {
            mRuZhuView.setText(mHouseDelAddForm.checkinTimeValue);
        } else {
            mRuZhuView.setText("");
        }
    }

    private void restoreRentStyle() {
        // The rentStyle key decides whether a pick exists. The index and the label text come from
        // fields the form stored next to the key when the pick was made.
        if (!TextUtils.isEmpty(mHouseDelAddForm.rentStyle)) {
            mRentStyleIndex = mHouseDelAddForm.rentStyleIndex;
            mRentStyleView.setText(mHouseDelAddForm.rentStyleValue);
        } else {
            mRentStyleIndex = -1;
            mRentStyleView.setText("");
        }
    }

    private void restoreHouseGradle() {
        // Same pattern as the rent style: the key's presence restores the saved index and label,
        // and its absence resets the index to -1.
        if (!TextUtils.isEmpty(mHouseDelAddForm.houseGradle)) {
            mHouseGradleIndex = mHouseDelAddForm.houseGradleIndex;
            mGradleView.setText(mHouseDelAddForm.houseGradleValue);
        } else {
            mHouseGradleIndex = -1;
            mGradleView.setText("");
        }
    }

    private void restoreHouseStatus() {
        // Same pattern for the house state, using houseState as the key and houseStateIndex and
        // houseStateValue for the dialog and the label.
        if (!TextUtils.isEmpty(mHouseDelAddForm.houseState)) {
            mHouseStatusIndex = mHouseDelAddForm.houseStateIndex;
            mStatusView.setText(mHouseDelAddForm.houseStateValue);
        } else {
            mHouseStatusIndex = -1;
            mStatusView.setText("");
        }
    }

    private void restoreDelgateSource() {
        HouseApiEnumVo groupDelSource = null;
        HouseApiEnumVo childDelSource = null;
        //如果仅有一项数据,则针对该项数据默认选中且不可点击
        if (mConfigVo.houseDelegationResources != null && mConfigVo.houseDelegationResources.size() > 0) {
            List<HouseApiEnumVo> groupData = mConfigVo.houseDelegationResources;
            List<HouseApiEnumVo> childData = mConfigVo.houseDelegationResources.get(0).next;
            if (groupData != null && groupData.size() == 1
                    && childData != null && childData.size() == 1) {
                groupDelSource = groupData.get(0);
                childDelSource = childData.get(0);
                mDelegateLayout.setClickable(false);
            }
        }
        // A selection already stored in the form wins over the single-option default. Both display
        // values must be non-empty for it to count.
        if (!TextUtils.isEmpty(mHouseDelAddForm.delSourceFirstValue) && !TextUtils.isEmpty(mHouseDelAddForm.delSourceSecondValue)) {
            mDelegateSourceIndex = mHouseDelAddForm.delSourceIndex;
            mDelegateView.setText(mHouseDelAddForm.delSourceFirstValue + "—" + mHouseDelAddForm.delSourceSecondValue);
            saveDelegateData(mHouseDelAddForm.delSourceSup, mHouseDelAddForm.delSourceFirstValue,
                    mHouseDelAddForm.delSourceSub, mHouseDelAddForm.delSourceSecondValue);
        } else if (groupDelSource != null && childDelSource != null) {
            mDelegateView.setText(groupDelSource.value + "—" + childDelSource.value);
            saveDelegateData(groupDelSource, childDelSource);
        } else {
            // Clears only the wheel positions and the label. Any keys left in the form from
            // earlier stay there.
            mDelegateSourceIndex = null;
            mDelegateView.setText("");
        }
    }

    /**
     * Each field is written only when the form has a value, so an empty form value leaves the
     * field's current text untouched.
     */
    private void restoreMasterInfo() {
        if (!TextUtils.isEmpty(mHouseDelAddForm.ownerName)) {
            mNameEditText.setText(mHouseDelAddForm.ownerName);
        }
        if (!TextUtils.isEmpty(mHouseDelAddForm.ownerMobilePhone)) {
            mPhoneEditText.setText(mHouseDelAddForm.ownerMobilePhone);
        }
        if (!TextUtils.isEmpty(mHouseDelAddForm.ownerHomePhone)) {
            mLocalPhoneEditText.setText(mHouseDelAddForm.ownerHomePhone);
        }
    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1, the click stops here and none of the handlers below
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
            case R.id.ll_house_available_time:
                // The check-in date is the only picker that gets its target view passed in; the
                // other pickers write to their fixed label fields.
                showDatePickDialog(mRuZhuView, getString(R.string.house_add_available_time));
                break;
            case R.id.rent_style_layout:
                showRentStyleDialog();
                break;
            case R.id.purchase_layout:
                showHouseGradleDialog();
                break;
            case R.id.status_layout:
                showHouseStatusDialog();
                break;
            case R.id.delegate_layout:
                showDelegateDialog();
                break;
            case R.id.back_view:
                gotoPreviousStep();
                break;
            case R.id.commit_view:
                commit();
                break;
        }
    }

    private void showHouseTypeDialog() {
        // The wheel opens on mHouseTypeBean, which is either the last pick or the value restored
        // from the form. A pick replaces the bean and copies all four counts into the form as
        // ints.
        HouseTypeWheelDialog houseTypeWheelDialog = new HouseTypeWheelDialog(getContext(), mHouseTypeBean,
                new HouseTypeWheelDialog.Callback() {
                    @Override
                    public void onSelected(HouseTypeBean houseTypeBean) {
                        mHouseTypeBean = houseTypeBean;
                        mHouseDelAddForm.bedroomAmount = SafeParseUtil.parseInt(mHouseTypeBean.getRoomString());
                        mHouseDelAddForm.parlorAmount = SafeParseUtil.parseInt(mHouseTypeBean.getLivingString());
                        mHouseDelAddForm.cookroomAmount = SafeParseUtil.parseInt(mHouseTypeBean.getKitchenString());
                        mHouseDelAddForm.toiletAmount = SafeParseUtil.parseInt(mHouseTypeBean.getToiletString());
                        setHouseTypeTxt();
                    }
                });
        houseTypeWheelDialog.show();
    }

    private void setHouseTypeTxt() {
        // For the counts 3, 2, 1, 2, this sets the label to "3室2厅1厨2卫". isHouseTypeValid only
        // checks that this label is non-blank.
        mHouseTypeView.setText(mHouseTypeBean.getRoomString() + "室"
                + mHouseTypeBean.getLivingString() + "厅"
                + mHouseTypeBean.getKitchenString() + "厨"
                + mHouseTypeBean.getToiletString() + "卫");
    }

    private void showHouseTowardsDialog() {
        List<KeyVal> towardsData = mConfigVo.houseFaceTypes;
        // The dialog gets the full config list and the current picks. Its callback then replaces
        // both mCurrentTowards and the form's orientation with the same returned list.
        MutiListDialog towardsDialog = new MutiListDialog(getContext(), getString(R.string.house_detail_toward),
                towardsData, mCurrentTowards,
                new OnItemClickListener<List<KeyVal>>() {
                    @Override
                    public void onItemClick(int position, List<KeyVal> items, View v) {
                        mCurrentTowards = items;
                        mHouseDelAddForm.orientation = mCurrentTowards;
                        setHouseTowardsTxt();
                    }
                });
        towardsDialog.show();
    }

    private void setHouseTowardsTxt() {
        StringBuilder towardsStr = new StringBuilder();
        // Joins the picked values with commas and adds no trailing comma; for example, East and
        // South become "East,South". A null or empty list gives "", which isHouseTowardsValid
        // rejects.
        if (mCurrentTowards != null && mCurrentTowards.size() > 0) {
            for (int i = 0; i < mCurrentTowards.size(); i++) {
                if (i < mCurrentTowards.size() - 1) {
                    towardsStr.append(mCurrentTowards.get(i).value).append(",");
                } else {
                    towardsStr.append(mCurrentTowards.get(i).value);
                }
            }
        }
        mTowardView.setText(towardsStr.toString());
    }

    private void showDatePickDialog(final TextView dateTextView, String title) {
        // Ignores a second open that arrives less than 1000 ms after the previous one, so a double
        // tap does not stack two pickers.
        if (System.currentTimeMillis() - mTempTimeStamp < 1000) {
            return;
        }
        // These two bounds limit the picker's range. The current time, kept inside that range, is
        // the initial selection.
        long minTimeStamp = DateUtil.getDateMillisecond("2018-1-1", new SimpleDateFormat("yyyy-MM-dd"));
        // The upper bound is the last day of the year after the current year.
        long maxTimeStamp = DateUtil.getDateMillisecond((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-12-31", new SimpleDateFormat("yyyy-MM-dd"));
        long rightNowTimeStamp = System.currentTimeMillis();
        DialogUtils.showDateDialog(getActivity(),
                minTimeStamp,
                maxTimeStamp,
                Math.max(minTimeStamp, Math.min(rightNowTimeStamp, maxTimeStamp)),
                title ,
                new DialogUtils.DatePickerCallback() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm(int year, int month, int day, int hour, int min) {
                // The label and checkinTimeValue hold the picker's numbers joined by dashes with
                // no zero padding. checkinTime holds the same day as a millisecond string from
                // DateUtil. restoreZhuRuTime shows checkinTimeValue, while isNeedSave tests
                // checkinTime.
                String dateStr = year + "-" + month + "-" + day;
                dateTextView.setText(dateStr);
                mHouseDelAddForm.checkinTimeValue = dateStr;
                Long houseAvailableTime = DateUtil.getDateMillisecond(dateStr, new SimpleDateFormat("yyyy-MM-dd"));
                mHouseDelAddForm.checkinTime = String.valueOf(houseAvailableTime);
            }
        });
        // The stamp is set after the dialog is requested, so the one-second window counts from
        // this open.
        mTempTimeStamp = rightNowTimeStamp;

    }

    private void showRentStyleDialog() {
        // Passes mRentStyleIndex so a repeat open shows the current pick. A tap stores the
        // position, the key and the display value together, because restoreRentStyle later needs
        // all three.
        BaseDialog<KeyVal> rentStyleDialog = getSingleDialog(R.string.house_rent_style_title, mConfigVo.houseRentStyle, mRentStyleIndex);
        rentStyleDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                mRentStyleIndex = position;
                mRentStyleView.setText(item.value);
                mHouseDelAddForm.rentStyleValue = item.value;
                mHouseDelAddForm.rentStyle = item.key;
                mHouseDelAddForm.rentStyleIndex = position;
            }
        });
        rentStyleDialog.show();
    }

    private void showHouseGradleDialog() {
        BaseDialog<KeyVal> houseGradleDialog = getSingleDialog(R.string.house_gradle_style_title, mConfigVo.houseGradeTypes, mHouseGradleIndex);
        houseGradleDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                // The index is kept both here and in the form, so a fresh fragment built from the
                // same form preselects the same row.
                mHouseGradleIndex = position;
                mGradleView.setText(item.value);
                mHouseDelAddForm.houseGradle = item.key;
                mHouseDelAddForm.houseGradleValue = item.value;
                mHouseDelAddForm.houseGradleIndex = position;
            }
        });
        houseGradleDialog.show();
    }

    private void showHouseStatusDialog() {
        BaseDialog<KeyVal> houseStatusDialog = getSingleDialog(R.string.house_select_house_state_title, mConfigVo.houseCurrentState, mHouseStatusIndex);
        houseStatusDialog.setDialogItemClickListener(new OnItemClickListener<KeyVal>() {
            @Override
            public void onItemClick(int position, KeyVal item, View v) {
                // Same bookkeeping as the grade dialog: position, key and value are written to the
                // form in one step.
                mHouseStatusIndex = position;
                mStatusView.setText(item.value);
                mHouseDelAddForm.houseState = item.key;
                mHouseDelAddForm.houseStateValue = item.value;
                mHouseDelAddForm.houseStateIndex = position;
            }
        });
        houseStatusDialog.show();
    }

    private BaseDialog getSingleDialog(int dialogTitle, List<KeyVal> dataList, int index) {
        // One single-choice dialog class backs three pickers. The list adapter shows each KeyVal's
        // value, and the key is only stored when an item is tapped. The index is the preselected
        // position, or -1 when none.
        BaseDialog<KeyVal> mDialog = new BaseDialog<KeyVal>(getActivity(), dialogTitle, dataList, index) {
            @Override
            protected BaseDialogListAdapter<KeyVal> initAdapter() {
                return new BaseDialogListAdapter<KeyVal>(HouseAddInformationFragment.this.getActivity()) {
                    @Override
                    protected String getItemData(KeyVal data) {
                        return data.value;
                    }
                };
            }
        };
        return mDialog;
    }

    private void showDelegateDialog() {
        // A new wrapper is built from the config on every open, so the wheel always reflects the
        // current delegation options.
        HouseDelegateSourceWheelWrapper wrapper = new HouseDelegateSourceWheelWrapper();
        wrapper.setOriginData(mConfigVo.houseDelegationResources);
        wrapper.initViewData();
        initDelegateSourceDialog(wrapper);
    }

    private void initDelegateSourceDialog(final HouseDelegateSourceWheelWrapper wrapper) {
        WheelChooseDialog dia = new WheelChooseDialog(getActivity(), wrapper, getString(R.string.house_select_delegate_type));
        dia.setOnoptionsSelectListener(new WheelChooseDialog.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int[] options) {
                // options[0] picks the group and options[1] picks the child within that group.
                // Both are kept here and in the form so that later opens and restores can
                // preselect them.
                mDelegateSourceIndex = options;
                mHouseDelAddForm.delSourceIndex = mDelegateSourceIndex;
                HouseApiEnumVo groupSourceItem = (HouseApiEnumVo) wrapper.getGroupListBean().get(options[0]);
                HouseApiEnumVo childSourceItem = (HouseApiEnumVo) wrapper.getChildListBean(options[0]).get(options[1]);
                mDelegateView.setText(groupSourceItem.value + "—" + childSourceItem.value);
                saveDelegateData(groupSourceItem, childSourceItem);
            }
        });
        dia.show();
        // The preselection is applied after show() and only when earlier positions exist. Without
        // them, the starting position is left to the dialog.
        if (mDelegateSourceIndex != null) {
            dia.setSelectOptions(mDelegateSourceIndex);
        }
    }

    /**
     * Used for fresh picks and the single-option default: it copies the key and display value of
     * the group and child into the form's four delegation fields.
     */
    private void saveDelegateData(HouseApiEnumVo groupDelSource, HouseApiEnumVo childDelSource) {
        mHouseDelAddForm.delSourceSup = groupDelSource.key;
        mHouseDelAddForm.delSourceFirstValue = groupDelSource.value;
        mHouseDelAddForm.delSourceSub = childDelSource.key;
        mHouseDelAddForm.delSourceSecondValue = childDelSource.value;
    }

    /**
     * Used when restoring. It writes back the strings already held by the form, so the same four
     * fields are set through one path.
     */
    private void saveDelegateData(String groupId, String groupValue, String childId, String childValue) {
        mHouseDelAddForm.delSourceSup = groupId;
        mHouseDelAddForm.delSourceFirstValue = groupValue;
        mHouseDelAddForm.delSourceSub = childId;
        mHouseDelAddForm.delSourceSecondValue = childValue;
    }


    private void gotoPreviousStep() {
        // Hands back the current form with no validation, so half-filled input survives a step
        // back.
        mViewListener.onGoToPreviousStep(mHouseDelAddForm);

    }

    //点击提交 逻辑验证
    private void commit() {
        // The && chain stops at the first failing check, so the user sees one toast at a time in
        // this field order. The confirm dialog opens only when every listed check passes.
        if (isHouseTypeValid() && isHouseAreaValid() && isHouseTowardsValid() && isHouseSalePeiceValid()
                && isHouseRentPriceValid() && isHouseAvailableTimeValid() && isRentStyleValid()
                && isHouseGradleValid() && isHouseStateValid() && isOwnerNameValid() && isOwnerTelValid()) {
            showConfirmBaseInfoDialog();
        }
    }

    private void showConfirmBaseInfoDialog() {
        // Reads the contacts from the form, which the phone watchers keep in sync. A number that
        // is blank is left out of the message.
        String phone = mHouseDelAddForm.ownerMobilePhone;
        String homePhone = mHouseDelAddForm.ownerHomePhone;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("请确定业主联系方式是否正确,\n");
        if (!TextUtils.isEmpty(phone)) {
            stringBuilder.append("手机: ");
            stringBuilder.append(phone + "\n");
        }
        if (!TextUtils.isEmpty(homePhone)) {
            stringBuilder.append("座机: ");
            stringBuilder.append(homePhone);
        }
        new MyAlertDialog(getActivity())
                .setTitleChain(stringBuilder.toString())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the bridge returns 1, the positive button does nothing. Otherwise
                        // the form goes to the host as the committed result.
                        if (1 != AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                            mViewListener.onCommitCallback(mHouseDelAddForm);
                        }
                    }
                }).show();
    }

    /**
     * Touches the row layouts and every label, so it must only be called after onCreateView has
     * bound the views. Because the field is swapped first, the setText calls made by the restores,
     * and later edits, all land in the new form.
     */
    public void updateHouseModule(HouseDelAddForm houseDelAddForm) {
        mHouseDelAddForm = houseDelAddForm;
        // delType 1 shows only the sale price; 2 shows the rent price, check-in date and rent
        // style; 3 shows all of them. The validators and isNeedSave skip any row that is hidden
        // here.
        switch (mHouseDelAddForm.delType) {
            case 1: {//售
                mRentLayout.setVisibility(View.GONE);
                mRuZhuLayout.setVisibility(View.GONE);
                mRentStyleLayout.setVisibility(View.GONE);
                mSaleLayout.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {//租
                mSaleLayout.setVisibility(View.GONE);
                mRentLayout.setVisibility(View.VISIBLE);
                mRuZhuLayout.setVisibility(View.VISIBLE);
                mRentStyleLayout.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {//售租兼具
                mSaleLayout.setVisibility(View.VISIBLE);
                mRentLayout.setVisibility(View.VISIBLE);
                mRuZhuLayout.setVisibility(View.VISIBLE);
                mRentStyleLayout.setVisibility(View.VISIBLE);
            }
            break;
            // Any other delType leaves the current visibilities as they are.
            default:
                break;
        }
        // Repeats the restores for the new form. The owner fields are not refreshed here;
        // onCreateView restores those.
        restoreHouseType();
        restoreArea();
        restoreToward();
        restoreSalePrice();
        restoreRentPrice();
        restoreZhuRuTime();
        restoreRentStyle();
        restoreHouseGradle();
        restoreHouseStatus();
        restoreDelgateSource();
    }

    public boolean isNeedSave() {//作验证该页面是否不需要恢复数据  true(需要保存) != false(不需要保存)
        // Returns true as soon as any listed house field holds a value. Sale, rent, check-in and
        // rent style count only while their rows are visible, and the delegation needs both keys.
        // Owner fields and room counts are not checked.
        return !TextUtils.isEmpty(mHouseDelAddForm.buildSize)
                || (mHouseDelAddForm.orientation != null && mHouseDelAddForm.orientation.size() > 0)
                || (mSaleLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mHouseDelAddForm.sellPrice))
                || (mRentLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mHouseDelAddForm.rentPrice))
                || (mRuZhuLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mHouseDelAddForm.checkinTime))
                || (mRentStyleLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mHouseDelAddForm.rentStyle))
                || !TextUtils.isEmpty(mHouseDelAddForm.houseGradle)
                || !TextUtils.isEmpty(mHouseDelAddForm.houseState)
                || (!TextUtils.isEmpty(mHouseDelAddForm.delSourceSup) && !TextUtils.isEmpty(mHouseDelAddForm.delSourceSub));
    }

    public HouseDelAddForm getHouseDelAddForm() {
        // Returns the live instance held in mHouseDelAddForm, the same one the watchers keep
        // writing to.
        return mHouseDelAddForm;
    }

    //提交核心逻辑验证

    private boolean isHouseTypeValid() {
        boolean isHouseTypeValid;
        // Validates the label text rather than the form's counts, so the label being empty is what
        // blocks the commit.
        String houseTypeStr = StringUtil.trim(mHouseTypeView.getText().toString());
        if (TextUtils.isEmpty(houseTypeStr)) {
            ToastUtil.toast(R.string.house_plz_choose_house_type);
            isHouseTypeValid = false;
        } else {
            isHouseTypeValid = true;
        }
        return isHouseTypeValid;
    }

    private boolean isHouseAreaValid() {
        boolean isHouseAreaValid;
        String houseAreaStr = mAreaEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(houseAreaStr)) {
            // "." is tested first because Double.valueOf(".") would throw. Values that parse to
            // zero or less fail; for example, "0.00" is rejected and "12.5" passes.
            if (".".equals(houseAreaStr) || Double.valueOf(houseAreaStr) <= 0) {
                isHouseAreaValid = false;
                ToastUtil.toast(R.string.house_area_valid);
            } else {
                isHouseAreaValid = true;
            }
        } else {
            isHouseAreaValid = false;
            ToastUtil.toast(R.string.house_please_input_area);
        }
        return isHouseAreaValid;
    }

    private boolean isHouseTowardsValid() {
        boolean isHouseTowardsValid;
        // Checks the joined label built by setHouseTowardsTxt, so any non-empty pick passes.
        String towardStr = StringUtil.trim(mTowardView.getText().toString());
        if (TextUtils.isEmpty(towardStr)) {
            ToastUtil.toast(R.string.house_plz_choose_house_towards);
            isHouseTowardsValid = false;
        } else {
            isHouseTowardsValid = true;
        }
        return isHouseTowardsValid;
    }

    private boolean isHouseSalePeiceValid() {
        boolean isSalePriceValid = false;
        // A hidden sale row counts as valid. When the row is visible, empty input, a lone "." or a
        // value of zero or less each show a toast and fail.
        if (mSaleLayout.getVisibility() == View.VISIBLE) {
            String salePriceStr = StringUtil.trim(mSaleEditText.getText().toString());
            if (TextUtils.isEmpty(salePriceStr)) {
                ToastUtil.toast(R.string.house_plz_input_sale_price);
            } else if (".".equals(salePriceStr) || Double.valueOf(salePriceStr) <= 0) {
                ToastUtil.toast(R.string.house_sale_price_valid);
            } else {
                isSalePriceValid = true;
            }
        } else {
            isSalePriceValid = true;
        }
        return isSalePriceValid;
    }

    private boolean isHouseRentPriceValid() {
        boolean isRentPriceValid = false;
        // Same rules as the sale price, applied to the rent field and used only while the rent row
        // is visible.
        if (mRentLayout.getVisibility() == View.VISIBLE) {
            String rentPriceStr = StringUtil.trim(mRentEditText.getText().toString());
            if (TextUtils.isEmpty(rentPriceStr)) {
                ToastUtil.toast(R.string.house_plz_input_rent_price);
            } else if (".".equals(rentPriceStr) || Double.valueOf(rentPriceStr) <= 0) {
                ToastUtil.toast(R.string.house_rent_price_valid);
            } else {
                isRentPriceValid = true;
            }
        } else {
            isRentPriceValid = true;
        }
        return isRentPriceValid;
    }

    private boolean isHouseAvailableTimeValid() {
        boolean isAvailableTimeValid;
        // Fails only when the check-in row is visible and nothing has been picked. The check looks
        // at the label, not at checkinTime.
        if (mRuZhuLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mRuZhuView.getText().toString())) {
            ToastUtil.toast(R.string.house_plz_choose_house_available_time);
            isAvailableTimeValid = false;
        } else {
            isAvailableTimeValid = true;
        }
        return isAvailableTimeValid;
    }

    private boolean isRentStyleValid() {
        boolean isRentStyleValid = false;
        // A hidden rent style row passes. A visible row needs a non-blank label from the rent
        // style dialog.
        if (mRentStyleLayout.getVisibility() == View.VISIBLE) {
            String rentStyleStr = StringUtil.trim(mRentStyleView.getText().toString());
            if (TextUtils.isEmpty(rentStyleStr)) {
                ToastUtil.toast(R.string.house_select_rent_style);
            } else {
                isRentStyleValid = true;
            }
        } else {
            isRentStyleValid = true;
        }
        return isRentStyleValid;
    }

    private boolean isHouseGradleValid() {
        boolean isGradleValid;
        String gradleStr = StringUtil.trim(mGradleView.getText().toString());
        // The grade row is always shown, so a label is always required.
        if (TextUtils.isEmpty(gradleStr)) {
            ToastUtil.toast(R.string.house_select_house_gradle);
            isGradleValid = false;
        } else {
            isGradleValid = true;
        }
        return isGradleValid;
    }

    private boolean isHouseStateValid() {
        boolean isHouseStateValid;
        String currentHouseState = StringUtil.trim(mStatusView.getText().toString());
        // The state row is always shown, so its label must hold a pick.
        if (TextUtils.isEmpty(currentHouseState)) {
            ToastUtil.toast(R.string.house_select_house_state);
            isHouseStateValid = false;
        } else {
            isHouseStateValid = true;
        }
        return isHouseStateValid;
    }

    private boolean isDelSourceValid() {
        boolean isDelSourceValid;
        // Shows a toast and fails when the delegation label is blank.
        String delegateSourceStr = StringUtil.trim(mDelegateView.getText().toString());
        if (TextUtils.isEmpty(delegateSourceStr)) {
            ToastUtil.toast(R.string.house_please_select_delegate_source);
            isDelSourceValid = false;
        } else {
            isDelSourceValid = true;
        }
        return isDelSourceValid;
    }

    private boolean isOwnerNameValid() {
        boolean isOwnerNameValid;
        // A name made of spaces only trims to empty and fails.
        String ownerName = mNameEditText.getText().toString().trim();
        if (TextUtils.isEmpty(ownerName)) {
            isOwnerNameValid = false;
            ToastUtil.toast(R.string.house_plz_input_owner_name);
        } else {
            isOwnerNameValid = true;
        }
        return isOwnerNameValid;
    }

    private boolean isOwnerTelValid() {
        boolean isOwnerTelValid = false;
        String telephone1 = StringUtil.trim(mPhoneEditText.getText().toString());
        String housePhone = StringUtil.trim(mLocalPhoneEditText.getText().toString());
        // At least one number is needed. A mobile number shorter than 11 characters fails, for
        // example "12345". A landline shorter than 7 characters fails, and its field's
        // LengthFilter caps it at 11. The checks run in that order, so only the first problem is
        // reported.
        if (TextUtils.isEmpty(StringUtil.trim(telephone1)) && TextUtils.isEmpty(housePhone)) {//房源联系方式两个都为空时
            ToastUtil.toast(R.string.house_plz_input_owner_contact);
        } else if (!TextUtils.isEmpty(telephone1) && StringUtil.trim(telephone1).length() < 11) {//手机号小于11位
            ToastUtil.toast(R.string.house_add_telephone_format_error);
        } else if (!TextUtils.isEmpty(housePhone) && StringUtil.trim(housePhone).length() < 7) {//座机号小于7位
            ToastUtil.toast("座机号至少7位");
        } else {
            isOwnerTelValid = true;
        }
        return isOwnerTelValid;
    }
}
