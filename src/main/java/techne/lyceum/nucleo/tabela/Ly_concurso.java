/*
 * Maps the LY_CONCURSO table to a JPA entity whose values live in the key-value store inherited
 * from Entidade rather than in Java fields. Each setter calls put with a lowercase key, and the
 * matching getter reads that key back through a typed accessor such as getString, getShort,
 * getByte, getLong, getDate or getBigDecimal. The JPA and Bean Validation annotations sit on the
 * getters, so persistence and validation see the entity only through these get/set pairs. getPK
 * returns the CONCURSO key as the entity identifier. The setters for BOLETO_VALOR and
 * MIN_TOTPONTOS round to two decimal places before storing.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_CONCURSO")
public class Ly_concurso extends Entidade implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form's identifier stable when the class is
     * recompiled, so the class can change without altering that identifier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * CONCURSO is the primary key: a required string of at most 20 characters. getPK at the end of
     * the class returns this same value.
     */
    @Id
    @Column(name = "CONCURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getConcurso() {
        return super.getString("concurso");
    }

    /**
     * The key passed to put must equal the key the getter reads, here "concurso". If the two
     * strings differ, a value set here never reaches the getter, and so never reaches JPA or
     * validation.
     */
    public void setConcurso(String concurso) {
        super.put("concurso", concurso);
    }


    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getDescricao() {
        return super.getString("descricao");
    }

    public void setDescricao(String descricao) {
        super.put("descricao", descricao);
    }


    @Column(name = "STATUS", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getStatus() {
        return super.getString("status");
    }

    public void setStatus(String status) {
        super.put("status", status);
    }


    @Column(name = "NUM_MAX_OPCOES", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_max_opcoes() {
        return super.getShort("num_max_opcoes");
    }

    public void setNum_max_opcoes(Short num_max_opcoes) {
        super.put("num_max_opcoes", num_max_opcoes);
    }


    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }


    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }


    /**
     * TIPO_CLASSIFICACAO is optional free text of up to 30 characters. The class does not restrict
     * which values it may hold.
     */
    @Column(name = "TIPO_CLASSIFICACAO", length = 30)
    @Size(max = 30, message = "deve ter no máximo {max} caracteres")
    public String getTipo_classificacao() {
        return super.getString("tipo_classificacao");
    }

    public void setTipo_classificacao(String tipo_classificacao) {
        super.put("tipo_classificacao", tipo_classificacao);
    }


    /**
     * CHAMADA_ATUAL is nullable, unlike the other three-digit Short columns above it, so null is a
     * legal stored value and callers reading it must allow for that.
     */
    @Column(name = "CHAMADA_ATUAL", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getChamada_atual() {
        return super.getShort("chamada_atual");
    }

    public void setChamada_atual(Short chamada_atual) {
        super.put("chamada_atual", chamada_atual);
    }


    /**
     * TEM_BOLETO is a required one-character column. The code limits it by length only and does
     * not restrict which character is stored.
     */
    @Column(name = "TEM_BOLETO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_boleto() {
        return super.getString("tem_boleto");
    }

    public void setTem_boleto(String tem_boleto) {
        super.put("tem_boleto", tem_boleto);
    }


    /**
     * BOLETO_BANCO is an optional three-digit number. As with NUM_MAX_OPCOES, values above 999 fit
     * a Short but fail validation.
     */
    @Column(name = "BOLETO_BANCO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getBoleto_banco() {
        return super.getShort("boleto_banco");
    }

    public void setBoleto_banco(Short boleto_banco) {
        super.put("boleto_banco", boleto_banco);
    }


    /**
     * The boleto account fields are kept as strings with separate length limits: 7 characters for
     * the agency and 15 for the account. Leading characters such as zeros are preserved exactly as
     * set.
     */
    @Column(name = "BOLETO_AGENCIA", length = 7)
    @Size(max = 7, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_agencia() {
        return super.getString("boleto_agencia");
    }

    public void setBoleto_agencia(String boleto_agencia) {
        super.put("boleto_agencia", boleto_agencia);
    }


    @Column(name = "BOLETO_CONTA_BANCO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_conta_banco() {
        return super.getString("boleto_conta_banco");
    }

    public void setBoleto_conta_banco(String boleto_conta_banco) {
        super.put("boleto_conta_banco", boleto_conta_banco);
    }


    /**
     * BOLETO_INSTRUCOES holds up to 2000 characters, the same limit used by the other long text
     * columns in this class.
     */
    @Column(name = "BOLETO_INSTRUCOES", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_instrucoes() {
        return super.getString("boleto_instrucoes");
    }

    public void setBoleto_instrucoes(String boleto_instrucoes) {
        super.put("boleto_instrucoes", boleto_instrucoes);
    }


    /**
     * Date columns carry no validation annotations, so any Date or null is accepted. The value is
     * stored and read under "boleto_dia_vencimento" through put and getDate.
     */
    @Column(name = "BOLETO_DIA_VENCIMENTO", length = 23)
    public Date getBoleto_dia_vencimento() {
        return super.getDate("boleto_dia_vencimento");
    }

    public void setBoleto_dia_vencimento(Date boleto_dia_vencimento) {
        super.put("boleto_dia_vencimento", boleto_dia_vencimento);
    }


    /**
     * BOLETO_CARTEIRA, BOLETO_ESPECIE_DOC and BOLETO_ACEITE share a 10-character limit and are
     * plain strings without a value check.
     */
    @Column(name = "BOLETO_CARTEIRA", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_carteira() {
        return super.getString("boleto_carteira");
    }

    public void setBoleto_carteira(String boleto_carteira) {
        super.put("boleto_carteira", boleto_carteira);
    }


    @Column(name = "BOLETO_ESPECIE_DOC", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_especie_doc() {
        return super.getString("boleto_especie_doc");
    }

    public void setBoleto_especie_doc(String boleto_especie_doc) {
        super.put("boleto_especie_doc", boleto_especie_doc);
    }


    @Column(name = "BOLETO_ACEITE", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_aceite() {
        return super.getString("boleto_aceite");
    }

    public void setBoleto_aceite(String boleto_aceite) {
        super.put("boleto_aceite", boleto_aceite);
    }


    @Column(name = "BOLETO_VALOR", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getBoleto_valor() {
        return super.getBigDecimal("boleto_valor");
    }

    /**
     * Null is passed through unchanged, because calling setScale on null would throw. Other values
     * are rounded HALF_UP to two decimals before storing: 12.345 becomes 12.35, 12.344 becomes
     * 12.34, and 5 becomes 5.00. The getter therefore always returns a scale-2 value when one was
     * set.
     */
    public void setBoleto_valor(BigDecimal boleto_valor) {
        super.put("boleto_valor", boleto_valor == null ? null : boleto_valor.setScale(2, RoundingMode.HALF_UP));
    }


    /**
     * BOLETO_ESPECIE is limited to two characters, tighter than the other boleto text columns.
     */
    @Column(name = "BOLETO_ESPECIE", length = 2)
    @Size(max = 2, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_especie() {
        return super.getString("boleto_especie");
    }

    public void setBoleto_especie(String boleto_especie) {
        super.put("boleto_especie", boleto_especie);
    }


    /**
     * INSCR_ABERTA is one of several required single-character flags. Each flag is stored as a
     * String, not a Boolean, and is limited only by length.
     */
    @Column(name = "INSCR_ABERTA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getInscr_aberta() {
        return super.getString("inscr_aberta");
    }

    public void setInscr_aberta(String inscr_aberta) {
        super.put("inscr_aberta", inscr_aberta);
    }


    /**
     * PUBLIC_RESULT and the PUBLIC_PROVA and PUBLIC_SALA flags that follow all use the same
     * required one-character pattern.
     */
    @Column(name = "PUBLIC_RESULT", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPublic_result() {
        return super.getString("public_result");
    }

    public void setPublic_result(String public_result) {
        super.put("public_result", public_result);
    }


    @Column(name = "PUBLIC_PROVA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPublic_prova() {
        return super.getString("public_prova");
    }

    public void setPublic_prova(String public_prova) {
        super.put("public_prova", public_prova);
    }


    /**
     * DT_INICIO and DT_FIM are set independently. The class does not check that the end date comes
     * after the start date, so any such rule must be enforced by the code that calls these
     * setters.
     */
    @Column(name = "DT_INICIO", length = 23)
    public Date getDt_inicio() {
        return super.getDate("dt_inicio");
    }

    public void setDt_inicio(Date dt_inicio) {
        super.put("dt_inicio", dt_inicio);
    }


    @Column(name = "DT_FIM", length = 23)
    public Date getDt_fim() {
        return super.getDate("dt_fim");
    }

    public void setDt_fim(Date dt_fim) {
        super.put("dt_fim", dt_fim);
    }


    @Column(name = "PUBLIC_SALA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPublic_sala() {
        return super.getString("public_sala");
    }

    public void setPublic_sala(String public_sala) {
        super.put("public_sala", public_sala);
    }


    /**
     * ENTREGA_DOCS is an optional flag, so null passes both the column mapping and validation.
     */
    @Column(name = "ENTREGA_DOCS", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getEntrega_docs() {
        return super.getString("entrega_docs");
    }

    public void setEntrega_docs(String entrega_docs) {
        super.put("entrega_docs", entrega_docs);
    }


    /**
     * INSTRUCOES_CONCURSO holds up to 2000 characters. A null value passes validation.
     */
    @Column(name = "INSTRUCOES_CONCURSO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getInstrucoes_concurso() {
        return super.getString("instrucoes_concurso");
    }

    public void setInstrucoes_concurso(String instrucoes_concurso) {
        super.put("instrucoes_concurso", instrucoes_concurso);
    }


    @Column(name = "N_DIAS_VENC_BOL", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getN_dias_venc_bol() {
        return super.getLong("n_dias_venc_bol");
    }

    public void setN_dias_venc_bol(Long n_dias_venc_bol) {
        super.put("n_dias_venc_bol", n_dias_venc_bol);
    }


    /**
     * IGNORA_ORDEM_CHAMADA is a required one-character flag, stored and read as a String.
     */
    @Column(name = "IGNORA_ORDEM_CHAMADA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIgnora_ordem_chamada() {
        return super.getString("ignora_ordem_chamada");
    }

    public void setIgnora_ordem_chamada(String ignora_ordem_chamada) {
        super.put("ignora_ordem_chamada", ignora_ordem_chamada);
    }


    /**
     * NUM_DIG_COD is required and limited to three digits, so values from 0 through 999 (and their
     * negatives) pass validation.
     */
    @Column(name = "NUM_DIG_COD", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getNum_dig_cod() {
        return super.getShort("num_dig_cod");
    }

    public void setNum_dig_cod(Short num_dig_cod) {
        super.put("num_dig_cod", num_dig_cod);
    }


    /**
     * BOLETO_CONVENIO is kept as text of up to 20 characters, so any leading zeros in the value
     * survive.
     */
    @Column(name = "BOLETO_CONVENIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getBoleto_convenio() {
        return super.getString("boleto_convenio");
    }

    public void setBoleto_convenio(String boleto_convenio) {
        super.put("boleto_convenio", boleto_convenio);
    }


    @Column(name = "RESTRINGE_LOCAL_PROVA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getRestringe_local_prova() {
        return super.getString("restringe_local_prova");
    }

    public void setRestringe_local_prova(String restringe_local_prova) {
        super.put("restringe_local_prova", restringe_local_prova);
    }


    /**
     * DT_VEST has no validation constraint and may be null.
     */
    @Column(name = "DT_VEST", length = 23)
    public Date getDt_vest() {
        return super.getDate("dt_vest");
    }

    public void setDt_vest(Date dt_vest) {
        super.put("dt_vest", dt_vest);
    }


    @Column(name = "EXIGIR_RESP_FINAN", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getExigir_resp_finan() {
        return super.getString("exigir_resp_finan");
    }

    public void setExigir_resp_finan(String exigir_resp_finan) {
        super.put("exigir_resp_finan", exigir_resp_finan);
    }


    /**
     * INGR_MENS holds up to 2000 characters. INGR_DTINI and INGR_DTFIM below it are independent
     * dates with no ordering check between them.
     */
    @Column(name = "INGR_MENS", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getIngr_mens() {
        return super.getString("ingr_mens");
    }

    public void setIngr_mens(String ingr_mens) {
        super.put("ingr_mens", ingr_mens);
    }


    @Column(name = "INGR_DTINI", length = 23)
    public Date getIngr_dtini() {
        return super.getDate("ingr_dtini");
    }

    public void setIngr_dtini(Date ingr_dtini) {
        super.put("ingr_dtini", ingr_dtini);
    }


    @Column(name = "INGR_DTFIM", length = 23)
    public Date getIngr_dtfim() {
        return super.getDate("ingr_dtfim");
    }

    public void setIngr_dtfim(Date ingr_dtfim) {
        super.put("ingr_dtfim", ingr_dtfim);
    }


    /**
     * INGR_BOL_DT_VENC is set on its own and is not derived from N_DIAS_VENC_BOL or
     * N_DIAS_VENC_BOL_MATR anywhere in this class.
     */
    @Column(name = "INGR_BOL_DT_VENC", length = 23)
    public Date getIngr_bol_dt_venc() {
        return super.getDate("ingr_bol_dt_venc");
    }

    public void setIngr_bol_dt_venc(Date ingr_bol_dt_venc) {
        super.put("ingr_bol_dt_venc", ingr_bol_dt_venc);
    }


    /**
     * DISPONIVEL_WEB and SIMULADO are required one-character flags.
     */
    @Column(name = "DISPONIVEL_WEB", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getDisponivel_web() {
        return super.getString("disponivel_web");
    }

    public void setDisponivel_web(String disponivel_web) {
        super.put("disponivel_web", disponivel_web);
    }


    @Column(name = "SIMULADO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getSimulado() {
        return super.getString("simulado");
    }

    public void setSimulado(String simulado) {
        super.put("simulado", simulado);
    }


    @Column(name = "UTILIZA_ENEM_VESTIB", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getUtiliza_enem_vestib() {
        return super.getString("utiliza_enem_vestib");
    }

    public void setUtiliza_enem_vestib(String utiliza_enem_vestib) {
        super.put("utiliza_enem_vestib", utiliza_enem_vestib);
    }


    /**
     * TEM_PRE_INSCRICAO and AGENDADO follow the same required single-character flag pattern.
     */
    @Column(name = "TEM_PRE_INSCRICAO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_pre_inscricao() {
        return super.getString("tem_pre_inscricao");
    }

    public void setTem_pre_inscricao(String tem_pre_inscricao) {
        super.put("tem_pre_inscricao", tem_pre_inscricao);
    }


    @Column(name = "AGENDADO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAgendado() {
        return super.getString("agendado");
    }

    public void setAgendado(String agendado) {
        super.put("agendado", agendado);
    }


    /**
     * Unlike N_DIAS_VENC_BOL, which is a ten-digit Long, this day count is a Short limited to
     * three digits. Code that copies one into the other must convert the type and respect the
     * smaller range.
     */
    @Column(name = "N_DIAS_VENC_BOL_MATR", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getN_dias_venc_bol_matr() {
        return super.getShort("n_dias_venc_bol_matr");
    }

    public void setN_dias_venc_bol_matr(Short n_dias_venc_bol_matr) {
        super.put("n_dias_venc_bol_matr", n_dias_venc_bol_matr);
    }


    @Column(name = "MATRICULA_AVULSA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getMatricula_avulsa() {
        return super.getString("matricula_avulsa");
    }

    public void setMatricula_avulsa(String matricula_avulsa) {
        super.put("matricula_avulsa", matricula_avulsa);
    }


    /**
     * PLANOPAG, GRUPO_ENCARGO and GRUPO_DESCONTO are plain 20-character strings. The class does
     * not enforce any link to another table.
     */
    @Column(name = "PLANOPAG", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getPlanopag() {
        return super.getString("planopag");
    }

    public void setPlanopag(String planopag) {
        super.put("planopag", planopag);
    }


    @Column(name = "GRUPO_ENCARGO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_encargo() {
        return super.getString("grupo_encargo");
    }

    public void setGrupo_encargo(String grupo_encargo) {
        super.put("grupo_encargo", grupo_encargo);
    }


    @Column(name = "GRUPO_DESCONTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getGrupo_desconto() {
        return super.getString("grupo_desconto");
    }

    public void setGrupo_desconto(String grupo_desconto) {
        super.put("grupo_desconto", grupo_desconto);
    }


    /**
     * TEM_VAGA_REMANESC and GERA_COD_LOCALINSC are required one-character flags.
     */
    @Column(name = "TEM_VAGA_REMANESC", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTem_vaga_remanesc() {
        return super.getString("tem_vaga_remanesc");
    }

    public void setTem_vaga_remanesc(String tem_vaga_remanesc) {
        super.put("tem_vaga_remanesc", tem_vaga_remanesc);
    }


    @Column(name = "GERA_COD_LOCALINSC", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getGera_cod_localinsc() {
        return super.getString("gera_cod_localinsc");
    }

    public void setGera_cod_localinsc(String gera_cod_localinsc) {
        super.put("gera_cod_localinsc", gera_cod_localinsc);
    }


    @Column(name = "MIN_TOTPONTOS", precision = 6, scale = 2)
    @Digits(integer = 6, fraction = 2)
    public BigDecimal getMin_totpontos() {
        return super.getBigDecimal("min_totpontos");
    }

    /**
     * Uses the same rounding rule as setBoleto_valor: 7.125 is stored as 7.13 and 7.124 as 7.12,
     * and null is stored as null without calling setScale.
     */
    public void setMin_totpontos(BigDecimal min_totpontos) {
        super.put("min_totpontos", min_totpontos == null ? null : min_totpontos.setScale(2, RoundingMode.HALF_UP));
    }


    /**
     * LASTNUMCAND is required and limited to ten digits. The class only stores and returns it and
     * never increments it itself.
     */
    @Column(name = "LASTNUMCAND", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getLastnumcand() {
        return super.getLong("lastnumcand");
    }

    /**
     * Any caller that advances this counter must set the new Long value, because nothing in this
     * class updates it automatically.
     */
    public void setLastnumcand(Long lastnumcand) {
        super.put("lastnumcand", lastnumcand);
    }


    @Column(name = "COLABORADOR_META", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getColaborador_meta() {
        return super.getString("colaborador_meta");
    }

    public void setColaborador_meta(String colaborador_meta) {
        super.put("colaborador_meta", colaborador_meta);
    }


    /**
     * TIPO_CONCURSO allows 40 characters, the widest of the short code-like columns in this class.
     */
    @Column(name = "TIPO_CONCURSO", length = 40)
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getTipo_concurso() {
        return super.getString("tipo_concurso");
    }

    public void setTipo_concurso(String tipo_concurso) {
        super.put("tipo_concurso", tipo_concurso);
    }


    /**
     * EXIGE_DOCINGRESSO is a required one-character flag.
     */
    @Column(name = "EXIGE_DOCINGRESSO", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getExige_docingresso() {
        return super.getString("exige_docingresso");
    }

    public void setExige_docingresso(String exige_docingresso) {
        super.put("exige_docingresso", exige_docingresso);
    }


    /**
     * MODELO_BOLETO and IDADE_MINIMA are optional three-digit Shorts, so each may be null and is
     * limited to at most 999.
     */
    @Column(name = "MODELO_BOLETO", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getModelo_boleto() {
        return super.getShort("modelo_boleto");
    }

    public void setModelo_boleto(Short modelo_boleto) {
        super.put("modelo_boleto", modelo_boleto);
    }


    @Column(name = "IDADE_MINIMA", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getIdade_minima() {
        return super.getShort("idade_minima");
    }

    public void setIdade_minima(Short idade_minima) {
        super.put("idade_minima", idade_minima);
    }


    /**
     * IMPRIMIR_REQUERIMENTO is an optional flag. MSN_ENTREVISTA, which follows, is text of up to
     * 2000 characters.
     */
    @Column(name = "IMPRIMIR_REQUERIMENTO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getImprimir_requerimento() {
        return super.getString("imprimir_requerimento");
    }

    public void setImprimir_requerimento(String imprimir_requerimento) {
        super.put("imprimir_requerimento", imprimir_requerimento);
    }


    @Column(name = "MSN_ENTREVISTA", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getMsn_entrevista() {
        return super.getString("msn_entrevista");
    }

    public void setMsn_entrevista(String msn_entrevista) {
        super.put("msn_entrevista", msn_entrevista);
    }


    /**
     * INGR_ENTURMA_PRE_MATR is required, while the neighbouring INGR_ flags such as
     * INGR_ESCOLHE_PLANO are nullable.
     */
    @Column(name = "INGR_ENTURMA_PRE_MATR", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIngr_enturma_pre_matr() {
        return super.getString("ingr_enturma_pre_matr");
    }

    public void setIngr_enturma_pre_matr(String ingr_enturma_pre_matr) {
        super.put("ingr_enturma_pre_matr", ingr_enturma_pre_matr);
    }


    @Column(name = "EXIGE_LOCAL_PROVA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getExige_local_prova() {
        return super.getString("exige_local_prova");
    }

    public void setExige_local_prova(String exige_local_prova) {
        super.put("exige_local_prova", exige_local_prova);
    }


    @Column(name = "INGR_ESCOLHE_PLANO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIngr_escolhe_plano() {
        return super.getString("ingr_escolhe_plano");
    }

    public void setIngr_escolhe_plano(String ingr_escolhe_plano) {
        super.put("ingr_escolhe_plano", ingr_escolhe_plano);
    }


    /**
     * INGR_MAX_RESP_FINAN is an optional three-digit count. The class does not tie it to
     * EXIGIR_RESP_FINAN.
     */
    @Column(name = "INGR_MAX_RESP_FINAN", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    public Short getIngr_max_resp_finan() {
        return super.getShort("ingr_max_resp_finan");
    }

    public void setIngr_max_resp_finan(Short ingr_max_resp_finan) {
        super.put("ingr_max_resp_finan", ingr_max_resp_finan);
    }


    @Column(name = "AGENDAMENTO_MESMO_DIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAgendamento_mesmo_dia() {
        return super.getString("agendamento_mesmo_dia");
    }

    public void setAgendamento_mesmo_dia(String agendamento_mesmo_dia) {
        super.put("agendamento_mesmo_dia", agendamento_mesmo_dia);
    }


    /**
     * UNIDADE_RESPONSAVEL and FACULDADE are independent 20-character strings with no consistency
     * check between them.
     */
    @Column(name = "UNIDADE_RESPONSAVEL", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getUnidade_responsavel() {
        return super.getString("unidade_responsavel");
    }

    public void setUnidade_responsavel(String unidade_responsavel) {
        super.put("unidade_responsavel", unidade_responsavel);
    }


    @Column(name = "FACULDADE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFaculdade() {
        return super.getString("faculdade");
    }

    public void setFaculdade(String faculdade) {
        super.put("faculdade", faculdade);
    }


    /**
     * SUBPERIODO is a nullable Byte limited to two digits, the same pattern used for SEMESTRE, so
     * values 100 through 127 fit the type but fail validation.
     */
    @Column(name = "SUBPERIODO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getSubperiodo() {
        return super.getByte("subperiodo");
    }

    public void setSubperiodo(Byte subperiodo) {
        super.put("subperiodo", subperiodo);
    }


    /**
     * INGR_EXIGE_RESP_LEGAL is a required one-character flag.
     */
    @Column(name = "INGR_EXIGE_RESP_LEGAL", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIngr_exige_resp_legal() {
        return super.getString("ingr_exige_resp_legal");
    }

    public void setIngr_exige_resp_legal(String ingr_exige_resp_legal) {
        super.put("ingr_exige_resp_legal", ingr_exige_resp_legal);
    }


    /**
     * TIPO_QUESTIONARIO, QUESTIONARIO and APLICACAO are three separate 20-character strings that
     * are set and validated independently.
     */
    @Column(name = "TIPO_QUESTIONARIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_questionario() {
        return super.getString("tipo_questionario");
    }

    public void setTipo_questionario(String tipo_questionario) {
        super.put("tipo_questionario", tipo_questionario);
    }


    @Column(name = "QUESTIONARIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getQuestionario() {
        return super.getString("questionario");
    }

    public void setQuestionario(String questionario) {
        super.put("questionario", questionario);
    }


    @Column(name = "APLICACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAplicacao() {
        return super.getString("aplicacao");
    }

    public void setAplicacao(String aplicacao) {
        super.put("aplicacao", aplicacao);
    }


    /**
     * The flags from INGR_VER_FINAN through PERMITE_RESP_ESTRANG are all optional single-character
     * strings.
     */
    @Column(name = "INGR_VER_FINAN", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIngr_ver_finan() {
        return super.getString("ingr_ver_finan");
    }

    public void setIngr_ver_finan(String ingr_ver_finan) {
        super.put("ingr_ver_finan", ingr_ver_finan);
    }


    @Column(name = "TIPO_INGRESSO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_ingresso() {
        return super.getString("tipo_ingresso");
    }

    public void setTipo_ingresso(String tipo_ingresso) {
        super.put("tipo_ingresso", tipo_ingresso);
    }


    @Column(name = "AGENDAMENTO_PROVA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAgendamento_prova() {
        return super.getString("agendamento_prova");
    }

    public void setAgendamento_prova(String agendamento_prova) {
        super.put("agendamento_prova", agendamento_prova);
    }


    @Column(name = "CONV_MANUAL_OUTRO_CURSO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getConv_manual_outro_curso() {
        return super.getString("conv_manual_outro_curso");
    }

    public void setConv_manual_outro_curso(String conv_manual_outro_curso) {
        super.put("conv_manual_outro_curso", conv_manual_outro_curso);
    }


    @Column(name = "PERMITE_TREINEIRO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPermite_treineiro() {
        return super.getString("permite_treineiro");
    }

    public void setPermite_treineiro(String permite_treineiro) {
        super.put("permite_treineiro", permite_treineiro);
    }


    @Column(name = "EXIGE_NECESP", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getExige_necesp() {
        return super.getString("exige_necesp");
    }

    public void setExige_necesp(String exige_necesp) {
        super.put("exige_necesp", exige_necesp);
    }


    @Column(name = "PERMITE_RESP_ESTRANG", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPermite_resp_estrang() {
        return super.getString("permite_resp_estrang");
    }

    public void setPermite_resp_estrang(String permite_resp_estrang) {
        super.put("permite_resp_estrang", permite_resp_estrang);
    }


    /**
     * INSTRUCOES_VIA_EMAIL holds up to 2000 characters and may be null.
     */
    @Column(name = "INSTRUCOES_VIA_EMAIL", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getInstrucoes_via_email() {
        return super.getString("instrucoes_via_email");
    }

    public void setInstrucoes_via_email(String instrucoes_via_email) {
        super.put("instrucoes_via_email", instrucoes_via_email);
    }


    /**
     * FL_FIELD_01 through FL_FIELD_10 are ten identical 2000-character text columns. Each is
     * stored under the key "fl_field_" plus a two-digit suffix, and that suffix must match between
     * each getter and its setter.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
        return super.getString("fl_field_01");
    }

    public void setFl_field_01(String fl_field_01) {
        super.put("fl_field_01", fl_field_01);
    }


    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_02() {
        return super.getString("fl_field_02");
    }

    public void setFl_field_02(String fl_field_02) {
        super.put("fl_field_02", fl_field_02);
    }


    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_03() {
        return super.getString("fl_field_03");
    }

    public void setFl_field_03(String fl_field_03) {
        super.put("fl_field_03", fl_field_03);
    }


    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_04() {
        return super.getString("fl_field_04");
    }

    public void setFl_field_04(String fl_field_04) {
        super.put("fl_field_04", fl_field_04);
    }


    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_05() {
        return super.getString("fl_field_05");
    }

    public void setFl_field_05(String fl_field_05) {
        super.put("fl_field_05", fl_field_05);
    }


    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_06() {
        return super.getString("fl_field_06");
    }

    public void setFl_field_06(String fl_field_06) {
        super.put("fl_field_06", fl_field_06);
    }


    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_07() {
        return super.getString("fl_field_07");
    }

    public void setFl_field_07(String fl_field_07) {
        super.put("fl_field_07", fl_field_07);
    }


    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_08() {
        return super.getString("fl_field_08");
    }

    public void setFl_field_08(String fl_field_08) {
        super.put("fl_field_08", fl_field_08);
    }


    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_09() {
        return super.getString("fl_field_09");
    }

    public void setFl_field_09(String fl_field_09) {
        super.put("fl_field_09", fl_field_09);
    }


    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_10() {
        return super.getString("fl_field_10");
    }

    public void setFl_field_10(String fl_field_10) {
        super.put("fl_field_10", fl_field_10);
    }


    /**
     * MENSAGEM_CANDIDATO has the largest limit in the class, 4000 characters.
     */
    @Column(name = "MENSAGEM_CANDIDATO", length = 4000)
    @Size(max = 4000, message = "deve ter no máximo {max} caracteres")
    public String getMensagem_candidato() {
        return super.getString("mensagem_candidato");
    }

    public void setMensagem_candidato(String mensagem_candidato) {
        super.put("mensagem_candidato", mensagem_candidato);
    }


    /**
     * ENSINO_BASICO is an optional one-character flag.
     */
    @Column(name = "ENSINO_BASICO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getEnsino_basico() {
        return super.getString("ensino_basico");
    }

    public void setEnsino_basico(String ensino_basico) {
        super.put("ensino_basico", ensino_basico);
    }

    @Transient
    public Serializable getPK() {
        return this.getConcurso();
    }

}
