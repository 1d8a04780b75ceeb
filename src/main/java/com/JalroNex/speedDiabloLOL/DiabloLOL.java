/*
 * Runs the Cocos2d-x game activity and connects the game to Android services: background music,
 * Google Play in-app billing, Unity Ads videos, Bluetooth, and an SDK for banners, interstitials,
 * rating and exit. Static methods reach the live activity through instance, which onCreate sets.
 * Most of them post codes to aHandler, so the work runs on the thread that built the activity. A
 * purchase goes from order() to a HANDLER_RECHARGE message and then to IabHelper's purchase flow,
 * whose listener reports the SKU to BLHelper and consumes it. Owned, unconsumed items found by the
 * startup inventory query take the same report-and-consume path. onCreate must run first, because
 * it creates the sound pool, music IDs, purchase table and billing helper that later calls use.
 */
package com.JalroNex.speedDiabloLOL;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.bluetoothdemo.common.Bluetooth;
import com.example.bluetoothdemo.common.RequestResult;
import com.example.bluetoothdemo.util.IabHelper;
import com.example.bluetoothdemo.util.IabResult;
import com.example.bluetoothdemo.util.Inventory;
import com.example.bluetoothdemo.util.Purchase;
import com.gamemenu.engine.SDK;
import com.ninjafight.kungfufighter.R;
import com.umeng.mobclickcpp.MobClickCppHelper;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DiabloLOL extends Cocos2dxActivity implements IUnityAdsListener {
	  static {
		  // The native game library is loaded when the class is initialized, which happens before
		  // any instance method can call into it.
		  System.loadLibrary("cocos2dcpp");                  
	  }
	
	public static final int HANDLER_SHOW_BACKPROMPT_DIALOG=10;
	public static final int HANDLER_RECHARGE=30;
	/**
	 * Request code given to launchPurchaseFlow, so the purchase result comes back through
	 * onActivityResult to mHelper.
	 */
	static final int RC_REQUEST=10001;
	private boolean bLoaded = false;
	private boolean bVideoFinish = false;
	

	private static final String sdktestma = "16068209";

	private List<PurchaseItemData> purchaseItems=null;
    //android消费点
	public  String []PAY_NAME2={"白银Vip","黄金Vip","20钻石","45钻石","70钻石","96钻石","150钻石","400钻石","680钻石",
			"1400钻石","3400钻石", "6300钻石","15000钻石","2万金币", "4.5万金币", "7万金币", "9.6万金币", "15万金币", 
			"40万金币", "68万金币", "140万金币", "340万金币", "630万金币", "1500万金币","英雄礼包","新手礼包","一星紫装礼包","二星紫装礼包","三星紫装礼包","四星紫装礼包","大圣专属礼包","阿宝专属礼包","九尾妖狐专属礼包","巫妖王专属礼包","风行者专属礼包","伊利丹专属礼包","魔八专属礼包","安妮专属礼包"};					
	/**
	 * An SKU's position in this array becomes mPayIndex, and HANDLER_RECHARGE buys
	 * SKU_GAS[mPayIndex]; for example, order("buyid_301") finds index 2.
	 */
	public  String[] SKU_GAS={"buyid_102","buyid_101","buyid_301","buyid_302","buyid_303","buyid_304","buyid_305",
			              "buyid_306","buyid_307","buyid_308","buyid_309","buyid_310","buyid_311","buyid_201","buyid_202",
			              "buyid_203","buyid_204","buyid_205","buyid_206","buyid_207","buyid_208","buyid_209","buyid_210",
			              "buyid_211","buyid_402","buyid_401","buyid_501","buyid_502","buyid_503","buyid_504","buyid_601","buyid_602","buyid_603","buyid_604","buyid_605","buyid_606","buyid_607","buyid_608"};
	static final String TAG="DiabloLOL";

	IabHelper mHelper;
	/**
	 * Static and shared by all instances; it stays 1 until billing setup fails and then becomes 0,
	 * which getGooglePay returns and HANDLER_RECHARGE checks before buying.
	 */
	private static int GOOGLE_PLAY_ENABLE=1;
	/**
	 * Index into SKU_GAS of the current purchase; order() resets it to -1 and leaves it there when
	 * no SKU matches.
	 */
	private int mPayIndex=-1;
	
	/**
	 * Set to true only in onCreate, from the SIM's country code, and never cleared; it gates the
	 * interstitial show and load messages.
	 */
	static boolean bInChina = false;
	boolean bAdCanShow;
	
	/**
	 * The most recently created activity; the static helpers dereference it, so they must not run
	 * before onCreate.
	 */
	public static DiabloLOL instance;
	
	private boolean checkPlayServices() {
	    return true;
	}
	
	void alert(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	void complain(String message) {

		alert(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Bluetooth device selection is checked before billing, so a chosen device opens a client
		// whatever the billing branch then does.
		if (resultCode == RequestResult.RESULT_SELECTED_DRIVICE) {
			Bluetooth.getInstance().openClient();
		}
		// super gets the result only when mHelper exists and declines it; with mHelper null the
		// else branch runs, which skips super and writes the log line.
		if (mHelper != null && !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.e(TAG, "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		init();
		/**
		 * 保持屏幕常亮
		 */
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 蓝牙
		Bluetooth.getInstance().init(this);
		// 购买工具
		BLHelper.init(aHandler, this);	
		
		MobClickCppHelper.init(this);

		instance = this;
		
		// The first three digits of the SIM operator code are the mobile country code; a null or
		// empty operator leaves bInChina false.
		TelephonyManager tm=(TelephonyManager)this.getSystemService(this.TELEPHONY_SERVICE);
		String imsi=tm.getSimOperator();  
		if (imsi != null && ! "".equals(imsi)) {
			String mcc=imsi.trim().substring(0, 3);   
			if ("460".equals(mcc)) {
				bInChina = true;

			}
		}
		// Allows up to 15 simultaneous streams; each sp.load returns a sound ID, stored in
		// arrSound at the same index as its resource in SOUND_RESOURSE_IDS.
		sp = new SoundPool(15, AudioManager.STREAM_MUSIC, 0);		
		
		// Index 0 is music and index 1 is mainbg; playBgMusic takes one of these indexes, not a
		// resource ID.
		SOUND_RESOURSE_IDS=new int[]{R.raw.music,R.raw.mainbg}; 
		arrSound=new int[SOUND_RESOURSE_IDS.length]; 
		int index = 0;
		for (int element: SOUND_RESOURSE_IDS) {
			arrSound[index] = sp.load(this, element, 1); 
			index ++;
		}			
		
		// A parse failure is logged and startup continues; purchaseItems was created before
		// parsing, so it holds whatever items were read before the error.
		try {
			parserPurchaseXml();
		} catch (Exception e) {
			Log.e(TAG, "parserPurchaseXml", e);
		}

		if (checkPlayServices()) {
			initPurchase();
		}
		
		BLUIManager.getInstance().init(this);
		
		// 视频
		loadVideo();
		
		// Besides this line, bAdCanShow is written only by InterstitialListener.
		bAdCanShow = false;
		
		if (bInChina) {
			initInterstitialAD();
			loadInterstitialAD();
		}
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}
		
	/**
	 * Records whether the last video ran to the end; onHide reads this flag to decide whether to
	 * give the reward.
	 */
	public void onVideoCompleted (final String itemKey,final boolean skipped) {
		if (!skipped) {
			bVideoFinish = true;
		}
		else {
			bVideoFinish = false;
		}
	}
	
	public void onVideoStarted () {
		
	}
	
	public void onFetchCompleted () {
		
	}
	public void onFetchFailed () {
		
	}
	/**
	 * Grants the reward through BLHelper only when the last onVideoCompleted reported no skip.
	 */
	public void onHide () {
		if (bVideoFinish) {
			BLHelper.showReward();
			Log.e("ZN","观看完毕");
		}
		else {
			Log.e("ZN","跳着看的");
		}
	}
	
	public void onShow () {
		
	}
	
	// 插屏广告初始化
	private void initInterstitialAD() {
	}
	
	private void loadInterstitialAD() {
	}
	
	private void showInterstitialAD() {
		SDK.onShowInteristitial();
	}
		
	@Override
	public void setRequestedOrientation (int requestedOrientation) {
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
	// The back key is consumed here and does nothing; every other key goes to the base class.
	if(keyCode==KeyEvent.KEYCODE_BACK){
			return true;
	}else{
		return super.onKeyDown(keyCode, event);
	}
}
	
	
	/**
	 * Posts msgId to aHandler, so any handled code, such as HANDLER_SHOW_BACKPROMPT_DIALOG, runs
	 * on the handler's thread.
	 */
	public void doUserAct(int msgId) {
		aHandler.sendEmptyMessage(msgId);
	}
	
	public static void doOpenMark() {
		instance.aHandler.sendEmptyMessage(DiabloLOL.HANDLER_OPEN_MARK);
	}

	public static final int HANDLER_OPEN_MARK = 1300;

	public static final int HANDLER_SHOW_FIULL_SCREEN = 2000;

	public static final int HANDLER_LOAD_INTERSTITIAL_AD = 2001;

	public static final int HANDLER_SHOW_VIDEO_ADS = 1005;

	public static final int HANDLER_RESUME_MUSIC = 1003;

	public static final int HANDLER_STOP_MUSIC = 1002;

	public static final int HANDLER_PAUSE_MUSIC = 1001;
	public static final int HANDLER_PLAY_MUSIC = 1000;
	public static final int HANDLER_SET_VOLUME = 1004;
	
     //为msg设置Handler  
	public Handler aHandler=new Handler(){
		 @Override  
        public void handleMessage(Message msg) { 
			 int messageCode = msg.what;
			 // Every message, whatever its code, is passed to SDK.onShowBanner before the switch.
			 SDK.onShowBanner(messageCode);
				switch(messageCode){				
					case DiabloLOL.HANDLER_SHOW_BACKPROMPT_DIALOG:
						CharSequence exitstart =getResources().getString(R.string.back);
						Toast.makeText(DiabloLOL.this, exitstart, Toast.LENGTH_SHORT).show();
					  break;
					case HANDLER_RECHARGE:										
						// 0 means billing setup failed, so the user gets a toast instead of a
						// purchase.
						if (GOOGLE_PLAY_ENABLE == 0) {
							String nogoogle =getResources().getString(R.string.nogoogle);
							alert(nogoogle);
							
						}
						else {
							// While another IabHelper operation is running, the request is dropped
							// without feedback; mPayIndex must already hold a valid index from
							// order().
							if (!mHelper.mAsyncInProgress && DiabloLOL.this != null){
								mHelper.launchPurchaseFlow(DiabloLOL.this, SKU_GAS[mPayIndex],
								         RC_REQUEST, mPurchaseFinishedListener, "");
							}
						}
						 break;
					case 998:
						BLHelper.webout();
						break;
					case HANDLER_PLAY_MUSIC:{
						// Any current player is stopped and released first, so only one background
						// track plays at a time.
						if(mediaBg!=null){
							mediaBg.stop();
							mediaBg.release();
							mediaBg=null;
						}
						// msg.arg1 indexes SOUND_RESOURSE_IDS; MediaPlayer.create returns null
						// when creation fails, and then no music is played.
						mediaBg = MediaPlayer.create(instance,SOUND_RESOURSE_IDS[msg.arg1]);
						if (mediaBg != null)
						{
						     //设置音乐重复播放
							mediaBg.setLooping(true);
						    mediaBg.start();
						}
						
						break;
					}
					case HANDLER_PAUSE_MUSIC:{
						if(mediaBg!=null){
							mediaBg.pause();
						}
						break;
					}	
					case HANDLER_STOP_MUSIC:{
						if(mediaBg!=null){
							mediaBg.stop();
							try {//停止后须重新准备，恢复时才能再播放
								mediaBg.prepare();
							} catch (Exception e) {
								Log.e(TAG, "prepare", e);
							}
						}
						break;
					}				
					case HANDLER_RESUME_MUSIC:{
						if(mediaBg!=null){
							if(!mediaBg.isPlaying()){
								mediaBg.start();
							}
						}
						break;
					}								
					case HANDLER_SHOW_VIDEO_ADS:{
						// When no video is ready, Unity Ads is initialized again so that a video
						// can load for the next request.
						if (UnityAds.canShow()) {
							UnityAds.show();
						}
						else {
							loadVideo();
							CharSequence novideosstart =getResources().getString(R.string.no_videos);
							Toast.makeText(DiabloLOL.this, novideosstart, Toast.LENGTH_SHORT).show();
						}
						
						break;
					}	
					case HANDLER_SET_VOLUME:{
						if(mediaBg!=null){
							// arg1 is an int widened to float, and MediaPlayer volume runs from
							// 0.0 to 1.0, so 0 mutes and 1 plays at full volume.
							mediaBg.setVolume(msg.arg1, msg.arg1);
						}
						break;
					}
					case HANDLER_SHOW_FIULL_SCREEN:{
						// Interstitial show and reload act only when bInChina is set; elsewhere
						// these codes do nothing beyond the banner call.
						if(bInChina) {
							showInterstitialAD();
						}
						break;
					}
					case HANDLER_LOAD_INTERSTITIAL_AD:{
						if (bInChina) {
							loadInterstitialAD();
						}
						break;
					}
					case HANDLER_OPEN_MARK: {
						openMark();
						break;
						
					}
	                default:
	                	break;
				}
        } 
	};
	
    public void order(String purchaseId){
    	   // Linear search of SKU_GAS; an unknown id leaves mPayIndex at -1 and closes the
    	   // BLHelper shield layer instead of buying.
    	   int i=0;
    	   mPayIndex=-1;
			for(i=0;i<SKU_GAS.length;i++){
				
				if(purchaseId.equals(SKU_GAS[i])){
					mPayIndex=i;
					break;
				}
			}
			if(mPayIndex==-1){
				System.out.println("没有找到计费点");
				BLHelper.closeShieldLayer();
			}else{
				Message msg= new Message();
		        msg.what=HANDLER_RECHARGE;
		        // The purchase starts from aHandler 50 ms later, not inside this call.
		        aHandler.sendMessageDelayed(msg, 50);
			}
    }
    
    private void initPurchase() {
		mHelper = new IabHelper(this, null);
		mHelper.enableDebugLogging(true);
		// Setup is asynchronous, so GOOGLE_PLAY_ENABLE stays 1 until this callback reports a
		// failure.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					GOOGLE_PLAY_ENABLE=0;
				} else {
					// On success, owned items are queried so that purchases left unconsumed are
					// delivered and consumed at startup.
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});
	}
    
    
   private void parserPurchaseXml() throws XmlPullParserException ,IOException{
	   purchaseItems = new ArrayList<PurchaseItemData>();
	   XmlResourceParser parser = getResources().getXml(R.xml.purchase);
	   // Walks every parse event; each item start tag adds one entry, with null for a missing key
	   // or id attribute.
	   for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
		   if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
			   PurchaseItemData purchaseItem = new PurchaseItemData();
			   purchaseItem.setPurchaseKey(parser.getAttributeValue(null, "key"));
			   purchaseItem.setPurchaseId(parser.getAttributeValue(null, "id"));
			   purchaseItems.add(purchaseItem);
		   }
	   }
	   parser.close();
   }
    
   /**
    * Returns the id of the first item whose key equals purchaseKey, or null when none match.
    */
   public String getParchaseIdByKey(String purchaseKey){
	   for(int i=0;i<purchaseItems.size();i++){
		   PurchaseItemData purchaseItem = purchaseItems.get(i);
		   String gamePurchaseKey=purchaseItem.getPurchaseKey();
		   if(gamePurchaseKey.equals(purchaseKey)){
			   return purchaseItem.getPurchaseId();
		   }
	   }
	   return null;
   }
   /**
    * Reverse of getParchaseIdByKey: the key of the first item with this id, or null.
    */
   public String getParchaseKeyById(String purchaseId){
	   for(int i=0;i<purchaseItems.size();i++){
		   PurchaseItemData purchaseItem = purchaseItems.get(i);
		   String gamePurchaseId=purchaseItem.getPurchaseId();
		   if(gamePurchaseId.equals(purchaseId)){
			   return purchaseItem.getPurchaseKey();
		   }
	   }
	   return null;
   }
   /**
    * Prints every key/id pair, or a notice when the list is empty.
    */
   public void parchaseMsgDebug(){
	  PurchaseItemData purchaseItem;
	  for(int i=0;i<purchaseItems.size();i++){
			 purchaseItem = purchaseItems.get(i);
			 System.out.println("####"+purchaseItem.getPurchaseKey()+"###"+purchaseItem.getPurchaseId()+"###");
	  }
	  if(purchaseItems.size()==0){
		  System.out.println("####计费点信息为空#####");
	  }
  }
		
  // Listener that's called when we finish querying the items and subscriptions we own
  IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
	  // On a failed query a toast is shown. Otherwise, each SKU found in the inventory is reported
	  // to BLHelper, the shield layer is closed and the purchase is consumed.
	  public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		  if (result.isFailure()) {
			  // handle error here
			  complain("Failed to query inventory: " + result);
		  }
		  else {
  	          Purchase purchase;
  	           for(int i=0;i<SKU_GAS.length;i++){
  	        	    purchase = inventory.getPurchase(SKU_GAS[i]);
  	        	    if(purchase!=null&&verifyDeveloperPayload(purchase)){
  	        	    		if(purchase.getSku().equals(SKU_GAS[i])){
  	     	        	    mPayIndex=i;
  	     	        	    BLHelper.purchaseComplete(SKU_GAS[mPayIndex]);
  	     	        	    BLHelper.closeShieldLayer();
  	                      }
  		        		  // Consuming the purchase lets Google Play sell the same item again.
  		        		  mHelper.consumeAsync(purchase, mConsumeFinishedListener);
  	  	        }
        	  }
		  }
	  }
  };
  
  boolean verifyDeveloperPayload(Purchase p) {
	  return true;
  }
	
  // Callback for when a purchase is finished
  IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {

	  // A failed result, a null purchase or a failed payload check each shows a toast and stops;
	  // otherwise the matching SKU is reported to BLHelper and consumed.
	  public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	            if (result.isFailure()) {
	            	complain("Fail purchasing: " + result);
	                return;
	            }
	            if (purchase == null) {
	            	complain("Fial purchasing. purchase = null.");
	            	return;
	            }
	            if (!verifyDeveloperPayload(purchase)) {
	            	complain("Fial purchasing. Authenticity verification failed.");
	                return;
	            }
	            int i=0;
	            for(i=0;i<SKU_GAS.length;i++){
	                    if(purchase.getSku().equals(SKU_GAS[i])){
	            			mPayIndex=i;
	            			BLHelper.purchaseComplete(SKU_GAS[mPayIndex]);
	            			mHelper.consumeAsync(purchase, mConsumeFinishedListener);
	                     }
	            }
	            
	    }
  };

	  // Called when consumption is complete
  IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
	  public void onConsumeFinished(Purchase purchase, IabResult result) {
			result.isSuccess();
	  }
};
		

	
	private String getGooglePlayStoreUrl() {
		String packageName = getApplicationInfo().packageName;

		PackageManager packageManager = this.getApplicationContext().getPackageManager();
		Uri desktopUri = Uri.parse("market://details?id=" + packageName);
		Intent desktopIntent = new Intent(Intent.ACTION_VIEW).setData(desktopUri);
		ComponentName name = desktopIntent.resolveActivity(packageManager);

		String url = "";
		if (name != null) {
			url = "market://details?id=" + packageName;
		}
		else{
			url = "https://play.google.com/store/apps/details?id=" + packageName;
		}
		return url;
	}
	
	private void openMark() {

		SDK.onRate();

	}
    @Override
	protected void onDestroy() {
    	// The sound pool and music player are released and nulled before the base class tears the
    	// activity down.
    	if(sp!=null){
			 sp.release();
			 sp=null;
		}
		 if(mediaBg!=null){
			 mediaBg.stop();
			 mediaBg.release();
			 mediaBg=null;
		 }
		Bluetooth.getInstance().close();
		
        super.onDestroy();
	}
    
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// DiabloLOL should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	/**
	 * Hands a caller-built message to aHandler unchanged.
	 */
	public void sendMessage(Message message) {
		aHandler.sendMessage(message);
	}
	
	
	public static void exitGame() {
		SDK.onExit();
	}
	
	/**
	 * sp is created in onCreate and mediaBg by HANDLER_PLAY_MUSIC; both are released in onDestroy.
	 */
	SoundPool sp;
	MediaPlayer mediaBg;
	int[] arrSound;//资源音乐
	int[] SOUND_RESOURSE_IDS;//存放音乐资源
	/**
	 * obtainMessage reuses pooled messages; id is an index into SOUND_RESOURSE_IDS, and like the
	 * other music helpers this method needs instance to be set.
	 */
	public static void playBgMusic(int id){//播放背景音乐
		Message message= instance.aHandler.obtainMessage();
		message.what=HANDLER_PLAY_MUSIC;
		message.arg1=id;
		instance.aHandler.sendMessage(message);
	}
	
	public static void setBgVolume(int volume){//设置背景音乐音量
		Message message= instance.aHandler.obtainMessage();
		message.what = HANDLER_SET_VOLUME;
		message.arg1 = volume;
		instance.aHandler.sendMessage(message);
	}
	
	public static void pauseBgMusic(){//暂停背景音乐
		Message message= instance.aHandler.obtainMessage();
		message.what=HANDLER_PAUSE_MUSIC;
		instance.aHandler.sendMessage(message);
	}
	public static void stopBgMusic(){//停止背景音乐
		Message message= instance.aHandler.obtainMessage();
		message.what=HANDLER_STOP_MUSIC;
		instance.aHandler.sendMessage(message);
	}
	public static void resumeBgMusic(){//恢复背景音乐
		Message message= instance.aHandler.obtainMessage();
		message.what=HANDLER_RESUME_MUSIC;
		instance.aHandler.sendMessage(message);
	}
	
	/**
	 * Registers this activity as the Unity Ads listener, so the video callbacks above receive its
	 * events; the method runs again after each failed show.
	 */
	private void loadVideo() {
		UnityAds.init(this, getString(R.string.unity_game_id), this);
	}

	public static boolean isCanShowVideo () {
        return true;
    }

	public static void showVideo() {

		SDK.onShowVideo();

	}

	/**
	 * Returns 1 while billing is usable and 0 after a setup failure.
	 */
	public static int getGooglePay() {
		return GOOGLE_PLAY_ENABLE;
	}

}
