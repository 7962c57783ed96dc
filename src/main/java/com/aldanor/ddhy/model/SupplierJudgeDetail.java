/*
 * Serializable class with no fields, so instances carry no data.
 */
package com.aldanor.ddhy.model;

import java.io.Serializable;

public class SupplierJudgeDetail implements Serializable {
}
