/*
 * A BaseService subclass whose init method does nothing.
 */
package com.renbevo.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }
}
