/*
 * Builds SWT windows that show student-number estimates read through Data. vypisJednRoc lays out a
 * combo of fields of study; picking one fills a list with per-year counts and estimates computed
 * by zjistitOdhad. The two vypisJednPred overloads list subjects two at a time, and each button
 * click loads the next pair through Predmet and Static. The shell, the list, the Data object and
 * the paging offset zacod are shared fields, so calling a second public method on the same
 * instance adds a second set of widgets to the same shell.
 */
package dialog;

import databaze.Data;

import java.util.Vector;

import objekty.DoubleHodnota;
import objekty.IntHodnota;
import objekty.Predmet;
import objekty.Static;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

public class Vypis 
{
	
	private List listVypis = null;
	
	Combo comboObor = null;
	 
	private Button buttonDalsi = null;
	
	private Data data = null;
	
	private Predmet predmet = null;
	
	private Static statistika = null;
	
	/**
	 * Index in sezPred of the first subject of the next page; it starts at 0, grows by 2 per
	 * finished page and is never reset.
	 */
	private int zacod;
	
	/**
	 * Subject names for the chosen faculty, year and semester, loaded once; the paging methods
	 * cast each element to String.
	 */
	private Vector sezPred = null;
	 
	/**
	 * Count given to the four-argument vypisJednPred, kept so the button listener can pass it to
	 * vypln_predmety(int) on later pages.
	 */
	int pocetn;
	
	private Shell shell = null;
	
		public Vypis(Shell parent)
		{
			shell = new Shell(parent);
			shell.setSize(300,160);
			// The FillLayout is replaced by a GridLayout as soon as one of the public methods
			// builds its widgets.
			shell.setLayout(new FillLayout()); 
			shell.setText("Výpis");
		zacod = 0;	
			pocetn = 0;
	}
	
	// výpis odhadů pro jednotlivé ročníky oboru
	public void vypisJednRoc(String fakulta) 
	{
		data = new Data();
		
		data.vytvor_Spojeni();
		
		// The combo keeps only these strings, so the connection can close here; each later
		// selection opens its own connection in vypln_rocniky.
		Vector sez_oboru = data.seznam_Oboru_V(fakulta);
		
		prvky_jed_roc(sez_oboru);
		
		data.ukonci_spojeni();
		
		shell.open();
	}
	
	private void prvky_jed_roc(Vector sez_oboru)
	{
		GridLayout gridLayout = new GridLayout();
		
		 gridLayout.numColumns = 2;
	
		shell.setLayout(gridLayout);
		 
		// The heading spans both grid columns, while the label and the combo below share one row.
		GridData gd = new GridData();
		     gd.horizontalAlignment = GridData.FILL;
		     gd.horizontalSpan = 2;
		Label nadpis = new Label(shell, SWT.SHADOW_IN);
		nadpis.setLayoutData(gd);
		nadpis.setText("Odhad studentů na další rok");
		   
		Label text = new Label(shell, SWT.SHADOW_IN);
		text.setText("Zde vyberte obor Fakulty");
			 
		comboObor = new Combo(shell, SWT.NONE);
		String ret = "";
		for (int i = 0; i < sez_oboru.size(); i++)
		{
	 		ret = (String)sez_oboru.elementAt(i);
	 		comboObor.add(ret);
	    }
		 
		comboObor.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter()   
		{
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e) 
			{   			
				String retObor = comboObor.getItem(comboObor.getSelectionIndex());
				vypln_rocniky(retObor);
			}
		});
			
		 GridData gd2 = new GridData();
		 	gd2.horizontalAlignment = GridData.FILL;
		 	gd2.horizontalSpan = 2;
		listVypis = new List(shell, SWT.V_SCROLL);
		 listVypis.setLayoutData(gd2);
	}
	
	/**
	 * Each call appends a header and one row per year without clearing earlier rows. Year 1 gets
	 * "nelze" because zjistitOdhad needs the counts of the year below.
	 */
	final void vypln_rocniky(String obor)
	{
		data = new Data();
		 data.vytvor_Spojeni();
		 String rok = data.kon_Rok_Predmetu(obor);
		 
		 Vector pocJedRoc = data.seznam_poc_roc(obor, rok);
		 
		 listVypis.add("Ročník     Počet letos     Odhad");
  
		 for (int i = 0; i < pocJedRoc.size(); i++)
		 {
			 if (i == 0)
			 {
				 IntHodnota hodnota = (IntHodnota)pocJedRoc.get(i);
				 String ret = "   "+String.valueOf(i + 1)+"               "+String.valueOf(hodnota.getHodnota())+"              nelze";
				 listVypis.add(ret);
			 }
			 else
			 {
				 // The open connection is passed in, so every estimate reuses it before it is
				 // closed after the loop.
				 int pocet = zjistitOdhad(obor, i + 1,data);
			
				 IntHodnota hodnota = (IntHodnota)pocJedRoc.get(i);
				 String ret = "   "+String.valueOf(i + 1)+"               "+String.valueOf(hodnota.getHodnota())+"              "+pocet;
				 listVypis.add(ret);
			 }
		 }
		 data.ukonci_spojeni();  
	 }
	
	/**
	 * Takes, index by index, the ratio of this year's count to the count of the year below,
	 * averages the ratios with weights and scales the average by a count of the year below.
	 */
	private int zjistitOdhad(String obor, int rocnik,Data data)
	{
	 	Vector poctyVRoc = data.seznam_poc_roc_vrocich(obor, rocnik);
	 	// This list must hold at least as many elements as poctyVRoc, because the loop reads the
	 	// same index from both.
	 	Vector poctyVRocPred = data.seznam_poc_roc_vrocich(obor, rocnik - 1);

	 	Vector vectorDoDalRoku = new Vector();
	 
	 	double hodnota = 0;
		for (int i = 0; i < poctyVRoc.size(); i++)  
		{
			IntHodnota hod1 = (IntHodnota)poctyVRoc.get(i);

	    	IntHodnota hod2 = (IntHodnota)poctyVRocPred.get(i);
	    
	    	// This is double division, so a zero count below gives Infinity or NaN rather than an
	    	// exception.
	    	hodnota = (double)hod1.getHodnota() / hod2.getHodnota();
	    
	    	vectorDoDalRoku.add(new DoubleHodnota(hodnota));
		}
	 
		double odhadZapDoDalRoku = 0;
		for (int i = 0; i < vectorDoDalRoku.size(); i++)  // pocita se s timto vazenym prumerem 
		{
			DoubleHodnota hodnota2 = (DoubleHodnota)vectorDoDalRoku.get(i);
		    
		    odhadZapDoDalRoku += hodnota2.getHodnota();
		    
		    // Every ratio counts once, the second-to-last gets one extra and the last three extra,
		    // so with two or more ratios the weights total size+4. Example: ratios 0.8, 0.9 and
		    // 1.0 give (0.8 + 1.8 + 4.0) / 7 = 0.943.
		    if((i + 2) == vectorDoDalRoku.size())
		    	odhadZapDoDalRoku += hodnota2.getHodnota()*1;
		    	
		    if((i + 1) == vectorDoDalRoku.size())
		    	odhadZapDoDalRoku += hodnota2.getHodnota()*3;
		    
		    
		}
		// With a single ratio the weights sum to 4 but the divisor is 5, so the result is 4/5 of
		// that ratio; with no ratios it is 0.
		odhadZapDoDalRoku = odhadZapDoDalRoku / (vectorDoDalRoku.size()+4);
		
		// The last element of the lower year's list is the base. With 0.943 and 100 students this
		// gives 94.28, which the int cast truncates to 94.
		IntHodnota pommin = (IntHodnota)poctyVRocPred.get(poctyVRocPred.size() - 1);
		int pocmin = pommin.getHodnota();
	
		double pocstud = odhadZapDoDalRoku * pocmin;
	
		return (int)pocstud;
	}
	
	// výpis odhadů pro jednotlivé předměty
	public void vypisJednPred(String fakulta, int rocnik, String semestr)
	{
		 
		// The widgets are built and the shell is opened before the subject list is loaded; the
		// first page is then filled at once.
		GridLayout gridLayout = new GridLayout();
		
		gridLayout.numColumns = 1;
		
		shell.setLayout(gridLayout);
		
		Label nadpis = new Label(shell, SWT.SHADOW_IN);
		nadpis.setText("Odhad studentů na další rok                                               ");
			
		GridData gridData = new GridData();
		
		gridData.horizontalAlignment = GridData.FILL;
		  
		listVypis = new List(shell, SWT.SINGLE | SWT.V_SCROLL );
		
		listVypis.setLayoutData(gridData);
	 
		 GridData gridData1 = new GridData();
		 
		 gridData1.horizontalAlignment = GridData.END;
		 
		 buttonDalsi = new Button(shell, SWT.NONE);
		 buttonDalsi.setText(" Další řádky  ");
		 
		 buttonDalsi.setLayoutData(gridData1);
		
		 buttonDalsi.setEnabled(false);
		 
		 buttonDalsi.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() 
		 {
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e)
			{  
				vypln_predmety();
			}
		 });
		 
		 shell.open();
		 
		 predmet = new Predmet();
		 
		 predmet.setFakulta(fakulta);
		 
		 predmet.setCisRocniku(rocnik);
		 
		 predmet.setSemestr(semestr);  
		 
		 // This Data object stays in the field and is reconnected by every later page.
		 data = new Data();
		 
		 data.vytvor_Spojeni();
		 
		 sezPred = data.seznam_predmetu(predmet);

		 data.ukonci_spojeni();
			
		 listVypis.add("Předmět   Min. rok   Kon. min. rok   Sprav.   Odhad");
		 
		 vypln_predmety();
	}
			
	/**
	 * Shows the next page of at most two subjects, starting at zacod. A subject adds a row only
	 * when its loaded lists hold more than one value; otherwise it is skipped but still uses its
	 * slot. With 5 subjects the pages show 0-1, 2-3, then 4, where kon is cut from 6 to 5.
	 */
	final void vypln_predmety()
	{
		try
		{
			// The button stays off while the page loads; it comes back on only if subjects remain
			// or an exception is caught.
			buttonDalsi.setEnabled(false);
			
			data.vytvor_Spojeni();
			
			int kon = zacod + 2;
			
			if(kon > sezPred.size())
			{
				kon = sezPred.size();
				
				buttonDalsi.setEnabled(false);
			}
			for(int i= zacod ; i< kon ; i++)
			{
				String nazPred = (String)sezPred.get(i);
				predmet.setPredmet(nazPred);
				predmet.nacistUdaje();
				
				
				if((predmet.getSezVRoc().size() > 1) && (predmet.getSezZap().size() > 1) && (predmet.getSezZap().size() > 1))
				{
					// Each subject gets a fresh Static, and these methods run in this order before
					// any getter is read.
					statistika = new Static();
								
					statistika.ZjisteniNeuspechu(predmet);
					statistika.ZjisteniZapisu(predmet);
					
					statistika.ZjisteniZapDoDalRocniku(predmet);
					statistika.vazenyPrumer();
					
					statistika.ZjisteniPoctuStudentu(predmet);
					
					String retodhadu = Double.toString(statistika.getPravOdhadu());
					
					// The accuracy text is cut to five characters without rounding, so 0.857142
					// becomes 0.857.
					if(retodhadu.length()>5)
						retodhadu = retodhadu.substring(0,5);
					
					
					String ret = predmet.getPredmet()+"           "+Integer.toString(statistika.getPocZaMinRok())+"              "+Integer.toString(statistika.getKonOdhadPoctu())+"             "+retodhadu+"         "+Integer.toString(statistika.getOdhadPoctu());
					listVypis.add(ret);
					statistika = null;
				}
			}
			// zacod advances only after the loop, so an exception leaves it unchanged and the next
			// click repeats the same page; rows already added from that page stay in the list.
			zacod = zacod + 2;
			
			data.ukonci_spojeni();
			 
			 // kon equals the list size once the last page is shown, which leaves the button
			 // disabled.
			 if(kon != sezPred.size()) 
			 {
				 buttonDalsi.setEnabled(true);
			 }
		}
		catch(Exception e)
		{
			buttonDalsi.setEnabled(true);
		}
	}


	/**
	 * Same layout and paging as the three-argument overload, but pocet is stored in pocetn and
	 * passed to Static on every page.
	 */
	public void vypisJednPred(String fakulta, int rocnik, String semestr,int pocet)
	{
		
		GridLayout gridLayout = new GridLayout();
		
		gridLayout.numColumns = 1;
		
		shell.setLayout(gridLayout);
		
		Label nadpis = new Label(shell, SWT.SHADOW_IN);
		nadpis.setText("Odhad studentů na další rok                                               ");
			
		GridData gridData = new GridData();
		
		gridData.horizontalAlignment = GridData.FILL;
		  
		listVypis = new List(shell, SWT.SINGLE | SWT.V_SCROLL );
		
		listVypis.setLayoutData(gridData);
	 
		 GridData gridData1 = new GridData();
		 
		 gridData1.horizontalAlignment = GridData.END;
		 
		 pocetn = pocet;
		 
		 buttonDalsi = new Button(shell, SWT.NONE);
		 buttonDalsi.setText(" Další řádky  ");
		 
		 buttonDalsi.setLayoutData(gridData1);
		
		 buttonDalsi.setEnabled(false);
		 
		 buttonDalsi.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter() 
		 {
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e)
			{  
				vypln_predmety(pocetn);
			}
		 });
		 
		 shell.open();
		 
		
		 
		 predmet = new Predmet();
		 
		 predmet.setFakulta(fakulta);
		 
		 predmet.setCisRocniku(rocnik);
		 
		 predmet.setSemestr(semestr);  
		 
		 data = new Data();
		 
		 data.vytvor_Spojeni();
		 
		 sezPred = data.seznam_predmetu(predmet);

		 data.ukonci_spojeni();
			
		 listVypis.add("Předmět   Min. rok   Kon. min. rok   Sprav.   Odhad");
		 
		 vypln_predmety(pocet);
	}
	
	/**
	 * Same as vypln_predmety(), except that the count comes from ZjisteniPoctuStudentu(predmet,
	 * pocet) and the two middle columns print "nelze", so only last year's count and the estimate
	 * are shown.
	 */
	final void vypln_predmety(int pocet)
	{
		try
		{
			buttonDalsi.setEnabled(false);
			
			data.vytvor_Spojeni();
			
			int kon = zacod + 2;
			
			if(kon > sezPred.size())
			{
				kon = sezPred.size();
				
				buttonDalsi.setEnabled(false);
			}
			for(int i= zacod ; i< kon ; i++)
			{
				String nazPred = (String)sezPred.get(i);
				predmet.setPredmet(nazPred);
				predmet.nacistUdaje();
							   
				
				if((predmet.getSezVRoc().size() > 1) && (predmet.getSezZap().size() > 1) && (predmet.getSezZap().size() > 1))
				{
					statistika = new Static();
								
					statistika.ZjisteniNeuspechu(predmet);
					statistika.ZjisteniZapisu(predmet);
					
					statistika.ZjisteniZapDoDalRocniku(predmet);
					statistika.vazenyPrumer();
					
					statistika.ZjisteniPoctuStudentu(predmet,pocet);
					
					String retodhadu = Double.toString(statistika.getPravOdhadu());
					
					if(retodhadu.length()>5)
						retodhadu = retodhadu.substring(0,5);
					
					String ret = predmet.getPredmet()+"           "+Integer.toString(statistika.getPocZaMinRok())+"            "+"nelze"+"             "+"nelze"+"         "+Integer.toString(statistika.getOdhadPoctu());
																					
					listVypis.add(ret);
					statistika = null;
				}
			}
			zacod = zacod + 2;
			
			data.ukonci_spojeni();
			 
			 if(kon != sezPred.size()) 
			 {
				 buttonDalsi.setEnabled(true);
			 }
		}
		catch(Exception e)
		{
			buttonDalsi.setEnabled(true);
		}
	}
	 

}
