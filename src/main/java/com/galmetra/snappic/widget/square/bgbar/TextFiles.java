/*
 * Reads a text file from the app's assets or from a file path into one string, and filters file
 * names by suffix; both readers join lines without line separators.
 */
package com.galmetra.snappic.widget.square.bgbar;

import android.content.Context;

import com.galmetra.snappic.widget.square.shape.base.StorageCheck;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文本文件操作
 */
public class TextFiles implements StorageCheck
{


	/**
	 * 读取Asset文件夹下的文本文件
	 *
	 * @param context Context
	 * @param path File path
	 *             文件路径
	 * @return Return string
	 *          返回字符串
	 * @throws IOException Throws exception
	 *                      抛出异常
	 */
	public static String readAssetText(Context context, String path) throws IOException
	{
		// AssetManager.open throws IOException when the asset is missing, and the reader decodes
		// with the platform default charset.
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(context.getAssets().open(path)));

		StringBuilder builder = new StringBuilder();
		String ln = reader.readLine();

		// readLine strips line endings and nothing is inserted between lines, so lines a and b
		// come back as ab.
		while (ln != null)
		{
			builder.append(ln);
			ln = reader.readLine();
		}

		reader.close();

		return builder.toString();
	}


	/**
	 * 阅读文本文件
	 * @param pathName File path
	 *                 文件路径
	 * @return 返回字符串，文件不存在时返回null
	 * @throws IOException 抛出异常
	 */
	public static String readFileText(String pathName) throws IOException
	{
		StringBuffer sb = new StringBuffer();
		File file = new File(pathName);
		BufferedReader reader = null;

		try
		{
			reader = new BufferedReader(new FileReader(file));
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}

		// A file that cannot be opened is reported as null rather than as an exception, while
		// later read errors still throw IOException.
		if (reader == null)
		{
			return null;
		}

		String line;

		while ((line = reader.readLine()) != null)
		{
			sb.append(line);
		}

		reader.close();

		return sb.toString();
	}


	/**
	 * 按后缀过滤文件名
	 */
	public static class SuffixFilter implements FilenameFilter
	{
		private String suffix;


		/**
		 * 过滤文件名称，以指定后缀
		 * @param suf 后缀
		 */
		public SuffixFilter(String suf)
		{
			suffix = suf;
		}


		@Override
		public boolean accept(File dir, String filename)
		{
			// The match is case-sensitive: with suffix .data, a.data passes but a.DATA does not.
			return filename.endsWith(suffix);
		}


	}
}
