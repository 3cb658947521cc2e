/*
 * Uploads the pictures in a list that have no id yet, sending the same extra form fields with each
 * one, and writes the server's id and url back into the matching list entries. startUpload builds
 * one UploadEntity per pending picture and hands them to an UploadFileTask. That task's listener
 * drives a progress dialog, offers a retry after an IOException, and reports success once the last
 * file is done. The caller's picList is shared with the listener, and updateFile2Url changes it in
 * place as each result arrives, matching entries by file path.
 */
package com.cydetec.home.common.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.cydetec.home.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.MapInfoVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.UploadResultVo;
import com.cydetec.home.library.core.template.HousePaperUpProgressDialog;
import com.cydetec.home.library.core.template.UploadEntity;
import com.cydetec.home.library.core.template.UploadFileTask;
import com.cydetec.home.library.core.template.input.FileUploadInputContainer;
import com.cydetec.home.library.core.util.PhoneStatusUtils;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MultipartBody;

public class FileUploadUtils {
    /**
     * 执行文件list上传
     *
     * @param context       上下文
     * @param url           上传地址
     * @param picList       需要被上传的文件
     * @param otherParmList 其他上传参数
     * @param uploadListener 回调
     */
    public static void startUpload(final Context context, String url, final List<PictureEntity> picList, List<MapInfoVo<String, String>> otherParmList, final FileUploadInputContainer.OnUploadListener uploadListener) {
        // Collects one UploadEntity per picture that still has to be sent, while increament counts
        // the pictures that are skipped.
        List<UploadEntity> uploadEntities = new ArrayList<>();
        int increament = 0;
        for (PictureEntity entity : picList) {
            // An entry with an empty id is queued. An entry that already has an id counts as
            // uploaded and is not sent again.
            if (TextUtils.isEmpty(entity.getId())) {
                UploadEntity uploadEntity = new UploadEntity(entity);
                // Each entity gets its own list of form parts built from otherParmList, so the
                // extra fields go out with every file. A null otherParmList leaves the list empty.
                final List<MultipartBody.Part> queryList = new ArrayList<>();
                if (null != otherParmList) {
                    for (MapInfoVo<String, String> part : otherParmList) {
                        queryList.add(MultipartBody.Part.createFormData(part.key, part.val));
                    }
                }
                uploadEntity.setQueryList(queryList);
                uploadEntities.add(uploadEntity);
            } else {
                ++increament;
            }
        }
        // If every entry already has an id, success is reported here and no task starts. An empty
        // list also matches, since 0 == 0.
        if (increament == picList.size()) {
            if (null != uploadListener) {
                uploadListener.onSuccess();
            }
            return;
        }
        // The dialog is created before the task because both the listener callbacks and the cancel
        // button below refer to it.
        final HousePaperUpProgressDialog mProgressDialog = new HousePaperUpProgressDialog(context);
        final UploadFileTask uploadTask = new UploadFileTask(context, url, uploadEntities, new UploadFileTask.UpdateListener() {
            @Override
            public void onStart(int total, int current) {
                mProgressDialog.show();
                mProgressDialog.setCurrentProgress(current);
                mProgressDialog.setTotalProgress(total);
            }

            @Override
            public void onUpdate(UploadEntity entity, UploadResultVo result, int current, int total) {
                // The result is written back into picList before the completion check, so when
                // onSuccess runs every uploaded entry already carries its new id and url.
                updateFile2Url(entity.getPath(), result, picList);
                if (current == total) {
                    mProgressDialog.dismiss();
                    if (null != uploadListener) {
                        uploadListener.onSuccess();
                    }
                } else {
                    // Otherwise the dialog moves on to the next file: after current 2 of total 5
                    // it shows 3.
                    mProgressDialog.setCurrentProgress(current+1);
                }
            }

            @Override
            public void onFailed(final UploadFileTask task, UploadEntity uploadEntity, Result result, Throwable throwable) {
                mProgressDialog.dismiss();
                // Only an IOException offers a retry, and confirming the dialog restarts the same
                // task. Any other failure just closes the progress dialog, and nothing reaches
                // uploadListener.
                if (throwable instanceof IOException) {
                    DialogUtils.showComfirmDialog(context, context.getString(R.string.paper_upload_failed_hint), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When the analytics bridge returns 1, the click goes no further and
                            // the task is not restarted.
                            if (1 ==  AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) return;
                            task.start();
                        }
                    });
                }
            }

            @Override
            public boolean canContinue(final UploadFileTask task) {
                boolean result = true;
                // picList.size() counts all pictures, including those that already carry an id.
                // With 3 or fewer in total the upload always continues. With more,
                // PhoneStatusUtils decides, and a refusal closes the dialog.
                if (picList.size()<=3) {
                    result = true;
                }else {
                    result = PhoneStatusUtils.canContinue(context, task);
                    if (!result) {
                        mProgressDialog.dismiss();
                    }
                }
                return result;
            }
        });

        mProgressDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bridge rule applies here; otherwise the cancel button stops the running
                // task.
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                uploadTask.cancel();
            }
        });
        // The task is started last, once the cancel listener is in place.
        uploadTask.start();
    }

    /**
     * 更新list数据
     * path为主键
     *
     * @param path       主键
     * @param result     待更新的结果
     * @param picList 数据实体列表
     * @return true/是否更新成功
     */
    private static boolean updateFile2Url(String path, UploadResultVo result, List<PictureEntity> picList) {
        boolean updated = false;
        // An empty path matches nothing, and the method returns false.
        if (!TextUtils.isEmpty(path)) {
            PictureEntity target = null;
            // Only the first entry with an equal path is updated. For example, path /a.jpg with
            // result id X and url U sets that entry's id to X and its scale path to U; with no
            // equal path the method returns false.
            for (PictureEntity pictureEntity: picList) {
                if (path.equals(pictureEntity.getPath())) {
                    target = pictureEntity;
                    break;
                }
            }
            if (null != target) {
                target.setId(result.id);
                target.setScalePath(result.url);
                updated = true;
            }
        }
        return updated;
    }

}
