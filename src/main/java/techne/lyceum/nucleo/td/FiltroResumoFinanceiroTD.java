package techne.lyceum.nucleo.td;

import java.util.Date;

import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Validacoes;

/**
 * Filtro para resumo financeiro de aluno.
 */
public class FiltroResumoFinanceiroTD{

    /**
     * Identificador do aluno.
     */
    private String idAluno;

    /**
     * Identificador do responsável financeiro.
     */
    private String idResponsavelFinanceiro;

    /**
     * Ano das pesquisas.
     */
    private Short ano;
    
    /**
     * Período das pesquisas.
     */
    private Byte periodo;

    /**
     * Data inicial para a pesquisa.
     */
    private Date dataInicio;

    /**
     * Data final para a pesquisa.
     */
    private Date dataFim;

    /**
     * Lançamento de débito. (id)
     */
    private Long lancDeb;

    /**
     * Lançamento de crédito. (id)
     */
    private Long lancCred;

    /**
     * Lote a recuperar.
     */
    private Long lote;

    /**
     * Lista de Cobranças do Resumo.
     */
    private Long[] listaCobrancas;

    /**
     * Código da cobrança base para a pesquisa. (código do lançamento de débito)
     */
    private String codigoLancamento;

    /**
     * Informa se as cobranças estornadas não devem ser mostradas.
     */
    private Boolean naoMostrarCobrancasEstornadas;

    /**
     * Informa se a cobrança referente a um acordo cancelado não deve ser mostrada.
     */
    private Boolean naoMostrarCobrancaAcordoCancelado;

    /**
     * Informa se as cobranças protestadas não devem ser mostradas.
     */
    private Boolean naoMostrarCobrancasProtestadas;

    /**
     * Informa se as cobranças judiciais não devem ser mostradas.
     */
    private Boolean naoMostrarCobrancasJudiciais;

    /**
     * Informa se apenas as cobranças faturadas serão mostradas.
     */
    @SuppressWarnings("unused")
    private boolean mostrarApenasFaturadas;

    /**
     * Informa se apenas as cobranças abertas serão mostradas.
     */
    @SuppressWarnings("unused")
    private boolean mostrarApenasAbertas;

    /**
     * Informa se apenas as cobranças estornadas serão mostradas.
     */
    @SuppressWarnings("unused")
    private boolean mostrarApenasEstornadas;

    /**
     * Informa se as cobranças referentes ao Aviso de Recebimento serão mostradas.
     */
    private Boolean mostrarCobrancasAr;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField01;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField02;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField03;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField04;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField05;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField06;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField07;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField08;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField09;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField10;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField11;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField12;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField13;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField14;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField15;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField16;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField17;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField18;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField19;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField20;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField21;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField22;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField23;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField24;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField25;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField26;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField27;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField28;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField29;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField30;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField31;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField32;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField33;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField34;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField35;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField36;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField37;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField38;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField39;

    /**
     * Usado para receber valores adicionais de outros sistemas. Exemplo:
     * Para receber uma filtro de um sistema Aluno, onde o ID é recuperado
     * várias outras informações são passadas pelo filtro e tem block
     * específico do sistema Aluno.
     */
    private String flexField40;


    /**
     * Construtor da classe.
     */
    public FiltroResumoFinanceiroTD(){
      // Every constructor runs initialize, so the hiding of reversed charges and of the
      // cancelled-agreement charge starts TRUE however the filter is built.
      initialize();
    }

    /**
     * Chama os inicializadores necessários.
     */
    private void initialize(){
      // Only these two hide flags get a default. Protested charges, judicial charges and
      // mostrarCobrancasAr get none and stay null until a setter is called.
      setNaoMostrarCobrancaAcordoCancelado(Boolean.TRUE);
      setNaoMostrarCobrancasEstornadas(Boolean.TRUE);
      // mostrarApenasEstornadas is a primitive boolean and is already false, so this only restates
      // it. mostrarApenasFaturadas and mostrarApenasAbertas are also primitive and start false
      // without being set.
      mostrarApenasEstornadas = false;
      // These null setters clear the search keys. In the other constructors they run before the
      // arguments are assigned, which is why initialize must stay first there.
      setAno(null);
      setDataFim(null);
      setDataInicio(null);
      setIdAluno(null);
      setIdResponsavelFinanceiro(null);
      setPeriodo(null);
    }

    /**
     * Construtor da classe.
     * 
     * @param idAluno Identificador do aluno.
     * @param idResponsavelFinanceiro Identificador do responsável financeiro.
     * @param ano Ano das pesquisas.
     * @param periodo Período das pesquisas.
     * @param dataInicio Data inicial para a pesquisa.
     * @param dataFim Data final para a pesquisa.
     */
    public FiltroResumoFinanceiroTD(String idAluno, String idResponsavelFinanceiro, Short ano, Byte periodo, Date dataInicio, Date dataFim){
        // initialize must run before the assignments below, because it nulls ano, periodo, both
        // dates and both ids. Moved after them, it would discard every argument. No argument is
        // validated; a null simply makes the matching EstaDefinido check return false.
        this.initialize();
        this.idAluno = idAluno;
        this.idResponsavelFinanceiro = idResponsavelFinanceiro;
        this.ano = ano;
        this.periodo = periodo;
        // The dates are kept by reference. java.util.Date is mutable, so a caller changing the
        // Date object later also changes this filter.
        this.dataInicio = dataInicio;
        this.dataFim = dataFim;
    }

    /**
     * Construtor da classe.
     *
     * @param idAluno Identificador do aluno.
     * @param lancDeb lançamento de débito.
     */
    public FiltroResumoFinanceiroTD(String idAluno, Long lancDeb){
        // Same order as the full constructor: initialize clears idAluno before it is set.
        // idResponsavelFinanceiro stays null, so responsFinanceiroEstaDefinido returns false for
        // filters built this way.
        this.initialize();
        this.idAluno = idAluno;
        // lancDeb may be null. verificarSeInformouAlunoOuLancDeb is what requires at least one of
        // idAluno and lancDeb.
        this.lancDeb = lancDeb;
    }

    /**
     * Construtor da classe.
     * 
     * @param idAluno Identificador do aluno.
     * @param idResponsavelFinanceiro Identificador do responsável financeiro.
     * @param lancDeb lançamento de débito.
     */
    public FiltroResumoFinanceiroTD(String idAluno, String idResponsavelFinanceiro, Long lancDeb){
        // initialize must come first here too. Both ids are recorded, so either one alone
        // satisfies verificarSeInformouAlunoOuResponsavel.
        this.initialize();
        this.idAluno = idAluno;
        this.idResponsavelFinanceiro = idResponsavelFinanceiro;
        this.lancDeb = lancDeb;
    }

      /**
       * Indica se o aluno esta definido. (not null)
       * .
       * @return true se o aluno esta definido.
       */
      public boolean alunoEstaDefinido(){
        // Uses the same Validacoes.ehNullOuVazio test as verificarSeInformouAlunoOuResponsavel, so
        // this check and that validation agree on whether idAluno counts as informed.
        return !Validacoes.ehNullOuVazio(this.getIdAluno());
      }

      /**
       * Indica se o responsável financeiro esta definido. (not null)
       *
       * @return true se o responsável financeiro esta definido.
       */
      public boolean responsFinanceiroEstaDefinido(){
        // Uses the same test as the student check, so the two ids are judged alike when
        // verificarSeInformouAlunoOuResponsavel decides whether either was informed.
        return !Validacoes.ehNullOuVazio(this.getIdResponsavelFinanceiro());
      }

      /**
       * Indica se o ano esta definido. (not null)
       *
       * @return true se o ano esta definido.
       */
      public boolean anoEstaDefinido(){
        // Only nullness is tested; any Short, zero or negative included, counts as a defined year.
        if (this.getAno() == null) {
          return false;
        }
        return true;
      }

      /**
       * Indica se o período esta definido. (not null)
       *
       * @return true se o período esta definido.
       */
      public boolean periodoEstaDefinido(){
        // Any Byte value, zero included, counts as defined; only null does not.
        if (this.getPeriodo() == null) {
          return false;
        }
        return true;
      }

      /**
       * Indica se a data de inicio e data fim estão definidas. (not null)
       * .
       * @return true se a data de inicio e data fim estão definidas.
       */
      public boolean datasEstaoDefinidas(){
          // Both dates must be set; a filter with only one of them returns false. Only nullness is
          // tested; the two dates are not compared with each other.
          if((this.getDataInicio() != null) && (this.getDataFim() != null)) {
              return true;
          }
        return false;
      }

      /**
       * Indica se o lançamento de débito esta definido. (not null)
       *
       * @return true se o lançamento de débito esta definido.
       */
      public boolean lancDebEstaDefinido(){
        // Only null counts as undefined; zero or negative ids are accepted as defined.
        if (this.getLancDeb() == null){
          return false;
        }
        return true;
      }

      /**
       * Indica se o lançamento de crédito esta definido. (not null)
       *
       * @return true se o lançamento de crédito esta definido.
       */
      public boolean lancCredEstaDefinido(){
          // Independent of lancDeb; both can be defined at the same time.
          if (this.getLancCred() == null) {
          return false;
        }
        return true;
      }

      /**
       * Indica se o lote de cobrancas a ser recuperado esta definido. (not null)
       *
       * @return true se o lote de cobranças esta definido.
       */
      public boolean loteEstaDefinido(){
          // Only null counts as undefined; any Long value, zero included, is a defined lot.
          if (this.getLote() == null) {
              return false;
          }
          return true;
      }

      /**
       * Inidica se a listaCobranças esta definida. (not null)
       *
       * @return true se listaCobrancas esta definida.
       */
      public boolean listaCobrancasEstaDefinida(){
          // A null array and an empty array are both undefined, but elements are not inspected.
          // Example: new Long[0] gives false, while new Long[]{null} gives true.
          if(this.getListaCobrancas() == null || (this.getListaCobrancas().length == 0)) {
              return false;
          }
          return true;
      }

      /**
       * Indica se o código do lançamento está definido. (not null)
       *
       * @return true se o código do lançamento está definido.
       */
      public boolean codigoLancamentoEstaDefinido() {
          // An empty string counts as undefined, but a blank one does not. Example: "" gives
          // false, while " " has length 1 and gives true.
          if ( (this.getCodigoLancamento() == null) || (this.getCodigoLancamento().isEmpty()) ) {
              return false;
          }
          return true;
      }

    /**
     * @return the idAluno
     */
    public String getIdAluno() {
        return idAluno;
    }

    /**
     * @param idAluno the idAluno to set
     */
    public void setIdAluno(String idAluno) {
        this.idAluno = idAluno;
    }

    /**
     * @return the idResponsavelFinanceiro
     */
    public String getIdResponsavelFinanceiro() {
        return idResponsavelFinanceiro;
    }

    /**
     * @param idResponsavelFinanceiro the idResponsavelFinanceiro to set
     */
    public void setIdResponsavelFinanceiro(String idResponsavelFinanceiro) {
        this.idResponsavelFinanceiro = idResponsavelFinanceiro;
    }

    /**
     * @return the ano
     */
    public Short getAno() {
        return ano;
    }

    /**
     * @param ano the ano to set
     */
    public void setAno(Short ano) {
        this.ano = ano;
    }

    /**
     * @return the periodo
     */
    public Byte getPeriodo() {
        return periodo;
    }

    /**
     * @param periodo the periodo to set
     */
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }

    /**
     * @return the dataInicio
     */
    public Date getDataInicio() {
        // Returns the stored Date itself, so changing it through the returned object changes the
        // filter.
        return dataInicio;
    }

    /**
     * @param dataInicio the dataInicio to set
     */
    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }

    /**
     * @return the dataFim
     */
    public Date getDataFim() {
        return dataFim;
    }

    /**
     * @param dataFim the dataFim to set
     */
    public void setDataFim(Date dataFim) {
        this.dataFim = dataFim;
    }

    /**
     * @return the lancDeb
     */
    public Long getLancDeb() {
        return lancDeb;
    }

    /**
     * @param lancDeb the lancDeb to set
     */
    public void setLancDeb(Long lancDeb) {
        this.lancDeb = lancDeb;
    }

    /**
     * @return the lancCred
     */
    public Long getLancCred() {
        return lancCred;
    }

    /**
     * @param lancCred the lancCred to set
     */
    public void setLancCred(Long lancCred) {
        this.lancCred = lancCred;
    }

    /**
     * Informa o lote de cobrancas a ser recuperado.
     *
     * @return o lote de cobrancas a ser recuperado.
     */
    public Long getLote() {
        return lote;
    }

    /**
     * Seta o lote de cobrancas a ser recuperado.
     *
     * @param lote o lote de cobrancas a ser recuperado.
     */
    public void setLote(Long lote) {
        this.lote = lote;
    }

    /**
     * Informa a listaCobrancas.
     *
     * @return a listaCobrancas.
     */
    public Long[] getListaCobrancas() {
        // Returns the stored array itself, not a copy, so writing to its elements changes this
        // filter.
        return listaCobrancas;
    }

    /**
     * Seta a listaCobrancas.
     *
     * @param listaCobrancas a listaCobrancas.
     */
    public void setListaCobrancas(Long[] listaCobrancas) {
        // Keeps the caller's array reference. Later changes to that array by the caller are seen
        // here and by listaCobrancasEstaDefinida.
        this.listaCobrancas = listaCobrancas;
    }

    /**
     * Informa o código da cobrança base para a pesquisa.
     *
     * @return o código da cobrança base para a pesquisa.
     */
    public String getCodigoLancamento() {
        return codigoLancamento;
    }

    /**
     * Seta o código da cobrança base para a pesquisa.
     *
     * @param codigoLancamento o código da cobrança base para a pesquisa.
     */
    public void setCodigoLancamento(String codigoLancamento) {
        this.codigoLancamento = codigoLancamento;
    }

    /**
     * @return the flexField01
     */
    public String getFlexField01() {
        // The forty flexField slots have no default, no validation and no link to the other
        // fields; each is null until its setter is called and holds exactly what was passed.
        return flexField01;
    }

    /**
     * @param flexField01 the flexField01 to set
     */
    public void setFlexField01(String flexField01) {
        this.flexField01 = flexField01;
    }

    /**
     * @return the flexField02
     */
    public String getFlexField02() {
        return flexField02;
    }

    /**
     * @param flexField02 the flexField02 to set
     */
    public void setFlexField02(String flexField02) {
        this.flexField02 = flexField02;
    }

    /**
     * @return the flexField03
     */
    public String getFlexField03() {
        return flexField03;
    }

    /**
     * @param flexField03 the flexField03 to set
     */
    public void setFlexField03(String flexField03) {
        this.flexField03 = flexField03;
    }

    /**
     * @return the flexField04
     */
    public String getFlexField04() {
        return flexField04;
    }

    /**
     * @param flexField04 the flexField04 to set
     */
    public void setFlexField04(String flexField04) {
        this.flexField04 = flexField04;
    }

    /**
     * @return the flexField05
     */
    public String getFlexField05() {
        return flexField05;
    }

    /**
     * @param flexField05 the flexField05 to set
     */
    public void setFlexField05(String flexField05) {
        this.flexField05 = flexField05;
    }

    /**
     * @return the flexField06
     */
    public String getFlexField06() {
        return flexField06;
    }

    /**
     * @param flexField06 the flexField06 to set
     */
    public void setFlexField06(String flexField06) {
        this.flexField06 = flexField06;
    }

    /**
     * @return the flexField07
     */
    public String getFlexField07() {
        return flexField07;
    }

    /**
     * @param flexField07 the flexField07 to set
     */
    public void setFlexField07(String flexField07) {
        this.flexField07 = flexField07;
    }

    /**
     * @return the flexField08
     */
    public String getFlexField08() {
        return flexField08;
    }

    /**
     * @param flexField08 the flexField08 to set
     */
    public void setFlexField08(String flexField08) {
        this.flexField08 = flexField08;
    }

    /**
     * @return the flexField09
     */
    public String getFlexField09() {
        return flexField09;
    }

    /**
     * @param flexField09 the flexField09 to set
     */
    public void setFlexField09(String flexField09) {
        this.flexField09 = flexField09;
    }

    /**
     * @return the flexField10
     */
    public String getFlexField10() {
        return flexField10;
    }

    /**
     * @param flexField10 the flexField10 to set
     */
    public void setFlexField10(String flexField10) {
        this.flexField10 = flexField10;
    }

    /**
     * @return the flexField11
     */
    public String getFlexField11() {
        return flexField11;
    }

    /**
     * @param flexField11 the flexField11 to set
     */
    public void setFlexField11(String flexField11) {
        this.flexField11 = flexField11;
    }

    /**
     * @return the flexField12
     */
    public String getFlexField12() {
        return flexField12;
    }

    /**
     * @param flexField12 the flexField12 to set
     */
    public void setFlexField12(String flexField12) {
        this.flexField12 = flexField12;
    }

    /**
     * @return the flexField13
     */
    public String getFlexField13() {
        return flexField13;
    }

    /**
     * @param flexField13 the flexField13 to set
     */
    public void setFlexField13(String flexField13) {
        this.flexField13 = flexField13;
    }

    /**
     * @return the flexField14
     */
    public String getFlexField14() {
        return flexField14;
    }

    /**
     * @param flexField14 the flexField14 to set
     */
    public void setFlexField14(String flexField14) {
        this.flexField14 = flexField14;
    }

    /**
     * @return the flexField15
     */
    public String getFlexField15() {
        return flexField15;
    }

    /**
     * @param flexField15 the flexField15 to set
     */
    public void setFlexField15(String flexField15) {
        this.flexField15 = flexField15;
    }

    /**
     * @return the flexField16
     */
    public String getFlexField16() {
        return flexField16;
    }

    /**
     * @param flexField16 the flexField16 to set
     */
    public void setFlexField16(String flexField16) {
        this.flexField16 = flexField16;
    }

    /**
     * @return the flexField17
     */
    public String getFlexField17() {
        return flexField17;
    }

    /**
     * @param flexField17 the flexField17 to set
     */
    public void setFlexField17(String flexField17) {
        this.flexField17 = flexField17;
    }

    /**
     * @return the flexField18
     */
    public String getFlexField18() {
        return flexField18;
    }

    /**
     * @param flexField18 the flexField18 to set
     */
    public void setFlexField18(String flexField18) {
        this.flexField18 = flexField18;
    }

    /**
     * @return the flexField19
     */
    public String getFlexField19() {
        return flexField19;
    }

    /**
     * @param flexField19 the flexField19 to set
     */
    public void setFlexField19(String flexField19) {
        this.flexField19 = flexField19;
    }

    /**
     * @return the flexField20
     */
    public String getFlexField20() {
        return flexField20;
    }

    /**
     * @param flexField20 the flexField20 to set
     */
    public void setFlexField20(String flexField20) {
        this.flexField20 = flexField20;
    }

    /**
     * @return the flexField21
     */
    public String getFlexField21() {
        return flexField21;
    }

    /**
     * @param flexField21 the flexField21 to set
     */
    public void setFlexField21(String flexField21) {
        this.flexField21 = flexField21;
    }

    /**
     * @return the flexField22
     */
    public String getFlexField22() {
        return flexField22;
    }

    /**
     * @param flexField22 the flexField22 to set
     */
    public void setFlexField22(String flexField22) {
        this.flexField22 = flexField22;
    }

    /**
     * @return the flexField23
     */
    public String getFlexField23() {
        return flexField23;
    }

    /**
     * @param flexField23 the flexField23 to set
     */
    public void setFlexField23(String flexField23) {
        this.flexField23 = flexField23;
    }

    /**
     * @return the flexField24
     */
    public String getFlexField24() {
        return flexField24;
    }

    /**
     * @param flexField24 the flexField24 to set
     */
    public void setFlexField24(String flexField24) {
        this.flexField24 = flexField24;
    }

    /**
     * @return the flexField25
     */
    public String getFlexField25() {
        return flexField25;
    }

    /**
     * @param flexField25 the flexField25 to set
     */
    public void setFlexField25(String flexField25) {
        this.flexField25 = flexField25;
    }

    /**
     * @return the flexField26
     */
    public String getFlexField26() {
        return flexField26;
    }

    /**
     * @param flexField26 the flexField26 to set
     */
    public void setFlexField26(String flexField26) {
        this.flexField26 = flexField26;
    }

    /**
     * @return the flexField27
     */
    public String getFlexField27() {
        return flexField27;
    }

    /**
     * @param flexField27 the flexField27 to set
     */
    public void setFlexField27(String flexField27) {
        this.flexField27 = flexField27;
    }

    /**
     * @return the flexField28
     */
    public String getFlexField28() {
        return flexField28;
    }

    /**
     * @param flexField28 the flexField28 to set
     */
    public void setFlexField28(String flexField28) {
        this.flexField28 = flexField28;
    }

    /**
     * @return the flexField29
     */
    public String getFlexField29() {
        return flexField29;
    }

    /**
     * @param flexField29 the flexField29 to set
     */
    public void setFlexField29(String flexField29) {
        this.flexField29 = flexField29;
    }

    /**
     * @return the flexField30
     */
    public String getFlexField30() {
        return flexField30;
    }

    /**
     * @param flexField30 the flexField30 to set
     */
    public void setFlexField30(String flexField30) {
        this.flexField30 = flexField30;
    }

    /**
     * @return the flexField31
     */
    public String getFlexField31() {
        return flexField31;
    }

    /**
     * @param flexField31 the flexField31 to set
     */
    public void setFlexField31(String flexField31) {
        this.flexField31 = flexField31;
    }

    /**
     * @return the flexField32
     */
    public String getFlexField32() {
        return flexField32;
    }

    /**
     * @param flexField32 the flexField32 to set
     */
    public void setFlexField32(String flexField32) {
        this.flexField32 = flexField32;
    }

    /**
     * @return the flexField33
     */
    public String getFlexField33() {
        return flexField33;
    }

    /**
     * @param flexField33 the flexField33 to set
     */
    public void setFlexField33(String flexField33) {
        this.flexField33 = flexField33;
    }

    /**
     * @return the flexField34
     */
    public String getFlexField34() {
        return flexField34;
    }

    /**
     * @param flexField34 the flexField34 to set
     */
    public void setFlexField34(String flexField34) {
        this.flexField34 = flexField34;
    }

    /**
     * @return the flexField35
     */
    public String getFlexField35() {
        return flexField35;
    }

    /**
     * @param flexField35 the flexField35 to set
     */
    public void setFlexField35(String flexField35) {
        this.flexField35 = flexField35;
    }

    /**
     * @return the flexField36
     */
    public String getFlexField36() {
        return flexField36;
    }

    /**
     * @param flexField36 the flexField36 to set
     */
    public void setFlexField36(String flexField36) {
        this.flexField36 = flexField36;
    }

    /**
     * @return the flexField37
     */
    public String getFlexField37() {
        return flexField37;
    }

    /**
     * @param flexField37 the flexField37 to set
     */
    public void setFlexField37(String flexField37) {
        this.flexField37 = flexField37;
    }

    /**
     * @return the flexField38
     */
    public String getFlexField38() {
        return flexField38;
    }

    /**
     * @param flexField38 the flexField38 to set
     */
    public void setFlexField38(String flexField38) {
        this.flexField38 = flexField38;
    }

    /**
     * @return the flexField39
     */
    public String getFlexField39() {
        return flexField39;
    }

    /**
     * @param flexField39 the flexField39 to set
     */
    public void setFlexField39(String flexField39) {
        this.flexField39 = flexField39;
    }

    /**
     * @return the flexField40
     */
    public String getFlexField40() {
        return flexField40;
    }

    /**
     * @param flexField40 the flexField40 to set
     */
    public void setFlexField40(String flexField40) {
        this.flexField40 = flexField40;
    }

      /**
       * Verifica se foi informado o ID do aluno ou do responsável financeiro.
       */
      public void verificarSeInformouAlunoOuResponsavel() {
          // Throws only when both ids fail the Validacoes.ehNullOuVazio test; either one alone is
          // enough to pass. The message text is looked up by key through MensagemLyceum.
          if (Validacoes.ehNullOuVazio(this.getIdAluno()) && Validacoes.ehNullOuVazio(this.getIdResponsavelFinanceiro())) {
              throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno.ou.responsavel"));
          }
      }

    /**
     * Verifica se foi informado o ID do aluno ou do lançamento deb.
     */
    public void verificarSeInformouAlunoOuLancDeb() {
        // Same rule as the student-or-guarantor check, with lancDeb taking the place of the
        // guarantor id, so a Long is handed to Validacoes.ehNullOuVazio here.
        if (Validacoes.ehNullOuVazio(this.getIdAluno()) && Validacoes.ehNullOuVazio(this.getLancDeb())) {
            throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.financeiro.selecione.aluno.ou.lanc_deb"));
        }
    }

      /**
       * Seta a opção de exibir cobranças estornadas ou não.
       *
       * @param naoMostrarCobrancasEstornadas <code>TRUE</code> para esconder cobranças estornadas,
       * <code>FALSE</code> para mostrar cobranças estornadas.
       */
      public void setNaoMostrarCobrancasEstornadas(Boolean naoMostrarCobrancasEstornadas) {
          // Accepts null, which replaces the TRUE default from initialize with a null flag.
          this.naoMostrarCobrancasEstornadas = naoMostrarCobrancasEstornadas;
      }

      /**
       * Retorna se é para exibir cobranças estornadas ou não.
       *
       * @return <code>TRUE</code> para esconder cobranças estornadas,
       * <code>FALSE</code> para mostrar cobranças estornadas.
       */
      public Boolean NaoMostrarCobrancasEstornadas() {
          // TRUE by default, but null if a caller set it to null. Unboxing the result into a
          // boolean would then throw NullPointerException.
          return naoMostrarCobrancasEstornadas;
      }



      /**
       * Seta se a cobrança do acordo cancelado deve ser mostrada ou não.
       *
       * @param naoMostrarCobrancaAcordoCancelado <code>TRUE</code> para esconder a cobrança do
       * acordo cancelado, <code>FALSE</code> para mostrar
       * a cobrança do acordo cancelado.
       */
      public void setNaoMostrarCobrancaAcordoCancelado(Boolean naoMostrarCobrancaAcordoCancelado) {
          // Accepts null, replacing the TRUE default set by initialize.
          this.naoMostrarCobrancaAcordoCancelado = naoMostrarCobrancaAcordoCancelado;
      }

      /**
       * Retorna se a cobrança do acordo cancelado deve ser mostrada ou não.
       *
       * @return <code>TRUE</code> para esconder a cobrança do acordo cancelado,
       * <code>FALSE</code> para mostrar
       * a cobrança do acordo cancelado.
       */
      public Boolean NaoMostrarCobrancaAcordoCancelado() {
          // TRUE by default; null only if a caller stored null, in which case unboxing throws
          // NullPointerException.
          return naoMostrarCobrancaAcordoCancelado;
      }

      /**
       * Seta se as cobranças protestadas devem ser mostradas ou não.
       *
       * @param naoMostrarCobrancasProtestadas <code>TRUE</code> para esconder as cobranças
       * protestadas, <code>FALSE</code> para mostrar
       * as cobranças protestadas.
       */
      public void setNaoMostrarCobrancasProtestadas(Boolean naoMostrarCobrancasProtestadas) {
          // This flag has no default, so it stays null until this setter runs.
          this.naoMostrarCobrancasProtestadas = naoMostrarCobrancasProtestadas;
      }

      /**
       * Retorna se as cobranças protestadas devem ser mostradas ou não.
       *
       * @return <code>TRUE</code> para esconder as cobranças protestadas,
       * <code>FALSE</code> para mostrar
       * as cobranças protestadas.
       */
      public Boolean NaoMostrarCobrancasProtestadas() {
          // Returns null unless the setter was called. Unboxing that result into a boolean throws
          // NullPointerException.
          return naoMostrarCobrancasProtestadas;
      }

      /**
       * Seta se as cobranças judiciais devem ser mostradas ou não.
       *
       * @param naoMostrarCobrancasJudiciais <code>TRUE</code> para esconder as cobranças judiciais,
       * <code>FALSE</code> para mostrar as cobranças judiciais.
       */
      public void setNaoMostrarCobrancasJudiciais(Boolean naoMostrarCobrancasJudiciais) {
          // No default is applied to this flag, so it stays null until set.
          this.naoMostrarCobrancasJudiciais = naoMostrarCobrancasJudiciais;
      }

      /**
       * Retorna se as cobranças judiciais devem ser mostradas ou não.
       *
       * @return <code>TRUE</code> para esconder as cobranças judiciais,
       * <code>FALSE</code> para mostrar as cobranças judiciais.
       */
      public Boolean NaoMostrarCobrancasJudiciais() {
          // Returns null unless the setter was called. Unboxing that result into a boolean throws
          // NullPointerException.
          return naoMostrarCobrancasJudiciais;
      }

      /**
       * Seta se apenas as cobrancas faturadas serão mostradas.
       *
       * @param mostrarApenasFaturadas <code>TRUE</code> para mostrar apenas as cobranças faturadas.
       */
      public void setMostrarApenasFaturadas(Boolean mostrarApenasFaturadas) {
          // The field is a primitive boolean, so the argument is unboxed. Passing null throws
          // NullPointerException instead of storing null.
          this.mostrarApenasFaturadas = mostrarApenasFaturadas;
      }

      /**
       * Retorna se apenas as cobrancas faturadas serão mostradas.
       *
       * @return <code>TRUE</code> para mostrar apenas as cobranças faturadas.
       */
      public Boolean MostrarApenasFaturadas() {
          // Boxed from the primitive field, so this never returns null; it is false until set.
          return mostrarApenasFaturadas;
      }

      /**
       * Seta se apenas as cobrancas abertas serão mostradas.
       *
       * @param mostrarApenasAbertas <code>TRUE</code> para mostrar apenas as cobranças abertas.
       */
      public void setMostrarApenasAbertas(Boolean mostrarApenasAbertas) {
          // The argument is unboxed into a primitive boolean, so null throws NullPointerException.
          this.mostrarApenasAbertas = mostrarApenasAbertas;
      }

      /**
       * Retorna se apenas as cobrancas abertas serão mostradas.
       *
       * @return <code>TRUE</code> para mostrar apenas as cobranças abertas.
       */
      public Boolean MostrarApenasAbertas() {
          // Never null; false until set, since the field is primitive.
          return mostrarApenasAbertas;
      }

      /**
       * Seta se apenas as cobrancas estornadas serão mostradas.
       *
       * @param mostrarApenasEstornadas <code>TRUE</code> para mostrar apenas as cobranças estornadas.
       */
      public void setMostrarApenasEstornadas(Boolean mostrarApenasEstornadas) {
          // The argument is unboxed into a primitive boolean, so null throws NullPointerException.
          // initialize has already set the field to false.
          this.mostrarApenasEstornadas = mostrarApenasEstornadas;
      }

      /**
       * Retorna se apenas as cobrancas estornadas serão mostradas.
       *
       * @return <code>TRUE</code> para mostrar apenas as cobranças estornadas.
       */
      public Boolean MostrarApenasEstornadas() {
          // Never null, because the value is boxed from a primitive boolean.
          return mostrarApenasEstornadas;
      }

    /**
     * Retorna se cobranças com Aviso de Recebimento serão mostradas.
     *
     * @return <code>TRUE</code> para mostrar as cobranças com Aviso de Recebimento,
     * <code>FALSE</code> para escondê-las.
     */
    public Boolean MostrarCobrancasAr() {
        // No default is set, so this returns null until setMostrarCobrancasAr is called. Unboxing
        // that null into a boolean throws NullPointerException.
        return mostrarCobrancasAr;
    }

    /**
     * Seta se cobranças com Aviso de Recebimento serão mostradas ou não.
     *
     * @param mostrarCobrancasAr <code>TRUE</code> para mostrar as cobranças com Aviso de Recebimento,
     * <code>FALSE</code> para escondê-las.
     */
    public void setMostrarCobrancasAr(Boolean mostrarCobrancasAr) {
        // Unlike the mostrarApenas flags, this field is a Boolean object, so a null argument is
        // stored as null.
        this.mostrarCobrancasAr = mostrarCobrancasAr;
    }

}
