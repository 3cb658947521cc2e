/*
 * Builds input containers for template items based on their input and type fields, keeps every
 * built container in creation order, and later gathers their values for submission. Select items
 * also record their key with their initial name and value, so a select created later can look up
 * its parent's value through the listener it is given. getUploadData is the submission path. It
 * uploads new pictures first when there are any, possibly after a size prompt on mobile data, then
 * validates all containers and hands a key to (value, display) map to the caller.
 */
package com.cydetec.home.library.core.template.input;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.cydetec.common.utils.base.NetworkUtil;
import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.model.MapInfoVo;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.util.FileCacheUtil;
import com.cydetec.home.library.core.util.MathUtils;
import com.cydetec.home.library.core.util.PhoneStatusUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.home.library.core.view.dialog.MyAlertDialog;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：页面Factory
 */
public class InputContainerFactory {
    private Context mContext;
    /**
     * Maps a select item's key to its (name, initial value) and is filled as selects are created.
     * A child select can only find parents created before it, and entries are not updated when a
     * user changes a selection.
     */
    private Map<String, Pair<String, String>> mSelectMap;
    /**
     * Holds every container returned by createInput, in creation order; validate and getQueryMap
     * walk this list.
     */
    List<BaseInputContainer> mInputContainers;
    /**
     * Upload type; "contract" picks the contract upload endpoint, and any other value is sent as
     * the type parameter.
     */
    private String mType;

    public InputContainerFactory(Context context, String type) {
        mContext = context;
        mInputContainers = new ArrayList<>();
        mSelectMap = new HashMap<>();
        mType = type;
    }

    /**
     * Only the container list is emptied; mSelectMap keeps its entries.
     */
    public void clear() {
        mInputContainers.clear();
    }

    /**
     * Picks a container from the item's input field, and for "text" also from its type field. An
     * unknown input returns null and is not tracked. The input field must be non-null, because a
     * switch on a null String throws NullPointerException.
     */
    public BaseInputContainer createInput(Context context, TemplateInputItemVo housePaperItemVo, @Nullable ViewGroup inputLayout) {
        BaseInputContainer inputContainer;
        switch (housePaperItemVo.input) {
            case "text":
                if ("date".equals(housePaperItemVo.type)) {
                    DateInputContainer dateInputContainer = new DateInputContainer(context, housePaperItemVo, inputLayout);
                    inputContainer = dateInputContainer;
                } else if ("datetime".equals(housePaperItemVo.type)) {
                    DateTimeInputContainer dateInputContainer = new DateTimeInputContainer(context, housePaperItemVo, inputLayout);
                    inputContainer = dateInputContainer;

                } else {
                    TextInputContainer textInputContainer = new TextInputContainer(context, housePaperItemVo, inputLayout);
                    inputContainer = textInputContainer;
                }
                break;
            case "select":
                // Registered here so that any select created after this one can read this item's
                // name and value as its parent.
                mSelectMap.put(housePaperItemVo.key, new Pair<>(housePaperItemVo.name, housePaperItemVo.value));
                SelectInputContainer selectInputContainer = new SelectInputContainer(context, housePaperItemVo, inputLayout, new OnSelectInitListener() {
                    @Override
                    public Pair<String, String> getParentNameValue(String key) {
                        return mSelectMap.containsKey(key) ? mSelectMap.get(key) : null;
                    }
                });
                inputContainer = selectInputContainer;

                break;
            case "textarea":
                TextAreaInputContainer textAreaInputContainer = new TextAreaInputContainer(context, housePaperItemVo, inputLayout);
                inputContainer = textAreaInputContainer;

                break;
            case "file":
                FileUploadInputContainer fileUploadInputContainer = new FileUploadInputContainer(context, housePaperItemVo, inputLayout);
                inputContainer = fileUploadInputContainer;

                break;
            default:
                return null;
        }
        mInputContainers.add(inputContainer);
        return inputContainer;
    }

    /**
     * The result goes to the listener later, and only if every container validates; when a check
     * fails, the listener is never called.
     */
    public void getUploadData(final OnDataPreparedListener listener) {
        //upload files
        List<PictureEntity> uploadList = new ArrayList<>();
        final List<FileUploadInputContainer> fileUploadInputContainers = new ArrayList<>();
        for (BaseInputContainer inputContainer: mInputContainers) {
            if (inputContainer instanceof FileUploadInputContainer) {
                uploadList.addAll(((FileUploadInputContainer) inputContainer).getPicList());
                fileUploadInputContainers.add((FileUploadInputContainer) inputContainer);
            }
        }

        // An upload is needed only when some picture has no id yet; pictures that already carry an
        // id do not trigger one.
        boolean needUpload = false;
        for (PictureEntity pictureEntity : uploadList) {
            if (TextUtils.isEmpty(pictureEntity.getId())) {
                needUpload = true;
                break;
            }
        }

        if (!needUpload) {//无需上传
            if (validate()) {
                listener.onDataPrepared(getQueryMap());
            }
            return;
        }

        // With more than three pictures and no Wi-Fi, the user must confirm after seeing the total
        // size. Three or fewer pictures upload with no prompt or toast.
        if (uploadList.size() > 3) {
            if (!NetworkUtil.isWifiConnected(mContext)) {
                float size = 0f;
                for (PictureEntity pictureEntity : uploadList) {
                    size += FileCacheUtil.calFileSize(new File(pictureEntity.getPath()));
                }
                // Sizes are summed and shown as KB. For example, 800 gives "800.0KB" because a
                // float is concatenated, while 3000 is divided to about 2.93 and formatted by
                // MathUtils.getNumber with 0 before "MB".
                String sizeStr = size > 1024 ? MathUtils.getNumber(size / 1024, 0) + "MB" : size + "KB";
                new MyAlertDialog(mContext)
                        .setTitleChain(mContext.getString(R.string.house_paper_size_hint, sizeStr))
                        .setNegativeButton(R.string.abandon, null)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A return of 1 from the analytics bridge ends the click without
                                // uploading.
                                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                                    return;
                                }
                                ToastUtil.toast(R.string.house_paper_upload_hint);
                                PhoneStatusUtils.setCanUploadOn4G();
                                doUpload(fileUploadInputContainers, listener);
                            }
                        }).show();
            } else {
                ToastUtil.toast(R.string.house_paper_upload_hint);
                doUpload(fileUploadInputContainers, listener);
            }
        } else {
            doUpload(fileUploadInputContainers, listener);
        }
    }

    private void doUpload(List<FileUploadInputContainer> fileContainerList, final OnDataPreparedListener listener) {
        // The list cannot be empty here, because an upload is only requested when some picture
        // came from a file container. The success callback runs the validate-and-report step.
        FileUploadInputContainer inputContainer = fileContainerList.get(0);
        FileUploadInputContainer.OnUploadListener uploadListener = new FileUploadInputContainer.OnUploadListener() {
            @Override
            public void onSuccess() {
                if (validate()) {
                    listener.onDataPrepared(getQueryMap());
                }
            }
        };

        switch (mType) {
            case "contract":
                inputContainer.startUpload("contract/file/create.json",
                        null, uploadListener);
                break;

            default:
                List<MapInfoVo<String, String>> infoVoList = new ArrayList<>();
                MapInfoVo<String, String> infoVo = new MapInfoVo<>();
                infoVo.key = "type";
                infoVo.val = mType;
                infoVoList.add(infoVo);
                inputContainer.startUpload("secondhand/house/papers/upload.json",
                        infoVoList, uploadListener);
                break;
        }

    }

    /**
     * Stops at the first container that fails, so later containers are not checked and only the
     * first failure's message appears.
     */
    public boolean validate() {
        for (BaseInputContainer inputContainer: mInputContainers) {
            if (!inputContainer.validate()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps each value key to (value, display text). Containers returning a null pair are skipped,
     * and a repeated key keeps the later container's entry.
     */
    public Map<String, Pair<String, String>> getQueryMap() {
        Map<String, Pair<String, String>> queryMap = new HashMap<>();
        for (BaseInputContainer inputContainer: mInputContainers) {
            Pair<String, String> valuePair = inputContainer.getValue();
            if (valuePair != null) {
                queryMap.put(valuePair.first, new Pair<>(valuePair.second, inputContainer.getDisplayValue()));
            }
        }
        return queryMap;
    }

    /**
     * Receives the query map after any uploads have succeeded and validation has passed.
     */
    public interface OnDataPreparedListener {
        void onDataPrepared(Map<String, Pair<String, String>> queryMap);
    }
}
