package com.renlelio.cvb.vo;

/**
 * 一次写操作的结果：返回对象即表示已写入，失败时委托返回null
 */
public class ResultView {
}
