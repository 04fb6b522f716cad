package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Binds a Params bean to the ACORDO stored procedure by position and runs it on a statement from
 * the given Repositorio. Each numeric input is rounded HALF_UP to a fixed scale before binding. A
 * null input goes to the driver as null and is never rounded.
 */
public class Acordo {
  /**
   * One field per procedure argument, all starting null. Nothing here checks them. execute reads
   * every bound field once and writes back only p_acordo.
   */
  public static class Params {
    
    /**
     * @see Acordo.Params#getP_sessao_id()
     * @see Acordo.Params#setP_sessao_id(String)
    */  
    private String p_sessao_id; 
    
    /**
     * @see Acordo.Params#getP_ano()
     * @see Acordo.Params#setP_ano(BigDecimal)
    */  
    private BigDecimal p_ano; 
    
    /**
     * @see Acordo.Params#getP_periodo()
     * @see Acordo.Params#setP_periodo(BigDecimal)
    */  
    private BigDecimal p_periodo; 
    
    /**
     * @see Acordo.Params#getP_aluno()
     * @see Acordo.Params#setP_aluno(String)
    */  
    private String p_aluno; 
    
    /**
     * @see Acordo.Params#getP_resp()
     * @see Acordo.Params#setP_resp(String)
    */  
    private String p_resp; 
    
    /**
     * @see Acordo.Params#getP_data_acordo()
     * @see Acordo.Params#setP_data_acordo(Date)
    */  
    private Date p_data_acordo; 
    
    /**
     * @see Acordo.Params#getP_valor_acordado()
     * @see Acordo.Params#setP_valor_acordado(BigDecimal)
    */  
    private BigDecimal p_valor_acordado; 
    
    /**
     * @see Acordo.Params#getP_valor_encargo()
     * @see Acordo.Params#setP_valor_encargo(BigDecimal)
    */  
    private BigDecimal p_valor_encargo; 
    
    /**
     * @see Acordo.Params#getP_valor_desconto()
     * @see Acordo.Params#setP_valor_desconto(BigDecimal)
    */  
    private BigDecimal p_valor_desconto; 
    
    /**
     * @see Acordo.Params#getP_codigo_lanc()
     * @see Acordo.Params#setP_codigo_lanc(String)
    */  
    private String p_codigo_lanc; 
    
    /**
     * @see Acordo.Params#getP_descricao()
     * @see Acordo.Params#setP_descricao(String)
    */  
    private String p_descricao; 
    
    /**
     * @see Acordo.Params#getP_ano_inicial()
     * @see Acordo.Params#setP_ano_inicial(BigDecimal)
    */  
    private BigDecimal p_ano_inicial; 
    
    /**
     * @see Acordo.Params#getP_mes_inicial()
     * @see Acordo.Params#setP_mes_inicial(BigDecimal)
    */  
    private BigDecimal p_mes_inicial; 
    
    /**
     * @see Acordo.Params#getP_dia_vencimento()
     * @see Acordo.Params#setP_dia_vencimento(BigDecimal)
    */  
    private BigDecimal p_dia_vencimento; 
    
    /**
     * @see Acordo.Params#getP_percententrada()
     * @see Acordo.Params#setP_percententrada(BigDecimal)
    */  
    private BigDecimal p_percententrada; 
    
    /**
     * @see Acordo.Params#getP_num_parcelas()
     * @see Acordo.Params#setP_num_parcelas(BigDecimal)
    */  
    private BigDecimal p_num_parcelas; 
    
    /**
     * @see Acordo.Params#getP_aplicabolsa()
     * @see Acordo.Params#setP_aplicabolsa(String)
    */  
    private String p_aplicabolsa; 
    
    /**
     * @see Acordo.Params#getP_acordo()
     * @see Acordo.Params#setP_acordo(BigDecimal)
    */  
    private BigDecimal p_acordo; 
    
    /**
     * @see Acordo.Params#getP_testemunha1()
     * @see Acordo.Params#setP_testemunha1(String)
    */  
    private String p_testemunha1; 
    
    /**
     * @see Acordo.Params#getP_rgtest1()
     * @see Acordo.Params#setP_rgtest1(String)
    */  
    private String p_rgtest1; 
    
    /**
     * @see Acordo.Params#getP_testemunha2()
     * @see Acordo.Params#setP_testemunha2(String)
    */  
    private String p_testemunha2; 
    
    /**
     * @see Acordo.Params#getP_rgtest2()
     * @see Acordo.Params#setP_rgtest2(String)
    */  
    private String p_rgtest2; 
    
    /**
     * @see Acordo.Params#getP_acordo_judicial()
     * @see Acordo.Params#setP_acordo_judicial(String)
    */  
    private String p_acordo_judicial; 
    
    /**
     * @see Acordo.Params#getP_avalistafiador()
     * @see Acordo.Params#setP_avalistafiador(String)
    */  
    private String p_avalistafiador; 
    
    /**
     * @see Acordo.Params#getP_cpf_avalfiad()
     * @see Acordo.Params#setP_cpf_avalfiad(String)
    */  
    private String p_cpf_avalfiad; 
    
    /**
     * @see Acordo.Params#getP_num_processo()
     * @see Acordo.Params#setP_num_processo(String)
    */  
    private String p_num_processo; 
    
    /**
     * @see Acordo.Params#getP_vara()
     * @see Acordo.Params#setP_vara(String)
    */  
    private String p_vara; 
    
    /**
     * @see Acordo.Params#getP_aval_endereco()
     * @see Acordo.Params#setP_aval_endereco(String)
    */  
    private String p_aval_endereco; 
    
    /**
     * @see Acordo.Params#getP_aval_end_num()
     * @see Acordo.Params#setP_aval_end_num(String)
    */  
    private String p_aval_end_num; 
    
    /**
     * @see Acordo.Params#getP_aval_end_compl()
     * @see Acordo.Params#setP_aval_end_compl(String)
    */  
    private String p_aval_end_compl; 
    
    /**
     * @see Acordo.Params#getP_aval_bairro()
     * @see Acordo.Params#setP_aval_bairro(String)
    */  
    private String p_aval_bairro; 
    
    /**
     * @see Acordo.Params#getP_aval_end_municipio()
     * @see Acordo.Params#setP_aval_end_municipio(String)
    */  
    private String p_aval_end_municipio; 
    
    /**
     * @see Acordo.Params#getP_aval_cep()
     * @see Acordo.Params#setP_aval_cep(String)
    */  
    private String p_aval_cep; 
    
    /**
     * @see Acordo.Params#getP_vl_enc_advoc()
     * @see Acordo.Params#setP_vl_enc_advoc(BigDecimal)
    */  
    private BigDecimal p_vl_enc_advoc; 
    
    /**
     * @see Acordo.Params#getP_vl_hor_advoc()
     * @see Acordo.Params#setP_vl_hor_advoc(BigDecimal)
    */  
    private BigDecimal p_vl_hor_advoc; 
    
    /**
     * @see Acordo.Params#getP_outra_faculdade()
     * @see Acordo.Params#setP_outra_faculdade(String)
    */  
    private String p_outra_faculdade; 
    
    /**
     * @see Acordo.Params#getP_emitente()
     * @see Acordo.Params#setP_emitente(String)
    */  
    private String p_emitente; 
    
    /**
     * @see Acordo.Params#getP_emit_cpf()
     * @see Acordo.Params#setP_emit_cpf(String)
    */  
    private String p_emit_cpf; 
    
    /**
     * @see Acordo.Params#getP_emit_endereco()
     * @see Acordo.Params#setP_emit_endereco(String)
    */  
    private String p_emit_endereco; 
    
    /**
     * @see Acordo.Params#getP_emit_end_num()
     * @see Acordo.Params#setP_emit_end_num(String)
    */  
    private String p_emit_end_num; 
    
    /**
     * @see Acordo.Params#getP_emit_end_compl()
     * @see Acordo.Params#setP_emit_end_compl(String)
    */  
    private String p_emit_end_compl; 
    
    /**
     * @see Acordo.Params#getP_emit_bairro()
     * @see Acordo.Params#setP_emit_bairro(String)
    */  
    private String p_emit_bairro; 
    
    /**
     * @see Acordo.Params#getP_emit_end_municipio()
     * @see Acordo.Params#setP_emit_end_municipio(String)
    */  
    private String p_emit_end_municipio; 
    
    /**
     * @see Acordo.Params#getP_emit_cep()
     * @see Acordo.Params#setP_emit_cep(String)
    */  
    private String p_emit_cep; 
    
    /**
     * @see Acordo.Params#getP_emit_cgc()
     * @see Acordo.Params#setP_emit_cgc(String)
    */  
    private String p_emit_cgc; 
    
    /**
     * @see Acordo.Params#getP_grupo_desconto()
     * @see Acordo.Params#setP_grupo_desconto(String)
    */  
    private String p_grupo_desconto; 
    
    /**
     * @see Acordo.Params#getP_grupo_encargo()
     * @see Acordo.Params#setP_grupo_encargo(String)
    */  
    private String p_grupo_encargo; 
    
    /**
     * @see Acordo.Params#getP_usuario()
     * @see Acordo.Params#setP_usuario(String)
    */  
    private String p_usuario; 
    
    /**
     * @see Acordo.Params#getP_classe()
     * @see Acordo.Params#setP_classe(String)
    */  
    private String p_classe; 
    
    /**
     * @see Acordo.Params#getP_empresa()
     * @see Acordo.Params#setP_empresa(String)
    */  
    private String p_empresa; 
    
    /**
     * @see Acordo.Params#getP_num_regra()
     * @see Acordo.Params#setP_num_regra(BigDecimal)
    */  
    private BigDecimal p_num_regra; 
    
    /**
     * @see Acordo.Params#getP_vr_encargo_extra()
     * @see Acordo.Params#setP_vr_encargo_extra(BigDecimal)
    */  
    private BigDecimal p_vr_encargo_extra; 
    
    /**
     * @see Acordo.Params#getP_vr_dif_enc_extra()
     * @see Acordo.Params#setP_vr_dif_enc_extra(BigDecimal)
    */  
    private BigDecimal p_vr_dif_enc_extra; 
    
    /**
     * @see Acordo.Params#getP_origem_acordo()
     * @see Acordo.Params#setP_origem_acordo(String)
    */  
    private String p_origem_acordo; 
    
    /**
    * @see P_SESSAO_ID in the ACORDO stored procedure.
    */   
    public String getP_sessao_id() {
      return this.p_sessao_id;
    }
    
    /**
    * @see P_SESSAO_ID in the ACORDO stored procedure.
    */   
    public void setP_sessao_id(String p_sessao_id) {
      this.p_sessao_id=p_sessao_id;
    }
    
    /**
    * @see P_ANO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_ano() {
      return this.p_ano;
    }
    
    /**
    * @see P_ANO in the ACORDO stored procedure.
    */   
    public void setP_ano(BigDecimal p_ano) {
      this.p_ano=p_ano;
    }
    
    /**
    * @see P_PERIODO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_periodo() {
      return this.p_periodo;
    }
    
    /**
    * @see P_PERIODO in the ACORDO stored procedure.
    */   
    public void setP_periodo(BigDecimal p_periodo) {
      this.p_periodo=p_periodo;
    }
    
    /**
    * @see P_ALUNO in the ACORDO stored procedure.
    */   
    public String getP_aluno() {
      return this.p_aluno;
    }
    
    /**
    * @see P_ALUNO in the ACORDO stored procedure.
    */   
    public void setP_aluno(String p_aluno) {
      this.p_aluno=p_aluno;
    }
    
    /**
    * @see P_RESP in the ACORDO stored procedure.
    */   
    public String getP_resp() {
      return this.p_resp;
    }
    
    /**
    * @see P_RESP in the ACORDO stored procedure.
    */   
    public void setP_resp(String p_resp) {
      this.p_resp=p_resp;
    }
    
    /**
    * @see P_DATA_ACORDO in the ACORDO stored procedure.
    */   
    public Date getP_data_acordo() {
      return this.p_data_acordo;
    }
    
    /**
    * @see P_DATA_ACORDO in the ACORDO stored procedure.
    */   
    public void setP_data_acordo(Date p_data_acordo) {
      this.p_data_acordo=p_data_acordo;
    }
    
    /**
    * @see P_VALOR_ACORDADO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_valor_acordado() {
      return this.p_valor_acordado;
    }
    
    /**
    * @see P_VALOR_ACORDADO in the ACORDO stored procedure.
    */   
    public void setP_valor_acordado(BigDecimal p_valor_acordado) {
      this.p_valor_acordado=p_valor_acordado;
    }
    
    /**
    * @see P_VALOR_ENCARGO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_valor_encargo() {
      return this.p_valor_encargo;
    }
    
    /**
    * @see P_VALOR_ENCARGO in the ACORDO stored procedure.
    */   
    public void setP_valor_encargo(BigDecimal p_valor_encargo) {
      this.p_valor_encargo=p_valor_encargo;
    }
    
    /**
    * @see P_VALOR_DESCONTO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_valor_desconto() {
      return this.p_valor_desconto;
    }
    
    /**
    * @see P_VALOR_DESCONTO in the ACORDO stored procedure.
    */   
    public void setP_valor_desconto(BigDecimal p_valor_desconto) {
      this.p_valor_desconto=p_valor_desconto;
    }
    
    /**
    * @see P_CODIGO_LANC in the ACORDO stored procedure.
    */   
    public String getP_codigo_lanc() {
      return this.p_codigo_lanc;
    }
    
    /**
    * @see P_CODIGO_LANC in the ACORDO stored procedure.
    */   
    public void setP_codigo_lanc(String p_codigo_lanc) {
      this.p_codigo_lanc=p_codigo_lanc;
    }
    
    /**
    * @see P_DESCRICAO in the ACORDO stored procedure.
    */   
    public String getP_descricao() {
      return this.p_descricao;
    }
    
    /**
    * @see P_DESCRICAO in the ACORDO stored procedure.
    */   
    public void setP_descricao(String p_descricao) {
      this.p_descricao=p_descricao;
    }
    
    /**
    * @see P_ANO_INICIAL in the ACORDO stored procedure.
    */   
    public BigDecimal getP_ano_inicial() {
      return this.p_ano_inicial;
    }
    
    /**
    * @see P_ANO_INICIAL in the ACORDO stored procedure.
    */   
    public void setP_ano_inicial(BigDecimal p_ano_inicial) {
      this.p_ano_inicial=p_ano_inicial;
    }
    
    /**
    * @see P_MES_INICIAL in the ACORDO stored procedure.
    */   
    public BigDecimal getP_mes_inicial() {
      return this.p_mes_inicial;
    }
    
    /**
    * @see P_MES_INICIAL in the ACORDO stored procedure.
    */   
    public void setP_mes_inicial(BigDecimal p_mes_inicial) {
      this.p_mes_inicial=p_mes_inicial;
    }
    
    /**
    * @see P_DIA_VENCIMENTO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_dia_vencimento() {
      return this.p_dia_vencimento;
    }
    
    /**
    * @see P_DIA_VENCIMENTO in the ACORDO stored procedure.
    */   
    public void setP_dia_vencimento(BigDecimal p_dia_vencimento) {
      this.p_dia_vencimento=p_dia_vencimento;
    }
    
    /**
    * @see P_PERCENTENTRADA in the ACORDO stored procedure.
    */   
    public BigDecimal getP_percententrada() {
      return this.p_percententrada;
    }
    
    /**
    * @see P_PERCENTENTRADA in the ACORDO stored procedure.
    */   
    public void setP_percententrada(BigDecimal p_percententrada) {
      this.p_percententrada=p_percententrada;
    }
    
    /**
    * @see P_NUM_PARCELAS in the ACORDO stored procedure.
    */   
    public BigDecimal getP_num_parcelas() {
      return this.p_num_parcelas;
    }
    
    /**
    * @see P_NUM_PARCELAS in the ACORDO stored procedure.
    */   
    public void setP_num_parcelas(BigDecimal p_num_parcelas) {
      this.p_num_parcelas=p_num_parcelas;
    }
    
    /**
    * @see P_APLICABOLSA in the ACORDO stored procedure.
    */   
    public String getP_aplicabolsa() {
      return this.p_aplicabolsa;
    }
    
    /**
    * @see P_APLICABOLSA in the ACORDO stored procedure.
    */   
    public void setP_aplicabolsa(String p_aplicabolsa) {
      this.p_aplicabolsa=p_aplicabolsa;
    }
    
    /**
    * @see P_ACORDO in the ACORDO stored procedure.
    */   
    public BigDecimal getP_acordo() {
      // After execute this holds the number the procedure returned in argument 18. JDBC
      // getBigDecimal gives null when that output is SQL NULL.
      return this.p_acordo;
    }
    
    /**
    * @see P_ACORDO in the ACORDO stored procedure.
    */   
    public void setP_acordo(BigDecimal p_acordo) {
      // This is the input side of an in/out argument. execute replaces whatever was set here with
      // the procedure's output.
      this.p_acordo=p_acordo;
    }
    
    /**
    * @see P_TESTEMUNHA1 in the ACORDO stored procedure.
    */   
    public String getP_testemunha1() {
      return this.p_testemunha1;
    }
    
    /**
    * @see P_TESTEMUNHA1 in the ACORDO stored procedure.
    */   
    public void setP_testemunha1(String p_testemunha1) {
      this.p_testemunha1=p_testemunha1;
    }
    
    /**
    * @see P_RGTEST1 in the ACORDO stored procedure.
    */   
    public String getP_rgtest1() {
      return this.p_rgtest1;
    }
    
    /**
    * @see P_RGTEST1 in the ACORDO stored procedure.
    */   
    public void setP_rgtest1(String p_rgtest1) {
      this.p_rgtest1=p_rgtest1;
    }
    
    /**
    * @see P_TESTEMUNHA2 in the ACORDO stored procedure.
    */   
    public String getP_testemunha2() {
      return this.p_testemunha2;
    }
    
    /**
    * @see P_TESTEMUNHA2 in the ACORDO stored procedure.
    */   
    public void setP_testemunha2(String p_testemunha2) {
      this.p_testemunha2=p_testemunha2;
    }
    
    /**
    * @see P_RGTEST2 in the ACORDO stored procedure.
    */   
    public String getP_rgtest2() {
      return this.p_rgtest2;
    }
    
    /**
    * @see P_RGTEST2 in the ACORDO stored procedure.
    */   
    public void setP_rgtest2(String p_rgtest2) {
      this.p_rgtest2=p_rgtest2;
    }
    
    /**
    * @see P_ACORDO_JUDICIAL in the ACORDO stored procedure.
    */   
    public String getP_acordo_judicial() {
      return this.p_acordo_judicial;
    }
    
    /**
    * @see P_ACORDO_JUDICIAL in the ACORDO stored procedure.
    */   
    public void setP_acordo_judicial(String p_acordo_judicial) {
      this.p_acordo_judicial=p_acordo_judicial;
    }
    
    /**
    * @see P_AVALISTAFIADOR in the ACORDO stored procedure.
    */   
    public String getP_avalistafiador() {
      return this.p_avalistafiador;
    }
    
    /**
    * @see P_AVALISTAFIADOR in the ACORDO stored procedure.
    */   
    public void setP_avalistafiador(String p_avalistafiador) {
      this.p_avalistafiador=p_avalistafiador;
    }
    
    /**
    * @see P_CPF_AVALFIAD in the ACORDO stored procedure.
    */   
    public String getP_cpf_avalfiad() {
      return this.p_cpf_avalfiad;
    }
    
    /**
    * @see P_CPF_AVALFIAD in the ACORDO stored procedure.
    */   
    public void setP_cpf_avalfiad(String p_cpf_avalfiad) {
      this.p_cpf_avalfiad=p_cpf_avalfiad;
    }
    
    /**
    * @see P_NUM_PROCESSO in the ACORDO stored procedure.
    */   
    public String getP_num_processo() {
      return this.p_num_processo;
    }
    
    /**
    * @see P_NUM_PROCESSO in the ACORDO stored procedure.
    */   
    public void setP_num_processo(String p_num_processo) {
      this.p_num_processo=p_num_processo;
    }
    
    /**
    * @see P_VARA in the ACORDO stored procedure.
    */   
    public String getP_vara() {
      return this.p_vara;
    }
    
    /**
    * @see P_VARA in the ACORDO stored procedure.
    */   
    public void setP_vara(String p_vara) {
      this.p_vara=p_vara;
    }
    
    /**
    * @see P_AVAL_ENDERECO in the ACORDO stored procedure.
    */   
    public String getP_aval_endereco() {
      return this.p_aval_endereco;
    }
    
    /**
    * @see P_AVAL_ENDERECO in the ACORDO stored procedure.
    */   
    public void setP_aval_endereco(String p_aval_endereco) {
      this.p_aval_endereco=p_aval_endereco;
    }
    
    /**
    * @see P_AVAL_END_NUM in the ACORDO stored procedure.
    */   
    public String getP_aval_end_num() {
      return this.p_aval_end_num;
    }
    
    /**
    * @see P_AVAL_END_NUM in the ACORDO stored procedure.
    */   
    public void setP_aval_end_num(String p_aval_end_num) {
      this.p_aval_end_num=p_aval_end_num;
    }
    
    /**
    * @see P_AVAL_END_COMPL in the ACORDO stored procedure.
    */   
    public String getP_aval_end_compl() {
      return this.p_aval_end_compl;
    }
    
    /**
    * @see P_AVAL_END_COMPL in the ACORDO stored procedure.
    */   
    public void setP_aval_end_compl(String p_aval_end_compl) {
      this.p_aval_end_compl=p_aval_end_compl;
    }
    
    /**
    * @see P_AVAL_BAIRRO in the ACORDO stored procedure.
    */   
    public String getP_aval_bairro() {
      return this.p_aval_bairro;
    }
    
    /**
    * @see P_AVAL_BAIRRO in the ACORDO stored procedure.
    */   
    public void setP_aval_bairro(String p_aval_bairro) {
      this.p_aval_bairro=p_aval_bairro;
    }
    
    /**
    * @see P_AVAL_END_MUNICIPIO in the ACORDO stored procedure.
    */   
    public String getP_aval_end_municipio() {
      return this.p_aval_end_municipio;
    }
    
    /**
    * @see P_AVAL_END_MUNICIPIO in the ACORDO stored procedure.
    */   
    public void setP_aval_end_municipio(String p_aval_end_municipio) {
      this.p_aval_end_municipio=p_aval_end_municipio;
    }
    
    /**
    * @see P_AVAL_CEP in the ACORDO stored procedure.
    */   
    public String getP_aval_cep() {
      return this.p_aval_cep;
    }
    
    /**
    * @see P_AVAL_CEP in the ACORDO stored procedure.
    */   
    public void setP_aval_cep(String p_aval_cep) {
      this.p_aval_cep=p_aval_cep;
    }
    
    /**
    * @see P_VL_ENC_ADVOC in the ACORDO stored procedure.
    */   
    public BigDecimal getP_vl_enc_advoc() {
      return this.p_vl_enc_advoc;
    }
    
    /**
    * @see P_VL_ENC_ADVOC in the ACORDO stored procedure.
    */   
    public void setP_vl_enc_advoc(BigDecimal p_vl_enc_advoc) {
      this.p_vl_enc_advoc=p_vl_enc_advoc;
    }
    
    /**
    * @see P_VL_HOR_ADVOC in the ACORDO stored procedure.
    */   
    public BigDecimal getP_vl_hor_advoc() {
      return this.p_vl_hor_advoc;
    }
    
    /**
    * @see P_VL_HOR_ADVOC in the ACORDO stored procedure.
    */   
    public void setP_vl_hor_advoc(BigDecimal p_vl_hor_advoc) {
      this.p_vl_hor_advoc=p_vl_hor_advoc;
    }
    
    /**
    * @see P_OUTRA_FACULDADE in the ACORDO stored procedure.
    */   
    public String getP_outra_faculdade() {
      return this.p_outra_faculdade;
    }
    
    /**
    * @see P_OUTRA_FACULDADE in the ACORDO stored procedure.
    */   
    public void setP_outra_faculdade(String p_outra_faculdade) {
      this.p_outra_faculdade=p_outra_faculdade;
    }
    
    /**
    * @see P_EMITENTE in the ACORDO stored procedure.
    */   
    public String getP_emitente() {
      return this.p_emitente;
    }
    
    /**
    * @see P_EMITENTE in the ACORDO stored procedure.
    */   
    public void setP_emitente(String p_emitente) {
      this.p_emitente=p_emitente;
    }
    
    /**
    * @see P_EMIT_CPF in the ACORDO stored procedure.
    */   
    public String getP_emit_cpf() {
      return this.p_emit_cpf;
    }
    
    /**
    * @see P_EMIT_CPF in the ACORDO stored procedure.
    */   
    public void setP_emit_cpf(String p_emit_cpf) {
      this.p_emit_cpf=p_emit_cpf;
    }
    
    /**
    * @see P_EMIT_ENDERECO in the ACORDO stored procedure.
    */   
    public String getP_emit_endereco() {
      return this.p_emit_endereco;
    }
    
    /**
    * @see P_EMIT_ENDERECO in the ACORDO stored procedure.
    */   
    public void setP_emit_endereco(String p_emit_endereco) {
      this.p_emit_endereco=p_emit_endereco;
    }
    
    /**
    * @see P_EMIT_END_NUM in the ACORDO stored procedure.
    */   
    public String getP_emit_end_num() {
      return this.p_emit_end_num;
    }
    
    /**
    * @see P_EMIT_END_NUM in the ACORDO stored procedure.
    */   
    public void setP_emit_end_num(String p_emit_end_num) {
      this.p_emit_end_num=p_emit_end_num;
    }
    
    /**
    * @see P_EMIT_END_COMPL in the ACORDO stored procedure.
    */   
    public String getP_emit_end_compl() {
      return this.p_emit_end_compl;
    }
    
    /**
    * @see P_EMIT_END_COMPL in the ACORDO stored procedure.
    */   
    public void setP_emit_end_compl(String p_emit_end_compl) {
      this.p_emit_end_compl=p_emit_end_compl;
    }
    
    /**
    * @see P_EMIT_BAIRRO in the ACORDO stored procedure.
    */   
    public String getP_emit_bairro() {
      return this.p_emit_bairro;
    }
    
    /**
    * @see P_EMIT_BAIRRO in the ACORDO stored procedure.
    */   
    public void setP_emit_bairro(String p_emit_bairro) {
      this.p_emit_bairro=p_emit_bairro;
    }
    
    /**
    * @see P_EMIT_END_MUNICIPIO in the ACORDO stored procedure.
    */   
    public String getP_emit_end_municipio() {
      return this.p_emit_end_municipio;
    }
    
    /**
    * @see P_EMIT_END_MUNICIPIO in the ACORDO stored procedure.
    */   
    public void setP_emit_end_municipio(String p_emit_end_municipio) {
      this.p_emit_end_municipio=p_emit_end_municipio;
    }
    
    /**
    * @see P_EMIT_CEP in the ACORDO stored procedure.
    */   
    public String getP_emit_cep() {
      return this.p_emit_cep;
    }
    
    /**
    * @see P_EMIT_CEP in the ACORDO stored procedure.
    */   
    public void setP_emit_cep(String p_emit_cep) {
      this.p_emit_cep=p_emit_cep;
    }
    
    /**
    * @see P_EMIT_CGC in the ACORDO stored procedure.
    */   
    public String getP_emit_cgc() {
      return this.p_emit_cgc;
    }
    
    /**
    * @see P_EMIT_CGC in the ACORDO stored procedure.
    */   
    public void setP_emit_cgc(String p_emit_cgc) {
      this.p_emit_cgc=p_emit_cgc;
    }
    
    /**
    * @see P_GRUPO_DESCONTO in the ACORDO stored procedure.
    */   
    public String getP_grupo_desconto() {
      return this.p_grupo_desconto;
    }
    
    /**
    * @see P_GRUPO_DESCONTO in the ACORDO stored procedure.
    */   
    public void setP_grupo_desconto(String p_grupo_desconto) {
      this.p_grupo_desconto=p_grupo_desconto;
    }
    
    /**
    * @see P_GRUPO_ENCARGO in the ACORDO stored procedure.
    */   
    public String getP_grupo_encargo() {
      return this.p_grupo_encargo;
    }
    
    /**
    * @see P_GRUPO_ENCARGO in the ACORDO stored procedure.
    */   
    public void setP_grupo_encargo(String p_grupo_encargo) {
      this.p_grupo_encargo=p_grupo_encargo;
    }
    
    /**
    * @see P_USUARIO in the ACORDO stored procedure.
    */   
    public String getP_usuario() {
      return this.p_usuario;
    }
    
    /**
    * @see P_USUARIO in the ACORDO stored procedure.
    */   
    public void setP_usuario(String p_usuario) {
      this.p_usuario=p_usuario;
    }
    
    /**
    * @see P_CLASSE in the ACORDO stored procedure.
    */   
    public String getP_classe() {
      return this.p_classe;
    }
    
    /**
    * @see P_CLASSE in the ACORDO stored procedure.
    */   
    public void setP_classe(String p_classe) {
      this.p_classe=p_classe;
    }
    
    /**
    * @see P_EMPRESA in the ACORDO stored procedure.
    */   
    public String getP_empresa() {
      return this.p_empresa;
    }
    
    /**
    * @see P_EMPRESA in the ACORDO stored procedure.
    */   
    public void setP_empresa(String p_empresa) {
      this.p_empresa=p_empresa;
    }
    
    /**
    * @see P_NUM_REGRA in the ACORDO stored procedure.
    */   
    public BigDecimal getP_num_regra() {
      return this.p_num_regra;
    }
    
    /**
    * @see P_NUM_REGRA in the ACORDO stored procedure.
    */   
    public void setP_num_regra(BigDecimal p_num_regra) {
      this.p_num_regra=p_num_regra;
    }
    
    /**
    * @see P_VR_ENCARGO_EXTRA in the ACORDO stored procedure.
    */   
    public BigDecimal getP_vr_encargo_extra() {
      return this.p_vr_encargo_extra;
    }
    
    /**
    * @see P_VR_ENCARGO_EXTRA in the ACORDO stored procedure.
    */   
    public void setP_vr_encargo_extra(BigDecimal p_vr_encargo_extra) {
      this.p_vr_encargo_extra=p_vr_encargo_extra;
    }
    
    /**
    * @see P_VR_DIF_ENC_EXTRA in the ACORDO stored procedure.
    */   
    public BigDecimal getP_vr_dif_enc_extra() {
      return this.p_vr_dif_enc_extra;
    }
    
    /**
    * @see P_VR_DIF_ENC_EXTRA in the ACORDO stored procedure.
    */   
    public void setP_vr_dif_enc_extra(BigDecimal p_vr_dif_enc_extra) {
      this.p_vr_dif_enc_extra=p_vr_dif_enc_extra;
    }
    
    /**
    * @see P_ORIGEM_ACORDO in the ACORDO stored procedure.
    */   
    public String getP_origem_acordo() {
      return this.p_origem_acordo;
    }
    
    /**
    * @see P_ORIGEM_ACORDO in the ACORDO stored procedure.
    */   
    public void setP_origem_acordo(String p_origem_acordo) {
      this.p_origem_acordo=p_origem_acordo;
    }
    
    /**
     * Lists every declared field with its current value, one per line. Reflection is used, so any
     * field added later appears here without editing this method.
     */
    @Override
    public String toString() {  
      // The platform line separator is used, so the output uses CRLF or LF depending on the host.
      final String lineSeparator = System.getProperty("line.separator");
      // Seeding the buffer with a separator makes the dump start on its own line when concatenated
      // into a log message.
      final StringBuffer buffer = new StringBuffer(lineSeparator);
      buffer.append("|---------");
      buffer.append(this.getClass());
      buffer.append("---------|");
      buffer.append(lineSeparator);
      //  Métodos
      this.getClass().getMethods();
      //  Campos
      final Field fields[] = this.getClass().getDeclaredFields();
      // The JDK does not promise any order for getDeclaredFields, so the lines may not follow the
      // order of the declarations above.
      if(fields!=null && fields.length > 0) {
        Field field = null;
        for(int i=0;i < fields.length;i++) {
          field = fields[i];
          // The fields are private, so reading them reflectively needs setAccessible first.
          // Without it, field.get throws IllegalAccessException for every field.
          field.setAccessible(true);
          buffer.append(field.getName());
          buffer.append(" = ");
          try {
              // A null field prints as the text "null", because StringBuffer.append(Object)
              // converts it that way.
              buffer.append(field.get(this));
            } catch (Exception e) {
              // If a field cannot be read, a single space is printed in place of its value, so one
              // bad field never stops the rest of the dump.
              buffer.append(" ");
            }
          buffer.append(lineSeparator);
        }
      }
      return buffer.toString();
    }
  }
  
  /**
  * Stored Procedure: ACORDO
  */
  public static void execute(Repositorio rep, Params pars) {
    // Both arguments are checked before any statement is created, so a rejected call leaves no
    // statement to close.
    Validacoes.validarCampoObrigatorio(rep, "Repositório");
    Validacoes.validarCampoObrigatorio(pars, "Params");
    CallableStatement stmt = null;
    try {
      //Preparar a Stored Procedure
      stmt = rep.createStoredProcedure("{call ACORDO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
      // Every setter index below must stay aligned with the marker order in the call string.
      // Inserting or removing an argument means renumbering every later index, including the
      // out-parameter index 18 that is read back after execution.
      stmt.setString(1, pars.getP_sessao_id() );
      // Year and period are rounded to whole numbers with HALF_UP, for example 2024.5 becomes 2025
      // and 1.4 becomes 1.
      stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(3, pars.getP_periodo() == null ? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP) );
      stmt.setString(4, pars.getP_aluno() );
      stmt.setString(5, pars.getP_resp() );
      // The Date is rebuilt as a Timestamp from its millisecond value, so the time of day is sent
      // along with the date and is not truncated here.
      stmt.setTimestamp(6, pars.getP_data_acordo() == null ? null : new Timestamp( pars.getP_data_acordo().getTime() ));
      // The three amounts in arguments 7 to 9 are sent with six decimal places, for example
      // 1234.5678915 becomes 1234.567892. The advocacy and extra-charge amounts further down use
      // two places instead.
      stmt.setBigDecimal(7, pars.getP_valor_acordado() == null ? null : pars.getP_valor_acordado().setScale(6, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(8, pars.getP_valor_encargo() == null ? null : pars.getP_valor_encargo().setScale(6, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(9, pars.getP_valor_desconto() == null ? null : pars.getP_valor_desconto().setScale(6, RoundingMode.HALF_UP) );
      stmt.setString(10, pars.getP_codigo_lanc() );
      stmt.setString(11, pars.getP_descricao() );
      stmt.setBigDecimal(12, pars.getP_ano_inicial() == null ? null : pars.getP_ano_inicial().setScale(0, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(13, pars.getP_mes_inicial() == null ? null : pars.getP_mes_inicial().setScale(0, RoundingMode.HALF_UP) );
      // The due day is rounded to an integer, so 10.5 becomes 11. No range check is made here; the
      // procedure receives whatever results.
      stmt.setBigDecimal(14, pars.getP_dia_vencimento() == null ? null : pars.getP_dia_vencimento().setScale(0, RoundingMode.HALF_UP) );
      // The entry percentage keeps two decimals, for example 12.345 becomes 12.35 under HALF_UP.
      stmt.setBigDecimal(15, pars.getP_percententrada() == null ? null : pars.getP_percententrada().setScale(2, RoundingMode.HALF_UP) );
      // The number of installments is rounded like the other counts. A fractional value such as
      // 2.5 reaches the procedure as 3.
      stmt.setBigDecimal(16, pars.getP_num_parcelas() == null ? null : pars.getP_num_parcelas().setScale(0, RoundingMode.HALF_UP) );
      stmt.setString(17, pars.getP_aplicabolsa() );
      // Argument 18 is both input and output. It is bound first so the procedure sees the caller's
      // value, which may be null. It is then registered as NUMERIC so its new value can be read
      // back after execute.
      stmt.setBigDecimal(18, pars.getP_acordo() == null ? null : pars.getP_acordo().setScale(0, RoundingMode.HALF_UP) );
      // The out registration must come before stmt.execute, and the read-back of index 18 must
      // come before the statement is closed. Otherwise the JDBC driver cannot supply the value.
      stmt.registerOutParameter(18, Types.NUMERIC);
      stmt.setString(19, pars.getP_testemunha1() );
      stmt.setString(20, pars.getP_rgtest1() );
      stmt.setString(21, pars.getP_testemunha2() );
      stmt.setString(22, pars.getP_rgtest2() );
      stmt.setString(23, pars.getP_acordo_judicial() );
      stmt.setString(24, pars.getP_avalistafiador() );
      stmt.setString(25, pars.getP_cpf_avalfiad() );
      stmt.setString(26, pars.getP_num_processo() );
      stmt.setString(27, pars.getP_vara() );
      stmt.setString(28, pars.getP_aval_endereco() );
      stmt.setString(29, pars.getP_aval_end_num() );
      stmt.setString(30, pars.getP_aval_end_compl() );
      stmt.setString(31, pars.getP_aval_bairro() );
      stmt.setString(32, pars.getP_aval_end_municipio() );
      stmt.setString(33, pars.getP_aval_cep() );
      // These two amounts go with two decimal places, for example 150.005 becomes 150.01. They are
      // not sent with the six-place scale of arguments 7 to 9.
      stmt.setBigDecimal(34, pars.getP_vl_enc_advoc() == null ? null : pars.getP_vl_enc_advoc().setScale(2, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(35, pars.getP_vl_hor_advoc() == null ? null : pars.getP_vl_hor_advoc().setScale(2, RoundingMode.HALF_UP) );
      stmt.setString(36, pars.getP_outra_faculdade() );
      stmt.setString(37, pars.getP_emitente() );
      stmt.setString(38, pars.getP_emit_cpf() );
      stmt.setString(39, pars.getP_emit_endereco() );
      stmt.setString(40, pars.getP_emit_end_num() );
      stmt.setString(41, pars.getP_emit_end_compl() );
      stmt.setString(42, pars.getP_emit_bairro() );
      stmt.setString(43, pars.getP_emit_end_municipio() );
      stmt.setString(44, pars.getP_emit_cep() );
      stmt.setString(45, pars.getP_emit_cgc() );
      stmt.setString(46, pars.getP_grupo_desconto() );
      stmt.setString(47, pars.getP_grupo_encargo() );
      stmt.setString(48, pars.getP_usuario() );
      stmt.setString(49, pars.getP_classe() );
      stmt.setString(50, pars.getP_empresa() );
      // The rule number is rounded to an integer before binding, like the other identifiers.
      stmt.setBigDecimal(51, pars.getP_num_regra() == null ? null : pars.getP_num_regra().setScale(0, RoundingMode.HALF_UP) );
      // The extra-charge value and its difference both go with two decimals, HALF_UP, so -0.005
      // becomes -0.01.
      stmt.setBigDecimal(52, pars.getP_vr_encargo_extra() == null ? null : pars.getP_vr_encargo_extra().setScale(2, RoundingMode.HALF_UP) );
      stmt.setBigDecimal(53, pars.getP_vr_dif_enc_extra() == null ? null : pars.getP_vr_dif_enc_extra().setScale(2, RoundingMode.HALF_UP) );
      stmt.setString(54, pars.getP_origem_acordo() );
      //Limpar errors
      Remerros.execute(rep);
      //Executar a Stored Procedure
      stmt.execute();
      //Obter os valores dos parametros de saída
      pars.setP_acordo( stmt.getBigDecimal(18) );
      //Fechar o statement
      stmt.close();
      //Obter os erros
      final Geterros.Params parErro = new Geterros.Params();
      // The error text is fetched only after a successful execute and after the statement is
      // closed. If execute throws, control goes straight to the catch and this lookup is never
      // made. The output in p_acordo has already been stored in pars by the time this check may
      // throw.
      Geterros.execute(rep, parErro);
      // Text that is empty or only whitespace counts as no error, so "  " returns normally. Any
      // other text becomes the exception message unchanged.
      if(parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
        throw new TechneApplicationException( parErro.getP_erro() );
      }
    } catch (SQLException e) {
      //Se gerar este erro
      //Processar o erro extraído
      if(e.getErrorCode() > 50000) {
        throw new TechneApplicationException( e.getMessage() );
      }
      throw new TechneApplicationException( e.getMessage() );
    } finally {
      // The statement may already have been closed inside the try. JDBC defines close on a closed
      // statement as having no effect, so this second close is harmless on the normal path.
      if(stmt!=null) {
        try {
          stmt.close();          
        } catch (SQLException e) {
          // An exception thrown from this finally block replaces any exception already propagating
          // from the try or catch, so the earlier error is lost in that case.
          throw new TechneApplicationException(e.getMessage(), e);
        }
      }
    }
  }
}
