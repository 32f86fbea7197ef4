package com.talrania.app.bean;

/**
 * An operation position of the home page (picture and where a tap leads).
 */
public class OperationalPositionVO extends HomeDataModel.FrontOperation {
}
