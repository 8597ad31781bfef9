/*
 * Four fixed grouping kinds, with no fields or behaviour of their own.
 */
package com.brilaria.wanpu.lib;

/**
 * 分组类型。
 */
public enum Group {

    Component,
    Helper,
    Lab,
    Other,
    ;

}
