/*
 * A bounded first-in-first-out ring of objects, guarded by the instance lock. headPointer is the
 * slot just before the oldest element and rearPointer the slot of the newest. Equal pointers mean
 * empty, and rear+1 == head (mod length) means full. put() advances the rear and get() advances
 * the head. resetSize() can grow the ring, and addAll() moves objects in from another pool.
 */
package com.huawei.esn.util;

import com.huawei.esn.util.threadmanager.PoolEmptyException;
import com.huawei.esn.util.threadmanager.PoolFullException;

public class EsnSimplePool
{
    Object[] objectArray;

    int length;

    int headPointer;

    int rearPointer;

    // --------------------构造函数 -----------------Start---------------------

    /**
     * 完成对线程池的初始化，以及线程池容量的设置.
     * 
     * @param number
     *            线程池的容量.
     */
    public EsnSimplePool(int number)
    {
        // One extra slot lets full and empty be told apart: a capacity of 3 gives a 4-slot array
        // holding at most 3 objects.
        objectArray = new Object[number + 1];
        length = number + 1;
        headPointer = 0;
        rearPointer = 0;
    }

    // ----------------------构造函数------------------End----------------------

    // --------------------公共的接口方法 -----------------Start---------------------

    /**
     * 将线程池的大小重新设置为新的容量.
     * 
     * @param number
     *            新的线程池的容量.
     */
    public synchronized void resetSize(int number)
    {
        // A capacity smaller than the current one is ignored. Growing copies the live elements in
        // order into slots 1..n with head at 0: old length 4 with head 2 and rear 1 holds slots 3,
        // 0, 1, which land in slots 1, 2, 3.
        if(number < length - 1)
        {
            return;
        }
        else
        {
            Object[] oldArray = objectArray;
            objectArray = new Object[number + 1];
            int oldHeadPointer = headPointer;
            int oldRearPointer = rearPointer;
            headPointer = 0;
            rearPointer = 0;
            while(oldHeadPointer != oldRearPointer && rearPointer < number)
            {
                oldHeadPointer = (oldHeadPointer + 1) % length;
                rearPointer++;
                objectArray[rearPointer] = oldArray[oldHeadPointer];
            }
            length = number + 1;
        }
    }

    /**
     * 从线程池中获取一个线程.
     * 
     * @return 线程池中当前的一个空闲线程，线程池为空时返回 null.
     */
    public synchronized Object get() throws PoolEmptyException
    {
        // An empty pool returns null rather than throwing.
        if(headPointer != rearPointer)
        {
            headPointer = (headPointer + 1) % length;
            return objectArray[headPointer];
        }
        return null;

    }

    /**
     * 将一个线程放入线程池中.
     * 
     * @param object
     *            要放入线程池的线程.
     * @exception PoolFullException
     *                当线程池为满时，就抛该异常.
     */
    public synchronized void put(Object object) throws PoolFullException
    {
        if(((rearPointer + 1) % length) == headPointer)
        {
            throw new PoolFullException();
        }
        rearPointer = (rearPointer + 1) % length;
        objectArray[rearPointer] = object;
    }

    /**
     * 获取线程池的总容量.
     * 
     * @return 线程池的总容量.
     */
    public int getPoolSize()
    {
        return length - 1;
    }

    /**
     * 获取线程池中活动线程数，即线程池中所有的线程都是活动线程.
     * 
     * @return 线程池中活动线程的数目.
     */

    public synchronized int getObjectNumber()
    {

        int num = 0;
        if(headPointer > rearPointer)
        {
            // Wrapped case: with length 4, head 3 and rear 1, the elements sit in slots 0 and 1,
            // and 4 - (3 - 1) gives 2.
            num = length - (headPointer - rearPointer);
        }
        else if(headPointer < rearPointer)
        {
            num = rearPointer - headPointer;
        }
        else
        {
            num = 0;
        }
        return num;
    }

    public void addAll(EsnSimplePool newPool)
    {
        int newObjects = newPool.getObjectNumber();
        // Each step removes one object from newPool, and the loop stops early once this pool
        // reaches its capacity, leaving the rest in newPool.
        for(int i=0 ; i < newObjects && getObjectNumber() < getPoolSize() ; i++)
        {
            try
            {
                this.put(newPool.get());
            }
            catch(Exception ex)
            {
            }
        }

    }

    public synchronized int getObjectPercent()
    {
        int freeObject = 0;
        if(headPointer > rearPointer)
        {
            freeObject = length - (headPointer - rearPointer);
        }
        else if(headPointer < rearPointer)
        {
            freeObject = rearPointer - headPointer;
        }
        else
        {
            freeObject = 0;
        }
        int totalObject = length - 1;
        // Share of capacity in use, rounded down: 2 objects in a capacity of 3 gives 66.
        return ((100 * freeObject) / totalObject);
    }
    
    public synchronized Object getFirstRefer()
    {
    	if (headPointer != rearPointer)
    	{
    		// Peeks at the oldest element without moving headPointer.
    		return objectArray[(headPointer + 1) % length];
    	}
    	else
    	{
    		return null;
    	}
    }
    
    public synchronized void clear()
    {
    	// Only the indices are reset; old references stay in the array until put overwrites them.
    	headPointer = 0;
    	rearPointer = 0;
    }
    // ----------------------公共的接口方法------------------End----------------------
}
