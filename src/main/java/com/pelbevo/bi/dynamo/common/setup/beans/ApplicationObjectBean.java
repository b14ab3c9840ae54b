/*
 * Holds one ApplicationDataHolder in a serializable bean; the field initializer creates it and the
 * setter can replace it.
 */
package com.pelbevo.bi.dynamo.common.setup.beans;

import com.pelbevo.dynamo.applicationdata.ApplicationDataHolder;

import java.io.Serializable;

public class ApplicationObjectBean implements Serializable{

    /**
     * Java runs the objectHolder initializer before this constructor body, so the holder already
     * exists when the populate step runs.
     */
    public ApplicationObjectBean() {
        populateDataHolderWithApplicationObjects();
    }
    private ApplicationDataHolder objectHolder = new ApplicationDataHolder();

    public void populateDataHolderWithApplicationObjects() {

    }

    public ApplicationDataHolder getObjectHolder() {
        return objectHolder;
    }

    public void setObjectHolder(ApplicationDataHolder objectHolder) {
        this.objectHolder = objectHolder;
    }
}
