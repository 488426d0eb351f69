/*
 * Joins values into one string, putting the separator (a dollar sign unless the two-argument
 * constructor sets another) between consecutive appends. The buffer starts absent: the first
 * append creates it with no leading separator, and every later append writes the separator and
 * then the value, so a null value still adds an empty field. Each append returns this for
 * chaining, and toString yields the text, or an empty string if nothing was ever appended.
 */
package com.huawei.itellin.spapi.service;

public class BSSPStringBuffer
{

	private String separator = "$";

	private StringBuffer buffer;

	public BSSPStringBuffer()
	{
	}

	/**
	 * Unlike the no-argument constructor, this creates the buffer even for null text, so the next
	 * append is preceded by a separator: new BSSPStringBuffer(null).append("a") gives "$a",
	 * whereas new BSSPStringBuffer().append("a") gives "a".
	 */
	public BSSPStringBuffer(String text)
	{
		if (null == text)
		{
			buffer = new StringBuffer();
		} else
		{
			buffer = new StringBuffer(text);
		}
	}

	public BSSPStringBuffer(String text, String separator)
	{
		this.separator = separator;
		if (null == text)
		{
			buffer = new StringBuffer();
		} else
		{
			buffer = new StringBuffer(text);
		}
	}

	public BSSPStringBuffer append(String text)
	{
		if (null == this.buffer)
		{
			// A null first value still creates an empty buffer and so keeps its field position:
			// append(null).append("x") yields "$x".
			if (null == text)
			{
				this.buffer = new StringBuffer();
			} else
			{
				this.buffer = new StringBuffer(text);
			}
		} else
		{
			if (null == text)
			{
				// Appending the empty string after the separator records the null as an empty
				// field; for example append("a").append(5).append((String) null) yields "a$5$".
				this.buffer.append(separator).append("");
			} else
			{
				this.buffer.append(separator).append(text);
			}
		}
		return this;
	}

	public BSSPStringBuffer append(int intValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(intValue);
		} else
		{
			this.buffer.append(separator).append(intValue);
		}
		return this;
	}

	public BSSPStringBuffer append(long longValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(longValue);
		} else
		{
			this.buffer.append(separator).append(longValue);
		}
		return this;
	}

	public BSSPStringBuffer append(boolean booleanValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(booleanValue);
		} else
		{
			this.buffer.append(separator).append(booleanValue);
		}
		return this;
	}

	public BSSPStringBuffer append(char charValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(charValue);
		} else
		{
			this.buffer.append(separator).append(charValue);
		}
		return this;
	}

	public BSSPStringBuffer append(char[] charValue)
	{
		if (null == this.buffer)
		{
			if (null == charValue)
			{
				this.buffer = new StringBuffer();
			} else
			{
				this.buffer = new StringBuffer();
				this.buffer.append(charValue);
			}
		} else
		{
			if (null == charValue)
			{
				this.buffer.append(separator).append("");
			} else
			{
				this.buffer.append(separator).append(charValue);
			}
		}
		return this;
	}

	public BSSPStringBuffer append(double doubleValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(doubleValue);
		} else
		{
			this.buffer.append(separator).append(doubleValue);
		}
		return this;
	}

	public BSSPStringBuffer append(float floatValue)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			this.buffer.append(floatValue);
		} else
		{
			this.buffer.append(separator).append(floatValue);
		}
		return this;
	}

	public BSSPStringBuffer append(StringBuffer text)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			if (null != text)
			{
				this.buffer.append(text);
			}
		} else
		{
			if (null == text)
			{
				this.buffer.append(separator).append("");
			} else
			{
				this.buffer.append(separator).append(text);
			}
		}
		return this;
	}

	public BSSPStringBuffer append(BSSPStringBuffer text)
	{
		if (null == this.buffer)
		{
			this.buffer = new StringBuffer();
			if (null != text)
			{
				// The nested buffer is flattened with its own separators intact, so appending a
				// buffer holding "b$c" after "a" gives "a$b$c".
				this.buffer.append(text.toString());
			}
		} else
		{
			if (null == text)
			{
				this.buffer.append(separator).append("");
			} else
			{
				this.buffer.append(separator).append(text.toString());
			}
		}
		return this;
	}

	public String toString()
	{
		if (null == buffer)
		{
			return "";
		} else
		{
			return buffer.toString();
		}
	}

}
