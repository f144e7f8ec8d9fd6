/*
 * Builds the language picker's list and reports a chosen language to the server. loadLanguages
 * fills the view's own list with a fixed English and Arabic pair, marks the entry that matches
 * LanguageManager's current code, and refreshes the adapter. uploadLanguage posts a one-entry map
 * through submitReport and only logs the reply.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.contract.LanguageView;
import com.valtabex.android.main.contract.ReportModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LanguagePresenter extends BasePresenter<ReportModel, LanguageView> {
	RxErrorHandler errorHandler;
	Application application;
	ImageLoader imageLoader;
	AppManager appManager;

	public LanguagePresenter(ReportModel model, LanguageView rootView) {
		super(model, rootView);
	}

	public void loadLanguages() {
		// The entries get ids 1 and 2 and the codes "en" and "ar". Each starts unselected.
		List<LanguageEntity> items = new ArrayList<>();
		LanguageEntity languageEntity = new LanguageEntity();
		languageEntity.setId(1);
		languageEntity.setName("English");
		languageEntity.setSelected(false);
		languageEntity.setLang("en");
		items.add(languageEntity);

		LanguageEntity languageEntity1 = new LanguageEntity();
		languageEntity1.setId(2);
		languageEntity1.setName("العربية");
		languageEntity1.setSelected(false);
		languageEntity1.setLang("ar");
		items.add(languageEntity1);
		// At most one entry matches, since the two codes differ. If the current code is neither
		// one, nothing is selected.
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getLang().equals(LanguageManager.getInstance().getLanguageCode())) {
				items.get(i).setSelected(true);
			}
		}

		// addAll appends, so each call adds two more entries to whatever the view's list already
		// holds.
		mRootView.getLanguageList().addAll(items);
		mRootView.getListAdapter().notifyDataSetChanged();

	}


	/**
	 * Sends a single-entry map {code: lang}, with up to 3 retries 2 s apart, not bound to the view
	 * lifecycle: the screen is closed for the restart at once. The reply is only logged.
	 */
	public void uploadLanguage(String code, String lang) {
		HashMap<String, Object> data = new HashMap<>();
		data.put(code, lang);

		mModel.submitReport(data)
			.subscribeOn(Schedulers.io())
			.retryWhen(new RetryWithDelay(3, 2))
			.doOnSubscribe(disposable -> Log.i(TAG, "requestUploadFile: retry"))
			.subscribeOn(AndroidSchedulers.mainThread())
			.observeOn(AndroidSchedulers.mainThread())
			.doFinally(() -> Log.i(TAG, "requestUploadFile: done"))
			.subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
				@Override
				public void onNext(BaseResponse<String> res) {
					Log.i(TAG, "UploadFile: res:" + res.toString());
					if ("0".equals(res.getCode())) {

					}
				}
			});
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_START)
	void onCreate() {

	}

	@Override
	public void onDestroy() {
		// This drops the handler after the base class has torn down.
		super.onDestroy();
		this.errorHandler = null;
	}
}
