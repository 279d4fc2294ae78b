/*
 * Runnable that calls onRefreshComplete on the list held by the owning listener's activity, for
 * posting once loading more has finished.
 */
package com.quatavio.hyehome.activity;

class CarSourceListLoadMoreDoneRunnable implements Runnable {

	final CarSourceListRefreshListener owner;

	CarSourceListLoadMoreDoneRunnable(CarSourceListRefreshListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.activity.listView.onRefreshComplete();
	}
}
