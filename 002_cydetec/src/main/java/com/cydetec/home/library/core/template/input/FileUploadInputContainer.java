/*
 * Photo upload field for a template item. The item value is read into a list of PictureEntity; the
 * photo activity edits that list through mOnDataBack, and a tap anywhere on the row opens it.
 * getValue writes the list back in the same "id;scalePath;path" form and sends the comma-joined
 * ids. startUpload sends every picture through an UploadFileTask while a progress dialog is shown,
 * and swaps each local path for the server's id, url and thumbnail as each upload finishes. The
 * list is shared state between all of these methods.
 */
package com.cydetec.home.library.core.template.input;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cydetec.home.library.core.R;
import com.cydetec.home.library.core.dialog.DialogUtils;
import com.cydetec.home.library.core.model.MapInfoVo;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.UploadResultVo;
import com.cydetec.home.library.core.template.HousePaperUpProgressDialog;
import com.cydetec.home.library.core.template.TemplateInputItemVo;
import com.cydetec.home.library.core.template.UploadEntity;
import com.cydetec.home.library.core.template.UploadFileTask;
import com.cydetec.home.library.core.util.PhoneStatusUtils;
import com.cydetec.home.library.core.util.ToastUtil;
import com.cydetec.photocollection.PageName;
import com.cydetec.photocollection.PhotoMainActivity;
import com.cydetec.photocollection.PictureEntity;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class FileUploadInputContainer extends BaseInputContainer implements View.OnClickListener {
    /**
     * Filled during the base constructor by fillPicList, so it has no initializer. After
     * construction it is never null, because fillPicList and mOnDataBack both put an empty
     * ArrayList in place of null.
     */
    private List<PictureEntity> mPicList;
    private TextView mTvName;
    private TextView mTvSub;

    /**
     * Only passed on to the photo activity. The row stays clickable whatever this holds.
     */
    private boolean mCanEditable;

    /**
     * Picture count at or below which uploads go on without asking PhoneStatusUtils.
     */
    public static final int UPLOAD_HINT_NUM = 3;
    private HousePaperUpProgressDialog mProgressDialog;
    /**
     * Receives the list edited in the photo activity and replaces mPicList. The subtitle becomes
     * the import prompt for zero pictures, or the import_already string formatted with the count.
     */
    private PhotoMainActivity.OnDataBack mOnDataBack = new PhotoMainActivity.OnDataBack() {
        @Override
        public void onDataBack(List<PictureEntity> picList) {
            mPicList = picList;
            if (mPicList == null) {
                mPicList = new ArrayList<>();
            }

            if (mPicList.size() == 0) {
                mTvSub.setText(mContext.getString(R.string.house_please_import));
            } else {
                mTvSub.setText(mContext.getString(R.string.house_import_already, mPicList.size()));
            }
        }
    };

    public FileUploadInputContainer(Context context, TemplateInputItemVo paperItem, @Nullable ViewGroup inputLayout) {
        super(context, paperItem, inputLayout);
        // The root view exists only after super() returns, so the click listener is attached here
        // and not in fillView.
        mRootView.setOnClickListener(this);
    }


    @Override
    protected ViewGroup createRootView(LayoutInflater inflater, ViewGroup inputLayout) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_input_click_item,
                inputLayout, false);
        mTvName = (TextView) rootView.findViewById(R.id.tv_name);
        mTvSub = (TextView) rootView.findViewById(R.id.tv_sub_title);

        return rootView;
    }

    @Override
    protected void fillView(TemplateInputItemVo paperItem) {
        mTvName.setText(paperItem.name);

        if (!TextUtils.isEmpty(mPaperItem.displayValue)) {
            mTvSub.setText(mPaperItem.displayValue);
        } else {
            mTvSub.setText(R.string.house_please_import);
        }

        fillPicList(paperItem.value);
    }

    /**
     * Parses the stored value: groups of "id;scalePath;path" joined by ';'.
     */
    private void fillPicList(String value) {
        if (mPicList == null) {
            mPicList = new ArrayList<>();
        }

        if (!TextUtils.isEmpty(value)) {

            // Tokens are taken three at a time as id, scalePath and path. An entity is added only
            // on its third token, so "a;s;p;b;t" yields one picture with id "a", and the trailing
            // incomplete group is dropped.
            String[] picKeys = value.split(";");
            int cycleNum = 0;
            PictureEntity entity = null;
            for (String key : picKeys) {
                switch (cycleNum) {
                    case 0:
                        entity = new PictureEntity();
                        entity.setId(key);
                        break;
                    case 1:
                        entity.setScalePath(key);
                        break;
                    case 2:
                        entity.setPath(key);
                        mPicList.add(entity);
                        break;
                }
                cycleNum = (cycleNum + 1) % 3;
            }
        }
    }


    @Override
    public boolean validate() {
        boolean result = true;
        // mPicList is an empty list when no pictures are chosen, so the size check covers the
        // normal empty case.
        if (mPaperItem.limit.required && (mPicList == null || mPicList.size() == 0)) {
            // 验证必填字段
            ToastUtil.toast(mContext.getString(R.string.house_please_import) + "照片");
            result = false;
        } else {
            // 验证最大张数
            int maxNum = (int) mPaperItem.limit.max;
            if (maxNum > 0 && mPicList.size() > maxNum) {
                ToastUtil.toast("您选择的图片不得多于" + maxNum + "张");
                result = false;
            }
        }

        return result;
    }

    @Override
    public Pair<String, String> getValue() {
        Pair result = null;
        // With no pictures the item value is cleared and null is returned instead of a Pair, so
        // callers must handle null.
        if (mPicList == null || mPicList.size() == 0) {
            mPaperItem.value = null;
        } else {
            StringBuilder height = new StringBuilder();
            StringBuilder low = new StringBuilder();

            for (PictureEntity uploadEntity : mPicList) {
                // Pictures with an empty id are left out of both strings.
                if (!TextUtils.isEmpty(uploadEntity.getId())) {
                    height.append(uploadEntity.getId()).append(",");
                    // Builds the stored form that fillPicList parses. For ids a and b it gives
                    // "a;sa;pa;b;sb;pb" once the trailing separator is trimmed.
                    low.append(uploadEntity.getId()).append(";").append(uploadEntity.getScalePath()).
                            append(";").append(uploadEntity.getPath()).append(";");
                }
            }

            if (low.length() > 0) {
                low = low.delete(low.length() - 1, low.length());
            }
            mPaperItem.value = low.toString();

            if (height.length() > 0) {
                height = height.delete(height.length() - 1, height.length());
            }

            // The submitted value holds only the ids, for example "a,b". It is empty when no
            // picture had an id.
            result = new Pair<>(mPaperItem.key, height.toString());
        }
        return result;
    }

    @Override
    public void setEditable(boolean editable) {
        mCanEditable = editable;
    }

    @Override
    public void onClick(View v) {
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
        final int maxNum = (int) mPaperItem.limit.max;
        // With no pictures yet, the user first picks camera or album. Position 2, cancel, matches
        // no case and does nothing. Once pictures exist, the tap goes straight to the sort page.
        if (mPicList.size() == 0) {
            List<String> list = new ArrayList<String>();
            list.add(mContext.getString(R.string.photograph));
            list.add(mContext.getString(R.string.select_from_album));
            list.add(mContext.getString(R.string.cancel));
            DialogUtils.showListDialog(mContext, list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (1 == AnalyticsEventsBridge.onItemClick(parent, view, position, id)) return;
                    switch (position) {
                        case 0:
                            // The casts require mContext to be an Activity and mPicList to be an
                            // ArrayList, or a ClassCastException is thrown.
                            Intent cameraIntent = PhotoMainActivity.getStartActivityIntent((ArrayList<PictureEntity>)
                                            mPicList, PageName.CameraPage, maxNum, 0, (Activity) mContext,
                                    mCanEditable, mOnDataBack);
                            mContext.startActivity(cameraIntent);
                            break;
                        case 1:
                            Intent albumIntent = PhotoMainActivity.getStartActivityIntent((ArrayList
                                            <PictureEntity>) mPicList, PageName.AlbumPage, maxNum, 0,
                                    (Activity) mContext, mCanEditable, mOnDataBack);
                            mContext.startActivity(albumIntent);
                            break;
                    }
                }
            });
        } else {
            Intent albumIntent = PhotoMainActivity.getStartActivityIntent((ArrayList<PictureEntity>) mPicList,
                    PageName.SortPage, maxNum, 0, (Activity) mContext, mCanEditable, mOnDataBack);
            mContext.startActivity(albumIntent);
        }
    }

    public List<PictureEntity> getPicList() {
        return mPicList;
    }

    public void startUpload(String url, List<MapInfoVo<String, String>> extraInfo, final OnUploadListener
            uploadListener) {
        List<UploadEntity> uploadEntities = new ArrayList<>();

        // Each picture gets its own list of form parts, but every list is built from the same
        // extraInfo pairs, so each upload carries identical extra fields.
        for (PictureEntity uploadEntity : mPicList) {
            UploadEntity entity = new UploadEntity(uploadEntity);
            List<MultipartBody.Part> paramList = new ArrayList<>();
            if (extraInfo != null) {
                for (MapInfoVo<String, String> param : extraInfo) {
                    paramList.add(MultipartBody.Part.createFormData(param.key, param.val));
                }
            }

            entity.setQueryList(paramList);

            uploadEntities.add(entity);
        }

        // The dialog is created once and reused on later uploads.
        if (mProgressDialog == null) {
            mProgressDialog = new HousePaperUpProgressDialog(mContext);
        }

        // Declared final so the cancel listener below can reach the task.
        final UploadFileTask uploadTask = new UploadFileTask(mContext,
                url, uploadEntities, new UploadFileTask.UpdateListener() {
            @Override
            public void onStart(int total, int curr) {
                mProgressDialog.show();
                mProgressDialog.setCurrentProgress(curr);
                mProgressDialog.setTotalProgress(total);
            }

            @Override
            public void onFailed(final UploadFileTask task,
                                 UploadEntity tasks, Result error, Throwable e) {
                mProgressDialog.dismiss();
                // 当网络异常时才提示
                if (e instanceof IOException) {
                    DialogUtils.showComfirmDialog(mContext, mContext.getString(R.string.paper_upload_failed_hint),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialogInterface, i)) return;
                                    // Restarts the same task object.
                                    task.start();
                                }
                            });
                }
            }

            @Override
            public void onUpdate(UploadEntity uploadEntity, UploadResultVo resultVo, int current, int totalTask) {
                // Swaps the local path for the server result before any progress step, so the list
                // holds server ids and urls by the time onSuccess runs.
                updateFile2Url(uploadEntity.getPath(), resultVo);
                // current counts finished uploads. With three pictures, the first finished upload
                // moves the dialog to 2, and the third dismisses it and reports success.
                if (current == totalTask) {
                    mProgressDialog.dismiss();
                    if (uploadListener != null) {
                        uploadListener.onSuccess();
                    }
                } else {
                    mProgressDialog.setCurrentProgress(current + 1);
                }
            }

            @Override
            public boolean canContinue(UploadFileTask task) {
                // For more than three pictures, PhoneStatusUtils decides whether to go on, and the
                // dialog is closed when it refuses.
                if (mPicList.size() <= UPLOAD_HINT_NUM) {
                    return true;
                }
                boolean can = PhoneStatusUtils.canContinue(mContext, task);
                if (!can) {
                    mProgressDialog.dismiss();
                }
                return can;
            }
        });
        mProgressDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                uploadTask.cancel();
            }
        });
        // Any earlier call must already have ended, because mProgressDialog is shared and its
        // cancel listener is replaced to point at this task.
        uploadTask.start();

    }

    /**
     * Matches on the local path, and only the first matching entity is changed. Because its path
     * is then replaced with the server url, later calls with the same local path no longer match
     * it. Returns whether a match was found.
     */
    private boolean updateFile2Url(String file, UploadResultVo url) {
        boolean updateSuccess = false;
        if (!TextUtils.isEmpty(file)) {
            for (PictureEntity entity : mPicList) {
                if (file.equals(entity.getPath())) {
                    entity.setId(url.id);
                    entity.setPath(url.url);
                    entity.setScalePath(url.thumbnail);
                    updateSuccess = true;
                    break;
                }
            }
        }
        return updateSuccess;
    }

    @Override
    public String getDisplayValue() {
        // Returns the subtitle text, which may be the import prompt and not a count.
        return mTvSub.getText().toString();
    }

    public interface OnUploadListener {
        void onSuccess();
    }
}
