/*
 * Generic response envelope: adds two payload slots of the same type T, model and modelMap, to
 * ResponseWrapper.
 */
package com.aldanor.ddhy.remote;

public class ResponseT<T> extends ResponseWrapper {
    private T model;
    private T modelMap;

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public T getModelMap() {
        return modelMap;
    }

    public void setModelMap(T modelMap) {
        this.modelMap = modelMap;
    }
}
