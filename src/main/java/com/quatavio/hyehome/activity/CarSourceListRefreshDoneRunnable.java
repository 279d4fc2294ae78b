/*
 * Runnable that calls onRefreshComplete on the list held by the owning listener's activity, for
 * posting once a refresh has finished.
 */
package com.quatavio.hyehome.activity;

class CarSourceListRefreshDoneRunnable implements Runnable {

	final CarSourceListRefreshListener owner;

	CarSourceListRefreshDoneRunnable(CarSourceListRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.listView.onRefreshComplete();
	}
}
