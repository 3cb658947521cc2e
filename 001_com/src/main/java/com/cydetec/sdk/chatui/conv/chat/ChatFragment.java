/*
 * Hosts a chat conversation screen: a message ListView with pull-to-refresh for older history, a
 * top bar list, a text input bar, and a bottom panel that swaps between an emoticon fragment and a
 * more-function fragment. The fragment acts as the view side of IChatContract through the
 * anonymous mChatView, which is handed to a ChatConvCreator. The presenter reaches the fragment
 * only through mChatView.setPresenter, and until it arrives, each user action that needs it is
 * stopped by checkConversationCreated. onViewCreated must build the creator before initView,
 * because the adapter needs its chat context, and must run handleArguments last, after the views
 * exist. Bottom panel state lives in mCurrentBottomFragment and is changed only through
 * changeBottomView.
 */
package com.cydetec.sdk.chatui.conv.chat;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cydetec.common.log.Logg;
import com.cydetec.common.ui.refresh.CommonPullToRefreshView;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.ui.utils.ViewHelper;
import com.cydetec.common.ui.view.ModalLoadingView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;
import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionFragment;
import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionInteractions;
import com.cydetec.sdk.chatui.conv.chat.chatfunc.ChatFunctionItem;
import com.cydetec.sdk.chatui.conv.chat.chatintent.ChatActivityIntentBuilder;
import com.cydetec.sdk.chatui.conv.chat.chatintent.IUserInfo;
import com.cydetec.sdk.chatui.conv.chat.emoticon.ChatEmoticonFragment;
import com.cydetec.sdk.chatui.conv.chat.event.ChatImageClickEvent;
import com.cydetec.sdk.chatui.conv.chat.presenter.FastReadPosition;
import com.cydetec.sdk.chatui.conv.chat.presenter.IChatContract;
import com.cydetec.sdk.chatui.conv.chat.topbar.ChatTopBarController;
import com.cydetec.sdk.chatui.conv.chat.topbar.IChatTopBarController;
import com.cydetec.sdk.chatui.conv.chat.topbar.IChatTopBarDependency;
import com.cydetec.sdk.chatui.conv.chat.topbar.SimpleChatTopBarDependencyImpl;
import com.cydetec.sdk.chatui.view.ChatInputLayout;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.msg.GifEmoticonMsgBean;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.net.response.AccountMenuButtonInfo;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.AccountMenuSubButtonInfo;
import com.cydetec.sdk.im.service.IMService;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends ChatUiBaseFragment {

    private static final String IMAGE_LOAD_TAG = ChatFragment.class.getSimpleName();

    /**
     * Keys for the fragment's argument Bundle. This class reads none of them directly;
     * getArguments() is passed whole to ChatConvCreator.handleArguments in onViewCreated.
     */
    public static final String EXTRA_CONV_ID = "com.cydetec.sdk.chatui.conv.conv_id";
    public static final String EXTRA_SRC = "com.cydetec.sdk.chatui.conv.conv_src";
    public static final String EXTRA_WITHOUT_CONV = "com.cydetec.sdk.chatui.conv.without_conv";
    public static final String EXTRA_USER_ID = "com.cydetec.sdk.chatui.conv.conv_user_id";
    public static final String EXTRA_MSG_BODY = "com.cydetec.sdk.chatui.conv.msg_body";
    public static final String EXTRA_PRESET_TEXT = "com.cydetec.sdk.chatui.conv.preset_text";
    public static final String EXTRA_SCROLL_TO_MSG_ID = "com.cydetec.sdk.chatui.conv.scroll_to_msg_id";

    /**
     * 传入特定的值说明是否要发送到当前需要展示的会话中
     */
    public static final String EXTRA_SEND_TO_CURRENT_CONV = "com.cydetec.sdk.chatui.conv.to_current_conv";

    /**
     * Requests understood by changeBottomView. SHOW_VIEW_NONE closes both the keyboard and the
     * panel, and HIDE_VIEW closes only the panel. The two TOGGLE values open a panel, or close
     * everything if that panel is already open. SHOW_VIEW_IME closes the panel and raises the
     * keyboard.
     */
    public static final int SHOW_VIEW_NONE = 1;
    public static final int TOGGLE_VIEW_EMOTICON = 2;
    public static final int TOGGLE_VIEW_MORE_FUNCTION = 3;
    public static final int SHOW_VIEW_IME = 4;
    public static final int HIDE_VIEW = 5;

    /**
     * Delay before scrolling to the last message after a panel or the keyboard opens, so the
     * scroll happens after the list has had time to lay out at its new height.
     */
    private static final int SCROLL_TO_END_DELAY_MILLIS = 500;

    /**
     * Limits changeBottomView's argument to the five values above as a lint check; with SOURCE
     * retention the annotation is not kept in the class file.
     */
    @IntDef({SHOW_VIEW_NONE, TOGGLE_VIEW_EMOTICON, TOGGLE_VIEW_MORE_FUNCTION, SHOW_VIEW_IME, HIDE_VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHOW_VIEW {
    }

    private ChatConvCreator mChatConvCreator;

    private View mView;
    private ListView mListView;
    private ChatAdapter mAdapter;
    private IChatContract.IPresenter mChatPresenter;
    private CommonPullToRefreshView mPullToRefreshView;
    private ModalLoadingView mProgressBar;
    private ListView mTopBarListView;
    private IChatTopBarController mChatTopBarController;
    private IChatTopBarDependency mChatTopBarDependency;
    /**
     * Both this listener and the creator callback below are copied into mChatConvCreator only in
     * onViewCreated, so their setters must be called before the view is created to have any
     * effect.
     */
    private ConversationChangedListener mConversationChangedListener;
    private ChatConvCreator.ChatPresenterCreatorCallback mPresenterCreatorCallback;
    /**
     * Remembers the enabled state requested through mChatView.setPtrEnable, which may arrive
     * before mPullToRefreshView exists; initView applies it.
     */
    private boolean mPtrEnable = true;
    /**
     * List index the fast-read prompt scrolls to. -1 means no prompt is active, and it also keeps
     * the onScroll check firstVisibleItem < position from ever firing.
     */
    private int mFastReadPromptPosition = -1; // 快速已读提示的 position

    private ChatInputLayout mChatInputView;
    private ChatEmoticonFragment mEmoticonFragment;
    private ChatFunctionFragment mFunctionFragment;
    /**
     * Whichever bottom panel is showing, or null when none is; the toggle cases compare against it
     * by reference.
     */
    private ChatUiBaseFragment mCurrentBottomFragment = null;

    private View mFastReadPrompt;

    /**
     * Inflated lazily from a ViewStub; null until showAccountMenuClickLoading first runs.
     */
    private LinearLayout mAccountLoadingLayout;
    private ImageView mAccountLoadingIv;
    private Handler mAccountLoadingHandler;
    /**
     * Set by hideAccountMenuClickLoading to break the rotation loop that
     * startAccountLoadingAnimator restarts at each animation end.
     */
    private boolean mShouldStopLoadingAnimation;

    public static ChatFragment newInstance(Bundle args) {
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        return chatFragment;
    }

    /**
     * Starts a builder chain for launching a chat activity of class cls; the returned IUserInfo is
     * the builder itself.
     */
    public static IUserInfo intent(@NonNull Context context, @NonNull Class<?> cls, String src) {
        return new ChatActivityIntentBuilder(context, cls, src);
    }

    public static IUserInfo intent(@NonNull Context context, @NonNull Class<?> cls) {
        return new ChatActivityIntentBuilder(context, cls);
    }

    @Override
    public Context getPluginContext() {
        return null;
    }

    public void resetConversation(@NonNull Bundle arguments) {
        mChatConvCreator.resetConversation(arguments);
    }

    public void setConversationChangedListener(ConversationChangedListener conversationChangedListener) {
        mConversationChangedListener = conversationChangedListener;
    }

    public void setPresenterCreatorCallback(ChatConvCreator.ChatPresenterCreatorCallback presenterCreatorCallback) {
        mPresenterCreatorCallback = presenterCreatorCallback;
    }

    /**
     * May be called before or after the view exists. If called before, the dependency is stored
     * and initView applies it; if called after, it goes straight to the controller.
     */
    public void setChatTopBarDependency(IChatTopBarDependency dependency) {
        mChatTopBarDependency = dependency;
        if (mChatTopBarController != null) {
            mChatTopBarController.setDependency(mChatTopBarDependency);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_chat_pull_refresh, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // mChatView is a field initializer, so it already exists here. The creator must be built
        // before initView because initListView asks it for the chat context. Listeners are passed
        // before handleArguments so that any callback fired while handling the arguments finds
        // them. handleArguments runs after initView so that view callbacks land on inflated
        // widgets.
        mChatConvCreator = new ChatConvCreator(mChatView);
        mChatConvCreator.setConversationChangedListener(mConversationChangedListener);
        mChatConvCreator.setCreatorCallback(mPresenterCreatorCallback);
        initView(view);
        mChatConvCreator.handleArguments(getArguments());
        // Registration comes last here and is undone first in onDestroyView, so image click events
        // reach the adapter only while the view is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        // Conversation quit is signaled before the creator and then the presenter release their
        // resources. The presenter may never have been set, hence the null check.
        mChatConvCreator.callConversationQuit();
        mChatConvCreator.releaseResources();

        if (mChatPresenter != null) {
            mChatPresenter.releaseResources();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each return to the foreground, a sync broadcast is sent through IMService using the
        // context held by IMManager.
        IMService.sendSyncMsgBroadcastReceiver(IMManager.getInstance().getContext());
    }

    @Override
    public void onStop() {
        if (mChatPresenter != null) {
            // Lets the presenter record draft status from the current input whenever the fragment
            // stops.
            mChatPresenter.updateConversationDraftStatus();
        }
        super.onStop();
    }

    private void initView(View view) {
        mPullToRefreshView = (CommonPullToRefreshView) ViewHelper.findView(view, R.id.chat_pull_to_refresh_layout);
        // Applies any enable state that setPtrEnable recorded before this view was found.
        mPullToRefreshView.setEnabled(mPtrEnable);
        mProgressBar = new ModalLoadingView(getActivity());

        mTopBarListView = (ListView) view.findViewById(R.id.chat_fragment_top_bar_lv);
        mChatTopBarController = new ChatTopBarController(getActivity(), mTopBarListView);
        // Falls back to a simple default when no dependency was injected earlier;
        // setChatTopBarDependency then pushes it into the new controller.
        if (mChatTopBarDependency == null) {
            mChatTopBarDependency = new SimpleChatTopBarDependencyImpl(getActivity());
        }
        setChatTopBarDependency(mChatTopBarDependency);

        initListView(view);

        mChatInputView = (ChatInputLayout) view.findViewById(R.id.chatui_input_text_layout);
        mChatInputView.setChatInputCallback(new ChatInputLayout.ChatInputCallback() {
            @Override
            public void onAtCharacterInput() {
                if (mChatPresenter != null) {
                    mChatPresenter.onAtCharacterInput();
                }
            }

            @Override
            public void onAccountMenuClicked(AccountMenuButtonInfo menu) {
                // Menu, sub-menu, gif and function actions all pass through
                // checkConversationCreated, which shows a toast and refuses them while no
                // presenter exists. The at-character hook just skips silently.
                if (checkConversationCreated()) {
                    mChatPresenter.onClickAccountMenu(menu);
                }
            }

            @Override
            public void onAccountSubMenuClicked(AccountMenuSubButtonInfo subMenu) {
                if (checkConversationCreated()) {
                    mChatPresenter.onClickAccountSubMenu(subMenu);
                }
            }

            @Override
            public void onMoreButtonClicked() {
                changeBottomView(ChatFragment.TOGGLE_VIEW_MORE_FUNCTION);
            }

            @Override
            public void onSendButtonClicked() {
                sendTextMessage();
            }

            @Override
            public void onEmotionButtonClicked() {
                changeBottomView(ChatFragment.TOGGLE_VIEW_EMOTICON);
            }

            @Override
            public void onShowInputButtonClicked() {
                // Switching back to text input closes both the keyboard and the panel.
                mChatInputView.hideIme(); // 隐藏键盘不显示控件
                changeBottomView(ChatFragment.HIDE_VIEW);
            }

            @Override
            public void onEditTextTouched() {
                // Only the panel is closed here; the keyboard is left to the touched edit text.
                changeBottomView(ChatFragment.HIDE_VIEW);
            }
        });

        initBottomExtendedLayout();
    }

    /**
     * View side of the contract, handed to ChatConvCreator. As a field initializer it exists from
     * construction, but most methods forward to widgets that exist only after initView.
     */
    private IChatContract.IView mChatView = new IChatContract.IView() {

        @Override
        public void startActivityForResult(Intent intent, int requestCode) {
            ChatFragment.this.startActivityForResult(intent, requestCode);
        }

        @Override
        public void hideAccountMenuClickLoading() {
            ChatFragment.this.hideAccountMenuClickLoading();
        }

        @Override
        public void showAccountMenuClickLoading() {
            ChatFragment.this.showAccountMenuClickLoading();
        }

        @Override
        public void hideProgressBar() {
            mProgressBar.dismiss();
        }

        @Override
        public void showProgressBar() {
            mProgressBar.show();
        }

        @Override
        public void checkInGroupStatus(boolean isInGroup) {
            ChatFragment.this.checkInGroupStatus(isInGroup);
        }

        @NonNull
        @Override
        public Editable getInputContent() {
            return mChatInputView.getText();
        }

        @Override
        public void setInputContent(CharSequence charSequence) {
            mChatInputView.setText(charSequence);
            // Replaces the whole input and puts the cursor at its end.
            mChatInputView.setSelection(mChatInputView.length());
        }

        @Override
        public void insertInputContent(CharSequence charSequence) {
            // Inserts at the cursor and moves the cursor past the inserted text. For example, with
            // the cursor at 3, a 2-char insert leaves it at 5.
            int index = mChatInputView.getSelectionStart();
            Editable editable = mChatInputView.getText();
            editable.insert(index, charSequence);
            mChatInputView.setSelection(index + charSequence.length());
        }

        @Override
        public Activity getActivity() {
            return ChatFragment.this.getActivity();
        }

        @Override
        public void changeBottomView(int viewType) {
            ChatFragment.this.changeBottomView(viewType);
        }

        @Override
        public void refreshInputLayout(boolean isAccountConv, AccountMenuResult accountMenuResult) {
            mChatInputView.refreshInputLayout(isAccountConv, accountMenuResult);
        }

        @Override
        public void setPresenter(IChatContract.IPresenter presenter) {
            mChatPresenter = presenter;
            // A null presenter is treated as not logged in: the user is told to log in again and
            // the hosting activity is finished.
            if (mChatPresenter == null) {
                ToastUtil.toast(getActivity(), R.string.chatui_chat_pls_log_in_again);
                Logg.w(TAG, "not logged in");
                getActivity().finish();
            }
        }

        @Override
        public void ptrRefreshComplete() {
            mPullToRefreshView.refreshComplete();
        }

        @Override
        public void ptrRefreshStart() {
            mPullToRefreshView.autoRefresh();
        }

        @Override
        public void setPtrEnable(boolean enable) {
            mPtrEnable = enable;
            if (mPullToRefreshView != null) {
                mPullToRefreshView.setEnabled(enable);
            }
        }

        @Override
        public void setListViewSelection(int index) {
            // Ignores indexes at or past the item count; for example, index 10 with 10 items does
            // nothing.
            if (mAdapter.getCount() > index) {
                mListView.setSelection(index);
            }
        }

        @Override
        public List<String> getInputAtList() {
            return mChatInputView.getAtList(false);
        }

        @Override
        public void notifyDataSetChanged() {
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void scrollToEndOfList() {
            ChatFragment.this.scrollToEndOfList();
        }

        @Override
        public void scrollToPosition(final int position) {
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Chooses the kind of scroll by distance. With no selected item, the current
                    // position counts as the end of the list. For 100 items, a target of 90 (10
                    // away) is smooth-scrolled, while a target of 50 (50 away) jumps straight
                    // there.
                    int currentItem = mListView.getSelectedItemPosition();
                    if (currentItem == AdapterView.INVALID_POSITION) {
                        currentItem = mAdapter.getCount();
                    }
                    if (Math.abs(currentItem - position) < 20) {
                        mListView.smoothScrollToPosition(position);
                    } else {
                        mListView.setSelection(position);
                    }
                }
            }, 100);
        }

        @Override
        public void addMsg(Msg msg) {
            mAdapter.add(msg);
        }

        @Override
        public List<Msg> getAdapterDatas() {
            return mAdapter.getDatas();
        }

        @Override
        public void setAdapterDatas(List<Msg> msgs) {
            mAdapter.setDatas(msgs);
        }

        @Override
        public void setFastReadButton(List<FastReadPosition> readPosition) {
            showFastReadPopWindow(readPosition);
        }
    };

    /**
     * Inflates the overlay's ViewStub once. After inflation the stub is gone from the hierarchy,
     * so later calls rely on the cached layout fields.
     */
    private void showAccountMenuClickLoading() {
        if (mAccountLoadingLayout == null) {
            ViewStub viewStub = (ViewStub) mView.findViewById(R.id.official_account_loading);
            if (viewStub != null) {
                viewStub.inflate();
                mAccountLoadingLayout = (LinearLayout) mView.findViewById(R.id.chatui_account_loading_ll);
                mAccountLoadingIv = (ImageView) mView.findViewById(R.id.chatui_account_loading_iv);
            }
        }
        if (mAccountLoadingLayout != null) {
            mAccountLoadingLayout.setVisibility(View.VISIBLE);
            mShouldStopLoadingAnimation = false;
            if (mAccountLoadingHandler == null) {
                mAccountLoadingHandler = new Handler();
            }
            // Clears any earlier timeout, so each call restarts a fresh 5-second window after
            // which the overlay hides itself even if hide is never called.
            mAccountLoadingHandler.removeCallbacksAndMessages(null);
            mAccountLoadingHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideAccountMenuClickLoading();
                }
            }, 5 * 1000L);
            startAccountLoadingAnimator();
        }
    }

    /**
     * Spins the icon one full turn per second, from 0 to 360 degrees linearly, and restarts at
     * each end until mShouldStopLoadingAnimation is set. Resetting rotation to 0 first is what
     * lets the next rotation(360) animate again.
     */
    private void startAccountLoadingAnimator() {
        if (!mShouldStopLoadingAnimation) {
            mAccountLoadingIv.setRotation(0);
            ViewPropertyAnimator animator = mAccountLoadingIv.animate().rotation(360).setDuration(1000).setInterpolator(new LinearInterpolator());
            animator.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startAccountLoadingAnimator();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }

    private void hideAccountMenuClickLoading() {
        if (mAccountLoadingLayout != null) {
            // The flag is set before hiding, so the running turn finishes and the loop does not
            // restart.
            mShouldStopLoadingAnimation = true;
            mAccountLoadingIv.clearAnimation();
            mAccountLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the entry to show: the one with the greatest minShowPosition among those marked show.
     * Earlier entries win ties because the comparison is strict. With minShowPosition 3 (shown), 7
     * (not shown) and 5 (shown), index 2 is chosen.
     */
    private void showFastReadPopWindow(@NonNull final List<FastReadPosition> fastReadPositions) {
        int postion = -1;
        int oldPostion = -1;
        for (int i = 0; i < fastReadPositions.size(); i++) {
            if (fastReadPositions.get(i).minShowPosition > oldPostion && fastReadPositions.get(i).show) {
                postion = i;
                oldPostion = fastReadPositions.get(i).minShowPosition;
            }
        }
        if (postion == -1) {
            // When no entry qualifies, the active prompt position is cleared so that onScroll
            // stops triggering the prompt.
            mFastReadPromptPosition = -1;
            return;
        }
        FastReadPosition fastReadPosition = fastReadPositions.get(postion);
        final String fastReadHint = fastReadPosition.desc;
        final int fastPosition = fastReadPosition.position;
        if (fastPosition == -1 || !fastReadPosition.show) {
            mFastReadPromptPosition = -1;
            return;
        }
        // 提示 View 使用了 Stub 布局，因此需要延迟实例化，提高效率
        if (mFastReadPrompt == null) {
            ViewStub stub = (ViewStub) mView.findViewById(R.id.fast_read_prompt);

            if (stub == null) {
                return;
            }

            mFastReadPrompt = stub.inflate();
        }

        mFastReadPrompt.setVisibility(View.VISIBLE);

        TextView textView = (TextView) mFastReadPrompt.findViewById(R.id.fast_read_prompt_tv);
        textView.setText(fastReadHint);
        mFastReadPromptPosition = fastPosition;
        // Removing the shown entry from the caller's list means each click moves on to the next
        // eligible entry. Once none are left, the position resets to -1.
        fastReadPositions.remove(fastReadPosition);

        mFastReadPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls to the target, hides the prompt, then re-runs selection on the shrunken
                // list, which may show the prompt again with another entry.
                mListView.smoothScrollToPosition(mFastReadPromptPosition);
                mFastReadPrompt.setVisibility(View.GONE);
                showFastReadPopWindow(fastReadPositions);
            }
        });
    }

    private void initListView(View rootView) {
        // Needs mChatConvCreator already built, which onViewCreated ensures.
        mAdapter = new ChatAdapter(getContext(), mChatConvCreator.getChatContext());
        mListView = (ListView) ViewHelper.findView(rootView, R.id.chat_list_view);
        // NORMAL transcript mode keeps the list pinned to new items only when the last item is
        // already visible.
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mListView.setAdapter(mAdapter);
        mPullToRefreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Without a presenter there is nothing to load, so the header is closed on the
                // next message loop instead of inside this callback.
                if (mChatPresenter == null) {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            mPullToRefreshView.refreshComplete();
                        }
                    });
                    return;
                }
                final List<Msg> datas = mAdapter.getDatas();
                // The presenter receives the adapter's current list and loads earlier messages
                // relative to it.
                mChatPresenter.onPtrRefreshBegin(datas);
            }
        });

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the list closes the keyboard and the panel. Returning false
                // lets the list still scroll and handle clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    changeBottomView(SHOW_VIEW_NONE);
                }
                return false;
            }
        });
        mListView.setRecyclerListener(new AbsListView.RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                // Lets the adapter release per-row resources when a row goes to the scrap heap.
                mAdapter.recycleView(view);
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int lastFirstVisibleItem = -1;
            int scrollState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                getContext();

                this.scrollState = scrollState;
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // When the list settles at the top, the header switches to the manual-pull
                        // style: it stays open while refreshing and closes over 1000 ms.
                        if (lastFirstVisibleItem == 0) {
                            mPullToRefreshView.setDurationToCloseHeader(1000);
                            mPullToRefreshView.setKeepHeaderWhenRefresh(true);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling above the fast-read target acts like tapping the prompt, which moves
                // on to the next entry.
                if (firstVisibleItem < mFastReadPromptPosition && mFastReadPrompt != null) {
                    mFastReadPrompt.performClick();
                }

                // 滑到顶部时自动加载更早的消息
                if (firstVisibleItem == 0 && lastFirstVisibleItem != firstVisibleItem) {
                    // Fires only on arrival at item 0, not while the list stays there. It also
                    // fires on the very first callback, since lastFirstVisibleItem starts at -1.
                    // This auto refresh does not keep the header open and closes it in 400 ms.
                    mPullToRefreshView.setDurationToCloseHeader(400);
                    mPullToRefreshView.setKeepHeaderWhenRefresh(false);
                    mPullToRefreshView.autoRefresh(true, 400);
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    private void initBottomExtendedLayout() {
        // Both panels are created once, up front, but are added to the container only the first
        // time showFragment picks them.
        mEmoticonFragment = ChatEmoticonFragment.newInstance();
        mEmoticonFragment.setChatEmoticonInteractions(
                new ChatEmoticonFragment.ChatEmoticonInteractions() {
                    @Override
                    public void sendGifEmoticon(GifEmoticonMsgBean bean) {
                        if (checkConversationCreated()) {
                            mChatPresenter.sendGifEmoticon(bean);
                        }
                    }
                }
        );

        mFunctionFragment = ChatFunctionFragment.newInstance();
        mFunctionFragment.setChatFunctionInteractions(new ChatFunctionInteractions() {
            @Override
            public void onFunctionClicked(@NonNull ChatFunctionItem item) {
                if (checkConversationCreated()) {
                    mChatPresenter.onChatFunctionClicked(item);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logg.i(TAG, "onActivityResult: requestCode: %d, resultCode: %d", requestCode, resultCode);
        // The presenter gets the first chance at each result; only results it reports as unhandled
        // go to the superclass.
        if (!mChatPresenter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatImageClicked(ChatImageClickEvent event) {
        // Delivered on the main thread, so the adapter can touch views directly.
        mAdapter.onChatImageClicked(event);
    }

    private void changeBottomView(@SHOW_VIEW int viewType) {
        // Each call opens its own transaction and commits it only if something was queued.
        // Recursive calls commit their own transactions, so the outer one stays empty and is
        // skipped.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();

        switch (viewType) {
            case HIDE_VIEW:
                if (mCurrentBottomFragment != null) {
                    ft.hide(mCurrentBottomFragment);
                    mCurrentBottomFragment = null;
                }
                break;
            case SHOW_VIEW_NONE:
                mChatInputView.hideIme();
                changeBottomView(HIDE_VIEW);
                break;
            case TOGGLE_VIEW_EMOTICON:
                // Pressing the emoticon button while its panel is open closes everything and
                // returns before reaching the outer commit.
                if (mCurrentBottomFragment == mEmoticonFragment) {
                    // 隐藏表情栏
                    changeBottomView(SHOW_VIEW_NONE);
                    return;
                }
                showFragment(ft, mEmoticonFragment);
                scrollToBottomDelayed();
                break;
            case TOGGLE_VIEW_MORE_FUNCTION:
                if (mCurrentBottomFragment == mFunctionFragment) {
                    // 隐藏 "＋" 更多操作功能按钮
                    changeBottomView(SHOW_VIEW_NONE);
                    return;
                }
                showFragment(ft, mFunctionFragment);
                scrollToBottomDelayed();
                break;
            case SHOW_VIEW_IME:
                changeBottomView(ChatFragment.HIDE_VIEW);
                mChatInputView.showIme();
                scrollToBottomDelayed();
                break;
        }

        if (!ft.isEmpty()) {
            // commitAllowingStateLoss lets this run even after the activity state is saved, at the
            // cost of the change being lost if that state is restored.
            ft.commitAllowingStateLoss();
        }
    }

    private void scrollToBottomDelayed() {
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollToEndOfList();
            }
        }, SCROLL_TO_END_DELAY_MILLIS);
    }

    private void showFragment(FragmentTransaction ft, ChatUiBaseFragment bottomFragment) {
        // Does nothing when the panel is already current. Otherwise it hides the old panel, then
        // adds the new one to the container on first use or shows it again later. It also hides
        // the keyboard so the keyboard and panel are not up together.
        if (mCurrentBottomFragment != bottomFragment) {
            if (mCurrentBottomFragment != null) {
                ft.hide(mCurrentBottomFragment);
            }
            if (bottomFragment.isAdded()) {
                ft.show(bottomFragment);
            } else {
                ft.add(R.id.chatui_bottom_extended_layout_container, bottomFragment);
            }
            mChatInputView.hideIme();
            mCurrentBottomFragment = bottomFragment;
        }
    }

    /**
     * 发送消息
     */
    private void sendTextMessage() {
        if (!checkConversationCreated()) {
            return;
        }

        String content = mChatInputView.getText().toString();

        // Input that StringUtil.isBlanks rejects is cleared without sending; otherwise the whole
        // text goes to the presenter and the box is emptied.
        if (StringUtil.isBlanks(content)) {
            // empty string
            mChatInputView.setText("");
            return;
        }

        mChatPresenter.sendInputtedText(content);
        mChatInputView.setText("");
    }

    private boolean checkConversationCreated() {
        // Gate for every presenter-dependent action: it shows a creation-failure toast and refuses
        // the action while no presenter has been set.
        if (mChatPresenter == null) {
            ToastUtil.toast(getContext(), R.string.chatui_chat_conv_creation_failed);
            Logg.w(TAG, "checkConversationCreated: conversation not created");
            return false;
        }
        return true;
    }


    /**
     * 检查用户状态是否可以发言
     * 如果不能，用布局遮住编辑框，使其不可用，点击提示相关信息
     *
     * @param isInGroup 是否是群状态的
     */
    public void checkInGroupStatus(boolean isInGroup) {
        View mask = ViewHelper.findView(mView, R.id.chatui_chat_input_disabled_mask);
        // When the user may not speak, the keyboard and panel are closed and a mask covers the
        // input, so taps show a prompt instead. When speaking is allowed, the mask and its
        // listener are removed.
        if (isInGroup) {
            mask.setOnClickListener(null);
            mask.setVisibility(View.GONE);
        } else {
            changeBottomView(SHOW_VIEW_NONE);
            mask.setVisibility(View.VISIBLE);
            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toast(getActivity(), R.string.chatui_chat_not_in_group_prompt_msg);
                }
            });
        }
    }

    /**
     * 滚动会话列表到最下方
     */
    private void scrollToEndOfList() {
        // Passes the item count, one past the last index, as the selection target.
        mListView.setSelection(mAdapter.getCount());
    }


    /**
     * Receives enter and quit for each conversation. It reaches the creator only if it was set
     * before onViewCreated.
     */
    public interface ConversationChangedListener {
        void onConversationEnter(@NonNull ConvBean bean);

        void onConversationQuit(@NonNull ConvBean bean);
    }

}
