package com.quatavio.hyehome.activity;

class CarSourceListDelayedRefresh implements Runnable {

	final CarSourceListRefreshListener owner;

	CarSourceListDelayedRefresh(CarSourceListRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.listView.onRefreshComplete();
	}
}
