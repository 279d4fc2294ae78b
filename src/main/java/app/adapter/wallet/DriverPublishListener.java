/*
 * Click handler for the place-order control on a driver row. It picks a publish activity by role
 * and starts it with the driver ID and the adapter's stored province, city and county.
 */
package app.adapter.wallet;

import android.content.Intent;
import android.view.View;

import com.quatavio.hyehome.activity.PublishLingDanActivity;
import com.quatavio.hyehome.activity.PublishZhengCheActivity;
import com.quatavio.hyehome.model.bean.MyDriverEntity;

class DriverPublishListener implements View.OnClickListener {
    private final MyDriverAdapter adapter;
    private final int role;
    private final MyDriverEntity driver;

    DriverPublishListener(MyDriverAdapter adapter, int role, MyDriverEntity driver) {
        this.adapter = adapter;
        this.role = role;
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Role 1 opens PublishZhengCheActivity; every other role value, including 0 or unexpected
        // codes, opens PublishLingDanActivity.
        if (role == 1){
            intent.setClass(adapter.context, PublishZhengCheActivity.class);
        }else{
            intent.setClass(adapter.context, PublishLingDanActivity.class);
        }
        // Uses getDriverId, not the getId value that the delete listener sends.
        intent.putExtra("driverID", driver.getDriverId());
        intent.putExtra("localProvince", adapter.localProvince);
        intent.putExtra("localCity", adapter.localCity);
        intent.putExtra("localCounty", adapter.localCounty);
        adapter.context.startActivity(intent);
    }
}
