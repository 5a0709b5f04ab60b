/*
 * Connects the game to a billing plugin that loads details for a fixed list of product IDs, starts
 * purchases and looks up prices, and reports each outcome through native callbacks. Two flags
 * coordinate the asynchronous work: mIsInit gates every event until billing setup succeeds, and
 * mIsRequest refuses a new query or purchase while one is pending. Product details from the first
 * successful query are cached in mProducts and reused by later count and price requests.
 */
package org;

import android.content.Intent;
import android.util.Log;

import com.dreamgame.alchemybubble.R;
import com.dreamgame.billing.BillingCallback;
import com.dreamgame.billing.BillingPlugin;
import com.dreamgame.billing.QueryCallback;
import com.dreamgame.billing.util.SkuDetails;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

class GameIAPHelper {
	/**
	 * The index sent with a failed purchase is used to read this array, so it must be a position
	 * here, 0 to 8.
	 */
	private final  String[] AllProducts = {"iap_gem_01","iap_gem_02","iap_gem_03","iap_gem_04","iap_gem_05","iap_gem_06","iap_pack_01","iap_pack_02","iap_pack_03"};
	private Map<String, SkuDetails> mProducts;
	private boolean mIsRequest;
	private boolean mIsInit;
	private boolean mBuying;
	private int mBuyIndex;
	private String mBuyingProduct;
	
	protected Cocos2dxActivity mainAct;
	protected BillingPlugin mBillingPlugin;

	public GameIAPHelper(Cocos2dxActivity act){
		// mIsRequest starts true, so list and purchase events are refused until the setup callback
		// clears it.
		mainAct = act;mProducts = null;mIsRequest = true;mIsInit = false;
		Log.e("GameIAPHelper", "GameIAPHelper init ");
		
		mBillingPlugin = new BillingPlugin(act, mainAct.getString(R.string.base64EncodedPublicKey), new BillingCallback(){

			@Override
			public void onBilling(boolean ret, String retMessage) {
				// On success the flag is set again at once because the product query follows; on
				// failure mIsInit stays false and every later event returns early.
				mIsRequest = false;
				mIsInit = ret;
				Log.e("GameIAPHelper", "BillingPluginInit: ret:"+ret);
				if(ret)
				{
					mIsRequest = true;
					try{
						mBillingPlugin.queryAllItemsAsync(AllProducts, new QueryCallback() {
							@Override
							public void onQueryFinished(boolean success, Map products) {
								mIsRequest = false;
								if(success)
								{
									Log.e("GameIAPHelper", "onQueryFinished in init : arg0:"+success+" products sizi:"+products.size());
									mProducts = products;
									onIAPResoultCall(1,1,products.size());
								}
								else
								{
									onIAPResoultCall(1,0,0);
								}
							}
							
						});
					}
					catch(Exception e)
					{
						Log.e("GameIAPHelper", "queryAllItemsAsync error:"+e.toString());
					}
				}
			}});
	}
	/**
	 * eid 1 reports the product count, from the cache or a fresh query; eid 2 starts a purchase;
	 * eid 3 returns a price string. Results go back as onIAPResoultCall(eventId, 1 or 0, value) or
	 * as onIAPProdectsCall.
	 */
	public void onIAPEvent(int eid,String product,int index) {
		Log.e("GameIAPHelper", "onIAPEvent eid:"+eid +" ,product:"+product +" ,index:"+index);
		
		if(!mIsInit)
			return;
		
		if( eid == 1)
		{
			if(mIsRequest)
				return;
			if(mProducts == null || mProducts.size() == 0)
			{
				Log.e("GameIAPHelper", "queryAllItemsAsync ");
				mIsRequest = true;
				try{
					mBillingPlugin.queryAllItemsAsync(AllProducts, new QueryCallback(){
						@Override
						public void onQueryFinished(boolean success, Map products) {
							mIsRequest = false;
							if(success)
							{
								Log.e("GameIAPHelper", "onQueryFinished arg0:"+success+" map:"+products.size());
								mProducts = products;
								onIAPResoultCall(1,1,products.size());
							}
							else
							{
								Log.e("GameIAPHelper", "onQueryFinished arg0:"+success+"map:null");
								onIAPResoultCall(1,0,0);
							}
						}
						
					});
				}
				catch(Exception e)
				{
					Log.e("GameIAPHelper", "queryAllItemsAsync error:"+e.toString());
				}
			}
			else
			{
				// Cached details are reused; for example, with all nine products loaded this
				// reports (1, 1, 9) without a new query.
				onIAPResoultCall(1,1,mProducts.size());
			}
		}
		else if(eid == 2)
		{
			if(mIsRequest)
				return;
			mIsRequest = true;
			// The index is kept in a field because the callback reports it later and, on failure,
			// uses it to name the product in statistics event 7.
			mBuyIndex = index;
			try{
				mBillingPlugin.launchPurchaseFlow(product, new BillingCallback(){

					@Override
					public void onBilling(boolean success, String message) {
						mIsRequest = false;
						Log.e("GameIAPHelper", "onBilling arg0:"+success+" string:"+message);
						if(success)
						{
							onIAPResoultCall(2,1,mBuyIndex);
						}
						else
						{
							onIAPResoultCall(2,0,mBuyIndex);
							GameJavaHelper.onStatisticsEvent(7,AllProducts[mBuyIndex],1);
						}
					}
				});
			}
			catch(Exception e)
			{
				Log.e("GameIAPHelper", "launchPurchaseFlow error:"+e.toString());
			}
		}
		else if( eid == 3)
		{
			// This text is returned when details were never loaded or the product ID is not among
			// them.
			String pricestr = "Network error!";
			if(mProducts != null){
				if( mProducts.get(product) != null)
					pricestr = mProducts.get(product).getPrice();
			}
			Log.e("GameIAPHelper", "getprice index:"+index+"  product:"+product+" price:"+pricestr);
			onIAPProdectsCall(eid,pricestr,index);
		}
	}
	
	protected void onActivityResult(int request, int response, Intent data) {
		Log.d("billing","onActivityResult(" + request + "," + response + "," + data);
		mBillingPlugin.onActivityResult(request, response, data);
	}
	public void onDestroy(){
		mBillingPlugin.onDestroy();
	}
	
	public static native void onIAPResoultCall(int eventId,int result, int value);
	public static native void onIAPProdectsCall(int eventId,String productPrices, int index);
}
