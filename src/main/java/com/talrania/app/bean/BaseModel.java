package com.talrania.app.bean;

import java.io.Serializable;

/**
 * Base of the JSON models that are handed between screens in intent extras.
 */
public class BaseModel implements Serializable {
}
