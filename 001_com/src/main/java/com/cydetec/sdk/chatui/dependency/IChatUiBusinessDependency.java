package com.cydetec.sdk.chatui.dependency;

/**
 * business dependency.
 */
public interface IChatUiBusinessDependency extends
        IChatUserInfoDependency,
        IOfficialAccountDependency,
        IChatFunctionItemDependency,
        IChatMsgOperationDependency,
        IChatSettingsDependency,
        IChatTitleBarDependency,
        IChatConvListDependency,
        IChatUiConfigDependency
{
}
