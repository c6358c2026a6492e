package com.belnorex.module_advert;

/** The advert module has no bound layouts. */
public class DataBinderMapperImpl extends com.belnorex.base.DataBinderMapperImpl {
}
