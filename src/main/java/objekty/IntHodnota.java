package objekty;

/**
* Tato třída je použita k uspořádání hodnot obsažených ve vektorech ve správné formě.
* 
* @see Static
*/
public class IntHodnota
{
	/**
	 * No setter exists. Static casts elements of the count vectors to this class, so any other
	 * element type fails there.
	 */
	private int hodnota;
	
	/**
	* Konstruktor, kterým je inicializuje dané číslo na hodnotu 0.
	*/
	public IntHodnota()
	{
		hodnota = 0;
	}
	
	/**
	* Konstruktor sloužící k inicializaci hodnoty na číslo předané parametrem.
	* 
	* @param cislo číslo, které bude uloženo.
	*/
	public IntHodnota(int cislo)
	{
		hodnota = cislo;
	}
	
	/**
	* Funkce vrátí uložené číslo.
	* 
	* @return číslo uložené ve třídě.
	*/
	public int getHodnota()
	{
		return hodnota;
	}
}
