package com.pribera.saint.scores;

import java.util.Random;

public class KeyGen {

	public static Random random;//random number generator
	private static final String ENCRYPTION_KEY = "CV7R2ZEMJWPBGK5H6YLN4SADXFO18T9Q3BUZWJERGPN7H2CMYOV6SX1TAKF8L345D9BZNEUR7HWJGCQY1VOML6XTP8S2K9N34FDUZ5AERWJ1H7QGB";
	
	public KeyGen()
	{
		initRandom();
	}
	
	/**
	 * Routine initializes item required for random number generation
	 */
	public static void initRandom()
	{	
		//initialize the random number
		random = new Random();
	}//end of initRandom method
	
	/**
	 * Method generates a number within range
	 * @param lowerlimit Lower range limit
	 * @param upperlimit Size of the range above the lower limit
	 * @return a number from lowerlimit up to lowerlimit + upperlimit - 1
	 */
	private static int getRandomNumber(int lowerlimit, int upperlimit)
	{
		//generate a random number
		int number = lowerlimit;
		
		number += Math.abs(random.nextInt()) % upperlimit;
		
		return number;
	}//end of getRandomNumber method
	
	 /** Encrypts the number to make it appear random when used */
	 private static String EncryptNumber(int nNum)
	 {
		 String strEnc = "";			//encrypted string
		 String strTemp;				//temporary string
		 Integer nEnc;					//number to encrypt
		 int nTemp;						//temporary number

		 initRandom();					//reset the random number generator
		 
		 //only positive numbers are encrypted
		 if ( nNum < 1 )
		 {
			 return strEnc;
		 }
		 
		 strTemp = String.valueOf(nNum);
		 
		 nTemp = getRandomNumber(0, 112);
		 strEnc = ENCRYPTION_KEY.substring(nTemp,nTemp+1);
		 
		 int num = 0;
		 int space = 0;

		 num = getRandomNumber(1,8);
		 space = num;

		 strEnc = strEnc + String.valueOf(num);

		 //get the key to offset the encrypt
		 for (int xx = 0; xx < strTemp.length(); ++xx)
		 {

		  nEnc = Integer.parseInt(strTemp.substring(xx,xx+1)); 
		  nEnc += space;

		  nTemp = (xx*10);
		  nTemp += nEnc;
		  strEnc += ENCRYPTION_KEY.substring(nTemp,nTemp+1);
		 }
		 
		 nTemp = getRandomNumber(0, 112);
		 strEnc = strEnc + ENCRYPTION_KEY.substring(nTemp,nTemp+1);

		 nTemp = getRandomNumber(0, 112);
		 strEnc = strEnc + ENCRYPTION_KEY.substring(nTemp,nTemp+1); 
		 
		 return  (strEnc);
	 }//end of EncryptNumber method
	 
	 /**
	  * Wrapper routine to encrypt a number
	  * @param nNumber - Number to encrypt
	  * @return - the encrypted string
	  */
	 public static String generateEncryption(int nNumber)
	 {
		 return EncryptNumber(nNumber);
	 }
	
}
