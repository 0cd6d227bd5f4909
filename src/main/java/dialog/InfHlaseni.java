package dialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Modální okno s informačním hlášením pro uživatele.
 * 
 * @see ChybHlaseni
 */
public class InfHlaseni
{
	/**
	* Zobrazí informační hlášení nad daným oknem a vrátí se, až je uživatel zavře.
	* 
	* @param parent okno, nad kterým se hlášení zobrazí
	* @param text text hlášení
	*/
	public static void OpenHlaseni(Shell parent, String text)
	{
		otevrit(parent, "Informace", SWT.ICON_INFORMATION, text);
	}
	
	/**
	* Zobrazí modální okno s ikonou a textem a čeká, dokud je uživatel nezavře.
	*/
	static void otevrit(Shell parent, String nadpis, int ikona, String text)
	{
		Display display = parent.getDisplay();
		final Shell shell = new Shell(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		shell.setText(nadpis);
		shell.setLayout(new GridLayout(2, false));
		
		Label obrazek = new Label(shell, SWT.NONE);
		obrazek.setImage(display.getSystemImage(ikona));
		
		Label zprava = new Label(shell, SWT.WRAP);
		zprava.setText(text);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.END;
		gd.horizontalSpan = 2;
		
		Button buttonOk = new Button(shell, SWT.NONE);
		buttonOk.setText("   OK   ");
		buttonOk.setLayoutData(gd);
		buttonOk.addSelectionListener(new org.eclipse.swt.events.SelectionAdapter()
		{
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e)
			{
				shell.close();
			}
		});
		shell.setDefaultButton(buttonOk);
		
		shell.pack();
		shell.open();
		while (!shell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
