package dialog;

import java.util.Arrays;
import java.util.Vector;

import objekty.DoubleHodnota;
import objekty.IntHodnota;
import objekty.Predmet;
import objekty.Static;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;

/**
 * Okno se sloupcovým grafem hodnot předmětu v jednotlivých letech.
 */
public class SloupGraf
{
	// barvy řad grafu v pořadí, v jakém jsou předány
	private static final int[] BARVY = { SWT.COLOR_BLUE, SWT.COLOR_RED, SWT.COLOR_DARK_GREEN };
	
	private Shell shell = null;
	
	public SloupGraf(Shell parent)
	{
		shell = new Shell(parent);
		shell.setSize(700, 450);
		shell.setLayout(new FillLayout());
	}
	
	/**
	* Zobrazí graf počtů studentů zapsaných do předmětu, opakujících jej a studentů
	* v ročníku a oborech předmětu v jednotlivých letech.
	* 
	* @param predmet předmět s načtenými údaji
	*/
	public void graf_predmetu(Predmet predmet)
	{
		shell.setText("Počty studentů předmětu " + predmet.getPredmet());
		nakreslit(predmet.getPocRok(), "", new String[] { "zapsaní", "opakující", "v ročníku" },
				new Vector[] { predmet.getSezZap(), predmet.getSezOpak(), predmet.getSezVRoc() });
	}
	
	/**
	* Zobrazí v procentech graf neúspěšností, úspěšností zápisu a zápisu do dalšího ročníku
	* v jednotlivých letech. Pro první ročník se zápis do dalšího ročníku nekreslí.
	* 
	* @param statistika statistika se zjištěnými vektory poměrů
	* @param rok první rok
	* @param predmet předmět, ke kterému statistika patří
	*/
	public void graf_neuspes_zapisu(Static statistika, String rok, Predmet predmet)
	{
		shell.setText("Procentní zobrazení předmětu " + predmet.getPredmet());
		Vector[] rady = { statistika.getVekNeuspesnost(), statistika.getVekZapisu(), statistika.getVekZapDoDalRoku() };
		if (rady[2].isEmpty())
			rady = Arrays.copyOf(rady, 2);
		nakreslit(rok, " %", new String[] { "neúspěšnost", "úspěšnost zápisu", "zápis do dalšího roč." }, rady);
	}
	
	private void nakreslit(final String rok, final String jednotka, final String[] nazvy, final Vector[] rady)
	{
		final Canvas canvas = new Canvas(shell, SWT.NONE);
		canvas.setBackground(shell.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		canvas.addPaintListener(new PaintListener()
		{
			public void paintControl(PaintEvent e)
			{
				kreslit(e.gc, canvas.getClientArea(), rok, jednotka, nazvy, rady);
			}
		});
		shell.open();
	}
	
	/**
	* Nakreslí skupinu sloupců za každý rok, výšky v měřítku k nejvyšší hodnotě, a legendu vpravo.
	* Předmět bez počtů v databázi nemá co kreslit.
	*/
	private void kreslit(GC gc, Rectangle plocha, String rok, String jednotka, String[] nazvy, Vector[] rady)
	{
		double max = 0;
		int let = 0;
		for (int j = 0; j < rady.length; j++)
		{
			let = Math.max(let, rady[j].size());
			for (int i = 0; i < rady[j].size(); i++)
				max = Math.max(max, hodnota(rady[j].get(i)));
		}
		if (let == 0)
			return;
		
		int prvniRok = Integer.parseInt(rok);
		int vlevo = 20;
		int vpravo = 190;
		int nahore = 30;
		int vyska = plocha.height - nahore - 30;
		int sirkaRoku = (plocha.width - vlevo - vpravo) / let;
		int sirka = sirkaRoku / (rady.length + 1);
		int pismo = gc.getFontMetrics().getHeight();
		
		gc.drawLine(vlevo, nahore + vyska, vlevo + let * sirkaRoku, nahore + vyska);
		for (int i = 0; i < let; i++)
		{
			int x = vlevo + i * sirkaRoku + sirka / 2;
			gc.drawText(String.valueOf(prvniRok + i), x, nahore + vyska + 5, true);
			for (int j = 0; j < rady.length; j++)
			{
				if (i >= rady[j].size())
					continue;
				double cislo = hodnota(rady[j].get(i));
				int v = (int) Math.round(cislo / max * vyska);
				gc.setBackground(gc.getDevice().getSystemColor(BARVY[j]));
				gc.fillRectangle(x + j * sirka, nahore + vyska - v, sirka, v);
				gc.drawText(Math.round(cislo) + jednotka, x + j * sirka, nahore + vyska - v - pismo, true);
			}
		}
		
		for (int j = 0; j < rady.length; j++)
		{
			gc.setBackground(gc.getDevice().getSystemColor(BARVY[j]));
			gc.fillRectangle(plocha.width - vpravo + 20, nahore + j * 20, 12, 12);
			gc.drawText(nazvy[j], plocha.width - vpravo + 38, nahore + j * 20 - 3, true);
		}
	}
	
	/**
	* Vrátí počet z IntHodnota, nebo poměr z DoubleHodnota převedený na procenta.
	*/
	private double hodnota(Object prvek)
	{
		if (prvek instanceof IntHodnota)
			return ((IntHodnota) prvek).getHodnota();
		return ((DoubleHodnota) prvek).getHodnota() * 100;
	}
}
