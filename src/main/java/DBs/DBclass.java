/*
 * Wraps one SQLite table, either creating it from the parallel FieldName and FieldType arrays when
 * the helper first makes the database, or using a prebuilt file copied from the app assets or
 * downloaded over HTTP. The second constructor serves the prebuilt case: callers run openDataBase,
 * which has createDataBase copy the asset when no openable file is at DBpath+DBname, then opens
 * that file into DB. Queries and changes go through the helper's own handles, not DB, and close
 * releases both.
 */
package DBs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.renraria.SobheBidari.R;

public class DBclass extends SQLiteOpenHelper
{
	SQLiteDatabase DB;
	boolean DataExist;
	int Version;
	Context context;
	String[] FieldName;
	String[] FieldType;
	String TableName;
	String DBpath;
	String DBname;
	
	public DBclass(Context context, String name, SQLiteDatabase.CursorFactory factory ,
		String [] fieldname, String[] fieldtype, String tablename,     boolean dataexist) 
	{
		// The schema version is the databaseVersion string resource parsed as an integer, so a
		// non-numeric value throws NumberFormatException here.
		super(context, name, factory, 
		Integer.valueOf(context.getResources().getString(R.string.databaseVersion)));
		FieldName=fieldname;
		FieldType=fieldtype;
		TableName=tablename;
		DataExist=dataexist;
	    this.context=context; 
	}
	public DBclass(Context context, String dbpath, String dbname
		,boolean dataexist, String tablename)
	{
		super(context, dbname, null,Integer.valueOf(context.getResources().getString(R.string.databaseVersion)));
	    Version=Integer.valueOf(context.getResources().getString(R.string.databaseVersion));
		DataExist=dataexist;
		this.context=context;
		TableName=tablename;
		DBname=dbname;
		DBpath=dbpath;
	}
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// With DataExist true nothing is created, and the table is expected to arrive with the
		// copied file.
		if(!DataExist) 
		{
			// Builds one statement from the parallel arrays: with TableName bank, FieldName {id,
			// name} and FieldType {INTEGER, TEXT}, the loop yields CREATE TABLE bank(id
			// INTEGER,name TEXT);. FieldType sets the count, so FieldName must be at least as
			// long.
			String sql="CREATE TABLE "+TableName ;
			for(int i=0;i<FieldType.length;i++) 
			{
				if(i==0) 
				 sql=sql+ "(" ;
			  sql=sql + FieldName[i]+" "+FieldType[i]+(i<FieldType.length-1 ? "," : ""); 
			    if(i==FieldType.length-1)
			     sql=sql+");";
			}
			db.execSQL(sql);
		}
	}	
	public void createDataBase() throws IOException 
	{
 	    boolean dbExist = checkDataBase();
 	    if(!dbExist)
 	    {
 	        // Opening and closing through the helper first creates an empty database file at the
 	        // helper's path, which the copy then overwrites; callers pass DBpath as that path's
 	        // parent directory.
 	        getReadableDatabase().close();
 	        try 
 	        {
                copyDataBase();            
 	        } 
 	        catch (IOException e) 
 	        {
        	 // A failed copy becomes an Error, which openDataBase's IOException catch does not
        	 // stop.
        	 throw new Error("Error copying database");
 	        }
 	    }
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{

	}
	public void Insert(String[] content)
	{
    SQLiteDatabase db=this.getWritableDatabase();
    ContentValues values=new ContentValues();
    // Needs the first constructor, the only one that sets the field arrays; content is read by
    // index, one string per FieldType entry.
    for(int i=0;i<FieldType.length;i++)
    values.put(FieldName[i], content[i]);
    db.insert(TableName, null, values);
	}
public  Cursor Select(String Sql,String [] CursorFieldName)
{ 
	  SQLiteDatabase db=this.getReadableDatabase();
	  // The first argument asks for DISTINCT rows; Sql is raw WHERE text with no bound arguments,
	  // and null selects every row.
	  return db.query(true,TableName, CursorFieldName,Sql,null, null, null, null, 
	                       null);
}
public  Cursor Select1(String Sql,String [] CursorFieldName)
{ 
	  SQLiteDatabase db=this.getReadableDatabase();
	  return db.query(TableName, CursorFieldName,Sql,null, null, null, null, 
	                       null);
}
public void Edit(String[] content,String sql)
{

SQLiteDatabase db=this.getWritableDatabase();
ContentValues values=new ContentValues();
for(int i=0;i<FieldType.length;i++)
 values.put(FieldName[i], content[i]);
// content gives the new value of each field, in FieldName order; sql is the raw WHERE text, as in Select.
db.update(TableName, values, sql ,  null);

}
public void Delete(String[] content,String sql)
{
	SQLiteDatabase db = this.getWritableDatabase();
    // Unlike Edit, content here holds the arguments bound in order to each ? in sql, not field
    // values.
    db.delete(TableName,sql,content);

}	
	private void copyDataBase() throws IOException
	{
 	 
	    //Open your local db as the input stream
	    InputStream myInput = context.getAssets().open(DBname);
 	    // Path to the just created empty db
	    String outFileName =DBpath+DBname;
       //Open the empty db as the output stream
	    OutputStream myOutput = new FileOutputStream(outFileName);
	    //transfer bytes from the inputfile to the outputfile
	    byte[] buffer = new byte[1024];
	    int length;
	    // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
	    // bytes read that time.
	    while ((length = myInput.read(buffer))>0){
	    	myOutput.write(buffer, 0, length);
	    }
	    //Close the streams
 	    myOutput.flush();
	    myOutput.close();
	    myInput.close();
 	}	
	/**
	 * Overwrites DBpath+DBname with the response body. I/O errors are printed and thrown.
	 */
	public void DownloadDataBase(String url) throws IOException
	{

	 URL myFileUrl =null; 
	  try {
	         myFileUrl= new URL(url);
	  } catch (MalformedURLException e) {
	         e.printStackTrace();
	         throw e;
	  }
	  try 
	  {
	         HttpURLConnection conn= (HttpURLConnection)myFileUrl.openConnection();
	         conn.setDoInput(true);
	         conn.connect();
        	 InputStream myInput  = conn.getInputStream();    
	         String outFileName =DBpath+DBname;
	         //Open the empty db as the output stream
	         OutputStream myOutput = new FileOutputStream(outFileName);
 	        //transfer bytes from the inputfile to the outputfile
	         byte[] buffer = new byte[1024];
	         int length;
		    while ((length = myInput.read(buffer))>0){
			    	myOutput.write(buffer, 0, length);
			    }	    
	         myOutput.flush();
		     myOutput.close();
		     myInput.close();

	  } catch (IOException e) {
	         e.printStackTrace();
	         throw e;
	  }
	
	
	}
	public void openDataBase() throws SQLException 
	{

 			try {
				createDataBase();
			} catch (IOException e) {
 				e.printStackTrace();
			}
 			// Opens the file directly, apart from the helper's handles, and keeps it in DB until
 			// close.
 			DB = SQLiteDatabase.openDatabase(DBpath + DBname, null, SQLiteDatabase.OPEN_READWRITE);

 	}
	@Override
	public synchronized void close() 
	{
 		    // DB stays null unless openDataBase ran, so the check lets close work on a helper used
 		    // only through its query methods.
 		    if(DB != null)
 			    DB.close();
 		    super.close();
	}
 	private boolean checkDataBase()
	{
 		SQLiteDatabase checkDB = null;
 		

		try
		{
    	String myPath = DBpath + DBname;
    	checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    	// With no openable database at the path, openDatabase throws SQLiteException, caught so
    	// checkDB stays null and the method returns false.
    	checkDB.getVersion();
		}
		catch(SQLiteException e)
		{

 			//database does't exist yet.

		}

		if(checkDB != null)
		{
			checkDB.close();
		}

		return checkDB != null; 	    
	}


}
