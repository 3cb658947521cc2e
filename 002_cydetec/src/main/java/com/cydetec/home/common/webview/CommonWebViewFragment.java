/*
 * Hosts a web page in a title-bar WebView fragment and bridges it to native screens. onCreate
 * reads the start URL, title, POST params and cache flag from the arguments; the base class later
 * reads them back through initUrl, initPostParams and the request interceptor. Calls from the page
 * arrive through LinkJsBridgeCallBack. It matches custom-scheme URLs by prefix and either posts
 * bus events, shares, opens the photo sorter and uploader or the picture viewer, or routes the
 * URL. A file input in the page opens a three-item dialog that starts a camera or gallery screen,
 * and onActivityResult returns the chosen file URIs through whichever stored WebView callback
 * exists.
 */
package com.cydetec.home.common.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydetec.common.android.lib_webview.BaseWebViewFragment;
import com.cydetec.common.android.lib_webview.JsBridgeCallBack;
import com.cydetec.common.android.lib_webview.WithTitleBarWebViewFragment;
import com.cydetec.common.android.lib_webview.model.RightButtonBean;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.common.android.lib_webview.util.ImageLoader;
import com.cydetec.common.android.webcache.RequestIntercept;
import com.cydetec.common.log.Logg;
import com.cydetec.common.utils.base.BusinessUtil;
import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.common.utils.system.SysUtil;
import com.cydetec.home.R;
import com.cydetec.home.common.webview.model.PictureVo;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.gallery.GalleryActivity;
import com.cydetec.home.library.core.model.ImageItem;
import com.cydetec.home.library.core.model.login.CityCodeVo;
import com.cydetec.home.library.core.model.login.ConfigInfoVo;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.share.ShareDialog;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.template.input.FileUploadInputContainer;
import com.cydetec.home.library.core.util.GsonUtils;
import com.cydetec.home.library.core.util.ImageUtil;
import com.cydetec.home.library.core.view.ProgressLayout;
import com.cydetec.home.library.core.view.photoview.PictureViewerActivity;
import com.cydetec.home.mine.bean.AddressRefreshReasonEvent;
import com.cydetec.home.port.model.RefreshAfterResendEvent;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.PhotoMainActivity;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Overrides the base fragment's setup hooks, such as initUrl, initWebViewClient and
 * initWebChromeClient, so the base class builds the WebView with this fragment's settings.
 */
public class CommonWebViewFragment extends WithTitleBarWebViewFragment {
    public static final String TAG = "CommonWebViewFragment";

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_HIDE_TITLE = "is_hide_title";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_ENABLE_WEB_CACHE = "enable_web_cache";
    /**
     * Sent to the page as the scheme field of the generateStaticData snapshot.
     */
    public static final String SCHEME = "lianjiahome";
    /**
     * 文件选择
     */
    public static final int REQUEST_CODE_FILE_CHOOSE = 200;
    /**
     * onActivityResult uses this code and REQUEST_CODE_FILE_CHOOSE to tell camera results from
     * gallery results.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 201;

    private String mTitle;
    private String mUrl;
    private boolean mHideTitle;
    private boolean mEnableWebviewCache;
    private HashMap<String, String> mParams;
    /**
     * Set by the single-file openFileChooser path and answered with one Uri.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Set by onShowFileChooser and answered with a Uri array; onActivityResult and the dialog's
     * cancel item answer whichever of the two callbacks is non-null.
     */
    private ValueCallback<Uri[]> mValueCallback5;
    private VideoEnabledWebChromeClient mWebChromeClient;

    /**
     * Shared between the bridge call that fills it, the photo screen that replaces it, and the
     * upload success handler that reads it.
     */
    private ArrayList<PictureEntity> mPicList;
    /**
     * Holds the page's callback name when a native call is routed instead of being handled as an
     * image upload.
     */
    private String mJsCallBackName;

    private ProgressLayout mProgressLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle; a missing one makes getArguments
        // return null and this line throws.
        mUrl = arguments.getString(KEY_URL);
        mTitle = arguments.getString(KEY_TITLE);
        mHideTitle = arguments.getBoolean(KEY_HIDE_TITLE, false);
        mEnableWebviewCache = arguments.getBoolean(KEY_ENABLE_WEB_CACHE, false);
        // Stays null when the key is absent, and initPostParams then passes null on unchanged.
        mParams = (HashMap<String, String>) arguments.getSerializable(KEY_PARAMS);

        // Gives the base class a loader for media URLs; the same default drawable serves as both
        // the placeholder and the error image.
        setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, @NonNull ImageView imageView, @NonNull String mediaUrl) {
                ImageUtil.loaderCenterInside(context, mediaUrl, getResources().getDrawable(R.drawable.ic_rs_me_def),
                        getResources().getDrawable(R.drawable.ic_rs_me_def), imageView);
            }
        });
    }

    @Override
    public String getCurrentUrl() {
        // Returns the URL from the arguments, not the WebView's current page, so it does not
        // change after in-page navigation or when initUrl falls back to the intent's data URI.
        return mUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class creates mStateLayout, mWebView, mTitleBar and the other views here, so
        // every line below must come after this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        mProgressLayout = new ProgressLayout(getContext());
        mProgressLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mStateLayout.addView(mProgressLayout);
        mProgressLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // It covers the page only while a load has failed (onPageFinished).
        mProgressLayout.setVisibility(View.GONE);
        mProgressLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    reload();
                }
            }
        });
        // Any download is handed to an app that can view its URL; if no app can, the download is
        // only logged and nothing happens in the page.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Logg.d(TAG, "no activity for download url=" + url);
                    }
                }
            }
        });

        // Restyles the inherited title bar: white background, black bold 18sp title, and a visible
        // divider under the bar.
        mTitleBar.setBackgroundColor(Color.WHITE);
        mBtnBack.setImageResource(R.drawable.icon_back_normal);
        mBtnClose.setImageResource(R.drawable.icon_close);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setTextSize(18);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        View dividerView = mTitleBar.findViewById(R.id.divider_titlebar_bottom);
        dividerView.setVisibility(View.VISIBLE);
        dividerView.setBackgroundColor(getResources().getColor(R.color.main_divider));
        mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.bg_progress_common));

        // Hiding the bar also hides the back and close buttons inside it, so only the hardware
        // back key (onBackPress) remains.
        if (mHideTitle)  //是否隐藏标题栏
            mTitleBar.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void load(String url) {
        super.load(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // An empty or missing title leaves whatever text the base class set.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
    }

    @Override
    protected void onSetUpWebView() {
        super.onSetUpWebView();

        WebSettings settings = mWebView.getSettings();
        //添加自定义的UA
        settings.setUserAgentString(settings.getUserAgentString() + " Cydetec/lianjiabaichuan/" + AppUtil.getVersionName(getContext()));
    }

    @Override
    protected void onClickRightButton(@NonNull RightButtonBean bean) {
        // A right title-bar button navigates to its clickUrl through the router rather than
        // loading it in this WebView.
        Router.create(bean.clickUrl).navigate(getContext());
    }

    @Override
    protected JsBridgeCallBack initJsCallback() {
        return new LinkJsBridgeCallBack();
    }

    /**
     * Receives the page's native calls; each method works on the enclosing fragment's state and
     * views.
     */
    public class LinkJsBridgeCallBack implements JsBridgeCallBack {
        private String mStaticData;

        @Override
        public String getStaticData() {
            Logg.d(TAG, "getStaticData");
            // Returns the cached string when one is set; otherwise builds a new JSON snapshot on
            // each call, so it reflects the login and city stored at that moment.
            return mStaticData != null ? mStaticData : new Gson().toJson(generateStaticData(getContext()));
        }

        @Override
        @Deprecated
        public RightButtonBean createRightButtonBean(@NonNull String callbackMethod) {
            // Page-defined right buttons are not built here; returning null leaves the bar without
            // one.
            return null;
        }

        @Override
        public void actionWithUrlInNative(String url) {
            doActionWithUrlInNative(url);
        }

        @Override
        public void setShareConfigInNative(String shareContent) {//预留接口

        }

        @Override
        public void closeWebInNative(String i) {
            // The argument is ignored; the whole host activity closes, and nothing happens if the
            // fragment is already detached.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void actionShareInNative(@Nullable SharePublicEntity sharePublicEntity) {
            // A null share entity is ignored.
            if (sharePublicEntity == null) {
                return;
            }
            new ShareDialog(getContext(), new ShareDialog.ShareToThirdAppBean(sharePublicEntity.getTitle(), sharePublicEntity.getDiscription(), sharePublicEntity.getWebUrl(),
                    sharePublicEntity.getImageUrl(),sharePublicEntity.getShareSuccessUrl()),new ShareDialog.ShareToSmsBean(sharePublicEntity.getSmsContent())).show();
        }

        @Override
        public void callAndBackInNative(String url, String jsCallBackName) {
            if (!TextUtils.isEmpty(url)) {
                // The upload branch takes the text from the first "[" on as a JSON array of
                // PictureVo. For a URL ending "?list=[{...}]" the substring is "[{...}]". With no
                // "[" present, indexOf returns -1 and substring throws.
                if (url.startsWith("lianjialink://transaction/uploadImages")) {
                    url = url.substring(url.indexOf("["));
                    Type listType = new TypeToken<List<PictureVo>>() {
                    }.getType();
                    List<PictureVo> picList = GsonUtils.getInstance().fromJson(url, listType);
                    // The list object is reused, so earlier entries are cleared before the new
                    // ones are added.
                    if (mPicList == null) {
                        mPicList = new ArrayList<>();
                    } else {
                        mPicList.clear();
                    }
                    for (PictureVo picVo : picList) {
                        // Each PictureVo becomes a PictureEntity whose two path arguments are both
                        // its url.
                        mPicList.add(new PictureEntity(picVo.id, picVo.url, picVo.url));
                    }
                    goToPhotoActivity(jsCallBackName);
                } else {
                    // Any other URL is routed natively, and the callback name is kept in the
                    // fragment.
                    mJsCallBackName = jsCallBackName;
                    Router.create(url).navigate(getContext());
                }
            }
        }

    }

    @Override
    protected HashMap<String, String> initPostParams() {
        // The POST body comes from the arguments map and may be null.
        return mParams;
    }

    @Override
    protected String initUrl() {
        // Priority: the argument URL first, then the data URI of the host activity's ACTION_VIEW
        // intent, and otherwise mUrl as it is (null or empty). Both fallback paths need the
        // fragment to be attached.
        if (!TextUtils.isEmpty(mUrl)) {
            return mUrl;
        } else {
            // 接收第三方APP跳转传递过来的URl参数
            if (TextUtils.equals(getActivity().getIntent().getAction(), Intent.ACTION_VIEW)) {
                Uri uri = getActivity().getIntent().getData();
                if (uri != null) {
                    return uri.toString();
                }
            }
        }
        return mUrl;
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself; only the tel, sms and weixin
        // prefixes are taken over.
        Logg.d(TAG, "shouldOverrideUrlLoading >>> url=" + url);

        boolean handled = false;
        if (url.startsWith(WebView.SCHEME_TEL)
                || url.startsWith("sms:")
                || url.startsWith("weixin")) {
            if (url.startsWith("tel:")) {
                url = url.replaceAll("/", "");
            }
            Router.create(url).setAction(Intent.ACTION_VIEW).setData(Uri.parse(url)).navigate(getContext());
            handled = true;
        }
        return handled;
    }

    @Override
    protected WebViewClient initWebViewClient() {
        return new BaseWebViewFragment.MyWebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
                // When caching is on, the interceptor is given the page's start URL and the
                // request URL; a null response, or caching off, lets the WebView fetch from the
                // network.
                if (mEnableWebviewCache) {
                    WebResourceResponse response = RequestIntercept.shouldInterceptRequest(mUrl, url);
                    if (response != null) {
                        return response;
                    }
                }
                return null;
            }
        };
    }

    @Override
    protected WebChromeClient initWebChromeClient() {
        // This view is passed to the video chrome client as its loading view.
        View loading = LayoutInflater.from(getContext()).inflate(R.layout.home_progresslayout_loading, null);
        // Initialize the VideoEnabledWebChromeClient and set event handlers
        mWebChromeClient = new VideoEnabledWebChromeClient(loading, mWebView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the bar's value is updated here.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to calling filePathCallback.onReceiveValue later, with
                // URIs or null; the WebView expects that before it opens another chooser.
                mValueCallback5 = filePathCallback;
                openNativeFileDialog();
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                mValueCallback = uploadFile;
                openNativeFileDialog();
            }
        };
        mWebChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Needs an attached activity. Entering fullscreen forces landscape, sets the
                // fullscreen and keep-screen-on window flags, and dims the system bars; leaving it
                // forces portrait and clears only those two flag bits with &= ~, so other window
                // flags stay unchanged.
                Activity activity = getActivity();
                if (fullscreen) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
        return mWebChromeClient;
    }

    private void openNativeFileDialog() {
        // The order of these items fixes the positions 0 (camera), 1 (album) and 2 (cancel) that
        // the switch below relies on.
        List<String> types = new ArrayList<>();
        types.add(getString(R.string.photograph));
        types.add(getString(R.string.select_from_album));
        types.add(getString(R.string.cancel));
        DialogUtils.showListDialog(getContext(), types, false, false, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (1 != AnalyticsEventsBridge.onItemClick(parent, view, position, id)) {
                    switch (position) {
                        case 0:
                            // The camera screen returns a file path in the "data" extra under
                            // REQUEST_CODE_TAKE_PHOTO.
                            TakePhotoHandlerActivity.startTakePhotoHandlerActivityForResult(CommonWebViewFragment.this, 1, CommonWebViewFragment.REQUEST_CODE_TAKE_PHOTO);
                            break;
                        case 1:
                            // The gallery screen returns an ImageItem list in the "data" extra
                            // under REQUEST_CODE_FILE_CHOOSE.
                            GalleryActivity.startActivityForResult(CommonWebViewFragment.this, 3, CommonWebViewFragment.REQUEST_CODE_FILE_CHOOSE);
                            break;
                        default:
                            // Cancel answers any pending callback with null so the page's file
                            // input is released and can open the chooser again.
                            if (mValueCallback5 != null) {
                                mValueCallback5.onReceiveValue(null);
                            }
                            if (mValueCallback != null) {
                                mValueCallback.onReceiveValue(null);
                            }
                            break;
                    }
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the picked ImageItem list from the "data" extra.
                List<ImageItem> list = (List<ImageItem>) data.getSerializableExtra("data");
                List<Uri> uriList;
                if (list != null && list.size() > 0) {
                    uriList = new ArrayList<>();
                    // Items with an empty path are skipped. The single-file callback receives the
                    // first valid item and the method returns at once. The array callback gets
                    // every valid URI, so three picks with an empty second path give an array of
                    // two.
                    for (int i = 0; i < list.size(); i++) {
                        ImageItem item = list.get(i);
                        if (!TextUtils.isEmpty(item.getImagePath())) {
                            Uri mUri = Uri.fromFile(new File(item.getImagePath()));
                            uriList.add(mUri);
                            if (mValueCallback != null) {
                                mValueCallback.onReceiveValue(mUri);
                                return;
                            }
                        }
                    }
                    // If the list was empty or neither callback is set, control falls through to
                    // the null answers at the end.
                    if (mValueCallback5 != null) {
                        mValueCallback5.onReceiveValue(uriList.toArray(new Uri[uriList.size()]));
                        return;
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String filePath = data.getStringExtra("data");
                if (!TextUtils.isEmpty(filePath)) {
                    Uri mUri = Uri.fromFile(new File(filePath));
                    // The single-file callback takes priority; the array callback gets a
                    // one-element array only when the first is null.
                    if (mValueCallback != null) {
                        mValueCallback.onReceiveValue(mUri);
                        return;
                    } else if (mValueCallback5 != null) {
                        mValueCallback5.onReceiveValue(new Uri[]{mUri});
                        return;
                    }
                }
            }
        }
        // Reached on cancel, on an empty or invalid result, and for request codes other than the
        // two above; any pending callback is answered with null.
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
        }
        if (mValueCallback5 != null) {
            mValueCallback5.onReceiveValue(null);
        }
    }

    /**
     * Called by the host rather than overridden. The chrome client gets the first chance, for
     * example to leave fullscreen video, then the WebView history; false means neither used the
     * key and the host may close.
     */
    public boolean onBackPress() {
        if (mWebChromeClient == null || !mWebChromeClient.onBackPressed()) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPageFinished(WebView view, String url, boolean success) {
        super.onPageFinished(view, url, success);
        // The overlay is hidden on success. On failure it is shown with the failed state while a
        // network connection exists, and with the network-error state otherwise.
        mProgressLayout.setVisibility(success ? View.GONE : View.VISIBLE);
        if (!success) {
            if (NetworkUtil.isConnected(getContext())) {
                mProgressLayout.showFailed();
            } else {
                mProgressLayout.showNetError();
            }
        }
    }

    /**
     * Posted on the event bus with the address fields the page sends. As a non-static inner class,
     * each instance keeps a reference to this fragment.
     */
    public class HouseAddressInfoEvent {
        public String address;
        public String standardHouseId;
        public String houseAddressApplyProcessId;

        public HouseAddressInfoEvent(String address, String standardHouseId, String houseAddressApplyProcessId) {
            this.address = address;
            this.standardHouseId = standardHouseId;
            this.houseAddressApplyProcessId = houseAddressApplyProcessId;
        }
    }

    /**
     * Dispatches by URL prefix. Branches that return are handled entirely here; the cache-close
     * and info-refresh branches, and any unmatched URL, fall through to generic routing at the
     * end.
     */
    protected void doActionWithUrlInNative(String url) {
        if (url.startsWith("lianjiahome://house/get_address_info")) {
            getAddressInfo(url);
            return;
        } else if (url.startsWith("lianjiahome://address/reason/refresh")) {
            EventBus.getDefault().post(new AddressRefreshReasonEvent());
            return;
        } else if (url.startsWith("lianjiahome://baichuan/logout")) {
            // Appends "?logout=true" and clears the task, so the routed screen starts a new task
            // with nothing behind it.
            Router.create(url + "?logout=true").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigate(getContext());
            return;
        } else if (url.startsWith("lianjiahome://web/cacheClose")) {
            // Turns off interception for this fragment and stores false in the saved config, when
            // a config exists.
            mEnableWebviewCache = false;
            ConfigInfoVo config = SpInfoUtils.getConfigInfo();
            if (config != null) {
                config.webviewCache = false;
                SpInfoUtils.setConfigInfo(config);
            }
        } else if (url.startsWith("lianjiahome://house/detail/survey")) {
            doActionGoToPictureViewer(getContext(), Uri.parse(url));
            return;
        } else if (url.startsWith("lianjiahome://port/infoRefresh")) {
            refreshPortInfo();
        }
        // Reached by unmatched URLs and after the cache-close and info-refresh branches.
        Router.create(url).navigate(getContext());
    }

    private void refreshPortInfo() {
        EventBus.getDefault().post(new RefreshAfterResendEvent());
    }

    /**
     * Expects a data query parameter holding a JSON array and a pageIndex holding an integer. For
     * data=["a.jpg","b.jpg"]&pageIndex=1 the viewer opens at the second image. A missing or
     * non-numeric index or invalid JSON is caught and printed, and no viewer opens.
     */
    private static void doActionGoToPictureViewer(Context context, Uri uri) {
        try {
            String jsonData = uri.getQueryParameter("data");
            String pageIndex = uri.getQueryParameter("pageIndex");

            int position = Integer.parseInt(pageIndex);
            ArrayList<String> images = new ArrayList<String>();
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optString turns non-string array elements into their text form.
                String imgItem = jsonArray.optString(i);
                images.add(imgItem);
            }

            PictureViewerActivity.startActivity(context, images, position, false, false, false, "empty");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JSON keys that getAddressInfo reads from the data object.
     */
    public static final String HOUSE_ADDRESS_APPLY_ID = "houseAddressApplyProcessId";
    public static final String STANDARD_HOUSE_ID = "standardHouseId";
    public static final String ADDRESS = "address";

    private void getAddressInfo(String url) {
        // A missing key gives an empty string through optString. Invalid JSON skips the event, but
        // the host activity is finished in every case, so the fragment must be attached.
        String data = Uri.parse(url).getQueryParameter("data");
        try {
            JSONObject object = new JSONObject(data);
            EventBus.getDefault().post(new HouseAddressInfoEvent(object.optString(ADDRESS), object.optString(STANDARD_HOUSE_ID), object.optString(HOUSE_ADDRESS_APPLY_ID)));
        } catch (Exception e) {
            // ignore
        }
        getActivity().finish();
    }

    /**
     * Opens the photo screen with the current list; results come through the OnDataBack callback,
     * not through onActivityResult.
     */
    private void goToPhotoActivity(final String functionName) {
        Intent intent = PhotoMainActivity.getStartActivityIntent(mPicList, PageName.SortPage, 0,
                500, getActivity(), true, new PhotoMainActivity.OnDataBack() {
                    @Override
                    public void onDataBack(List<PictureEntity> list) {
                        // The returned list replaces the shared one and must be an ArrayList for
                        // this cast. An empty list uploads nothing and sends no callback to the
                        // page.
                        mPicList = (ArrayList<PictureEntity>) list;
                        if (mPicList.size() > 0) {
                            FileUploadUtils.startUpload(getActivity(), "finance/accessory/upload.json",
                                    mPicList, null, new FileUploadInputContainer.OnUploadListener() {
                                        @Override
                                        public void onSuccess() {
                                            // Reads mPicList when the upload succeeds. Each entry
                                            // is sent as its id and scale path, and the JSON text
                                            // is passed in single quotes to the page function
                                            // whose name came from the bridge call.
                                            List<PictureVo> picList = new ArrayList<>();
                                            for (PictureEntity pe : mPicList) {
                                                picList.add(new PictureVo(pe.getId(), pe.getScalePath()));
                                            }
                                            String picInfo = GsonUtils.getInstance().toJson(picList);
                                            mWebView.loadUrl("javascript:" + functionName + "('" + picInfo + "')");
                                        }
                                    });
                        }
                    }
                }
        );
        // Started with a plain startActivity, so the photo screen's result reaches this code only
        // through the callback above.
        getActivity().startActivity(intent);
    }

    /**
     * Builds the environment snapshot that getStaticData serializes for the page. network is
     * "WIFI" only on Wi-Fi and empty for any other connection.
     */
    public static StaticDataBean generateStaticData(Context context) {
        StaticDataBean data = new StaticDataBean();
        data.deviceId = DeviceUtil.getDeviceID(context);
        data.appVersion = AppUtil.getVersionName(context);
        data.sysModel = SysUtil.getModel();
        data.sysVersion = SysUtil.getSysVersion(context);
        data.network = NetworkUtil.isWifiConnected(context) ? "WIFI" : "";
        data.scheme = SCHEME;
        data.secret = SpInfoUtils.getSecretInfo();
        UserInfo userInfo = SpInfoUtils.getUserInfo();
        if (userInfo != null) {
            // The token and user fields are filled only when user info is stored, otherwise they
            // stay unset.
            data.accessToken = SpInfoUtils.getToken();
            data.userInfo.phoneNumber = userInfo.mobile;
            data.userInfo.nickName = userInfo.name;
            data.userInfo.userName = userInfo.name;
            data.userInfo.userId = userInfo.id;
        }
        CityCodeVo city = SpInfoUtils.getCityCode();
        if (city != null) {
            String cityCode = city.code;
            data.extraData.cityId = cityCode;
            data.extraData.cityName = city.name;
            // The city code is parsed as an int, so "110000" passes 110000 and a null code passes
            // 0; a non-numeric code throws NumberFormatException.
            data.extraData.cityAbbr = BusinessUtil.getCityAbbr(cityCode == null ? 0 : Integer.parseInt(cityCode));
        }
        return data;
    }

    /**
     * Serialized by Gson under the field names. Gson leaves out null fields, and the nested beans
     * are always created, so with no login or city the JSON still holds empty userInfo and
     * extraData objects.
     */
    public static class StaticDataBean {
        String accessToken;  // 仅在有用户信息时设置
        String deviceId;
        String appVersion;   // versionName
        String network;      // WIFI 或空
        String sysModel;
        String secret;
        String sysVersion;
        String scheme;
        UserInfoBean userInfo = new UserInfoBean();  // 仅在有用户信息时填充
        ExtraDataBean extraData = new ExtraDataBean();  // 仅在有城市信息时填充

        StaticDataBean() {}

        static class ExtraDataBean {
            String cityId;
            String cityAbbr;
            String cityName;
        }

        static class UserInfoBean {
            String agentId;
            String nickName;
            String phoneNumber;
            String userId;
            String userName;
        }
    }
}
