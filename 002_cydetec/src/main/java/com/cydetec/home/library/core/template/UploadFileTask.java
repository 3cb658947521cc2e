/*
 * Uploads the not-yet-uploaded files of a list one at a time. start picks the entries with a blank
 * id and posts a main-thread message carrying an iterator and a generation number. Each handled
 * message sends one multipart request, and that request's callback posts the next message with the
 * same iterator, so a run has only one request in flight. The chain stops on cancel, a failed
 * response, a newer start, the listener's canContinue returning false, or an exhausted iterator.
 * The listener hears the start, each success with a running count, and the first failure.
 */
package com.cydetec.home.library.core.template;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.library.core.model.Result;
import com.cydetec.home.library.core.model.UploadResultVo;
import com.cydetec.home.library.core.service.BasicApi;
import com.cydetec.home.library.core.service.ServiceGenerator;
import com.cydetec.home.library.core.service.callback.SimpleCallbackAdapter;
import com.cydetec.home.library.core.util.UriUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class UploadFileTask {

    /**
     * canContinue is asked before each file, so the listener can pause the chain by returning
     * false.
     */
    public interface UpdateListener {
        void onStart(int total, int count);
        void onUpdate(UploadEntity uploadEntity, UploadResultVo entity, int index, int total);
        boolean canContinue(UploadFileTask uploadFileTask);
        void onFailed(UploadFileTask uploadFileTask, UploadEntity uploadEntity, Result entity, Throwable throwable);
    }

    private Context mContext;
    private List<UploadEntity> mFileList;
    private UpdateListener mUpdateListener;
    private BasicApi mUploadService;
    private Handler mHandler;
    private String mUrl;

    /**
     * Starts at the number of already uploaded entries and grows by one per success, so it is a
     * count over the whole list, not only this run.
     */
    private int mUploadedCount;
    /**
     * Cleared by cancel and by any failed response; start sets it again.
     */
    private boolean mCanUpload = true;
    /**
     * Identifies the current run; a message or callback carrying an older number stops without
     * effect.
     */
    private int mGeneration;

    public UploadFileTask(final Context context, String url, List<UploadEntity> fileList, UpdateListener updateListener) {
        mContext = context;
        mUrl = url;
        mFileList = fileList;
        mUpdateListener = updateListener;
        mUploadService = ServiceGenerator.createProgressService(BasicApi.class, null);
        // Bound to the main looper, so every check and request enqueue happens on the main thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final Iterator<UploadEntity> iterator = (Iterator) msg.obj;
                final int generation = msg.arg1;
                // Reaching the end of the iterator simply ends the chain; no completion callback
                // is made.
                if (generation != mGeneration || !iterator.hasNext() || !mCanUpload || !mUpdateListener.canContinue(UploadFileTask.this)) {
                    return;
                }
                final UploadEntity uploadEntity = iterator.next();
                // The request URL is the home base joined with mUrl, and the file part is sent
                // with the entity's extra parts.
                final HttpCall<Result<UploadResultVo>> call = mUploadService.uploadFile(UriUtil.getHomeUriBase() + mUrl, getMultipartBody(uploadEntity.getPath()), uploadEntity.getQueryList());
                call.enqueue(new SimpleCallbackAdapter<Result<UploadResultVo>>(context) {
                    @Override
                    public void onResponse(Result<UploadResultVo> entity, Response<?> response, Throwable throwable) {
                        super.onResponse(entity, response, throwable);
                        // Responses that arrive after cancel or after a newer start are dropped
                        // without reporting.
                        if (!mCanUpload || generation != mGeneration) {
                            return;
                        }
                        if (dataCorrect) {
                            // With 5 files of which 2 have ids, start sets the count to 2; the
                            // first success makes it 3 and calls onUpdate with 3 and 5.
                            mUploadedCount++;
                            mUpdateListener.onUpdate(uploadEntity, entity.data, mUploadedCount, mFileList.size());
                        } else {
                            mUpdateListener.onFailed(UploadFileTask.this, uploadEntity, entity, throwable);
                            // After a failure the next message is still posted, but handleMessage
                            // returns because mCanUpload is now false.
                            UploadFileTask.this.cancel();
                        }
                        // Moving on through the handler puts each next step through all the stop
                        // checks above.
                        Message msg = mHandler.obtainMessage();
                        msg.obj = iterator;
                        msg.arg1 = generation;
                        mHandler.sendMessage(msg);
                        // 继续发送消息，看是否已上传结束
                    }
                });
            }
        };
    }

    public void start() {
        List<UploadEntity> localList = getLocalList(mFileList);
        // With nothing left to upload, onStart is not called and no message is sent.
        if (null == localList || localList.size() <= 0) {
            return;
        }
        // onStart gets the full list size and the 1-based position of the first file to upload,
        // for example 5 and 3 when two are already done.
        mUploadedCount = mFileList.size() - localList.size();
        mUpdateListener.onStart(mFileList.size(), mUploadedCount + 1);
        mCanUpload = true;
        // Bumping the generation makes messages and callbacks from an earlier run stop.
        mGeneration++;
        Message msg = mHandler.obtainMessage();
        msg.obj = localList.iterator();
        msg.arg1 = mGeneration;
        mHandler.sendMessage(msg);
    }

    /**
     * Only sets the flag; a request already sent is not aborted, and its result is ignored when it
     * arrives.
     */
    public void cancel() {
        mCanUpload = false;
    }

    /**
     * Keeps list order and returns a new list; the argument must be non-null.
     */
    public static List<UploadEntity> getLocalList(List<UploadEntity> list) {
        List<UploadEntity> localList = new ArrayList<>();
        for (UploadEntity entity : list) {
            // entity的id有值表示已经传过
            if (StringUtil.isBlanks(entity.getId())) {
                localList.add(entity);
            }
        }
        return localList;
    }

    private static MultipartBody.Part getMultipartBody(String path) {
        // 把单个文件包装成上传用的表单部分
        File image = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), image);
        return MultipartBody.Part.createFormData("file", image.getName(), requestBody);
    }

}
