/*
 * Maps one row of LY_NOTA_PROMISSORIA: a record with issuer identity and address, guarantor and
 * address, two witnesses, legal-case text, three monetary amounts and a set of event dates. Values
 * live in the inherited Entidade store: each getter reads under a lowercase key with the typed
 * getter for its column, and each setter writes with put under the same key. The key is the single
 * column nota_promissoria, which the database generates, and getPK returns it directly. Every
 * BigDecimal setter rounds to two decimal places before storing.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_NOTA_PROMISSORIA")
public class Ly_nota_promissoria extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "NOTA_PROMISSORIA", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    public Long getNota_promissoria() {
        return super.getLong("nota_promissoria");
    }

    public void setNota_promissoria(Long nota_promissoria) {
        super.put("nota_promissoria", nota_promissoria);
    }

    /**
     * Optional reason text stored separately from dt_canc; nothing in this class requires the two
     * to be set together.
     */
    @Column(name = "MOTIVO_CANCEL_NP", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getMotivo_cancel_np() {
        return super.getString("motivo_cancel_np");
    }

    public void setMotivo_cancel_np(String motivo_cancel_np) {
        super.put("motivo_cancel_np", motivo_cancel_np);
    }

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    public Long getCobranca() {
        return super.getLong("cobranca");
    }

    public void setCobranca(Long cobranca) {
        super.put("cobranca", cobranca);
    }

    @Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getOutra_faculdade() {
        return super.getString("outra_faculdade");
    }

    public void setOutra_faculdade(String outra_faculdade) {
        super.put("outra_faculdade", outra_faculdade);
    }

    @Column(name = "ACORDO_JUDICIAL", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAcordo_judicial() {
        return super.getString("acordo_judicial");
    }

    public void setAcordo_judicial(String acordo_judicial) {
        super.put("acordo_judicial", acordo_judicial);
    }

    @Column(name = "EMITENTE", nullable = false, length = 50)
    @NotNull
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEmitente() {
        return super.getString("emitente");
    }

    public void setEmitente(String emitente) {
        super.put("emitente", emitente);
    }

    /**
     * cpf and cgc are separate optional columns. Only their lengths (14 and 19) are checked, so
     * neither column is required, both may be set, and no format is enforced here.
     */
    @Column(name = "CPF", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
    public String getCpf() {
        return super.getString("cpf");
    }

    public void setCpf(String cpf) {
        super.put("cpf", cpf);
    }

    @Column(name = "CGC", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
    public String getCgc() {
        return super.getString("cgc");
    }

    public void setCgc(String cgc) {
        super.put("cgc", cgc);
    }

    /**
     * The issuer address columns endereco, end_num, end_compl, bairro, end_municipio and cep have
     * the same lengths as the guarantor's aval_ columns below (50, 15, 50, 50, 20, 9), and all are
     * optional.
     */
    @Column(name = "ENDERECO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEndereco() {
        return super.getString("endereco");
    }

    public void setEndereco(String endereco) {
        super.put("endereco", endereco);
    }

    @Column(name = "END_NUM", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getEnd_num() {
        return super.getString("end_num");
    }

    public void setEnd_num(String end_num) {
        super.put("end_num", end_num);
    }

    @Column(name = "END_COMPL", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getEnd_compl() {
        return super.getString("end_compl");
    }

    public void setEnd_compl(String end_compl) {
        super.put("end_compl", end_compl);
    }

    @Column(name = "BAIRRO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getBairro() {
        return super.getString("bairro");
    }

    public void setBairro(String bairro) {
        super.put("bairro", bairro);
    }

    @Column(name = "END_MUNICIPIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getEnd_municipio() {
        return super.getString("end_municipio");
    }

    public void setEnd_municipio(String end_municipio) {
        super.put("end_municipio", end_municipio);
    }

    @Column(name = "CEP", length = 9)
    @Size(max = 9, message = "deve ter no máximo {max} caracteres")
    public String getCep() {
        return super.getString("cep");
    }

    public void setCep(String cep) {
        super.put("cep", cep);
    }

    @Column(name = "VALOR", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    /**
     * Rounds to scale 2 with HALF_UP before storing: 12.345 becomes 12.35, 12.344 becomes 12.34
     * and 10 becomes 10.00. Null is stored as is, because calling setScale on null would throw a
     * NullPointerException.
     */
    public void setValor(BigDecimal valor) {
        super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * data_recebimento and dt_venc are the only required dates. The remaining dates down to
     * dt_canc are nullable and stored independently, and this class checks no order between any of
     * them.
     */
    @Column(name = "DATA_RECEBIMENTO", nullable = false, length = 23)
    @NotNull
    public Date getData_recebimento() {
        return super.getDate("data_recebimento");
    }

    public void setData_recebimento(Date data_recebimento) {
        super.put("data_recebimento", data_recebimento);
    }

    @Column(name = "DT_VENC", nullable = false, length = 23)
    @NotNull
    public Date getDt_venc() {
        return super.getDate("dt_venc");
    }

    public void setDt_venc(Date dt_venc) {
        super.put("dt_venc", dt_venc);
    }

    /**
     * Optional date with no link to data_pagamento or data_devolucao; a row can carry any
     * combination of these dates.
     */
    @Column(name = "DATA_CUSTODIA", length = 23)
    public Date getData_custodia() {
        return super.getDate("data_custodia");
    }

    public void setData_custodia(Date data_custodia) {
        super.put("data_custodia", data_custodia);
    }

    @Column(name = "DATA_PAGAMENTO", length = 23)
    public Date getData_pagamento() {
        return super.getDate("data_pagamento");
    }

    public void setData_pagamento(Date data_pagamento) {
        super.put("data_pagamento", data_pagamento);
    }

    @Column(name = "DATA_DEVOLUCAO", length = 23)
    public Date getData_devolucao() {
        return super.getDate("data_devolucao");
    }

    public void setData_devolucao(Date data_devolucao) {
        super.put("data_devolucao", data_devolucao);
    }

    /**
     * data_envio_protesto, data_renegociacao and data_juridico are set only through their own
     * setters; nothing in this class derives one from another.
     */
    @Column(name = "DATA_ENVIO_PROTESTO", length = 23)
    public Date getData_envio_protesto() {
        return super.getDate("data_envio_protesto");
    }

    public void setData_envio_protesto(Date data_envio_protesto) {
        super.put("data_envio_protesto", data_envio_protesto);
    }

    @Column(name = "DATA_RENEGOCIACAO", length = 23)
    public Date getData_renegociacao() {
        return super.getDate("data_renegociacao");
    }

    public void setData_renegociacao(Date data_renegociacao) {
        super.put("data_renegociacao", data_renegociacao);
    }

    @Column(name = "DATA_JURIDICO", length = 23)
    public Date getData_juridico() {
        return super.getDate("data_juridico");
    }

    public void setData_juridico(Date data_juridico) {
        super.put("data_juridico", data_juridico);
    }

    /**
     * Unlike the observation text in LY_NOTA_OBSERVACAO, this column is optional and capped at 50
     * characters.
     */
    @Column(name = "OBSERVACAO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getObservacao() {
        return super.getString("observacao");
    }

    public void setObservacao(String observacao) {
        super.put("observacao", observacao);
    }

    @Column(name = "DT_CANC", length = 23)
    public Date getDt_canc() {
        return super.getDate("dt_canc");
    }

    public void setDt_canc(Date dt_canc) {
        super.put("dt_canc", dt_canc);
    }

    /**
     * The guarantor's name, cpf_avalfiad and the aval_ address columns are all optional and not
     * validated as a group, so a row can hold only some of them.
     */
    @Column(name = "AVALISTAFIADOR", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getAvalistafiador() {
        return super.getString("avalistafiador");
    }

    public void setAvalistafiador(String avalistafiador) {
        super.put("avalistafiador", avalistafiador);
    }

    @Column(name = "CPF_AVALFIAD", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
    public String getCpf_avalfiad() {
        return super.getString("cpf_avalfiad");
    }

    public void setCpf_avalfiad(String cpf_avalfiad) {
        super.put("cpf_avalfiad", cpf_avalfiad);
    }

    /**
     * Two witnesses, each with a name of up to 50 characters and an identity number of up to 15.
     * All four columns are optional and independent.
     */
    @Column(name = "TESTEMUNHA1", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getTestemunha1() {
        return super.getString("testemunha1");
    }

    public void setTestemunha1(String testemunha1) {
        super.put("testemunha1", testemunha1);
    }

    @Column(name = "RG_TEST1", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getRg_test1() {
        return super.getString("rg_test1");
    }

    public void setRg_test1(String rg_test1) {
        super.put("rg_test1", rg_test1);
    }

    @Column(name = "TESTEMUNHA2", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getTestemunha2() {
        return super.getString("testemunha2");
    }

    public void setTestemunha2(String testemunha2) {
        super.put("testemunha2", testemunha2);
    }

    @Column(name = "RG_TEST2", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getRg_test2() {
        return super.getString("rg_test2");
    }

    public void setRg_test2(String rg_test2) {
        super.put("rg_test2", rg_test2);
    }

    /**
     * num_processo is kept as a String, so leading zeros and separators are stored as given. The
     * 50-character limit is the only check.
     */
    @Column(name = "NUM_PROCESSO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNum_processo() {
        return super.getString("num_processo");
    }

    public void setNum_processo(String num_processo) {
        super.put("num_processo", num_processo);
    }

    @Column(name = "VARA", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getVara() {
        return super.getString("vara");
    }

    public void setVara(String vara) {
        super.put("vara", vara);
    }

    @Column(name = "AVAL_ENDERECO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getAval_endereco() {
        return super.getString("aval_endereco");
    }

    public void setAval_endereco(String aval_endereco) {
        super.put("aval_endereco", aval_endereco);
    }

    @Column(name = "AVAL_END_NUM", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAval_end_num() {
        return super.getString("aval_end_num");
    }

    public void setAval_end_num(String aval_end_num) {
        super.put("aval_end_num", aval_end_num);
    }

    @Column(name = "AVAL_END_COMPL", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getAval_end_compl() {
        return super.getString("aval_end_compl");
    }

    public void setAval_end_compl(String aval_end_compl) {
        super.put("aval_end_compl", aval_end_compl);
    }

    @Column(name = "AVAL_BAIRRO", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getAval_bairro() {
        return super.getString("aval_bairro");
    }

    public void setAval_bairro(String aval_bairro) {
        super.put("aval_bairro", aval_bairro);
    }

    @Column(name = "AVAL_END_MUNICIPIO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAval_end_municipio() {
        return super.getString("aval_end_municipio");
    }

    public void setAval_end_municipio(String aval_end_municipio) {
        super.put("aval_end_municipio", aval_end_municipio);
    }

    @Column(name = "AVAL_CEP", length = 9)
    @Size(max = 9, message = "deve ter no máximo {max} caracteres")
    public String getAval_cep() {
        return super.getString("aval_cep");
    }

    public void setAval_cep(String aval_cep) {
        super.put("aval_cep", aval_cep);
    }

    /**
     * Same rounding as setValor: HALF_UP to two places rounds ties away from zero, so 0.005
     * becomes 0.01 and -1.005 becomes -1.01.
     */
    @Column(name = "VL_ENC_ADVOC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getVl_enc_advoc() {
        return super.getBigDecimal("vl_enc_advoc");
    }

    public void setVl_enc_advoc(BigDecimal vl_enc_advoc) {
        super.put("vl_enc_advoc", vl_enc_advoc == null ? null : vl_enc_advoc.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * Stored independently of vl_enc_advoc and valor; this class derives no total from the three
     * amounts.
     */
    @Column(name = "VL_HOR_ADVOC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2)
    public BigDecimal getVl_hor_advoc() {
        return super.getBigDecimal("vl_hor_advoc");
    }

    public void setVl_hor_advoc(BigDecimal vl_hor_advoc) {
        super.put("vl_hor_advoc", vl_hor_advoc == null ? null : vl_hor_advoc.setScale(2, RoundingMode.HALF_UP));
    }

    @Transient
    public Serializable getPK() {
        return getNota_promissoria();
    }
}
