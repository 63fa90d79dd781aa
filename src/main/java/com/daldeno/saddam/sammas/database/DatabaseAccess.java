/*
 * Gives the app one shared access object for the Company table. getInstance builds it lazily
 * around DataBaseOpenHelper, and every query method calls open() itself to get a writable handle
 * before running SQL. Results come back as Item objects, a boolean, or one map per row keyed by
 * column name. read and insertWishlist close the database when done, while the other methods leave
 * the handle open until the next open() replaces it.
 */
package com.daldeno.saddam.sammas.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.Menu;

import com.daldeno.saddam.sammas.Models.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseAccess {
    Context context;
    public String some_details;
    public String name_company_ar;
    public String name_company_en;
    public  String logo_company;
    public String use_for;
    public String contraindication;
    public String name_scientific_ar;
    public String name_scientific_en;
    public String details_company;
    public String website_company;

    /**
     * The helper owns the database file; database holds whichever handle the latest open()
     * returned.
     */
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    private static DatabaseAccess instance;
    private Menu menu;
//constractor

    private DatabaseAccess(Context context) {
        this.openHelper = new DataBaseOpenHelper(context);
    }

    /**
     * Created on the first call only; later calls ignore their context and return the same object.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    // TO open database you must  call open() on it!!!

    public void open() {
        this.database = openHelper.getWritableDatabase();
        // Turns off SQLite's automatic temporary indexes, and only when the handle is writable.
        if (!database.isReadOnly())
            database.execSQL("PRAGMA automatic_index = off;");
    }


    public void close() {
        // The guard covers close() being called before any open() has set database.
        if (database != null) {
            database.close();
        }
    }


    /**
     * Matches on a substring of name_: searchTerm "abc" is bound as "%abc%", so "xabcx" matches.
     * Only the name_ column goes into each Item.
     */
    public List<Item> read(String searchTerm, String name_category) {
        List<Item> recordsList = new ArrayList<Item>();
        // select query
        String sql = "";

        String Name="name_";
        sql += "SELECT * FROM Company";

        // The column name is concatenated into the SQL, but the search value stays a bound ?
        // parameter.
        sql += " WHERE " + Name + " LIKE ?";
        this.open();
        Cursor cursor = database.rawQuery(sql, new String[]{"%" + searchTerm + "%"});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String objectName = cursor.getString(cursor.getColumnIndex(Name));
                Item myObject = new Item(objectName);

                // add to list
                recordsList.add(myObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        // return the list of records
        return recordsList;
    }




    /**
     * item starts as a no-argument Item, so it is returned unchanged when no row matches.
     */
    public Item fu_Get_All_Company_data(String searchTerm) {
        String sql = "";

        String Name="name_";
        sql += "SELECT * FROM Company";

        sql += " WHERE " + Name + " LIKE ?";
        this.open();
        Item item= new Item();
        Cursor cursor = database.rawQuery(sql, new String[]{"%" + searchTerm + "%"});

        if (cursor.moveToFirst()) {
            do {


                // Each row overwrites item, so with matches "Alpha" and "Alphabet" only the one
                // the cursor reaches last is returned; columns are read by position 0 to 3.
                item= new Item(cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3));

            } while (cursor.moveToNext());
        }
        // closing cursor
        cursor.close();
        return item;
    }


    /**
     * Opens the database, adds one Company row, and closes it again.
     */
    public void insertWishlist(String name_provider, String map,
                               String logo, String address_region,
                               String cat_provider, String phone_provider,
                               String email_provider, String website_provider) {
        this.open();

        ContentValues values = new ContentValues();

        values.put("name_", name_provider);
        values.put("map", map);
        values.put("logo", logo);
        // These four values get a trailing space, so "Main" is stored as "Main ".
        values.put("address_region", address_region + " ");
        values.put("cat_provider", cat_provider + " ");
        values.put("phone_provider", phone_provider);
        values.put("email_provider", email_provider + " ");
        values.put("website_provider", website_provider + " ");
        database.insert("Company", null, values);
        database.close();
    }

    /**
     * Exact match on name_, not LIKE; any count of one or more rows gives true.
     */
    public boolean CheckIsDataAlreadyInDBorNot(String itme_Check) {
        this.open();
        boolean Favorit = false;
        String Qurey = "Select * From Company Where name_=?";
        Cursor cursor = database.rawQuery(Qurey, new String[]{String.valueOf(itme_Check)});
        if (cursor.getCount() <= 0) {
            Favorit = false;
            cursor.close();
        } else {
            Favorit = true;
            cursor.close();
        }
        return Favorit;
    }

    /**
     * Reads the whole table. Columns 1 to 8 are copied by position under their column names;
     * column 0 is not copied.
     */
    public ArrayList<HashMap<String, Object>> fu_Get_All_Company_data() {

        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        String sql = "";
        sql += "SELECT * FROM Company";


        this.open();
        Cursor cursor = database.rawQuery(sql, null);

        // An empty table skips the loop and returns an empty list.
        if (cursor.getCount() >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    HashMap<String, Object> temp = new HashMap<String, Object>();
                    temp.put("name_", cursor.getString(1));
                    temp.put("map", cursor.getString(2));
                    temp.put("logo", cursor.getString(3));
                    temp.put("address_region", cursor.getString(4));
                    temp.put("cat_provider", cursor.getString(5));
                    temp.put("phone_provider", cursor.getString(6));
                    temp.put("email_provider", cursor.getString(7));
                    temp.put("website_provider", cursor.getString(8));

                    list.add(temp);

                } while (cursor.moveToNext());
            }
            cursor.close();

        } else {

            cursor.close();
        }

        return list;

    }


    /**
     * Removes every row whose name_ equals the argument exactly and returns true whatever number
     * of rows was deleted.
     */
    public boolean deletWishList(String itmes) {
        this.open();
        String table = "Company";
        String whereClause = "name_= ?";
        String[] whereArgs = new String[]{
                itmes
        };
        database.delete(table, whereClause, whereArgs);


        return true;
    }



}
