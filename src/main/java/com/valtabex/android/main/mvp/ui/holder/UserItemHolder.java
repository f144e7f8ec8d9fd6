/*
 * Shows one user as a login name next to an avatar. The constructor takes the image loader from
 * the AppComponent. setData fills in the name and starts loading the avatar from the user's avatar
 * URL into mAvatar. onRelease clears that view's request through the application context and then
 * drops the references.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.model.entity.User;

public class UserItemHolder extends BaseHolder<User> {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView mName;

    private AppComponent appComponent;
    private ImageLoader imageLoader;//用来加载图片

    public UserItemHolder(View itemView) {
        super(itemView);

        // 可以在任何可以拿到 Context 的地方, 拿到 AppComponent, 从而得到用 Dagger 管理的单例对象
        appComponent = ArmsUtils.obtainAppComponentFromContext(itemView.getContext());
        // Kept because setData uses it for loading and onRelease uses it for clearing.
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull User user, int position) {
        //显示数据
        mName.setText(user.getLogin());

        //使用builder模式创建 ImageConfigImpl
        ImageConfigImpl config
                = ImageConfigImpl
                .builder()
                .url(user.getAvatarUrl())//图片请求地址
                .imageView(mAvatar)//要加载图片的控件
                .build();
        //image loader 加载图片
        imageLoader.loadImage(itemView.getContext(), config);
    }

    //释放资源
    @Override
    protected void onRelease() {
        // The config names only the avatar view, which is all that clear needs. It must run before
        // mAvatar is nulled, while the view can still be reached.
        ImageConfigImpl config
                = ImageConfigImpl
                .builder()
                .imageViews(mAvatar)
                .build();
        //clear: (context, config) 清理缓存
        imageLoader.clear(appComponent.application(), config);
        mAvatar = null;
        mName = null;
        appComponent = null;
        imageLoader = null;
    }
}
