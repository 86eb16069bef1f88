package com.zenreren.sdk.base;

/**
 * Base of the app's models.
 */
public class BaseModel implements IBaseModel {
}
