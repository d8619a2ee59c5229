/*
 * Runs a SQL expression as a single-value query on an in-memory SQLite database created on first
 * use, and returns the long result.
 */
package com.lanretro.accessibilityhelper;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lanretro.symlog.Log2;

/**
 * Evaluates expressions with an in-memory SQLite database.
 */
final class ExprEvaluator {
	
	private static SQLiteDatabase db;
	
	static long evaluate(String sqlExpr) {
		if (db == null) {
            db = SQLiteDatabase.create(null);
		}

		SQLiteStatement statement = null;
		
		try {
			statement = db.compileStatement(sqlExpr);
		    return statement.simpleQueryForLong();
		} 
		catch (SQLException e) {
			Log2.w("ExprEval", "ExprEval.get: "+e.getMessage());
			// A malformed expression is logged and returns 0, the same result as false.
			return 0;
		}
		finally {
			if (statement != null) {
				statement.close();
			}
		}
	}
}
