/*
 * Loads one page of messages and deletes messages one request at a time. loadMessageList sets the
 * user id and page on the list use case, and GetMessageListSubscriber maps the response through
 * NewsModelDataMapper before the view renders it. deleteAllMessages starts a chain at index 0.
 * Each DeleteSubscriber, on success, either ends the chain at the last index or calls
 * deleteMessage for the next index, so the next request waits for the previous response. Callbacks
 * check view for null because destroy clears it.
 */
package com.talrarex.adver.presentation.presenter;

import android.content.Context;
import android.util.Log;

import com.talrarex.adver.domain.Common;
import com.talrarex.adver.domain.DataMessageList;
import com.talrarex.adver.domain.interactor.DefaultSubscriber;
import com.talrarex.adver.domain.interactor.GetDeleteMessage;
import com.talrarex.adver.domain.interactor.GetMessageList;
import com.talrarex.adver.domain.interactor.UseCase;
import com.talrarex.adver.presentation.mapper.mapper.NewsModelDataMapper;
import com.talrarex.adver.presentation.model.model.NewsModel;
import com.talrarex.adver.presentation.view.NewsItemView;
import com.talrarex.adver.presentation.view.activity.NewsTextActivity;

import java.util.Collection;
import java.util.List;

public class NewsItemPresenter {

	private  UseCase messageListUseCase;

	private  UseCase deleteMessageUseCase;
	/**
	 * Holds the page string most recently passed to loadMessageList or deleteAllMessages.
	 */
	private String token;
	private String userId;
	NewsModelDataMapper newsModelMapper;
	NewsItemView view;

	public NewsItemPresenter(
			UseCase messageListUseCase,
			UseCase deleteMessageUseCase,
			NewsModelDataMapper newsModelMapper) {
		this.messageListUseCase = messageListUseCase;
		this.deleteMessageUseCase = deleteMessageUseCase;
		this.newsModelMapper=newsModelMapper;
	}

	class GetMessageListSubscriber extends DefaultSubscriber<DataMessageList> {
		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(DataMessageList dataMessageList) {
			super.onNext(dataMessageList);
			// hideLoading and loadMoreNews run on every response, so the loading state ends
			// whether the page succeeds or not.
			if(view!=null) {
				view.hideLoading();
				view.loadMoreNews();
				if(dataMessageList!=null) {
					// Only errorCode 0 renders the list. Any other code, or a null response, shows
					// the retry control instead.
					if (dataMessageList.errorCode == 0) {
						Collection<NewsModel> newsModelCollection = newsModelMapper
								.mapList(dataMessageList.messageList);
						view.renderNews(dataMessageList.errorCode,
								newsModelCollection);
					}else{
						view.showRetry();
						view.onNewsResult(false,
								dataMessageList.errorCode);

					}
				}else{
					view.showRetry();
				}
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			Log.e("NewsItemPresenter","========onError===="+e.getMessage());
			if(view!=null) {
				view.hideLoading();
				view.loadMoreNews();
				view.showRetry();
			}
		}
	}

	/**
	 * Sends a delete request for the message at index. index must be a valid position in messages,
	 * and an empty list makes messages.get(0) throw IndexOutOfBoundsException.
	 */
	final void deleteMessage(String userId,List<NewsModel> messages,String token,int index){
		((GetDeleteMessage)deleteMessageUseCase).setParams(userId,token,messages.get(index).mid);
		deleteMessageUseCase.unsubscribe();
		deleteMessageUseCase.execute(new DeleteSubscriber(messages,userId,token,index));
	}

	/**
	 * Carries the list, user id, token and current index so that onNext can start the request for
	 * the next message.
	 */
	class DeleteSubscriber extends DefaultSubscriber<Common> {

		private List<NewsModel> messages;
		private String userId;
		private  String token;
		private int index;

		public DeleteSubscriber( List<NewsModel> messages,String userId,String token,int index) {
			super();
			this.messages = messages;
			this.userId=userId;
			this.token=token;
			this.index=index;
		}

		@Override
		public void onCompleted() {
			super.onCompleted();
		}

		@Override
		public void onNext(Common common) {
			super.onNext(common);
			if(view!=null){
			if(common!=null&&common.errorCode==0) {
				// index+1 is the number of messages deleted so far. With three messages, the
				// successes at index 0, 1 and 2 report 1, 2 and 3, and the third also calls
				// finishNewsRefresh instead of continuing.
				view.onNewsPageResult(true, messages.get(index).mid,common.errorCode,index+1);
				if(index==messages.size()-1){
					view.finishNewsRefresh();
				}else{
					deleteMessage(userId,messages,token,index+1);
				}
			}else if(common!=null){
				// A non-zero errorCode reports failure with an empty id and count 0, and no
				// further deletion is started. A null response does nothing.
				view.onNewsPageResult(false, "",common.errorCode,0);
			}
			}
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			if(view!=null){
				view.showNewsError(e.getMessage());
			}
		}
	}
	public void onStart() {

	}

	/**
	 * 准备展示新闻详情.
	 */
	public void openNewsDetail(Context context,String title,NewsModel newsModel) {
		// Opens NewsTextActivity with the given title and the model's content text.
		context.startActivity(NewsTextActivity.getCallingIntent(context,title,newsModel.content));
	}
	public void setView(NewsItemView view) {
		this.view = view;
	}
	public void loadMessageList(String page,String userId) {
		this.userId=userId;
		this.token=page;
		if(view!=null) {
			view.hideRetry();
			view.loadMoreNews();
			view.showLoading();
		}
		// The previous list request is unsubscribed before new parameters are set, so a slower
		// earlier page cannot reach this subscriber.
		messageListUseCase.unsubscribe();
		((GetMessageList)messageListUseCase).setParams(userId, page);
		messageListUseCase.execute(new GetMessageListSubscriber());
	}

	/**
	 * Deletes the given messages in list order, one request at a time, starting from index 0.
	 */
	public void deleteAllMessages(String userId,List<NewsModel> messages,String page){
		this.userId=userId;
		this.token=page;
		// 逐条删除消息，接口不支持批量删除
		deleteMessage(userId,messages,page,0);
	}

	public void onStop() {

	}

	public void destroy() {
		messageListUseCase.unsubscribe();
		deleteMessageUseCase.unsubscribe();
		view = null;
	}

	/**
	 * Hides only the empty-news placeholder; it does not change the loading indicator.
	 */
	public void hideLoading(){
		if(view!=null){
			view.hideNewsEmpty();
		}
	}

	public void refreshView(){
		if(view!=null){
			view.showNewsEmpty();
			view.clearNews();
		}
	}
	/**
	 * Each next deletion starts only from DeleteSubscriber.onNext, so unsubscribing the delete use
	 * case here is how the chain is halted.
	 */
	public void cancelDelete(){
		if(deleteMessageUseCase!=null){
			deleteMessageUseCase.unsubscribe();
		}
	}

}
