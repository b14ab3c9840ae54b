package com.pelbevo.dynamo.common.setup.beans;

import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.UnderwriterEntity;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * The company that runs the program, as one underwriter among the others: its code is the one
 * that its own coinsurance shares carry. The code is the setting company_code (table
 * APPLICATION_PROPERTY), read once per session; without it the code is empty.
 */
@ManagedBean(name = "companyIdentityBean")
@SessionScoped
public class CompanyIdentityBean implements Serializable {

	private final UnderwriterEntity companyIdentity = new UnderwriterEntity();

	public CompanyIdentityBean() {
		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		companyIdentity.setCompanyCode(appPropBean.getValue("company_code", "", false));
	}

	public UnderwriterEntity getCompanyIdentity() {
		return companyIdentity;
	}
}
