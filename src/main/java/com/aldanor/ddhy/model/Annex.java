/*
 * Adds no fields or methods of its own to BaseModel.
 */
package com.aldanor.ddhy.model;

public class Annex extends BaseModel {
}
