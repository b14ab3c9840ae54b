package com.pelbevo.finance.alm.beans;

import com.pelbevo.crm.entities.GenderType;
import com.pelbevo.finance.alm.dataobjects.GenderMortalityRateALMEntity;
import com.pelbevo.finance.alm.dataobjects.ProductBasedCummutation;
import com.pelbevo.finance.alm.dataobjects.ReserveCummutation;
import com.pelbevo.projects.web.commons.bean.CommonBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

/**
 * This class is used to build the cummutation list. One big leading Ix is assumed for respective cummutations.
 */
@ManagedBean(name = "almCummutationBean")
@SessionScoped
public class AlmCummutationBean
{
	/**
	 * Starting number of lives at the first age in the mortality list. Scaling it scales Ix, Dx
	 * and CapDx alike but leaves Nx/Dx unchanged.
	 */
	public static final double IX_LEADING_CONSTANT = 10000;
	private Map<String, ProductBasedCummutation> cummutationMap = new HashMap<String, ProductBasedCummutation>();
	private double interestRate;
	
	/**
	 * This method is used to build all the cummutation list applicable to a product based on
	 * the interest rate and the escalation rate. Two genders and five escalation rates
	 * (0, 2.5, 5, 7.5 and 10) are built
	 */
	public String buildCummutationList()
	{
		// Replaces the whole map with ten tables and a guaranteed period of 0. Keys must match the
		// format built in lookUpNxDxValue, e.g. "MALE_0" or "FEMALE_7.5".
		this.cummutationMap = new HashMap<String, ProductBasedCummutation>();
		this.cummutationMap.put("MALE_0",  this.createCummutation(interestRate, 0, 0, GenderType.MALE));
		this.cummutationMap.put("FEMALE_0",  this.createCummutation(interestRate, 0, 0, GenderType.FEMALE));	
		
		this.cummutationMap.put("MALE_2.5",  this.createCummutation(interestRate, 2.5, 0, GenderType.MALE));
		this.cummutationMap.put("FEMALE_2.5",  this.createCummutation(interestRate, 2.5, 0, GenderType.FEMALE));	
		
		this.cummutationMap.put("MALE_5",  this.createCummutation(interestRate, 5.0, 0, GenderType.MALE));
		this.cummutationMap.put("FEMALE_5",  this.createCummutation(interestRate, 5.0, 0, GenderType.FEMALE));	
		
		this.cummutationMap.put("MALE_7.5",  this.createCummutation(interestRate, 7.5, 0, GenderType.MALE));
		this.cummutationMap.put("FEMALE_7.5",  this.createCummutation(interestRate, 7.5, 0, GenderType.FEMALE));	
		
		this.cummutationMap.put("MALE_10",  this.createCummutation(interestRate, 10.0, 0, GenderType.MALE));
		this.cummutationMap.put("FEMALE_10",  this.createCummutation(interestRate, 10.0, 0, GenderType.FEMALE));	
		return "";
	}
	
	/**
	 * @param genderType: The gender type for the cummutation required. It should be female or male
	 * @param escalationRate: The premium escalation rate for this product
	 * @param age: The age of the insured or policyholder for the cummutation required
	 * @return the Nx/Dx value, or 0 if no cummutation is found
	 */
	public double lookUpNxDxValue(GenderType genderType, double escalationRate, int age)
	{
		double nxDxValue = 0;
		//The formatted escalation key. The decimal factor stores the highest significant decimal place.
		//for example 6.45 will yield 4.5 
		double decimalFactor = ((escalationRate) - ((int)escalationRate)) * 10;
		DecimalFormat decFormatter = new DecimalFormat();
		decFormatter.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.ROOT));
		
		if( decimalFactor >= 5 ) decFormatter.setMaximumFractionDigits(1);//number is 5 decimal and greater
		else decFormatter.setMaximumFractionDigits(0); //number is less than 5 decimal
		decFormatter.setMinimumFractionDigits(0); 
		String cummMapKey = genderType.name() + "_" + decFormatter.format(escalationRate);
		// An unknown rate or an age missing from the table yields 0 rather than an error.
		ProductBasedCummutation cummutation = this.cummutationMap.get(cummMapKey);
		if( cummutation != null )
		{
			ReserveCummutation reserveCumm = cummutation.lookupCummutationByAge(age);
			if( reserveCumm != null )
			{
				nxDxValue = reserveCumm.getNxByDxField();
			}
		}
		return nxDxValue;
	}
	
	/**
	 * A cummutation is created assuming a new cummutation does not exist in the cummutationMap
	 * @param interestRate
	 * @param escalationRate
	 * @param guaranteedPeriod
	 * @param genderType
	 */
	public ProductBasedCummutation createCummutation(double interestRate, 
						double escalationRate, double guaranteedPeriod, GenderType genderType)
	{
		// Uses the session's mortality rate bean, creating and registering one if absent.
		ProductBasedCummutation cummutation = new ProductBasedCummutation();
		
		GenderMortalityRateALMBean genderMortalityRateALMBean = (GenderMortalityRateALMBean)
						CommonBean.getBeanFromContext("#{sessionScope.genderMortalityRateALMBean}", GenderMortalityRateALMBean.class);

		if( genderMortalityRateALMBean == null )
		{
			genderMortalityRateALMBean = new GenderMortalityRateALMBean();
			CommonBean.setBeanToContext("#{sessionScope.genderMortalityRateALMBean}",  GenderMortalityRateALMBean.class, genderMortalityRateALMBean);
		}
		
		cummutation.setEscalationRate(escalationRate);
		cummutation.setGenderType(genderType);
		cummutation.setGuaranteedPeriod(guaranteedPeriod);
		cummutation.setInterestRate(interestRate);
		// The real rate is interest minus escalation, e.g. 10 - 2.5 = 7.5. It drives the CapDx
		// discounting.
		cummutation.setRealRate(interestRate - escalationRate);
		int index = 0; 
		ReserveCummutation[]  cummTempList = new ReserveCummutation[genderMortalityRateALMBean.getMortalityRateList().size()];
		for(GenderMortalityRateALMEntity mortalityRate : genderMortalityRateALMBean.getMortalityRateList())
		{
			ReserveCummutation reserveCumm = new ReserveCummutation();
			reserveCumm.setAgeField(mortalityRate.getAge());
			// A gender other than MALE or FEMALE leaves qx unset.
			if( genderType == GenderType.MALE ) 
			{
				reserveCumm.setQxField(mortalityRate.getMaleMortalityRate());
			}
			else if( genderType == GenderType.FEMALE )
			{
				reserveCumm.setQxField(mortalityRate.getFemaleMortalityRate());		
			}
			
			// Rows must come in ascending age order because each row builds on the one before. For
			// example, Ix 10000 with qx 0.002 gives Dx 20, so the next Ix is 9980.
			if( index == 0 ) 
			{
				reserveCumm.setIxField(IX_LEADING_CONSTANT);
				reserveCumm.setDxField(reserveCumm.getIxField() *  reserveCumm.getQxField());
			}
			else if( index > 0 )
			{
				ReserveCummutation prevCumm = cummTempList[index - 1];
				reserveCumm.setIxField(prevCumm.getIxField() - prevCumm.getDxField());
				reserveCumm.setDxField(reserveCumm.getIxField() * reserveCumm.getQxField());
			}
			
			// CapDx = (1 + real rate)^-age × Ix. It is discounted by the age itself, not by the
			// row position.
			reserveCumm.setCapDxField(Math.pow((1 + CommonBean.toPercent(cummutation.getRealRate())), -1 * 
					mortalityRate.getAge()) * reserveCumm.getIxField());
			cummTempList[index++] = reserveCumm;
		}
		
		//we compute the Nx. We start from the end of the mortality list
		double nxCummulative = 0;
		// Nx at an age is the sum of CapDx from that age to the last row, so the last row has
		// Nx/Dx = 1. Inserting at index 0 restores ascending age order.
		for (int i = (cummTempList.length - 1); i >= 0; i--)
		{
			ReserveCummutation reserveCumm = cummTempList[i];
			nxCummulative += reserveCumm.getCapDxField();
			reserveCumm.setNxField(nxCummulative);
			reserveCumm.setNxByDxField(reserveCumm.getNxField() / reserveCumm.getCapDxField());
			cummutation.getCummutationList().add(0, reserveCumm);
		}
		return cummutation;
	}
	
	public double getInterestRate()
	{
		return interestRate;
	}

	public void setInterestRate(double interestRate)
	{
		this.interestRate = interestRate;
	}

	public Map<String, ProductBasedCummutation> getCummutationMap()
	{
		return cummutationMap;
	}

	public void setCummutationMap(Map<String, ProductBasedCummutation> cummutationMap)
	{
		this.cummutationMap = cummutationMap;
	}
}
