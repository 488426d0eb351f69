/*
 * Checked exception with no message or cause; callers must catch or declare it.
 */
package com.huawei.esn.util.threadmanager;

public class PoolEmptyException extends Exception
{
    public PoolEmptyException()
    {
        super();
    }
}
