package com.app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's database: the ad unit ids (reklam), the categories (kategori) and their entries
 * (madde). It is built once from the schema-and-data script in the assets and kept after that.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * The database file name. createDatabase checks for this file to decide whether to run the
	 * script.
	 */
	private static final String DATABASE_NAME = "morninja.db";
	private static final String SCRIPT = "morninja.sql";
	private static final int PAGE_SIZE = 20;

	private final Context context;
	private String script;

	public DatabaseHelper(Context context) {
		// Version 1 with an empty onUpgrade, so raising the version runs no script and changes no
		// table.
		super(context, DATABASE_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Builds the database from the shipped script the first time. Later calls keep what is stored.
	 */
	public void createDatabase() throws IOException {
		// On an existing file the script is never read, so stored rows such as updated ad ids
		// survive. A fresh install must call this before any query, because onCreate splits
		// script, which only this method sets.
		if (context.getDatabasePath(DATABASE_NAME).exists()) {
			return;
		}
		InputStream in = context.getAssets().open(SCRIPT);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies the whole asset until read returns -1; each read can fill less than the
			// buffer.
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			script = out.toString("UTF-8");
		} finally {
			in.close();
		}
		// The file is absent here, so opening it makes SQLiteOpenHelper call onCreate once with
		// the script just read.
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A statement ends at a semicolon followed by optional whitespace that ends in a newline.
		// A semicolon inside a line stays in its statement. Empty pieces, such as trailing blank
		// lines, are skipped.
		for (String statement : script.split(";\\s*\n")) {
			if (!statement.trim().isEmpty()) {
				db.execSQL(statement);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** One row: _id, banner, kare, gecis. */
	public Cursor getAdIds() {
		return getReadableDatabase().rawQuery("SELECT _id, banner, kare, gecis FROM reklam", null);
	}

	public void updateAdIds(String banner, String kare, String gecis) {
		// There is no WHERE clause, so every row of reklam gets the three ids.
		getWritableDatabase().execSQL("UPDATE reklam SET banner = ?, kare = ?, gecis = ?",
				new Object[] { banner, kare, gecis });
	}

	/** Rows: _id, al (the list's label), sira, aciklama, kaynak, isim (the name). */
	public Cursor getCategories() {
		return getReadableDatabase().rawQuery("SELECT * FROM kategori ORDER BY sira", null);
	}

	public Cursor getCategory(int id) {
		return getReadableDatabase().rawQuery("SELECT * FROM kategori WHERE _id = ?",
				new String[] { String.valueOf(id) });
	}

	/** Rows: _id, katid, sira, detay. */
	public Cursor getCategoryItems(int id) {
		return getReadableDatabase().rawQuery("SELECT * FROM madde WHERE katid = ? ORDER BY sira",
				new String[] { String.valueOf(id) });
	}

	/** The page of entries that starts at row start of the category. */
	public Cursor getCategoryItemsPage(int id, int start) {
		// For example, start 20 in a category of 22 entries returns its last two rows.
		return getReadableDatabase().rawQuery(
				"SELECT * FROM madde WHERE katid = ? ORDER BY sira LIMIT ? OFFSET ?",
				new String[] { String.valueOf(id), String.valueOf(PAGE_SIZE), String.valueOf(start) });
	}

	public Cursor getEntry(int katid, int sira) {
		return getReadableDatabase().rawQuery("SELECT * FROM madde WHERE katid = ? AND sira = ?",
				new String[] { String.valueOf(katid), String.valueOf(sira) });
	}

	/** The entries of all categories whose body contains the text. */
	public Cursor search(String text) {
		// The text is bound as a parameter, so quotes in it cannot end the SQL string, but % and _
		// in it still act as LIKE wildcards. Empty text matches every entry.
		return getReadableDatabase().rawQuery(
				"SELECT * FROM madde WHERE detay LIKE '%' || ? || '%' ORDER BY katid, sira",
				new String[] { text });
	}

	public Cursor searchInCategory(int id, String text) {
		return getReadableDatabase().rawQuery(
				"SELECT * FROM madde WHERE katid = ? AND detay LIKE '%' || ? || '%' ORDER BY sira",
				new String[] { String.valueOf(id), text });
	}
}
