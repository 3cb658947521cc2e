package com.cydetec.sdk.chatui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.im.net.response.AccountMenuButtonInfo;
import com.cydetec.sdk.im.net.response.AccountMenuResult;
import com.cydetec.sdk.im.net.response.AccountMenuSubButtonInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The input bar of the chat: text field, sticker, "+" and send buttons. In an official account's
 * conversation with a menu, the menu bar takes its place and a keyboard button switches between
 * the two. An "@" typed into the field asks for a member to mention; the mention is inserted as
 * text that carries the member's id (see buildAtText) and getAtList reads those ids back.
 */
public class ChatInputLayout extends LinearLayout {
    private final EditText mEditText;
    private final View mInputBar;
    private final LinearLayout mMenuBar;
    private final LinearLayout mMenuButtons;
    private ChatInputCallback mCallback;

    public ChatInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chatui_view_chat_input, this, true);
        mEditText = (EditText) findViewById(R.id.chatui_input_edit_text);
        mInputBar = findViewById(R.id.chatui_input_bar);
        mMenuBar = (LinearLayout) findViewById(R.id.chatui_input_menu_bar);
        mMenuButtons = (LinearLayout) findViewById(R.id.chatui_input_menu_buttons);

        findViewById(R.id.chatui_input_send_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onSendButtonClicked();
                }
            }
        });
        findViewById(R.id.chatui_input_emoticon_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onEmotionButtonClicked();
                }
            }
        });
        findViewById(R.id.chatui_input_more_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onMoreButtonClicked();
                }
            }
        });
        // Keyboard button of the menu bar: back to the input bar.
        findViewById(R.id.chatui_input_show_input_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuBar(false);
                if (mCallback != null) {
                    mCallback.onShowInputButtonClicked();
                }
            }
        });
        // Menu button of the input bar: back to the menu.
        findViewById(R.id.chatui_input_show_menu_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideIme();
                showMenuBar(true);
            }
        });
        mEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && mCallback != null) {
                    mCallback.onEditTextTouched();
                }
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a typed "@" asks for a mention, not one that is pasted or set with text.
                if (count == 1 && before == 0 && s.charAt(start) == '@' && mCallback != null) {
                    mCallback.onAtCharacterInput();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setChatInputCallback(ChatInputCallback callback) {
        mCallback = callback;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setSelection(int index) {
        mEditText.setSelection(index);
    }

    public int length() {
        return mEditText.length();
    }

    public int getSelectionStart() {
        return mEditText.getSelectionStart();
    }

    public void hideIme() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public void showIme() {
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * An official account's conversation with menu buttons starts on its menu; any other
     * conversation has the input bar only.
     */
    public void refreshInputLayout(boolean isAccountConv, @Nullable AccountMenuResult accountMenuResult) {
        mMenuButtons.removeAllViews();
        boolean hasMenu = isAccountConv && accountMenuResult != null && CollectionUtil.isNotEmpty(accountMenuResult.button);
        findViewById(R.id.chatui_input_show_menu_btn).setVisibility(hasMenu ? VISIBLE : GONE);
        if (hasMenu) {
            for (final AccountMenuButtonInfo button : accountMenuResult.button) {
                TextView buttonView = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.chatui_view_chat_input_menu_button, mMenuButtons, false);
                buttonView.setText(button.name);
                buttonView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuButtonClicked(v, button);
                    }
                });
                mMenuButtons.addView(buttonView);
            }
        }
        showMenuBar(hasMenu);
    }

    private void onMenuButtonClicked(View anchor, AccountMenuButtonInfo button) {
        if (mCallback == null) {
            return;
        }
        if (CollectionUtil.isEmpty(button.sub_button)) {
            mCallback.onAccountMenuClicked(button);
            return;
        }
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        final List<AccountMenuSubButtonInfo> subButtons = button.sub_button;
        for (int i = 0; i < subButtons.size(); i++) {
            popupMenu.getMenu().add(0, i, i, subButtons.get(i).name);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mCallback.onAccountSubMenuClicked(subButtons.get(item.getItemId()));
                return true;
            }
        });
        popupMenu.show();
    }

    private void showMenuBar(boolean show) {
        mMenuBar.setVisibility(show ? VISIBLE : GONE);
        mInputBar.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * The ids of the members mentioned in the text, in text order, each once.
     *
     * @param clear also forget the mentions, leaving their text as plain text
     */
    @NonNull
    public List<String> getAtList(boolean clear) {
        final Editable text = mEditText.getText();
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        List<String> result = new ArrayList<>(spans.length);
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan lhs, AtSpan rhs) {
                return text.getSpanStart(lhs) - text.getSpanStart(rhs);
            }
        });
        for (AtSpan span : spans) {
            if (!result.contains(span.userId)) {
                result.add(span.userId);
            }
            if (clear) {
                text.removeSpan(span);
            }
        }
        return result;
    }

    /**
     * The mention of a member ("name ", after the typed "@") as text that carries the member id.
     */
    @NonNull
    public static CharSequence buildAtText(@NonNull String userId, @NonNull String name) {
        SpannableString text = new SpannableString(name + " ");
        text.setSpan(new AtSpan(userId), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static class AtSpan {
        final String userId;

        AtSpan(String userId) {
            this.userId = userId;
        }
    }

    public interface ChatInputCallback {
        void onAtCharacterInput();

        void onAccountMenuClicked(AccountMenuButtonInfo menu);

        void onAccountSubMenuClicked(AccountMenuSubButtonInfo subMenu);

        void onMoreButtonClicked();

        void onSendButtonClicked();

        void onEmotionButtonClicked();

        void onShowInputButtonClicked();

        void onEditTextTouched();
    }
}
