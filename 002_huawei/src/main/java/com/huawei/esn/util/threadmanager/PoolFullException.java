/*
 * Checked exception with no message or cause, so only its type carries meaning.
 */
package com.huawei.esn.util.threadmanager;

public class PoolFullException extends Exception
{
    public PoolFullException()
    {
        super();
    }
}
