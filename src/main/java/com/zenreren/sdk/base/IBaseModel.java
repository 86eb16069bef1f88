package com.zenreren.sdk.base;

/**
 * Marker of an MVP model.
 */
public interface IBaseModel {
}
