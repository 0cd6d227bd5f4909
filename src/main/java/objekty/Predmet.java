package objekty;

import databaze.Data;

import java.util.Vector;

/** Tato třída obsahuje všechna potřebná klíčová data předmětu k provedení
 odhadu. 
 	
 	@see Data#poc_Rok_Predmetu(String, String)
 	@see Data#seznam_Zapsanych(String, String)
 */
public class Predmet 
{
	private String fakulta;
	private String predmet;
	private String semestr;
	private String poc_rok;
	/**
	 * This is the year of study. Static treats values above 1 as needing counts for the previous
	 * year of study.
	 */
	private int dob_rocnik;
	/**
	 * These stay null until nacistUdaje runs, and the getters return them as they are, so load
	 * data first.
	 */
	private Vector pocet_zap = null;
	private Vector pocet_opak = null;
	private Vector pocet_v_roc = null;
	private Vector seznam_oboru = null;
	private Vector seznam_statu = null;
	
	/**
	* Konstruktor, kterým je inicializuje na identifikátory nuly.
	*/
	public Predmet()
	{
		fakulta = "";
		predmet = "";
		semestr = "";
		poc_rok = "";
		dob_rocnik = 0;
	}
	
	/**
	* Procedura, která uloží číslo fakulty do třídy.
	* 
	* @param fak číslo fakulty
	*/
	public void setFakulta(String fak)
	{
		fakulta = fak;
	}
	
	/**
	* Procedura, která uloží číslo předmětu do třídy.
	* 
	* @param pre číslo předmětu
	*/
	public void setPredmet(String pre)
	{
		predmet = pre;
	}
	
	/**
	* Procedura, která uloží zkratku semestru do třídy.
	* 
	* @param sem zkratka semestru
	*/
	public void setSemestr(String sem)
	{
		semestr = sem;
	}
	
	/**
	* Funkce, která vrátí číslo fakulty.
	* 
	* @return číslo fakulty
	*/
	public String getFakulta()
	{
		return fakulta;
	}
	
	/**
	* Funkce, která vrátí číslo předmětu.
	* 
	* @return číslo předmětu
	*/
	public String getPredmet()
	{
		return predmet;
	}
	
	/**
	* Funkce, která vrátí zkratku semestru.
	* 
	* @return zkratka semestru
	*/
	public String getSemestr()
	{
		return semestr;
	}
	
	/**
	* Funkce, která vráti rok prvního zápisu předmětu.
	* 
	* @return rok prvního zápisu předmětu
	*/
	public String getPocRok()
	{
		return poc_rok;
	}
	
	/**
	* Procedura, která uloží číslo ročníku do třídy.
	* 
	* @param rocnik číslo ročníku
	*/
	public void setCisRocniku(int rocnik)
	{
		dob_rocnik = rocnik;
	}
	
	/**
	* Funkce, která vrátí číslo ročníku.
	* 
	* @return číslo ročníku
	*/
	public int getCisRocniku()
	{
		return dob_rocnik;
	}
	
	/**
	* Funkce, která vrátí celočíselný vektor, který obsahuje podrobné informace o počtech studentů
	* zapsaných do zkoumaného předmětu v každém roce.
	* 
	* @return celočíselný vektor
	*/
	public Vector getSezZap()
	{
		return pocet_zap;
	}
	
	/**
	* Funkce, která vrátí celočíselný vektor, který obsahuje podrobné informace o počtech studentů
	* opakujících zkoumaný předmět v každém roce.
	* 
	* @return celočíselný vektor
	*/
	public Vector getSezOpak()
	{
		return pocet_opak;
	}
	
	/**
	* Funkce, která vrátí celočíselný vektor, který obsahuje počty studentů
	* v daném ročníku a oborech předmětu v každém roce.
	* 
	* @return celočíselný vektor
	*/
	public Vector getSezVRoc()
	{
		return pocet_v_roc;
	}
	
	/**
	* Funkce vrátí vektor, který obsahuje textové řetězce obsahující jak zkratky, tak názvy oborů, 
	* do kterých je zkoumaný předmět zapsán.
	* 
	* @return textový vektor
	*/
	public Vector getSezOboru()
	{
		return seznam_oboru;
	}
	
	/**
	* Funkce vrátí vektor, který obsahuje textové řetězce obsahující jak zkratky, tak názvy statutů,
	* pro které je zkoumaný předmět vypisován.
	* 
	* @return textový vektor
	*/
	public Vector getSezStatutu()
	{
		return seznam_statu;
	}
	
	/**
	* Prodecura si nejprve vyžádá vytvoření spojení s databází a poté vyplní údaje o předmětu.
	* 
	* @see Data#vytvor_Spojeni()
	* @see Data#poc_Rok_Predmetu(String, String)
	* @see Data#seznam_Zapsanych(String, String)
	* @see Data#seznam_Opakujici(String, String)
	* @see Data#seznam_Oboru(String, String)
	* @see Data#seznam_V_Rocniku(String, int, Vector)
	* @see Data#seznam_Statutu(String, String)
	*/
	public void nacistUdaje()
	{
		// This uses the subject, semester and year of study set beforehand, and each call opens
		// its own connection.
		Data data = new Data();
		data.vytvor_Spojeni();
		// If the lookup throws, poc_rok is left empty rather than holding the previous subject's
		// year.
		poc_rok = "";
		poc_rok = data.poc_Rok_Predmetu(predmet, semestr);
		// The old vector is emptied before being replaced, so a caller still holding it from a
		// getter sees it become empty.
		if (pocet_zap != null) pocet_zap.clear();
		pocet_zap = data.seznam_Zapsanych(predmet, semestr);
		if (pocet_opak != null) pocet_opak.clear();
		pocet_opak = data.seznam_Opakujici(predmet, semestr);
		if (seznam_oboru != null) seznam_oboru.clear();
		seznam_oboru = data.seznam_Oboru(predmet, semestr);
		if (pocet_v_roc != null) pocet_v_roc.clear();
		// This depends on poc_rok and seznam_oboru, so it has to stay after both are loaded.
		pocet_v_roc = data.seznam_V_Rocniku(poc_rok, dob_rocnik, seznam_oboru);
		if (seznam_statu != null) seznam_statu.clear();
		seznam_statu = data.seznam_Statutu(predmet, semestr);
		data.ukonci_spojeni();
	}
}
