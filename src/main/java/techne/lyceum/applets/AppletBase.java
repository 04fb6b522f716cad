/*
 * Abstract applet base that gives subclasses blocking Swing dialogs owned by the applet itself,
 * plus constants naming library jar files. Each helper opens a modal dialog and returns only after
 * the user answers or closes it.
 */
package techne.lyceum.applets;

import java.applet.Applet;

import javax.swing.JOptionPane;

public abstract class AppletBase extends Applet
{

	//Versões usadas nas aplicações

	public static final String jarTechne 				= "cronos-core-2.5.4_4-20161129.130317-1.jar";
	public static final String jarTechne_Data 			= "cronos-data-2.5.4_4-20161129.130341-1.jar";
	public static final String jarTechne_Lyceum 		= "techne.lyceum.jar";
	public static final String jarCommons_Codec 		= "commons-codec-1.4.jar";
	public static final String jarAxis 					= "axis.jar";
	public static final String jarNrjavaserial 			= "nrjavaserial-3.8.8.jar";
	public static final String jarJclisitef 			= "jclisitef.jar";
	public static final String jarClisitefdll 			= "clisitefdll.jar";
	public static final String jarRxTx 					= "rxtx-2.1.7.jar";
	public static final String jarPertoChek 			= "pertoChek.jar";

	//Solicitar um dado que será digitado pelo usuário
	protected String solicitarDadoUsuario(String pergunta, String titulo)
	{
		// With null selection values the dialog shows a text field, and the cast yields null when
		// the user cancels or closes it.
		return (String) JOptionPane.showInputDialog(AppletBase.this, pergunta, titulo, JOptionPane.PLAIN_MESSAGE, null, null, null);		
	}
	
	protected Boolean solicitarSimNaoUsuario(String pergunta, String titulo)
	{   
		Object[] opcoes = { "Sim", "Não" };
		int resposta = JOptionPane.showOptionDialog(AppletBase.this, pergunta, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcoes, opcoes[0]);
		// "Sim" is option index 0, which equals YES_OPTION, so "Não" and closing the dialog
		// (CLOSED_OPTION) both give false; the result is never null.
		return resposta == JOptionPane.YES_OPTION;
	}
	
	//Exibir um popup com uma mensagem
	protected void exibirPopup(String mensagem, String titulo)
	{
		Object[] opcoes = { "Ok" };
		// The selected option is ignored; the call only blocks until the single button or the
		// close box is used.
		JOptionPane.showOptionDialog(AppletBase.this, mensagem, titulo, JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, opcoes, opcoes[0]);
	}
}
