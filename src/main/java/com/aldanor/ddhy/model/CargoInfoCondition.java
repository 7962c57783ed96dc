/*
 * Empty class: no fields, methods or constructors are declared here.
 */
package com.aldanor.ddhy.model;

public class CargoInfoCondition {
}
