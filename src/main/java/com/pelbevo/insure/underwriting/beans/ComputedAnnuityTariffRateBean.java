/*
 * Lets a user build annuity tariff rate versions from uploaded spreadsheets, then store, delete
 * and activate them through the data server. Uploads are parsed with jxl into nested lists on the
 * working tariffRate. Immediate rates form a list of rows, one per age, and deferred rates form
 * one table per product. Each upload or selection rebuilds the rows and column metadata of the
 * session's UlticoreReportTableCreator for display. Deferred rows collect in
 * productTariffRateTable and are moved into deferredTariffRateTable one product table at a time.
 * tariffRateList holds stored versions, regrouped from flat rate rows by age and product, and the
 * save methods write a header and its rate rows inside one transaction.
 */
package com.pelbevo.insure.underwriting.beans;

import com.codrellica.projects.commons.DateUtil;
import com.brarevo.projects.menus.FinultimateCommons;
import com.brarevo.projects.menus.MenuManagerBean;
import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.abstractobjects.AbstractFieldMetaEntity;
import com.pelbevo.bi.projects.web.commons.bean.UlticoreReportTableCreator;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.insure.products.beans.ProductTypeBean;
import com.pelbevo.insure.products.dataobjects.AnnuityProductTypeEntity;
import com.pelbevo.insure.products.dataobjects.StatusType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityInceptionType;
import com.pelbevo.insure.underwriting.dataobjects.AnnuityTariffRateEntity;
import com.pelbevo.insure.underwriting.dataobjects.DeferredTariffTableEntity;
import com.pelbevo.insure.underwriting.dataobjects.ImmediateTariffTableEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.report.entities.UlticoreReportEntity;
import com.pelbevo.projects.report.entities.UlticoreReportFieldMetaEntity;
import com.pelbevo.projects.security.bean.PrivilegeBean;
import com.pelbevo.projects.security.bean.UserManagerBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.InputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;
import javax.faces.event.ValueChangeEvent;

import jxl.Sheet;
import jxl.Workbook;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.event.FlowEvent;
import org.primefaces.model.UploadedFile;

/**
 * Session scope keeps tariffRate, tariffRateList and the skip flag alive across the wizard's
 * requests, so uploads made on separate steps build up on the same working entity until it is
 * saved, added, deleted or replaced.
 */
@SessionScoped
@ManagedBean(name = "computedAnnuityTariffRateBean")
public class ComputedAnnuityTariffRateBean implements Serializable {

	private UploadedFile uploadFile;
	/**
	 * The working tariff that every upload, clear and save acts on. addTariffRate, a delete, a
	 * successful saveTariffRate and the constructor replace it with a fresh entity, and
	 * computedImmediateTariffSelected points it at a list entry.
	 */
	private AnnuityTariffRateEntity tariffRate;
	/**
	 * Stored tariffs as rebuilt by reloadTariffRates or
	 * loadTariffRates(BusinessActionTrailEntity), plus any entries added through addTariffRate
	 * that are not yet saved.
	 */
	private List<AnnuityTariffRateEntity> tariffRateList;
	/**
	 * One-shot flag read by onTariffFlowProcess: when set, the next step change jumps to "confirm"
	 * and the flag is cleared.
	 */
	private boolean skip;
	private int productCount;
	
	/**
	 * loadTariffRates finds the list empty here, so building the bean always queries the data
	 * server for the stored tariffs.
	 */
	public ComputedAnnuityTariffRateBean(){
		tariffRate = new AnnuityTariffRateEntity();
		tariffRateList = new ArrayList<>();
		
		loadTariffRates();
	}

	/**
	 * Decides the next wizard step from the PrimeFaces FlowEvent and resets the shared report
	 * table between steps, so one step's columns are not shown on the next.
	 */
	public String onTariffFlowProcess(FlowEvent event) {

		String returnVal = "";

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}
		
		ProductTypeBean productTypeBean = (ProductTypeBean) CommonBean.getBeanFromContext("#{sessionScope.productTypeBean}", ProductTypeBean.class);
		if(productTypeBean == null){
			productTypeBean = new ProductTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.productTypeBean}", ProductTypeBean.class, productTypeBean);
		}

		// With no new step the wizard stays on the old step and the report table is emptied.
		if (event == null || event.getNewStep() == null) {
			returnVal = event.getOldStep();
			ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());
		} else if (skip) {
			skip = false;
			returnVal = "confirm";
		} else {
			String stepName = event.getOldStep();
			returnVal = event.getNewStep();

			// Leaving "tariffTableNameTab" is the only step change that keeps the report data.
			if (!stepName.equals("tariffTableNameTab")) {
				ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());
			}

			// After the immediate-rate step, the product menu is refilled with deferred product
			// types, which productTypeMenuSelected uses to pick the product code for deferred
			// uploads.
			if (stepName.equals("immTariffRateTab")) {
				productTypeBean.createProductTypeItemListByAnnuityTypeID(AnnuityInceptionType.DEFERRED);
			}
		}

		return returnVal;
	}

	/**
	 * Parses sheet 0 of an uploaded workbook into immediate rate rows, appends them to
	 * tariffRate's immediate table and shows them in the report table. Row 0 holds column headers,
	 * column 0 holds the age and each later column holds one product's rate for that age.
	 */
	public void uploadImmediateHandler(FileUploadEvent event) {

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		Workbook workbook = null;
		// Row count before the upload, so a failure part way through can remove exactly the rows
		// this call added.
		int rowsBefore = tariffRate.getImmediateTariffRateTable().size();
		try (InputStream inputStream = event.getFile().getInputstream()) {
			workbook = Workbook.getWorkbook(inputStream);
			Sheet sheet = workbook.getSheet(0);
			UlticoreReportEntity bizObjectData = new UlticoreReportEntity();

			// Starts at 1 because row 0 is the header row read through getCell(j, 0).
			for (int i = 1; i < sheet.getRows(); i++) {
				// Rows with a blank age cell are skipped entirely, even if later cells hold
				// values.
				if (sheet.getCell(0, i).getContents().trim().length() > 0) {

					List<ImmediateTariffTableEntity> tariffRateRow = new ArrayList<>();
					List<Object> objectList = new ArrayList<>();

					// j reaches getColumns(), one past the last column. The
					// ArrayIndexOutOfBoundsException that getCell throws there is caught below and
					// ends the row.
					for (int j = 0; j <= sheet.getColumns(); j++) {
						try {
							if (sheet.getCell(j, i).getContents().trim().length() > 0) {

								ImmediateTariffTableEntity rateEntry = new ImmediateTariffTableEntity();
								// Every entry of the row carries the row's age. A non-integer age
								// throws NumberFormatException, which is not caught by the inner
								// handler and reaches the outer catch that undoes the upload.
								rateEntry.setAge(Integer.parseInt(sheet.getCell(0, i).getContents()));

								if (j > 0) {
									// Immediate headers must be product codes, not digit strings.
									// A sheet with a numeric header such as "65" is treated as a
									// deferred table and the method returns with an error before
									// the report table is updated.
									if (CommonBean.isDigitSequence(sheet.getCell(j, 0).getContents())) {
										applicationMessageBean.insertMessage("You are attempting to upload a tariff rate table that is not configured for Immediate Annuities! Please review and try it again.", "error-mssg");
										return;
									}

									rateEntry.setProductCode(sheet.getCell(j, 0).getContents());
								}

								// Column metadata comes only from data row 1, so a column whose
								// cell is blank in that row gets no metadata.
								if (i == 1) {
									AbstractFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();
									if (j == 0) {
										fieldMeta.setEntityFieldName("AGE");
										fieldMeta.setDatabaseFieldName("AGE");
									} else if (j >= 1) {
										fieldMeta.setEntityFieldName(rateEntry.getProductCode());
										// The entity field name is the raw product code, and the
										// display name is the code passed through columnize and
										// delimitUnderscorePoints.
										fieldMeta.setDatabaseFieldName(CommonBean.delimitUnderscorePoints(CommonBean.columnize(rateEntry.getProductCode()), " "));
									}

									bizObjectData.getAbstractFieldMetaList().add(fieldMeta);
								}

								// The rate is parsed for column 0 as well, so the first entry of
								// each row has a rate equal to its age. For the row "60 | 0.071",
								// the entries are (age 60, rate 60.0) and (age 60, product from
								// header, rate 0.071), while the report row is [60, 0.071].
								rateEntry.setRateValue(Double.parseDouble(sheet.getCell(j, i).getContents()));

								if (j == 0) {
									objectList.add(rateEntry.getAge());
								} else if (j >= 1) {
									objectList.add(rateEntry.getRateValue());
								}

								tariffRateRow.add(rateEntry);
							}
						} catch (ArrayIndexOutOfBoundsException aioobe) {
							break;
						}
					}
					// A row whose cells were all blank after the age check adds nothing to the
					// table or the report.
					if (tariffRateRow.size() > 0) {
						tariffRate.getImmediateTariffRateTable().add(tariffRateRow);

						bizObjectData.getObjectFieldList().add(objectList);
					}
				}
			}

			// The report shows only this upload's rows, even though earlier uploads stay in
			// tariffRate's immediate table.
			ulticoreReportTableCreator.setBizObjectData(bizObjectData);
			ulticoreReportTableCreator.createDynamicColumns();
		} catch (Exception ex) {
			// Undo of this call's rows. With 3 rows before and 2 added when a bad rate cell fails,
			// subList(3, 5) is cleared and the table is back to 3 rows.
			tariffRate.getImmediateTariffRateTable().subList(rowsBefore, tariffRate.getImmediateTariffRateTable().size()).clear();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} finally {
			// The try-with-resources closes the upload stream, and this closes the jxl workbook
			// built from it, on success and on failure.
			if (workbook != null) {
				workbook.close();
			}
		}
	}

	/**
	 * Parses sheet 0 as one deferred table for the product chosen in the menu: column 0 is the
	 * current age, each header after it is an effective age, and each cell is the rate for that
	 * pair. Rows are appended to the staging table, which addDeferredRateTable later moves into
	 * the deferred table list.
	 */
	public void uploadDeferredHandler(FileUploadEvent event) {

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		Workbook workbook = null;
		// The undo on failure works on the staging table, since that is where this upload's rows
		// go.
		int rowsBefore = tariffRate.getProductTariffRateTable().size();
		try (InputStream inputStream = event.getFile().getInputstream()) {
			workbook = Workbook.getWorkbook(inputStream);
			Sheet sheet = workbook.getSheet(0);
			UlticoreReportEntity bizObjectData = new UlticoreReportEntity();

			for (int i = 1; i < sheet.getRows(); i++) {
				if (sheet.getCell(0, i).getContents().trim().length() > 0) {

					List<DeferredTariffTableEntity> tariffRateRow = new ArrayList<>();
					List<Object> objectList = new ArrayList<>();

					for (int j = 0; j <= sheet.getColumns(); j++) {
						try {
							if (sheet.getCell(j, i).getContents().trim().length() > 0) {

								DeferredTariffTableEntity rateEntry = new DeferredTariffTableEntity();
								rateEntry.setCurrentAge(Integer.parseInt(sheet.getCell(0, i).getContents()));
								// Every entry is stamped with tariffRate's current product code,
								// which productTypeMenuSelected sets. Uploading before choosing a
								// product stamps whatever code tariffRate already holds.
								rateEntry.setProductCode(tariffRate.getProductCode());

								if (j > 0) {
									// The reverse of the immediate check: deferred headers must be
									// digit strings so they parse as effective ages. A
									// product-code header returns an error.
									if (!CommonBean.isDigitSequence(sheet.getCell(j, 0).getContents())) {
										applicationMessageBean.insertMessage("You are attempting to upload a tariff rate table that is not configured for Deferred Annuities! Please review and try it again.", "error-mssg");
										return;
									}

									// Example: header "65" over row age 60 gives an entry with
									// currentAge 60 and effectiveAge 65.
									rateEntry.setEffectiveAge(Integer.parseInt(sheet.getCell(j, 0).getContents()));
								}

								if (i == 1) {
									AbstractFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();
									if (j == 0) {
										fieldMeta.setEntityFieldName("AGE");
										fieldMeta.setDatabaseFieldName("AGE");
									} else if (j >= 1) {
										// Deferred columns are named by the effective age, e.g.
										// "65", for both the entity and the display name.
										fieldMeta.setEntityFieldName(String.valueOf(rateEntry.getEffectiveAge()));
										fieldMeta.setDatabaseFieldName(String.valueOf(rateEntry.getEffectiveAge()));
									}

									bizObjectData.getAbstractFieldMetaList().add(fieldMeta);
								}

								// As with immediate rows, column 0 also gets a rate, equal to its
								// current age.
								rateEntry.setRateValue(Double.parseDouble(sheet.getCell(j, i).getContents()));

								if (j == 0) {
									objectList.add(rateEntry.getCurrentAge());
								} else if (j >= 1) {
									objectList.add(rateEntry.getRateValue());
								}

								tariffRateRow.add(rateEntry);
							}
						} catch (ArrayIndexOutOfBoundsException aioobe) {
							break;
						}
					}
					if (tariffRateRow.size() > 0) {
						// Rows are staged, not yet part of deferredTariffRateTable.
						tariffRate.getProductTariffRateTable().add(tariffRateRow);

						bizObjectData.getObjectFieldList().add(objectList);
					}
				}
			}

			ulticoreReportTableCreator.setBizObjectData(bizObjectData);
			ulticoreReportTableCreator.createDynamicColumns();
		} catch (Exception ex) {
			// Removes only the staged rows added by this call.
			tariffRate.getProductTariffRateTable().subList(rowsBefore, tariffRate.getProductTariffRateTable().size()).clear();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} finally {
			if (workbook != null) {
				workbook.close();
			}
		}
	}

	/**
	 * Loads a workbook with one sheet per product. Each sheet's name is used as the product code,
	 * its rows are parsed like uploadDeferredHandler, and each sheet's rows become one table in
	 * deferredTariffRateTable. The report table ends up showing the last sheet read.
	 */
	public void uploadAllDeferredHandler(FileUploadEvent event) {

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		Workbook workbook = null;
		// State captured before any sheet is read. The staging list reference is kept because the
		// loop replaces the staging list after each sheet, and the catch must restore this
		// original list.
		int tablesBefore = tariffRate.getDeferredTariffRateTable().size();
		List<List<DeferredTariffTableEntity>> stagedTable = tariffRate.getProductTariffRateTable();
		// Rows already staged before this call are appended to by the first sheet, so they end up
		// in that sheet's table.
		int stagedRowsBefore = stagedTable.size();
		try (InputStream inputStream = event.getFile().getInputstream()) {
			int sheetCount = 0;
			workbook = Workbook.getWorkbook(inputStream);

			// The index reaches getNumberOfSheets(), one past the last sheet. The
			// IndexOutOfBoundsException catch below breaks out of the loop, and sheetCount then
			// holds the index reached.
			for (sheetCount = 0; sheetCount <= workbook.getNumberOfSheets(); sheetCount++) {
				UlticoreReportEntity bizObjectData = new UlticoreReportEntity();

				try {
					Sheet sheet = workbook.getSheet(sheetCount);
					// The sheet name becomes tariffRate's product code and is stamped on each
					// entry of that sheet. tariffRate keeps the last sheet's name after the loop.
					tariffRate.setProductCode(sheet.getName());

					for (int i = 1; i < sheet.getRows(); i++) {
						if (sheet.getCell(0, i).getContents().trim().length() > 0) {

							List<DeferredTariffTableEntity> tariffRateRow = new ArrayList<>();
							List<Object> objectList = new ArrayList<>();

							for (int j = 0; j <= sheet.getColumns(); j++) {
								try {
									if (sheet.getCell(j, i).getContents().trim().length() > 0) {

										DeferredTariffTableEntity rateEntry = new DeferredTariffTableEntity();
										rateEntry.setCurrentAge(Integer.parseInt(sheet.getCell(0, i).getContents()));
										rateEntry.setProductCode(tariffRate.getProductCode());

										if (j > 0) {
											if (!CommonBean.isDigitSequence(sheet.getCell(j, 0).getContents())) {
												applicationMessageBean.insertMessage("You are attempting to upload a tariff rate table that is not configured for Deferred Annuities! Please review and try it again.", "error-mssg");
												return;
											}

											rateEntry.setEffectiveAge(Integer.parseInt(sheet.getCell(j, 0).getContents()));
										}

										if (i == 1) {
											AbstractFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();
											if (j == 0) {
												fieldMeta.setEntityFieldName("AGE");
												fieldMeta.setDatabaseFieldName("AGE");
											} else if (j >= 1) {
												fieldMeta.setEntityFieldName(String.valueOf(rateEntry.getEffectiveAge()));
												fieldMeta.setDatabaseFieldName(String.valueOf(rateEntry.getEffectiveAge()));
											}

											bizObjectData.getAbstractFieldMetaList().add(fieldMeta);
										}

										rateEntry.setRateValue(Double.parseDouble(sheet.getCell(j, i).getContents()));

										if (j == 0) {
											objectList.add(rateEntry.getCurrentAge());
										} else if (j >= 1) {
											objectList.add(rateEntry.getRateValue());
										}

										tariffRateRow.add(rateEntry);
									}
								} catch (ArrayIndexOutOfBoundsException aioobe) {
									break;
								}
							}
							if (tariffRateRow.size() > 0) {
								// Rows go to the current staging list, which is fresh for every
								// sheet after the first.
								tariffRate.getProductTariffRateTable().add(tariffRateRow);

								bizObjectData.getObjectFieldList().add(objectList);
							}
						}
					}

				} catch (IndexOutOfBoundsException ioobe) {
					// Any IndexOutOfBoundsException in this block ends the sheet loop without
					// moving that sheet's staged rows into the deferred tables. Cell lookups past
					// the row's width are already caught inside the column loop.
					break;
				}

				// The staged list itself, not a copy, becomes the product's table, and a new
				// staging list is started so the next sheet cannot append to it.
				tariffRate.getDeferredTariffRateTable().add(tariffRate.getProductTariffRateTable());
				tariffRate.setProductTariffRateTable(new ArrayList<>());

				// Each sheet replaces the report data, so the last sheet read is the one shown.
				ulticoreReportTableCreator.setBizObjectData(bizObjectData);
				ulticoreReportTableCreator.createDynamicColumns();
			}

			// Example: with 3 sheets read, the loop breaks at sheetCount 3 and the message reads
			// "3 Product Tariff Rates Uploaded!".
			applicationMessageBean.insertMessage(sheetCount + " Product Tariff Rates Uploaded!", "success-mssg");
		} catch (Exception ex) {
			// Removes every product table added by this call.
			tariffRate.getDeferredTariffRateTable().subList(tablesBefore, tariffRate.getDeferredTariffRateTable().size()).clear();
			// Trims the original staging list back to its earlier size and makes it the staging
			// list again, so the state before the upload is restored even after the loop swapped
			// in new lists.
			stagedTable.subList(stagedRowsBefore, stagedTable.size()).clear();
			tariffRate.setProductTariffRateTable(stagedTable);
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} finally {
			if (workbook != null) {
				workbook.close();
			}
		}
	}

	/**
	 * Closes the current deferred product table and empties the report table so the next product's
	 * upload starts without the old columns.
	 */
	public String addDeferredRateTable() {

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		// The staged table for one product is moved into the deferred table, and staging starts
		// empty again. Calling this with nothing staged adds an empty table, which
		// getDeferredRateTableByProdCode skips.
		tariffRate.getDeferredTariffRateTable().add(tariffRate.getProductTariffRateTable());
		tariffRate.setProductTariffRateTable(new ArrayList<>());

		ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());

		return "";
	}

	/**
	 * Immediate rows are appended to tariffRate directly on upload, so only the report table needs
	 * resetting here.
	 */
	public String addImmediateRateTable() {

		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());

		return "";
	}

	/**
	 * Puts the working tariff into tariffRateList without persisting it. contains and indexOf use
	 * AnnuityTariffRateEntity.equals, so an equal entry is replaced in place instead of being
	 * added twice. The working tariff is then replaced with a new empty one.
	 */
	public String addTariffRate() {
		tariffRate.setEntryDate(new Date());

		if (!tariffRateList.contains(tariffRate)) {
			tariffRateList.add(tariffRate);
		} else {
			tariffRateList.set(tariffRateList.indexOf(tariffRate), tariffRate);
		}

		tariffRate = new AnnuityTariffRateEntity();

		return "";
	}

	/**
	 * Removes the working tariff from tariffRateList and, if it has a version name, deletes the
	 * stored records matching that name. Activated tariffs are refused. A tariff not in the list
	 * is left alone.
	 */
	public String deleteTariffRate() {

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		try {
			if (tariffRateList.contains(tariffRate)) {
				// A blank version name skips the data server and only removes the entry from the
				// list.
				if (!tariffRate.getVersionName().trim().equals("")) {

					// An activated tariff returns with an error and stays in both the list and the
					// store.
					if (tariffRate.isActivated()) {
						applicationMessageBean.insertMessage("This Item has been Activated. Deletion of Activated Items is not allowed", "error-mssg");
						return "";
					}

					// The delete criteria carries only the version name, so all stored records
					// with that name are removed.
					FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
					AnnuityTariffRateEntity criteria = new AnnuityTariffRateEntity();
					criteria.setVersionName(tariffRate.getVersionName());

					// The inner catch rolls back and rethrows, so the outer catch reports the
					// error and the list entry is kept. endTransaction runs in both cases.
					dataServer.beginTransaction();
					try {
						dataServer.deleteData(criteria);
					} catch (Exception ex) {
						dataServer.rollbackTransaction();
						throw ex;
					} finally {
						dataServer.endTransaction();
					}
				}

				// Reached only after a successful delete or for an unnamed tariff.
				tariffRateList.remove(tariffRate);
				tariffRate = new AnnuityTariffRateEntity();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}

		return "";
	}

	/**
	 * Writes every tariff in tariffRateList inside one transaction. Entries with an ID are updated
	 * as headers only, and new entries get IDs and have all their immediate and deferred rate rows
	 * inserted.
	 */
	public String saveTariffRateList() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		
		UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
		if(userManagerBean == null){
			userManagerBean = new UserManagerBean();
			CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
		}
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		List<AnnuityTariffRateEntity> newTariffs = new ArrayList<>();
		dataServer.beginTransaction();
		try {
			for (AnnuityTariffRateEntity tariffEntity : tariffRateList) {

				// The user name of the session's account is set on every entry, new or existing.
				tariffEntity.setUserName(userManagerBean.getUserAccount().getUserName());
				
				// An ID above 0 marks an already stored tariff. Its rate rows are not rewritten
				// here, unlike in saveTariffRate.
				if (tariffEntity.getTariffRateID() > 0) {
					dataServer.updateData(tariffEntity);
				} else {

					// The ID is read from the application property "comptd_trf_rt_id" with default
					// "1" and parsed as an int. Each rate row below reads its own ID the same way
					// under its own key.
					int tariffRtID = Integer.parseInt(appPropBean.getValue("comptd_trf_rt_id", "1", true));
					tariffEntity.setTariffRateID(tariffRtID);
					// Tracked so a rollback can reset these IDs.
					newTariffs.add(tariffEntity);

					dataServer.saveData(tariffEntity);

					// Rate rows are linked to the header through the new tariff ID.
					for (List<ImmediateTariffTableEntity> rateRowEntry : tariffEntity.getImmediateTariffRateTable()) {
						for (ImmediateTariffTableEntity rateEntry : rateRowEntry) {
							int rateID = Integer.parseInt(appPropBean.getValue("imm_rt_tbl_entry_id", "1", true));
							rateEntry.setRateTableID(rateID);
							rateEntry.setTariffRateID(tariffRtID);

							dataServer.saveData(rateEntry);
						}
					}

					// Three levels: product tables, then age rows, then entries for each effective
					// age.
					for (List<List<DeferredTariffTableEntity>> rateTableEntry : tariffEntity.getDeferredTariffRateTable()) {
						for (List<DeferredTariffTableEntity> rateRowEntry : rateTableEntry) {
							for (DeferredTariffTableEntity rateEntry : rateRowEntry) {
								int rateID = Integer.parseInt(appPropBean.getValue("dfrd_rt_tbl_entry_id", "1", true));
								rateEntry.setRateTableID(rateID);
								rateEntry.setTariffRateID(tariffRtID);

								dataServer.saveData(rateEntry);
							}
						}
					}
				}
			}
		} catch (SQLException ex) {
			// After the rollback, IDs assigned in this call are set back to 0 so a later save
			// treats those tariffs as new again instead of updating rows that were never stored.
			dataServer.rollbackTransaction();
			for (AnnuityTariffRateEntity tariffEntity : newTariffs) {
				tariffEntity.setTariffRateID(0);
			}

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
			dataServer.rollbackTransaction();
			for (AnnuityTariffRateEntity tariffEntity : newTariffs) {
				tariffEntity.setTariffRateID(0);
			}

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}

		// Runs after both success and rollback.
		dataServer.endTransaction();
		return "";
	}

	/**
	 * Stores only the working tariff, stamped with the user and the current date. An existing
	 * tariff has its header updated and all its rate rows deleted and re-inserted from memory. A
	 * new one gets an ID and has its header and rows inserted.
	 */
	public String saveTariffRate() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		ApplicationPropertyBean appPropBean = (ApplicationPropertyBean) CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class);
		if (appPropBean == null) {
			appPropBean = new ApplicationPropertyBean();
			CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}", ApplicationPropertyBean.class, appPropBean);
		}
		
		UserManagerBean userManagerBean = (UserManagerBean) CommonBean.getBeanFromContext("#{sessionScope.userManagerBean}", UserManagerBean.class);
		if(userManagerBean == null){
			userManagerBean = new UserManagerBean();
			CommonBean.setBeanToContext("#{sessionScope.userManagerBean}", UserManagerBean.class, userManagerBean);
		}
		
		tariffRate.setUserName(userManagerBean.getUserAccount().getUserName());
		tariffRate.setEntryDate(new Date());
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		dataServer.beginTransaction();
		
		try {
			// Replace strategy for a stored tariff: delete by tariff ID, then insert every row now
			// held in memory, so rows removed in the UI also disappear from the store.
			if (tariffRate.getTariffRateID() > 0) {
				dataServer.updateData(tariffRate);

				// Criteria entities carry only the tariff ID, so each delete matches all rows of
				// that type for this tariff.
				ImmediateTariffTableEntity immCriteria = new ImmediateTariffTableEntity();
				immCriteria.setTariffRateID(tariffRate.getTariffRateID());
				dataServer.deleteData(immCriteria);

				DeferredTariffTableEntity defCriteria = new DeferredTariffTableEntity();
				defCriteria.setTariffRateID(tariffRate.getTariffRateID());
				dataServer.deleteData(defCriteria);
				
				for (List<ImmediateTariffTableEntity> rateRowEntry : tariffRate.getImmediateTariffRateTable()) {
					for (ImmediateTariffTableEntity rateEntry : rateRowEntry) {
						// Re-inserted rows get fresh row IDs rather than keeping their old ones.
						int rateID = Integer.parseInt(appPropBean.getValue("imm_rt_tbl_entry_id", "1", true));
						rateEntry.setRateTableID(rateID);
						rateEntry.setTariffRateID(tariffRate.getTariffRateID());

						dataServer.saveData(rateEntry);
					}
				}

				for (List<List<DeferredTariffTableEntity>> rateTableEntry : tariffRate.getDeferredTariffRateTable()) {
					for (List<DeferredTariffTableEntity> rateRowEntry : rateTableEntry) {
						for (DeferredTariffTableEntity rateEntry : rateRowEntry) {
							int rateID = Integer.parseInt(appPropBean.getValue("dfrd_rt_tbl_entry_id", "1", true));
							rateEntry.setRateTableID(rateID);
							rateEntry.setTariffRateID(tariffRate.getTariffRateID());

							dataServer.saveData(rateEntry);
						}
					}
				}
			} else {
				// New tariff: the header is saved before its rows, and each row takes the new ID.
				int tariffRtID = Integer.parseInt(appPropBean.getValue("comptd_trf_rt_id", "1", true));
				tariffRate.setTariffRateID(tariffRtID);

				dataServer.saveData(tariffRate);

				for (List<ImmediateTariffTableEntity> rateRowEntry : tariffRate.getImmediateTariffRateTable()) {
					for (ImmediateTariffTableEntity rateEntry : rateRowEntry) {
						int rateID = Integer.parseInt(appPropBean.getValue("imm_rt_tbl_entry_id", "1", true));
						rateEntry.setRateTableID(rateID);
						rateEntry.setTariffRateID(tariffRtID);

						dataServer.saveData(rateEntry);
					}
				}

				for (List<List<DeferredTariffTableEntity>> rateTableEntry : tariffRate.getDeferredTariffRateTable()) {
					for (List<DeferredTariffTableEntity> rateRowEntry : rateTableEntry) {
						for (DeferredTariffTableEntity rateEntry : rateRowEntry) {
							int rateID = Integer.parseInt(appPropBean.getValue("dfrd_rt_tbl_entry_id", "1", true));
							rateEntry.setRateTableID(rateID);
							rateEntry.setTariffRateID(tariffRtID);

							dataServer.saveData(rateEntry);
						}
					}
				}
			}
			
			// Only on success is the working tariff replaced. After a failure it keeps its
			// in-memory rows so the user can retry.
			applicationMessageBean.insertMessage("Tariff Rate '" + tariffRate.getVersionName() + "' Saved Successfully!", "success-mssg");
			tariffRate = new AnnuityTariffRateEntity();
		} catch (SQLException ex) {
			dataServer.rollbackTransaction();

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
			dataServer.rollbackTransaction();

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}

		dataServer.endTransaction();

		return "";
	}

	/**
	 * Handles the product menu change. It lets ProductTypeBean resolve the product, copies that
	 * product's code onto tariffRate for later deferred uploads, and shows that product's deferred
	 * table if one has been loaded or uploaded.
	 */
	public void productTypeMenuSelected(ValueChangeEvent vce) {
		if(vce == null || vce.getNewValue() == null){
			return;
		}
		
		ProductTypeBean productTypeBean = (ProductTypeBean) CommonBean.getBeanFromContext("#{sessionScope.productTypeBean}", ProductTypeBean.class);
		if(productTypeBean == null){
			productTypeBean = new ProductTypeBean();
			CommonBean.setBeanToContext("#{sessionScope.productTypeBean}", ProductTypeBean.class, productTypeBean);
		}
		
		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}
		
		// ProductTypeBean processes the event first, so getProductType returns the product just
		// picked.
		productTypeBean.productTypeMenuSelected(vce);
		AnnuityProductTypeEntity productType = productTypeBean.getProductType();
		
		if(productType != null){
			// Set even when no deferred tables exist yet, because uploadDeferredHandler stamps
			// this code on its rows.
			tariffRate.setProductCode(productType.getProductTypeCode());
			
			if(tariffRate.getDeferredTariffRateTable().size() > 0){
				// getDeferredRateTableByProdCode returns an empty list, never null, so with no
				// match the report is rebuilt with no columns and no rows.
				List<List<DeferredTariffTableEntity>> productwiseTariff = getDeferredRateTableByProdCode(tariffRate.getDeferredTariffRateTable(), productType.getProductTypeCode());
				
				if(productwiseTariff != null) {
					UlticoreReportEntity bizObjectData = new UlticoreReportEntity();
					int rowCount = 0;
					for (List<DeferredTariffTableEntity> tariffRecord : productwiseTariff) {
						List<Object> objectList = new ArrayList<>();
						int columnCount = 0;
						for (DeferredTariffTableEntity rateEntry : tariffRecord) {
							// Column metadata comes from the first row of the table only. Column 0
							// is AGE and each later column is named by its entry's effective age.
							if(rowCount == 0) {
								AbstractFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();
								
								if(columnCount == 0) {
									fieldMeta.setEntityFieldName("AGE");
									fieldMeta.setDatabaseFieldName("AGE");
								} else if(columnCount > 0) {
									fieldMeta.setEntityFieldName(String.valueOf(rateEntry.getEffectiveAge()));
									fieldMeta.setDatabaseFieldName(String.valueOf(rateEntry.getEffectiveAge()));
								}
								
								bizObjectData.getAbstractFieldMetaList().add(fieldMeta);
							}
							
							if(columnCount == 0) {
								objectList.add(rateEntry.getCurrentAge());
							} else if(columnCount > 0) {
								objectList.add(rateEntry.getRateValue());
							}
							
							columnCount++;
						}
						
						bizObjectData.getObjectFieldList().add(objectList);
						rowCount++;
					}
					
					ulticoreReportTableCreator.setBizObjectData(bizObjectData);
					ulticoreReportTableCreator.createDynamicColumns();
				}
			}
		}
	}

	/**
	 * Records the current resource before navigating to the upload page, so backToCallerPage can
	 * return to it.
	 */
	public String gotoTariffUploadPage() {
		FinultimateCommons.captureRequestingResource();
		return "/underwriting/computedtariffratecreate.jsf";
	}

	/**
	 * Returns whatever resource the last captureRequestingResource stored.
	 */
	public String backToCallerPage() {
		return FinultimateCommons.retrieveLastRequestingResource();
	}

	/**
	 * Queries the data server only when the list is null or empty. reloadTariffRates always
	 * queries.
	 */
	public String loadTariffRates() {
		if(tariffRateList == null || tariffRateList.size() == 0) {
			reloadTariffRates();
		}
		return "";
	}
	
	/**
	 * Rebuilds tariffRateList from the store. Each tariff's flat immediate and deferred rate rows
	 * are regrouped into the nested tables the upload handlers build. The list is replaced before
	 * the query, so a failure leaves it holding only the tariffs processed so far.
	 */
	public String reloadTariffRates() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		try {
			tariffRateList = new ArrayList<>();
			AnnuityTariffRateEntity criteria = new AnnuityTariffRateEntity();
			// The criteria carries status NONE, and the data server decides which tariffs that
			// matches.
			criteria.setStatus(StatusType.NONE);

			List<AbstractEntity> baseTariffRateList = dataServer.findData(criteria);
			
			MenuManagerBean menuManagerBean = (MenuManagerBean) CommonBean.getBeanFromContext("#{sessionScope.menuManagerBean}", MenuManagerBean.class);
			if(menuManagerBean == null){
				menuManagerBean = new MenuManagerBean();
				CommonBean.setBeanToContext("#{sessionScope.menuManagerBean}", MenuManagerBean.class, menuManagerBean);
			}
			
			PrivilegeBean privilegeBean = (PrivilegeBean) CommonBean.getBeanFromContext("#{sessionScope.privilegeBean}", PrivilegeBean.class);
			if(privilegeBean == null){
				privilegeBean = new PrivilegeBean();
				CommonBean.setBeanToContext("#{sessionScope.privilegeBean}", PrivilegeBean.class, privilegeBean);
			}

			for (AbstractEntity entity : baseTariffRateList) {
				AnnuityTariffRateEntity tariff = (AnnuityTariffRateEntity) entity;

				List<ImmediateTariffTableEntity> immediateRateEntryList = new ArrayList<>();
				ImmediateTariffTableEntity trtCriteria = new ImmediateTariffTableEntity();
				trtCriteria.setTariffRateID(tariff.getTariffRateID());

				List<AbstractEntity> baseRateTableList = dataServer.findData(trtCriteria);
				for (AbstractEntity trtEntity : baseRateTableList) {
					immediateRateEntryList.add((ImmediateTariffTableEntity) trtEntity);
				}

				// Immediate rows are grouped into one row per distinct age, in the order each age
				// first appears in the query result.
				List<Age> uniqueAgeList = getImmediateUniqueAgeList(immediateRateEntryList);
				for (Age age : uniqueAgeList) {
					List<ImmediateTariffTableEntity> agewiseRateEntryList = getImmediateRateEntryListByAge(immediateRateEntryList, age);
					tariff.getImmediateTariffRateTable().add(agewiseRateEntryList);
				}

				List<DeferredTariffTableEntity> deferredRateEntryList = new ArrayList<>();
				DeferredTariffTableEntity defrrdCriteria = new DeferredTariffTableEntity();
				defrrdCriteria.setTariffRateID(tariff.getTariffRateID());

				baseRateTableList = dataServer.findData(defrrdCriteria);
				for (AbstractEntity trtEntity : baseRateTableList) {
					deferredRateEntryList.add((DeferredTariffTableEntity) trtEntity);
				}

				// Ages are collected across all products, so a product lacking an age still gets
				// an empty row for it. Example: entries (P1, 60, 65), (P1, 60, 70), (P2, 61, 65)
				// give ages [60, 61], so P1's table is [[two entries], []] and P2's is [[], [one
				// entry]].
				uniqueAgeList = getDeferredUniqueAgeList(deferredRateEntryList);
				List<ProductCode> uniqueProdList = getDeferredUniqueProductCodeList(deferredRateEntryList);

				// Each product gets a fresh staging list, filled by age and then appended as that
				// product's table in deferredTariffRateTable.
				for (ProductCode prodCode : uniqueProdList) {
					tariff.setProductTariffRateTable(new ArrayList<>());

					for (Age age : uniqueAgeList) {
						List<DeferredTariffTableEntity> agewiseRateEntryList = getDeferredRateEntryListByAge(deferredRateEntryList, age, prodCode.getProductCode());
						tariff.getProductTariffRateTable().add(agewiseRateEntryList);
					}

					tariff.getDeferredTariffRateTable().add(tariff.getProductTariffRateTable());
				}
				// Leaves staging empty so the loaded tariff looks like one whose uploads were all
				// added.
				tariff.setProductTariffRateTable(new ArrayList<>());

				tariffRateList.add(tariff);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		return "";
	}

	/**
	 * Same regrouping as reloadTariffRates, but tariffs come from findMasterData for the trail's
	 * entity master ID, and each tariff gets its own clone of the given action trail.
	 */
	public String loadTariffRates(BusinessActionTrailEntity businessActionTrail) {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();
		
		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");
		
		try {
			tariffRateList = new ArrayList<>();
			AnnuityTariffRateEntity criteria = new AnnuityTariffRateEntity();

			List<AbstractEntity> baseTariffRateList = dataServer.findMasterData(criteria, businessActionTrail.getEntityMasterID());
			for (AbstractEntity entity : baseTariffRateList) {
				AnnuityTariffRateEntity tariff = (AnnuityTariffRateEntity) entity;
				// Cloned per tariff so the tariffs do not share one trail object.
				tariff.setActionTrail((BusinessActionTrailEntity) businessActionTrail.cloneEntity());

				List<ImmediateTariffTableEntity> immediateRateEntryList = new ArrayList<>();
				ImmediateTariffTableEntity trtCriteria = new ImmediateTariffTableEntity();
				trtCriteria.setTariffRateID(tariff.getTariffRateID());

				List<AbstractEntity> baseRateTableList = dataServer.findData(trtCriteria);
				for (AbstractEntity trtEntity : baseRateTableList) {
					immediateRateEntryList.add((ImmediateTariffTableEntity) trtEntity);
				}

				List<Age> uniqueAgeList = getImmediateUniqueAgeList(immediateRateEntryList);
				for (Age age : uniqueAgeList) {
					List<ImmediateTariffTableEntity> agewiseRateEntryList = getImmediateRateEntryListByAge(immediateRateEntryList, age);
					tariff.getImmediateTariffRateTable().add(agewiseRateEntryList);
				}

				List<DeferredTariffTableEntity> deferredRateEntryList = new ArrayList<>();
				DeferredTariffTableEntity defrrdCriteria = new DeferredTariffTableEntity();
				defrrdCriteria.setTariffRateID(tariff.getTariffRateID());

				baseRateTableList = dataServer.findData(defrrdCriteria);
				for (AbstractEntity trtEntity : baseRateTableList) {
					deferredRateEntryList.add((DeferredTariffTableEntity) trtEntity);
				}

				uniqueAgeList = getDeferredUniqueAgeList(deferredRateEntryList);
				List<ProductCode> uniqueProdList = getDeferredUniqueProductCodeList(deferredRateEntryList);

				for (ProductCode prodCode : uniqueProdList) {
					tariff.setProductTariffRateTable(new ArrayList<>());

					for (Age age : uniqueAgeList) {
						List<DeferredTariffTableEntity> agewiseRateEntryList = getDeferredRateEntryListByAge(deferredRateEntryList, age, prodCode.getProductCode());
						tariff.getProductTariffRateTable().add(agewiseRateEntryList);
					}

					tariff.getDeferredTariffRateTable().add(tariff.getProductTariffRateTable());
				}
				tariff.setProductTariffRateTable(new ArrayList<>());

				tariffRateList.add(tariff);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
		}
		
		return "";
	}

	/**
	 * Linear filter keeping the entries whose age equals the given Age's value, in input order.
	 */
	public List<ImmediateTariffTableEntity> getImmediateRateEntryListByAge(List<ImmediateTariffTableEntity> rateEntryList, Age age) {
		List<ImmediateTariffTableEntity> agewiseRateEntryList = new ArrayList<>();

		for (ImmediateTariffTableEntity rateEntry : rateEntryList) {
			if (rateEntry.getAge() == age.getAge()) {
				agewiseRateEntryList.add(rateEntry);
			}
		}

		return agewiseRateEntryList;
	}

	/**
	 * Distinct ages in first-seen order. Age.equals compares values, so contains detects repeats.
	 */
	public List<Age> getImmediateUniqueAgeList(List<ImmediateTariffTableEntity> rateEntryList) {
		List<Age> uniqueAgeList = new ArrayList<>();

		for (ImmediateTariffTableEntity rateEntry : rateEntryList) {
			Age age = new Age(rateEntry.getAge());
			if (!uniqueAgeList.contains(age)) {
				uniqueAgeList.add(age);
			}
		}

		return uniqueAgeList;
	}

	/**
	 * Keeps entries matching both the current age and the product code. The code comparison is
	 * case-sensitive, unlike getDeferredRateTableByProdCode.
	 */
	public List<DeferredTariffTableEntity> getDeferredRateEntryListByAge(List<DeferredTariffTableEntity> rateEntryList, Age age, String productCode) {
		List<DeferredTariffTableEntity> agewiseRateEntryList = new ArrayList<>();

		for (DeferredTariffTableEntity rateEntry : rateEntryList) {
			if (rateEntry.getCurrentAge() == age.getAge() && rateEntry.getProductCode().equals(productCode)) {
				agewiseRateEntryList.add(rateEntry);
			}
		}

		return agewiseRateEntryList;
	}

	/**
	 * Returns the matching product table itself, not a copy, or a new empty list when none
	 * matches.
	 */
	public List<List<DeferredTariffTableEntity>> getDeferredRateTableByProdCode(List<List<List<DeferredTariffTableEntity>>> rateEntryList, String productCode) {
		List<List<DeferredTariffTableEntity>> productwiseList = new ArrayList<>();

		for (List<List<DeferredTariffTableEntity>> rateEntry : rateEntryList) {
			// Only the first entry of each table's first non-empty row is read for the product
			// code, and tables with no entries are skipped. Matching ignores case, and if several
			// tables match, the last one wins.
			for (List<DeferredTariffTableEntity> rateRow : rateEntry) {
				if (!rateRow.isEmpty()) {
					if (rateRow.get(0).getProductCode().equalsIgnoreCase(productCode)) {
						productwiseList = rateEntry;
					}
					break;
				}
			}
		}

		return productwiseList;
	}

	/**
	 * Distinct current ages in first-seen order, taken across all products in the input.
	 */
	public List<Age> getDeferredUniqueAgeList(List<DeferredTariffTableEntity> rateEntryList) {
		List<Age> uniqueAgeList = new ArrayList<>();

		for (DeferredTariffTableEntity rateEntry : rateEntryList) {
			Age age = new Age(rateEntry.getCurrentAge());
			if (!uniqueAgeList.contains(age)) {
				uniqueAgeList.add(age);
			}
		}

		return uniqueAgeList;
	}

	/**
	 * Distinct product codes in first-seen order. ProductCode.equals compares the strings
	 * case-sensitively.
	 */
	public List<ProductCode> getDeferredUniqueProductCodeList(List<DeferredTariffTableEntity> rateEntryList) {
		List<ProductCode> uniqueProdCodeList = new ArrayList<>();

		for (DeferredTariffTableEntity rateEntry : rateEntryList) {
			ProductCode productCode = new ProductCode(rateEntry.getProductCode());
			if (!uniqueProdCodeList.contains(productCode)) {
				uniqueProdCodeList.add(productCode);
			}
		}

		return uniqueProdCodeList;
	}

	/**
	 * Drops all immediate rows of the working tariff and empties the report table. Deferred data
	 * is untouched.
	 */
	public String clearCacheImmediate() {
		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		tariffRate.setImmediateTariffRateTable(new ArrayList<>());
		ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());

		return "";
	}

	/**
	 * Drops both the finished deferred tables and any rows still staged for the current product.
	 */
	public String clearCacheDeferred() {
		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		tariffRate.setDeferredTariffRateTable(new ArrayList<>());
		tariffRate.setProductTariffRateTable(new ArrayList<>());
		ulticoreReportTableCreator.setBizObjectData(new UlticoreReportEntity());

		return "";
	}

	/**
	 * Clears immediate and deferred data, then reports success. Neither clear touches the store.
	 */
	public String clearCache() {
		clearCacheImmediate();
		clearCacheDeferred();

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}

		applicationMessageBean.insertMessage("Tariff rate entries have been cleared", "success-mssg");
		return "";
	}

	/**
	 * First entry whose version name equals the argument, or null if none does.
	 */
	public AnnuityTariffRateEntity findTariffRateByVersionName(String versionName) {
		AnnuityTariffRateEntity tariffEntity = null;

		for (AnnuityTariffRateEntity rate : tariffRateList) {
			if (rate.getVersionName().equals(versionName)) {
				tariffEntity = rate;
				break;
			}
		}

		return tariffEntity;
	}

	/**
	 * First entry whose entry date DateUtil.isSameDate reports as the same as the argument, or
	 * null.
	 */
	public AnnuityTariffRateEntity findTariffRateByEntryDate(Date entryDate) {
		AnnuityTariffRateEntity tariffEntity = null;

		for (AnnuityTariffRateEntity rate : tariffRateList) {
			if (DateUtil.isSameDate(rate.getEntryDate(), entryDate)) {
				tariffEntity = rate;
				break;
			}
		}

		return tariffEntity;
	}
	
	/**
	 * First ACTIVE entry, or null. activateTariffTable marks every other listed entry INACTIVE,
	 * which leaves at most one ACTIVE in the list.
	 */
	public AnnuityTariffRateEntity findTariffRateByActiveStatus() {
		AnnuityTariffRateEntity tariffEntity = null;

		for (AnnuityTariffRateEntity rate : tariffRateList) {
			if (rate.getStatus() == StatusType.ACTIVE) {
				tariffEntity = rate;
				break;
			}
		}

		return tariffEntity;
	}
	/**
	 * Marks the working tariff ACTIVE from now and every other entry in tariffRateList INACTIVE,
	 * writing all of them in one transaction.
	 */
	public String activateTariffTable() {
		FinultimatePersistenceRemote dataServer = FinanceServiceLocator.locateFinancePersistenceManager();

		ApplicationMessageBean applicationMessageBean = (ApplicationMessageBean) CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class);
		if (applicationMessageBean == null) {
			applicationMessageBean = new ApplicationMessageBean();
			CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}", ApplicationMessageBean.class, applicationMessageBean);
		}
		applicationMessageBean.insertMessage("", "");

		// Status and date are set on the in-memory entity before the transaction, so they stay set
		// even if the update rolls back.
		tariffRate.setStatus(StatusType.ACTIVE);
		tariffRate.setValidFromDate(new Date());

		try {
			dataServer.beginTransaction();
			dataServer.updateData(tariffRate);

			// Entries equal to tariffRate by AnnuityTariffRateEntity.equals are skipped, so the
			// activated tariff is not set back to INACTIVE.
			for (AnnuityTariffRateEntity rate : tariffRateList) {
				if (!rate.equals(tariffRate)) {
					rate.setStatus(StatusType.INACTIVE);

					dataServer.updateData(rate);
				}
			}

			applicationMessageBean.insertMessage("Operation Activated Successfully!", "success-mssg");
			dataServer.endTransaction();
		} catch (SQLException ex) {
			dataServer.rollbackTransaction();

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		} catch (Exception ex) {
			dataServer.rollbackTransaction();

			applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
			ex.printStackTrace();
		}

		return "";
	}

	/**
	 * Makes the clicked table row the working tariff, deselects the other list entries and shows
	 * its immediate rate table in the report.
	 */
	public void computedImmediateTariffSelected(ValueChangeEvent vce) {
		UlticoreReportTableCreator ulticoreReportTableCreator = (UlticoreReportTableCreator) CommonBean.getBeanFromContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class);
		if (ulticoreReportTableCreator == null) {
			ulticoreReportTableCreator = new UlticoreReportTableCreator();
			CommonBean.setBeanToContext("#{sessionScope.ulticoreReportTableCreator}", UlticoreReportTableCreator.class, ulticoreReportTableCreator);
		}

		// The event's row index is used directly as the list position, so it assumes the table
		// shows tariffRateList in list order.
		int rowIndex = CommonBean.getComponentEventRowIndex(vce);
		// The list entry itself becomes the working tariff, so later edits and saves act on the
		// entry held in tariffRateList.
		tariffRate = tariffRateList.get(rowIndex);

		CommonBean.deselectOtherItems(tariffRate, tariffRateList);
		
		UlticoreReportEntity bizObjectData = new UlticoreReportEntity();
		int rowCount = 0;
		for (List<ImmediateTariffTableEntity> agewiseRateEntryList : tariffRate.getImmediateTariffRateTable()) {
			List<Object> objectList = new ArrayList<>();

			int columnCount = 0;
			for (ImmediateTariffTableEntity rateEntry : agewiseRateEntryList) {

				// Column metadata comes from the first row only: AGE for column 0 and the
				// converted product code for each later column, matching what
				// uploadImmediateHandler builds.
				if(rowCount == 0) {
					AbstractFieldMetaEntity fieldMeta = new UlticoreReportFieldMetaEntity();

					if(columnCount == 0) {
						fieldMeta.setEntityFieldName("AGE");
						fieldMeta.setDatabaseFieldName("AGE");
					} else if(columnCount > 0) {
						fieldMeta.setEntityFieldName(rateEntry.getProductCode());
						fieldMeta.setDatabaseFieldName(CommonBean.delimitUnderscorePoints(CommonBean.columnize(rateEntry.getProductCode()), " "));
					}

					bizObjectData.getAbstractFieldMetaList().add(fieldMeta);
				}

				if(columnCount == 0) {
					objectList.add(rateEntry.getAge());
				} else if(columnCount > 0) {
					objectList.add(rateEntry.getRateValue());
				}

				columnCount++;
			}

			bizObjectData.getObjectFieldList().add(objectList);
			rowCount++;
		}

		ulticoreReportTableCreator.setBizObjectData(bizObjectData);
		ulticoreReportTableCreator.createDynamicColumns();
	}
	
	public List<AnnuityTariffRateEntity> getTariffRateList() {
		return tariffRateList;
	}
	public void setTariffRateList(List<AnnuityTariffRateEntity> tariffRateList) {
		this.tariffRateList = tariffRateList;
	}
	public AnnuityTariffRateEntity getTariffRate() {
		return tariffRate;
	}
	public void setTariffRate(AnnuityTariffRateEntity tariffRate) {
		this.tariffRate = tariffRate;
	}

	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	
	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	public UploadedFile getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(UploadedFile uploadFile) {
		this.uploadFile = uploadFile;
	}
	
	/**
	 * Value wrapper for an age so List.contains can find duplicate ages by value in the unique-age
	 * methods.
	 */
	private class Age {
		private int age;
		
		public Age(int age) {
			this.age = age;
		}
		
		@Override
		public boolean equals(Object o) {
			// Equal when the other object is an Age with the same int value. Anything else,
			// including null, is unequal.
			return o instanceof Age ? ((Age) o).getAge() == getAge() : false;
		}
		
		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}
	};
	
	/**
	 * Value wrapper for a product code so List.contains in getDeferredUniqueProductCodeList
	 * compares codes by content.
	 */
	private class ProductCode {
		private String productCode;
		
		public ProductCode(String productCode) {
			this.productCode = productCode;
		}
		
		@Override
		public boolean equals(Object o) {
			// Equal when the other object is a ProductCode with an equal string. The comparison is
			// case-sensitive.
			return o instanceof ProductCode ? ((ProductCode) o).getProductCode().equals(getProductCode()) : false;
		}
		
		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
	};
}
