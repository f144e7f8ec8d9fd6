/*
 * Builds the conversation list from the local message database and fills in user profiles from the
 * server. loadMessages reads one page of conversations, one row per other user, on an io thread.
 * It hands the page to the view and asks loadUsers to fetch those users by a comma-joined id list,
 * and each returned user reaches showUser. mOffset is the paging state shared across calls.
 * loadUsersInfo does the same profile lookup for a mixed entity list, and deleteMessagesByUser
 * removes one conversation from the database.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.app.greendao.TextMessageEntityDao;
import com.valtabex.android.main.contract.MessageListView;
import com.valtabex.android.main.contract.UserSearchModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Entity;
import com.valtabex.android.main.mvp.model.entity.MessageEntity;
import com.valtabex.android.main.mvp.model.entity.UserEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

@FragmentScope
public class MessagesPresenter extends BasePresenter<UserSearchModel, MessageListView> {
	@Inject
	RxErrorHandler mErrorHandler;
	@Inject
	Application mApplication;
	@Inject
	ImageLoader mImageLoader;
	@Inject
	AppManager mAppManager;
	/**
	 * Row offset of the next page; it grows by 20 after each successful load and returns to 0 on
	 * refresh.
	 */
	private int mOffset = 0;
	/**
	 * Cleared after the first successful page load.
	 */
	private boolean mIsFirstLoad = true;

	@Inject
	public MessagesPresenter(UserSearchModel model, MessageListView view) {
		super(model, view);
	}

	/**
	 * Called only with a non-empty page. The id string is built on the calling thread and the
	 * search runs on io. A null or empty result list completes without touching the view, and
	 * errors end the stream with no view call.
	 */
	private void loadUsers(List<MessageEntity> data) {
		Observable.just(data)
				.flatMap(new Function<List<MessageEntity>, Observable<BaseResponse<List<UserEntity>>>>() {
					@Override
					public Observable<BaseResponse<List<UserEntity>>> apply(List<MessageEntity> entityList) throws Exception {
						// Ids are joined without a trailing comma, so users 12, 34 and 56 give
						// "12,34,56".
						StringBuilder ids = new StringBuilder();
						for (int i = 0; i < entityList.size(); i++) {
							ids.append(entityList.get(i).getId());
							if (i != entityList.size() - 1)
								ids.append(",");
						}
						return mModel.searchUsers(ids.toString()).subscribeOn(Schedulers.io());
					}
				})
				// 映射数据源为UserEntity
				.flatMap(new Function<BaseResponse<List<UserEntity>>, ObservableSource<UserEntity>>() {
					@Override
					public ObservableSource<UserEntity> apply(BaseResponse<List<UserEntity>> baseRes) throws Exception {
						if (baseRes.getData() != null && !baseRes.getData().isEmpty())
							return Observable.fromIterable(baseRes.getData());
						else
							return Observable.empty();
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UserEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDispose(d);
					}

					@Override
					public void onNext(UserEntity entity) {
						if (mRootView != null)
							mRootView.showUser(entity);
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});

	}

	@SuppressLint("CheckResult")
	public void deleteMessagesByUser(int userId) {
		Single
				.create(new SingleOnSubscribe<Boolean>() {
					@Override
					public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
						ValtabexApplication valtabexApp = (ValtabexApplication) Utils.getApp();
						AbstractDao db = valtabexApp.getDaoSession().getTextMessageEntityDao();
						QueryBuilder queryBuilder = db.queryBuilder();
						queryBuilder.where(
								TextMessageEntityDao.Properties.MeID.eq(SPStaticUtils.getInt("user_id")),
								TextMessageEntityDao.Properties.UserID.eq(userId));
						final List query = queryBuilder.list();
						LogUtils.eTag(TAG, "del size:" + query.size());
						db.deleteInTx(query);
						emitter.onSuccess(true);
					}
				})
				.subscribeOn(Schedulers.io())
				.subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean aBoolean) throws Exception {

					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						LogUtils.eTag(TAG, "del Throwable:" + throwable);
					}
				});
	}

	public void loadUsersInfo(List<Entity> data) {
		// With no stored token the loading indicator is still hidden, so the view does not stay in
		// a loading state.
		if (TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			mRootView.hideLoading();
			return;
		}

		Observable.just(data)
				.flatMap(new Function<List<Entity>, Observable<BaseResponse<List<UserEntity>>>>() {
					@Override
					public Observable<BaseResponse<List<UserEntity>>> apply(List<Entity> entityList) throws Exception {
						// Only MessageEntity items contribute ids. For a list of message 5,
						// another entity and message 7, the string is "5,7".
						StringBuilder ids = new StringBuilder();
						int index = 0;
						for (Entity entity : entityList) {
							if (entity instanceof MessageEntity) {
								ids.append(((MessageEntity) entity).getId());
								if (index != entityList.size() - 1)
									ids.append(",");
							}
							index++;
						}
						LogUtils.eTag(TAG, "ids : " + ids.toString());
						return mModel.searchUsers(ids.toString());
					}
				})
				.subscribeOn(Schedulers.io())
				// 映射数据源为UserEntity
				.flatMap(new Function<BaseResponse<List<UserEntity>>, ObservableSource<UserEntity>>() {
					@Override
					public ObservableSource<UserEntity> apply(BaseResponse<List<UserEntity>> baseRes) throws Exception {
						// A null or empty result turns into an empty stream, so onComplete runs
						// and hides loading without any showUser call.
						return Observable.fromIterable(baseRes.getData() != null && !baseRes.getData().isEmpty() ? baseRes.getData() : new ArrayList<>());
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<UserEntity>() {
					@Override
					public void onSubscribe(Disposable d) {
						addDispose(d);
					}

					@Override
					public void onNext(UserEntity entity) {
						if (mRootView != null)
							mRootView.showUser(entity);
					}

					@Override
					public void onError(Throwable e) {
						if (mRootView != null)
							mRootView.hideLoading();
					}

					// The loading indicator is hidden on completion as well as on error.
					@Override
					public void onComplete() {
						if (mRootView != null)
							mRootView.hideLoading();
					}

				});
	}

	/**
	 * Loads the local messages grouped by user, 20 per page.
	 *
	 * @param refresh start again from the first page
	 */
	@SuppressLint("CheckResult")
	public void loadMessages(boolean refresh) {
		// Nothing loads while no user_token is stored, and mOffset keeps its value.
		if (TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) {
			return;
		}
		if (refresh) {
			mOffset = 0;
		}
		Single.create(new SingleOnSubscribe<List<MessageEntity>>() {
			@Override
			public void subscribe(SingleEmitter<List<MessageEntity>> emitter) throws Exception {
				final List<MessageEntity> localMessageList = new ArrayList<>();
				// Groups the signed-in user's messages by other user with UserID above 0, ordered
				// by Time descending, 20 rows per page. mOffset is concatenated into the text when
				// the query runs on the io thread, not when loadMessages is called.
				String SQL_DISTINCT_USERS = "select *, count(distinct " + TextMessageEntityDao.Properties.UserID.columnName + ") from "
						+ "TEXT_MESSAGE_ENTITY" + " where "
						+ TextMessageEntityDao.Properties.MeID.columnName + " = ? and "
						+ TextMessageEntityDao.Properties.UserID.columnName + " > ? "
						+ "group BY " + TextMessageEntityDao.Properties.UserID.columnName
						+ " order by " + TextMessageEntityDao.Properties.Time.columnName
						+ " desc " + " limit 20 offset " + mOffset;
				// Bound in order to the two placeholders: the current user id and the lower bound
				// 0.
				String[] params = new String[]{String.valueOf(SPStaticUtils.getInt("user_id")), String.valueOf(0)};

				ValtabexApplication valtabexApp = (ValtabexApplication) mApplication;
				Cursor cursor =
						valtabexApp.getDaoSession().getDatabase()
								.rawQuery(SQL_DISTINCT_USERS, params);
				// Each row maps to a MessageEntity whose id is the other user's id, so loadUsers
				// looks up conversation partners. The cursor is closed in finally. An exception
				// while reading it becomes an error of the Single and is logged by the error
				// consumer.
				if (cursor != null) {
					try {
						if (cursor.moveToFirst()) {
							do {
								MessageEntity messageEntity = new MessageEntity();
								messageEntity.setId(cursor.getInt(cursor.getColumnIndex(TextMessageEntityDao.Properties.UserID.columnName)));
								messageEntity.setMessage_info(cursor.getString(cursor.getColumnIndex(TextMessageEntityDao.Properties.Message_info.columnName)));
								messageEntity.setMessage_type(cursor.getInt(cursor.getColumnIndex(TextMessageEntityDao.Properties.Message_type.columnName)));
								messageEntity.setNick_name(cursor.getString(cursor.getColumnIndex(TextMessageEntityDao.Properties.Other_nick_name.columnName)));
								messageEntity.setPortrait(cursor.getString(cursor.getColumnIndex(TextMessageEntityDao.Properties.Other_portrait.columnName)));
								messageEntity.setTime(cursor.getLong(cursor.getColumnIndex(TextMessageEntityDao.Properties.Time.columnName)));
								messageEntity.setReaded(cursor.getInt(cursor.getColumnIndex(TextMessageEntityDao.Properties.Read.columnName)));
								localMessageList.add(messageEntity);
							} while (cursor.moveToNext());
						}
					} finally {
						cursor.close();
					}
				}
				emitter.onSuccess(localMessageList);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<List<MessageEntity>>() {
					@Override
					public void accept(List<MessageEntity> entityList) throws Exception {
						// The offset grows even for an empty page. A refresh loads rows 0 to 19
						// and leaves 20; the next call starts at 20 and leaves 40.
						mOffset += 20;
						if (mRootView != null) {
							mRootView.showMessages(refresh, entityList);
							// Profiles are requested only when the page has rows and the view is
							// still attached.
							if (!entityList.isEmpty())
								loadUsers(entityList);
						}
						if (mIsFirstLoad) {
							mIsFirstLoad = false;
						}
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						LogUtils.eTag(TAG, "load messages Throwable:" + throwable);
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the application after the base cleanup. loadMessages reaches the database
		// through this field, so calls to it belong before destruction.
		this.mApplication = null;
	}

}
