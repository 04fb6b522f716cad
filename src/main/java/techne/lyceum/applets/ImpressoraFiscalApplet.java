/*
 * Prints three authentication slips from an applet. init reads the port, a command, an
 * authentication string and a terminal-services flag into ParametrosImpressoraFiscalTD, then
 * builds a log screen with a start button. Clicking the button runs autenticar, which checks the
 * required fields and, for each of three copies, calls exibirPopup with a prompt and then sends a
 * list of text lines to imprimirRemoto or imprimirLocalMetodoJava, depending on the flag. Any
 * exception from these steps is caught in actionPerformed and reported to the log and the console.
 */
package techne.lyceum.applets;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.PrintJob;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import techne.lyceum.nucleo.td.ParametrosImpressoraFiscalTD;
import techne.lyceum.util.Validacoes;

public class ImpressoraFiscalApplet extends AppletBase implements
		ActionListener {

	private static final long serialVersionUID = -6886926747545237793L;

	private ParametrosImpressoraFiscalTD parametrosTD;

	// TELA
	Label lblLog;
	TextArea txaLog;
	Button btnIniciar;

	/**
	 * Método init.
	 */
	public void init() {
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					System.out.println("Iniciando applet...");
				}
			});
		} catch (Exception e) {
			System.out.println("Não foi possível iniciar o applet: "
					+ e.getMessage());
			System.err.println("Não foi possível iniciar o applet: "
					+ e.getMessage());
		}

		this.obtemParametros();
		this.inicializarTela();
	}

	/**
	 * Método stop.
	 */
	public void stop() {
		System.out.println("Fechando applet...");
	}

	/**
	 * Obtém os parâmetros informados no HTML do aplicativo
	 */
	private void obtemParametros() {
		this.parametrosTD = new ParametrosImpressoraFiscalTD();
		this.parametrosTD.setPorta(this.getParameter("porta"));
		this.parametrosTD.setComando(this.getParameter("comando"));
		this.parametrosTD.setStringAutenticacao(this
				.getParameter("stringAutenticacao"));
		// Only "S", in any case, sets the flag; a missing parameter makes equalsIgnoreCase return
		// false, so the flag is false.
		this.parametrosTD.setImpFiscalTerminalServices("S".equalsIgnoreCase(
				this.getParameter("impFiscalTerminalServices")) ? true
				: false);
	}

	/**
	 * Lista os parâmetros obtidos
	 */
	private void listaParametrosObtidos() {
		System.out.println("[Parâmetros Obtidos]");
		System.out.println("Porta: " + this.parametrosTD.getPorta());
		System.out.println("Comando: " + this.parametrosTD.getComando());
		System.out.println("String de Autenticação: "
				+ this.parametrosTD.getStringAutenticacao());
		System.out.println("Impressora Fiscal TS: "
				+ this.parametrosTD.getImpFiscalTerminalServices());
	}

	/**
	 * Método inicializarTela. Inicializa o label, a área de log e o botão da
	 * tela
	 */
	private void inicializarTela() {

		this.setSize(500, 250);

		this.txaLog = new TextArea();
		this.lblLog = new Label("Log de Execução:");

		this.lblLog.setVisible(true);
		this.txaLog.setVisible(true);
		this.txaLog.setEditable(false);

		this.add(this.lblLog, BorderLayout.CENTER);
		this.add(this.txaLog, BorderLayout.CENTER);

		this.btnIniciar = new Button("Iniciar Impressão");
		this.add(this.btnIniciar);

		this.btnIniciar.addActionListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
	 * ) Método action performed
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() == this.btnIniciar) {
			this.limpaLog();
			this.listaParametrosObtidos();
			this.escreveTextoLog("Iniciando impressão...");
			try {
				this.btnIniciar.disable();
				this.autenticar();
				this.escreveTextoLog("Impressão finalizada.");
			} catch (Exception e) {
				System.out
						.println("Erro durante a execução da impressão: "
								+ e.getMessage());
				System.err
						.println("Erro durante a execução da impressão: "
								+ e.getMessage());
				this.escreveTextoLog("Erro durante a execução da impressão.");
				this.escreveTextoLog("Mensagem de erro: " + e.getMessage());
				System.out.println("Causa do erro: " + e.getCause());
				System.out.println("Stack trace do erro: "
						+ e.getStackTrace().toString());
			} finally {
				this.btnIniciar.enable();
			}
		}
	}

	/**
	 * Método escreveTextoLog.
	 * <p />
	 * Escreve o texto informado na tela, em um output de log na tela do Applet
	 * 
	 * @param mensagem
	 */
	private void escreveTextoLog(String mensagem) {
		if (!Validacoes.ehNullOuVazio(mensagem)) {
			this.txaLog.append(mensagem + "\n");
			this.repaint();
		}
	}

	/**
	 * Limpa o log de saída do applet
	 */
	private void limpaLog() {
		this.txaLog.setText("");
		this.repaint();
	}

	public void autenticar() throws Exception {

		// The port is required even though local printing never uses it.
		Validacoes.validarCampoObrigatorio(this.parametrosTD.getPorta(),
				"Porta");
		Validacoes.validarCampoObrigatorio(
				this.parametrosTD.getStringAutenticacao(), "Autenticação");

		this.exibirPopup("Favor inserir a via Fita do Caixa.", "Autenticação");

		this.escreveTextoLog("Imprimindo via fita do caixa...");

		// The cashier's tape copy holds only the authentication string; the second and third
		// copies put comando first when it is non-empty. With comando "X" and authentication "Y",
		// the tape gets [Y] and the others get [X, Y].
		List<String> comandos1 = new ArrayList<String>();
		comandos1.add(this.parametrosTD.getStringAutenticacao());

		// When the flag is true, imprimirRemoto throws, so the run stops after the first prompt
		// and nothing is printed.
		if (this.parametrosTD.getImpFiscalTerminalServices()) {
			this.imprimirRemoto(this.parametrosTD.getPorta(), comandos1);
		} else {
			this.imprimirLocalMetodoJava(comandos1);
		}

		this.exibirPopup("Favor inserir a via do Aluno.", "Autenticação");

		this.escreveTextoLog("Imprimindo via do aluno...");

		List<String> comandos2 = new ArrayList<String>();
		if (!Validacoes.ehNullOuVazio(this.parametrosTD.getComando())) {
			comandos2.add(this.parametrosTD.getComando());
		}
		comandos2.add(this.parametrosTD.getStringAutenticacao());

		if (this.parametrosTD.getImpFiscalTerminalServices()) {
			this.imprimirRemoto(this.parametrosTD.getPorta(), comandos2);
		} else {
			this.imprimirLocalMetodoJava(comandos2);
		}

		this.exibirPopup("Favor inserir a via do Caixa.", "Autenticação");

		this.escreveTextoLog("Imprimindo via do caixa...");

		List<String> comandos3 = new ArrayList<String>();
		if (!Validacoes.ehNullOuVazio(this.parametrosTD.getComando())) {
			comandos3.add(this.parametrosTD.getComando());
		}
		comandos3.add(this.parametrosTD.getStringAutenticacao());

		if (this.parametrosTD.getImpFiscalTerminalServices()) {
			this.imprimirRemoto(this.parametrosTD.getPorta(), comandos3);
		} else {
			this.imprimirLocalMetodoJava(comandos3);
		}

	}

	/**
	 * Always throws UnsupportedOperationException, whatever the address and commands.
	 */
	private void imprimirRemoto(String endereco, List<String> comandos)
			throws Exception {
		throw new UnsupportedOperationException(
				"Impressão remota não disponível.");
	}

	private void imprimirLocalMetodoJava(List<String> comandos) {
		// A Frame is needed as the parent for Toolkit.getPrintJob, which shows the system print
		// dialog; pack creates the frame's native peer without showing it.
		Frame f = new Frame("Frame temporário");
		f.pack();

		Toolkit tk = f.getToolkit();
		PrintJob pj = tk.getPrintJob(f, "Autenticação", null);

		// getPrintJob returns null when the user cancels the dialog; nothing is printed, no error
		// is raised and autenticar goes on to the next copy.
		if (pj != null) {
			Graphics g = pj.getGraphics();
			g.setFont(new Font("arial", Font.PLAIN, 8));
			// Each string is drawn as plain text at x=50, starting at y=40 and stepping 25, so two
			// lines land at 40 and 65.
			int y = 40;
			for (int i = 0; i < comandos.size(); i++) {
				g.drawString(comandos.get(i), 50, y);
				y += 25;
			}
			// Disposing the page graphics finishes the page, and end sends the job to the printer.
			g.dispose();
			pj.end();
		}

		// The temporary frame is released whether or not a job was printed.
		f.dispose();
	}

}
