/*
 * Receives BlackName's onChecked callback for a DiabloLOL activity and ignores the reported bAllow
 * value.
 */
package com.JalroNex.speedDiabloLOL;

import cn.easymobi.blackname.BlackName;

class BlackNameListener implements BlackName.onCheckLisener {
	private final DiabloLOL activity;
	
	BlackNameListener(DiabloLOL activity) {
		this.activity = activity;
	}

	@Override
	public void onChecked(int bAllow) {
	}
}
