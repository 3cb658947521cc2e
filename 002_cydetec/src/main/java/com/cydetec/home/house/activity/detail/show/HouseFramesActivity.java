/*
 * Shows a swipeable gallery of survey images, with each page's confirming person, update date and
 * a page counter. start packs the survey list, the starting page and the title into the intent.
 * onCreate runs initData, which reads them back and builds imagePaths in the same order as
 * surveys, then initView, which wires the image browser and fills in the first page's text.
 * Because imagePaths and surveys share indices, pageIndex selects both the image shown and the
 * Survey whose fields updateText renders. onPageSelected keeps pageIndex in step as the user
 * swipes.
 */
package com.cydetec.home.house.activity.detail.show;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.home.R;
import com.cydetec.home.house.bean.add.Survey;
import com.cydetec.home.library.core.base.BaseActivity;
import com.cydetec.home.library.core.gallery.GalleryAdapter;
import com.cydetec.home.library.core.view.image.ImageBrowser;
import com.cydetec.home.library.core.view.photoview.PhotoViewAttacher;
import com.cydetec.home.library.core.view.titlebar.LinkTitleBar;
import com.cydetec.sdk.analytics.annotations.PageId;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 户形图
 */
@PageId("home/house/shikaninformation")
public class HouseFramesActivity extends BaseActivity implements PhotoViewAttacher.OnPhotoTapListener {
    private ImageBrowser imageBrowser;
    private TextView mConfirmPersonTV;//确认人姓名
    private TextView mUpdateDateTV;//更新时间
    private TextView mHousePageIndex;//页码
    /**
     * The list received from the intent; entry i describes image i in imagePaths.
     */
    private List<Survey> surveys=null;
    private List<String> imagePaths;//图片列表
    private int pageIndex;//当前页码
    private String title;//标题

    /**
     * Intent extras must be Serializable, so a list that isn't gets copied into an ArrayList
     * before it is stored under "data".
     */
    public static void start(Context context, int pageIndex, String name,List<Survey> surveys) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        Intent intent = new Intent(context, HouseFramesActivity.class);

        if (surveys instanceof Serializable){
            intent.putExtra("data", (Serializable)surveys);
        }else
            intent.putExtra("data", new ArrayList<>(surveys));

        intent.putExtra("pageIndex", pageIndex);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_source_detail_frames);
        // initData must run first, because initView reads the title, pageIndex and imagePaths that
        // it fills.
        initData();
        initView();
    }

    protected void initData() {
        Intent intent = getIntent();
        // Defaults to the first page when the caller passed no index.
        pageIndex = intent.getIntExtra("pageIndex", 0);
        title = intent.getStringExtra("name");
        surveys= (List<Survey>) intent.getSerializableExtra("data");
        // Created before the null check, so it is empty rather than null when no surveys arrived,
        // and initView's null check passes.
        imagePaths=new ArrayList<>();
        if(surveys!=null){
            for (int i = 0; i < surveys.size(); i++) {
                imagePaths.add(surveys.get(i).img);
            }
        }
    }

    private void initView() {
        LinkTitleBar titleBar = (LinkTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(title);
        mConfirmPersonTV = (TextView) findViewById(R.id.tv_confirm_person);
        mUpdateDateTV = (TextView) findViewById(R.id.tv_update_time);
        mHousePageIndex =(TextView) findViewById(R.id.tv_page_index);
        imageBrowser=(ImageBrowser)findViewById(R.id.image_browser);

        imageBrowser.setPointsVisible(false);
        if (imagePaths != null) {
            imageBrowser.setOnPageChangeListener(onPageChangeListener);
            // The starting index is set before the adapter is attached.
            imageBrowser.setPagerIndex(pageIndex);
            GalleryAdapter adapter = new GalleryAdapter(this, imagePaths, this);
            imageBrowser.setPagerAdapter(adapter, imagePaths.size());
        }
        // Fills the text for the starting page; page-change callbacks keep it current afterwards.
        updateText();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrolled(int i, float v, int i1) {
        }

        public void onPageSelected(int i) {
            pageIndex = i;
            updateText();
        }
        public void onPageScrollStateChanged(int i) {
        }
    };

    @SuppressLint("SetTextI18n")
    private void updateText(){
        // With no surveys there is nothing to show, so the text views keep their layout values.
        if(surveys==null||surveys.size()==0){
            return;
        }
        Survey entity = surveys.get(pageIndex);
        String name=StringUtil.trim(entity.userName);
        // The whole confirm-person row is hidden when the trimmed name is empty.
        findViewById(R.id.tv_confirm_person_holder).setVisibility(TextUtils.isEmpty(name)?View.GONE:View.VISIBLE);
        mConfirmPersonTV.setText(name);
        mUpdateDateTV.setText(StringUtil.trim(entity.createDate));
        // Shows a 1-based counter: for example, pageIndex 0 with 3 surveys reads "1/3".
        mHousePageIndex.setText((pageIndex + 1 + "") + "/" + surveys.size());

    }


    @Override
    public void onPhotoTap(View view, float x, float y) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the page listener so it no longer calls updateText once the activity is torn
        // down.
        imageBrowser.setOnPageChangeListener(null);
    }
}
