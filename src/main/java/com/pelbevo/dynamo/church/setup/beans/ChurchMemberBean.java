package com.pelbevo.dynamo.church.setup.beans;

import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.church.entities.ChurchMemberEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

/**
 * The church member (table CHURCH_MEMBER) an offering is given by, chosen by member code.
 */
@ManagedBean(name = "churchMemberBean")
@SessionScoped
public class ChurchMemberBean implements Serializable
{
	private ChurchMemberEntity churchMember = new ChurchMemberEntity();
	private List<ChurchMemberEntity> churchMemberList = new ArrayList<ChurchMemberEntity>();

	/**
	 * The member code field's listener: the new value is a member code, and the member of that code
	 * becomes the church member; a blank member when there is none.
	 */
	public void churchMemberSelected(ValueChangeEvent vce)
	{
		ChurchMemberEntity member = findChurchMemberByMemberCode(String.valueOf(vce.getNewValue()));
		churchMember = member == null ? new ChurchMemberEntity() : member;
	}

	/**
	 * The member with the code; null when there is none or the code is blank, or when the lookup
	 * fails, which is reported as an error message.
	 */
	public ChurchMemberEntity findChurchMemberByMemberCode(String memberCode)
	{
		ChurchMemberEntity criteria = new ChurchMemberEntity();
		criteria.setMemberCode(memberCode);
		try
		{
			List<AbstractEntity> entityList = memberCode == null || memberCode.trim().isEmpty() ? null
					: FinanceServiceLocator.locateFinancePersistenceManager().findData(criteria);
			return entityList == null || entityList.isEmpty() ? null : (ChurchMemberEntity) entityList.get(0);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
			if (applicationMessageBean != null)
				applicationMessageBean.insertMessage("The church member could not be looked up.", "error-mssg");
			return null;
		}
	}

	public ChurchMemberEntity getChurchMember()
	{
		return churchMember;
	}

	public void setChurchMember(ChurchMemberEntity churchMember)
	{
		this.churchMember = churchMember;
	}

	public List<ChurchMemberEntity> getChurchMemberList()
	{
		return churchMemberList;
	}

	public void setChurchMemberList(List<ChurchMemberEntity> churchMemberList)
	{
		this.churchMemberList = churchMemberList;
	}
}
