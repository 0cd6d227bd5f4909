package objekty;

/**
* Tato třída je použita k uložení desetinných hodnot (poměrů) do vektorů.
* 
* @see Static
*/
public class DoubleHodnota
{
	/**
	 * No setter exists, so a ratio that Static places into a vector cannot be changed afterwards.
	 */
	private double hodnota;
	
	/**
	* Konstruktor, kterým je inicializuje dané číslo na hodnotu 0.
	*/
	public DoubleHodnota()
	{
		hodnota = 0;
	}
	
	/**
	* Konstruktor sloužící k inicializaci hodnoty na číslo předané parametrem.
	* 
	* @param cislo číslo, které bude uloženo.
	*/
	public DoubleHodnota(double cislo)
	{
		hodnota = cislo;
	}
	
	/**
	* Funkce vrátí uložené číslo.
	* 
	* @return číslo uložené ve třídě.
	*/
	public double getHodnota()
	{
		return hodnota;
	}
}
