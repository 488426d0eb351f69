/*
 * Same circular pool as EsnSimplePool, but get() also nulls the slot it takes from, so the pool
 * keeps no reference to objects it has handed out.
 */
package com.huawei.esn.util;

import com.huawei.esn.util.threadmanager.PoolEmptyException;

public class EsnClearElementPool extends EsnSimplePool
{
    public EsnClearElementPool(int number)
    {
        super(number);
    }
    
    public synchronized Object get() throws PoolEmptyException
    {
        if(headPointer != rearPointer)
        {
            headPointer = (headPointer + 1) % length;
            Object tmpObject = objectArray[headPointer];
            objectArray[headPointer] = null;
            return tmpObject;
        }
        return null;
    }
}
