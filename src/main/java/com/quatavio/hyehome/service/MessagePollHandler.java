package com.quatavio.hyehome.service;

import android.os.Handler;
import android.os.Message;

class MessagePollHandler implements Handler.Callback {
	final CheckMessageSevice service;

	MessagePollHandler(CheckMessageSevice service) {
		this.service = service;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Polls, then requeues the same message code. The loop continues until onDestroy removes
		// pending messages.
		service.pollMessages();
		service.handler.sendEmptyMessageDelayed(1000, service.pollInterval);
		return true;
	}

}
