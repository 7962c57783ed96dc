/*
 * Contract for objects that release their held resources on dispose().
 */
package com.aldanor.ddhy.view.imagezoom;

/** 
 * 释放资源接口
 */
public interface IDisposable {
    public void dispose();
}
