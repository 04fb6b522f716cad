/*
 * Runs credit card payments through a card gateway's Stac integration form. pagarComCartaoCredito
 * turns billing items and configuration into URL-encoded pairs and POSTs them to the TOKEN
 * endpoint with ExecRotinasPOST. It returns the STAC page URL carrying that token.
 * capturarTransacao and cancelarTransacao POST a transaction id to the CAP and CAN endpoints.
 * gerarLogsCartao records attempts through a log DAO, and InserirRetornoVindoServlet stores the
 * result fields a servlet receives back. Each request is built in the shared parametros field,
 * which every sender resets and addParametro fills, and getURL derives each endpoint from the card
 * configuration that ConfiguracaoON supplies.
 */
package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;
import static techne.lyceum.util.Validacoes.validarObjetoNuloOuVazio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.nucleo.constantes.CartaoGateway;
import techne.lyceum.nucleo.constantes.CartaoMoeda;
import techne.lyceum.nucleo.constantes.CartaoTecnologiaConectividade;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.ConfiguracaoON;
import techne.lyceum.nucleo.tabela.Ly_cartao_log_retorno;
import techne.lyceum.util.Formatador;

@Service("ServicoCartao3D_CobreBem")
public class ServicoCartao3D_CobreBemImpl implements ServicoCartao3D_CobreBem {

  @Autowired
  private ServicoCartao servicoCartao;
  
  /**
   * Supplies the operadora for a bandeira, unique document numbers and the buyer's IP address used
   * in the request pairs.
   */
  @Autowired
  private ServicoCartaoAuxiliar servicoCartaoAuxiliar; 
  
  /**
   * Receives every log entry built by gerarLogsCartao in a single call.
   */
  @Autowired
  private ServicoCartaoLogDAO servicoCartaoLogDAO;
  
  /**
   * Persists the Ly_cartao_log_retorno rows built by InserirRetornoVindoServlet.
   */
  @Autowired
  private ServicoCartaoLogRetornoDAO servicoCartaoLogRetorno;
  
  /**
   * Query-string buffer for the request being built. Each sending method sets it to "" and then
   * appends pairs through addParametro, so it holds only the current request. Those methods are
   * synchronized on this instance so two threads never interleave pairs in it.
   */
  private String parametros; 
  
  /**
   * Used only by VerificaExistenciaNumeroDocumento for its SQL lookup, and injected through the
   * setter below rather than on the field.
   */
  private Repositorio repositorio;
  
  /**
   * Source of ConfigCartaoCredito, which is read again by each method that needs gateway settings,
   * including every getURL call.
   */
  @Autowired
  private ConfiguracaoON configuracaoON;
  
  @Autowired
  public void setRepositorio(Repositorio repositorio) { this.repositorio = repositorio; }

  /**
   * Starts a Stac card payment. It validates the input, builds the request pairs, exchanges them
   * for a token and returns a map with "url" (the STAC page plus TokenID) and "num_documento". It
   * is synchronized because it rebuilds the shared parametros buffer.
   */
  @Override
  @Transactional
  public synchronized DataMap pagarComCartaoCredito(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, DataMap dadosAdicionaisMap) {
    
    ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
    // Missing configuration or gateway makes validation throw before any map is built or anything
    // is sent.
    validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
    validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
    
    DataMap retornoMap = new DataMap();
    
    validarCampoObrigatorio(dadosAdicionaisMap, "Dados do Pagamento");
    
    String bandeira = dadosAdicionaisMap.getString("bandeira");
    
    // The operadora derived from the brand is sent under the Adquirente name in the request.
    String operadora = servicoCartaoAuxiliar.obterOperadoraDaBandeira(bandeira);
    
    validarCampoObrigatorio(codAluno, "Código do Aluno");
    validarCampoObrigatorio(valorTotal, "Valor Total do Pagamento");
    validarCampoObrigatorio(bandeira, "Bandeira do Cartão de Crédito");
    
    String numParcelas = null;
    
    // Installments default to "01" when the caller sends none or an empty value, so
    // QuantidadeParcelas always has a value to send.
    if(!ehNullOuVazio(dadosAdicionaisMap.getString("QtdParcelas")))
      {numParcelas = dadosAdicionaisMap.getString("QtdParcelas");}
    else
      {numParcelas = "01";}
      
    
    String formaIntegracao = configCartao.getCobreBemFormaIntegracao();
    
    // The forma must be present and accepted by CartaoGateway.ehValido before any branch is
    // chosen; otherwise a LyceumException is thrown with the resolved message.
    validarObjetoNuloOuVazio(formaIntegracao, "cartao.credito.problema.forma.integracao.nao.encontrado");
    
    if(!CartaoGateway.ehValido(formaIntegracao)){
      throw new LyceumException(MensagemLyceum.get("cartao.credito.problema.forma.integracao.invalida"));
    }
    
    // Only this branch, compared ignoring case, contacts the gateway. For any other valid forma
    // nothing is sent and retornoMap comes back with no entries.
    if(formaIntegracao.equalsIgnoreCase("Aprova Facil Stac")){
    
      //PEGAR PARAMETROS (ITENS COBRANCA, VALOR TOTAL...ETC)
      DataMap parametrosMap = obterParametrosAprovaFacilStac(codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, formaIntegracao, numParcelas, bandeira, operadora);
      
      // Charge ids are copied as Long, with null for items that have no cobranca, so the list
      // keeps the length and order of listaItensCobrancasTD before Formatador turns it into the
      // "cobrancas" value.
      List<Long> listaCodCobrancas = new ArrayList<Long>();
      for (ItemCobrancaTD itemCobrancaTD : listaItensCobrancasTD )
        { listaCodCobrancas.add(itemCobrancaTD.getCobranca()==null ? null : Long.valueOf(itemCobrancaTD.getCobranca().longValue())); }
      
      // Everything through the second URL build is inside one try. Any exception, including a
      // NullPointerException from a null value, is rethrown as LyceumException carrying only its
      // message.
      try{
        // Resetting the buffer first keeps pairs from a previous request on this instance out of
        // this one.
        parametros = "";
        // Each value passed here must be non-null, because URLEncoder.encode throws on null.
        addParametro("NumeroDocumento", parametrosMap.getString("NumeroDocumento"));
        addParametro("ValorDocumento", parametrosMap.getString("ValorDocumento"));
        addParametro("QuantidadeParcelas", parametrosMap.getString("QuantidadeParcelas"));
        addParametro("Bandeira", parametrosMap.getString("Bandeira"));
        addParametro("Adquirente", parametrosMap.getString("Operadora"));
        addParametro("CodAluno", parametrosMap.getString("CodAluno"));
        addParametro("EnderecoIPComprador", parametrosMap.getString("EnderecoIPComprador"));
        addParametro("UsuarioExtrato", configCartao.getCobreBemUsuario());
        addParametro("NomeArquivoLogo", configCartao.getCobreBemNomeArquivoLogo());
        addParametro("LinkArquivoLogo", configCartao.getCobreBemLinkArquivoLogo());
        // The display value reuses the dot-decimal amount. A total of 1234.50 gives ValorDocumento
        // "1234.5" and ValorDocumentoExibicao "R$ 1234.5", which is encoded as R%24+1234.5.
        addParametro("ValorDocumentoExibicao", "R$ " + parametrosMap.getString("ValorDocumento"));
        addParametro("cobrancas", Formatador.formatarListaValoresEmColecaoValoresSql(listaCodCobrancas));
        // obterParametrosAprovaFacilStac set Tecnologia from these same enum strings or from a
        // fixed label, so exactly one of the three branches below runs.
        if(parametrosMap.getString("Tecnologia").equals(CartaoTecnologiaConectividade.VerifiedByVisa.toString())){
          // In the VerifiedByVisa map NumeroCartao is null and Idioma is "PTB", so these guards
          // send Idioma and leave NumeroCartao out.
          if(!ehNullOuVazio(parametrosMap.getString("NumeroCartao")))
            {addParametro("NumeroCartao", parametrosMap.getString("NumeroCartao").toString());}
          
          if(!ehNullOuVazio(parametrosMap.getString("Idioma")))
           {addParametro("Idioma", parametrosMap.getString("Idioma").toString());}
          
          if(!ehNullOuVazio(parametrosMap.getString("VisaElectron")))
            {addParametro("VisaElectron", parametrosMap.getString("VisaElectron").toString());}
           
          // Sent without a guard because the VerifiedByVisa map always sets these four to "N",
          // "N", "N" and "BRL".
          addParametro("AVS", parametrosMap.getString("AVS").toString());
          addParametro("PreAutorizacao", parametrosMap.getString("PreAutorizacao").toString());
          addParametro("ParcelamentoAdministradora", parametrosMap.getString("ParcelamentoAdministradora").toString());
          addParametro("Moeda", parametrosMap.getString("Moeda").toString());
        }
        else{
          // For Komerci the optional fields are sent only when non-empty. The Komerci map sets
          // ParcelamentoAdministradora to null, so it is left out, while Moeda is always "BRL".
          if(parametrosMap.getString("Tecnologia").equals(CartaoTecnologiaConectividade.Komerci.toString())){
            if(!ehNullOuVazio(parametrosMap.getString("Idioma")))
              {addParametro("Idioma", parametrosMap.getString("Idioma").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("AVS")))
              {addParametro("AVS", parametrosMap.getString("AVS").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("UrlImagemSuperior")))
              {addParametro("UrlImagemSuperior", parametrosMap.getString("UrlImagemSuperior").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("PreAutorizacao")))
              {addParametro("PreAutorizacao", parametrosMap.getString("PreAutorizacao").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("ParcelamentoAdministradora")))
              {addParametro("ParcelamentoAdministradora", parametrosMap.getString("ParcelamentoAdministradora").toString());}
            addParametro("Moeda", parametrosMap.getString("Moeda").toString());
          }
          else{
           // In the map built for the remaining technologies, the only technology-specific entries
           // are NomePortadorCartao (when given), Moeda, Tecnologia, Idioma, UrlImagemSuperior and
           // PreAutorizacao. Card data is therefore sent only if it is present.
           if(!ehNullOuVazio(parametrosMap.getString("NumeroCartao"))){
              addParametro("NumeroCartao",parametrosMap.getString("NumeroCartao").toString());
            }           
            
            // A Short of zero counts as absent, since new Short("00") equals 0. A month of 0 is
            // skipped, while 7 is sent as "7" with no leading zero.
            if(!ehNullOuVazio(parametrosMap.getShort("MesValidade")) && !parametrosMap.getShort("MesValidade").equals(new Short("00"))){
              addParametro("MesValidade", parametrosMap.getShort("MesValidade").toString());
            }
            
            if(!ehNullOuVazio(parametrosMap.getShort("AnoValidade")) && !parametrosMap.getShort("AnoValidade").equals(new Short("00"))){
              addParametro("AnoValidade", parametrosMap.getShort("AnoValidade").toString());
            }
            
            if(!ehNullOuVazio(parametrosMap.getShort("CodigoSeguranca")) && !parametrosMap.getShort("CodigoSeguranca").equals(new Short("00"))){
             addParametro("CodigoSeguranca", parametrosMap.getShort("CodigoSeguranca").toString());
            }           
            
            if(!ehNullOuVazio(parametrosMap.getString("ParcelamentoAdministradora")))
              {addParametro("ParcelamentoAdministradora", parametrosMap.getString("ParcelamentoAdministradora").toString());}
              
            if(!ehNullOuVazio(parametrosMap.getString("CPFPortadorCartao")))
              {addParametro("CPFPortadorCartao",parametrosMap.getString("CPFPortadorCartao").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("NomePortadorCartao")))
              {addParametro("NomePortadorCartao",parametrosMap.getString("NomePortadorCartao").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("DataNascimentoPortadorCartao")))
              {addParametro("DataNascimentoPortadorCartao",parametrosMap.getString("DataNascimentoPortadorCartao").toString());}
            
            if(!ehNullOuVazio(parametrosMap.getString("Moeda")))
              {addParametro("Moeda", parametrosMap.getString("Moeda").toString());}           
            
            // Sent unguarded because this branch of the map always sets them to "PTB" and "N".
            addParametro("Idioma", parametrosMap.getString("Idioma").toString());
            addParametro("PreAutorizacao", parametrosMap.getString("PreAutorizacao").toString());         
          }
        }
        
         // First POST: the encoded pairs go to the TOKEN endpoint, and the whole response body is
         // taken as the token, with its lines joined without separators.
         String token = ExecRotinasPOST(getURL("TOKEN",parametrosMap.getString("CartaoFormasIntegracao")), this.getParametros());

         
         // The STAC endpoint (base URL plus user, with no routine suffix) gets the token as
         // TokenID. Building a URL object makes a malformed result throw MalformedURLException
         // instead of being returned.
         String url = String.valueOf(new URL(getURL("STAC",parametrosMap.getString("CartaoFormasIntegracao")) + "?" + "TokenID=" + token));
         
         // gerarLogsCartao later recovers the token from this url by splitting on "TokenID=".
         retornoMap.put("url", url);
         retornoMap.put("num_documento", parametrosMap.getString("NumeroDocumento"));         
        }
      catch(Exception e){ throw new LyceumException(e.getMessage());}
    }
    else{
      if(formaIntegracao.equals("Aprova Facil WebService")){
        ;
      }
    }
    return retornoMap;
  }

  /**
   * Writes one log entry through servicoCartaoLogDAO. For the Stac forma, retornoMap is read in
   * one of two shapes: the map returned by pagarComCartaoCredito, which has no "tid", or a gateway
   * result map that has one. For other formas, or a null or empty map, only the arguments and
   * configuration values are logged.
   */
  @Override
  @Transactional
  public void gerarLogsCartao(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, String logStatus, String operacao, String bandeira, String operadora, String numParcelas, String numCartao, DataMap retornoMap){
    
    ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
    validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
    // Configuration is validated as in pagarComCartaoCredito, and the forma must pass the same
    // checks before logging.
    validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
    
    String codAutenticacao = null;
    String codAutorizacao = null;
    String codResposta = null;
    String codConfirmacaomAutomatica = null;
    String codSqn = null;
    String retornoXml = null;
    String tid = null;
    String msgResposta = null;
    String numToken = null;
    String numDocumento = null;
    
    String formaIntegracao = configCartao.getCobreBemFormaIntegracao();
    
    validarObjetoNuloOuVazio(formaIntegracao, "cartao.credito.problema.forma.integracao.nao.encontrado");
    
    if(!CartaoGateway.ehValido(formaIntegracao)){
      throw new LyceumException(MensagemLyceum.get("cartao.credito.problema.forma.integracao.invalida"));
    }
    
    String tecnologia = configCartao.getCobreBemTecnologia();
    String usuario = configCartao.getCobreBemUsuario();
    // These four flags are always logged as "N".
    String parcelamentoAdministradora = "N";
    String visaElectron = "N";
    String avs = "N";
    String preAutorizacao = "N";
    
    if (formaIntegracao.equalsIgnoreCase("Aprova Facil Stac")) {
      
      if(retornoMap != null && !retornoMap.isEmpty()) {
        // With no tid, the map comes from pagarComCartaoCredito. For a url ending
        // "?TokenID=abc123", numToken becomes "abc123" and msgResposta keeps the full url. A
        // non-empty url without "TokenID=" makes the [1] index throw
        // ArrayIndexOutOfBoundsException.
        if(ehNullOuVazio(retornoMap.getString("tid"))) {
          String url = retornoMap.getString("url");
          
          msgResposta = ehNullOuVazio(url) ? null : url;
          numToken = ehNullOuVazio(url) ? null : url.split("TokenID=")[1];
          numDocumento = retornoMap.getString("num_documento");
          
        } else {
          // With a tid, the map is read as a gateway result using these snake_case keys.
          msgResposta = retornoMap.getString("msg_resposta");
          codAutenticacao = retornoMap.getString("num_autenticacao");
          codAutorizacao = retornoMap.getString("num_autorizacao");
          codResposta = retornoMap.getString("cod_retorno");
          codConfirmacaomAutomatica = retornoMap.getString("cod_confirmacao_automatica");
          codSqn = retornoMap.getString("num_sqn_unico");
          retornoXml = retornoMap.getString("retorno_xml");
          tid = retornoMap.getString("tid");
        }
      }
      
    } else if (formaIntegracao.equalsIgnoreCase("Aprova Facil WebService")) {
      
    }
    
    
    // Fields that neither branch set are passed as null, and the first argument is always null.
    servicoCartaoLogDAO.gerarLogsCartao(null, codAluno, listaItensCobrancasTD, valorTotal, nomePortadorCartao, logStatus, operacao, bandeira, operadora,
                              numParcelas, numCartao, codAutenticacao, codAutorizacao, codResposta, codSqn, msgResposta, retornoXml, tid, formaIntegracao,
                              tecnologia, usuario, numDocumento, numToken, parcelamentoAdministradora, visaElectron, avs, preAutorizacao);
  }
  
  /**
   * Sends Transacao=tid to the CAP endpoint and returns the raw response body. The forma is not
   * checked here: getURL returns "" for an unmatched forma, and new URL("") then throws
   * MalformedURLException.
   */
  @Override
  public synchronized String capturarTransacao(String tid){
    
    ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
    validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
    validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
    
    String retorno = null;
    
    String formaIntegracao = configCartao.getCobreBemFormaIntegracao();
    
    try{
      
     parametros = "";
     // tid must be non-null. URLEncoder.encode throws NullPointerException on null, and neither
     // catch below handles it.
     this.addParametro("Transacao", tid);
      
      retorno = ExecRotinasPOST(getURL("CAP", formaIntegracao), this.getParametros());
      
    } catch(MalformedURLException e) {
      throw new LyceumException(e.getMessage());
    } catch(IOException e) {
      throw new LyceumException(e.getMessage());
    }
    
    return retorno;
  }
  
  /**
   * Same flow as capturarTransacao but against the CAN endpoint. Failures are rethrown as
   * RuntimeException with the original exception kept as the cause, not as LyceumException.
   */
  @Override
  public synchronized String cancelarTransacao(String tid){
    
    ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
    validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
    validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
    
    String retorno = null;
    
    String formaIntegracao = configCartao.getCobreBemFormaIntegracao();
    
    try{
      
     parametros = "";
     this.addParametro("Transacao", tid);
      
      retorno = ExecRotinasPOST(getURL("CAN", formaIntegracao), this.getParametros());
      
    } catch(MalformedURLException e) {
      throw new RuntimeException(e);
    } catch(IOException e) {
      throw new RuntimeException(e);
    }
    
    return retorno;
  }
    
    /**
     * Sends sParametros as the request body and returns the response body. For an HTTP URL,
     * setDoOutput(true) turns the request into a POST. Both streams use the platform default
     * charset, which suits pairs already URL-encoded to ASCII. Lines are concatenated without
     * breaks, so a response "a\nb" is returned as "ab". IOExceptions propagate to the caller after
     * the finally block closes whatever was opened.
     */
    @Override
    public String ExecRotinasPOST(String sURL, String sParametros) throws IOException {
      StringBuilder sb = new StringBuilder();
      // Create a URL object holding our url
      URL myURL = null;
      // Create a URLConnection object for a URL
      URLConnection myURLConnection = null;
      OutputStreamWriter wr = null;
      BufferedReader reader = null;
      
      try{
        myURL = new URL(sURL);
        myURLConnection = myURL.openConnection();
        myURLConnection.setDoOutput(true);
        wr = new OutputStreamWriter(myURLConnection.getOutputStream());
        wr.write(sParametros);
        // Flushing before getInputStream pushes the buffered body onto the connection before the
        // response is read.
        wr.flush();
        reader = new BufferedReader(new InputStreamReader(myURLConnection.getInputStream()));
        // read the response
        String line;
        while((line = reader.readLine()) != null) {
          sb.append(line);
        }
        
      } finally {
        if (wr != null)
          wr.close();
        if (reader != null)
          reader.close();
      }
      
      return sb.toString();
    }
    
    private String getParametros() {
      return parametros;
    }

    /**
     * Appends a name=value pair with both parts URL-encoded in UTF-8, adding "&" first when the
     * buffer already has content. For example, with "a=1" in the buffer, adding ("Idioma", "PTB")
     * gives "a=1&Idioma=PTB".
     */
    private void addParametro(String nome, String valor) throws UnsupportedEncodingException {
      if (parametros.length() > 0)
        this.parametros += "&";
      
      this.parametros += URLEncoder.encode(nome, "UTF-8")+ "=" + URLEncoder.encode(valor, "UTF-8");
    }
    
    /**
     * Only the name is encoded here; the value is appended through string concatenation, so a null
     * value becomes the text "null". The Short and Long overloads below work the same way.
     */
    private void addParametro(String nome, BigDecimal valor) throws UnsupportedEncodingException {
      if (parametros.length() > 0)
        this.parametros += "&";
      
      this.parametros += URLEncoder.encode(nome, "UTF-8")+ "=" + valor;
    }
    
    private void addParametro(String nome, Short valor) throws UnsupportedEncodingException {
      if (parametros.length() > 0)
        this.parametros += "&";
      
      this.parametros += URLEncoder.encode(nome, "UTF-8")+ "=" + valor;
    }
    
    private void addParametro(String nome, Long valor) throws UnsupportedEncodingException {
      if (parametros.length() > 0)
        this.parametros += "&";
      
      this.parametros += URLEncoder.encode(nome, "UTF-8")+ "=" +valor;
    }
    
    /**
     * Builds an endpoint from configuration. A production flag equal to "S" picks the production
     * base; any other value picks the test base. APC, CAP, CAN and TOKEN give base + usuario + "/"
     * + rotina, STAC gives base + usuario alone, and the two formas use separate base URLs.
     * Matching is exact and case-sensitive, so an unknown rotina or an empty or unknown forma
     * yields "". For example, usuario "escola" with rotina "CAP" gives the Stac base +
     * "escola/CAP". getCobreBemProducao must not be null.
     */
    private String getURL(String rotina, String formaIntegracao){
      
      ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
      validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
      validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
      
      String sURL = "";
      
      if(!ehNullOuVazio(formaIntegracao)){
        if(formaIntegracao.equals("Aprova Facil Stac")){
          if(rotina.equals("APC")){
            if(configCartao.getCobreBemProducao().equals("S"))
              {sURL = configCartao.getCobreBemUrlStacProducao() + configCartao.getCobreBemUsuario() + "/APC";}
            else
              {sURL = configCartao.getCobreBemUrlStac() + configCartao.getCobreBemUsuario() + "/APC";}
          }
          else{
            if(rotina.equals("CAP")){
              if(configCartao.getCobreBemProducao().equals("S"))
                {sURL = configCartao.getCobreBemUrlStacProducao() + configCartao.getCobreBemUsuario() + "/CAP";}
              else
                {sURL = configCartao.getCobreBemUrlStac() + configCartao.getCobreBemUsuario() + "/CAP";}
            }
            else{
              if(rotina.equals("CAN")){
                if(configCartao.getCobreBemProducao().equals("S"))
                  {sURL = configCartao.getCobreBemUrlStacProducao() + configCartao.getCobreBemUsuario() + "/CAN";}
                else
                  {sURL = configCartao.getCobreBemUrlStac() + configCartao.getCobreBemUsuario() + "/CAN";}
              }
              else{
                if(rotina.equals("TOKEN")){
                  if(configCartao.getCobreBemProducao().equals("S"))
                    {sURL = configCartao.getCobreBemUrlStacProducao() + configCartao.getCobreBemUsuario() + "/TOKEN";}
                  else
                    {sURL = configCartao.getCobreBemUrlStac() + configCartao.getCobreBemUsuario() + "/TOKEN";}
                }
                else{
                  if(rotina.equals("STAC")){
                    if(configCartao.getCobreBemProducao().equals("S"))
                      {sURL = configCartao.getCobreBemUrlStacProducao() + configCartao.getCobreBemUsuario();}
                    else
                      {sURL = configCartao.getCobreBemUrlStac() + configCartao.getCobreBemUsuario();}
                  }
                }
              }
            }
          }
        }
        else{
          if(formaIntegracao.equals("Aprova Facil WebService")){
            if(rotina.equals("APC")){
              if(configCartao.getCobreBemProducao().equals("S"))
                {sURL = configCartao.getCobreBemUrlWebServicesProducao() + configCartao.getCobreBemUsuario() + "/APC";}
              else
                {sURL = configCartao.getCobreBemUrlWebServices() + configCartao.getCobreBemUsuario() + "/APC";}
            }
            else{
              if(rotina.equals("CAP")){
                if(configCartao.getCobreBemProducao().equals("S"))
                  {sURL = configCartao.getCobreBemUrlWebServicesProducao() + configCartao.getCobreBemUsuario() + "/CAP";}
                else
                  {sURL = configCartao.getCobreBemUrlWebServices() + configCartao.getCobreBemUsuario() + "/CAP";}
              }
              else{
                if(rotina.equals("CAN")){
                  if(configCartao.getCobreBemProducao().equals("S"))
                    {sURL = configCartao.getCobreBemUrlWebServicesProducao() + configCartao.getCobreBemUsuario() + "/CAN";}
                  else
                    {sURL = configCartao.getCobreBemUrlWebServices() + configCartao.getCobreBemUsuario() + "/CAN";}
                }
                else{
                  if(rotina.equals("TOKEN")){
                    if(configCartao.getCobreBemProducao().equals("S"))
                      {sURL = configCartao.getCobreBemUrlWebServicesProducao() + configCartao.getCobreBemUsuario() + "/TOKEN";}
                    else
                      {sURL = configCartao.getCobreBemUrlWebServices() + configCartao.getCobreBemUsuario() + "/TOKEN";}
                  }
                  else{
                    if(rotina.equals("STAC")){
                      if(configCartao.getCobreBemProducao().equals("S"))
                        {sURL = configCartao.getCobreBemUrlWebServicesProducao() + configCartao.getCobreBemUsuario();}
                      else
                        {sURL = configCartao.getCobreBemUrlWebServices() + configCartao.getCobreBemUsuario();} 
                    }
                  }
                }
              }
            }
          }
        }
      }
      
      return sURL;
    }
    
    /**
     * Returns "S" when ly_cartao_log_retorno already has a row with this NUMERODOCUMENTO and "N"
     * when the query returns nothing. The value is bound as a named parameter, not concatenated
     * into the SQL.
     */
    private String VerificaExistenciaNumeroDocumento(String sgeraTextoAleatorio){
      String ret = "S";
      
      String sql = " Select 1 " +
                   " From ly_cartao_log_retorno " +
                   " Where NUMERODOCUMENTO = :sgeraTextoAleatorio ";
      
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("sgeraTextoAleatorio", sgeraTextoAleatorio);
      
      DataMap dmValor = repositorio.buscaResultadoUnicoSql(sql,params);
      
      if(ehNullOuVazio(dmValor))
        { ret = "N"; }
      
    return ret;
    }
    
    /**
     * Collects the values for a Stac request into a DataMap: common keys first, then entries
     * chosen by the configured technology, which must not be null. bandeira must be non-null
     * because it is upper-cased. pagarComCartaoCredito reads this map, and its guards depend on
     * which keys each branch sets.
     */
    private DataMap obterParametrosAprovaFacilStac(String codAluno, List<ItemCobrancaTD> listaItensCobrancasTD, BigDecimal valorTotal, String nomePortadorCartao, String formaIntegracao, String numParcelas, String bandeira, String operadora) {
      ConfigCartaoCredito configCartao = configuracaoON.obterConfigCartaoCredito();
      validarCampoObrigatorio(configCartao, "Configuração do Gateway Cartão");
      validarCampoObrigatorio(configCartao.getGateway(), "Gateway Cartão");
    
      DataMap parametrosMap = new DataMap();
      parametrosMap.put("CartaoFormasIntegracao", formaIntegracao);
      
      // Each call takes a new document number from the auxiliary service. That number identifies
      // the payment in the returned map and in the logs.
      parametrosMap.put("NumeroDocumento", servicoCartaoAuxiliar.gerarNumeroDocumentoUnico());
      
      if(!ehNullOuVazio(valorTotal)){
        // The amount is formatted with a US-locale NumberFormat, which groups thousands with
        // commas and keeps at most three decimals; stripping the commas leaves a plain
        // dot-decimal. For example, 1234.50 gives "1,234.5" and then "1234.5", 10.00 gives "10",
        // and 2.3456 rounds to "2.346".
        BigDecimal num = new BigDecimal(String.valueOf(valorTotal));
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        parametrosMap.put("ValorDocumento", nf.format(num).replaceAll(",",""));
      } else
        { parametrosMap.put("ValorDocumento", null); }
      
      parametrosMap.put("QuantidadeParcelas", numParcelas);
      parametrosMap.put("Bandeira", bandeira.toUpperCase());
      parametrosMap.put("Operadora", operadora);
      parametrosMap.put("ItensCobranca", listaItensCobrancasTD);
      parametrosMap.put("CodAluno", codAluno);
      parametrosMap.put("EnderecoIPComprador", servicoCartaoAuxiliar.obterEnderecoIP());
      parametrosMap.put("Adquirente", operadora);
      parametrosMap.put("UsuarioExtrato", configCartao.getCobreBemUsuario());
      
      // For VerifiedByVisa the values are fixed: Idioma "PTB", all flags "N", Moeda "BRL", and
      // card and holder fields null so pagarComCartaoCredito leaves them out.
      if(configCartao.getCobreBemTecnologia().equals(CartaoTecnologiaConectividade.VerifiedByVisa.toString())){
        // VerifiedByVisa
        parametrosMap.put("NumeroCartao", null);
        parametrosMap.put("Idioma", "PTB");
        parametrosMap.put("Tecnologia", CartaoTecnologiaConectividade.VerifiedByVisa.toString());
        parametrosMap.put("AVS", "N");
        parametrosMap.put("UrlImagemSuperior", null);
        parametrosMap.put("PreAutorizacao", "N");
        parametrosMap.put("MesValidade", null);
        parametrosMap.put("AnoValidade", null);
        parametrosMap.put("CodigoSeguranca", null);
        parametrosMap.put("ParcelamentoAdministradora", "N");
        parametrosMap.put("CPFPortadorCartao", null);
        parametrosMap.put("NomePortadorCartao", null);
        parametrosMap.put("DataNascimentoPortadorCartao", null);
        parametrosMap.put("Moeda", "BRL");        
      } else {
        // Komerci sets only Tecnologia, Moeda and null card fields; no Idioma, AVS,
        // UrlImagemSuperior or PreAutorizacao entry is put.
        if(configCartao.getCobreBemTecnologia().equals(CartaoTecnologiaConectividade.Komerci.toString())){
          // Komerci
          parametrosMap.put("Tecnologia", CartaoTecnologiaConectividade.Komerci.toString());
          parametrosMap.put("NumeroCartao", null);
          parametrosMap.put("MesValidade", null);
          parametrosMap.put("AnoValidade", null);
          parametrosMap.put("CodigoSeguranca", null);
          parametrosMap.put("ParcelamentoAdministradora",null);
          parametrosMap.put("CPFPortadorCartao", null);
          parametrosMap.put("NomePortadorCartao", null);
          parametrosMap.put("DataNascimentoPortadorCartao", null);
          parametrosMap.put("Moeda", "BRL");
        }
        //  TEF Dedicado / MoSet / WebPos / Komerci WebService
        else{
          // Every other technology lands here. Tecnologia gets a fixed label that matches neither
          // enum string, so pagarComCartaoCredito takes its last branch, and the holder name is
          // stored only when one is given.
          if(!ehNullOuVazio(nomePortadorCartao))
            { parametrosMap.put("NomePortadorCartao", nomePortadorCartao); }
          
          parametrosMap.put("Moeda", CartaoMoeda.BRL.toString());
          parametrosMap.put("Tecnologia", "TEF Dedicado / MoSet / WebPos / Komerci WebService");
          parametrosMap.put("Idioma", "PTB");
          parametrosMap.put("UrlImagemSuperior", null);
          parametrosMap.put("PreAutorizacao", "N");
        }
      }
      
      return parametrosMap;
    }
    
    /**
     * Copies the return fields from dadosRetorno into a new Ly_cartao_log_retorno and persists it
     * inside a transaction. Keys are matched exactly and their casing varies ("ResultadoAVS"
     * versus "Enderecoavs", "cmdFinalizarCompra"), so the servlet's map must use these spellings.
     * The stored NumeroDocumento is the value VerificaExistenciaNumeroDocumento searches for.
     */
    @Override
    @Transactional
    public void InserirRetornoVindoServlet(DataMap dadosRetorno){
      Ly_cartao_log_retorno log = new Ly_cartao_log_retorno();
    
      log.setNumerodocumento(dadosRetorno.getString("NumeroDocumento"));    
      log.setTransacaoaprovada(dadosRetorno.getString("TransacaoAprovada"));    
      log.setResultadosolicitacaoaprovacao(dadosRetorno.getString("ResultadoSolicitacaoAprovacao"));    
      log.setTransacao(dadosRetorno.getString("Transacao"));    
      log.setCartaomascarado(dadosRetorno.getString("CartaoMascarado"));    
      log.setCodigoautorizacao(dadosRetorno.getString("CodigoAutorizacao"));    
      log.setNumerosequencialunico(dadosRetorno.getString("NumeroSequencialUnico"));    
      log.setComprovanteadministradora(dadosRetorno.getString("Comprovanteadministradora"));    
      log.setNacionalidadeemissor(dadosRetorno.getString("Nacionalidadeemissor"));    
      log.setResultadoavs(dadosRetorno.getString("ResultadoAVS"));    
      log.setEnderecoavs(dadosRetorno.getString("Enderecoavs"));    
      log.setEndereco(dadosRetorno.getString("Endereco"));    
      log.setNumero(dadosRetorno.getString("Numero"));    
      log.setComplemento(dadosRetorno.getString("Complemento"));    
      log.setCep(dadosRetorno.getString("Cep"));    
      log.setCmdfinalizarcompra(dadosRetorno.getString("cmdFinalizarCompra"));    
      log.setNumerocontrolerede(dadosRetorno.getString("NumeroControleRede"));    
          
      servicoCartaoLogRetorno.incluir(log);
    }
  }
