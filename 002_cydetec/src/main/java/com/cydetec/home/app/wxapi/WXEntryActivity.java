/*
 * Receives results from the WeChat SDK and turns them into a share outcome. On creation or on a
 * new intent, handleIntent reads a SendAuth response from the intent extras and maps its error
 * code to success or failure. It then posts a ShareEvent tagged with sChannel on the default
 * EventBus, shows a toast unless the code is ERR_OK, and finishes. onResp does the same for
 * responses delivered through IWXAPIEventHandler, and onReq only finishes.
 */
package com.cydetec.home.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.share.ShareEvent;
import com.cydetec.home.library.core.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	/**
	 * Copied as-is into every ShareEvent posted here; it starts at 0 and this class never changes
	 * it.
	 */
	public static int sChannel = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	@Override
	public void onReq(BaseReq baseReq) {
		switch (baseReq.getType()) {
		default:
			break;
		}
		finish();
	}

	@Override
	public void onResp(BaseResp baseResp) {
		// ERR_AUTH_DENIED and any unlisted code both map to share_failed; only ERR_OK counts as
		// success.
		int result = 0;
		boolean isSuccess = false;
		switch (baseResp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.share_success;
			isSuccess = true;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.share_cancel;
			isSuccess = false;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.share_failed;
			isSuccess = false;
			break;
		default:
			result = R.string.share_failed;
			isSuccess = false;
			break;
		}
		EventBus.getDefault().post(new ShareEvent(sChannel, isSuccess));
		// Success shows no toast; a cancel or a failure shows its own message.
		if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
			ToastUtil.toast(result);
		}
		finish();
	}
	
	private void handleIntent(Intent intent){
		// The response is rebuilt from the intent extras, so every intent reaching this activity
		// is read as a SendAuth result.
		SendAuth.Resp r = new SendAuth.Resp(intent.getExtras());
		int result = 0;
		boolean isSuccess = false;
		switch (r.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.share_success;
			isSuccess = true;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.share_cancel;
			isSuccess = false;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.share_failed;
			isSuccess = false;
			break;
		default:
			result = R.string.share_failed;
			isSuccess = false;
			break;
		}
		EventBus.getDefault().post(new ShareEvent(sChannel, isSuccess));
		if (r.errCode != BaseResp.ErrCode.ERR_OK) {
			ToastUtil.toast(result);
		}
		finish();
	}
}
