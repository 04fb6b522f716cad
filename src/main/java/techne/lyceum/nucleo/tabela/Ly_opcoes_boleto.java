/*
 * Maps one row of the LY_OPCOES_BOLETO table to a JPA entity keyed by the integer CHAVE column,
 * holding bank, account, wallet and print options together with instruction and message texts. The
 * class declares no instance fields: every getter reads, and every setter writes, the inherited
 * Entidade store under a lowercase key equal to the property name. The mapping annotations sit on
 * the getters, so the persistence provider uses property access and moves data through these same
 * methods. Bean Validation annotations repeat the column lengths, digit counts and null rules, and
 * getPK exposes CHAVE as the generic primary key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * The table name is given explicitly, so the class and property names never have to match the
 * schema.
 */
@Entity
@Table(name = "LY_OPCOES_BOLETO")
public class Ly_opcoes_boleto extends Entidade implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after members are added,
     * instead of relying on a computed value that changes with the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * JPA instantiates entities reflectively through a no-argument constructor before calling the
     * setters, so this constructor must stay.
     */
    public Ly_opcoes_boleto() {
    }

    @Id
    @Column(name = "CHAVE", nullable = false, precision = 5, scale = 0)
    @NotNull
    @Digits(integer = 5, fraction = 0)
    public Integer getChave() {
        // The key string "chave" must match the one written in setChave exactly, or a value set
        // would never be read back.
        return super.getInteger("chave");
    }

    public void setChave(Integer chave) {
        // The setter stores the value without checking it; the @Digits limit applies only when the
        // entity is validated, so for example 123456 stays in the store until then.
        super.put("chave", chave);
    }

    /**
     * Three digits allow up to 999, which fits a Short (max 32767).
     */
    @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getBanco() {
        return super.getShort("banco");
    }

    public void setBanco(Short banco) {
        super.put("banco", banco);
    }

    @Column(name = "AGENCIA", nullable = false, length = 15)
    @NotNull @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() {
        return super.getString("agencia");
    }

    public void setAgencia(String agencia) {
        super.put("agencia", agencia);
    }

    @Column(name = "CONTA_BANCO", nullable = false, length = 15)
    @NotNull @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() {
        return super.getString("conta_banco");
    }

    public void setConta_banco(String conta_banco) {
        super.put("conta_banco", conta_banco);
    }

    @Column(name = "IMPRIME_FX_PGTO", nullable = false, length = 1)
    @NotNull @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getImprime_fx_pgto() {
        return super.getString("imprime_fx_pgto");
    }

    public void setImprime_fx_pgto(String imprime_fx_pgto) {
        super.put("imprime_fx_pgto", imprime_fx_pgto);
    }

    @Column(name = "VCTO_NO_MES_ATUAL", nullable = false, length = 1)
    @NotNull @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getVcto_no_mes_atual() {
        return super.getString("vcto_no_mes_atual");
    }

    public void setVcto_no_mes_atual(String vcto_no_mes_atual) {
        super.put("vcto_no_mes_atual", vcto_no_mes_atual);
    }

    /**
     * Fifteen digits exceed the Integer range (max 2147483647, ten digits), so this column needs a
     * Long.
     */
    @Column(name = "POS_COD_BARRAS", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    public Long getPos_cod_barras() {
        return super.getLong("pos_cod_barras");
    }

    public void setPos_cod_barras(Long pos_cod_barras) {
        super.put("pos_cod_barras", pos_cod_barras);
    }

    /**
     * Same three-digit Short mapping as BANCO: at most 999.
     */
    @Column(name = "MODELO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0)
    public Short getModelo() {
        return super.getShort("modelo");
    }

    public void setModelo(Short modelo) {
        super.put("modelo", modelo);
    }

    @Column(name = "IMPRIME_OBS_BOLSA", nullable = false, length = 1)
    @NotNull @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getImprime_obs_bolsa() {
        return super.getString("imprime_obs_bolsa");
    }

    public void setImprime_obs_bolsa(String imprime_obs_bolsa) {
        super.put("imprime_obs_bolsa", imprime_obs_bolsa);
    }

    @Column(name = "INSTRUCOES", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getInstrucoes() {
        return super.getString("instrucoes");
    }

    public void setInstrucoes(String instrucoes) {
        super.put("instrucoes", instrucoes);
    }

    @Column(name = "DIA_VENCIMENTO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getDia_vencimento() {
        return super.getByte("dia_vencimento");
    }

    public void setDia_vencimento(Byte dia_vencimento) {
        super.put("dia_vencimento", dia_vencimento);
    }

    /**
     * CARTEIRA is text and required, so a value such as "09" keeps its leading zero and cannot be
     * left null.
     */
    @Column(name = "CARTEIRA", nullable = false, length = 10)
    @NotNull @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getCarteira() {
        return super.getString("carteira");
    }

    public void setCarteira(String carteira) {
        super.put("carteira", carteira);
    }

    @Column(name = "ESPECIE_DOC", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getEspecie_doc() {
        return super.getString("especie_doc");
    }

    public void setEspecie_doc(String especie_doc) {
        super.put("especie_doc", especie_doc);
    }

    @Column(name = "ACEITE", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getAceite() {
        return super.getString("aceite");
    }

    public void setAceite(String aceite) {
        super.put("aceite", aceite);
    }

    @Column(name = "FRENTEVERSO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getFrenteverso() {
        return super.getString("frenteverso");
    }

    public void setFrenteverso(String frenteverso) {
        super.put("frenteverso", frenteverso);
    }

    @Column(name = "AUTOMATICO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAutomatico() {
        return super.getString("automatico");
    }

    public void setAutomatico(String automatico) {
        super.put("automatico", automatico);
    }

    /**
     * Same two-digit Byte mapping as DIA_VENCIMENTO.
     */
    @Column(name = "PRAZO_PROTESTO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getPrazo_protesto() {
        return super.getByte("prazo_protesto");
    }

    public void setPrazo_protesto(Byte prazo_protesto) {
        super.put("prazo_protesto", prazo_protesto);
    }

    @Column(name = "SEGUNDA_INSTRUCAO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getSegunda_instrucao() {
        return super.getByte("segunda_instrucao");
    }

    public void setSegunda_instrucao(Byte segunda_instrucao) {
        super.put("segunda_instrucao", segunda_instrucao);
    }

    /**
     * Columns are matched by name, so declaring PRIMEIRA_INSTRUCAO after SEGUNDA_INSTRUCAO has no
     * effect on the mapping.
     */
    @Column(name = "PRIMEIRA_INSTRUCAO", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    public Byte getPrimeira_instrucao() {
        return super.getByte("primeira_instrucao");
    }

    public void setPrimeira_instrucao(Byte primeira_instrucao) {
        super.put("primeira_instrucao", primeira_instrucao);
    }

    @Column(name = "BANCOPREMATRICULA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getBancoprematricula() {
        return super.getString("bancoprematricula");
    }

    public void setBancoprematricula(String bancoprematricula) {
        super.put("bancoprematricula", bancoprematricula);
    }

    /**
     * One of the few required single-character columns after the initial block; saving with it
     * unset fails validation.
     */
    @Column(name = "ACERTA_MULTA", nullable = false, length = 1)
    @NotNull @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAcerta_multa() {
        return super.getString("acerta_multa");
    }

    public void setAcerta_multa(String acerta_multa) {
        super.put("acerta_multa", acerta_multa);
    }

    @Column(name = "ARQUIVO_COBRANCA", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getArquivo_cobranca() {
        return super.getString("arquivo_cobranca");
    }

    public void setArquivo_cobranca(String arquivo_cobranca) {
        super.put("arquivo_cobranca", arquivo_cobranca);
    }

    /**
     * Stored as text of up to two characters rather than as a number, so "01" and "1" are distinct
     * values.
     */
    @Column(name = "CODIGO_PROTESTO", length = 2)
    @Size(max = 2, message = "deve ter no máximo {max} caracteres")
    public String getCodigo_protesto() {
        return super.getString("codigo_protesto");
    }

    public void setCodigo_protesto(String codigo_protesto) {
        super.put("codigo_protesto", codigo_protesto);
    }

    @Column(name = "TIPO_CURSO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTipo_curso() {
        return super.getString("tipo_curso");
    }

    public void setTipo_curso(String tipo_curso) {
        super.put("tipo_curso", tipo_curso);
    }

    @Column(name = "ADICIONA_OBS_MULTA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAdiciona_obs_multa() {
        return super.getString("adiciona_obs_multa");
    }

    public void setAdiciona_obs_multa(String adiciona_obs_multa) {
        super.put("adiciona_obs_multa", adiciona_obs_multa);
    }

    @Column(name = "ADICIONA_OBS_JUROS", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAdiciona_obs_juros() {
        return super.getString("adiciona_obs_juros");
    }

    public void setAdiciona_obs_juros(String adiciona_obs_juros) {
        super.put("adiciona_obs_juros", adiciona_obs_juros);
    }

    @Column(name = "IMPRIME_VALOR", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getImprime_valor() {
        return super.getString("imprime_valor");
    }

    public void setImprime_valor(String imprime_valor) {
        super.put("imprime_valor", imprime_valor);
    }

    @Column(name = "BANCO_SERVICO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getBanco_servico() {
        return super.getString("banco_servico");
    }

    public void setBanco_servico(String banco_servico) {
        super.put("banco_servico", banco_servico);
    }

    /**
     * The three instruction texts (INSTRUCOES, INSTRUCOES_SERVICO, INSTRUCOES_ACORDO) are
     * independent columns with the same 2000-character limit; nothing here copies one into
     * another.
     */
    @Column(name = "INSTRUCOES_SERVICO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getInstrucoes_servico() {
        return super.getString("instrucoes_servico");
    }

    public void setInstrucoes_servico(String instrucoes_servico) {
        super.put("instrucoes_servico", instrucoes_servico);
    }

    @Column(name = "INSTRUCOES_ACORDO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getInstrucoes_acordo() {
        return super.getString("instrucoes_acordo");
    }

    public void setInstrucoes_acordo(String instrucoes_acordo) {
        super.put("instrucoes_acordo", instrucoes_acordo);
    }

    @Column(name = "USO_BANCO", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getUso_banco() {
        return super.getString("uso_banco");
    }

    public void setUso_banco(String uso_banco) {
        super.put("uso_banco", uso_banco);
    }

    @Column(name = "CIP", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getCip() {
        return super.getString("cip");
    }

    public void setCip(String cip) {
        super.put("cip", cip);
    }

    @Column(name = "COD_BAIXA", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getCod_baixa() {
        return super.getString("cod_baixa");
    }

    public void setCod_baixa(String cod_baixa) {
        super.put("cod_baixa", cod_baixa);
    }

    @Column(name = "LOCAL_PAGAM", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getLocal_pagam() {
        return super.getString("local_pagam");
    }

    public void setLocal_pagam(String local_pagam) {
        super.put("local_pagam", local_pagam);
    }

    @Column(name = "PRORROGA_CANCEL_BOLETO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getProrroga_cancel_boleto() {
        return super.getString("prorroga_cancel_boleto");
    }

    public void setProrroga_cancel_boleto(String prorroga_cancel_boleto) {
        super.put("prorroga_cancel_boleto", prorroga_cancel_boleto);
    }

    /**
     * PERC_VALOR is a 15-character String, separate from the numeric VALOR below, so it is neither
     * rounded nor checked for digits.
     */
    @Column(name = "PERC_VALOR", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getPerc_valor() {
        return super.getString("perc_valor");
    }

    public void setPerc_valor(String perc_valor) {
        super.put("perc_valor", perc_valor);
    }

    /**
     * Precision 14 with scale 6 describes the column; the getter returns whatever the store holds,
     * which setValor has already brought to scale 6.
     */
    @Column(name = "VALOR", precision = 14, scale = 6)
    @Digits(integer = 14, fraction = 6)
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    public void setValor(BigDecimal valor) {
        // Null is passed through as is, since calling setScale on null would throw. Other values
        // are rounded to six decimals with HALF_UP, for example 1.2345675 becomes 1.234568 and 2.5
        // becomes 2.500000, so the stored fraction always satisfies @Digits(fraction = 6).
        super.put("valor", valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
    }

    @Column(name = "CODIGO_FLASH", length = 3)
    @Size(max = 3, message = "deve ter no máximo {max} caracteres")
    public String getCodigo_flash() {
        return super.getString("codigo_flash");
    }

    public void setCodigo_flash(String codigo_flash) {
        super.put("codigo_flash", codigo_flash);
    }

    /**
     * MENS_FIM_CORPO1 to 3 and MENS_FINAL1 to 3 are six separate 100-character columns, each
     * optional and validated on its own.
     */
    @Column(name = "MENS_FIM_CORPO1", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_fim_corpo1() {
        return super.getString("mens_fim_corpo1");
    }

    public void setMens_fim_corpo1(String mens_fim_corpo1) {
        super.put("mens_fim_corpo1", mens_fim_corpo1);
    }

    @Column(name = "MENS_FIM_CORPO2", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_fim_corpo2() {
        return super.getString("mens_fim_corpo2");
    }

    public void setMens_fim_corpo2(String mens_fim_corpo2) {
        super.put("mens_fim_corpo2", mens_fim_corpo2);
    }

    @Column(name = "MENS_FIM_CORPO3", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_fim_corpo3() {
        return super.getString("mens_fim_corpo3");
    }

    public void setMens_fim_corpo3(String mens_fim_corpo3) {
        super.put("mens_fim_corpo3", mens_fim_corpo3);
    }

    @Column(name = "MENS_FINAL1", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_final1() {
        return super.getString("mens_final1");
    }

    public void setMens_final1(String mens_final1) {
        super.put("mens_final1", mens_final1);
    }

    @Column(name = "MENS_FINAL2", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_final2() {
        return super.getString("mens_final2");
    }

    public void setMens_final2(String mens_final2) {
        super.put("mens_final2", mens_final2);
    }

    @Column(name = "MENS_FINAL3", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
    public String getMens_final3() {
        return super.getString("mens_final3");
    }

    public void setMens_final3(String mens_final3) {
        super.put("mens_final3", mens_final3);
    }

    @Column(name = "ACERTA_DESCONTO", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAcerta_desconto() {
        return super.getString("acerta_desconto");
    }

    public void setAcerta_desconto(String acerta_desconto) {
        super.put("acerta_desconto", acerta_desconto);
    }

    @Column(name = "IMPRIME_VALOR_DOC", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getImprime_valor_doc() {
        return super.getString("imprime_valor_doc");
    }

    public void setImprime_valor_doc(String imprime_valor_doc) {
        super.put("imprime_valor_doc", imprime_valor_doc);
    }

    /**
     * The header message allows 500 characters, more than the 100 of each body and final message
     * line.
     */
    @Column(name = "MENS_CABEC", length = 500)
    @Size(max = 500, message = "deve ter no máximo {max} caracteres")
    public String getMens_cabec() {
        return super.getString("mens_cabec");
    }

    public void setMens_cabec(String mens_cabec) {
        super.put("mens_cabec", mens_cabec);
    }

    @Column(name = "TIPO_21", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getTipo_21() {
        return super.getString("tipo_21");
    }

    public void setTipo_21(String tipo_21) {
        super.put("tipo_21", tipo_21);
    }

    /**
     * Like the other flag columns, this accepts null, the empty string or one character.
     */
    @Column(name = "IPTE_SEM_VENCIMENTO_SEM_VALOR", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getIpte_sem_vencimento_sem_valor() {
        return super.getString("ipte_sem_vencimento_sem_valor");
    }

    public void setIpte_sem_vencimento_sem_valor(String ipte_sem_vencimento_sem_valor) {
        super.put("ipte_sem_vencimento_sem_valor", ipte_sem_vencimento_sem_valor);
    }

    @Transient
    public Serializable getPK() {
        // Returns the same Integer as getChave, so the generic key is simply the single CHAVE
        // column.
        return this.getChave();
    }

}
