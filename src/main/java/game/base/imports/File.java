/*
 * Static helpers read raw resources, assets and external-storage files through the shared static
 * activity, and the three Load methods return null instead of throwing when it is unset or the
 * file cannot be opened. Get tries assets first, then external storage, and decodes the whole
 * content with the given charset. Each instance wraps one file under the external storage root,
 * creating it on construction, and offers streams, overwrite, append and delete. Write and Add
 * return the same instance so calls can chain.
 */
package game.base.imports;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

/** File 文件操作 */
public class File
{
	/**
	 * Must be set before use: the Load methods skip loading when it is null, but
	 * internalStoragePath and GetAssetsFileDescriptor dereference it without a check.
	 */
	public static Activity activity;

	//获取外部存储路径（绝对路径）
	public static String externalStoragePath()
	{
		// The trailing slash lets callers append a relative path directly, so "save.dat" becomes
		// the storage root followed by save.dat.
		return Environment.getExternalStorageDirectory() + "/";
	}

	//获取内部存储路径（绝对路径）
	public static String internalStoragePath()
	{
		return activity.getFilesDir() + "/";
	}

	//从资源包中加载文件输入流
	public static InputStream LoadFromResource(int resource)
	{
		InputStream ins = null;

		try
		{
			if (activity != null)
				ins = activity.getResources().openRawResource(resource);
		}
		catch (Resources.NotFoundException e)
		{
		}

		return ins;
	}

	//从资源包中加载文件输入流
	public static InputStream LoadFromAssets(String path )
	{
		InputStream ins = null;

		try
		{
			if (activity != null)
				ins = activity.getResources().getAssets().open(path);
		}
		catch (IOException e)
		{
		}

		return ins;
	}

	//从外部存储设备加载文件输入流
	public static InputStream LoadFromStorage(String path)
	{
		InputStream ins = null;

		try
		{
			if (activity != null)
				ins = new FileInputStream(externalStoragePath() + path);
		}
		catch (FileNotFoundException e)
		{
		}

		return ins;
	}

	//获取文件操作对象
	public static File Open(String path)
	{
		return new File(path);
	}

	//获取文件内容
	public static String Get(String path, String enCoding)
	{
		InputStream is = null;
		ByteArrayOutputStream baos = null;

		try
		{
			is = LoadFromAssets(path);

			// Assets take priority, so a storage file with the same relative path is read only
			// when no asset of that name can be opened.
			if (is == null)
				is = LoadFromStorage(path);

			if (is == null)
				throw new FileNotFoundException(path);

			int temp;

			baos = new ByteArrayOutputStream();

			// The whole content is buffered before decoding, so a multibyte character is never
			// split across a read boundary.
			while ((temp = is.read()) != -1)
				baos.write(temp);

			return new String(baos.toByteArray(), enCoding);
		}
		catch (Exception e)
		{
			// Any failure, including a missing file or an unknown encoding name, is printed here
			// and the method falls through to return null.
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (is != null)
					is.close();

				if (baos != null)
					baos.close();
			}
			catch (IOException e)
			{
				Log.error("file '" + path + "' close error.");
			}
		}

		return null;
	}

	//将资源路径转换为Uri格式
	public static Uri ParseAssetsUri(String path)
	{
		return Uri.parse("file:///android_asset/" + path);
	}

	//获取指定文件的资源描述
	public static AssetFileDescriptor GetAssetsFileDescriptor(String name)
	{

		AssetFileDescriptor afd = null;

		try
		{
			afd = activity.getResources().getAssets().openFd(name);
		}
		catch (IOException e)
		{
		}

		return afd;
	}

	//文件对象
	java.io.File file;

	//文件构造函数
	public File(String path)
	{
		// The path is always relative to external storage, not to internalStoragePath.
		file = new java.io.File(externalStoragePath() + path);

		// A failed creation is only logged, so the file may not exist afterwards and
		// GetInputStream would then return null.
		if (!file.exists())

			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{
				Log.error("file '" + file.getName() + "' create error.");
			}
	}

	//获取文件输出流
	public FileOutputStream GetOutputStream()
	{
		FileOutputStream fos = null;

		try
		{
			fos = new FileOutputStream(file);
		}
		catch (FileNotFoundException e)
		{
			Log.error("create file output stream error: " + e.getMessage());
		}

		return fos;
	}

	//获取文件输入流
	public FileInputStream GetInputStream()
	{
		FileInputStream fis = null;

		try
		{
			fis = new FileInputStream(file);
		}
		catch (FileNotFoundException e)
		{
			Log.error("create file input stream error: " + e.getMessage());
		}

		return fis;
	}

	//写入文件内容
	public File Write(String text)
	{
		BufferedWriter bw = null;

		try
		{
			// Opening without the append flag truncates existing content; the writer uses the
			// platform default charset, unlike Get, which takes an explicit encoding.
			FileOutputStream  fos = new FileOutputStream(file);

			bw = new BufferedWriter(new OutputStreamWriter(fos));

			bw.write(text);
			bw.flush();
		}
		catch (Exception e)
		{
			Log.error("file '" + file.getName() + "' write error.");
		}
		finally
		{
			if (bw != null)
				try
				{
					bw.close();
				}
				catch (IOException e)
				{
					Log.error("file '" + file.getName() + "' close error.");
				}
		}

		return this;
	}

	//增加文件内容
	public File Add(String text)
	{
		BufferedWriter bw = null;

		try
		{
			// The true flag appends at the end instead of truncating, which is the only difference
			// from Write.
			FileOutputStream  fos = new FileOutputStream(file, true);

			bw = new BufferedWriter(new OutputStreamWriter(fos));

			bw.write(text);
			bw.flush();
		}
		catch (Exception e)
		{
			Log.error("file '" + file.getName() + "' write error.");
		}
		finally
		{
			if (bw != null)
				try
				{
					bw.close();
				}
				catch (IOException e)
				{
					Log.error("file '" + file.getName() + "' close error.");
				}
		}

		return this;
	}

	//删除文件
	public boolean Delete()
	{
		// Only the underlying file is removed; the object stays usable and a later Write creates
		// the file again.
		return file.delete();
	}
}
