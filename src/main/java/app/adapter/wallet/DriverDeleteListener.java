/*
 * Click handler for a driver row's delete control: it removes the bound entry from the adapter's
 * list, then posts a message with code 1000 and that entry's ID to the adapter's handler.
 */
package app.adapter.wallet;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.quatavio.hyehome.model.bean.MyDriverEntity;

class DriverDeleteListener implements View.OnClickListener {
    private final MyDriverAdapter adapter;
    private final MyDriverEntity driver;
    private final int position;

    DriverDeleteListener(MyDriverAdapter adapter, MyDriverEntity driver, int position) {
        this.adapter = adapter;
        this.driver = driver;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("ID", driver.getId());
        msg.setData(bundle);
        msg.what = 1000;
        // The position is the index captured when the row was bound, and removal happens before
        // the message is queued.
        adapter.driverList.remove(position);
        adapter.handler.sendMessage(msg);
    }
}
