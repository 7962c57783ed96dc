package com.aldanor.ddhy.model;

import java.io.Serializable;

/**
 * 订单
 *
 */
public class Order implements Serializable {

}
