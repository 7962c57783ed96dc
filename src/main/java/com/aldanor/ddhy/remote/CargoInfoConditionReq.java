/*
 * Request form of the cargo info search condition, adding nothing of its own.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.model.CargoInfoCondition;

public class CargoInfoConditionReq extends CargoInfoCondition {

}
