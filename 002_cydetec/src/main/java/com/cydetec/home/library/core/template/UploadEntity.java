/*
 * Wraps an existing PictureEntity and adds a list of multipart parts that are sent along with its
 * file upload. Id and path reads and writes are forwarded to the wrapped entity, so setting them
 * here changes that entity, not this object's inherited state.
 */
package com.cydetec.home.library.core.template;

import com.cydetec.photocollection.PictureEntity;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * PictureEntity包装，带上传参数
 */
@SuppressWarnings("unused")
public class UploadEntity extends PictureEntity {

    private PictureEntity mPictureEntity;
    /**
     * Extra parts passed with this entity's upload request; null until setQueryList is called.
     */
    private List<MultipartBody.Part> mQueryList;

    public UploadEntity(PictureEntity pictureEntity) {
        mPictureEntity = pictureEntity;
    }

    public  List<MultipartBody.Part> getQueryList() {
        return mQueryList;
    }

    public void setQueryList(List<MultipartBody.Part> queryList) {
        mQueryList = queryList;
    }

    @Override
    public String getId() {
        // A non-blank id means the upload task treats the entry as already uploaded.
        return mPictureEntity.getId();
    }

    @Override
    public void setId(String id) {
        mPictureEntity.setId(id);
    }

    @Override
    public String getPath() {
        return mPictureEntity.getPath();
    }

    @Override
    public void setPath(String path) {
        mPictureEntity.setPath(path);
    }
}
