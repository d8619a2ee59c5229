/*
 * Evaluates SQL statement text and returns its single long result, using one in-memory SQLite
 * database created on first use and kept for all later calls.
 */
package com.lanretro.accessibilityhelper;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lanretro.symlog.SymLog;

/**
 * Utility class to evaluate SQL expressions.
 */
final class ExprEval {

    private static SQLiteDatabase DB;

    static long queryForLong(String expr) {
        long result = 0;
        if (DB == null) {
            DB = SQLiteDatabase.create(null);
        }
        SQLiteStatement prog = null;
        try {
            prog = DB.compileStatement(expr);
            // Takes the first column of the first row, so SELECT 2*3 gives 6; on SQLException the
            // result stays 0.
            result = prog.simpleQueryForLong();
        } catch (SQLException sqe) {
            SymLog.e("ExprEval", "ExprEval.get: " + sqe.getMessage());
        } finally {
            if (prog != null) {
                prog.close();
            }
        }
        return result;
    }
}
