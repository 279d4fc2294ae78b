package com.quatavio.hyehome.activity;

/**
 * Calls prepareSharePicture on PersonCenterActivity when run.
 */
class SharePictureTask implements Runnable {
    final PersonCenterActivity outer;

    SharePictureTask(PersonCenterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        this.outer.prepareSharePicture();
    }
}
