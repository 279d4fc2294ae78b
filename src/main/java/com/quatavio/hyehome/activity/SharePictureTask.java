/*
 * Wraps prepareSharePicture in a Runnable so it can be posted or run later; it runs on whichever
 * thread executes run().
 */
package com.quatavio.hyehome.activity;

/**
 * Calls prepareSharePicture on PersonCenterActivity when run.
 */
class SharePictureTask implements Runnable {
    final PersonCenterActivity activity;

    SharePictureTask(PersonCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.prepareSharePicture();
    }
}
