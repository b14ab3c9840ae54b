/*
 * Holds one session's table of male and female mortality rates by age and keeps it in step with
 * the persistence layer. The list is loaded at construction and can be rebuilt from an uploaded
 * Excel workbook. saveGenderMortalityRateList writes it back, updating rows that carry an ID and
 * inserting the rest with IDs from the application-scoped ApplicationPropertyBean. Uploaded rows
 * take the ID of a matching stored entity, so an upload followed by a save updates those rows
 * instead of adding new ones. Status and error texts go to a request-scoped
 * ApplicationMessageBean, which each method creates and registers when the context has none.
 */
package com.pelbevo.finance.alm.beans;

import com.quametro.projects.eao.FinultimatePersistenceRemote;
import com.pelbevo.abstractobjects.AbstractEntity;
import com.pelbevo.dynamo.common.entities.BusinessActionTrailEntity;
import com.pelbevo.dynamo.messages.ApplicationMessageBean;
import com.pelbevo.finance.alm.dataobjects.GenderMortalityRateALMEntity;
import com.pelbevo.projects.binding.FinanceServiceLocator;
import com.pelbevo.projects.common.sequences.beans.ApplicationPropertyBean;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import jxl.Sheet;
import jxl.Workbook;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.UploadedFile;

@ManagedBean(name = "genderMortalityRateALMBean")
@SessionScoped
public class GenderMortalityRateALMBean implements Serializable {

    /**
     * Shared state of the actions: the load methods and the upload replace it as a whole, and save
     * and findMortalityRate read it.
     */
    private List<GenderMortalityRateALMEntity> mortalityRateList;
    private UploadedFile uploadFile;

    public GenderMortalityRateALMBean()
    {
        // The field has no initializer, so at construction it is always null and the list is
        // always loaded from the data server here.
        if(mortalityRateList == null || mortalityRateList.size() == 0)
        {
            loadMortalityRateList();
        }
    }


    /**
     * Rebuilds the list from the fourth sheet (index 3) of the uploaded workbook, starting at the
     * seventh row. Nothing reaches the database until saveGenderMortalityRateList runs.
     */
    public void uploadHandler(FileUploadEvent event)
    {
        // The list is replaced before parsing. A failing upload restores the previous list and
        // reports the error.
        List<GenderMortalityRateALMEntity> previousList = mortalityRateList;
        mortalityRateList = new ArrayList<GenderMortalityRateALMEntity>();
        InputStream inputStream = null;
        Workbook workbook = null;
        try {
            inputStream = event.getFile().getInputstream();
            workbook = Workbook.getWorkbook(inputStream);
            Sheet sheet = workbook.getSheet(3);
            for(int i=0;i<sheet.getRows();i++)
            {
                if(i < 6) //Skip the first six rows
                {
                    continue;
                }
                // A row whose column A is blank after trimming is skipped rather than ending the
                // loop, so gaps in the sheet are allowed. Integer.parseInt receives the untrimmed
                // text, so an age with spaces around it throws.
                if (sheet.getCell(0,i).getContents().trim().length() > 0) {
                    GenderMortalityRateALMEntity gmrUpload = new GenderMortalityRateALMEntity();
                    // Age comes from column A, the male rate from column B and the female rate
                    // from column J. A non-numeric value throws and stops the loop, and the
                    // previous list is restored.
                    gmrUpload.setAge(Integer.parseInt(sheet.getCell(0,i).getContents()));
                    gmrUpload.setMaleMortalityRate(Double.parseDouble(sheet.getCell(1,i).getContents()));

                    gmrUpload.setFemaleMortalityRate(Double.parseDouble(sheet.getCell(9,i).getContents()));
                    // An age already stored keeps its ID, so saving updates that row.
                    if (previousList.contains(gmrUpload)) {
                        // contains and indexOf compare through the entity's equals, so
                        // GenderMortalityRateALMEntity decides which uploaded row counts as a
                        // match.
                        gmrUpload.setMortalityRateID(previousList.get(previousList.indexOf(gmrUpload)).getMortalityRateID());
                    }

                    mortalityRateList.add(gmrUpload);
                }
            }
        }
        catch(Exception ex)
        {
            // Restoring the old reference drops any rows parsed before the failure, so a bad file
            // leaves the table as it was before the upload.
            mortalityRateList = previousList;
            ApplicationMessageBean  applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class);
            if(applicationMessageBean == null)
            {
                applicationMessageBean = new ApplicationMessageBean();
                CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
            }
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        finally
        {
            // The workbook is closed before the stream it was read from. Each is closed only if it
            // was opened, so a failure in getInputstream or getWorkbook still passes through here
            // without a null dereference.
            if(workbook != null)
            {
                workbook.close();
            }
            if(inputStream != null)
            {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }


    }

    /**
     * Persists the whole list in one transaction. If any update, insert or ID lookup throws, every
     * row written so far is rolled back and the exception text becomes the message. The empty
     * return value is the action outcome.
     */
    public String saveGenderMortalityRateList()
    {
        FinultimatePersistenceRemote dataServer = FinanceServiceLocator
                .locateFinancePersistenceManager();
        //Get Application Property Bean. It will manage generation of IDs
        ApplicationPropertyBean appPropBean = (ApplicationPropertyBean)CommonBean.getBeanFromContext("#{applicationScope.applicationPropertyBean}",ApplicationPropertyBean.class);
        if(appPropBean == null)
        {
            appPropBean = new ApplicationPropertyBean();
            CommonBean.setBeanToContext("#{applicationScope.applicationPropertyBean}",ApplicationPropertyBean.class,appPropBean);
        }
        //Get application message bean for user messages
        ApplicationMessageBean  applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class);
        if(applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        applicationMessageBean.insertMessage("","");

        dataServer.beginTransaction();
        try
        {
            for(GenderMortalityRateALMEntity gmRate : mortalityRateList) {
                // A positive ID marks a row that came from the database or was matched during
                // upload. Any other value is treated as a new row.
                if(gmRate.getMortalityRateID() > 0)
                {

                    dataServer.updateData(gmRate);

                }
                else {
                    try {
                        // Takes the next value of the gender_mortality_rate_id property, with "1"
                        // as the default. A failure here ends the save and the transaction is
                        // rolled back.
                        int mortalityRateID = Integer.parseInt(appPropBean.getValue("gender_mortality_rate_id", "1", true));
                        gmRate.setMortalityRateID(mortalityRateID);
                        dataServer.saveData(gmRate);
                    } catch (Exception ex) {
                        throw ex;
                    }

                }
            }
            //Commit transaction
            dataServer.endTransaction();
            applicationMessageBean.insertMessage("Gender Mortality Rate Table has been saved","success-mssg");
        }
        catch(SQLException ex)
        {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(),"error-mssg");
            ex.printStackTrace();
        }
        catch(Exception ex)
        {
            dataServer.rollbackTransaction();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Reloads every stored rate, using an empty criteria entity. The list is cleared first, so a
     * failing lookup leaves it empty rather than keeping the previous rows.
     */
    public String loadMortalityRateList()
    {
        mortalityRateList = new ArrayList<GenderMortalityRateALMEntity>();
        ApplicationMessageBean  applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class);
        if(applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");


        FinultimatePersistenceRemote dataServer = FinanceServiceLocator
                .locateFinancePersistenceManager();

        try
        {
            GenderMortalityRateALMEntity criteria = new GenderMortalityRateALMEntity();
            List<AbstractEntity> entityList = dataServer.findData(criteria);
            for(AbstractEntity entity : entityList)
            {
                mortalityRateList.add((GenderMortalityRateALMEntity)entity);
            }
            applicationMessageBean.insertMessage("Gender Mortality rates have been reloaded", "information-mssg");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }

        return "";
    }

    /**
     * Same load, but through findMasterData filtered by the trail's entity master ID, and without
     * a success message. A null trail fails inside the try and is reported like any other error.
     */
    public void loadMortalityRateList(BusinessActionTrailEntity businessActionTrail)
    {
        mortalityRateList = new ArrayList<GenderMortalityRateALMEntity>();
        ApplicationMessageBean  applicationMessageBean = (ApplicationMessageBean)CommonBean.getBeanFromContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class);
        if(applicationMessageBean == null)
        {
            applicationMessageBean = new ApplicationMessageBean();
            CommonBean.setBeanToContext("#{requestScope.applicationMessageBean}",ApplicationMessageBean.class,applicationMessageBean);
        }
        applicationMessageBean.insertMessage("", "");


        FinultimatePersistenceRemote dataServer = FinanceServiceLocator
                .locateFinancePersistenceManager();

        try
        {
            GenderMortalityRateALMEntity criteria = new GenderMortalityRateALMEntity();
            List<AbstractEntity> entityList = dataServer.findMasterData(criteria,businessActionTrail.getEntityMasterID());
            for(AbstractEntity entity : entityList)
            {
                mortalityRateList.add((GenderMortalityRateALMEntity)entity);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            applicationMessageBean.insertMessage(ex.getMessage(), "error-mssg");
        }


    }

    /**
     * Linear scan that returns the first entity with the given age, or null when none matches. If
     * an upload produced duplicate ages, the earliest row in the list wins.
     */
    public GenderMortalityRateALMEntity findMortalityRate(int age)
    {
        GenderMortalityRateALMEntity mortalityRate = null;
        for(GenderMortalityRateALMEntity gmrEntity : mortalityRateList)
        {
            if(gmrEntity.getAge() == age)
            {
                mortalityRate = gmrEntity;
                break;
            }
        }

        return mortalityRate;
    }

    public List<GenderMortalityRateALMEntity> getMortalityRateList() {
        return mortalityRateList;
    }

    public void setMortalityRateList(List<GenderMortalityRateALMEntity> mortalityRateList) {
        this.mortalityRateList = mortalityRateList;
    }

    public UploadedFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(UploadedFile uploadFile) {
        this.uploadFile = uploadFile;
    }
}
