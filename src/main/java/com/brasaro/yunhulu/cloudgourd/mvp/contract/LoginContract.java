package com.brasaro.yunhulu.cloudgourd.mvp.contract;

/**
 * What a login or register screen offers NewLoginPresenter: a message to show the user, and the
 * news that the user is now logged in.
 */
public interface LoginContract {

    interface View {

        void showMessage(String message);

        void loginSuccess();
    }
}
