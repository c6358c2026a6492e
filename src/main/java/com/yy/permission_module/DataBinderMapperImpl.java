package com.yy.permission_module;

/** The permission module has no bound layouts. */
public class DataBinderMapperImpl extends com.belnorex.base.DataBinderMapperImpl {
}
