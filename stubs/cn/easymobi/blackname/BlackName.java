package cn.easymobi.blackname;

/** Stand-in for easymobi's BlackName: only its check listener type. */
public class BlackName {
	public interface onCheckLisener {
		void onChecked(int bAllow);
	}
}
