/*
 * Loads the screen list for a page and reports two numbers to the view: the total count from the
 * response and how many items are marked selected. A null response or an error shows the empty
 * state instead. Every view call is guarded, so responses that arrive after the view is cleared
 * are ignored.
 */
package com.talrarex.adver.presentation.presenter;

import com.talrarex.adver.domain.DataScreenList;
import com.talrarex.adver.domain.ScreenListBean;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetScreenList;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.view.NewsView;

import java.util.Iterator;
import java.util.List;

public class NewsPresenter {

	private final UseCase screenListUseCase;

	NewsView view;

	public NewsPresenter(UseCase screenListUseCase) {
		this.screenListUseCase = screenListUseCase;
	}

	private void showLoading() {
		if(view!=null){
			view.showLoading();
		}
	}

	final  void showEmptyState(){
		if(view!=null){
			view.showTastText();
		}
	}

	final void hideLoading(){
		if(view!=null){
			view.hideLoading();
		}
	}

	class GetScreenListSubscruber extends DefaultSubscriber<DataScreenList>{
		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataScreenList dataScreenList) {
			super.onNext(dataScreenList);
			hideLoading();
			if(dataScreenList!=null){
				if(view!=null){
					// The selected count is worked out here from the returned list; the total
					// comes straight from the response's count field.
					int numberOfItem=countSelectedItems(dataScreenList.getList());
					view.resultLoadScreenListCount(dataScreenList.getCount(),numberOfItem);
				}
			}else{
				showEmptyState();
			}

		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			hideLoading();
			showEmptyState();
		}
		/**
		 * Counts items whose selected value is non-zero. For example, selected values 0, 1 and 2
		 * give 2, and a null list gives 0.
		 */
		private int countSelectedItems(List<ScreenListBean> list){
			int selectes=0;
			if(list!=null){
				Iterator<ScreenListBean> it=list.iterator();
				while (it.hasNext()){
					ScreenListBean bean=it.next();
					int selected=bean.getSelected();
					if(selected!=0){
						selectes++;
					}
				}
			}
			return selectes;

		}
	}

	public void destroy() {
		screenListUseCase.unsubscribe();
	}
	public void setView(NewsView newsView) {
		this.view = newsView;
	}

	/**
	 * Loading is shown before the request and hidden first thing in both onNext and onError.
	 */
	public void loadScreenList(String page){
		showLoading();
		//网络请求
		((GetScreenList) screenListUseCase).setParams(page);
		// Unsubscribing before execute drops the earlier page's subscription, so only the latest
		// request's subscriber updates the view.
		screenListUseCase.unsubscribe();
		screenListUseCase.execute(new GetScreenListSubscruber());
	}

}
