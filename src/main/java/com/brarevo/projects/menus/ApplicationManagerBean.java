/*
 * Holds one list of user accounts per application, shared by every session through a single
 * application-scoped managed bean.
 */
package com.brarevo.projects.menus;

import com.pelbevo.projects.security.entities.UserAccountEntity;

import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

/**
 * Holds application-wide data, i.e. data that is kept between sessions.
 */
@ApplicationScoped
@ManagedBean(name = "applicationManagerBean")
public class ApplicationManagerBean {

    /**
     * Starts empty, so the getter never returns null until the setter stores one; the getter hands
     * out this same list, so changes are seen by all sessions.
     */
    private List<UserAccountEntity> userAccountList = new ArrayList<>();

    public ApplicationManagerBean() {
    }

    public List<UserAccountEntity> getUserAccountList() {
        return userAccountList;
    }

    public void setUserAccountList(List<UserAccountEntity> userAccountList) {
        this.userAccountList = userAccountList;
    }

}
