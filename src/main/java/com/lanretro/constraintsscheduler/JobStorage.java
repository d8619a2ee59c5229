/*
 * Stores jobs in a SQLite table keyed by class name, with the JSON config, a start time, and a row
 * id that serves as the alarm id. Each method runs one query or update with the class as a bound
 * argument, then closes the cursor and the database. Lookups return null or -1 when no row
 * matches. Configs are read back with Gson limited to @Expose fields.
 */
package com.lanretro.constraintsscheduler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanretro.symlog.Log2;

class JobStorage {

    private JobDatabaseHelper dbHelper;

    JobStorage(Context context) {
        // The application context keeps the helper from holding a short-lived caller's context.
        dbHelper = new JobDatabaseHelper(context.getApplicationContext());
    }

    JobConfig getJobConfig(String jobClass) {
        JobConfig jobConfig = null;
        SQLiteDatabase dataBase = dbHelper.getReadableDatabase();

        String[] projection = {"job_config"};

        String query = "job_class" + " = ?";
        // The class is bound as a selection argument rather than joined into the SQL, so it is
        // matched literally; String.valueOf turns a null class into the text "null".
        String[] queryValues = {String.valueOf(jobClass)};
        String sortOrder = null;
        String groupBy = null;

        Cursor cursor = dataBase.query("job_information", projection, query, queryValues, groupBy, null, sortOrder);
        if (null != cursor && cursor.getCount() > 0) {
            // job_class is unique, so at most one row matches, and only the first row is read.
            cursor.moveToFirst();
            String stringJobConfig = cursor.getString(cursor.getColumnIndex(projection[0]));
            // Only @Expose fields are filled, matching the annotations on JobConfig and
            // BatteryConstraint.
            jobConfig = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(stringJobConfig, JobConfig.class);
        } else {
            Log2.debug("JobStorage", "Either cursor is null or empty");
        }

        if (cursor != null) {
            cursor.close();
        }

        dataBase.close();
        return jobConfig;
    }

    void deleteJob(String jobClass) {
        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();

        String whereCause = "job_class" + " = ?";
        String[] whereArgs = {String.valueOf(jobClass)};

        dataBase.delete("job_information", whereCause, whereArgs);

        dataBase.close();

    }


    void updateStartTime(String jobClass, long jobStartTime) {

        SQLiteDatabase dataBase = dbHelper.getWritableDatabase();
        String whereCause = "job_class" + " = ?";
        String[] whereArgs = {String.valueOf(jobClass)};
        ContentValues contentValues = new ContentValues();
        contentValues.put("job_start_time", jobStartTime);
        // When the class is not stored, zero rows are updated, and that count is not checked.
        dataBase.update("job_information", contentValues, whereCause, whereArgs);
        dataBase.close();

    }

    long getStartTime(String jobClass) {

        SQLiteDatabase dataBase = dbHelper.getReadableDatabase();

        String[] projection = {"job_start_time"};

        String query = "job_class" + " = ?";
        String[] queryValues = {String.valueOf(jobClass)};
        String sortOrder = null;
        String groupBy = null;

        Cursor cursor = dataBase.query("job_information", projection, query, queryValues, groupBy, null, sortOrder);
        // -1 is also the column default, so a row whose start was never recorded reads the same as
        // a missing row.
        long startTime = -1;
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            startTime = cursor.getLong(cursor.getColumnIndex(projection[0]));
        } else {
            Log2.debug("JobStorage", "Either Cursor is null or empty");
        }

        if (cursor != null) {
            cursor.close();
        }

        dataBase.close();
        return startTime;

    }

    int getJobId(String jobClass) {
        SQLiteDatabase dataBase = dbHelper.getReadableDatabase();

        String[] projection = {"_id"};

        String query = "job_class" + " = ?";
        String[] queryValues = {String.valueOf(jobClass)};
        String sortOrder = null;
        String groupBy = null;

        Cursor cursor = dataBase.query("job_information", projection, query, queryValues, groupBy, null, sortOrder);
        // -1 tells callers there is no stored job; SQLite autoincrement ids start at 1, so they
        // never collide with it.
        int jobId = -1;
        if (null != cursor && cursor.getCount() > 0) {
            cursor.moveToFirst();
            jobId = cursor.getInt(cursor.getColumnIndex(projection[0]));
        } else {
            Log2.debug("JobStorage", "Either cursor is null or empty");
        }


        if (cursor != null) {
            cursor.close();
        }

        dataBase.close();
        return jobId;
    }

    private class JobDatabaseHelper extends SQLiteOpenHelper {

        private static final int VERSION = 1;
        private static final String DB_NAME = "csjobstorage.db";

        JobDatabaseHelper(Context context) {
            super(context, DB_NAME, null, VERSION);

        }

        @Override
        public void onCreate(SQLiteDatabase dataBase) {
            // job_class is unique and not null, so a lookup by class finds at most one row; both
            // time columns default to -1.
            dataBase.execSQL("create table if not exists " + "job_information" + " ( " + "_id" + " " + "integer primary key autoincrement"+ ", " + "job_class" + " " + "text unique not null" + ", " + "job_config" + " " + "text not null" + ", " + "job_last_execution_time" + " " + "long default -1" + "," + "job_start_time" + " " + "long default -1" + "," + "job_executed_once" + " " + "boolean default 0" + "); ");
            Log2.debug("JobStorage", "Table " + "job_information" + "created successfully");

        }

        @Override
        public void onUpgrade(SQLiteDatabase dataBase, int oldVersion, int newVersion) {
            // On a version increase the table is dropped and recreated, so all stored jobs are
            // lost.
            if (newVersion > oldVersion) {
                dataBase.execSQL("drop table if exists " + "job_information");
                onCreate(dataBase);
                Log2.debug("JobStorage", "Table " + "job_information" + "upgraded successfully");
            }
        }
    }
}
