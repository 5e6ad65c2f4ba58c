package com.pribera.saint.common;

import android.graphics.Paint;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Wraps text into lines that fit a pixel width. Tokens ending in "/>" become lines of their own,
 * and \n or \r forces a break.
 */
public class BreakInToLines {

	/**
	 * Empty text returns an empty Vector. Each element is a String.
	 */
	public static Vector breakIntoLines(String text, Paint paint, int widthMax) {
		Vector lines = new Vector();
		String temp;
		
		if (text.length() == 0) {
			return(lines);
		}
		
		// The space added after "/>" splits a tag from the next word when tokenizing on spaces.
		text=replaceString(text,"/>","/> ");
		
		temp="";
		// Trailing spaces before each \n or \r are trimmed and one space is added, so the break
		// starts its own token. For example, "ab \ncd" gives tokens "ab " and "\ncd". A break
		// already there is kept, so "a\n\nb" keeps its blank line.
		for (int i=0;i<text.length();i++) {
			if (text.charAt(i)=='\n') {
				temp=temp.replaceAll(" +\\z","");
				temp+=" \n";
			} else if (text.charAt(i)=='\r') {
				temp=temp.replaceAll(" +\\z","");
				temp+=" \r";
			} else {
				temp+=text.charAt(i);
			}
		}
		text=temp;
		
		String word; 
		Vector words = tokenize(text, " ");
	 
		Enumeration eachword = words.elements();
	 
		StringBuffer line = new StringBuffer();
		while (eachword.hasMoreElements())
		{
			word = (String)eachword.nextElement();

			if (word.trim().endsWith("/>")) {
				if (line.toString().trim().length()>0) {
					lines.addElement(line.toString().trim());
					line = new StringBuffer();
				}
				lines.addElement(word.trim());
				continue;
			} 			
			// Ends the current line, which may be empty and so gives a blank line. Any text after
			// the run of breaks starts the next line.
			if (word.charAt(0)=='\n') {
					lines.addElement(line.toString());
					line = new StringBuffer();
					for (int i=0;i<word.length();i++) {
						if (i>0 && word.charAt(i)!='\n') {
							line = new StringBuffer();
							line.append(word.substring(i));
							break;
						}
					}
					continue;
			} 
			if (word.charAt(0)=='\r') {
					lines.addElement(line.toString());
					line = new StringBuffer();
					for (int i=0;i<word.length();i++) {
						if (i>0 && word.charAt(i)!='\r') {
							line = new StringBuffer();
							line.append(word.substring(i));
							break;
						}
					}
					continue;
			} 			
			// Tokens keep their trailing space from tokenize, which parts them from the next word,
			// so the width is measured without the new word's own trailing space.
			if (paint.measureText(
				line.toString()+word.trim())<=widthMax)
			{
				line.append(word);
			}
			else
			{
				if (line.toString().trim().length()>0) lines.addElement(line.toString().trim());
				line = new StringBuffer();
				line.append(word);
			}
		}

		if (line.length()>0) {
			lines.addElement(line.toString());
		}

		words.removeAllElements();

		return(lines);
	 }

	/**
	 * Each piece keeps its trailing delimiter, and a trailing delimiter gives no empty last piece.
	 * For example, "a b c" gives "a ", "b ", "c", and "a b " gives "a ", "b ".
	 */
	public static Vector tokenize(String strString, String strDelimiter)
	{	
		Vector arLines = new Vector();
		
		int iOffset = 0; 
	 
		while(strString.indexOf(strDelimiter, iOffset) != -1) { 
			int iStart = strString.indexOf(strDelimiter, iOffset); 
			arLines.addElement(strString.substring(iOffset, iStart + strDelimiter.length()));
			iOffset = (iStart + strDelimiter.length());
			if (iOffset > (strString.length() - 1)) return(arLines);
		} 
		arLines.addElement(strString.substring(iOffset));
		return(arLines);
	}

	
	/**
	 * Replaces every non-overlapping match from left to right. A match that ends the string
	 * returns at once.
	 */
	public static String replaceString(String strString, String strOriginal, String strReplacement)
	{	
		StringBuffer returnValue = new StringBuffer();
		
		int iOffset = 0; 
	 
		while(strString.indexOf(strOriginal, iOffset) != -1) { 
			int iStart = strString.indexOf(strOriginal, iOffset); 
			returnValue = returnValue.append(strString.substring(iOffset, iStart) + strReplacement);
			iOffset = (iStart + strOriginal.length());
			if (iOffset > (strString.length() - 1)) return(returnValue.toString());
		} 
		returnValue = returnValue.append(strString.substring(iOffset));
		return(returnValue.toString());
	}
	 
}
