/*
 * Applet that sends text commands to a check device through an AppletPchekComm built in init from
 * the porta and baudrate parameters, then either fills a check or runs one command named by the
 * comando parameter. Every exchange goes through comando, which stores the link result in
 * comunicacaoOk; getResposta exposes the device reply only while that flag is true, so it must be
 * read right after the command it belongs to. imprimirCheque, lerCheque and lerCMC7 chain several
 * comando calls and parse replies made of a prefix character plus a status or data. Progress text
 * goes to the console when depuracao is set, and to a scrolling list of lines drawn by paint.
 */
package techne.lyceum.applets;

import java.applet.Applet;
import java.awt.Graphics;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import techne.lyceum.applets.security.AppletPcheckSecurityManager;
import techne.lyceum.nucleo.td.ChequeLidoTD;

public class AppletPchek extends Applet implements Serializable
{
	// Comunicação
	private String								porta;
	private int										baudRate;
	private AppletPchekComm						pchek;								// Objeto da comunicação
	private boolean										comunicacaoOk		= false;	// A comunicação foi bem-sucedida?
	// Sai pela tela
	private boolean										usamsg				= true;
	private String										msg[];										// Lines de saida de dados !
	/**
	 * Text gathered by print until println moves it into msg as one line.
	 */
	private String										msgTmp;
	/**
	 * Count of filled slots in msg; println stops raising it once it reaches maxY.
	 */
	private int												numMsg				= 0;
	private int												maxY;											// Número de linhas na janela

	// Debug
	private boolean										depuracao = false; // Saida de Debug pelo console

	/**
	 * Set by lerCheque only after a full read, or through the setter.
	 */
	private ChequeLidoTD							chequeLido;
	
	/**
	 * Digits of the last CMC7 read, stored by lerCMC7.
	 */
	private String										cmc7;
	
	@Override
	public void start()
	{
		// Criando o security manager
		SecurityManager sm = new AppletPcheckSecurityManager();
		// This replaces the JVM-wide security manager every time the applet starts.
		System.setSecurityManager(sm);

	}

	@Override
	public void init()
	{
		// Depuração pelo console aparece se existir o parâmetro "depuracao"
		if (getParameter("depuracao") != null)
			depuracao = true;
		else
			depuracao = false;

		depura("Versão do applet: " + getVersao());

		porta = getParameter("porta");
		if (porta == null)
		{
			String osName = System.getProperty("os.name");
			depura("os.name = " + osName);
			// The match is exact and case-sensitive, so every other system name falls back to
			// COM4.
			if (osName.compareTo("Linux") == 0)
				porta = "/dev/ttyS0";
			else
				porta = "COM4";
		}

		// A missing or non-numeric baudrate falls back to 9600; for example "abc" prints a stack
		// trace and 9600 is used.
		String p = getParameter("baudrate");
		if (p == null)
			baudRate = 9600;
		else
			try
			{
				baudRate = Integer.parseInt(p);
			}
			catch (NumberFormatException e)
			{
				baudRate = 9600;
				e.printStackTrace();
			}

		depura("Porta: " + porta + " BaudRate: " + baudRate);
		// The connection object exists before any command runs, and stop later calls terminate on
		// it.
		pchek = new AppletPchekComm(porta, baudRate);

		String comm = getParameter("comando");
		
		// Without a comando parameter the applet prints a check, passing the four check parameters
		// exactly as received.
		if (comm == null || comm.equals("imprimirCheque") )
		{
			String valorCheque = getParameter("valorCheque");
			String dataPrevisaoCheque = getParameter("dataPrevisaoCheque");
			String cidade = getParameter("cidade");
			String beneficiario = getParameter("beneficiario");
			imprimirCheque(valorCheque, dataPrevisaoCheque, cidade, beneficiario);
		}
		else
		{
			p = getParameter("timeout");
			if (p == null)
				p = "1";

			// The timeout defaults to 1 and is parsed here without a fallback value.
			int timeout = (new Integer(p)).intValue();

			// comando has already set comunicacaoOk, so this assignment only repeats its result.
			if (comando(comm, timeout))
				comunicacaoOk = true;
			else
				comunicacaoOk = false;

			// retornaMensagem describes only replies shaped like an "=" status, so for any other
			// command this logs the fixed no-message text.
			depura("Mensagem: " + retornaMensagem());
		}

	}

	@Override
	public void stop()
	{
		depura("Terminando o Applet!");

		pchek.terminate();

	}
	
	public boolean isNotNullOrEmpty(String string ){
		
		// Returns false for null and "", while a string of spaces counts as filled.
		if( string == null || string.isEmpty() )
			return false;
		
		return true;
	}

	public String getErroToPaint()
	{
		return "[" + getErro() + "]" + " - " + getErroStr() + "\n";
	}
	
	/**
	 * Steps go out in a fixed order: date with "!", optional payee with "%", optional city with
	 * "#", then "=", then the amount with ";2". Each step needs link success and a reply of its
	 * own prefix plus "000". The first failure returns false, and no later step is sent. Without
	 * both the value and the date, nothing is sent.
	 */
	public boolean imprimirCheque(String valorCheque, String dataPrevisaoCheque , String cidade, String beneficiario){
		
	    depura("Valor cheque: " + valorCheque );
	    depura("Data previsao cheque: " + dataPrevisaoCheque );

		if(   isNotNullOrEmpty(valorCheque) &&
   			  isNotNullOrEmpty(dataPrevisaoCheque)   ) {

			depura("Início impressão do cheque!");
			//&#033; = !
			if( !comando("!" + dataPrevisaoCheque, 50) ){
			    
				// The link itself failed, so the comm layer's error code and text are logged.
				depura(getErroToPaint() );
				return false;
			}else if(!getResposta().equals("!000")){
			    
				// The link worked but the device reported a status other than "000" for this step.
				depura("Erro na resposta! " + getResposta() );
				return false;
			}else{
				
				if( isNotNullOrEmpty(beneficiario) ) {
					
					//&#037; = %
					if( !comando("%" +beneficiario, 50) ){
						
						depura(getErroToPaint() );
						return false;
					}else if(!getResposta().equals("%000")){
					
						depura("Erro na resposta! " + getResposta() );
						return false;
					}
				}
				
				if( isNotNullOrEmpty(cidade) ) {
					
				    //&#035; = #
				    if( !comando("#"+cidade, 50) ){
						
						depura(getErroToPaint() );
						return false;
					}else if(!getResposta().equals("#000")){
						
						depura("Erro na resposta! " + getResposta() );
						return false;
					}
				}
						
				//&#061; = =
			    if( !comando("=", 50) ){
				
					depura(getErroToPaint() );
					return false;
				}else if(!getResposta().substring(0, 4).equals("=000")){
					
					// This branch runs only when the first four characters are not "=000"; a
					// longer reply that starts with "=000" passes, unlike the exact comparisons
					// used for the date, payee and city.
					depura("Erro na resposta! " + getResposta() );
					return false;
				}else{
				    
					//&#059; = ;
				    if( !comando(";2" + DoubleToStringFormated(Double.parseDouble(valorCheque) ) , 50) ){
						
						// The amount follows ";2" as the twelve-digit cents string from
						// DoubleToStringFormated; a non-numeric valorCheque makes parseDouble
						// throw before this step is sent.
						depura(getErroToPaint());
						return false;
					}else if( !getResposta().substring(0, 4).equals(";000") ){
						
						depura("Erro na resposta! " + getResposta() );
						return false;
					}
				}
			}
			
			depura("Cheque preenchido com sucesso!" );
		}else{
			
			depura("Valor do cheque ou data não preenchido!");
			return false;
		}
		
		return true;
	}
	
	public boolean lerCMC7(){
	    
		// A reply of "P" plus three characters is a status code; any other reply is taken as a
		// CMC7 read.
		if( !comando("P", 50) )
			return false;
		
		// The value is negated, so "true" here means a CMC7 read rather than a status message.
		depura("Mensagem retorno leitura CMC7: " + !hasMensagemRetornoLeituraCMC7());
		println("Mensagem retorno leitura CMC7: " + !hasMensagemRetornoLeituraCMC7());
		
		if( !hasMensagemRetornoLeituraCMC7() ){
			
			String retornoLeitura = removeLettersFromString(getResposta());
			// Keeps only the digits and drops the first three; for example "P00012345678" gives
			// "00012345678" and then cmc7 "12345678".
			retornoLeitura = retornoLeitura.substring(3, retornoLeitura.length());
			
			this.cmc7 = retornoLeitura;
			
			// The logged value still includes the three digits that were dropped from the stored
			// cmc7.
			depura("CMC7: " + getResposta().replaceAll("[^0-9]", "") );
			println("CMC7: " + getResposta().replaceAll("[^0-9]", "") );
		}else {
			
			depura("Mensagem: " + retornaMensagemCMC7());
			println("Mensagem: " + retornaMensagemCMC7());
		}
		// ">" is sent after every read that got a reply, whatever its status, and the method returns
		// only the result of this last command.
		return comando(">", 50);
	}
	
	public boolean lerCheque(){
	    
		// Unless the reply is a status, every "=" is removed and the rest is sliced at fixed
		// offsets: 6 bank, 4 agency, 10 account, 6 check number and 3 clearing characters, so it
		// must be at least 29 characters long.
		if( !comando("=", 50) )
			return false;
		
		if( !hasMensagemRetornoLeitura() ){
			
			String retornoLeitura = getResposta().replace("=", "");
			String banco = retornoLeitura.substring(0, 6);
			String agencia = retornoLeitura.substring(6, 10);
			String conta = retornoLeitura.substring(10, 20);
			String chequeNumero = retornoLeitura.substring(20, 26);
			String compensacao = retornoLeitura.substring(26, 29);
			
			this.chequeLido = new ChequeLidoTD();
			chequeLido.setBanco(banco);
			chequeLido.setAgencia(agencia);
			chequeLido.setConta(conta);
			chequeLido.setChequeNumero(chequeNumero);
			chequeLido.setCompensacao(compensacao);
			
			depura("Banco: " + banco );
			depura("Agencia: " + agencia);
			depura("Conta: " + conta);
			depura("Numero cheque: " + chequeNumero);
			depura("Numero compensacao: " + compensacao);
			
			// Here the fields reach the screen only in debug mode, whereas lerCMC7 always prints
			// its result.
			if( depuracao ){				
				println("Banco: " + banco );
				println("Agencia: " + agencia);
				println("Conta: " + conta);
				println("Numero cheque: " + chequeNumero);
				println("Numero compensacao: " + compensacao);
			}
			
		}else {
			
			depura("Mensagem: " + retornaMensagem());
		}
		// As in lerCMC7, ">" follows a read that got a reply, whatever its status, and only its result
		// is returned.
		return comando(">", 50);
	}

	public boolean comando(String comando, int timeout)
	{
		depura("Comando: " + comando + " TimeOut: " + timeout);
		println("Comando: \"" + comando + "\"" );
		
		// The return value depends only on link success, not on the status inside the reply.
		if (pchek.processaComando(comando, timeout))
		{
			if( depuracao )
			{
			    depura("Código Resposta: " + pchek.getResposta() );
			    println("Código Resposta: \"" + pchek.getResposta() + "\"" );
			}

			// When the reply after its prefix character is at most three characters, it is read as
			// a numeric status; for example "!000" gives 0 and the success text.
			if (pchek.getResposta().substring(1, pchek.getResposta().length()).length() <= 3)
			{
				depura("Resposta: " + switchMensagem(Integer.parseInt( pchek.getResposta().substring(1, pchek.getResposta().length()) ) ) );
				println("Resposta: \"" + switchMensagem(Integer.parseInt( pchek.getResposta().substring(1, pchek.getResposta().length()) ) ) + "\"" );
			}else{
				
				depura("Resposta: " + pchek.getResposta() );
				println("Resposta: \"" + pchek.getResposta() + "\"" );
			}		
			
			comunicacaoOk = true;
		}
		else
		{
			depura("[" + pchek.getErro() + "] " + pchek.getErroStr());
			println( "[" + pchek.getErro() + "] " + pchek.getErroStr() );
			comunicacaoOk = false;
		}
		return comunicacaoOk;
	}

	public boolean getExecutado()
	{
		return comunicacaoOk;
	}

	public String getResposta()
	{
		// After a failed command this returns null, so replies are compared only after comando has
		// returned true.
		if (comunicacaoOk)
			return pchek.getResposta();
		else
			return null;
	}

	public int getErro()
	{
		return pchek.getErro();
	}

	public String getErroStr()
	{
		return pchek.getErroStr();
	}

	public static String getVersao()
	{
		return versaoApplet;
	}

	@Override
	public void paint(Graphics g)
	{
		// A border is drawn only when the applet has visible height; then one stored line is drawn
		// every 15 pixels, starting at y=15.
		if (getHeight() > 1)
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		for (int i = 0; i < numMsg; i++)
			g.drawString(msg[i], 5, (i + 1) * 15);
	}

	private void depura(String texto)
	{
		if (depuracao)
			System.out.println(texto);
	}

	private void print(String texto)
	{
		if (!usamsg)
			return;
		// The buffer is sized on first output at one line per 15 pixels, so a height of 100 gives
		// 6 lines. A height of 0 or 1, or any height below 15, turns screen output off for good.
		if (msg == null)
		{
			depura("Inicializando mensagens! w = " + getWidth() + " h =" + getHeight());
			if ((getHeight() == 0) || (getHeight() == 1))
			{
				depura("Não vai usar MSG!");
				usamsg = false;
				return;
			}

			maxY = getHeight() / 15;
			if (maxY == 0)
			{
				depura("Não vai usar MSG!");
				usamsg = false;
				return;
			}

			msg = new String[maxY];
			msgTmp = "";
		}

		msgTmp += texto;
	}

	private void println(String texto)
	{
		if (!usamsg)
			return;
		print(texto);
		// The flag is checked again because print may have just switched screen output off.
		if (!usamsg)
			return;
		// When the buffer is full, lines shift up by one and the newest line fills the last slot,
		// so numMsg stays at maxY.
		if (numMsg >= maxY)
		{
			int i;
			for (i = 0; i < maxY - 1; i++)
				msg[i] = msg[i + 1];
			msg[maxY - 1] = msgTmp;
		}
		else
			msg[numMsg++] = msgTmp;

		msgTmp = "";
		repaint();
	}
	
	//Responsável por verificar se a mensagem remetida pelo comando é de leitura.
	public boolean hasMensagemRetornoLeitura(){
		
		// A reply counts as a status when it contains "=" and is exactly three characters long
		// once every "=" is removed, for example "=017"; a full read is longer and gives false.
		if( pchek.getResposta() != null && pchek.getResposta().contains("=") && pchek.getResposta().replace("=", "").length() == 3 )
			return true;
		
		return false;
	}
	
	public boolean hasMensagemRetornoLeituraCMC7(){
		
		// This uses the same rule for CMC7, except that the reply must start with "P"; for example
		// "P030" gives "030".
		if( pchek.getResposta() != null && pchek.getResposta().startsWith("P") && pchek.getResposta().replace("P", "").length() == 3 )
			return true;
		
		return false;
	}
	
	public String switchMensagem(Integer retorno)
	{
		// Codes 0 and 13 both return the success text, and any code not listed returns "Erro
		// desconhecido!".
		switch (retorno)
		{
			case 0:
				return "Sucesso na execução do comando.";
			case 1:
				return "Mensagem com dados inválidos.";
			case 2:
				return "Tamanho de mensagem inválido.";
			case 5:
				return "Leitura dos caracteres magnéticos inválida.";
			case 6:
				return "Problemas no acionamento do motor 1.";
			case 8:
				return "Problemas no acionamento do motor 2.";
			case 9:
				return "Banco diferente do solicitado.";
			case 11:
				return "Sensor 1 obstruído.";
			case 12:
				return "Sensor 2 obstruído.";
			case 13:
				return "Sucesso na execução do comando.";
			case 14:
				return "Erro no posicionamento da cabeça de impressão (relativo a S4).";
			case 16:
				return "Dígito verificador do cheque não confere.";
			case 17:
				return "Ausência de caracteres magnéticos ou cheque na posição errada.";
			case 18:
				return "Tempo esgotado.";
			case 19:
				return "Documento mal inserido.";
			case 20:
				return "Cheque preso durante o alinhamento (S1 e S2 desobstruídos).";
			case 21:
				return "Cheque preso durante o alinhamento (S1 obstruído e S2 desobstruído).";
			case 22:
				return "Cheque preso durante o alinhamento (S1 desobstruído e S2 obstruído).";
			case 23:
				return "Cheque preso durante o alinhamento (S1 e S2 obstruídos).";
			case 24:
				return "Cheque preso durante o preenchimento (S1 e S2 desobstruídos).";
			case 25:
				return "Cheque preso durante o preenchimento (S1 obstruído e S2 desobstruído).";
			case 26:
				return "Cheque preso durante o preenchimento (S1 desobstruído e S2 obstruído).";
			case 27:
				return "Cheque preso durante o preenchimento (S1 e S2 obstruídos).";
			case 28:
				return "Caractere inexistente.";
			case 30:
				return "Não há cheques na memória.";
			case 31:
				return "Lista negra interna cheia";
			case 42:
				return "Cheque ausente.";
			case 43:
				return "PINPad ou teclado ausente.";
			case 50:
				return "Erro de transmissão.";
			case 51:
				return "Erro de transmissão: Impressora offline, desconectada ou ocupada.";
			case 52:
				return "Erro no pin pad.";
			case 60:
				return "Cheque na lista negra.";
			case 73:
				return "Cheque não encontrado na lista negra.";
			case 74:
				return "Comando cancelado.";
			case 84:
				return "Arquivo de layout´s cheio.";
			case 85:
				return "Layout inexistente na memória.";
			case 91:
				return "Leitura de cartão inválida.";
			case 92:
				return "Erro na leitura da trilha 1 (somente para leitora 2 trilhas).";
			case 93:
				return "Erro na leitura da trilha 2 (somente para leitora 2 trilhas).";
			case 94:
				return "Erro na leitura da trilha 3 (somente para leitora 2 trilhas).";
			case 97:
				return "Cheque na posição errada.";
			case 111:
				return "PINPad não retornou EOT.";
			case 150:
				return "PINPad não retornou ACK.";
			case 155:
				return "PINPad não responder.";
			case 171:
				return "Tempo esgotado na resposta do PINPad.";
			case 253:
				return "Erro em equipamento fiscal (Sem cidade, Falta redução Z, etc....).";
			case 255:
				return "Comando inexistente.";
		}
		return "Erro desconhecido!";
	}
	
	public String retornaMensagem(){
		
		if( hasMensagemRetornoLeitura() ){
			
			// The three status characters are parsed as a number, for example "=017" gives 17.
			String mensagem = switchMensagem(Integer.parseInt(pchek.getResposta().replace("=", "")));
			depura("Mensagem retorno leitura cheque: " + mensagem);
			return mensagem;
		}
		
		return "Não há mensagens de retorno!";
	
	}
	
	public String retornaMensagemCMC7(){
		
		if( hasMensagemRetornoLeituraCMC7() ){
			
			String mensagem = switchMensagem(Integer.parseInt(pchek.getResposta().replace("P", "")));
			depura("Mensagem retorno leitura CMC7: " + mensagem);
			return mensagem;
		}
		
		return "Não há mensagens de retorno!";
	}

	public ChequeLidoTD getChequeLido()
	{
		return chequeLido;
	}

	public void setChequeLido(ChequeLidoTD chequeLido)
	{
		this.chequeLido = chequeLido;
	}

	/**
	 * Pads the integer part to at least ten digits with exactly two decimals, using
	 * DecimalFormat's default half-even rounding, then removes the point. For example, 123.45
	 * becomes "0000000123.45" and then "000000012345". The pattern's grouping size is twelve
	 * digits, so no comma appears below 10^12.
	 */
	public String DoubleToStringFormated(double value)
	{
		try
		{
			NumberFormat nf = new DecimalFormat("##########,##0000000000.00", new DecimalFormatSymbols(new Locale("en", "EU")));
			return nf.format(value).replace(".", "");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	public String getCmc7()
	{
		return cmc7;
	}

	public void setCmc7(String cmc7)
	{
		this.cmc7 = cmc7;
	}
	
	/**
	 * Keeps only the digits, so "P12a3" gives "123"; null or empty input gives null.
	 */
	public String removeLettersFromString(String string){
		
		if(!(isNullOrEmpty(string)) ) {
			
			string = string.replaceAll("[^0-9]", "");
			
			return string;
		}
		
		return null;
	}
	
	public boolean isNullOrEmpty(Object object){
		
		// Returns true for null or an empty String; any other object, including a blank string,
		// gives false.
		if (object instanceof String)
		{
			if (object == null)
				return true;
			else if (((String) object).isEmpty())
				return true;
		}
		else if (object == null)
			return true;
		
		return false;
	}
	
	/**
	 * getVersao returns this value, and init logs it at startup.
	 */
	private static final String	versaoApplet	= "V0.1";
}
