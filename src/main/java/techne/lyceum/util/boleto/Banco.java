package techne.lyceum.util.boleto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Par;
import techne.lyceum.util.Validacoes;

/**
 *  Representa um banco. Deve ser implementada uma classe para cada banco.
 */
public abstract class Banco {

   /**
    * Set only by the barcode constructor and null for objects built from a DataMap.
    */
   protected FinanceiroON financeiroON;

   protected Long codBoleto;

   protected String NumDoc;

   protected String codigo;
   protected String nome;

   protected String carteira;
   protected String agencia;
   protected String contaBanco;
   protected String cedente;
   protected String idInstituicao;

   protected String nossoNumero;
   protected String localPagamento;

   protected String cnpjCedente;
   protected String identCliente;

   protected String usoBanco;

   protected String codResponsavelFinanceiro;
   protected String codAluno;
   protected String nomeCurso;

   protected String tituloSacado;

   protected String codBaixa;

   protected String ipte;
   protected String numeroGeradorCodBarras;

   protected BigDecimal valorDoc;
   protected BigDecimal valorBolsaBoleto;

   protected Date dataVencimento;

   protected String cip;

   protected String codBarras; //código de barras

   protected boolean imprimeValorNoCodigoBarras; //se true imprime o valor no campo faixas do código de barras. Se false, não imprime.
   protected boolean imprimeValorDoc;
   protected boolean concatenaCNPJaoCedente;
   protected boolean imprimeNomeCursoNoTituloSacado;
   protected boolean imprimeCip;
   protected boolean imprimeObsBolsa;
   protected List<Par<BigDecimal,Date>> valoresComDescontoPorData;
   
   protected boolean usaConvenio;

   protected boolean adicionaObsMulta;
   protected boolean adicionaObsJuros;

   protected String duplicataFiduciaria;


   /**
    * Construtor padrão.
    */
   public Banco(){

   }

   /**
    * Contrutor que recebe o DataMap com os dados do Boleto e monta o objeto
    * Banco. Campos do Boleto que serão carregados:
    *  <ul>
   * <li>codBoleto;
   * <li>NumDoc;
   * <li>codResponsavelFinanceiro;
   * <li>codAluno;
   * <li>nomeCurso;
   * <li>carteira;
   * <li>agencia;
   * <li>contaBanco;
   * <li>cedente;
   * <li>idInstituicao;
   * <li>nossoNumero;
   * <li>cnpjCedente;
   * <li>identCliente;
   * <li>usoBanco;
   * <li>localPagamento;
   * <li>tituloSacado;
   * <li>codBaixa;
   * <li>valorDoc;
   * <li>valorBolsaBoleto;
   * <li>dataVencimento;
   * <li>cip,
   * <li>imprimeValorNoCodigoBarras;
   * <li>imprimeValorDoc;
   * <li>concatenaCNPJaoCedente;
   * <li>imprimeNomeCursoNoTituloSacado;
   * <li>valoresComDescontoPorData;
   * <li>imprimeObsBolsa;
   * <li>usaConvenio;
   * <li>adicionaObsJuros;
   * <li>adicionaObsMulta;
   * </ul>
   * @param parametros
   */
   protected Banco(DataMap parametros) {
      
      this.nome = parametros.getString("nomeBanco");
      this.codigo = parametros.getString("codBanco");
      this.codBoleto = parametros.getLong("codBoleto");
      this.NumDoc = parametros.getString("NumDoc");
      this.codResponsavelFinanceiro = parametros.getString("codResponsavelFinanceiro");
      this.codAluno = parametros.getString("codAluno");
      this.nomeCurso = parametros.getString("nomeCurso");
      this.carteira = parametros.getString("carteira");
      this.agencia = parametros.getString("agencia");
      this.contaBanco = parametros.getString("contaBanco");
      // Some fields are read from keys with other names: cedente from "titularConta", codBaixa
      // from "codigoBaixa", nome and codigo from "nomeBanco" and "codBanco".
      this.cedente = parametros.getString("titularConta");
      this.idInstituicao = parametros.getString("idInstituicao");
      this.nossoNumero = parametros.getString("nossoNumero");
      this.cnpjCedente = parametros.getString("cnpjCedente");
      // Converted with toString, so a non-string value under "identCliente" is accepted.
      this.identCliente = parametros.get("identCliente")!= null ? parametros.get("identCliente").toString() : null;
      this.usoBanco = parametros.getString("usoBanco");
      this.localPagamento = parametros.getString("localPagamento");
      this.tituloSacado = parametros.getString("tituloSacado");
      this.codBaixa = parametros.getString("codigoBaixa");
      // Missing amounts become zero, so these two getters never return null for DataMap-built
      // objects.
      this.valorDoc = parametros.get("valorDoc")!= null ? parametros.getBigDecimal("valorDoc") : new BigDecimal(0);
      this.valorBolsaBoleto = parametros.get("valorBolsaBoleto") != null ? parametros.getBigDecimal("valorBolsaBoleto") : new BigDecimal(0);
      this.dataVencimento = parametros.getDate("dataVencimento");
      this.cip = parametros.getString("cip");
      this.imprimeValorNoCodigoBarras = parametros.getBoolean("imprimeValorNoCodigoBarras");
      // These flags are stored as characters and converted, while the other flags are read with
      // getBoolean. imprimeCip is not loaded here and stays false unless a subclass sets it.
      this.imprimeValorDoc = Formatador.charToBoolean(parametros.getCharacter("imprimeValorDoc"));
      this.concatenaCNPJaoCedente = parametros.getBoolean("concatenaCNPJaoCedente");
      this.imprimeNomeCursoNoTituloSacado = parametros.getBoolean("imprimeNomeCursoNoTituloSacado");
      // Unchecked cast. Each Par must hold the discount amount first and its date second, as
      // montaInstrucaoDesconto reads them.
      this.valoresComDescontoPorData = (List<Par<BigDecimal, Date>>) parametros.get("valoresComDescontoPorData");
      this.imprimeObsBolsa = Formatador.charToBoolean(parametros.getCharacter("imprimeObsBolsa"));
      this.usaConvenio = Formatador.charToBoolean(parametros.getCharacter("usaConvenio"));
      this.adicionaObsJuros = Formatador.charToBoolean(parametros.getCharacter("adicionaObsJuros"));
      this.adicionaObsMulta = Formatador.charToBoolean(parametros.getCharacter("adicionaObsMulta"));

   }

   /**
    * Construtor que recebe o código de barras. Primeiro são validados os
    * dígitos verificadores dos três grupos de dados; em seguida o código do
    * banco é obtido e é feita a leitura do código de barras.
    *
    * @param codBarras Código de barras.
    * @param financeiroON
    */
   protected Banco(String codBarras, FinanceiroON financeiroON) {
      
      // All three check digits are validated before the bank code is taken and lerCodigoBarras
      // runs, so subclasses only parse validated codes. The code must be at least 32 characters,
      // or substring throws.
      validaCodigoBarrasGrupo1(codBarras);//não retirar esta validação do construtor

      validaCodigoBarrasGrupo2(codBarras);

      validaCodigoBarrasGrupo3(codBarras);

      this.codigo = BancoFactory.devolveCodigoBancoPorCodigoBarras(codBarras);

      this.codBarras = codBarras;

      this.financeiroON = financeiroON;

      // This abstract call runs inside the superclass constructor, before subclass field
      // initializers. Any value it stores in a subclass field that has an initializer is
      // overwritten afterwards.
      lerCodigoBarras();

   }

   public String getNome(){
      return nome;
   }

   public String getCarteira(){
      return Formatador.preencheComZerosAEsquerda(this.carteira, 3);
   }

   /**
    * Retorna Instrução de desconto. Esse método é preparado para usar até 6 datas
    * diferentes de descontos.
    * @return Instrução composta por data + valor, ou null se não houver desconto nessa posição.
    */
   public String getInstrucaoDesconto0(){
      return montaInstrucaoDesconto(0);
   }

   public String getInstrucaoDesconto1(){
      return montaInstrucaoDesconto(1);
   }

   public String getInstrucaoDesconto2(){
      return montaInstrucaoDesconto(2);
   }

   public String getInstrucaoDesconto3(){
      return montaInstrucaoDesconto(3);
   }

   public String getInstrucaoDesconto4(){
      return montaInstrucaoDesconto(4);
   }

   public String getInstrucaoDesconto5(){
      return montaInstrucaoDesconto(5);
   }

   /**
    * Retorna o texto do título do NossoNumero. Na maior parte dos bancos é
    * Carteira/NossoNumero, mas pode ser modificado em classes específicas.
    * @return Carteira / Nosso Número
    */
   public String getTituloNossoNumero(){
      return "Carteira / Nosso Número";
   }

   /**
    * Retorna o texto referente à duplicata fiduciária. Por padrão o texto é uma
    * string vazia, mas pode ser alterado em classes específicas.
    * @return texto da duplicata fiduciária.
    */
   public String getTextoDuplicataFiduciaria(){
      return "";
   }

   public String getUsoBanco(){
      return this.usoBanco;
   }

   /**
    * Retorna o título do uso do banco. Por padrão é Uso do Banco, mas pode ser
    * alterado.
    * @return Uso do Banco
    */
   public String getTituloUsoBanco(){
      return "Uso do Banco";
   }

   public String getTituloSacadorAvalista(){
      return "Pagador/Avalista";
   }

   public String getTituloCodigoBaixa(){
      return "Código de Baixa: " + (codBaixa == null ? "" : codBaixa);
   }

   /**
    * Without identCliente, the result is "responsavel/boleto" when the two codes differ and just
    * the boleto code otherwise. With codBoleto 123 and responsavel "45", it gives "45/123". With
    * responsavel "123", it gives "123". With identCliente "9", it gives "123/9".
    */
   public String getNumeroDocumento(){
      if (Validacoes.ehNullOuVazio( this.identCliente)){

         if (!String.valueOf(codBoleto).equals(codResponsavelFinanceiro)){
            return codResponsavelFinanceiro+"/"+codBoleto;
         }

         return String.valueOf(codBoleto);

      }

      return codBoleto + "/" + identCliente;
   }

   public String getQuantidade(){
      return "";
   }

   public String getAgenciaCedente(){
      return this.agencia +" / "+ this.contaBanco;
   }

   /**
    * Cria o código do banco juntamento com o digito calculado módulo 11.
    * @return String com o código do banco com dígito.
    */
   public String getCodigo(){
      // codigo must be set; the check digit is appended after a hyphen.
      return codigo + "-" + digitoVerificador1129(codigo.toString());
   }

   public String getNossoNumero(){
      return nossoNumero;
   }

   public String getLocalPagamento(){
      // A null or empty localPagamento falls back to the default text.
      if(Validacoes.ehNullOuVazio(localPagamento)){
         return "* Pagável em qualquer Banco até a Data de Vencimento";
      }

      return localPagamento;
   }

   public String getCedente(){
      return cedente;
   }

   public String getAgencia(){
      return this.agencia;
   }

   public String getContaBanco(){
      return this.contaBanco;
   }

   public String getIdInstituicao(){
      return this.idInstituicao;
   }

   public String getCnpjCedente(){
      return this.cnpjCedente;
   }

   public String getIdentCliente(){
      return this.identCliente;
   }

   public String getTituloSacado(){
      if(imprimeNomeCursoNoTituloSacado){
         // tituloSacado must not be null. Only the title is upper-cased; the course name is kept
         // as loaded.
         return this.tituloSacado.toUpperCase()+"    CURSO: "+this.nomeCurso;
      }
      return this.tituloSacado.toUpperCase();
   }

   public String getIpte() {
      return ipte;
   }

   public String getNumeroGeradorCodBarras() {
      return numeroGeradorCodBarras;
   }

   public BigDecimal getValorDoc(){
      return valorDoc;
   }   
  
   public BigDecimal getValorBolsaBoleto() {
      return valorBolsaBoleto;
   }

   public Date getDataVencimento(){
      return dataVencimento;
   }

   public String getCip(){
      return this.cip;
   }

   public String getCodigoDoCodBarras(){
      return this.codigo;
   }

   public String getNossoNumeroDoCodBarras(){
      return this.nossoNumero;
   }

   public Date getDataVencimentoDoCodBarras(){
      return this.dataVencimento;
   }

   public String getCodBarras(){
      return codBarras;
   }

   public boolean isImprimeValorNoCodigoBarras(){
      return imprimeValorNoCodigoBarras;
   }

   public boolean isConcatenaCNPJaoCedente(){
      return concatenaCNPJaoCedente;
   }

   public boolean isImprimeCip(){
      return imprimeCip;
   }

   public boolean isImprimeValorDoc() {
      return imprimeValorDoc;
   }
   
   public boolean isImprimeObsBolsa() {
      return imprimeObsBolsa;
   }

   public List<Par<BigDecimal, Date>> getValoresComDescontoPorData(){
      return valoresComDescontoPorData;
   }


   //------------------------------ MÉTODOS -------------------------------\\

   /**
    * Esse método basicamente chama o método da classe <code>BancoFactory</code>
    * @param numero
    * @return Retorna o digito verificador por 10.
    */
   protected String digitoVerificador10(String numero){
      return BancoFactory.digitoVerificador10(numero);
   }

   /**
    * Esse método basicamente chama o método da classe <code>Formatador</code>
    * @param numero
    * @return Retorna o digito verificador por módulo 11.
    */
   protected String digitoVerificador1129(String numero){
      return Formatador.digitoVerificador1129(numero);
   }

   /**
    * Returns null when the list is null, empty or has no entry at index i, so positions 0 to 5 can
    * be asked for freely.
    */
   private String montaInstrucaoDesconto(int i){

      if(valoresComDescontoPorData != null && !valoresComDescontoPorData.isEmpty() && valoresComDescontoPorData.size() > i){
         Par<BigDecimal,Date> par = valoresComDescontoPorData.get(i);

         String instrucao = "Pagto até o dia " + Formatador.obterDataFormatada(par.getSegundoElemento(), Formatador.FormatDateEnum.DiaMesAnoCompleto);

         // The amount goes through double and String.format without a locale, so the decimal
         // separator follows the JVM default locale. For example, 150.5 prints as "R$ 150.50" or
         // "R$ 150,50".
         instrucao += String.format("......... R$ %.2f", par.getPrimeiroElemento().doubleValue());

         return instrucao;
      }
      return null;

   }

   /**
    * Realiza a primeira validação para ver se o código de barras está OK,
    * conferindo o dígito verificador (módulo 10) do 1º grupo de dados.
    *
    * @param codBarras Código de barras.
    * @throws LyceumException Exceção gerada caso o digito verificador não bata.
    */
   protected void validaCodigoBarrasGrupo1(String codBarras){
      // Group 1 is characters 0 to 8 with its check digit at 9. The digit is recomputed for the
      // message so it can show the expected value next to the one read.
      String grupo = codBarras.substring(0, 9);
      String dv = codBarras.substring(9, 10);
      if (!dv.equals(digitoVerificador10(grupo))) {
         throw new LyceumException(MensagemLyceum.getReplace("banco.leitura.codigo.barras.grupo.1.invalido", digitoVerificador10(grupo), dv));
      }
   }

   /**
    * Realiza a segunda validação para ver se o código de barras está OK,
    * conferindo o dígito verificador (módulo 10) do 2º grupo de dados.
    *
    * @param codBarras Código de barras.
    * @throws LyceumException Exceção gerada caso o digito verificador não bata.
    */
   protected void validaCodigoBarrasGrupo2(String codBarras){
      // Group 2 is characters 10 to 19 with its check digit at 20.
      String grupo = codBarras.substring(10, 20);
      String dv = codBarras.substring(20, 21);
      if (!dv.equals(digitoVerificador10(grupo))) {
         throw new LyceumException(MensagemLyceum.getReplace("banco.leitura.codigo.barras.grupo.2.invalido", digitoVerificador10(grupo), dv));
      }
   }

   /**
    * Realiza a terceira validação para ver se o código de barras está OK,
    * conferindo o dígito verificador (módulo 10) do 3º grupo de dados.
    *
    * @param codBarras Código de barras.
    * @throws LyceumException Exceção gerada caso o digito verificador não bata.
    */
   protected void validaCodigoBarrasGrupo3(String codBarras){
      // Group 3 is characters 21 to 30 with its check digit at 31.
      String grupo = codBarras.substring(21,31);
      String dv = codBarras.substring(31, 32);
      if (!dv.equals(digitoVerificador10(grupo))) {
         throw new LyceumException(MensagemLyceum.getReplace("banco.leitura.codigo.barras.grupo.3.invalido", digitoVerificador10(grupo), dv));
      }
   }

   /**
    * Called from the barcode constructor after codigo and codBarras are set. Implementations fill
    * the remaining fields from codBarras.
    */
   protected abstract void lerCodigoBarras();
   
   
   public boolean usaConvenio(){
      return usaConvenio;
   }

   public boolean isAdicionaObsMulta() {
      return adicionaObsMulta;
   }

   public boolean isAdicionaObsJuros() {
      return adicionaObsJuros;
   }

}
