package com.quatavio.hyehome.activity;

/**
 * Calls prepareSharePicture on PersonCenterActivity when run.
 */
class PersonCenterRefresher implements Runnable {
    final PersonCenterActivity outer;

    PersonCenterRefresher(PersonCenterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void run() {
        this.outer.prepareSharePicture();
    }
}
