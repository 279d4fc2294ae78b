/*
 * Click handler for a driver row's location control. It opens DriverLocationActivity with the
 * driver's longitude and latitude as string extras, or shows a long toast when either coordinate
 * is absent.
 */
package app.adapter.wallet;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quatavio.hyehome.activity.DriverLocationActivity;
import com.quatavio.hyehome.model.bean.MyDriverEntity;

class DriverLocateListener implements View.OnClickListener {
    private final MyDriverAdapter adapter;
    private final MyDriverEntity driver;

    DriverLocateListener(MyDriverAdapter adapter, MyDriverEntity driver) {
        this.adapter = adapter;
        this.driver = driver;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and an empty string alike, so the activity starts only
        // when both coordinates are present; one missing value is enough to fall through to the
        // toast.
        if (!TextUtils.isEmpty(driver.getLongitude()) && !TextUtils.isEmpty(driver.getLatitude())) {
            Intent intent = new Intent();
            intent.setClass(adapter.context, DriverLocationActivity.class);
            intent.putExtra("Longitude", driver.getLongitude());
            intent.putExtra("Latitude", driver.getLatitude());
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "抱歉司机没有上传坐标,暂时不能定位！", Toast.LENGTH_LONG).show();
        }
    }
}
