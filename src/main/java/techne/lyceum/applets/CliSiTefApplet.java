/*
 * Runs one card payment through the CliSiTef library from an applet and posts the outcome back to
 * a server. init reads the applet parameters into parametrosTD and builds the screen. The button
 * handler confirms with the operator, creates a fresh retornoTD and calls pagamentoCartaoCliSitef.
 * That method configures the library, checks the PIN pad, drives the interactive command loop,
 * confirms or undoes the transaction, and fills retornoTD with fields parsed by
 * devolveValorPorTipoCampo. The handler's finally block, and stop, then serialize retornoTD inside
 * a DataMap and send it to the return servlet; once a payment succeeds,
 * pagamentoRealizadoComSucesso blocks any further attempt.
 */
package techne.lyceum.applets;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.axis.encoding.Base64;

import softwareexpress.sitef.jCliSiTefI;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.td.ParametrosPagamentoCliSiTefTD;
import techne.lyceum.nucleo.td.ParametrosRetornoPagamentoCliSiTefTD;
import techne.lyceum.util.CriptografiaLyceumNG;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

public class CliSiTefApplet extends AppletBase implements ActionListener
{
	private static final long serialVersionUID = -6787517677369142451L;

	private final String strErroOperacaoJaRealizada = "O recebimento do item atual já foi realizado!";
	private final String strErroValorPagamento = "O recebimento deve ser maior que R$ 0,00. A transação foi encerrada..";
	private final String strErroIpCliSitef = "Não foi encontrado o IP do Servidor CLiSiTef. A transação foi encerrada.";
	/**
	 * The %s placeholders in this and the next message are filled through String.format with the
	 * integer code returned by the library call that failed.
	 */
	private final String strErroConfiguracaoCliSiTef = "Erro %s na configuração do clisitef.";
	private final String strErroPinPad = "Não foi possível encontrar o PinPad para realizar o recebimento. Erro %s.";
	
	/**
	 * Filled once by obtemParametros during init and only read afterwards; its servlet address is
	 * the target of every result post, including the one sent from stop.
	 */
	private ParametrosPagamentoCliSiTefTD parametrosTD;
	/**
	 * Null until the operator first confirms a payment, then replaced by a new instance on each
	 * attempt; it is set back to null when the library routine failed, so the servlet then
	 * receives a DataMap whose only entry is null.
	 */
	private ParametrosRetornoPagamentoCliSiTefTD retornoTD;

	/**
	 * Set when the operator cancels inside the command loop; once true, command 23 no longer asks
	 * whether to continue. It is reset at the start of every payment.
	 */
	private Boolean cancelaOperacao = false;
	/**
	 * Becomes true only when the command loop ends with return 0; after that the button only shows
	 * an error and is never re-enabled. Its value is copied into retornoTD before each post.
	 */
	private Boolean pagamentoRealizadoComSucesso = false;
	/**
	 * Assigned only in the finalization branches of pagamentoCartaoCliSitef, so an exception
	 * thrown before them leaves whatever value the previous attempt set.
	 */
	private Boolean erroRotinaClisitef = false;

	// Elementos de Tela
	Label lblLog;
	TextArea txaLog;
	Button btnIniciar;

	public void init()
	{
		try
		{
			// The runnable only prints a message; parameters are read and the screen is built
			// afterwards on the calling thread, and a failure here is logged without stopping
			// init.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					System.out.println("Iniciando applet...");
				}
			});
		}
		catch (Exception e)
		{
			System.out.println("Não foi possível iniciar o applet: " + e.getMessage());
			System.err.println("Não foi possível iniciar o applet: " + e.getMessage());
		}

		// Obtemos os parâmetros recebidos pelo applet.
		obtemParametros();
		
		// Devemos inicializar a tela com os componentes vazios.
		inicializarTela();
	}	
	
	/**
	 * Posts the result whenever the applet stops, even if no payment was attempted; retornoTD is
	 * then null, so only a DataMap holding a null entry is sent.
	 */
	public void stop()
	{
		System.out.println("Fechando applet...");
		devolveRetornoExecucao();
	}

	/**
	 * Serializes a DataMap holding retornoTD with Java serialization, encodes it as Base64 and
	 * then URL-encodes it, and appends it to the servlet address as the dataMap query parameter.
	 * Any failure, including an error answer from the servlet, is printed and swallowed, so
	 * callers never learn that the post failed.
	 */
	private void devolveRetornoExecucao()
	{
		try
		{
			//Voltamos o resultado para o servidor via servlet de retorno.
			//Devemos enviar para o servidor um array de byte contendo nosso objeto DataMap
			//previamente configurado.
		
			if (this.retornoTD != null)
				this.retornoTD.setPagamentoRealizadoComSucesso(pagamentoRealizadoComSucesso);
		
			DataMap dmNormal = new DataMap();
			dmNormal.put("parametrosRetornoPagamentoCliSiTefTD", this.retornoTD);

			// Converte dataMap para o array de bytes
			ByteArrayOutputStream bytesSaida = new ByteArrayOutputStream ();
			// ObjectOutputStream requires DataMap, retornoTD and everything they reference to be
			// Serializable; otherwise writeObject throws and nothing is posted.
			ObjectOutputStream objectOutput = new ObjectOutputStream(bytesSaida);
			objectOutput.writeObject(dmNormal);

			//Converte para Base64 e em seguida Url Encode
			String strDmSerializado = URLEncoder.encode(Base64.encode(bytesSaida.toByteArray()), "UTF-8");			
							
			//Abre conexao com a url como POST e envia o argumento
			URL url = new URL(parametrosTD.getEnderecoServlet() + "?dataMap=" + strDmSerializado);        					
			// A null servlet address makes the URL start with the text null, and the resulting
			// exception is only printed by the catch below.
			HttpURLConnection connection = (HttpURLConnection) url.openConnection (); 
	        connection.setRequestMethod("POST");
	        connection.setDoInput(true);
	        connection.setDoOutput(true);            
	        connection.setUseCaches(false);
	        connection.setDefaultUseCaches(false);                

	        //Le o resultado
	        InputStream in = connection.getInputStream();              
	        BufferedReader rd = new BufferedReader(new InputStreamReader(in));
	        String linha = null;
	        String respostaServlet = "";
	        
	        // Lines are concatenated without separators; each line is also echoed to the console.
	        while((linha = rd.readLine()) != null) 
	        {
	        	System.out.println("Resposta do Servlet: " + linha);
	        	respostaServlet += linha;
	        }
	        
	        rd.close();
	        
	        // Any answer containing "Erro:" counts as a failure: the operator sees a popup, and
	        // the thrown exception is caught just below and only printed.
	        if (respostaServlet == null || respostaServlet.contains("Erro:"))
	        {
	        	exibirPopup("Erro ao executar Servlet: " + respostaServlet, "Erro");
	        	throw new Exception("Erro ao executar Servlet: " + respostaServlet);
	        }
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Copies the applet parameters into a new parametrosTD; a missing parameter comes back from
	 * getParameter as null. No validation happens here, because pagamentoCartaoCliSitef checks the
	 * required fields when a payment starts.
	 */
	private void obtemParametros()
	{
		parametrosTD = new ParametrosPagamentoCliSiTefTD();
	
		parametrosTD.setAluno(getParameter("aluno"));
		parametrosTD.setMaquina(getParameter("maquina"));
		parametrosTD.setUsuario(getParameter("usuario"));
		parametrosTD.setCupomFiscal(getParameter("cupomFiscal"));
		
		BigDecimal valorPagamento = null;
		// A missing or non-numeric amount is stored as null, which the later required-field check
		// rejects; for example "12.50" parses to 12.50, while "12,50" throws and becomes null.
		try 
		{
			valorPagamento = new BigDecimal(getParameter("valorPagamento"));
		} 
		catch (Exception e) 
		{
			valorPagamento = null;
		}
		parametrosTD.setValorPagamento(valorPagamento);
		
		parametrosTD.setLoja(getParameter("loja"));
		parametrosTD.setTerminal(getParameter("terminal"));
		parametrosTD.setIpSitef(getParameter("ipClisitef"));
		parametrosTD.setEnderecoServlet(getParameter("enderecoServlet"));
	}

	/**
	 * Console diagnostics only, printed when a payment starts; the servlet address is not listed.
	 */
	private void listaParametrosObtidos()
	{
		System.out.println("[Parâmetros Obtidos]");
		System.out.println("Aluno: " + parametrosTD.getAluno());
		System.out.println("Maquina: " + parametrosTD.getMaquina());
		System.out.println("Usuário: " + parametrosTD.getUsuario());
		System.out.println("Cupom Fiscal: " + parametrosTD.getCupomFiscal());
		System.out.println("Valor Recebimento: " + parametrosTD.getValorPagamento());
		System.out.println("Loja: " + parametrosTD.getLoja());
		System.out.println("Terminal: " + parametrosTD.getTerminal());
		System.out.println("IP CliSiTef: " + parametrosTD.getIpSitef());
	}

	/**
	 * Builds the log area and the start button; registering this applet as the button's listener
	 * is what routes clicks to actionPerformed.
	 */
	private void inicializarTela()
	{
		this.setSize(500, 250);

		txaLog = new TextArea();
		lblLog = new Label("Log de Execução:");

		lblLog.setVisible(true);
		txaLog.setVisible(true);
		txaLog.setEditable(false);

		add(lblLog, BorderLayout.CENTER);
		add(txaLog, BorderLayout.CENTER);

		btnIniciar = new Button("Iniciar Recebimento");
		add(btnIniciar);
		btnIniciar.addActionListener(this);
	}

	/**
	 * Runs the whole payment synchronously on the AWT event thread, including every dialog opened
	 * by the command loop.
	 */
	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getSource() == btnIniciar)
		{
			// A successful payment is final for this applet instance, so any later click only
			// shows an error.
			if (pagamentoRealizadoComSucesso)
			{
				exibirPopup(strErroOperacaoJaRealizada, "Erro");
			}
			else
			{
				limpaLog();
				Boolean isSim = solicitarSimNaoUsuario("Deseja iniciar o recebimento?", "Coletando Dados");
				if (isSim)
				{
					listaParametrosObtidos();

					escreveTextoLog("Iniciando recebimento...");
					
					try
					{
						// Disabling the button keeps a second payment from starting while this one
						// runs; it is re-enabled in the finally block only if the payment did not
						// succeed.
						btnIniciar.disable();

						// A fresh result object per attempt keeps fields collected during a
						// previous failed attempt from being posted again.
						this.retornoTD = new ParametrosRetornoPagamentoCliSiTefTD();
						
						pagamentoCartaoCliSitef();
						
						escreveTextoLog("Transação finalizada.");
					}
					catch (Exception e)
					{
						// Validation, configuration and PIN pad errors thrown as
						// TechneApplicationException arrive here, and their message is shown in
						// the log area.
						pagamentoRealizadoComSucesso = false;
						System.out.println("Erro durante a execução do recebimento: " + e.getMessage());
						System.err.println("Erro durante a execução do recebimento: " + e.getMessage());

						escreveTextoLog("Erro durante a execução do recebimento.");
						escreveTextoLog("Mensagem de erro: " + e.getMessage());
						System.out.println("Causa do erro: " + e.getCause());
						System.out.println("Stack trace do erro: " + e.getStackTrace().toString());
					}
					finally
					{
						// The finally block runs after both success and failure: it drops
						// retornoTD when the library routine ended in error, posts the result, and
						// re-enables the button unless the payment succeeded.
						if (this.erroRotinaClisitef)
							this.retornoTD = null;
						
						devolveRetornoExecucao();
						
						if (!pagamentoRealizadoComSucesso)
							btnIniciar.enable();
					}
				}
				else
				{
					escreveTextoLog("Recebimento cancelado.");
				}
			}
		}
	}

	private void escreveTextoLog(String mensagem)
	{
		// Null or empty messages are skipped, which is why the receipt log call after the command
		// loop may pass null safely.
		if (!Validacoes.ehNullOuVazio(mensagem))
		{
			txaLog.append(mensagem + "\n");
			repaint();
		}
	}
	
	private void limpaLog()
	{
		txaLog.setText("");
		repaint();
	}
	
	/**
	 * Expects retornoTD to be assigned beforehand, because the last steps write into it. Because
	 * TechneApplicationException is thrown without a throws clause, it is unchecked and reaches
	 * the caller's catch directly.
	 */
	public void pagamentoCartaoCliSitef()
	{
		Validacoes.validarCampoObrigatorio(parametrosTD.getEnderecoServlet(), "Endereço do Servlet de Retorno");
		Validacoes.validarCampoObrigatorio(parametrosTD.getAluno(), "Código do Aluno");
		Validacoes.validarCampoObrigatorio(parametrosTD.getMaquina(), "Máquina");
		Validacoes.validarCampoObrigatorio(parametrosTD.getUsuario(), "Usuário");
		Validacoes.validarCampoObrigatorio(parametrosTD.getValorPagamento(), "Valor do Pagamento");
		// Rejects zero and negative amounts; for example 0.00 compares equal to 0 and is refused.
		if (parametrosTD.getValorPagamento().compareTo(new BigDecimal(0)) <= 0)
		{
			throw new TechneApplicationException(strErroValorPagamento);
		}

		if (Validacoes.ehNullOuVazio(parametrosTD.getIpSitef()))
		{
			throw new TechneApplicationException(strErroIpCliSitef);
		}

		// Cleared on every attempt so that a cancellation from an earlier run does not suppress
		// the continue question of command 23.
		cancelaOperacao = false;

		// Dados Básicos
		String sValorPagamento = Formatador.formataMoeda(parametrosTD.getValorPagamento());
		String sCupomFiscal = parametrosTD.getCupomFiscal();
		// A non-numeric cupom leaves the log's cobranca field null, while the raw string is still
		// passed to the library.
		Long lCupomFiscal = Validacoes.ehNumerico(sCupomFiscal) ? Long.parseLong(sCupomFiscal) : null;

		// Removes every hyphen from the date text and every colon from the time text, so only
		// digits are sent to the library.
		String sDataFiscal = DataUtil.dataFormatadaParaAnoMesDia(new Date()).toString().replaceAll("[-]", "");
		String sHoraFiscal = DataUtil.dataFormatadaParaHoraMinutoSegundo(new Date()).toString().replaceAll("[:]", "");

		// Holds exactly two entries when the method completes: one written before the library is
		// invoked and one written after finalization; both are handed to retornoTD.
		List<Ly_cartao_log> listaLog = new ArrayList<Ly_cartao_log>();
		Ly_cartao_log logInicial = new Ly_cartao_log();

		logInicial.setAluno(parametrosTD.getAluno());
		logInicial.setCobranca(lCupomFiscal);
		logInicial.setOperadora("n/a");
		logInicial.setBandeira("n/a");
		logInicial.setPortador("n/a");
		logInicial.setNumero_cartao("n/a");
		// Nothing about the card is known yet, so the card-related fields carry the placeholder
		// "n/a" and only the amount is stored, encrypted.
		logInicial.setValor(CriptografiaLyceumNG.criptografarBase64(sValorPagamento));
		logInicial.setNumero_parcelas("1");
		logInicial.setLog_status("INVOCANDO CLISITEF");
		logInicial.setOperacao("PagamentoCartaoCliSiTef");
		logInicial.setTid("n/a");
		logInicial.setCod_resposta("n/a");
		logInicial.setMsg_resposta("n/a");
		logInicial.setCod_autorizacao("n/a");
		logInicial.setCod_autenticacao("n/a");
		logInicial.setCod_sqn("n/a");
		logInicial.setRetorno_xml("n/a");
		logInicial.setData(new Date());
		logInicial.setIp_cliente_pdv(parametrosTD.getTerminal());

		listaLog.add(logInicial);

		escreveTextoLog("Tentando instanciar bibliotecas do CliSiTefI");

		jCliSiTefI cliSiTef = new jCliSiTefI();

		escreveTextoLog("CliSiTefI instanciado com sucesso...");

		cliSiTef.SetEnderecoSiTef(parametrosTD.getIpSitef());
		cliSiTef.SetCodigoLoja(parametrosTD.getLoja());
		cliSiTef.SetNumeroTerminal(parametrosTD.getTerminal());
		cliSiTef.SetConfiguraResultado(0);
		escreveTextoLog("Chamando CliSiTefI ConfiguraIntSiTefInterativo...");
		// Configuration must return 0; any other code aborts before the PIN pad is checked.
		Integer retorno = cliSiTef.ConfiguraIntSiTefInterativo();
		escreveTextoLog("CliSiTefI executado, retorno = " + retorno.toString());

		if (retorno != 0)
		{
			throw new TechneApplicationException(String.format(strErroConfiguracaoCliSiTef, retorno.toString()));
		}

		retorno = cliSiTef.VerificaPresencaPinPad();

		// Only a return of 1 counts as a PIN pad being present; any other code aborts the payment.
		if (retorno != 1)
		{
			throw new TechneApplicationException(String.format(strErroPinPad, retorno.toString()));
		}

		// Every text argument ends with the platform line separator. The return value is
		// overwritten by the first ContinuaFuncaoSiTefInterativo call without being checked.
		retorno = cliSiTef.IniciaFuncaoSiTefInterativo(0, sValorPagamento + System.getProperty("line.separator"),
				sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"),
				sHoraFiscal + System.getProperty("line.separator"), parametrosTD.getUsuario()
						+ System.getProperty("line.separator"), System.getProperty("line.separator"));

		int proximoComando = 0;
		int tipoCampo = 0;
		String buffer = null;
		// Collects parsed fields across all loop iterations; a later value for the same key
		// replaces an earlier one, including a null value.
		Map<String, String> mapaTipoCampo = new HashMap<String, String>();

		cliSiTef.SetBuffer("");
		cliSiTef.SetContinuaNavegacao(0);

		retorno = cliSiTef.ContinuaFuncaoSiTefInterativo();

		// The interaction continues while the library returns 10000; any other value ends it and
		// selects the finalization branch: 0 for success, -2 for cancellation, and anything else
		// for failure.
		while (retorno == 10000)
		{
			// seta next command
			proximoComando = cliSiTef.GetProximoComando();

			// seta a variavel com o tipo de campo
			tipoCampo = cliSiTef.GetTipoCampo();

			// seta  a variavel buffer com o valor atual do BUFFER
			buffer = cliSiTef.GetBuffer();
			
			/* Tratamento do TipoCampo*/
			try
			{
				// A field whose buffer is shorter than its fixed width, or null, throws inside the
				// parser; the error is logged and the loop keeps going, so one bad field does not
				// abort the payment.
				mapaTipoCampo.putAll(devolveValorPorTipoCampo(tipoCampo, buffer));
			}
			catch (Exception e)
			{
				escreveTextoLog("Erro ao mapear TipoCampo. tipoCampo = " + tipoCampo + ", buffer = " + buffer);
			}
			
			// Every branch calls ContinuaFuncaoSiTefInterativo exactly once; a branch without that
			// call would leave retorno unchanged and the loop would never move the library
			// forward.
			switch (proximoComando)
			{

			case 0:

				// Command 0 only carries a message, which is written to the log.
				escreveTextoLog(buffer);

				retorno = cliSiTef.ContinuaFuncaoSiTefInterativo();
				break;

			case 20:
				// O buffer é prefixado com 0 para interromper ou com 1 para continuar a transação
				Boolean interromperTransacao = solicitarSimNaoUsuario("Deseja realmente interromper a transação?", "Coletando Dados");

				if (interromperTransacao)
				{
					// Answering yes to interrupting sends the buffer prefixed with "0"; answering
					// no sends it prefixed with "1".
					buffer = "0" + buffer;
					cliSiTef.SetBuffer(buffer);

					retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				}
				else
				{
					buffer = "1" + buffer;
					cancelaOperacao = false;
					cliSiTef.SetBuffer(buffer);

					retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				}
				break;

			case 30:
			case 21:

				// Semicolons separate the message lines, so they are turned into line breaks for
				// both the log and the prompt.
				escreveTextoLog(buffer.replaceAll("[;]", System.getProperty("line.separator"))); // o ; separa as linhas da mensagem
				String sAux = "";
				String pergunta = "** Para Cancelar digite 99." + System.getProperty("line.separator") + buffer.replaceAll("[;]", System.getProperty("line.separator")); 
				
				sAux = solicitarDadoUsuario(pergunta, "CliSiTef - Processando a Coleta de Dados");

				// A dismissed dialog, if solicitarDadoUsuario returns null, or the answer 99
				// cancels: navigation is set to -1 and the buffer is sent prefixed with "0". Any
				// other answer replaces the buffer verbatim.
				if (sAux == null || "99".equalsIgnoreCase(sAux))
				{
					// Solicitação explicita do cliente para
					// interromper a navegação
					cancelaOperacao = true;
					cliSiTef.SetContinuaNavegacao(-1);
					buffer = "0" + buffer;
					cliSiTef.SetBuffer(buffer);

					retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				}
				else
				{
					buffer = sAux;
					cliSiTef.SetBuffer(buffer);

					retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				}
				break;

			case 22:
				escreveTextoLog(buffer.replaceAll("[;]", System.getProperty("line.separator")));
				// The popup shows the raw buffer, semicolons included, while the log shows it
				// split into lines.
				exibirPopup(buffer, "Informação");
				retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				break;

			case 23:
				
				// The question is only asked while no cancellation is pending; declining sets
				// navigation to -1, just like typing 99.
				if (!cancelaOperacao)
				{
					Boolean continuarTransacao = solicitarSimNaoUsuario("Deseja continuar a transação?", "Pergunta");
					if (!continuarTransacao)
					{
						cancelaOperacao = true;
						cliSiTef.SetContinuaNavegacao(-1);
					}
				}
				retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				break;

			default:
				escreveTextoLog(buffer);
				retorno = cliSiTef.ContinuaFuncaoSiTefInterativo(); // não se esqueça
				break;
			}
		}

		// Logs the trimmed second copy of the receipt; it is null when field type 122 never
		// arrived, and escreveTextoLog then ignores it.
		escreveTextoLog(mapaTipoCampo.get("sViaCliente2") == null ? null : mapaTipoCampo.get("sViaCliente2").trim());

		String sCodResposta = null;
		// --------------------------------------- INICIO DA FINALIZACAO CLISITEF --------------------------------------- //
		if (retorno == 0)
		{
			// FinalizaTransacaoSiTefInterativo: 1 confirma, 0 desfaz a transação
			Boolean houveDevolucao = solicitarSimNaoUsuario("Houve devolução do Cupom TEF pela CliSiTef na tela?", "Coletando Dados"); 

			// On every success path FinalizaTransacaoSiTefInterativo is called with 1 to confirm;
			// only when that confirmation throws in the print branch is it called again with 0 to
			// undo.
			if (!houveDevolucao)
			{
				cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("1"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // confirma
				exibirPopup("O recebimento foi efetuado com sucesso! (Não houve devolução de via(s) do Cupom TEF pela CliSiTef)", "Informação");
			}
			else
			{
				String pergunta = "O recebimento foi efetuado com sucesso!" + System.getProperty("line.separator") + "Deseja imprimir o Comprovante (CUPOM) da transação?"; 
				Boolean imprimeComprovante = solicitarSimNaoUsuario(pergunta, "Coletando Dados"); 

				// Caso haja devolução, o usuário decide se deseja imprimir o comprovante.
				if (imprimeComprovante)
				{
					try
					{
						cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("1"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // confirma
					}
					catch (Exception e)
					{
						cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("0"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // desfaz
					}
				}
				else
				{
					cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("1"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // confirma
				}
			}

			//Sinalizamos que o pagamento foi processado com sucesso pelo CliSitef.
			this.pagamentoRealizadoComSucesso = true;
			// Keeping this flag false lets the finally block post the filled retornoTD instead of
			// null.
			this.erroRotinaClisitef = false;
			
			escreveTextoLog("O recebimento foi efetuado com sucesso");
			exibirPopup("O recebimento foi efetuado com sucesso", "Informação");
			sCodResposta = "O recebimento foi efetuado com sucesso";
		}
		else if (retorno == -2)
		{
			// Transação cancelada pelo operador: fazemos um DESFAZ no CliSiTef e registramos o log
			this.pagamentoRealizadoComSucesso = false;
			// With the flag set, the finally block replaces retornoTD with null, so the log list
			// and fields filled below never reach the servlet in this branch.
			this.erroRotinaClisitef = true;
			cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("0"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // desfaz
			escreveTextoLog("Transação cancelada pelo operador.");
			sCodResposta = "A Transação não foi concluída corretamente.";
		}
		else
		{
			// Executar um Desfaz e registrar o log com suas devidas mensagens
			this.pagamentoRealizadoComSucesso = false;
			this.erroRotinaClisitef = true;
			
			// Any code other than 0 or -2 is undone the same way, and the code itself appears only
			// in the log area.
			cliSiTef.FinalizaTransacaoSiTefInterativo(new Short("0"), sCupomFiscal + System.getProperty("line.separator"), sDataFiscal + System.getProperty("line.separator"), sHoraFiscal + System.getProperty("line.separator")); // desfaz
			escreveTextoLog("A Transação não foi concluída corretamente. Favor verifique o código " + retorno.toString() + ". Favor tente novamente ou mais tarde!");
			exibirPopup("A Transação não foi concluída corretamente.", "Informação");
			sCodResposta = "A Transação não foi concluída corretamente.";
		}
		
		// -------------------------------------- FIM DA FINALIZACAO CLISITEF ------------------------------------------- //
		Ly_cartao_log logFinal = new Ly_cartao_log();

		// Card fields come from mapaTipoCampo, so a field type that never arrived yields null
		// here.
		logFinal.setAluno(parametrosTD.getAluno());
		logFinal.setCobranca(lCupomFiscal);
		logFinal.setOperadora(mapaTipoCampo.get("sQualInstituicao")); 
		logFinal.setBandeira(mapaTipoCampo.get("sQualTipoCartao"));
		logFinal.setPortador("n/a");
		logFinal.setNumero_cartao(mapaTipoCampo.get("sNumCartao"));
		logFinal.setValor(CriptografiaLyceumNG.criptografarBase64(sValorPagamento));
		logFinal.setNumero_parcelas("1");
		logFinal.setLog_status("RESPOSTA CLISITEF");
		logFinal.setOperacao("PagamentoCartaoCliSiTef");
		logFinal.setTid("n/a");
		// Stores the final loop code, such as "0" on success or "-2" on cancellation.
		logFinal.setCod_resposta(retorno.toString());
		logFinal.setMsg_resposta(sCodResposta);
		logFinal.setCod_autorizacao(mapaTipoCampo.get("sCodAutorizacao"));
		logFinal.setCod_autenticacao("n/a");
		logFinal.setCod_sqn("n/a");
		// The customer copy of the receipt, field type 121, is stored in the retorno_xml column.
		logFinal.setRetorno_xml(mapaTipoCampo.get("sViaCliente"));
		logFinal.setIp_cliente_pdv(parametrosTD.getTerminal());
		logFinal.setData(new Date());

		listaLog.add(logFinal);

		retornoTD.setListaLog(listaLog);
		retornoTD.setCartaoCredito(mapaTipoCampo.get("sQualTipoCartao"));
		retornoTD.setDocumento("RECEBIMENTO REALIZADO PELO CLISITEF");
		retornoTD.setNumParcelas(new Short("1"));
		retornoTD.setNumeroCartao(mapaTipoCampo.get("sNumCartao"));
		retornoTD.setModalidadePgtoExt(mapaTipoCampo.get("sModalidadePgtoExt"));
		retornoTD.setCupomViaCliente(mapaTipoCampo.get("sViaCliente"));
		// The PDV copy is taken from field type 122, the second copy of the receipt.
		retornoTD.setCupomViaPdv(mapaTipoCampo.get("sViaCliente2"));
		retornoTD.setOperadora(mapaTipoCampo.get("sQualInstituicao"));
		retornoTD.setNsu(mapaTipoCampo.get("sNSU"));
		retornoTD.setNsuHost(mapaTipoCampo.get("sNSUHost"));
		retornoTD.setInstituicao(mapaTipoCampo.get("sNomeInstituicao"));
		retornoTD.setCodigoAutorizacaoCredito(mapaTipoCampo.get("sCodAutorizacao"));
		retornoTD.setCodigoEstabelecimento(mapaTipoCampo.get("sCodEstabelecimento")); 
		// The 14-character value cut from field type 105; null if that type never arrived.
		retornoTD.setDataHoraFiscal(mapaTipoCampo.get("sDataHora"));
		retornoTD.setCupomFiscal(sCupomFiscal);
	}
	
	/**
	* Extrai do buffer retornado pela CliSiTef o valor correspondente ao TipoCampo informado.
	*/
	protected Map<String, String> devolveValorPorTipoCampo(int tipoCampo, String buffer)
	{
		// Holds at most one entry; unknown types return an empty map, so the caller's putAll adds
		// nothing.
		Map<String, String> ret = new HashMap<String, String>();

		// Limite usado nos tipos cujo conteúdo pode terminar em quebra de linha
		int ultimoIndiceEnter = buffer.indexOf(System.getProperty("line.separator")) == -1? buffer.length() : buffer.indexOf(System.getProperty("line.separator"));
		
		// A null buffer fails at indexOf before this switch for every type. Fixed-width types cut
		// an exact prefix and throw when the buffer is shorter; for example, type 133 needs 6
		// characters. Types that use ultimoIndiceEnter keep the text before the first line
		// separator, or the whole buffer if there is none, and then trim it; for example, "ABC123"
		// followed by a separator and "X" yields "ABC123".
		switch (tipoCampo)
		{
			case 100: //Modalidade de pagamento de uma transação de acordo com as tabelas Clisitef
				ret.put("sModalidadePgto", buffer.substring(0, 4));
				break;
		
			case 101: //Modalidade de pagamento da transação em formato ampliado.
				ret.put("sModalidadePgtoExt", buffer.substring(0, ultimoIndiceEnter).trim());
				break;
		
			case 102: //Texto descritivo da modalidade
				// Always stores the same text, whatever the buffer holds.
				ret.put("sTextoDescModalidade", "T.E.F.");
				break;
		
			case 105: //Fica disponível após uma transação. Formato aaaammddHHmmss
				ret.put("sDataHora", buffer.substring(0, 14));
				break;
		
			case 121: //Buffer que contem a Via do Cupom do Cliente
				// Stores the whole buffer untrimmed, separators included.
				ret.put("sViaCliente", buffer);
				break;
		
			case 122: //Buffer que contem a segunda via do cupom
				ret.put("sViaCliente2", buffer);
				break;
		
			case 123: //Tipo de comprovante
				ret.put("sComprovante", buffer.substring(0, 2));
				break;
		
			case 125: //Código do Voucher
				ret.put("sCodVoucher", "");
				break;
		
			case 131: //Código da Instituição Financeira ou Bandeira
				// Only the first five characters are looked up; a code not listed, such as
				// "00002", stores null, which replaces any earlier value in the caller's map.
				String sIndiceInstituicao = buffer.substring(0, 5);
				String sQualInstituicao = null;
				
				if ("00000".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = ""; 
				else if ("00001".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "Tecban"; 
				else if ("00004".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "VISA"; 
				else if ("00005".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "REDECARD";
				else if ("00006".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "Amex";
				else if ("00021".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "Banrisul";
				else if ("00031".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "Ticket combustível";
				else if ("00082".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "GetNet";
				else if ("00125".equalsIgnoreCase(sIndiceInstituicao))
					sQualInstituicao = "VISA";

				ret.put("sQualInstituicao", sQualInstituicao);
				break;
		
			case 132: //Código do Tipo de Cartão 
				// Same lookup scheme: codes missing from the list, such as "00009", store null.
				String sIndiceTipoCartao = buffer.substring(0, 5);
				String sQualTipoCartao = null;
			
				if ("00000".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Outro, não definido"; 
				else if ("00001".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "VISA"; 
				else if ("00002".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "MASTER";
				else if ("00003".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "DINERS";
				else if ("00004".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "American Express";
				else if ("00005".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Sollo";
				else if ("00006".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Sidecard (Redecard)";
				else if ("00007".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Private Label(Redecard)";
				else if ("00008".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Redeshop";
				else if ("00010".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Fininvest (Visanet)"; 
				else if ("00011".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "JCB";
				else if ("00012".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Hipercard";
				else if ("00013".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Aura"; 
				else if ("00014".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Losango";
				else if ("00015".equalsIgnoreCase(sIndiceTipoCartao))
					sQualTipoCartao = "Sorocred"; 

				ret.put("sQualTipoCartao", sQualTipoCartao);
				break;
		
			case 133: //Fica disponível após uma transação, NSU SiTef
				ret.put("sNSU", buffer.substring(0, 6));
				break;
		
			case 134: //Fica disponível após uma transação, NSU Host
				ret.put("sNSUHost", buffer.substring(0, ultimoIndiceEnter).trim());
				break;
		
			case 135: //Fica disponível após uma transação, Código de Autorizacao
				ret.put("sCodAutorizacao", buffer.substring(0, ultimoIndiceEnter).trim());
				break;
		
			case 136: //Fica disponível após uma transação, número do cartão (mascarado)
				// Keeps the first six characters and appends ten asterisks; for example,
				// "123456789012" becomes "123456**********".
				ret.put("sNumCartao", buffer.substring(0, 6) + "**********");
				break;
				
			case 137: //Saldo a pagar
				// Like the other empty-string cases, this key is recorded without reading the
				// buffer, so it exists but carries no value.
				ret.put("sSaldoPagar", "");
				break;
				
			case 138: //Valor Total Recebido do Parcelado
				ret.put("sValorTotalRecebido", "");
				break;
				
			case 139: //Valor da Entrada
				ret.put("sValorEntrada", "");
				break;
				
			case 140: //Data da primeira parcela
				ret.put("sDataPrimeiraParcela", "");
				break;
				
			case 141: //Data de parcela reservada
				ret.put("sDataParcelaReserv", "");
				break;
				
			case 142: //Valor da parcela
				ret.put("sValorParcela", "");
				break;
				
			case 145: //Valor do pagamento
				ret.put("sValorPagamento", "");
				break;
				
			case 156: //Contem o nome da Instituição
				ret.put("sNomeInstituicao", buffer.substring(0, ultimoIndiceEnter).trim());
				break;
				
			case 157: //Código que identifica o Estabelecimento
				// Needs at least 15 characters; a shorter buffer throws and the caller logs the
				// error.
				ret.put("sCodEstabelecimento", buffer.substring(0, 15));
				break;
				
			case 158: //Indica o código da rede da transação.
				ret.put("sCodRedeAutorizacao", buffer.substring(0, 2));
				break;			
				
			case 160: //Indica o Numero do Cupom Fiscal da transação
				ret.put("sNumCupom", "");
				break;	
			
			case 161: //Indica o Numero de Identificação do Cupom utilizado pela transação
				ret.put("sNumIdentCupomPgto", "");
				break;	
				
			case 170: //Parcelamento pelo estabelecimento habilitado: 0 ou 1
				// Single-character flags and counts cut one or two characters, so longer values
				// are truncated; for example, a buffer "12" for type 171 stores "1".
				ret.put("sParcelaEstabelecimentoHab", buffer.substring(0, 1));
				break;		
			
			case 171: //Número mínimo de parcelas para transação parcelada
				ret.put("sNumMinParcelas", buffer.substring(0, 1));
				break;	
				
			case 172: //Número máximo de parcelas para transação parcelada
				ret.put("sNumMaxParcelas", buffer.substring(0, 2));
				break;	
				
			case 505: //Número de parcelas
				ret.put("sNumParcelas", "");
				break;	
					
			case 512: //Número do Cartão em transações TEF
				ret.put("sNumCartaoCredito", "");
				break;

			case 513: //Data de Vencimento do Cartão em transações TEF
				ret.put("sDataVencimentoCartao", "");
				break;

			case 514: //Código de Segurança do Cartão em transações TEF
				ret.put("sCodSegurancaoCartao", "");	
				break;

			default:
			break;
		}
		return ret;
	}
}
