/*
 * These tests drive the real Program window through whole user tasks. spustit queues each scenario
 * with asyncExec, so it runs on the UI thread once OpenOkno starts its event loop, and then closes
 * the main shell. The helpers act like a user. They select combo items or press buttons by firing
 * Selection events, and they find widgets by a recursive search of the widget tree. A modal
 * message is read by queueing a closer before the action that opens it. Graph bar heights are
 * measured by painting the canvas into an image and counting pixels of each series colour.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import objekty.DoubleHodnota;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.Test;

/**
 * Testy úloh programu proti ukázkovým datům náhrady školní databáze (stubs/data.sql).
 * Očekávané hodnoty jsou spočítány ručně z těchto dat, postup je v komentářích.
 */
class ProgramTest
{
	// Ručně z dat pro KIV/PT (FAV, 2. ročník, ZS, obory INF + MAT, roky 2021-2025):
	// zapsaní 80, 80, 75, 80, 100; opakující 8, 8, 15, 16, 10;
	// 2. ročník INF+MAT 160, 160, 150, 160, 200; 1. ročník INF+MAT 2020-2025: 200, 200, 250, 200, 250, 210.
	// neúspěšnost 0.1, 0.1, 0.2, 0.2, 0.1; zápis 0.5 každý rok;
	// zápis do dalšího ročníku 160/200, 160/200, 150/250, 160/200, 200/250 = 0.8, 0.8, 0.6, 0.8, 0.8.

	@Test
	void startNaplniFakultyAKonecUkonci()
	{
		// By the time the scenario runs, the faculty combo already holds the sorted faculty
		// abbreviations.
		spustit(program -> {
			assertArrayEquals(new String[] { "FAV", "FEL" }, program.comboFak.getItems());
			// The assertion checks that Konec disposes the main shell; spustit then skips its own
			// close because it checks isDisposed first.
			stisknout(program.shell, "Konec", 0);
			assertTrue(program.shell.isDisposed());
		});
	}

	@Test
	void bezDatabazeHlasiChybuAZavreOkno()
	{
		// Data reads this system property before the url from databaze.properties, so the
		// connection goes to a port where nothing is expected to listen and the program must
		// report the failure.
		System.setProperty("databaze.url", "jdbc:postgresql://localhost:1/rozvrh");
		try
		{
			// Program is built directly instead of through spustit, because the only scenario here
			// is closing the error message.
			Program program = new Program();
			Display display = program.shell.getDisplay();
			String[] text = { null };
			// The closer is queued before OpenOkno, so it runs inside the first dispatch loop,
			// which may be the modal loop of the error message itself, and records its text.
			display.asyncExec(() -> text[0] = zavritHlaseni(display));
			program.OpenOkno();
			assertEquals("Chyba: Nelze navázat spojení se školní databází pro načtení fakult", text[0]);
			assertTrue(program.shell.isDisposed());
		}
		finally
		{
			// Clearing the property in finally keeps later tests connecting to the configured
			// database even if an assertion fails.
			System.clearProperty("databaze.url");
		}
	}

	@Test
	void volbaPredmetuUkazePredmetyAInfoONem()
	{
		spustit(program -> {
			// Faculty, year and semester are chosen in this order; the subject combo is checked
			// only after all three.
			vybrat(program.comboFak, "FAV");
			vybrat(program.comboRoc, "2");
			vybrat(program.comboSem, "ZS");
			assertArrayEquals(new String[] { "KIV/OS", "KIV/PT", "KMA/NM" }, program.comboPre.getItems());
			vybrat(program.comboPre, "KIV/PT");
			// The first List found holds the statutes and the second the fields, following
			// creation order in the widget tree.
			List<org.eclipse.swt.widgets.List> seznamy = prvky(program.shell, org.eclipse.swt.widgets.List.class);
			assertArrayEquals(new String[] { "A - Povinný", "B - Povinně volitelný" }, seznamy.get(0).getItems());
			assertArrayEquals(new String[] { "INF - Informatika", "MAT - Matematika" }, seznamy.get(1).getItems());
			assertEquals("Informace: Zde vyberete postupně fakultu, semestr, předmět a potvrdíte výběr",
					hlaseni(program, () -> stisknout(program.shell, "?", 0)));
		});
	}

	@Test
	void ziskaniHodnotSpocitaPomeryAOdemkneOdhady()
	{
		spustit(program -> {
			// Ratios traced from the data: failure rate is repeaters over enrolled (8/80 = 0.1,
			// 15/75 = 0.2), enrolment is enrolled over the 2nd-year count (80/160 = 0.5).
			// Next-year enrolment is the 2nd-year count over the previous year's 1st-year count
			// (160/200 = 0.8).
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			stisknout(program.shell, "Získání hodnot", 0);
			assertArrayEquals(new double[] { 0.1, 0.1, 0.2, 0.2, 0.1 }, cisla(program.statistika.getVekNeuspesnost()), 1e-9);
			assertArrayEquals(new double[] { 0.5, 0.5, 0.5, 0.5, 0.5 }, cisla(program.statistika.getVekZapisu()), 1e-9);
			assertArrayEquals(new double[] { 0.8, 0.8, 0.6, 0.8, 0.8 }, cisla(program.statistika.getVekZapDoDalRoku()), 1e-9);
			// The three buttons are checked only after the values have been fetched; the test for
			// too few years checks that they stay disabled when fetching fails.
			assertTrue(program.buttonAritP.getEnabled() && program.buttonVazP.getEnabled() && program.buttonGrafProc.getEnabled());
		});
	}

	@Test
	void aritmetickyPrumerVyplniOdhad()
	{
		// průměry: neúspěšnost 0.7/5 = 0.14, zápis 0.5, do dalšího ročníku 3.8/5 = 0.76
		// odhad (210*0.76 + 100*0.14)*0.5 = 86.8 -> 86; kontrolní (250*0.76 + 80*0.14)*0.5 = 100.6 -> 100,
		// správnost 100 - |100-100|/100*100 = 100.0
		spustit(program -> {
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			stisknout(program.shell, "Získání hodnot", 0);
			stisknout(program.shell, "Aritmetický průměr", 0);
			// The order is enrolled in the last year (2025), control estimate, accuracy, estimate.
			assertArrayEquals(new String[] { "100", "100", "100.0", "86" }, vysledky(program));
		});
	}

	@Test
	void vazenyPrumerVyplniOdhad()
	{
		// váhy 1, 1, 1, 2, 4 (dělí se 9): neúspěšnost 1.2/9, zápis 0.5, do dalšího ročníku 7/9
		// odhad (210*7/9 + 100*1.2/9)*0.5 = 88.3 -> 88; kontrolní (250*7/9 + 80*1.2/9)*0.5 = 102.6 -> 102,
		// správnost 100 - |102-100|/100*100 = 98.0
		spustit(program -> {
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			stisknout(program.shell, "Získání hodnot", 0);
			stisknout(program.shell, "Vážený průměr", 0);
			assertArrayEquals(new String[] { "100", "102", "98.0", "88" }, vysledky(program));
			// Index 1 picks the second "?" button in widget order.
			assertEquals("Informace: U váženého průměru je větší váha u posledního roku.",
					hlaseni(program, () -> stisknout(program.shell, "?", 1)));
		});
	}

	@Test
	void grafPoctuStudentuKresliSloupceZaRoky()
	{
		spustit(program -> {
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			// No value fetch is needed here; the graph uses only the counts the Predmet already
			// holds after the subject is chosen.
			stisknout(program.shell, "Počty studentů", 0);
			Shell graf = posledniOkno(program);
			assertTrue(graf.getText().contains("KIV/PT"));
			// výšky vůči nejvyššímu sloupci: 200 studentů 2. ročníku v roce 2025
			double[][] vysky = vyskySloupcu(graf, 4, 2);
			assertArrayEquals(new double[] { 0.4, 0.4, 0.375, 0.4, 0.5 }, vysky[0], 0.01);
			assertArrayEquals(new double[] { 0.04, 0.04, 0.075, 0.08, 0.05 }, vysky[1], 0.01);
			assertArrayEquals(new double[] { 0.8, 0.8, 0.75, 0.8, 1 }, vysky[2], 0.01);
		});
	}

	@Test
	void procentniGrafKresliPomeryZaRoky()
	{
		spustit(program -> {
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			stisknout(program.shell, "Získání hodnot", 0);
			stisknout(program.shell, "Procentní zobrazní", 0);
			// výšky vůči nejvyššímu sloupci: zápis do dalšího ročníku 80 % v roce 2021
			double[][] vysky = vyskySloupcu(posledniOkno(program), 0, 2);
			assertArrayEquals(new double[] { 0.125, 0.125, 0.25, 0.25, 0.125 }, vysky[0], 0.01);
			assertArrayEquals(new double[] { 0.625, 0.625, 0.625, 0.625, 0.625 }, vysky[1], 0.01);
			assertArrayEquals(new double[] { 1, 1, 0.75, 1, 1 }, vysky[2], 0.01);
		});
	}

	@Test
	void odhadyJednotlivychRocnikuOboru()
	{
		// INF: 1. ročník 2019-2025 120, 120, 120, 150, 120, 150, 125; 2. ročník 90 ... 90, 100; 3. ročník 72 ... 72, 70
		// 2./1. v týchž letech 0.75, 0.75, 0.75, 0.6, 0.75, 0.6, 0.8, váženě (5.0 + 0.6 + 2.4)/11; * 125 = 90.9 -> 90
		// 3./2. 0.8 šestkrát a 0.7, váženě (5.5 + 0.8 + 2.1)/11; * 100 = 76.4 -> 76
		spustit(program -> {
			vybrat(program.comboFak, "FAV");
			// Only a faculty is needed for this listing; year and semester are not chosen.
			stisknout(program.shell, "Odhady jedn. roč.", 0);
			Shell vypis = posledniOkno(program);
			Combo obory = prvky(vypis, Combo.class).get(0);
			assertArrayEquals(new String[] { "GEO - Geomatika", "INF - Informatika", "MAT - Matematika" }, obory.getItems());
			vybrat(obory, "INF - Informatika");
			String[] radky = radky(vypis);
			// After a header row there is one row per year: year number, count in the last year,
			// estimate. Year 1 shows "nelze" instead of an estimate.
			assertEquals(4, radky.length);
			assertEquals("1 125 nelze", radky[1]);
			assertEquals("2 100 90", radky[2]);
			assertEquals("3 70 76", radky[3]);
		});
	}

	@Test
	void odhadyJednotlivychPredmetuPoDvouRadcich()
	{
		spustit(program -> {
			vybrat(program.comboFak, "FAV");
			vybrat(program.comboRoc, "2");
			vybrat(program.comboSem, "ZS");
			stisknout(program.shell, "Odhady jedn. předmětu", 0);
			Shell vypis = posledniOkno(program);
			String[] radky = radky(vypis);
			// Only the header and two subjects are shown at first; Další řádky adds the next
			// subject.
			assertEquals(3, radky.length);
			assertTrue(radky[1].startsWith("KIV/OS "));
			// vážený průměr jako u vazenyPrumerVyplniOdhad
			assertEquals("KIV/PT 100 102 98.0 88", radky[2]);
			stisknout(vypis, "Další řádky", 0);
			radky = radky(vypis);
			assertEquals(4, radky.length);
			assertTrue(radky[3].startsWith("KMA/NM "));
			// The first Button in the listing window is Další řádky, and it is disabled once every
			// subject is listed.
			assertFalse(prvky(vypis, Button.class).get(0).getEnabled());
		});
	}

	@Test
	void prvniRocnikVyzadujeZadanyPocetStudentu()
	{
		// KIV/UPG (FAV, 1. ročník, ZS, obor INF, 2021-2025): zapsaní 60, 75, 60, 75, 75; opakující 6, 15, 6, 15, 15;
		// 1. ročník INF 120, 150, 120, 150, 125. Neúspěšnost 0.1, 0.2, 0.1, 0.2, 0.2; zápis 0.5, 0.5, 0.5, 0.5, 0.6.
		// aritmeticky: (130 + 75*0.16)*0.52 = 73.8 -> 73; váženě: (130 + 75*1.6/9)*4.9/9 = 78.04 -> 78
		spustit(program -> {
			vybratPredmet(program, "FAV", "1", "ZS", "KIV/UPG");
			stisknout(program.shell, "Získání hodnot", 0);
			String chybi = "Informace: Musíte vyplnit počet studentů do prvního ročníku nebo text neobsahuje jen číslice";
			assertEquals(chybi, hlaseni(program, () -> stisknout(program.shell, "Aritmetický průměr", 0)));
			// A value with a non-digit gives the same message as an empty field, and the result
			// fields stay empty.
			program.textPocPrvRoc.setText("13x");
			assertEquals(chybi, hlaseni(program, () -> stisknout(program.shell, "Aritmetický průměr", 0)));
			assertArrayEquals(new String[] { "", "", "", "" }, vysledky(program));
			program.textPocPrvRoc.setText("130");
			stisknout(program.shell, "Aritmetický průměr", 0);
			// With 130 entered, 75 is the 2025 enrolment and 73 the arithmetic estimate traced
			// above; control estimate and accuracy show Nelze for this subject.
			assertArrayEquals(new String[] { "75", "Nelze", "Nelze", "73" }, vysledky(program));
			stisknout(program.shell, "Odhady jedn. předmětu", 0);
			// The subject listing uses the weighted average, 78 as traced above, with the same 130
			// still in the field.
			assertEquals("KIV/UPG 75 nelze nelze 78", radky(posledniOkno(program))[1]);
		});
	}

	@Test
	void ziskaniHodnotBezDostatkuLetHlasiChybu()
	{
		// KIV/BIT má počty jen za rok 2025
		spustit(program -> {
			vybratPredmet(program, "FAV", "3", "LS", "KIV/BIT");
			assertEquals("Chyba: V databázi nejsou potřebné hodnoty pro určení odhadu",
					hlaseni(program, () -> stisknout(program.shell, "Získání hodnot", 0)));
			// A failed fetch must leave the estimate buttons disabled.
			assertFalse(program.buttonAritP.getEnabled());
		});
	}

	@Test
	void odhadDruhehoRocnikuPoOdhaduPrvnihoPocitaZapisDoDalsihoRocniku()
	{
		spustit(program -> {
			vybratPredmet(program, "FAV", "1", "ZS", "KIV/UPG");
			stisknout(program.shell, "Získání hodnot", 0);
			program.textPocPrvRoc.setText("130");
			stisknout(program.shell, "Aritmetický průměr", 0);
			// The same Program instance keeps its state while the subject is switched after a
			// first-year estimate.
			vybratPredmet(program, "FAV", "2", "ZS", "KIV/PT");
			stisknout(program.shell, "Získání hodnot", 0);
			stisknout(program.shell, "Aritmetický průměr", 0);
			// jako aritmetickyPrumerVyplniOdhad; bez zápisu do dalšího ročníku by vyšlo (210 + 14)*0.5 = 112
			assertEquals("86", vysledky(program)[3]);
		});
	}

	// Spustí program tak, jak jej spouští main, a v jeho smyčce událostí provede scénář; pak okno zavře.
	private static void spustit(Consumer<Program> scenar)
	{
		Program program = new Program();
		Throwable[] chyba = { null };
		// Widgets may only be touched on the UI thread, so the scenario waits in the queue until
		// OpenOkno dispatches it.
		program.shell.getDisplay().asyncExec(() -> {
			try
			{
				scenar.accept(program);
			}
			catch (Throwable t)
			{
				// Failures are caught here so they do not escape the event loop, and are rethrown
				// after OpenOkno returns.
				chyba[0] = t;
			}
			if (!program.shell.isDisposed())
				program.shell.close();
		});
		// This blocks until the main shell is disposed.
		program.OpenOkno();
		// JUnit assertion failures are Errors, so they are rethrown unchanged and reported as
		// failures rather than wrapped.
		if (chyba[0] instanceof Error)
			throw (Error) chyba[0];
		if (chyba[0] != null)
			throw new RuntimeException(chyba[0]);
	}

	private static void vybratPredmet(Program program, String fakulta, String rocnik, String semestr, String predmet)
	{
		vybrat(program.comboFak, fakulta);
		vybrat(program.comboRoc, rocnik);
		vybrat(program.comboSem, semestr);
		vybrat(program.comboPre, predmet);
	}

	private static void vybrat(Combo combo, String polozka)
	{
		// select ignores an out-of-range index, so a missing item (indexOf gives -1) leaves the
		// selection unchanged while the listener below still fires.
		combo.select(combo.indexOf(polozka));
		// Selecting in code fires no Selection event, so the listener is notified by hand as a
		// user click would do.
		combo.notifyListeners(SWT.Selection, new Event());
	}

	private static void stisknout(Composite okno, String text, int poradi)
	{
		List<Button> tlacitka = new ArrayList<>();
		for (Button tlacitko : prvky(okno, Button.class))
			if (tlacitko.getText().trim().equals(text))
				tlacitka.add(tlacitko);
		// Texts are trimmed because some buttons are padded, such as "   OK   ". poradi counts
		// only buttons with that text, and get fails if there are too few.
		tlacitka.get(poradi).notifyListeners(SWT.Selection, new Event());
	}

	private static <T> List<T> prvky(Composite okno, Class<T> typ)
	{
		// Search is depth first, each parent before its children; a matching Composite is both
		// added and searched.
		List<T> nalezene = new ArrayList<>();
		for (Control prvek : okno.getChildren())
		{
			if (typ.isInstance(prvek))
				nalezene.add(typ.cast(prvek));
			if (prvek instanceof Composite)
				nalezene.addAll(prvky((Composite) prvek, typ));
		}
		return nalezene;
	}

	// Provede akci a vrátí "nadpis: text" modálního hlášení, které při ní vyskočilo a které test zavřel.
	private static String hlaseni(Program program, Runnable akce)
	{
		Display display = program.shell.getDisplay();
		String[] text = { null };
		// The action opens a modal message whose own dispatch loop runs the closer, so the text is
		// set before akce returns; it stays null if no message appeared.
		display.asyncExec(() -> text[0] = zavritHlaseni(display));
		akce.run();
		return text[0];
	}

	private static String zavritHlaseni(Display display)
	{
		for (Shell okno : display.getShells())
		{
			if (okno.getText().equals("Chyba") || okno.getText().equals("Informace"))
			{
				// Index 1 is the text label, because InfHlaseni creates the icon label first.
				String text = okno.getText() + ": " + prvky(okno, Label.class).get(1).getText();
				// Closing the message ends its modal loop, which lets the action return.
				okno.close();
				return text;
			}
		}
		return null;
	}

	// počet za minulý rok, kontrolní odhad, správnost odhadu a odhad (poslední čtyři políčka okna)
	private static String[] vysledky(Program program)
	{
		List<Text> policka = prvky(program.shell, Text.class);
		String[] texty = new String[4];
		for (int i = 0; i < 4; i++)
			texty[i] = policka.get(policka.size() - 4 + i).getText();
		return texty;
	}

	private static Shell posledniOkno(Program program)
	{
		Shell[] okna = program.shell.getShells();
		// The last child shell is taken as the window the pressed button just opened.
		return okna[okna.length - 1];
	}

	// řádky výpisu s mezerami sloučenými do jedné
	private static String[] radky(Shell vypis)
	{
		String[] radky = prvky(vypis, org.eclipse.swt.widgets.List.class).get(0).getItems();
		for (int i = 0; i < radky.length; i++)
			radky[i] = radky[i].trim().replaceAll("\\s+", " ");
		return radky;
	}

	private static double[] cisla(Vector hodnoty)
	{
		double[] cisla = new double[hodnoty.size()];
		for (int i = 0; i < cisla.length; i++)
			cisla[i] = ((DoubleHodnota) hodnoty.get(i)).getHodnota();
		return cisla;
	}

	// Nakreslí graf do obrázku a vrátí výšky prvních pěti sloupců každé barvy (modrá, červená, zelená)
	// jako podíl výšky sloupce číslo sloupec barvy barva, který je nejvyšší.
	private static double[][] vyskySloupcu(Shell graf, int sloupec, int barva)
	{
		Canvas platno = prvky(graf, Canvas.class).get(0);
		Point velikost = platno.getSize();
		Image obrazek = new Image(graf.getDisplay(), velikost.x, velikost.y);
		GC gc = new GC(obrazek);
		Event udalost = new Event();
		udalost.gc = gc;
		// The paint listener is called with a GC on the image instead of the screen, so kreslit
		// draws into the image using the canvas client area.
		platno.notifyListeners(SWT.Paint, udalost);
		// The GC is disposed before getImageData so all drawing is in the data that is read.
		gc.dispose();
		ImageData data = obrazek.getImageData();
		obrazek.dispose();

		// These match the series colours of SloupGraf in the same order.
		int[] barvy = { SWT.COLOR_BLUE, SWT.COLOR_RED, SWT.COLOR_DARK_GREEN };
		List<List<Integer>> sloupce = new ArrayList<>();
		for (int b : barvy)
		{
			RGB rgb = graf.getDisplay().getSystemColor(b).getRGB();
			List<Integer> vysky = new ArrayList<>();
			int predchozi = 0;
			for (int x = 0; x < data.width; x++)
			{
				int pocet = 0;
				for (int y = 0; y < data.height; y++)
					if (data.palette.getRGB(data.getPixel(x, y)).equals(rgb))
						pocet++;
				// A bar is a run of adjacent columns containing the colour, and its height is the
				// largest pixel count in the run. Labels use another colour and are not counted,
				// and legend squares come after all bars, so the first five runs are bars.
				if (pocet > 0 && predchozi == 0)
					vysky.add(pocet);
				else if (pocet > 0)
					vysky.set(vysky.size() - 1, Math.max(pocet, vysky.get(vysky.size() - 1)));
				predchozi = pocet;
			}
			sloupce.add(vysky);
		}
		// Every height is divided by this reference bar, so a bar as tall as the reference gives
		// 1.
		double nejvyssi = sloupce.get(barva).get(sloupec);
		double[][] podily = new double[3][5];
		for (int b = 0; b < 3; b++)
			for (int i = 0; i < 5; i++)
				podily[b][i] = sloupce.get(b).get(i) / nejvyssi;
		return podily;
	}
}
