package com.quatavio.hyehome.activity;

class CarSourceListDelayedRetry implements Runnable {

	final CarSourceListRefreshListener owner;

	CarSourceListDelayedRetry(CarSourceListRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.listView.onRefreshComplete();
	}
}
