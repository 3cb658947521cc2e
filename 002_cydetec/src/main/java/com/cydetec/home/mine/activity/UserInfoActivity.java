/*
 * Shows the signed-in user's name, position, organization and mobile, read from local storage. It
 * also offers two entries: one opens the mobile-change screen, and the other opens a web page for
 * resetting the password.
 */
package com.cydetec.home.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydetec.home.R;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.model.login.UserInfo;
import com.cydetec.home.library.core.storage.SpInfoUtils;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.router2.Router;
import com.cydetec.router2.annotation.Route;

@Route("lianjiahome://mine/information")
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mUserName;
    @BindView(R.id.tv_position)
    TextView mPositon;
    @BindView(R.id.tv_org_name)
    TextView mOrgName;
    @BindView(R.id.tv_mobile)
    TextView mMobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The fields are filled only from onCreate, so nothing in this class refreshes them while
        // the screen stays open.
        UserInfo info = SpInfoUtils.getUserInfo();
        mUserName.setText(info.name);
        mPositon.setText(info.position);
        mOrgName.setText(info.orgName);
        mMobile.setText(info.mobile);
    }

    @OnClick({R.id.fl_modify_mobile, R.id.fl_reset_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_modify_mobile:
                Router.create("lianjiahome://mine/modifyMobile").navigate(this);
                break;
            case R.id.fl_reset_pwd:
                // The reset page gets login=1 plus whatever mobile text the field currently shows;
                // e.g. a shown value 123 yields RESET_PWD followed by ?login=1&mobile=123.
                String url = UriUtil.NativeH5.RESET_PWD + "?login=1&mobile=" + mMobile.getText().toString();
                Router.create("lianjiahome://web/compaign")
                        .with("url", url)
                        .with("title", getString(R.string.reset_password))
                        .navigate(this);
                break;
            default:
                break;
        }
    }
}
