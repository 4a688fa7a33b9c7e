/*
 * Keeps an ordered list of ids as strings and converts it to and from a comma-separated string.
 */
package ru.pelraro.mailnews;

import java.util.ArrayList;

/*
 * Класс для преобразования массива Long к единой строке
 */
public final class IdList
{
	public IdList(String list)
	{
		// Example: "3,,5" yields the items "3", "", "5". toLongList skips the empty item, but
		// toString keeps it.
		String[] arr = list.split(","); 
		for (String item : arr)
		{
			if (arr != null && arr.length > 0)
			{
				ids.add(item);
			}
		}		
	}
	
	public IdList()
	{
	}
	ArrayList<String> ids = new ArrayList<String>();

	public final ArrayList<Long> toLongList()
	{
		ArrayList<Long> res = new ArrayList<Long>();
		for (String id : ids)
		{
			if (id.length() > 0)
			{
				// Long.decode also accepts hex and octal forms, so "0x10" becomes 16; a
				// non-numeric item throws NumberFormatException.
				res.add(Long.decode(id));
			}
		}
		return res;
	}
	
	@Override
	public final String toString() 
	{
		StringBuffer sb = new StringBuffer();
		for (String id : ids)
		{
			if (sb.length() > 0) sb.append(',');
			sb.append(id);
		}
		return sb.toString();
	}
	
	public final IdList addId(long id)
	{
		String idstr = String.valueOf(id);
		boolean found = false;
		for (String str : ids) 
		{
			// Duplicates are compared as decimal strings, so an item "010" from the constructor
			// does not match id 10.
			if (str.contentEquals(idstr))
			{
				found = true;
				break;
			}
		}
		if (!found) ids.add(String.valueOf(id));
		return this;
	}
}
