/*
 * Static bridge between the game engine and Android. The native methods declared here are
 * implemented in native code, and Java calls them to report results such as a finished purchase or
 * received Bluetooth data. The public static methods run Bluetooth connections, purchases and the
 * splash screen, and answer queries about the network, device, package and time. Most of them read
 * sContext, so init must run before any of them, or they throw NullPointerException.
 */
package com.JalroNex.speedDiabloLOL;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.example.bluetoothdemo.activity.DiviceListActivity;
import com.example.bluetoothdemo.common.Bluetooth;
import com.example.bluetoothdemo.common.RequestResult;
import com.gamemenu.engine.SDK;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class BLHelper {
  
	/**
	 * Set only by init. Every method that asks it for a system service or the package manager
	 * depends on that call having happened first.
	 */
	private static DiabloLOL sContext = null;
private static final String sdktestma = "16068209";
	public static void init(Handler handler, DiabloLOL context) {
		sContext = context;
	}

	/**
	 * Switches to the Bluetooth activity's UI thread, turns the adapter on, then opens the device
	 * list for a result. The chosen device comes back through that activity's result callback
	 * under REQUEST_MAIN.
	 */
	public static void onBluetoothClient() {
		Bluetooth bt = Bluetooth.getInstance();
		bt.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bluetooth bt = Bluetooth.getInstance();
				bt.mBtAdapter.enable();
				Intent serverIntent = new Intent(bt.mActivity, DiviceListActivity.class);
				bt.mActivity.startActivityForResult(serverIntent, RequestResult.REQUEST_MAIN);
			}
		});
	}
	
	/**
	 * Host side of the connection: on the UI thread it turns the adapter on and then calls
	 * openServer, so a client started through onBluetoothClient can find this device.
	 */
	public static void onBluetoothHost() {
		Bluetooth bt = Bluetooth.getInstance();
		bt.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bluetooth bt = Bluetooth.getInstance();
				bt.mBtAdapter.enable();
			    bt.openServer();
			}
		});
	}
	
	/**
	 * Unlike the connect and disconnect methods, this runs on the caller's thread.
	 */
	public static void sendData(String str) {
		Bluetooth bt = Bluetooth.getInstance();
		bt.sendMessage(str);
	}
	
	public static void doUserAct(int num) {
		sContext.doUserAct(num);
	}
	
	public native static void exitGame();
	
	/**
	 * Does not show a dialog itself. It passes a message tagged HANDLER_SHOW_BACKPROMPT_DIALOG to
	 * the DiabloLOL instance, which decides how to show the prompt.
	 */
	public static void backButtonPrompt() {
		Message m = new Message();
		m.what = DiabloLOL.HANDLER_SHOW_BACKPROMPT_DIALOG;
		sContext.sendMessage(m);
	}
	
	/**
	 * Passes the order id unchanged to the native buyComplete.
	 */
	public static void purchaseComplete(String orderId) {
			BLHelper.buyComplete(orderId);
	}
	
	public static void purchase(String orderId) {
		SDK.onBuy(orderId);
	}
	
	/**
	 * Closes the Bluetooth connection on the UI thread, the same thread that opened it.
	 */
	public static void onBluetoothDisconnect() {
		Bluetooth bt = Bluetooth.getInstance();
		bt.mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bluetooth bt = Bluetooth.getInstance();
				bt.close();
			}
		});
	}
	
	public static void openUrlFanKui(int a) {
		SDK.onShowMore();
	}
	
	public native static void webout();
	
	public native static void closeShieldLayer();
	
	public native static void setSoundEffectStatue(boolean b);
	
	
	public native static void buyFailed();
	
	public native static void showReward();
	
	public native static void buyComplete(String order);
	
	public native static void receiveData(String data);
	/**
	 * Returns 1 only when an active network exists and reports itself available. It returns 0 when
	 * there is no active network at all.
	 */
	public static int CheckNetWork(){
		 ConnectivityManager connectivity;
 		connectivity = (ConnectivityManager) sContext
 				.getSystemService(Context.CONNECTIVITY_SERVICE);
     	 NetworkInfo info = connectivity.getActiveNetworkInfo();
 		if (info != null&&info.isAvailable()) { 			
 			return 1;
 		}			
 		return 0;
	}
	
	/**
	 * Returns the SIM operator code, which Android gives as MCC plus MNC. A null value becomes an
	 * empty string, so callers never receive null from here.
	 */
	public static String getOperator()
	{
	    String ProvidersName = "";
	    TelephonyManager telephonyManager = (TelephonyManager)sContext.getSystemService(Context.TELEPHONY_SERVICE); 
	    ProvidersName = telephonyManager.getSimOperator();

	    if (ProvidersName == null)
	    {
	        return "";
	    }
	    return ProvidersName;
	}
	
	/**
	 * Logs the result either way and may return null when Wi-Fi info gives no address.
	 */
	public static String getMacID(){
		WifiManager wifi = (WifiManager)sContext.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String macAddress = info.getMacAddress();
		if (macAddress == null)
		{
			Log.e("获取android mac地址失败","0000000");
		}

		Log.e("获取android mac地址 "+macAddress,"00000000");
		return macAddress;
	} 
	
	/**
	 * Compares the name of each running process with a fixed list and returns true at the first
	 * exact, case-sensitive match. That case sensitivity is why both "sbstools" and "SBSTools" are
	 * listed. It returns false when no process matches.
	 */
	public static boolean getIsCrack() {
		ActivityManager mActivityManager = (ActivityManager) sContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> mRunningProcess = mActivityManager
				.getRunningAppProcesses();
		List<String> cr = new ArrayList<String>();
		cr.add("GameKiller");
		cr.add("GamePlayer");
		cr.add("GameMaster");
		cr.add("sbstools");
		cr.add("SBSTools");
		cr.add("iapfree");
		cr.add("iGameGuardian");
		for (RunningAppProcessInfo amInfo : mRunningProcess) {
			String info = amInfo.processName;
			boolean x = false;
			for(String s : cr){
				if (s.equals(info)) {
					x = true;
					break;
				}
			}
			
			if (x) {

				return true;

			}
		}

		return false;

	}

	
	public static void showSplashView() {
		BLUIManager.getInstance().showSplashView();
	}
	
	public static void closeSplashView() {
		BLUIManager.getInstance().closeSplashView();
	}
	
	public static String getDeviceID() {
		return null;
	}
	
	/**
	 * Reports the static flag held by DiabloLOL, so the answer is whatever that class last set.
	 */
	public static boolean getIsInChina() {
		return DiabloLOL.bInChina;
	}
	
	public native static void connectSuccess();
	
	/**
	 * Falls back to "1.0" when the package has no versionName. It returns an empty string if the
	 * lookup throws.
	 */
	public static String getVersion() {  
		String version="";
		try {		
			PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
			version =info.versionName; 
			if(version == null)
				version = "1.0";
		}catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		
	
		return version;  
	} 


	/**
	 * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
	 * characters for the 16-byte digest. It returns null on any exception, including a null
	 * argument.
	 */
	public static String getMD5(String val) {
		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.update(val.getBytes());
			byte[] m = md5.digest();
			return getString(m);
		} catch (Exception e) {
		}
		return null;

	}

	/**
	 * Lookup table used by digest to map a 4-bit value straight to its lowercase hex character.
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
		'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Writes each digest byte as two characters, high nibble first. Example: byte 0xAB (-85) is
	 * sign-extended, >>> 4 & 0xf gives 10, which maps to 'a', and & 0xf gives 11, which maps to
	 * 'b'. It returns null if anything throws.
	 */
	public static final String digest(byte[] bytes) {
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			algorithm.update(bytes);
			bytes = algorithm.digest();

			char str[] = new char[bytes.length * 2];
			int k = 0;
			for (byte b : bytes) {
				str[k++] = hexDigits[b >>> 4 & 0xf];
				str[k++] = hexDigits[b & 0xf];
			}
			return new String(str);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Produces the MD5 hex of the first signing certificate through digest. It returns an empty
	 * string if the package is not found.
	 */
	public static String getAPPSecretString() {
		String packageName = sContext.getPackageName();
		String appSecret = "";
		try {
			PackageInfo packageInfo = sContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		    Signature[] signatures = packageInfo.signatures;
			appSecret = digest(signatures[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {  
			e.printStackTrace();
		}
		return appSecret;
	}
	
	// 将字节数组转为小写十六进制字符串
	private static String getString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			// Bytes are signed, so negatives are shifted into 0..255 and values below 16 get a
			// leading zero. Example: -1 becomes 255 and gives "ff", and 10 gives "0a".
			int a = b[i];
			if (a < 0)
				a += 256;
			if (a < 16)
				sb.append("0");
			sb.append(Integer.toHexString(a));
		}
		return sb.toString();
	}
	
	/**
	 * The surrogate pairs cover U+1F000 to U+1F7FF, and the last range covers U+2600 to U+27FF.
	 * find() returns true if any single character falls inside, and a null argument throws.
	 */
	public static boolean containsEmoji(String str) { 
		String regexStr = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
		if(Pattern.compile(regexStr, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE).matcher(str).find())
			return true;
		
		return false;
	}
	
	/**
	 * Reads the "appKey" entry from the manifest meta-data. The result is null when the package
	 * lookup fails or the key is absent.
	 */
	public static String getAppKey() {  
        String appKey=null;  
        try {  
        	System.out.println("call AppKey");
            String packageName = sContext.getPackageName();  
            ApplicationInfo applicationInfo =  
                    sContext.getPackageManager().getApplicationInfo(packageName,  
                            PackageManager.GET_META_DATA);  
            appKey=applicationInfo.metaData.getString("appKey"); 
        } catch (PackageManager.NameNotFoundException e) {  
        	appKey=null;  
            e.printStackTrace();  
        }  
        return appKey;  
    }  
	
	/**
	 * Same lookup as getAppKey, but for the "EMChannel" meta-data key.
	 */
	public static String getChannelCode() {
		String code = null;
		try {
			// 从androidManifest.xml配置的meta-data中获取渠道号
			ApplicationInfo appInfo = sContext.getPackageManager()
					.getApplicationInfo(sContext.getPackageName(),
							PackageManager.GET_META_DATA);
			code = appInfo.metaData.getString("EMChannel");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		 
		return code;
	}

	
	
	/**
	 * Returns only the language code of the default locale, such as "en" or "zh", without the
	 * country part.
	 */
	public static String getCurrentLanguageStr(){
		Log.e("qq","getCurrentLanguageStr = "+Locale.getDefault().getLanguage());
		return Locale.getDefault().getLanguage();
	}
	
	
	/**
	 * Returns the ID of the device's default zone, for example "Asia/Shanghai".
	 */
	public static String getTimeZone() { 
		String id = TimeZone.getDefault().getID();
		return id;
		
	}
	
	// 两个秒级时间戳在指定时区内是否为同一天
    public static boolean isTheSameDay(String nowS,String oldS,String strOffSet) {
    	// 秒级时间戳
    	long now = Long.parseLong(nowS);
    	long old = Long.parseLong(oldS);
    	// strOffSet is a zone ID such as "GMT+08:00". TimeZone.getTimeZone quietly falls back to
    	// GMT for an ID it doesn't recognize.
    	TimeZone tz1 = TimeZone.getTimeZone(strOffSet);
    	
    
    	// Calendar works in milliseconds, so the second-based inputs are scaled by 1000.
    	now *= 1000;
    	old *= 1000;
    	final String DATE_FORMAT = " yyyy-MM-dd HH:mm:ss ";
    	Log.d("TIME", ""+now);
    	// This formatter uses the device default zone and is only used for logging, so it has no
    	// effect on the result.
    	SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
    	String timestr = df.format(now);
    	Log.d("TIME", timestr);
    	Log.d("TIME", "time zone="+tz1.getID());
    	Calendar nowCal = Calendar.getInstance(tz1);
    	nowCal.setTimeInMillis(now);
    	int nowYear = nowCal.get(Calendar.YEAR);
    	int nowMonth = nowCal.get(Calendar.MONTH)+1;//一月二月之类
    	int nowDayOfMonth = nowCal.get(Calendar.DAY_OF_MONTH);
    	int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
    	int nowMinute = nowCal.get(Calendar.MINUTE);
    	int nowSecond = nowCal.get(Calendar.SECOND);
    	Calendar oldCal = Calendar.getInstance(tz1);
    	oldCal.setTimeInMillis(old);
    
    	int oldYear = oldCal.get(Calendar.YEAR);
    	int oldMonth = oldCal.get(Calendar.MONTH)+1;//一月二月之类
    	int oldDayOfMonth = oldCal.get(Calendar.DAY_OF_MONTH);
    	int oldHour = oldCal.get(Calendar.HOUR_OF_DAY);
    	int oldMinute = oldCal.get(Calendar.MINUTE);
    	int oldSecond = oldCal.get(Calendar.SECOND);
    	Log.d("TIME", "time:"+nowYear+"-"+nowMonth+"-"+nowDayOfMonth+" "+nowHour+":"+nowMinute+":"+nowSecond);
    	Log.d("TIME", "time:"+oldYear+"-"+oldMonth+"-"+oldDayOfMonth+" "+oldHour+":"+oldMinute+":"+oldSecond);
    	// Only the calendar date in tz1 is compared. Example: with "GMT+08:00", 15:30 and 16:30
    	// UTC on the same UTC day become 23:30 and 00:30 local time, so the result is false.
    	return nowYear == oldYear && nowMonth == oldMonth && nowDayOfMonth == oldDayOfMonth;
    }
    /**
     * Counts calendar-day boundaries crossed in the given zone, not 24-hour blocks. Example: day
     * 40 against day 10 of the same year gives 30. It is negative if now is earlier in the same
     * year, and 0 whenever now's year is before old's.
     */
    public static int daysDisOfTwo(String nowS,String oldS,String strOffSet){
    	long now = Long.parseLong(nowS);
    	long old = Long.parseLong(oldS);
    	TimeZone tz1 = TimeZone.getTimeZone(strOffSet);
    	
    
    	now *= 1000;
    	old *= 1000;
    	final String DATE_FORMAT = " yyyy-MM-dd HH:mm:ss ";
    	Log.d("TIME", ""+now);
    	SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
    	String timestr = df.format(now);
    	Log.d("TIME", timestr);
    	Calendar nowCal = Calendar.getInstance(tz1);
    	nowCal.setTimeInMillis(now);
    	int nowYear = nowCal.get(Calendar.YEAR);
    	int nowDayOfYear = nowCal.get(Calendar.DAY_OF_YEAR);
    	Calendar oldCal = Calendar.getInstance(tz1);
    	oldCal.setTimeInMillis(old);
    
    	int oldYear = oldCal.get(Calendar.YEAR);
    	
    	int oldDayOfYear = oldCal.get(Calendar.DAY_OF_YEAR);
    	
    	// Each year passed adds its own length. Example: old on day 366 of 2024 and now on day 1 of
    	// 2025 gives 1 - 366 + 366 = 1.
    	if(nowYear > oldYear){
    		int days = nowDayOfYear - oldDayOfYear;
    		for (int year = oldYear; year < nowYear; year++) {
    			// oldCal serves here only to ask how long each year is, since oldDayOfYear was
    			// already read from it.
    			oldCal.set(Calendar.YEAR, year);
    			days += oldCal.getActualMaximum(Calendar.DAY_OF_YEAR);
    		}
    		return days;
    	}else if(nowYear == oldYear){
    		return nowDayOfYear - oldDayOfYear;
    	}
    	return 0;
    	
    }
	
	
}
