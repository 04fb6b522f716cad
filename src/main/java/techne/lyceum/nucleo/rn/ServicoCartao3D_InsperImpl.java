/*
 * Builds the URL that sends a student to the Insper card gateway, and records each step in a card
 * log table. pagarComCartaoCredito gathers the student's name, document and course cost centre,
 * then encodes a token with criptografarTokenInsper. It appends URL-encoded query pairs through
 * addParametro into the shared parametros field, and logs a CHAMANDO_GATEWAY row through
 * chamaEPInsperInsereCartaoLog. descriptografarTokenInsper undoes the token encoding, and
 * descobrirBandeiraDoCartao derives the card brand stored on each log row.
 */
package techne.lyceum.nucleo.rn;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.axis.encoding.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.data.storedprocedures.Insper_insere_cartao_log;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.td.CentroDeCustoTD;
import techne.lyceum.util.Criptografia;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@SuppressWarnings({ "rawtypes", "deprecation", "unchecked" })
@Service("ServicoCartao3D_Insper")
public class ServicoCartao3D_InsperImpl implements ServicoCartao3D_Insper
{
	@Autowired
	private ServicoCartao servicoCartao;
	@Autowired
	private ServicoCartaoAuxiliar servicoCartaoAuxiliar;
	@Autowired
	private ServicoCentroDeCusto servicoCentroDeCusto;
	@Autowired
	private ServicoAluno servicoAluno;
	@Autowired
	private ServicoPessoa servicoPessoa;
	@Autowired
	private ServicoCurso servicoCurso;
	@Autowired
	private ConfiguracaoON configuracaoON;
	// Holds the query string while it is built. pagarComCartaoCredito resets it to empty before
	// the first addParametro call, and that method is synchronized so two payments on this shared
	// service never append to it at once.
	private String parametros;
	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio)
	{
		this.repositorio = repositorio;
	}

	// Does not charge the card: it returns a DataMap whose "url" entry is the gateway address plus
	// the encoded parameters. QtdParcelas defaults to "01" and boleto to an empty string when they
	// are missing.
	@Transactional
	public synchronized DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, 
		String nomePortadorCartao, DataMap dadosAdicionaisMap)
	{
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configura\u00e7\u00e3o do Gateway Cart\u00e3o");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cart\u00e3o");
		DataMap retornoMap = new DataMap();
		Validacoes.validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");
		Validacoes.validarCampoObrigatorio(codAluno, "C\u00f3digo do Aluno");
		Validacoes.validarCampoObrigatorio(valorTotal, "Valor Total do Pagamento");
		String numParcelas = null;
		String urlGatewayInsper = "";
		String boleto = "";
		if(!Validacoes.ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas")))
		{
			numParcelas = dadosAdicionaisMap.getString("QtdParcelas");
		}
		else
		{
			numParcelas = "01";
		}
		if(!Validacoes.ehNullOuVazio(dadosAdicionaisMap.getString("boleto")))
		{
			boleto	= dadosAdicionaisMap.getString("boleto");
		}
		if(!Validacoes.ehNullOuVazio(configCartao.getInsperUrlWebService()))
		{
			urlGatewayInsper = configCartao.getInsperUrlWebService();
		}

		// Keeps cobranca codes in item order, and a null cobranca stays as a null entry.
		// listaItensCobrancasTD must not be null.
		List<Long> listaCodCobrancas = new ArrayList<Long>();
		for (ItemCobrancaTD itemCobrancaTD : listaItensCobrancasTD) {
			listaCodCobrancas.add(itemCobrancaTD.getCobranca() == null ? null : itemCobrancaTD.getCobranca().longValue());
		}
		
		parametros = "";
		String infoLyceum = "";
		// This value is sent in the token when no academic data or no course cost centre is found.
		String centroDeCustoCurso = "NAO_INFORMADO";
		String nomeComplAluno = "";
		String codDocumentoTipo = "";
		String documentoIdentificacao = "";
		String tipoDocumentoIdentificacao = "";
		
		DataMap detalheAluno = servicoAluno.obterDadosAcademicos(codAluno);
		Ly_pessoa pessoaAluno = (Ly_pessoa) servicoPessoa.obterPessoaDoAluno(codAluno);
		if(!Validacoes.ehNullOuVazio(detalheAluno))
		{
			String codCurso = detalheAluno.getString("codCurso");
			nomeComplAluno = detalheAluno.getString("nomeCompleto");
			
			CentroDeCustoTD centroDeCustoTD = new CentroDeCustoTD();
			centroDeCustoTD.setCurso(codCurso);
			List<DataMap> listaCentroDeCustoPorCurso = servicoCentroDeCusto.obterCentroDeCusto(centroDeCustoTD);
			if(!Validacoes.ehNullOuVazio(listaCentroDeCustoPorCurso))
			{
				// usa apenas o primeiro centro de custo do curso
				for(DataMap centroDeCustoCursoMap : listaCentroDeCustoPorCurso)
				{
					centroDeCustoCurso = centroDeCustoCursoMap.getString("centroDeCusto");
					break;
				}
			}
		}
		// Person data overrides the academic name. The first filled document wins, in the order
		// CPF, RG, passport, e-mail, with CodDocumentoTipo 1 to 4. Its type name also becomes the
		// query parameter name, so a CPF is sent as CPF=value.
		if(!Validacoes.ehNullOuVazio(pessoaAluno))
		{
			nomeComplAluno = pessoaAluno.getNome_compl();
			if(!Validacoes.ehNullOuVazio(pessoaAluno.getCpf()))
			{
				codDocumentoTipo = "1";
				tipoDocumentoIdentificacao = "CPF";
				documentoIdentificacao = pessoaAluno.getCpf();
			}
			else if(!Validacoes.ehNullOuVazio(pessoaAluno.getRg_num()))
			{
				codDocumentoTipo = "2";
				tipoDocumentoIdentificacao = "RG";
				documentoIdentificacao = pessoaAluno.getRg_num();
			}
			else if(!Validacoes.ehNullOuVazio(pessoaAluno.getPassaporte()))
			{
				codDocumentoTipo = "3";
				tipoDocumentoIdentificacao = "PASSAPORTE";
				documentoIdentificacao = pessoaAluno.getPassaporte();				
			}
			else if(!Validacoes.ehNullOuVazio(pessoaAluno.getE_mail()))
			{
				codDocumentoTipo = "4";
				tipoDocumentoIdentificacao = "EMAIL";
				documentoIdentificacao = pessoaAluno.getE_mail();					
			}	
		}
		// numParcelas goes through Integer.parseInt, so "03" enters the token as "3" while the
		// Parcelas parameter keeps "03". A non-numeric QtdParcelas throws NumberFormatException
		// before any parameter is built.
		String token = criptografarTokenInsper(configCartao.getInsperCodSistemaAOnline(), 
			Formatador.formataMoeda(valorTotal), String.valueOf(Integer.parseInt(numParcelas)), centroDeCustoCurso);
		try
		{
			addParametro("NmPessoa", nomeComplAluno);
			addParametro(tipoDocumentoIdentificacao, documentoIdentificacao);
			addParametro("CodSistemaAgendamentoValorParcelasUsuarioSenha", token);
			addParametro("CodDocumentoTipo", codDocumentoTipo);
			addParametro("CodTransacaoTipo", "1");
			addParametro("Parcelas", numParcelas);
			// Joins the student code, formatted cobranca list, instalments, client IP and boleto
			// with ";".
			infoLyceum = codAluno+";"+Formatador.formatarListaValoresEmColecaoValoresSql(listaCodCobrancas)+";"+numParcelas+";"+servicoCartaoAuxiliar.obterEnderecoIP()+";"+boleto;
			addParametro("infoLyceum", infoLyceum);
			if (!Validacoes.ehNullOuVazio(valorTotal)) {
				BigDecimal valorTotalCriptografado = new BigDecimal(String.valueOf(valorTotal));
				NumberFormat nf = NumberFormat.getInstance(new Locale("pt_br"));
			}
			// When no web service URL is configured, the result starts with "?".
			retornoMap.put("url", urlGatewayInsper + "?" + getParametros());
		}
		catch(UnsupportedEncodingException e)
		{
			// The JVM always supports UTF-8, so this wrap only satisfies the checked exception.
			throw new RuntimeException(e);
		}
		// Approval fields stay null because the gateway has not answered yet.
		chamaEPInsperInsereCartaoLog(codAluno, listaCodCobrancas, boleto, valorTotal, "CHAMANDO_GATEWAY", null, null, null, null, null, null, token, numParcelas, servicoCartaoAuxiliar.obterEnderecoIP(), null, null);
		return retornoMap;
	}
	
	// Writes one Insper_insere_cartao_log row per cobranca code, all with the same dataAtual.
	// valorTotal must not be null, since its text is encrypted before storing. A filled boleto
	// must parse as a number.
	@Transactional	
	public void chamaEPInsperInsereCartaoLog(String codAluno, List<Long> listaCodCobrancas, String boleto, BigDecimal valorTotal, String logStatus, Boolean transacaoAprovada, String cartaoMascarado, 
		String codigoAutorizado, String numeroDocumento, String resultadoCaptura, String resultadoSolicitacaoAprovacao, 
		String token, String numParcelas, String ipClientePdv, String deuBaixaLyceum, String msgErroBaixaLyceum)
	{
		// A null or empty list still yields one row, with cobranca 0.
		if(Validacoes.ehNullOuVazio(listaCodCobrancas))
		{
			listaCodCobrancas = new ArrayList<Long>();
			listaCodCobrancas.add(0L);			
		}
			Insper_insere_cartao_log.Params proc = null;
			Date dataAtual = new Date();
			for (Long cobranca : listaCodCobrancas) {
				proc = new Insper_insere_cartao_log.Params();
				proc.setP_aluno(codAluno);
				proc.setP_cobranca(cobranca == null ? null : new BigDecimal(cobranca));
				proc.setP_aprovada(Formatador.toSN(transacaoAprovada));
				proc.setP_cod_autorizacao_administradora(codigoAutorizado);
				proc.setP_cod_transacao_gateway(numeroDocumento);
				proc.setP_data(dataAtual);
				proc.setP_log_status(logStatus);
				proc.setP_msg_resultado_aprovacao(resultadoSolicitacaoAprovacao);
				proc.setP_numero_cartao(cartaoMascarado);
				// The brand is derived from the masked number, so callers never pass it.
				proc.setP_bandeira(descobrirBandeiraDoCartao(cartaoMascarado));
				proc.setP_resultado_captura(resultadoCaptura);
				proc.setP_valor(Criptografia.criptografar(valorTotal.toString()));
				proc.setP_token_gateway(token);
				proc.setP_deu_baixa_lyceum(deuBaixaLyceum);
				proc.setP_msg_erro_baixa_lyceum(msgErroBaixaLyceum);
				proc.setP_numero_parcelas(numParcelas);
				proc.setP_ip_cliente_pdv(ipClientePdv);
				proc.setP_boleto(Validacoes.ehNullOuVazio(boleto) ? null : new BigDecimal(boleto));
				Insper_insere_cartao_log.execute(repositorio, proc);
			}
	}	

	  private String getParametros()
	  {
	    return this.parametros;
	  }

	  // Prefixes "&" unless the string is empty, and URL-encodes both parts as UTF-8. For example,
	  // after CodTransacaoTipo=1, adding Parcelas "01" gives CodTransacaoTipo=1&Parcelas=01. A
	  // null value throws NullPointerException.
	  private void addParametro(String name, String value)
	    throws UnsupportedEncodingException
	  {
	    if (this.parametros.length() > 0) {
	      this.parametros += "&";
	    }
	    this.parametros += URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
	  }

	  // The numeric overloads encode only the name and append the value's toString text, with null
	  // written as "null".
	  private void addParametro(String name, BigDecimal value)
	    throws UnsupportedEncodingException
	  {
	    if (this.parametros.length() > 0) {
	      this.parametros += "&";
	    }
	    this.parametros += URLEncoder.encode(name, "UTF-8") + "=" + value;
	  }

	  private void addParametro(String name, Short value)
	    throws UnsupportedEncodingException
	  {
	    if (this.parametros.length() > 0) {
	      this.parametros += "&";
	    }
	    this.parametros += URLEncoder.encode(name, "UTF-8") + "=" + value;
	  }

	  private void addParametro(String name, Long value)
	    throws UnsupportedEncodingException
	  {
	    if (this.parametros.length() > 0) {
	      this.parametros += "&";
	    }
	    this.parametros += URLEncoder.encode(name, "UTF-8") + "=" + value;
	  }

	// Replaces each * with 1 so masked digits still fit the digit classes, then matches by prefix
	// and length: Visa 4 with 13 or 16 digits, Master 51-55 with 16, Amex 34/37 with 15, Diners
	// 300-305/36/38 with 14. For example, 4111********1111 returns VISA. Null, empty or unmatched
	// input returns "".
	public String descobrirBandeiraDoCartao(String cartaoMascarado) {
		if (!Validacoes.ehNullOuVazio(cartaoMascarado)) {
			cartaoMascarado = cartaoMascarado.replaceAll("\\*", "1");
			String regexVisa = "^4[0-9]{12}(?:[0-9]{3})?";
			String regexMaster = "^5[1-5][0-9]{14}";
			String regexAmex = "^3[47][0-9]{13}";
			String regexDiners = "^3(?:0[0-5]|[68][0-9])[0-9]{11}";
			if (cartaoMascarado.matches(regexVisa)) {
				return "VISA";
			} else if (cartaoMascarado.matches(regexMaster)) {
				return "MASTER";
			} else if (cartaoMascarado.matches(regexAmex)) {
				return "AMEX";
			} else if (cartaoMascarado.matches(regexDiners)) {
				return "DINERS";
			}
		}
		return "";
	}	

	// Token: campos separados por "|", codificados em Base64 (ASCII) e com a string resultante invertida
	private String criptografarTokenInsper(String codSistema, String valor, String quantidadeParcelas, String centroDeCusto)
	{
		// Reads the configuration again so that the integration user and password become the last
		// two token fields. The second field is always the literal false.
		ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
		Validacoes.validarCampoObrigatorio(configCartao, "Configura\u00e7\u00e3o do Gateway Cart\u00e3o");
		Validacoes.validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cart\u00e3o");
		// Each of the first fields is trimmed, so a null codSistema, valor, quantidadeParcelas or
		// centroDeCusto throws NullPointerException.
		String texto = codSistema.trim()+"|"+"false"+"|"+valor.trim()+"|"+quantidadeParcelas.trim()+"|"+centroDeCusto.trim()+"|"+
		configCartao.getInsperUsuarioIntegracaoAOnline()+"|"+configCartao.getInsperSenhaIntegracaoAOnline();
		// ASCII encoding turns any non-ASCII character into "?", so such characters do not survive
		// a decode.
		byte[] b = texto.getBytes(Charset.forName("ASCII"));
        String tmp = org.apache.axis.encoding.Base64.encode(b);
        return Reverse(tmp);	
	}

	// Exact inverse of criptografarTokenInsper: reverses the string back and Base64-decodes it
	// into the pipe-separated fields.
	public String descriptografarTokenInsper(String token)
	{
		String texto = Reverse(token);
		byte[] b = org.apache.axis.encoding.Base64.decode(texto);
        return new String(b, Charset.forName("ASCII"));
	}

	// Reverses character order, for example "abc" becomes "cba". Applying it twice restores the
	// input.
	private String Reverse(String str)
	{
		int len = str.length();
		char[] arr = new char[len];
		for (int i = 0; i < len; i++)
		{
			arr[i] = str.charAt(len - 1 - i);
		}
		return new String(arr);	
	}
}
