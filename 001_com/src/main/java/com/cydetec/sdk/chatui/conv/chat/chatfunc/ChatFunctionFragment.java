package com.cydetec.sdk.chatui.conv.chat.chatfunc;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetec.sdk.chatui.R;
import com.cydetec.sdk.chatui.base.ChatUiBaseFragment;

import java.util.List;

/**
 * The "+" panel under the chat input: the SDK's functions (send a photo, take a picture) and the
 * business's, from ChatFunctionManager.
 */
public class ChatFunctionFragment extends ChatUiBaseFragment {
    private ChatFunctionInteractions mInteractions;

    public static ChatFunctionFragment newInstance() {
        return new ChatFunctionFragment();
    }

    public void setChatFunctionInteractions(@NonNull ChatFunctionInteractions interactions) {
        mInteractions = interactions;
    }

    @Override
    public Context getPluginContext() {
        return getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chatui_fragment_chat_function, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final List<ChatFunctionItem> items = ChatFunctionManager.getInstance().getFunctionList();
        GridView gridView = (GridView) view.findViewById(R.id.chatui_function_grid);
        gridView.setAdapter(new FunctionAdapter(items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mInteractions != null) {
                    mInteractions.onFunctionClicked(items.get(position));
                }
            }
        });
    }

    private class FunctionAdapter extends BaseAdapter {
        private final List<ChatFunctionItem> mItems;

        FunctionAdapter(List<ChatFunctionItem> items) {
            mItems = items;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public ChatFunctionItem getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return getItem(position).functionId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatui_item_chat_function, parent, false);
            }
            ChatFunctionItem item = getItem(position);
            ((ImageView) convertView.findViewById(R.id.chatui_function_icon)).setImageResource(item.iconRes);
            ((TextView) convertView.findViewById(R.id.chatui_function_name)).setText(item.name);
            return convertView;
        }
    }
}
