package com.aldanor.ddhy.model;

/**
 * 每个service继承的BaseService
 */
public class BaseService {
}
