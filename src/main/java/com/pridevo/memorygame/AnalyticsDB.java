/*
 * Stores game results and daily questionnaire answers in two SQLite tables of one database file,
 * converting them to and from the provider objects. Writers map provider getters onto columns by
 * name. Readers select every column and read it back by position, so the reads depend on the
 * column order in the CREATE statements. Each public method opens the database through the helper
 * itself, so callers only construct the object and may close it when done.
 */
package com.pridevo.memorygame;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDB extends SQLiteOpenHelper{


    // Database Name
    private static final String DATABASE_NAME = "record.db";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Table1 name
    public static final String TABLE_NAME = "analytics";
    /**
     * These names must match the ones spelled out in the CREATE statements, because inserts use
     * the constants while the tables are created from literal text.
     */
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_FOCUS = "focus";
    public static final String COLUMN_MEMORY = "memory";
    public static final String COLUMN_ERROR = "error";
    public static final String COLUMN_TRIES = "tries";
    public static final String COLUMN_TIME = "time";

    // Table2 name
    public static final String TABLE2_NAME = "diagnosis";
    public static final String COLUMN_VITAMIN = "vitamin";
    public static final String COLUMN_SUPPLEMENT = "supplement";
    public static final String COLUMN_COFFEE = "coffee";

    public AnalyticsDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column order here fixes the cursor positions used in getAnalyticsData: 0 id, 1 date, 2
        // focus, 3 memory, 4 error, 5 tries, 6 time. SQLite fills in an id INTEGER PRIMARY KEY
        // when an insert leaves it out.
        String table1 ="CREATE TABLE IF NOT EXISTS analytics( "+
                "id INTEGER PRIMARY KEY,"+ "date INTEGER,focus INTEGER,memory INTEGER,error INTEGER,tries INTEGER,time INTEGER)";

       db.execSQL(table1);
        // Positions used in getDiagnosisData are 0 id, 1 date, 2 vitamin, 3 supplement, 4 coffee.
        String table2 ="CREATE TABLE IF NOT EXISTS diagnosis( "+
                "id INTEGER PRIMARY KEY,"+ "date INTEGER,vitamin INTEGER,supplement INTEGER,coffee INTEGER)";

        db.execSQL(table2);

        Log.d("success","table created");
        Log.d("success","table created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Raising DATABASE_VERSION therefore discards every stored record in both tables.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE2_NAME);
        // Create tables again
        onCreate(db);
    }

    public List<AnalyticsDataProvider> getAnalyticsData() {
        List<AnalyticsDataProvider> dataProviders = new ArrayList<>();

        String query = "Select * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        // An empty table gives an empty list, never null.
        while (cursor.moveToNext()) {
            AnalyticsDataProvider record = new AnalyticsDataProvider();

            record.setDate(cursor.getString(1));
            record.setFocus(cursor.getLong(2));
            record.setMemory(cursor.getLong(3));
            // Tries is at position 5 and error at 4, following the table order rather than the
            // order of these calls.
            record.setTries(cursor.getInt(5));
            record.setError(cursor.getInt(4));
            record.setTime(cursor.getLong(6));

            dataProviders.add(record);
        }
        cursor.close();

        return dataProviders;
    }

    public List<DiagnosisDataProvider> getDiagnosisData() {
        List<DiagnosisDataProvider> dataProviders = new ArrayList<>();

        String query = "Select * FROM " + TABLE2_NAME;
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, null);

        while (cursor.moveToNext()) {
            DiagnosisDataProvider record = new DiagnosisDataProvider();

            record.setDate(cursor.getString(1));

            record.setVitamin(cursor.getInt(2));
            record.setSupplement(cursor.getInt(3));
            record.setCoffee(cursor.getInt(4));

            dataProviders.add(record);
        }
        cursor.close();

        return dataProviders;
    }


    public void addAnalyticsRecord(AnalyticsDataProvider record){
        ContentValues values = new ContentValues();
        values.put(COLUMN_DATE, record.getDate());
        values.put(COLUMN_ERROR, record.getError());
        values.put(COLUMN_FOCUS, record.getFocus());
        values.put(COLUMN_TIME, record.getTime());
        values.put(COLUMN_TRIES, record.getTries());
        values.put(COLUMN_MEMORY, record.getMemory());

        // insert
        SQLiteDatabase db = this.getWritableDatabase();
        // Each call adds a new row with a fresh id, so adding the same record twice gives two
        // rows.
        db.insert(TABLE_NAME, null, values);

        Log.d("Success","Record inserted ");
    }

    public void addDiagnosisRecord(DiagnosisDataProvider record){
        ContentValues values = new ContentValues();
        values.put(COLUMN_DATE, record.getDate());
        values.put(COLUMN_VITAMIN, record.getVitamin());
        values.put(COLUMN_SUPPLEMENT, record.getSupplement());
        values.put(COLUMN_COFFEE, record.getCoffee());

        // insert
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE2_NAME, null, values);

        Log.d("Success","Record inserted ");
    }

    public void clearAnalyticsData(){
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts still work without onCreate.
        db.execSQL("DELETE FROM " + TABLE_NAME);
    }

    public void clearDiagnosisData(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE2_NAME);
    }
}
