/*
 * Reads check-printing parameters from the applet's HTML parameters into a
 * ParametrosImpressaoChequeTD during init, then builds a screen with a log area and a start
 * button. Clicking the button clears the log, prints the stored parameters to standard output and
 * writes start and finish messages to the log, with no printing call between them. init must call
 * obtemParametros before inicializarTela, so parametrosTD is filled before the button can fire.
 */
package techne.lyceum.applets;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.SwingUtilities;

import techne.lyceum.nucleo.td.ParametrosImpressaoChequeTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

public class ImpressoraChequesApplet extends AppletBase implements
		ActionListener {

	private static final long serialVersionUID = -7127286766578518104L;

	private ParametrosImpressaoChequeTD parametrosTD;

	// TELA
	Label lblLog;
	TextArea txaLog;
	Button btnIniciar;

	/**
	 * Método init.
	 */
	public void init() {
		try {
			// invokeAndWait blocks until the Runnable has run on the event dispatch thread; if
			// that fails, init still goes on to read parameters and build the screen.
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

		// Parameters are read before the button exists, so actionPerformed never reaches
		// listaParametrosObtidos with parametrosTD unset.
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
		this.parametrosTD = new ParametrosImpressaoChequeTD();
		this.parametrosTD.setTipoPorta(this.getParameter("tipoPorta"));
		this.parametrosTD.setPorta(this.getParameter("porta"));
		this.parametrosTD.setTaxaTransferencia(this
				.getParameter("taxaTransferencia"));
		this.parametrosTD.setComando(this.getParameter("comando"));
		BigDecimal valorCheque = null;
		// A missing parameter (new BigDecimal(null) throws NullPointerException) or a non-numeric
		// one (NumberFormatException) leaves the value null instead of failing init; "150.75"
		// becomes 150.75.
		try{
			valorCheque = new BigDecimal(this.getParameter("valorCheque"));
		}catch (Exception e){
			valorCheque = null;
		}
		this.parametrosTD.setValorCheque(valorCheque);
		Date dtPrevDepositoCheque = null;
		// A missing or unparseable date is stored as null. SimpleDateFormat is lenient by default,
		// so an out-of-range day rolls into the next month instead of failing.
		try {
			dtPrevDepositoCheque = new SimpleDateFormat("dd'/'MM'/'yyyy")
					.parse(this.getParameter("dtPrevDepositoCheque"));
		} catch (Exception e) {
			dtPrevDepositoCheque = null;
		}
		this.parametrosTD.setDtPrevDepositoCheque(dtPrevDepositoCheque);
	}

	/**
	 * Lista os parâmetros obtidos
	 */
	private void listaParametrosObtidos() {
		System.out.println("[Parâmetros Obtidos]");
		System.out.println("Tipo Porta: " + this.parametrosTD.getTipoPorta());
		System.out.println("Porta: " + this.parametrosTD.getPorta());
		System.out.println("Taxa de Transferência: "
				+ this.parametrosTD.getTaxaTransferencia());
		System.out.println("Comando: " + this.parametrosTD.getComando());
		System.out.println("Valor Cheque: " + this.parametrosTD.getValorCheque());
		System.out.println("Data Previsão de Depósito: "
				+ DataUtil.dataFormatada(this.parametrosTD
						.getDtPrevDepositoCheque()));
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

		// The applet is its own listener, so actionPerformed must check the event source.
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
				// The button is disabled for the run and re-enabled in finally, whatever the
				// outcome.
				this.btnIniciar.disable();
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
		// Null or empty messages are skipped, so no blank lines are written to the log.
		if (!Validacoes.ehNullOuVazio(mensagem)) {
			this.txaLog.append(mensagem + "\n");
			this.repaint();
		}
	}

	/**
	 * Limpa o log de saída do applet
	 */
	private void limpaLog() {
		// Clears the previous run's output so each click starts with an empty log.
		this.txaLog.setText("");
		this.repaint();
	}

}
