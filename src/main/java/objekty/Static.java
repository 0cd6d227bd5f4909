package objekty;

import databaze.Data;

import java.util.Vector;

/**
 * Tato třída slouží k provedení některých potřebných statistických
 * přepočtů a odhadů informací, jako je počet studentů nebo 
 * přesnost odhadu.
 */
public class Static
{
	/**
	 * Call order matters: fill the ratio vectors with the Zjisteni methods, average them with
	 * aritmetickyPrumer or vazenyPrumer, then call ZjisteniPoctuStudentu, which reads these
	 * averages.
	 */
	private double odhadNeuspechu;
	private double odhadZapisu;
	private double odhadZapDoDalRoku;
	private int odhadPoctu;
	private int konOdhadPoctu;
	private int pocMinRok;
	private int pocPredMinRok;
	private int zapMinRok;
	private int zapPredMinRok;
	private double pravdeVys;
	private Vector vectorNeuspech = null;
	private Vector vectorZapisu = null;
	private Vector vectorDoDalRoku = null;

	/**
	* Konstruktor, kterým je inicializuje na identifikátory nuly.
	*/
	public Static()
	{
		odhadNeuspechu = 0;
		odhadZapisu = 0;
		odhadZapDoDalRoku = 0;
		odhadPoctu = 0;
		konOdhadPoctu = 0;
		pocMinRok = 0;
		pocPredMinRok = 0;
		zapMinRok = 0;
		zapPredMinRok = 0;
		pravdeVys = 0;
	}
	
	/**
	* Funkce, která vyvolá zjištění vektoru neúspěšností ze získaných informací o počtech studentů
	* daného předmětu v jednotlivých letech.
	* 
	* @param predmet objekt předmětu, o kterém jsou informace.
	*/
	public void ZjisteniNeuspechu(Predmet predmet)
	{
		if (vectorNeuspech != null) vectorNeuspech.clear();
		else vectorNeuspech = new Vector();
		Vector sezOpakuj = predmet.getSezOpak();
		Vector sezZapsan = predmet.getSezZap();
		IntHodnota hod1;
		IntHodnota hod2;
		double hodnota = 0.0;
		
		// sezZapsan must be at least as long as sezOpakuj. For example, 12 repeating out of 60
		// enrolled gives 0.2, and 0 enrolled gives Infinity or NaN rather than an exception.
		for (int i = 0; i < sezOpakuj.size(); i++)
		{
			hod1 = (IntHodnota) sezOpakuj.get(i);
			hod2 = (IntHodnota) sezZapsan.get(i);
			hodnota = (hod1.getHodnota())/((double)hod2.getHodnota());
			vectorNeuspech.add(new DoubleHodnota(hodnota));
		}
	}
	
	/**
	* Funkce, která vyvolá zjištění vektoru úspěšností zápisů ze získaných informací o počtech studentů
	* daného předmětu v jednotlivých letech a informací o počtech studentů, 
	* kteří mohli zkoumaný předmět zapsat.
	* 
	* @param predmet objekt předmětu, o kterém jsou informace.
	*/
	public void ZjisteniZapisu(Predmet predmet)
	{
		if (vectorZapisu != null) vectorZapisu.clear();
		else vectorZapisu = new Vector();
		Vector vekZap = predmet.getSezZap();
		Vector vekPocRoc = predmet.getSezVRoc();
		IntHodnota hod1;
		IntHodnota hod2;
		double hodnota = 0.0;
		
		for (int i = 0; i < vekZap.size(); i++)
		{
			hod1 = (IntHodnota) vekZap.get(i);
			hod2 = (IntHodnota) vekPocRoc.get(i);
			// For example, 45 enrolled out of 90 who could enrol gives 0.5. vekPocRoc must be at
			// least as long as vekZap.
			hodnota = (hod1.getHodnota())/((double)hod2.getHodnota());
			vectorZapisu.add(new DoubleHodnota(hodnota));
		}
	}
	
	/**
	* Funkce, která vyvolá zjištění vektoru úspěšností zápisů do dalšího ročníku ze získaných informací
	* o počtech studentů v daných ročnících, kteří danou fakultu zvolený obor studovali v minulých ročnících
	* a kolik z nich se také zapsalo na vyšší ročník.
	* 
	* @param predmet objekt předmětu, o kterém jsou informace.
	* 
	* @see Data#vytvor_Spojeni()
	* @see Data#seznam_V_Rocniku(String, int, Vector)
	* @see Data#ukonci_spojeni()
	*/
	public void ZjisteniZapDoDalRocniku(Predmet predmet)
	{
		if (vectorDoDalRoku != null) vectorDoDalRoku.clear();
		else vectorDoDalRoku = new Vector();
		// This is reset so that averaging recomputes it. The first-year value 1.0 makes averaging
		// skip this ratio, so pocMinRok counts in full.
		odhadZapDoDalRoku = 0.0;
		Vector vekPocRoc = predmet.getSezVRoc();
		int roc = predmet.getCisRocniku();
		if (roc > 1)
		{
			// Counts for the previous year of study are taken one calendar year earlier and paired
			// by index. A non-numeric poc_rok throws NumberFormatException.
			int rok = (Integer.parseInt(predmet.getPocRok())) - 1;
			Data data = new Data();
			data.vytvor_Spojeni();
			Vector vekPocMinRoc = data.seznam_V_Rocniku(String.valueOf(rok), (roc-1), predmet.getSezOboru());
			data.ukonci_spojeni();
			IntHodnota hod1;
			IntHodnota hod2;
			double hodnota = 0.0;
			
			for (int i = 0; i < vekPocRoc.size(); i++)
			{
				hod1 = (IntHodnota) vekPocRoc.get(i);
				hod2 = (IntHodnota) vekPocMinRoc.get(i);
				hodnota = (hod1.getHodnota())/((double)hod2.getHodnota());
				vectorDoDalRoku.add(new DoubleHodnota(hodnota));
			}
		}
		else odhadZapDoDalRoku = 1.0;
	}
	
	/**
	* Funkce, která vyvolá výpočet odhadu počtu studentů 
	* daného předmětu v jednotlivých letech
	* 
	* @param predmet objekt předmětu, o kterém jsou informace.
	* 
	* @see Data#vytvor_Spojeni()
	* @see Data#seznam_V_Rocniku(String, int, Vector)
	* @see #odhadPoctuStudentu(int)
	* @see Data#ukonci_spojeni()
	*/
	public void ZjisteniPoctuStudentu(Predmet predmet)
	{
		Data data = new Data();
		int roc = predmet.getCisRocniku();
		// For the first year, pocMinRok and pocPredMinRok keep their earlier values, which are 0
		// on a new object.
		if (roc > 1)
		{
			data.vytvor_Spojeni();
			Vector vekPocStud = data.seznam_V_Rocniku(predmet.getPocRok(), roc-1, predmet.getSezOboru());
			data.ukonci_spojeni();
			// The last entry is the last year and the one before it is the year before. Fewer than
			// two entries throw ArrayIndexOutOfBoundsException.
			IntHodnota hodnota = (IntHodnota) vekPocStud.get(vekPocStud.size() - 1);
			pocMinRok = hodnota.getHodnota();
			IntHodnota hodnota2 = (IntHodnota) vekPocStud.get(vekPocStud.size() - 2);
			pocPredMinRok = hodnota2.getHodnota();
		}
		
		Vector vekZapStud = predmet.getSezZap();
		
		IntHodnota hodnota3 = (IntHodnota) vekZapStud.get(vekZapStud.size() - 1);
		zapMinRok = hodnota3.getHodnota();
		IntHodnota hodnota4 = (IntHodnota) vekZapStud.get(vekZapStud.size() - 2);
		zapPredMinRok = hodnota4.getHodnota();
		
		odhadPoctuStudentu(roc);
	}
	
	/**
	* Funkce, která vyvolá výpočet odhadu počtu studentů daného předmětu v jednotlivých letech
	* Tato verze se uplatňuje, když je zadán počet studentů v prvním ročníku.
	* 
	* @param predmet objekt předmětu, o kterém jsou informace.
	* @param poc počet studentů v prvním ročníku
	* 
	* @see #odhadPoctuStudentu(int)
	*/
	public void ZjisteniPoctuStudentu(Predmet predmet, int poc)
	{
		int roc = predmet.getCisRocniku();
		
		// For higher years, poc is ignored and the earlier field values are used.
		if (roc == 1) pocMinRok = poc;
		Vector vekZapStud = predmet.getSezZap();
		
		IntHodnota hodnota3 = (IntHodnota) vekZapStud.get(vekZapStud.size() - 1);
		zapMinRok = hodnota3.getHodnota();
		IntHodnota hodnota4 = (IntHodnota) vekZapStud.get(vekZapStud.size() - 2);
		zapPredMinRok = hodnota4.getHodnota();
		
		odhadPoctuStudentu(roc);
	}
	
	/**
	* Funkce, která vyvolá výpočet průměrných hodnot.
	*/
	public void aritmetickyPrumer()
	{
		odhadNeuspechu = 0.0;
		for (int i = 0; i < vectorNeuspech.size(); i++)
		{
			DoubleHodnota hodnota = (DoubleHodnota) vectorNeuspech.get(i);
			odhadNeuspechu += hodnota.getHodnota();
		}
		// An empty vector gives NaN, since 0.0 divided by 0 in double is not an error.
		odhadNeuspechu = odhadNeuspechu/vectorNeuspech.size();
		odhadZapisu = 0.0;
		for (int i = 0; i < vectorZapisu.size(); i++)
		{
			DoubleHodnota hodnota = (DoubleHodnota) vectorZapisu.get(i);
			odhadZapisu += hodnota.getHodnota();
		}
		odhadZapisu = odhadZapisu/vectorZapisu.size();
		if (odhadZapDoDalRoku != 1)
		{
			odhadZapDoDalRoku = 0.0;
			for (int i = 0; i < vectorDoDalRoku.size(); i++)
			{
				DoubleHodnota hodnota = (DoubleHodnota) vectorDoDalRoku.get(i);
				odhadZapDoDalRoku += hodnota.getHodnota();
			}
			odhadZapDoDalRoku = odhadZapDoDalRoku/vectorDoDalRoku.size();
		}
	}
	
	/**
	* Funkce, která vyvolá výpočet vážených průměrů.
	*/
	public void vazenyPrumer()
	{
		odhadNeuspechu = 0.0;
		for (int i = 0; i < vectorNeuspech.size(); i++)
		{
			DoubleHodnota hodnota = (DoubleHodnota) vectorNeuspech.get(i);
			odhadNeuspechu += hodnota.getHodnota();
			// The second-to-last value counts twice and the last four times, which is why the
			// divisor adds 4. For example, 0.1, 0.2 and 0.3 give (0.1 + 0.4 + 1.2) / 7, about
			// 0.243.
			if ((i+2) == vectorNeuspech.size()) odhadNeuspechu += (hodnota.getHodnota()*1.0);
			if ((i+1) == vectorNeuspech.size()) odhadNeuspechu += (hodnota.getHodnota()*3.0);
		}
		odhadNeuspechu = odhadNeuspechu/(vectorNeuspech.size()+4);
		odhadZapisu = 0.0;
		for (int i = 0; i < vectorZapisu.size(); i++)
		{
			DoubleHodnota hodnota = (DoubleHodnota) vectorZapisu.get(i);
			odhadZapisu += hodnota.getHodnota();
			if ((i+2) == vectorZapisu.size()) odhadZapisu += (hodnota.getHodnota()*1.0);
			if ((i+1) == vectorZapisu.size()) odhadZapisu += (hodnota.getHodnota()*3.0);
		}
		odhadZapisu = odhadZapisu/(vectorZapisu.size()+4);
		if (odhadZapDoDalRoku != 1)
		{
			odhadZapDoDalRoku = 0.0;
			for (int i = 0; i < vectorDoDalRoku.size(); i++)
			{
				DoubleHodnota hodnota = (DoubleHodnota) vectorDoDalRoku.get(i);
				odhadZapDoDalRoku += hodnota.getHodnota();
				if ((i+2) == vectorDoDalRoku.size()) odhadZapDoDalRoku += (hodnota.getHodnota()*1.0);
				if ((i+1) == vectorDoDalRoku.size()) odhadZapDoDalRoku += (hodnota.getHodnota()*3.0);
			}
			odhadZapDoDalRoku = odhadZapDoDalRoku/(vectorDoDalRoku.size()+4);
		}
	}

	/**
	* Privátní procedura, která dle předaného ročníku spočítá odhad počtu studentů
	* a pro vyšší ročníky navíc kontrolní odhad vůči minulému roku a jeho přesnost.
	* 
	* @param roc ročník, pro který se výpočet provádí.
	*/
	private void odhadPoctuStudentu(int roc)
	{
		// For example, (100 × 0.9 + 80 × 0.25) × 0.5 = 55. The int cast truncates, so 55.9 also
		// gives 55.
		double pocdalsroce = pocMinRok * odhadZapDoDalRoku;
		double pocneusp = zapMinRok * odhadNeuspechu;
		double pocstud = (pocdalsroce + pocneusp) * odhadZapisu;
		odhadPoctu = (int)pocstud;
		
		if (roc > 1)
		{
			// This applies the same formula one year back, and the result is compared below with
			// the known zapMinRok.
			pocdalsroce = pocPredMinRok * odhadZapDoDalRoku;
			pocneusp = zapPredMinRok * odhadNeuspechu;
			pocstud = (pocdalsroce + pocneusp) * odhadZapisu;
			konOdhadPoctu = (int)pocstud;
			
			// For example, an estimate of 45 against 50 enrolled is 10% off, giving 90. Errors
			// above 100% are flipped back to positive below, and a zapMinRok of 0 yields Infinity
			// or NaN.
			pravdeVys = konOdhadPoctu - zapMinRok;
			pravdeVys = pravdeVys/zapMinRok;
			if (pravdeVys < 0.0) pravdeVys *= -1;
			pravdeVys = 100 - (pravdeVys*100);
			if (pravdeVys < 0.0) pravdeVys *= -1;
		}
	}
	
	/**
	* Funkce, která vrací vektor neúspěšností ze získaných informací o počtech studentů
	* daného předmětu v jednotlivých letech.
	* 
	* @return vektor neúspěšností
	*/
	public Vector getVekNeuspesnost()
	{
		return vectorNeuspech;
	}
	
	/**
	* Funkce, která vrací vektor úspěšností zápisů ze získaných informací o počtech studentů
	* daného předmětu v jednotlivých letech a informací o počtech studentů, kteří mohli zkoumaný předmět zapsat.
	* 
	* @return vektor úspěšností
	*/
	public Vector getVekZapisu()
	{
		return vectorZapisu;
	}
	
	/**
	* Funkce, která vrací vektor úspěšností zápisů do dalšího ročníku ze získaných informací
	* o počtech studentů v daných ročnících, kteří danou fakultu zvolený obor studovali v minulých ročnících
	* a kolik z nich se také zapsalo na vyšší ročník.
	* 
	* @return vektor úspěšností
	*/
	public Vector getVekZapDoDalRoku()
	{
		return vectorDoDalRoku;
	}
	
	/**
	* Funkce, která vrací průměrnou hodnotu z vektoru neúspěšností.
	* 
	* @return průměrná neúspěšnost
	*/
	public double getOdhadNeuspechu()
	{
		return odhadNeuspechu;
	}
	
	/**
	* Funkce, která vrátí průměrnou úspěšnost zápisů.
	* 
	* @return průměrná úspěšnost
	*/
	public double getOdhadZapisu()
	{
		return odhadZapisu;
	}
	
	/**
	* Funkce, která vrátí výsledek spočítaného odhadu.
	* 
	* @return spočítaný odhad počtu studentů
	*/
	public int getOdhadPoctu()
	{
		return odhadPoctu;
	}
	
	/**
	* Funkce, která vrátí výsledek spočítaného kontrolního odhadu počtu studentů.
	* 
	* @return kontrolní odhad počtu studentů
	*/
	public int getKonOdhadPoctu()
	{
		return konOdhadPoctu;
	}
	
	/**
	* Funkce, která vrací počet studentů zapsaných do předmětu za minulý rok.
	* 
	* @return počet zapsaných studentů za minulý rok
	*/
	public int getPocZaMinRok()
	{
		return zapMinRok;
	}
	
	/**
	* Funkce, která vrací přesnost kontrolního odhadu vůči minulému roku v procentech.
	* 
	* @return přesnost kontrolního odhadu v procentech
	*/
	public double getPravOdhadu()
	{
		return pravdeVys;
	}
}
