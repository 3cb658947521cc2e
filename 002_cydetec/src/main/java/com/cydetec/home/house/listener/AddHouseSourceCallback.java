/*
 * Callback with five events, each handed the current HouseDelAddForm: address update, next step,
 * previous step, cancelled restore and commit.
 */
package com.cydetec.home.house.listener;

import com.cydetec.home.library.core.model.house.HouseDelAddForm;

public interface AddHouseSourceCallback {
    void onAddressUpdate(HouseDelAddForm result);

    void onGotoNextStep(HouseDelAddForm result);

    void onGoToPreviousStep(HouseDelAddForm result);

    void onCancelRestore(HouseDelAddForm result);

    void onCommitCallback(HouseDelAddForm result);
}
