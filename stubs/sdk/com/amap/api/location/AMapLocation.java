// Stand-in for AMap's AMapLocation (not served by any registry): an Android Location with the
// province, city and district that android.location.Geocoder found for it.
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    private String province;
    private String city;
    private String district;

    AMapLocation(Location location, Address address) {
        super(location);
        if (address != null) {
            province = address.getAdminArea();
            city = address.getLocality();
            district = address.getSubLocality();
        }
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
