/*
 * Builds one SWT window that leads the user through choosing a faculty, recommended year, semester
 * and subject, loads that subject's data, computes statistics on it and shows an estimate. Control
 * runs through selection listeners: each combo stores its value in the shared predmet, enables the
 * next combo and calls zamknutiTlacitek, which disables the dependent buttons and clears earlier
 * results, so the steps only work in order. The shared statistika object is filled by the "Získání
 * hodnot" button, and that must succeed before the average buttons and the percent graph are
 * enabled. Each database query through data opens a connection, reads a list and closes it again.
 */
package main;

import databaze.Data;

import dialog.ChybHlaseni;
import dialog.InfHlaseni;
import dialog.SloupGraf;
import dialog.Vypis;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import objekty.Predmet;
import objekty.Static;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Program {
	
	// hlavní okno programu
	private Display display = null;
	Shell shell = null;
	
	// comba zobrazující seznam fakult, semestrů, ročníků a předmětů
	Combo comboFak = null;
	Combo comboSem = null;
	Combo comboRoc = null;
	/**
	 * Filled by naplnPred from the faculty, year and semester already stored in predmet.
	 */
	Combo comboPre = null;
	
	// instance pro uložení vybraného předmětu a jeho statistik
	Predmet predmet = new Predmet();
	/**
	 * Shared by the "Získání hodnot" button, both average buttons, the percent graph and
	 * vyplnitVysledky, so results always come from the last successful computation.
	 */
	Static statistika = new Static();
	
	// textové políčko s pokyny pro uživatele
	Text textVyp = null;

	// tlačítka
	private Button buttonKonec = null;	
	
	// instance spojení s databází
	private Data data = new Data(); 
	
	// hlídá případné selhání spojení s databází
	private boolean chybaSpojeni = false;
	
	// hlídá, zda se zvolil první ročník
	boolean jeToPrvRoc=false;
	
	// seznamy pro zobrazení statutu a oboru předmětu
	private List listStatut = null;
	private List listObor = null;
	
	// tlačítka pro zobrazení výpisů a grafů
	Button buttonGrafPoc = null;
	Button buttonGrafProc = null;
	Button buttonVypisRoc = null;
	Button buttonVypisPred = null;
	
	// tlačítka pro volbu druhu výpočtu odhadu
	Button buttonPrav = null;
	Button buttonAritP = null;
	Button buttonVazP = null;

	// textová políčka pro vstupní údaj a reprezentaci výstupu
	Text textPocPrvRoc = null;
	private Text textPocMinRok = null;
	private Text textKonOdhad = null;
	private Text textPravVys = null;
	private Text textOdhadu = null;
	
	/**
	 * The groups are created before zamknutiTlacitek because that method touches buttons and text
	 * fields from createGroupAnalyza, createGroupOdhad and createGroupVysled. Calling it earlier
	 * would hit null fields.
	 */
	public Program() {
	// vytvoření samotného okna
	
		display= new Display();
		shell = new Shell(display);
		shell.setText("Odhad počtu studentů na rozvrhové akci");
		shell.setMinimumSize(450, 550);

		// Every group spans both columns. Only the last row uses two cells: a blank label on the
		// left and the Konec button on the right.
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		shell.setLayout(gridLayout);	

		
		// vlastní vytvoření jednotlivých komponent okna
		createGroupVolba();
		createGroupInfo();
		createGroupAnalyza();
		createGroupOdhad();
		createGroupVysled();
		zamknutiTlacitek();
		
		// This empty filler takes the first column, so the Konec button lands in the second
		// column, aligned to its end.
		Label vypln = new Label(shell, SWT.NONE);
		vypln.setText("");
		
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.END;
		
		buttonKonec = new Button(shell, SWT.NONE);
		buttonKonec.setText("  Konec  ");
		buttonKonec.setLayoutData(gridData1);
		// připojení listeneru, který po stisknutí zavře okno
		buttonKonec.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
	}
	
	/**
	 * The shell is opened before the error check so the error dialog has a visible parent. If
	 * naplnFakult failed, close disposes the shell, the loop below ends at once and the display is
	 * disposed.
	 */
	public void OpenOkno() {

		shell.pack();
		shell.open();
		
		// při chybě spojení s databází je zobrazen dialog s chybovým hlášením a dojde k uzavření okna programu
		if (chybaSpojeni) { 
			ChybHlaseni.OpenHlaseni(shell, "Nelze navázat spojení se školní databází pro načtení fakult");
			shell.close();
		}
		
		// Standard SWT event loop: it dispatches events until the shell is disposed and sleeps
		// when the queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		// After this the display and all widgets are gone, so this instance cannot be opened
		// again.
		display.dispose();
		
	}
	
	public static void main(String[] args) {
		Program frame = new Program();
		frame.OpenOkno();
	}
	
	/**
	 * The group has eight columns. The first row holds four labels with fillers, the second holds
	 * the four combos with spacer labels and the "?" button, and the status text spans all eight
	 * columns of the third row.
	 */
	private void createGroupVolba() {
	// vytvoření skupiny "Volba předmětu"
	
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
	
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 8;
		gridLayout.marginWidth = 50;
		gridLayout.marginHeight = 15;
				
		final Group groupVolba = new Group(shell, SWT.NONE);
		groupVolba.setText("Volba předmětu");
		groupVolba.setLayout(gridLayout);
		groupVolba.setLayoutData(gridData);
		
		Label labelFak = new Label(groupVolba, SWT.NONE);
		labelFak.setText("Fakulta");
		
		Label vypln1 = new Label(groupVolba, SWT.NONE);
		vypln1.setText("");
		
		Label labelRoc = new Label(groupVolba, SWT.NONE);
		labelRoc.setText("Dob. ročník"); 

		Label vypln2 = new Label(groupVolba, SWT.NONE);
		vypln2.setText("");
		
		Label labelSem = new Label(groupVolba, SWT.NONE);
		labelSem.setText("Semestr");
		
		Label vypln3 = new Label(groupVolba, SWT.NONE);
		vypln3.setText("");
		
		Label labelPred = new Label(groupVolba, SWT.NONE);
		labelPred.setText("Předmět");		
		
		Label vypln31 = new Label(groupVolba, SWT.NONE);
		vypln31.setText("");

		comboFak = new Combo(groupVolba, SWT.NONE);
		comboFak.setSize(10, 60);
		// Called while the window is still being built. On failure it only sets chybaSpojeni and
		// leaves the combo empty, and OpenOkno reacts to that later.
		naplnFakult();
		comboFak.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				predmet.setFakulta(comboFak.getItem(comboFak.getSelectionIndex()));
				textVyp.setText("Teď vyberte doporučený ročník.");
				// A new faculty resets the later steps. Semester and subject are disabled, the
				// year is enabled, all subject-dependent buttons are disabled and the outputs are
				// cleared. Only buttonVypisRoc is then enabled, since it needs just the faculty.
				comboSem.setEnabled(false);
				comboRoc.setEnabled(true);
				comboPre.setEnabled(false);
				zamknutiTlacitek();
				buttonVypisRoc.setEnabled(true);	
			}
		});
	
		Label vypln41 = new Label(groupVolba, SWT.NONE);
		vypln41.setText("  ");
		
		final String[] poleRoc = { "1", "2", "3"};

		comboRoc = new Combo(groupVolba, SWT.NONE);
		comboRoc.setItems(poleRoc);
		comboRoc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String roc = comboRoc.getItem(comboRoc.getSelectionIndex());
				// For example, "1" sets jeToPrvRoc and enables the first-year count field, while
				// "2" or "3" clears the flag and disables the field. The flag later picks which
				// ZjisteniPoctuStudentu overload runs and which outputs are shown.
				int rocnik = Integer.parseInt(roc);
				if (rocnik==1) {
					jeToPrvRoc=true;
					textPocPrvRoc.setEnabled(true);
				} else {
					jeToPrvRoc=false;
					textPocPrvRoc.setEnabled(false);
				}
				predmet.setCisRocniku(rocnik);
				textVyp.setText("Teď vyberte semestr.");
				comboSem.setEnabled(true);
				comboPre.setEnabled(false);
				zamknutiTlacitek();
			}
		});
	
		Label vypln4 = new Label(groupVolba, SWT.NONE);
		vypln4.setText("  ");

		final String[] poleSem = { "ZS", "LS"};

		comboSem = new Combo(groupVolba, SWT.NONE);
		comboSem.setItems(poleSem);
		comboSem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				predmet.setSemestr(
						comboSem.getItem(comboSem.getSelectionIndex()));
				textVyp.setText("Teď vyberte předmět.");
				// naplnPred reads faculty, year and semester from predmet, so the semester must be
				// stored before this call. If the query throws, the dialog is shown and the
				// subject combo and buttonVypisPred are not enabled here.
				try {
					naplnPred();
					textVyp.setText("Teď vyberte předmět.");
					comboPre.setEnabled(true);
					zamknutiTlacitek();
					// This listing uses only faculty, year and semester, so it is offered before a
					// subject is chosen.
					buttonVypisPred.setEnabled(true);
				} catch (Exception ex) {
					ChybHlaseni.OpenHlaseni(shell,
							"Nelze navázat spojení se školní databází pro načtení "
									+ "přědmětu, zkuste znovu vybrat ročník");
				}
			}
		});
	
		Label vypln5 = new Label(groupVolba, SWT.NONE);
		vypln5.setText("  ");

		comboPre = new Combo(groupVolba, SWT.NONE);
		comboPre.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				predmet.setPredmet(
						comboPre.getItem(comboPre.getSelectionIndex()));
				// Clearing first matters: vyplnitStatuty and vyplnitObory append to the lists
				// without emptying them, and a failed load leaves every dependent button disabled.
				zamknutiTlacitek();
				try {
					predmet.nacistUdaje();
					textVyp.setText("Výběr proběhl v pořádku");
					vyplnitStatuty();
					vyplnitObory();
					buttonVypisPred.setEnabled(true);
					buttonGrafPoc.setEnabled(true);
					// Only the count graph and "Získání hodnot" open up here. The percent graph
					// and both averages wait until statistics are computed.
					buttonPrav.setEnabled(true);
				} catch (Exception ex) {
					ChybHlaseni.OpenHlaseni(shell,
							"Selhalo spojení se školní databází pro načtení údajů o předmětu, "
									+ "zkuste znovu potvrdit výběr");
				}
			}
		});

		Button napPre = new Button(groupVolba, SWT.NONE);
		napPre.setText(" ? ");
		// informační tlačítko k výběru předmětu
		napPre.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				InfHlaseni.OpenHlaseni(shell,
						"Zde vyberete postupně fakultu, semestr, předmět a potvrdíte výběr");
			}
		});

		
		// Spans all eight columns of the group and serves as the step-by-step instruction line.
		final GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 8;
		textVyp = new Text(groupVolba, SWT.NONE);
		textVyp.setLayoutData(gd);
		textVyp.setText("Nejdříve vybrate fakultu.");
		
		// zamknutí comb, dokud není vybrána fakulta
		comboSem.setEnabled(false);
		comboRoc.setEnabled(false);
		comboPre.setEnabled(false);
	}
	
	/**
	 * Three columns: the status list, a spacer and the field-of-study list. Both lists use the
	 * same GridData with a 30-pixel height hint.
	 */
	private void createGroupInfo() {
	// vytvoření skupiny "Info o předmětu"
	
	final GridData gridData = new GridData();
	gridData.horizontalAlignment = GridData.FILL;
	gridData.grabExcessHorizontalSpace = true;
	gridData.grabExcessVerticalSpace = true;
	gridData.horizontalSpan = 2;
	gridData.verticalAlignment = GridData.FILL;

	final GridLayout gridLayout = new GridLayout();
	gridLayout.numColumns = 3;
	gridLayout.marginWidth = 50;
	gridLayout.marginHeight = 15;

	final Group groupInfo = new Group(shell, SWT.NONE);
	groupInfo.setText("Info o předmětu");
	groupInfo.setLayout(gridLayout);
	groupInfo.setLayoutData(gridData);
	
	Label labelStatut = new Label(groupInfo, SWT.NONE);
	labelStatut.setText("Statut předmětu");
	
	Label vypln1 = new Label(groupInfo, SWT.NONE);
	vypln1.setText("  ");
	
	Label labelObor = new Label(groupInfo, SWT.NONE);
	labelObor.setText("Obor určený pro předmět"); 
	
	final GridData gd1 = new GridData();
	gd1.horizontalAlignment = GridData.FILL;
	gd1.heightHint = 30;
	listStatut = new List(groupInfo, SWT.SINGLE);
	listStatut.setLayoutData(gd1);
	
	Label vypln2 = new Label(groupInfo, SWT.NONE);
	vypln2.setText("  ");
	
	listObor = new List(groupInfo, SWT.SINGLE);
	listObor.setLayoutData(gd1);
	}
	
	/**
	 * Each button creates a new dialog object per click, so no dialog state is kept between
	 * clicks.
	 */
	private void createGroupAnalyza() {
	// vytvoření skupiny "Zobrazení výpisů a grafů"
		
	final GridData gridData = new GridData();
	gridData.horizontalAlignment = GridData.FILL;
	gridData.grabExcessHorizontalSpace = true;
	gridData.grabExcessVerticalSpace = true;
	gridData.horizontalSpan = 2;
	gridData.verticalAlignment = GridData.FILL;

	final GridLayout gridLayout = new GridLayout();
	gridLayout.numColumns = 4;
	gridLayout.marginHeight = 15;

	final Group groupGrafy = new Group(shell, SWT.NONE);
	groupGrafy.setText("Zobrazení výpisů a grafů");
	groupGrafy.setLayout(gridLayout);
	groupGrafy.setLayoutData(gridData);
	
	buttonVypisRoc = new Button(groupGrafy, SWT.NONE);
	buttonVypisRoc.setText(" Odhady jedn. roč. ");
	buttonVypisRoc.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Vypis vypis = new Vypis(shell);
			vypis.vypisJednRoc(predmet.getFakulta());
		}
	});

	buttonVypisPred = new Button(groupGrafy, SWT.NONE);
	buttonVypisPred.setText(" Odhady jedn. předmětu ");
	buttonVypisPred.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			Vypis vypis = new Vypis(shell);
			// For year 1 a typed count is required. The pattern [0-9]* also matches an empty
			// string, so empty text is swapped for two spaces that fail the match. For example,
			// "120" passes and is parsed as 120, while "" or "12a" shows the info dialog.
			if (jeToPrvRoc) {
				Pattern p = Pattern.compile("[0-9]*");
				String ret = textPocPrvRoc.getText();
				// prázdný text nahradit řetězcem, který neprojde kontrolou na číslice
				if ("".equals(ret))
					ret = "  ";
				Matcher m = p.matcher(ret);
				if (m.matches()) {
					vypis.vypisJednPred(predmet.getFakulta(),
							predmet.getCisRocniku(),
							predmet.getSemestr(), Integer.parseInt(ret));
				} else {
					InfHlaseni.OpenHlaseni(
							shell,
							"Musíte vyplnit počet studentů do prvního ročníku"
									+ " nebo text neobsahuje jen číslice");
				}
			} else
				vypis.vypisJednPred(predmet.getFakulta(),
						predmet.getCisRocniku(),
						predmet.getSemestr());
		}
	});
	
	buttonGrafPoc = new Button(groupGrafy, SWT.NONE);
	buttonGrafPoc.setText(" Počty studentů ");
	buttonGrafPoc.addSelectionListener(new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			SloupGraf sloupGraf = new SloupGraf(shell);
			// The whole predmet is passed, holding whatever nacistUdaje loaded for the chosen
			// subject.
			sloupGraf.graf_predmetu(predmet);
		}
	});
	
	buttonGrafProc = new Button(groupGrafy, SWT.NONE);
	buttonGrafProc.setText(" Procentní zobrazní ");
	buttonGrafProc.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			SloupGraf sloupGraf = new SloupGraf(shell);
			// Relies on statistika already filled by "Získání hodnot", which is the only place
			// this button gets enabled.
			sloupGraf.graf_neuspes_zapisu(statistika, predmet.getPocRok(), predmet);
			}
	});
	}

	/**
	 * Four columns: three action buttons and "?" in the first row. In the second row a
	 * right-aligned label spans two cells, followed by the first-year count field.
	 */
	private void createGroupOdhad() {
	// vytvoření skupiny "Volby odhadu"
		
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;

		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginWidth = 50;
		gridLayout.marginHeight = 15;

		final Group groupOdhad = new Group(shell, SWT.NONE);
		groupOdhad.setText("Volby odhadu");
		groupOdhad.setLayout(gridLayout);
		groupOdhad.setLayoutData(gridData);
		
		buttonPrav = new Button(groupOdhad, SWT.NONE);
		buttonPrav.setText(" Získání hodnot ");
		buttonPrav.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			// test na dostatek dat
			if ( (predmet.getSezVRoc().size()>1) && (predmet.getSezZap().size()>1) &&  (predmet.getSezZap().size()>1)) {
				try {
					// The three calls run in this order on the same statistika. If one throws, the
					// later ones are skipped and the result buttons stay disabled.
					statistika.ZjisteniNeuspechu( predmet);
					statistika.ZjisteniZapisu( predmet);
					statistika.ZjisteniZapDoDalRocniku(predmet);
					buttonGrafProc.setEnabled(true);
					buttonAritP.setEnabled(true);
					buttonVazP.setEnabled(true);
					// The field was already enabled by choosing year 1. This only repeats that for
					// the first-year case.
					if (jeToPrvRoc==true) {
					textPocPrvRoc.setEnabled(true);
					}
					}
					catch (Exception ex) {
					ChybHlaseni.OpenHlaseni(shell, "Selhalo spojení se školní databází pro načtení údajů na odhad počtu studentů, zkuste znovu získat hodnoty");
					}
					} else {
						ChybHlaseni.OpenHlaseni(shell, "V databázi nejsou potřebné hodnoty pro určení odhadu");
					}
			}
		});
			
		buttonAritP = new Button(groupOdhad, SWT.NONE);
		buttonAritP.setText(" Aritmetický průměr ");
		buttonAritP.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// The average is computed first, then the student count on the same
					// statistika. Results are written to the fields only when the count step is
					// reached without an exception.
					statistika.aritmetickyPrumer();
					if (jeToPrvRoc==true) {
						// ověření, zda je počet zadán správně
						Pattern p = Pattern.compile("[0-9]*");
						// text obsahuje jen čísla
						// prázdné políčko se nahradí mezerami, aby vzorem neprošlo
						String ret = textPocPrvRoc.getText();
						if (ret.equals("")) {
							ret = "  ";
						}
						Matcher m = p.matcher(ret);
						if(m.matches()) {
						statistika.ZjisteniPoctuStudentu(predmet, Integer.parseInt(ret));
						vyplnitVysledky();	
						} else {
							InfHlaseni.OpenHlaseni(shell, "Musíte vyplnit počet studentů do prvního ročníku nebo text neobsahuje jen číslice");
						}
					}
					else {
						// For years other than the first, the count is derived from predmet alone,
						// without a typed number.
						statistika.ZjisteniPoctuStudentu(predmet);
						vyplnitVysledky();	
					}
				} catch (Exception ex) {
					ChybHlaseni.OpenHlaseni(shell, "Selhalo spojení se školní databází pro načtení údajů na odhad počtu studentů, zkuste znovu kliknout na aritmetický průměr");
				}
			}
			});

		buttonVazP = new Button(groupOdhad, SWT.NONE);
		buttonVazP.setText(" Vážený průměr ");
		buttonVazP.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				try {
					// Same flow as the arithmetic average, except that vazenyPrumer runs first.
					statistika.vazenyPrumer();
					if (jeToPrvRoc==true) {
						// ověření, zda je počet zadán správně
						Pattern p = Pattern.compile("[0-9]*");
						// text obsahuje jen čísla
						// prázdné políčko se nahradí mezerami, aby vzorem neprošlo
						String ret = textPocPrvRoc.getText();
						if (ret.equals("")) {
							ret = "  ";
						}
						Matcher m = p.matcher(ret);
						if(m.matches()) {
						statistika.ZjisteniPoctuStudentu(predmet, Integer.parseInt(ret));
						vyplnitVysledky();	
						} else {
							InfHlaseni.OpenHlaseni(shell, "Musíte vyplnit počet studentů do prvního ročníku nebo text neobsahuje jen číslice");
						}
					}
					else {
						statistika.ZjisteniPoctuStudentu(predmet);
						vyplnitVysledky();	
					}
				} catch (Exception ex) {
					ChybHlaseni.OpenHlaseni(shell, "Selhalo spojení se školní databází pro načtení údajů na odhad počtu studentů, zkuste znovu kliknout na vážený průměr");
				}
			}
			});
		
		Button napPru = new Button(groupOdhad, SWT.NONE);
		napPru.setText(" ? ");
		napPru.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			InfHlaseni.OpenHlaseni(shell, "U váženého průměru je větší váha u posledního roku.");
			}
		});
		
		// Right-aligns the label across two columns so it sits next to the count field.
		final GridData gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		gd.horizontalSpan = 2;
		
		Label textprv = new Label(groupOdhad, SWT.NONE);
		textprv.setLayoutData(gd);
		textprv.setText("Zde zadat počet studentů do 1. ročníku: " );
		
		// Its enabled state is set only by the year combo, and vycisTextPoli does not clear it, so
		// a typed count survives new selections.
		textPocPrvRoc = new Text(groupOdhad, SWT.NONE);
		textPocPrvRoc.setText("");
		

	}
	
	/**
	 * Two columns of label and text pairs. vyplnitVysledky fills these four fields and
	 * vycisTextPoli clears them.
	 */
	private void createGroupVysled() {
	// vytvoření skupiny "Info o odhadu"
		
	final GridData gridData = new GridData();
	gridData.horizontalAlignment = GridData.FILL;
	gridData.grabExcessHorizontalSpace = true;
	gridData.grabExcessVerticalSpace = true;
	gridData.horizontalSpan = 2;
	gridData.verticalAlignment = GridData.FILL;

	final GridLayout gridLayout = new GridLayout();
	gridLayout.numColumns = 2;
	gridLayout.marginWidth = 50;
	gridLayout.marginHeight = 15;

	final Group groupVys = new Group(shell, SWT.NONE);
	groupVys.setText("Info o odhadu");
	groupVys.setLayout(gridLayout);
	groupVys.setLayoutData(gridData);

	Label labelPoc = new Label(groupVys, SWT.NONE);
	labelPoc.setText("Počet studentu za minulý rok: ");
	
	textPocMinRok = new Text(groupVys, SWT.NONE);
	textPocMinRok.setText("");
	
	Label labelKonOdhad = new Label(groupVys, SWT.NONE);
	labelKonOdhad.setText("Kontrolní odhad na minulý rok: ");
	
	textKonOdhad = new Text(groupVys, SWT.NONE);
	textKonOdhad.setText("");
	
	Label labelPravdVys = new Label(groupVys, SWT.NONE);
	labelPravdVys.setText("Procetní správnost odhadu: ");
	
	textPravVys = new Text(groupVys, SWT.NONE);
	textPravVys.setText("");
	
	Label labelOdhadu = new Label(groupVys, SWT.NONE);
	labelOdhadu.setText("Odhad počtu studentů na další rok: ");
	
	textOdhadu = new Text(groupVys, SWT.NONE);
	textOdhadu.setText("");
	
	}
	
	/**
	 * Items are added in the order the query returns them, each cast to String. Any exception sets
	 * chybaSpojeni, which OpenOkno turns into an error dialog and closes the window.
	 */
	private void naplnFakult() {
	// vytáhne z databáze fakulty do comboFak
		
		try {
			data.vytvor_Spojeni();
			Vector sez_fakult = data.seznam_fakult();
			data.ukonci_spojeni();
			
			String ret;
			for (int i=0; i<sez_fakult.size(); i++) {
				ret = (String)sez_fakult.elementAt(i);
				comboFak.add(ret);
			}
		}
		catch (Exception e) {
			chybaSpojeni=true;
		}
	}

	/**
	 * The combo is emptied before querying so a repeated semester choice does not pile up items. A
	 * failure after this leaves it empty. Exceptions propagate to the semester listener's catch.
	 */
	final void naplnPred() {
	// naplnění comba předměty podle jejich příslušné fakulty, semestru a ročníku

	comboPre.removeAll();
	data.vytvor_Spojeni();
	Vector sez_predmetu = data.seznam_predmetu(predmet);
	data.ukonci_spojeni();
	
	String ret;
	for (int i=0; i<sez_predmetu.size(); i++) {
		ret = (String)sez_predmetu.elementAt(i);
		comboPre.add(ret);
		}
	}
	
	/**
	 * Appends without clearing. It relies on zamknutiTlacitek having emptied listObor just before,
	 * in the subject listener.
	 */
	final void vyplnitObory() {
	// do listu pro obory plní obory předmětu
	
	Vector sez_oboru = predmet.getSezOboru();
	String ret="";

	for (int i=0; i<sez_oboru.size(); i++) {
		ret = (String)sez_oboru.get(i);
		listObor.add(ret);
		}
	}
	
	/**
	 * Like vyplnitObory, it appends to a list already emptied by zamknutiTlacitek.
	 */
	final void vyplnitStatuty() {
	// do listu pro statut plní statut předmětu

	Vector sez_statu = predmet.getSezStatutu();
	String ret="";
	for (int i=0; i<sez_statu.size(); i++) {
		ret = (String)sez_statu.get(i);
		listStatut.add(ret);
		}
	}	
	
	/**
	 * For year 1 the check estimate and its accuracy cannot be derived, so "Nelze" is shown
	 * instead. For year 2, for example, all four fields receive numbers from statistika, with the
	 * accuracy formatted by Double.toString.
	 */
	final void vyplnitVysledky() {
	// do textových políček plní výsledky ze statistiky
	
	String ret = Integer.toString(statistika.getPocZaMinRok());
	textPocMinRok.setText(ret);
	if (jeToPrvRoc==true) {
		textKonOdhad.setText("Nelze");
		textPravVys.setText("Nelze");
	} else {
		ret = Integer.toString(statistika.getKonOdhadPoctu());
		textKonOdhad.setText(ret);
		ret = Double.toString(statistika.getPravOdhadu());
		textPravVys.setText(ret);
	}
	ret = Integer.toString(statistika.getOdhadPoctu());
	textOdhadu.setText(ret);
	}

	/**
	 * Disables the six buttons that need a chosen subject or computed statistics. buttonVypisRoc
	 * is not touched, so only the faculty listener changes it.
	 */
	final void zamknutiTlacitek() {
	// zamkne tlačítka a vyčistí textová políčka
		
	buttonGrafPoc.setEnabled(false);
	buttonGrafProc.setEnabled(false);
	buttonPrav.setEnabled(false);
	buttonAritP.setEnabled(false);
	buttonVazP.setEnabled(false);
	buttonVypisPred.setEnabled(false);
	vycisTextPoli();
	}
	
	/**
	 * Clears both info lists and the four output fields. It leaves textPocPrvRoc and the status
	 * text as they are.
	 */
	private void vycisTextPoli() {
	// vyčistí předtím vyplněná textová políčka
		
	listObor.removeAll();
	listStatut.removeAll();
	textKonOdhad.setText("");
	textOdhadu.setText("");
	textPocMinRok.setText("");
	textPravVys.setText("");
	}

}
