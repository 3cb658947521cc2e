/*
 * Shows a group conversation's name card and lets the user save it to the device gallery or
 * forward it as an invitation message. onCreate reads the conversation id from the intent and
 * fetches the conversation detail. On success, showData fills in the name, id and avatar, then
 * requests the share info that holds the QR code URL and the signed card data. The save and
 * forward buttons are wired only after that share info arrives, so both actions can rely on
 * mConvBean and mConvShareResult being set. A missing argument, an empty result or an error shows
 * a toast and closes the screen.
 */
package com.cydetec.sdk.chatui.conv.group.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.view.ModalLoadingView;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.IM;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseActivity;
import com.cydetec.sdk.chatui.conv.ConvUiHelper;
import com.cydetec.sdk.chatui.conv.bean.MyInfoBean;
import com.cydetec.sdk.chatui.conv.chat.LifecycleCallbackListener;
import com.cydetec.sdk.chatui.init.ChatUiSdk;
import com.cydetec.sdk.chatui.util.CydetecImageLoader;
import com.cydetec.sdk.chatui.util.MsgContentUtils;
import com.cydetec.sdk.chatui.util.TrimOnAddCompositeSubscription;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.msg.GroupInvitationCardMsgBean;
import com.cydetec.sdk.im.callback.CallBackListener;
import com.cydetec.sdk.im.exception.IMException;
import com.cydetec.sdk.im.net.response.BaseResponse;
import com.cydetec.sdk.im.net.response.ConvShareResult;
import com.cydetec.sdk.im.net.response.ShortUserInfo;

public class GroupConvNameCardActivity extends ChatUiBaseActivity {
    private static final String TAG = GroupConvNameCardActivity.class.getSimpleName();

    /**
     * Holds the conversation-detail request so that onDestroy can unsubscribe it when the screen
     * goes away.
     */
    private final TrimOnAddCompositeSubscription mCompositeSubscription = new TrimOnAddCompositeSubscription();
    /**
     * Id read from the launch intent; 0 means it was missing, because Bundle.getLong returns 0 for
     * an absent key.
     */
    private long mConvId;
    private MyInfoBean mMyInfoBean;
    private ModalLoadingView mLoadingView;

    private ViewGroup mNameCardLayout;
    private TextView mGroupNameTv;
    private TextView mGroupIdTv;
    private TextView mSaveTv;
    private TextView mReplayTv;
    private ImageView mQrCodeIv;
    private ImageView mGroupAvatar;

    /**
     * Set from the fetchConvDetail reply before showData runs; replayNameCard and saveQrToDcim
     * read it without a null check.
     */
    private ConvBean mConvBean;
    /**
     * Share data from fetchGroupConvShareInfo, assigned only when it carries a non-empty QR code
     * URL and just before the button listeners are attached.
     */
    private ConvShareResult mConvShareResult;

    /**
     * Shared by the save and forward buttons and dispatched on view id; it is attached only once
     * share info has loaded.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.name_card_save) {
                saveQrToDcim();
            } else if (id == R.id.name_card_relay) {
                replayNameCard();
            }
        }
    };
    /**
     * Builds the launch intent with only the conversation id, under the same extra key that
     * onCreate reads back.
     */
    public static Intent getStartIntent(Context activity, ConvBean convBean) {
        Intent intent = new Intent(activity, GroupConvNameCardActivity.class);
        intent.putExtra("com.cydetec.sdk.chatui.conv.group.convId", convBean.convId);
        return intent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setUseStatusBarTranslucent(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chatui_activity_group_conv_name_card);
        initViews();

        Bundle bundle = getIntent().getExtras();
        mMyInfoBean =ChatUiSdk.getBusinessDependency().getMyInfo();
        mConvId = bundle != null ? bundle.getLong("com.cydetec.sdk.chatui.conv.group.convId") : 0;
        // Proceeds only with extras, a non-zero id and known user info; otherwise it toasts the
        // wrong-argument message and finishes.
        if (bundle != null && mConvId != 0 && mMyInfoBean!=null) {
            // The request is tracked in the subscription so onDestroy can cancel it; a null detail
            // is handled the same way as an error.
            mCompositeSubscription.add(
                IM.getInstance().fetchConvDetail(mConvId, new CallBackListener<ConvBean>() {
                    @Override
                    public void onResponse(ConvBean convBean) {
                        if (convBean != null) {
                            mConvBean = convBean;
                            showData();
                        } else {
                            String error = getString(R.string.chatui_chat_wrong_argument);
                            ToastUtil.toast(GroupConvNameCardActivity.this, error);
                            finish();
                        }
                    }

                    @Override
                    public void onError(IMException e) {
                        String failGetConvDetailStr = getString(R.string.chatui_chat_wrong_argument);
                        ToastUtil.toast(GroupConvNameCardActivity.this, failGetConvDetailStr);
                        Logg.w(TAG, failGetConvDetailStr, e);
                        finish();
                    }
                })
            );
        } else {
            Toast.makeText(this, R.string.chatui_chat_wrong_argument, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    private void initViews() {
        mLoadingView = new ModalLoadingView(this);
        TextView titleTextView = (TextView) findView(R.id.base_title_center_title);
        titleTextView.setText(R.string.chatui_chat_group_detail_group_name_card);
        findView(R.id.base_title_action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mNameCardLayout = (ViewGroup) findViewById(R.id.name_card_layout);
        mGroupNameTv = (TextView) findViewById(R.id.name_card_group_name);
        mGroupIdTv = (TextView) findViewById(R.id.name_card_group_id);
        mSaveTv = (TextView) findViewById(R.id.name_card_save);
        mReplayTv = (TextView) findViewById(R.id.name_card_relay);
        mQrCodeIv = (ImageView) findViewById(R.id.name_card_qr_code);
        mGroupAvatar = (ImageView) findViewById(R.id.namr_card_avatar);
        // The drawing cache lets saveQrToDcim capture the whole card layout, with name, id, avatar
        // and QR code, as one bitmap.
        mNameCardLayout.setDrawingCacheEnabled(true);
    }


    private void saveQrToDcim() {
        // getDrawingCache can return null; that case is reported with the same failure toast as an
        // exception.
        Bitmap bitmap = mNameCardLayout.getDrawingCache();
        if (null == bitmap) {
            ToastUtil.toast(this, R.string.chatui_group_name_card_save_qr_code_failed);
        } else {
            try {
                // Inserts the bitmap into the system media store, with the group name in the title
                // and description, and gets back the new item's URI as a string.
                String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        getString(R.string.chatui_group_name_card_file_name, mConvBean.name),
                        getString(R.string.chatui_group_name_card_description, mConvBean.name));
                // Broadcasts a media scan for the new item's URI; any exception from the insert,
                // the parse or the broadcast lands in the catch and shows the failure toast
                // instead of success.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                sendBroadcast(intent);

                ToastUtil.toast(this, R.string.chatui_group_name_card_save_qr_code_success);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toast(this, R.string.chatui_group_name_card_save_qr_code_failed);

            }
        }
    }

    /**
     * Builds a group invitation card from the loaded conversation and the signed share card, then
     * passes its formatted form to the business layer's forward screen.
     */
    private void replayNameCard() {
        GroupInvitationCardMsgBean groupInvitationCardMsgBean = new GroupInvitationCardMsgBean();
        groupInvitationCardMsgBean.avatar = mConvBean.avatarUrl;
        groupInvitationCardMsgBean.name = mConvBean.name;
        groupInvitationCardMsgBean.convId = mConvBean.convId;
        // shareUcid is the current user's id, fetched again from the business dependency rather
        // than taken from mMyInfoBean.
        groupInvitationCardMsgBean.shareUcid = ChatUiSdk.getBusinessDependency().getMyInfo().userId;
        // sign and ts come from mConvShareResult, which is assigned before this handler can be
        // reached through a click.
        groupInvitationCardMsgBean.sign = mConvShareResult.card.sign;
        groupInvitationCardMsgBean.ts = mConvShareResult.card.ts;
        groupInvitationCardMsgBean.desc = getString(R.string.chatui_chat_msg_display_type_group_invitation_card_msg);
        // content is set only when CollectionUtil.isNotEmpty accepts the member list; otherwise
        // the card is sent without it.
        if (CollectionUtil.isNotEmpty(mConvBean.members)) {
            StringBuilder content = new StringBuilder();
            // The header uses the full member count, while at most MAX_CONTENT_MEMBER_SIZE names
            // follow; with 12 members the header shows 12 and only the first 10 names are listed.
            content.append(getString(R.string.chatui_group_invitation_content, mConvBean.members.size()));
            int length = mConvBean.members.size();
            if (length > MAX_CONTENT_MEMBER_SIZE) {
                length = MAX_CONTENT_MEMBER_SIZE;
            }
            // Each name is appended with a trailing separator. At least one name is always added,
            // so the deletion below removes a separator and never header text.
            for (int i = 0; i < length; i++) {
                content.append(mConvBean.members.get(i).name).append("、");
            }

            // drop the trailing separator
            content.deleteCharAt(content.length() - 1);
            groupInvitationCardMsgBean.content = content.toString();
        }
        ChatUiSdk.getBusinessDependency().jumpToReplayActivity(this, 122,
                MsgContentUtils.formatGroupInvitationCardBean(groupInvitationCardMsgBean));
    }

    /**
     * Fills the static card fields, then fetches share info while the modal loading view is shown;
     * the QR image and the button listeners depend on that reply.
     */
    private void showData() {
        mLoadingView.show();
        mGroupNameTv.setText(mConvBean.name);
        mGroupIdTv.setText(getString(R.string.chatui_group_name_card_id, "" + mConvBean.convId));
        ConvUiHelper.loadAvatar(this, mConvBean.avatarUrl, mGroupAvatar, R.dimen.chatui_dimen_64dp, R.dimen.chatui_dimen_64dp, false, this);
        IM.getInstance().fetchGroupConvShareInfo(mConvBean.convId, new LifecycleCallbackListener<BaseResponse<ConvShareResult>>(this) {
            @Override
            public void onResponseImpl(BaseResponse<ConvShareResult> baseResponse) {
                mLoadingView.dismiss();
                // Response, data, qrcode and its URL must all be present; anything less shows the
                // info-failed toast and closes the screen.
                if (baseResponse != null && baseResponse.data != null && baseResponse.data.qrcode != null && !TextUtils.isEmpty(baseResponse.data.qrcode.url)) {
                    mConvShareResult = baseResponse.data;
                    CydetecImageLoader.loadCenterInside(GroupConvNameCardActivity.this, mConvShareResult.qrcode.url, R.drawable.chatui_image_group_name_card_qr_placeholder, R.drawable.chatui_image_group_name_card_qr_placeholder, mQrCodeIv);
                    // Listeners are attached only here, so the buttons do nothing until share info
                    // has loaded.
                    mSaveTv.setOnClickListener(mOnclickListener);
                    mReplayTv.setOnClickListener(mOnclickListener);
                } else {
                    ToastUtil.toast(GroupConvNameCardActivity.this, R.string.chatui_chat_detail_get_info_failed);
                    finish();
                }
            }

            @Override
            public void onErrorImpl(IMException e) {
                mLoadingView.dismiss();
                ToastUtil.toast(GroupConvNameCardActivity.this, R.string.chatui_chat_detail_get_info_failed);
                finish();
            }
        });
    }

    /**
     * Upper bound on how many member names are listed in the invitation content.
     */
    public static final int MAX_CONTENT_MEMBER_SIZE = 10;

    @Override
    protected void onDestroy() {
        // Cancels the tracked conversation-detail request before the activity is torn down.
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
