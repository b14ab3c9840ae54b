package com.pelbevo.ultisure.underwriting.bean;

import com.pelbevo.abstractobjects.AbstractDataField;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.PersistConstraintType;
import com.pelbevo.abstractobjects.UlticoreScheduleFieldMetaEntity;
import com.pelbevo.crm.beans.ClientBean;
import com.pelbevo.crm.entities.ClientRecordEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.ulticoreparser.beans.DynamoUtil;
import com.pelbevo.projects.web.commons.bean.CommonBean;
import com.pelbevo.ultisure.insurance.entities.CoinsuranceEntity;
import com.pelbevo.ultisure.insurance.entities.InsuranceContractEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceProductEntity;
import com.pelbevo.ultisure.insurance.productbuilder.entities.InsuranceScheduleEntity;
import com.quametro.projects.eao.FinultimatePersistenceBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.persistence.EntityManager;

import org.hibernate.Session;

/**
 * The insurance contracts of table INSURANCE_CONTRACT, found by contract number, proposal number
 * or client, and the contract last found with its client and product names, its coinsurers and
 * its product's schedules.
 */
@ManagedBean(name = "insuranceContractBean")
@SessionScoped
public class InsuranceContractBean implements Serializable {

	private InsuranceContractEntity contract = new InsuranceContractEntity();

	public InsuranceContractEntity searchPolicyByPolicyNumber(String contractNumber) throws Exception {
		return searchPolicyByPolicyNoAndClientCode(contractNumber, "");
	}

	/**
	 * The first contract with the number and the client code (a blank one is no criterion), with
	 * its details; null when there is none.
	 */
	public InsuranceContractEntity searchPolicyByPolicyNoAndClientCode(String contractNumber, String clientCode) throws Exception {
		InsuranceContractEntity criteria = new InsuranceContractEntity();
		criteria.setContractNumber(contractNumber);
		criteria.setClientCode(clientCode);
		return searchPolicy(criteria, true);
	}

	public InsuranceContractEntity searchPolicyByProposalNoAndClientCode(String proposalNumber, String clientCode) throws Exception {
		InsuranceContractEntity criteria = new InsuranceContractEntity();
		criteria.setProposalNumber(proposalNumber);
		criteria.setClientCode(clientCode);
		return searchPolicy(criteria, true);
	}

	/**
	 * The contract of the proposal with its client and product names only.
	 */
	public InsuranceContractEntity searchBasicPolicyByProposalNumber(String proposalNumber) throws Exception {
		InsuranceContractEntity criteria = new InsuranceContractEntity();
		criteria.setProposalNumber(proposalNumber);
		return searchPolicy(criteria, false);
	}

	/**
	 * The first contract the criteria find, with its client and product names, which becomes the
	 * contract in hand; with details also its coinsurers and its product's schedules, each holding
	 * the rows of its table that carry the contract's proposal number.
	 */
	private InsuranceContractEntity searchPolicy(InsuranceContractEntity criteria, boolean withDetails) throws Exception {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		List<AbstractEntity> contractList = dataServer.findData(criteria);
		if (contractList.isEmpty()) {
			return null;
		}
		contract = (InsuranceContractEntity) contractList.get(0);
		ClientBean clientBean = (ClientBean) CommonBean.getBeanFromContext("#{sessionScope.clientBean}", ClientBean.class);
		if (clientBean == null) {
			clientBean = new ClientBean();
			CommonBean.setBeanToContext("#{sessionScope.clientBean}", ClientBean.class, clientBean);
		}
		ClientRecordEntity client = clientBean.loadClientRecordByClientCode(contract.getClientCode());
		if (client != null) {
			contract.setClientName(client.getClientName());
		}
		InsuranceProductEntity productCriteria = new InsuranceProductEntity();
		productCriteria.setProductCode(contract.getProductCode());
		for (AbstractEntity entity : dataServer.findData(productCriteria)) {
			contract.setInsuranceProduct((InsuranceProductEntity) entity);
			contract.setProductName(contract.getInsuranceProduct().getProductName());
		}
		if (withDetails) {
			CoinsuranceEntity coinsuranceCriteria = new CoinsuranceEntity();
			coinsuranceCriteria.setProposalNumber(contract.getProposalNumber());
			for (AbstractEntity entity : dataServer.findData(coinsuranceCriteria)) {
				contract.getCoinsuranceList().add((CoinsuranceEntity) entity);
			}
			InsuranceScheduleEntity scheduleCriteria = new InsuranceScheduleEntity();
			scheduleCriteria.setProductID(contract.getInsuranceProduct().getProductID());
			if (scheduleCriteria.getProductID() > 0) {
				for (AbstractEntity entity : dataServer.findData(scheduleCriteria)) {
					loadScheduleRecords((InsuranceScheduleEntity) entity, contract.getProposalNumber());
					contract.getInsuranceProduct().getScheduleRecordList().add((InsuranceScheduleEntity) entity);
				}
			}
		}
		return contract;
	}

	/**
	 * Gives the schedule a field for each column of its table, named in camel case ("CLIENT_NAME"
	 * gives clientName), the columns of the table's primary key marked as such, and the rows of the
	 * proposal, each led by its "Select" flag.
	 */
	private static void loadScheduleRecords(InsuranceScheduleEntity schedule, String proposalNumber) {
		EntityManager em = FinultimatePersistenceBean.getEntityManagerFactory().createEntityManager();
		try {
			em.unwrap(Session.class).doWork(connection -> {
				List<String> keyColumns = new ArrayList<String>();
				try (ResultSet keys = connection.getMetaData().getPrimaryKeys(null, null, schedule.getDatabaseTableName().toUpperCase())) {
					while (keys.next()) {
						keyColumns.add(keys.getString("COLUMN_NAME"));
					}
				}
				try (PreparedStatement statement = connection.prepareStatement("SELECT * FROM " + schedule.getDatabaseTableName()
						+ " WHERE " + CommonBean.columnize("proposalNumber") + " = ?")) {
					statement.setString(1, proposalNumber);
					ResultSet rows = statement.executeQuery();
					ResultSetMetaData columns = rows.getMetaData();
					for (int column = 1; column <= columns.getColumnCount(); column++) {
						UlticoreScheduleFieldMetaEntity fieldMeta = new UlticoreScheduleFieldMetaEntity();
						fieldMeta.setDatabaseFieldName(columns.getColumnLabel(column));
						fieldMeta.setEntityFieldName(entityFieldName(columns.getColumnLabel(column)));
						if (keyColumns.contains(columns.getColumnLabel(column))) {
							fieldMeta.setConstraintType(PersistConstraintType.PRIMARY_KEY);
						}
						schedule.getAbstractFieldMetaList().add(fieldMeta);
					}
					while (rows.next()) {
						List<AbstractDataField> record = new ArrayList<AbstractDataField>();
						record.add(new AbstractDataField("Select", Boolean.FALSE));
						for (int column = 1; column <= columns.getColumnCount(); column++) {
							record.add(new AbstractDataField(columns.getColumnLabel(column), rows.getObject(column)));
						}
						schedule.getAbstractFieldList().add(record);
					}
				}
			});
		} finally {
			em.close();
		}
	}

	private static String entityFieldName(String columnName) {
		StringBuilder name = new StringBuilder();
		for (String word : columnName.toLowerCase().split("_")) {
			name.append(name.length() == 0 ? word : DynamoUtil.getFieldNameStartingWithUpperCaseLetter(word));
		}
		return name.toString();
	}

	/**
	 * The contract last found.
	 */
	public InsuranceContractEntity getContract() {
		return contract;
	}
}
