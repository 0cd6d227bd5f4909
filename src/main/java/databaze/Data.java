package databaze;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import objekty.IntHodnota;
import objekty.Predmet;

/**
 * Tato třída zprostředkovává spojení se školní databází a čte z ní údaje
 * o fakultách, oborech, předmětech a počtech studentů.
 * Adresu databáze, uživatele a heslo bere ze souboru databaze.properties,
 * adresu lze přepsat systémovou vlastností databaze.url.
 */
public class Data
{
	// obor se vypisuje i předává jako zkratka s názvem, např. "INF - Informatika"
	private static final String OBOR = "(o.kod || ' - ' || o.nazev)";
	private static final String ROCNIKY = " FROM rocniky r JOIN obory o ON o.kod = r.obor WHERE ";

	private Connection spojeni = null;

	/**
	* Procedura, která naváže spojení se školní databází.
	*/
	public void vytvor_Spojeni()
	{
		Properties nastaveni = new Properties();
		try (InputStream vstup = Data.class.getResourceAsStream("/databaze.properties"))
		{
			nastaveni.load(vstup);
			String adresa = System.getProperty("databaze.url", nastaveni.getProperty("url"));
			spojeni = DriverManager.getConnection(adresa, nastaveni.getProperty("uzivatel"), nastaveni.getProperty("heslo"));
		}
		catch (IOException | SQLException e)
		{
			throw new IllegalStateException("Nelze navázat spojení se školní databází", e);
		}
	}
	
	/**
	* Procedura, která ukončí spojení se školní databází.
	*/
	public void ukonci_spojeni()
	{
		try
		{
			spojeni.close();
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("Nelze ukončit spojení se školní databází", e);
		}
	}
	
	/**
	* Funkce provede dotaz a vrátí vektor hodnot z prvního sloupce výsledku,
	* buď jako textové řetězce, nebo jako celá čísla uložená v IntHodnota.
	* Vektor mezi parametry se předá jako pole textů.
	*/
	private Vector dotaz(String sql, boolean cisla, Object... parametry)
	{
		Vector vysledek = new Vector();
		try (PreparedStatement prikaz = spojeni.prepareStatement(sql))
		{
			for (int i = 0; i < parametry.length; i++)
				prikaz.setObject(i + 1, parametry[i] instanceof Vector
						? spojeni.createArrayOf("text", ((Vector) parametry[i]).toArray()) : parametry[i]);
			ResultSet radky = prikaz.executeQuery();
			while (radky.next())
			{
				if (cisla) vysledek.add(new IntHodnota(radky.getInt(1)));
				else if (radky.getString(1) != null) vysledek.add(radky.getString(1));
			}
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("Dotaz do školní databáze selhal", e);
		}
		return vysledek;
	}
	
	/**
	* Funkce vrátí první hodnotu výsledku dotazu, nebo null, když žádná není.
	*/
	private String hodnota(String sql, Object... parametry)
	{
		Vector vysledek = dotaz(sql, false, parametry);
		return vysledek.isEmpty() ? null : (String) vysledek.get(0);
	}
	
	/**
	* Funkce vrátí seznam fakult.
	* 
	* @return textový vektor zkratek fakult
	*/
	public Vector seznam_fakult()
	{
		return dotaz("SELECT zkratka FROM fakulty ORDER BY zkratka", false);
	}
	
	/**
	* Funkce vrátí zkratky předmětů fakulty, doporučeného ročníku a semestru předaného předmětu.
	* 
	* @param predmet předmět s vyplněnou fakultou, ročníkem a semestrem
	* @return textový vektor zkratek předmětů
	*/
	public Vector seznam_predmetu(Predmet predmet)
	{
		return dotaz("SELECT kod FROM predmety WHERE fakulta = ? AND rocnik = ? AND semestr = ? ORDER BY kod", false,
				predmet.getFakulta(), predmet.getCisRocniku(), predmet.getSemestr());
	}
	
	/**
	* Funkce vrátí rok, od kterého jsou v databázi počty studentů zapsaných do předmětu.
	* 
	* @param predmet zkratka předmětu
	* @param semestr zkratka semestru
	* @return rok prvního zápisu předmětu
	*/
	public String poc_Rok_Predmetu(String predmet, String semestr)
	{
		return hodnota("SELECT MIN(rok) FROM zapisy WHERE predmet = ? AND semestr = ?", predmet, semestr);
	}
	
	/**
	* Funkce vrátí počty studentů zapsaných do předmětu v jednotlivých letech.
	* 
	* @param predmet zkratka předmětu
	* @param semestr zkratka semestru
	* @return celočíselný vektor
	*/
	public Vector seznam_Zapsanych(String predmet, String semestr)
	{
		return dotaz("SELECT zapsano FROM zapisy WHERE predmet = ? AND semestr = ? ORDER BY rok", true, predmet, semestr);
	}
	
	/**
	* Funkce vrátí počty studentů opakujících předmět v jednotlivých letech.
	* 
	* @param predmet zkratka předmětu
	* @param semestr zkratka semestru
	* @return celočíselný vektor
	*/
	public Vector seznam_Opakujici(String predmet, String semestr)
	{
		return dotaz("SELECT opakuje FROM zapisy WHERE predmet = ? AND semestr = ? ORDER BY rok", true, predmet, semestr);
	}
	
	/**
	* Funkce vrátí obory, pro které je předmět určen.
	* 
	* @param predmet zkratka předmětu
	* @param semestr zkratka semestru
	* @return textový vektor zkratek a názvů oborů
	*/
	public Vector seznam_Oboru(String predmet, String semestr)
	{
		return dotaz("SELECT " + OBOR + " FROM predmety p"
				+ " JOIN predmety_obory po ON po.predmet = p.kod JOIN obory o ON o.kod = po.obor"
				+ " WHERE p.kod = ? AND p.semestr = ? ORDER BY 1", false, predmet, semestr);
	}
	
	/**
	* Funkce vrátí statuty, se kterými je předmět vypisován.
	* 
	* @param predmet zkratka předmětu
	* @param semestr zkratka semestru
	* @return textový vektor zkratek a názvů statutů
	*/
	public Vector seznam_Statutu(String predmet, String semestr)
	{
		return dotaz("SELECT DISTINCT s.kod || ' - ' || s.nazev FROM predmety p"
				+ " JOIN predmety_obory po ON po.predmet = p.kod JOIN statuty s ON s.kod = po.statut"
				+ " WHERE p.kod = ? AND p.semestr = ? ORDER BY 1", false, predmet, semestr);
	}
	
	/**
	* Funkce vrátí součty studentů daného ročníku v daných oborech v každém roce od zadaného roku.
	* 
	* @param rok první rok
	* @param rocnik číslo ročníku
	* @param obory textový vektor oborů, jak jej vrací seznam_Oboru
	* @return celočíselný vektor
	*/
	public Vector seznam_V_Rocniku(String rok, int rocnik, Vector obory)
	{
		return dotaz("SELECT SUM(r.pocet)" + ROCNIKY + "r.rok >= CAST(? AS integer) AND r.rocnik = ? AND " + OBOR
				+ " = ANY(?) GROUP BY r.rok ORDER BY r.rok", true, rok, rocnik, obory);
	}
	
	/**
	* Funkce vrátí obory fakulty.
	* 
	* @param fakulta zkratka fakulty
	* @return textový vektor zkratek a názvů oborů
	*/
	public Vector seznam_Oboru_V(String fakulta)
	{
		return dotaz("SELECT " + OBOR + " FROM obory o WHERE o.fakulta = ? ORDER BY 1", false, fakulta);
	}
	
	/**
	* Funkce vrátí poslední rok, za který jsou v databázi počty studentů oboru.
	* 
	* @param obor obor, jak jej vrací seznam_Oboru_V
	* @return poslední rok
	*/
	public String kon_Rok_Predmetu(String obor)
	{
		return hodnota("SELECT MAX(r.rok)" + ROCNIKY + OBOR + " = ?", obor);
	}
	
	/**
	* Funkce vrátí počty studentů oboru v 1., 2., 3. ... ročníku v daném roce.
	* 
	* @param obor obor, jak jej vrací seznam_Oboru_V
	* @param rok rok
	* @return celočíselný vektor
	*/
	public Vector seznam_poc_roc(String obor, String rok)
	{
		return dotaz("SELECT r.pocet" + ROCNIKY + OBOR + " = ? AND r.rok = CAST(? AS integer) ORDER BY r.rocnik", true, obor, rok);
	}
	
	/**
	* Funkce vrátí počty studentů oboru v daném ročníku v jednotlivých letech.
	* 
	* @param obor obor, jak jej vrací seznam_Oboru_V
	* @param rocnik číslo ročníku
	* @return celočíselný vektor
	*/
	public Vector seznam_poc_roc_vrocich(String obor, int rocnik)
	{
		return dotaz("SELECT r.pocet" + ROCNIKY + OBOR + " = ? AND r.rocnik = ? ORDER BY r.rok", true, obor, rocnik);
	}
}
