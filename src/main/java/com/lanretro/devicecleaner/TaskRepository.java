/*
 * Persists scanned tasks in one SQLite table keyed by task name and component class, and serves
 * reads, selection changes and deletions for the manager. The database is opened synchronously in
 * the constructor; every later operation is queued on the supplied executor, so with the manager's
 * single-thread executor they run in call order and a read sees all earlier writes. Operations
 * taking a listener or callback run as AsyncTasks and report on the main thread; the others report
 * nothing. closeDatabase must be the last call.
 */
package com.lanretro.devicecleaner;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;

import com.lanretro.symlog.Log2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

@SuppressLint({"StaticFieldLeak"})
class TaskRepository
{
    private static final String LOG_TAG = "DeviceCleanerTaskRepository";
    private static final String DATABASE_NAME = "DeviceCleanerTaskRepository.db";

    interface CloseListener
    {
        void onClosed();
    }

    interface DeleteListener
    {
        void onDeleted();
    }

    // Opened once and shared by every queued operation until closeDatabase closes it.
    private final SQLiteDatabase database;
    private final ExecutorService executor;

    TaskRepository(final Context context, final ExecutorService executor)
    {
        // Version 1 with an empty onUpgrade: onCreate runs only when the database does not exist
        // yet.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1)
        {
            @Override
            public void onCreate(SQLiteDatabase db)
            {
                db.execSQL(TaskTableSchema.createTableSql);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
            {
            }
        };

        // Opens or creates the database on the calling thread.
        database = helper.getWritableDatabase();
        this.executor = executor;
    }

    void closeDatabase(final CloseListener listener)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                // Queued behind earlier operations, so pending writes finish before the close.
                database.close();
                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                listener.onClosed();
            }
        }.executeOnExecutor(executor);
    }

    // Inserts each task stamped with scanSeq, or refreshes the existing row for the same key.
    // Example: a row selected earlier and found again in a new scan keeps isSelected 1 while its
    // size and scanSeq take the new values, so deleteOutdatedTasks keeps it.
    void saveTasks(final Collection<CleanTask> tasks, final long scanSeq)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                for (CleanTask task : tasks)
                {
                    ContentValues value = new ContentValues();
                    value.put(TaskColumns.taskName, task.getTaskName());
                    value.put(TaskColumns.componentId, task.getComponentId());
                    value.put(TaskColumns.componentName, task.getComponentName());
                    value.put(TaskColumns.componentClass, task.getComponentClass());
                    value.put(TaskColumns.componentPriority, task.getComponentPriority());
                    value.put(TaskColumns.taskDrawable, task.getDrawable());
                    value.put(TaskColumns.taskMetadata, task.getMetadata());
                    value.put(TaskColumns.freeableSize, task.getFreeableSize());
                    value.put(TaskColumns.isSelected, task.isSelected() ? 1 : 0);
                    value.put(TaskColumns.scanSeq, scanSeq);

                    try
                    {
                        // CONFLICT_FAIL makes a primary-key clash throw SQLiteConstraintException,
                        // which leads to the update below.
                        long rowId = database.insertWithOnConflict(
                                TaskTableSchema.taskTable, null, value, SQLiteDatabase.CONFLICT_FAIL);
                        // The row id only decides whether to log.
                        if (rowId > 0)
                        {
                            Log2.d(LOG_TAG, String.format(Locale.US, "add task %s:%s to databse",
                                    task.getComponentClass(), task.getTaskName()));
                        }
                    }
                    catch (SQLiteConstraintException e)
                    {
                        String whereClause = String.format(Locale.US, "%s = ? and %s = ?",
                                TaskColumns.componentClass, TaskColumns.taskName);
                        String[] whereArgs = new String[]{task.getComponentClass(), task.getTaskName()};
                        // Dropping isSelected keeps the stored choice across rescans; every other
                        // column, including scanSeq, is overwritten.
                        value.remove(TaskColumns.isSelected);
                        database.update(TaskTableSchema.taskTable, value, whereClause, whereArgs);
                        Log2.d(LOG_TAG, String.format(Locale.US, "update task %s:%s to databse",
                                task.getComponentClass(), task.getTaskName()));
                    }
                }
            }
        });
    }

    // Removes every row whose scanSeq differs from the given one, i.e. tasks not reported during
    // that scan. Example: after a scan stamped T, rows left from a scan stamped T0 are deleted.
    void deleteOutdatedTasks(final long scanSeq)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String whereClause = String.format(Locale.US, "%s != ?", TaskColumns.scanSeq);
                String[] whereArgs = new String[]{Long.toString(scanSeq)};
                int count = database.delete(TaskTableSchema.taskTable, whereClause, whereArgs);
                Log2.d(LOG_TAG, String.format(Locale.US, "remove %d out-of-date tasks", count));
            }
        });
    }

    // Removes all rows with isSelected 1 whatever happened to their tasks; the listener is called
    // on the main thread even when nothing was deleted.
    void deleteSelectedTasks(final DeleteListener listener)
    {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                String whereClause = String.format(Locale.US, "%s = ?", TaskColumns.isSelected);
                String[] whereArgs = new String[]{Integer.toString(1)};
                int count = database.delete(TaskTableSchema.taskTable, whereClause, whereArgs);
                if (count > 0)
                {
                    Log2.d(LOG_TAG, String.format(Locale.US, "delete %d selected task from database", count));
                }
                else
                {
                    Log2.w(LOG_TAG, "failed to delete selected task from database");
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                listener.onDeleted();
            }
        }.executeOnExecutor(executor);
    }

    // Reads rows on the executor and hands the list to resultCallback on the main thread, ordered
    // by componentId ascending. SELECTED and UNSELECTED filter on isSelected; any other state
    // leaves the selection null and returns every row.
    void restoreTasks(final DeviceCleaner.TaskState state, final DeviceCleaner.ResultCallback resultCallback)
    {
        new AsyncTask<Void, Void, Void>()
        {
            // Filled on the background thread and read in onPostExecute, which runs after
            // doInBackground has finished.
            final List<CleanTask> tasks = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... params)
            {
                String[] columns = new String[]{
                        TaskColumns.taskName,
                        TaskColumns.componentId,
                        TaskColumns.componentName,
                        TaskColumns.componentClass,
                        TaskColumns.componentPriority,
                        TaskColumns.taskDrawable,
                        TaskColumns.taskMetadata,
                        TaskColumns.freeableSize,
                        TaskColumns.isSelected};

                String selection = null;
                String[] selectionArgs = null;
                switch (state)
                {
                    case SELECTED:
                        selection = String.format(Locale.US, "%s = ?", TaskColumns.isSelected);
                        selectionArgs = new String[]{Integer.toString(1)};
                        break;

                    case UNSELECTED:
                        selection = String.format(Locale.US, "%s = ?", TaskColumns.isSelected);
                        selectionArgs = new String[]{Integer.toString(0)};
                        break;

                    default:
                        break;
                }

                // A null selection and null args mean no WHERE clause.
                Cursor cursor = database.query(TaskTableSchema.taskTable, columns, selection, selectionArgs,
                        null, null, TaskColumns.componentId);

                // moveToFirst is false on an empty result, so an empty list is delivered.
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // Indices are looked up by column name, so they do not depend on the order
                        // of the columns array.
                        int colIndex_taskName = cursor.getColumnIndex(TaskColumns.taskName);
                        int colIndex_componentId = cursor.getColumnIndex(TaskColumns.componentId);
                        int colIndex_componentName = cursor.getColumnIndex(TaskColumns.componentName);
                        int colIndex_componentClass = cursor.getColumnIndex(TaskColumns.componentClass);
                        int colIndex_componentPriority = cursor.getColumnIndex(TaskColumns.componentPriority);
                        int colIndex_metaData = cursor.getColumnIndex(TaskColumns.taskMetadata);
                        int colIndex_taskDrawable = cursor.getColumnIndex(TaskColumns.taskDrawable);
                        int colIndex_freeableSize = cursor.getColumnIndex(TaskColumns.freeableSize);
                        int colIndex_isSelected = cursor.getColumnIndex(TaskColumns.isSelected);

                        // Only a stored 1 counts as selected.
                        CleanTask task = CleanTask.builder()
                                .setTaskName(cursor.getString(colIndex_taskName))
                                .setComponentId(cursor.getInt(colIndex_componentId))
                                .setComponentName(cursor.getString(colIndex_componentName))
                                .setComponentClass(cursor.getString(colIndex_componentClass))
                                .setComponentPriority(cursor.getInt(colIndex_componentPriority))
                                .setMetadata(cursor.getString(colIndex_metaData))
                                .setDrawable(cursor.getString(colIndex_taskDrawable))
                                .setFreeableSize(cursor.getLong(colIndex_freeableSize))
                                .setSelected(cursor.getInt(colIndex_isSelected) == 1)
                                .build();

                        tasks.add(task);
                        Log2.d(LOG_TAG, String.format(Locale.US, "restore task %s:%s from database, selected = %d",
                                task.getComponentClass(), task.getTaskName(), task.isSelected() ? 1 : 0));


                    } while (cursor.moveToNext());
                }

                // Closed once every row has been turned into a task.
                cursor.close();

                return null;
            }

            @Override
            protected void onPostExecute(Void result)
            {
                resultCallback.onResult(tasks);
            }
        }.executeOnExecutor(executor);
    }

    // Sets isSelected on each row whose component class and task name match a key; a key matching
    // no row is only logged. There is no callback, but a later restoreTasks or deleteSelectedTasks
    // queued on the same single-thread executor sees the change.
    void setTaskSelection(final Collection<CleanTask.TaskKey> taskKeys, final boolean selected)
    {
        executor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String whereClause = String.format(Locale.US, "%s = ? and %s = ?",
                        TaskColumns.componentClass, TaskColumns.taskName);
                // One ContentValues serves every key, since only the WHERE arguments change.
                ContentValues value = new ContentValues();
                value.put(TaskColumns.isSelected, selected ? 1 : 0);

                for (CleanTask.TaskKey taskKey : taskKeys)
                {
                    String[] whereArgs = new String[]{taskKey.getComponentClass(), taskKey.getTaskName()};
                    final int count = database.update(TaskTableSchema.taskTable, value, whereClause, whereArgs);
                    if (count > 0)
                    {
                        Log2.d(LOG_TAG, String.format(Locale.US, "set task selection for task %s:%s = %d",
                                taskKey.getComponentClass(), taskKey.getTaskName(), selected ? 1 : 0));
                    }
                    else
                    {
                        Log2.d(LOG_TAG, String.format(Locale.US, "set task selection for task %s:%s = %d failed",
                                taskKey.getComponentClass(), taskKey.getTaskName(), selected ? 1 : 0));
                    }
                }

            }
        });
    }

    // Column names shared by the schema, inserts, updates and queries.
    private static class TaskColumns
    {
        private static final String taskName = "taskName";
        private static final String componentId = "componentId";
        private static final String componentName = "componentName";
        private static final String componentClass = "componentClass";
        private static final String componentPriority = "componentPriority";
        private static final String taskDrawable = "taskDrawable";
        private static final String taskMetadata = "taskMetadata";
        private static final String freeableSize = "freeableSize";
        private static final String isSelected = "isSelected";
        private static final String scanSeq = "scanSeq";
    }

    private static class TaskTableSchema
    {
        private static final String taskTable = "task";

        /**
         * The primary key on taskName and componentClass is what makes saveTasks fall back to an
         * update; isSelected defaults to 0 when an insert leaves it out.
         */
        private static final String createTableSql = String.format(Locale.US,
                "Create Table If Not Exists %s " +
                        "(%s String, " +      //task name
                        "%s Integer, " +      //component id
                        "%s String, " +       //component name
                        "%s String, " +       //component class
                        "%s String, " +       //component priority
                        "%s String, " +       //drawable uri
                        "%s String, " +       //meta data
                        "%s Integer, " +      //freeable size
                        "%s Integer Default 0, " + //Selected
                        "%s Integer, " +      //scan sequence
                        "Primary Key(%s, %s));",
                taskTable,
                TaskColumns.taskName,
                TaskColumns.componentId,
                TaskColumns.componentName,
                TaskColumns.componentClass,
                TaskColumns.componentPriority,
                TaskColumns.taskDrawable,
                TaskColumns.taskMetadata,
                TaskColumns.freeableSize,
                TaskColumns.isSelected,
                TaskColumns.scanSeq,
                TaskColumns.taskName, TaskColumns.componentClass);
    }
}
