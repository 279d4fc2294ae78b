/*
 * Serves the province, city and county lists from a local SQLite database through ORMLite DAOs.
 * The first time the helper opens the database, it creates the three tables and loads them from a
 * bundled JSON asset. The query methods then read those tables, each sorted by code; cities and
 * counties are also filtered by their parent's code. Any SQLException from a query is rethrown as
 * IllegalStateException, so callers never handle a checked exception.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quatavio.hyehome.model.bean.City;
import com.quatavio.hyehome.model.bean.County;
import com.quatavio.hyehome.model.bean.Province;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.SQLException;
import java.util.List;

/**
 * 省、市、县（区）三级地区数据，存于本地数据库 area.db（ORMLite）。
 * 数据库第一次打开时建表，并从随应用发布的 assets/area.json 填入数据。
 */
public class AreaRepository {

    /**
     * The database file name. SQLiteOpenHelper calls onCreate only when no database of this name
     * exists yet, so the asset import normally runs once per install.
     */
    private static final String DATABASE_NAME = "area.db";
    private static final int DATABASE_VERSION = 1;
    /** 地区数据文件：[{id,name,cities:[{id,name,counties:[{id,name}]}]}]，id 为行政区划代码 */
    private static final String AREA_FILE = "area.json";

    /**
     * The database is opened on first use rather than here, so the first query through any getter
     * may also run onCreate and the whole asset import.
     */
    private final AreaDbHelper helper;

    public AreaRepository(Context context) {
        // The application context is kept so the long-lived helper does not hold on to whatever
        // activity or service was passed in.
        helper = new AreaDbHelper(context.getApplicationContext());
    }

    /** 全部省，按代码排序 */
    public List<Province> getProvinces() {
        try {
            Dao<Province, Integer> dao = helper.getDao(Province.class);
            // orderBy takes the column name as a string, so it must match the column name declared
            // on the bean.
            return dao.queryBuilder().orderBy("provinceid", true).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 某省的市，按代码排序 */
    public List<City> getCities(int provinceId) {
        try {
            Dao<City, Integer> dao = helper.getDao(City.class);
            // SelectArg binds the id as a statement parameter. An unknown provinceId simply yields
            // an empty list.
            return dao.queryBuilder().orderBy("cityid", true)
                    .where().eq("provinceid", new SelectArg(provinceId)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 某市的县（区），按代码排序；没有县（区）的市返回空列表 */
    public List<County> getCounties(int cityId) {
        try {
            Dao<County, Integer> dao = helper.getDao(County.class);
            // Counties are matched by the city code that fill stored with each row.
            return dao.queryBuilder().orderBy("countyid", true)
                    .where().eq("cityid", new SelectArg(cityId)).query();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class AreaDbHelper extends OrmLiteSqliteOpenHelper {
        private final Context context;

        AreaDbHelper(Context context) {
            // The null cursor factory makes SQLiteOpenHelper use its default one.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                TableUtils.createTable(connectionSource, Province.class);
                TableUtils.createTable(connectionSource, City.class);
                TableUtils.createTable(connectionSource, County.class);
                // fill runs only after all three tables exist, because it inserts into them. If it
                // throws, the exception leaves onCreate and the open fails. SQLiteOpenHelper runs
                // onCreate inside a transaction, so the tables are rolled back and the import is
                // tried again on the next open.
                fill();
            } catch (SQLException | IOException e) {
                throw new IllegalStateException("地区数据库初始化失败", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        }

        /** 从 assets/area.json 读入全部地区（在 onCreate 的事务中执行） */
        private void fill() throws IOException, SQLException {
            Dao<Province, Integer> provinceDao = getDao(Province.class);
            Dao<City, Integer> cityDao = getDao(City.class);
            Dao<County, Integer> countyDao = getDao(County.class);
            JsonArray provinces;
            // The asset is decoded as UTF-8 so that non-ASCII names read correctly. The finally
            // block closes the reader even when parsing fails.
            Reader reader = new InputStreamReader(context.getAssets().open(AREA_FILE), "UTF-8");
            try {
                // A top level that is not a JSON array makes getAsJsonArray throw an unchecked
                // exception. That exception escapes onCreate and fails the database open.
                provinces = JsonParser.parseReader(reader).getAsJsonArray();
            } finally {
                reader.close();
            }
            for (JsonElement provinceElement : provinces) {
                JsonObject provinceJson = provinceElement.getAsJsonObject();
                // The JSON id becomes the stored province code, which getCities later filters on.
                Province province = new Province(provinceJson.get("id").getAsInt(), provinceJson.get("name").getAsString());
                provinceDao.create(province);
                for (JsonElement cityElement : provinceJson.getAsJsonArray("cities")) {
                    JsonObject cityJson = cityElement.getAsJsonObject();
                    // The city is given the province object it was created under, so the city row
                    // records that province for getCities.
                    City city = new City(cityJson.get("id").getAsInt(), cityJson.get("name").getAsString(), province);
                    cityDao.create(city);
                    // Each city needs a counties key, even if only an empty array. Without the
                    // key, getAsJsonArray returns null and the loop throws; an empty array is fine
                    // and later makes getCounties return an empty list.
                    for (JsonElement countyElement : cityJson.getAsJsonArray("counties")) {
                        JsonObject countyJson = countyElement.getAsJsonObject();
                        // County 的 id 是自增列，create 会换成新 id；这里直接写入行政区划代码
                        countyDao.executeRaw("INSERT INTO county (countyid, county, cityid) VALUES (?, ?, ?)",
                                countyJson.get("id").getAsString(), countyJson.get("name").getAsString(),
                                String.valueOf(city.getCityid()));
                    }
                }
            }
        }
    }
}
