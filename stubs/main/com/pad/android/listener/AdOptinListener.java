// Stand-in for LeadBolt's ad SDK: the opt-in callback that AdController.loadOptin answers through.
package com.pad.android.listener;

public interface AdOptinListener {
	void onAdOptin();
}
