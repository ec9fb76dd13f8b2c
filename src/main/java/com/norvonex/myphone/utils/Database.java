/*
 * Wraps one SQLite database holding five tables: adsdata, Applock, AppInstall, BackgroundImg and
 * BannerAdd. open must run before any query method: it builds the helper, whose first writable
 * open runs onCreate to create the tables, and keeps the connection in sqLiteDb. Most methods run
 * SQL with bound arguments and return a cursor already moved to its first row; the caller owns
 * that cursor and must close it. Inserts are positional, so values must follow the column order
 * set in onCreate.
 */
package com.norvonex.myphone.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class Database
{

    //-----------------------------------------------------------------------------------
    public SQLiteDatabase sqLiteDb;
    /**
     * Set by each DatabaseHelper constructor and read only to show the table-creation failure
     * toast.
     */
    static Context ct=null;
    /**
     * Static even though the constructor assigns it, so every instance opens with the context
     * given to the most recently built Database.
     */
    private static Context HCtx=null;
    private static final int DATABASE_VERSION = 1;
    public DatabaseHelper dbHelper;
    public static final String DATABASE_NAME="DataRecover";
    public static final String AdsData="adsdata";


    public static final int NEWS_TABLE_INT = 0;
    //-----------------------------------------------------------------------------------

    public Database(Context ctx)
    {
        this.HCtx = ctx;
    }

    /**
     * Builds a new helper on each call and keeps the writable database it returns in sqLiteDb for
     * all later queries.
     */
    public Database open() throws SQLException
    {
        this.dbHelper = new DatabaseHelper(this.HCtx);
        this.sqLiteDb = this.dbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        // dbHelper is set only by open, so close needs a prior open.
        this.dbHelper.close();
    }


    //-----------------------------------------------------------------------------------

    private static String buildNewAdsTableQuery()
    {
        // The table name is lower case while the queries write AdsData, Packagename and Download.
        // SQLite compares identifiers without regard to case, so they name the same table and
        // columns.
        StringBuilder builder = new StringBuilder();

        builder.append("create table ");

        builder.append(AdsData);

        builder.append("(");

        builder.append(DataBaseField.ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        builder.append(DataBaseField.Packageid).append(" TEXT, ");
        builder.append(DataBaseField.Packagename).append(" TEXT,");
        builder.append(DataBaseField.Appname).append(" TEXT, ");
        builder.append(DataBaseField.Appicon).append(" TEXT,");
        builder.append(DataBaseField.Download).append(" TEXT,");
        builder.append(DataBaseField.Review).append(" TEXT,");
        builder.append(DataBaseField.Share).append(" TEXT); ");



        return builder.toString();
    }


    // Values are bound as arguments; String.valueOf keeps a null value stored and matched as the text "null".
    public void inserAdsData(String packageid,String packagename,String appname,String appicon,String download,String review,String share) throws SQLException
    {
        // null in the first column lets AUTOINCREMENT assign the next id; the seven values follow
        // in column order.
        sqLiteDb.execSQL("insert into AdsData values(null,?,?,?,?,?,?,?);",
                new Object[]{String.valueOf(packageid), String.valueOf(packagename), String.valueOf(appname),
                        String.valueOf(appicon), String.valueOf(download), String.valueOf(review), String.valueOf(share)});
    }


    public Cursor getUniqueRecord(String packageName) throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM AdsData where Packagename=?", new String[]{String.valueOf(packageName)});


        if (rawQuery != null) {

            // On an empty result moveToFirst returns false and the cursor has no rows, so callers
            // must check before reading columns.
            rawQuery.moveToFirst();

        }



        return rawQuery;

    }

    public Cursor getLastRecord() throws SQLException

    {

        // Highest id first, so with AUTOINCREMENT this is the most recently inserted row.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM AdsData   ORDER BY ID DESC LIMIT 1", null);


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }
        return rawQuery;

    }

    public Cursor updateDownload(String packageName,String download) throws SQLException
    {

        Cursor rawQuery = sqLiteDb.rawQuery("update AdsData set Download =? where  Packagename=?",
                new String[]{String.valueOf(download), String.valueOf(packageName)});

        if (rawQuery != null) {

            // This step is what runs the UPDATE: rawQuery only prepares the statement, and moving
            // the cursor executes it. Every row with the given package name is changed, and the
            // cursor holds no rows.
            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor updateReview(String packageName,String review) throws SQLException
    {

        // As in updateDownload, the review is written only when moveToFirst steps the cursor.
        Cursor rawQuery = sqLiteDb.rawQuery("update AdsData set Review =? where  Packagename=?",
                new String[]{String.valueOf(review), String.valueOf(packageName)});


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor updateShare(String packageName,String share) throws SQLException
    {

        // As in updateDownload, the share value is written only when moveToFirst steps the cursor.
        Cursor rawQuery = sqLiteDb.rawQuery("update AdsData set Share =? where  Packagename=?",
                new String[]{String.valueOf(share), String.valueOf(packageName)});


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert cannot add the row. Like the other
     * generic helpers it synchronizes on this object; the named query methods do not.
     */
    public synchronized long insert(String table, ContentValues values)
    {
        return sqLiteDb.insert(table, null, values);
    }

    public synchronized long update(String table, ContentValues values, String whereClause)
    {
        // whereClause is raw SQL with no bound arguments, and null updates every row. Returns the
        // number of changed rows.
        return sqLiteDb.update(table, values, whereClause, null);
    }

    public synchronized boolean delete(String table, String whereArgument)
    {
        // True when at least one row was removed. A null whereArgument deletes every row, as
        // deleteall does.
        return sqLiteDb.delete(table, whereArgument, null) > 0;
    }

    public synchronized boolean deleteall(String table)
    {
        return sqLiteDb.delete(table, null, null) > 0;
    }

    public synchronized Cursor fetch(String table, String condition) throws SQLException
    {
        // condition is a raw WHERE clause. All columns are returned, and unlike the named queries
        // the cursor is not moved to its first row.
        Cursor c=sqLiteDb.query(table, null, condition, null, null, null, null);
        return c;
    }

    public synchronized Cursor fetchAll(String table)
    {
        // Any exception while querying gives null instead of a cursor, so callers must check for
        // null; fetch lets the exception through.
        try
        {
            Cursor c=sqLiteDb.query(table, null, null, null, null, null, null);

            return c;
        }
        catch (Exception ex)
        {
            return null;
        }
    }




    //Applock start coading
    public Cursor getPackageList() throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "Applock", null);

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getPackageListUnique(String packageName,String flag) throws SQLException

    {

        // A row must match both the flag and the package name; the arguments follow the
        // placeholders, flag first.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "Applock where flag=? and packagename=?",
                new String[]{String.valueOf(flag), String.valueOf(packageName)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getPackageListUnique(String flag) throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "Applock where flag=?", new String[]{String.valueOf(flag)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getPackageList(String packageName) throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "Applock where packagename=?", new String[]{String.valueOf(packageName)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }
    public Cursor getPackageListFirsttime(String packageName) throws SQLException

    {

        // Reads AppInstall, not Applock, with the same package-name match.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "AppInstall where packagename=?", new String[]{String.valueOf(packageName)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }


    public void inserAppList(String PackageName,String Appname,String Appicon,String flag) throws SQLException

    {

        // Positional: package name, app name, icon and flag fill the four columns after the
        // generated id.
        sqLiteDb.execSQL("insert into " + "Applock" + " values(null,?,?,?,?);",
                new Object[]{String.valueOf(PackageName), String.valueOf(Appname), String.valueOf(Appicon), String.valueOf(flag)});

    }

    public void inserAppInstall(String PackageName,String flag) throws SQLException

    {

        // Package name, then flag, after the generated id.
        sqLiteDb.execSQL("insert into " + "AppInstall" + " values(null,?,?);",
                new Object[]{String.valueOf(PackageName), String.valueOf(flag)});

    }

    public void delete(String packageName) throws SQLException
    {

        // Removes every Applock row with this package name.
        sqLiteDb.execSQL("delete from " + "Applock" + " where packagename=? ", new Object[]{String.valueOf(packageName)});

    }


  
    public Cursor updateAppList(String packageName,String flag) throws SQLException

    {

        // As with the AdsData updates, the UPDATE runs when moveToFirst steps the cursor, setting
        // the flag on every row with this package name.
        Cursor rawQuery = sqLiteDb.rawQuery("update " + "Applock" + " set flag=? where  packagename=?",
                new String[]{String.valueOf(flag), String.valueOf(packageName)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    //Applock end coading

    //Wallper start
    public void insertBackList(String pathimg,String name,String date) throws SQLException

    {

        // Positional: pathimg fills path, name fills type and date fills flag, which are the
        // columns getBackListoff and getSdImg filter on.
        sqLiteDb.execSQL("insert into " + "BackgroundImg" + " values(null,?,?,?);",
                new Object[]{String.valueOf(pathimg), String.valueOf(name), String.valueOf(date)});

    }
    public Cursor getBackList() throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg", null);

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }
    public Cursor getBackListoff(String type) throws SQLException

    {

        // Matches the type column, newest id first.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg where type=?"+"  ORDER BY ID DESC ",
                new String[]{String.valueOf(type)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }



    public Cursor getBackFirstimg() throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg limit 1", null);

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getBackdecending(int i) throws SQLException

    {

        // Turns a page number into an offset: 0 gives 0, 1 gives 10, 3 gives 30. Each call returns
        // at most 10 rows.
        i=i*10;
        String ss="select * FROM " + "BackgroundImg"+"  limit 10 offset "+i;
        Cursor rawQuery = sqLiteDb.rawQuery(ss, null);

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getBackList(String path) throws SQLException

    {

        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg where path=?", new String[]{String.valueOf(path)});

        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public Cursor getSdImg(String type) throws SQLException

    {

        // Filters on flag, the column insertBackList fills from its date argument.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg where flag=?", new String[]{String.valueOf(type)});


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }

    public void deleteSdImg(String ID) throws SQLException
    {

        // ID is bound as text, and SQLite's integer affinity on the id column converts numeric
        // text for the comparison, so "5" matches row 5.
        sqLiteDb.execSQL("delete from " + "BackgroundImg" + " where ID=? ", new Object[]{String.valueOf(ID)});

    }
    //Wallpper end

    public Cursor getLastrecord() throws SQLException

    {

        // Most recently inserted BackgroundImg row, by id.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BackgroundImg ORDER BY ID DESC limit 1", null);


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }

        return rawQuery;

    }



    //BannerAdd
    public void insertBanner(String id,String imgname,String desc,String url) throws SQLException

    {

        // Positional: id fills packagename, imgname fills icon, then desc and url.
        sqLiteDb.execSQL("insert into " + "BannerAdd" + " values(null,?,?,?,?);",
                new Object[]{String.valueOf(id), String.valueOf(imgname), String.valueOf(desc), String.valueOf(url)});

    }

    public Cursor checkForUniqueRecord(String id) throws SQLException

    {

        // Matches packagename, which insertBanner fills from its id argument, so pass that same
        // value.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BannerAdd" + " where " + DataBaseField.Packagename + "=?",
                new String[]{String.valueOf(id)});


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }



        return rawQuery;

    }

    public Cursor getBannerAddData() throws SQLException

    {

        // ORDER BY RANDOM() picks one row at random on each call; an empty table gives an empty
        // cursor.
        Cursor rawQuery = sqLiteDb.rawQuery("select * FROM " + "BannerAdd ORDER BY RANDOM() LIMIT 1", null);


        if (rawQuery != null) {

            rawQuery.moveToFirst();

        }



        return rawQuery;

    }







    //-----------------------------------------------------------------------------------

    public static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context ctx) {
            // onCreate runs from the first getWritableDatabase call when the database file does
            // not yet exist.
            super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
            ct = ctx;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            try {

                // Statements run in order, so an SQLException stops the rest; if adsdata cannot be
                // created, none of the four later tables are.
                db.execSQL(buildNewAdsTableQuery());
                // The other tables take the columns that their queries name, in the order of their
                // positional inserts.
                db.execSQL("create table Applock(" + DataBaseField.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, packagename TEXT, appname TEXT, appicon TEXT, flag TEXT);");
                db.execSQL("create table AppInstall(" + DataBaseField.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, packagename TEXT, flag TEXT);");
                db.execSQL("create table BackgroundImg(" + DataBaseField.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, type TEXT, flag TEXT);");
                db.execSQL("create table BannerAdd(" + DataBaseField.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, packagename TEXT, icon TEXT, desc TEXT, url TEXT);");



            } catch (SQLException e) {
                // A failed create only shows a toast; the database still opens without the tables.
                Toast.makeText(ct, "Table not created",
                        Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public synchronized SQLiteDatabase getWritableDatabase() {
            // Serializes calls only on this one helper instance.
            return super.getWritableDatabase();
        }

        /**
         * Not called while DATABASE_VERSION stays 1. If the version is raised, this leaves the
         * existing tables unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {

        }
    }
}
