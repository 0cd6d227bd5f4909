package dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Modální okno s chybovým hlášením pro uživatele.
 * 
 * @see InfHlaseni
 */
public class ChybHlaseni
{
	/**
	* Zobrazí chybové hlášení nad daným oknem a vrátí se, až je uživatel zavře.
	* 
	* @param parent okno, nad kterým se hlášení zobrazí
	* @param text text hlášení
	*/
	public static void OpenHlaseni(Shell parent, String text)
	{
		InfHlaseni.otevrit(parent, "Chyba", SWT.ICON_ERROR, text);
	}
}
