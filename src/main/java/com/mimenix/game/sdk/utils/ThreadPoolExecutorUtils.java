/*
 * Runs tasks on one shared cached thread pool through a lazily created singleton. The pool is
 * created on the first execute call.
 */
package com.mimenix.game.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolExecutorUtils {

    private  static ThreadPoolExecutorUtils mThreadPoolUtils;

    private ThreadPoolExecutorUtils(){}

    private static ExecutorService mExecutorService;

    public static ThreadPoolExecutorUtils getInstance(){
        if(mThreadPoolUtils==null){
            mThreadPoolUtils=new ThreadPoolExecutorUtils();
        }
        return mThreadPoolUtils;
    }

    private void shutdown(){
        if(mExecutorService!=null)
            mExecutorService.shutdown();
    }

    public void execute(Thread thread){
        if(mExecutorService==null)
            mExecutorService=Executors.newCachedThreadPool();
        // The Thread is used only as a Runnable: a pool thread calls its run method.
        mExecutorService.execute(thread);
    }
}
