package com.cydetec.home.main;

import android.content.Intent;
import android.os.Bundle;

import com.cydetec.router2.ParamInjector;

public class LoginActivity$$Router$$ParamInjector implements ParamInjector {

    @Override
    public void inject(Object object) {
        LoginActivity injectTarget = (LoginActivity) object;
        Intent intent = injectTarget.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing "logout" extra, or no extras at all, keeps the field's existing value.
            injectTarget.logout = bundle.getBoolean("logout", injectTarget.logout);
        }
    }
}
