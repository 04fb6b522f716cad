/*
 * Maps one row of the LY_CHEQUES table as a JPA entity whose values live in the inherited Entidade
 * store rather than in fields of its own. Each setter puts its value under a lowercase key, and
 * the matching getter reads it back from that same key. The row is identified by the five @Id
 * columns BANCO, AGENCIA, CONTA_BANCO, SERIE and NUMERO, which @IdClass ties to Ly_chequesId.
 * getPK copies those five values into a new key object. Bean Validation annotations repeat the
 * column limits, and the two money setters round their input to two decimals before storing it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_chequesId.class)
@Table(name = "LY_CHEQUES")
public class Ly_cheques extends Entidade implements Serializable {

    /**
     * Pinning the id stops Java serialization from deriving one from the class shape, so
     * serialized instances stay readable for as long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    // Bean
    public Ly_cheques() {
    }

    // Coluna(s)
    @Id
    @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
    @NotNull
    @Digits(integer = 3, fraction = 0 )
    public Short getBanco() {
        // The key string is shared with setBanco. A getter and its setter must use the identical
        // lowercase key, or reads will not see what was written; the same pairing holds for every
        // property below.
        return super.getShort("banco");
    }

    public void setBanco(final Short banco) {
        super.put("banco", banco);
    }

    /**
     * Validation rejects strings longer than 15 characters with the Portuguese message, where
     * {max} is filled in as 15. The column length of 15 only shapes generated schema and is not
     * checked at runtime by itself.
     */
    @Id
    @Column(name = "AGENCIA", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getAgencia() {
        return super.getString("agencia");
    }

    public void setAgencia(final String agencia) {
        super.put("agencia", agencia);
    }

    @Id
    @Column(name = "CONTA_BANCO", nullable = false, length = 15)
    @NotNull
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConta_banco() {
        return super.getString("conta_banco");
    }

    public void setConta_banco(final String conta_banco) {
        super.put("conta_banco", conta_banco);
    }

    @Id
    @Column(name = "SERIE", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getSerie() {
        return super.getString("serie");
    }

    public void setSerie(final String serie) {
        super.put("serie", serie);
    }

    /**
     * NUMERO is text, not a number, so key comparisons are textual: "0012" and "12" are different
     * cheques.
     */
    @Id
    @Column(name = "NUMERO", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getNumero() {
        return super.getString("numero");
    }

    public void setNumero(final String numero) {
        super.put("numero", numero);
    }

    @Column(name = "RESP", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
        return super.getString("resp");
    }

    public void setResp(final String resp) {
        super.put("resp", resp);
    }

    /**
     * Long is needed because ten digits can exceed int's maximum of 2147483647. Validation still
     * caps the value at 9999999999.
     */
    @Column(name = "ACORDO", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0 )
    public Long getAcordo() {
        return super.getLong("acordo");
    }

    public void setAcordo(final Long acordo) {
        super.put("acordo", acordo);
    }

    /**
     * Required flag of at most one character. Which letters are allowed is not constrained here,
     * so any single character passes validation.
     */
    @Column(name = "SEM_FUNDOS", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getSem_fundos() {
        return super.getString("sem_fundos");
    }

    public void setSem_fundos(final String sem_fundos) {
        super.put("sem_fundos", sem_fundos);
    }

    /**
     * Required amount with up to ten integer digits and exactly two decimals, e.g. 9999999999.99
     * at most.
     */
    @Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
    @NotNull
    @Digits(integer = 10, fraction = 2 )
    public BigDecimal getValor() {
        return super.getBigDecimal("valor");
    }

    public void setValor(final BigDecimal valor) {
        super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
    }

    /**
     * DT_RECEB and DT_PREV_DEP are the only required date columns; every other date in this class
     * may be null.
     */
    @Column(name = "DT_RECEB", nullable = false, length = 23)
    @NotNull
    public Date getDt_receb() {
        return super.getDate("dt_receb");
    }

    public void setDt_receb(final Date dt_receb) {
        super.put("dt_receb", dt_receb);
    }

    @Column(name = "DT_PREV_DEP", nullable = false, length = 23)
    @NotNull
    public Date getDt_prev_dep() {
        return super.getDate("dt_prev_dep");
    }

    public void setDt_prev_dep(final Date dt_prev_dep) {
        super.put("dt_prev_dep", dt_prev_dep);
    }

    @Column(name = "DT_DEPOSITO", length = 23)
    public Date getDt_deposito() {
        return super.getDate("dt_deposito");
    }

    public void setDt_deposito(final Date dt_deposito) {
        super.put("dt_deposito", dt_deposito);
    }

    @Column(name = "DT_DEVOLUCAO1", length = 23)
    public Date getDt_devolucao1() {
        return super.getDate("dt_devolucao1");
    }

    public void setDt_devolucao1(final Date dt_devolucao1) {
        super.put("dt_devolucao1", dt_devolucao1);
    }

    @Column(name = "DT_REAPRES", length = 23)
    public Date getDt_reapres() {
        return super.getDate("dt_reapres");
    }

    public void setDt_reapres(final Date dt_reapres) {
        super.put("dt_reapres", dt_reapres);
    }

    @Column(name = "DT_DEVOLUCAO2", length = 23)
    public Date getDt_devolucao2() {
        return super.getDate("dt_devolucao2");
    }

    public void setDt_devolucao2(final Date dt_devolucao2) {
        super.put("dt_devolucao2", dt_devolucao2);
    }

    @Column(name = "DT_BAIXA", length = 23)
    public Date getDt_baixa() {
        return super.getDate("dt_baixa");
    }

    public void setDt_baixa(final Date dt_baixa) {
        super.put("dt_baixa", dt_baixa);
    }

    @Column(name = "DT_CANC", length = 23)
    public Date getDt_canc() {
        return super.getDate("dt_canc");
    }

    public void setDt_canc(final Date dt_canc) {
        super.put("dt_canc", dt_canc);
    }

    @Column(name = "PROMOCIONAL", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPromocional() {
        return super.getString("promocional");
    }

    public void setPromocional(final String promocional) {
        super.put("promocional", promocional);
    }

    @Column(name = "ANO", precision = 4, scale = 0)
    @Digits(integer = 4, fraction = 0 )
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(final Short ano) {
        super.put("ano", ano);
    }

    @Column(name = "MES", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0 )
    public Byte getMes() {
        // Byte holds -128 to 127, and @Digits(integer = 2) narrows valid values to -99 through 99.
        // Nothing here limits the value to calendar months.
        return super.getByte("mes");
    }

    public void setMes(final Byte mes) {
        super.put("mes", mes);
    }

    @Column(name = "VALOR_DESC", precision = 10, scale = 2)
    @Digits(integer = 10, fraction = 2 )
    public BigDecimal getValor_desc() {
        return super.getBigDecimal("valor_desc");
    }

    /**
     * Uses the same two-decimal HALF_UP rounding as setValor, so 3.005 becomes 3.01. Unlike VALOR,
     * this column is nullable, so a null stored here passes validation.
     */
    public void setValor_desc(final BigDecimal valor_desc) {
        super.put("valor_desc", valor_desc == null ? null : valor_desc.setScale(2, RoundingMode.HALF_UP));
    }

    @Column(name = "PGTOCURSOAULAS", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getPgtocursoaulas() {
        return super.getString("pgtocursoaulas");
    }

    public void setPgtocursoaulas(final String pgtocursoaulas) {
        super.put("pgtocursoaulas", pgtocursoaulas);
    }

    @Column(name = "TITULAR", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getTitular() {
        return super.getString("titular");
    }

    public void setTitular(final String titular) {
        super.put("titular", titular);
    }

    @Column(name = "CPF_TITULAR", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
    public String getCpf_titular() {
        return super.getString("cpf_titular");
    }

    public void setCpf_titular(final String cpf_titular) {
        super.put("cpf_titular", cpf_titular);
    }

    @Column(name = "CGC_TITULAR", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
    public String getCgc_titular() {
        return super.getString("cgc_titular");
    }

    public void setCgc_titular(final String cgc_titular) {
        super.put("cgc_titular", cgc_titular);
    }

    @Column(name = "MOTIVO_CANCELAM_CHEQUE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getMotivo_cancelam_cheque() {
        return super.getString("motivo_cancelam_cheque");
    }

    public void setMotivo_cancelam_cheque(final String motivo_cancelam_cheque) {
        super.put("motivo_cancelam_cheque", motivo_cancelam_cheque);
    }

    @Column(name = "OBSERVACAO", length = 255)
    @Size(max = 255, message = "deve ter no máximo {max} caracteres")
    public String getObservacao() {
        return super.getString("observacao");
    }

    public void setObservacao(final String observacao) {
        super.put("observacao", observacao);
    }

    @Column(name = "LANC_DEB", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0 )
    public Long getLanc_deb() {
        return super.getLong("lanc_deb");
    }

    public void setLanc_deb(final Long lanc_deb) {
        super.put("lanc_deb", lanc_deb);
    }

    @Column(name = "MOTIVO_DEVOLUCAO_CHEQUE", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getMotivo_devolucao_cheque() {
        return super.getString("motivo_devolucao_cheque");
    }

    public void setMotivo_devolucao_cheque(final String motivo_devolucao_cheque) {
        super.put("motivo_devolucao_cheque", motivo_devolucao_cheque);
    }

    @Column(name = "LOTE", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0 )
    public Long getLote() {
        return super.getLong("lote");
    }

    public void setLote(final Long lote) {
        super.put("lote", lote);
    }

    @Column(name = "NUM_FINANCIAMENTO", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0 )
    public Long getNum_financiamento() {
        return super.getLong("num_financiamento");
    }

    public void setNum_financiamento(final Long num_financiamento) {
        super.put("num_financiamento", num_financiamento);
    }

    @Column(name = "ALUNO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(final String aluno) {
        super.put("aluno", aluno);
    }

    /**
     * Optional text of up to 34 characters. The setter applies no format check, so only the length
     * is validated.
     */
    @Column(name = "CMC7", length = 34)
    @Size(max = 34, message = "deve ter no máximo {max} caracteres")
    public String getCmc7() {
        return super.getString("cmc7");
    }

    public void setCmc7(final String cmc7) {
        super.put("cmc7", cmc7);
    }

    @Column(name = "CAMARA", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0 )
    public Short getCamara() {
        return super.getShort("camara");
    }

    public void setCamara(final Short camara) {
        super.put("camara", camara);
    }

    @Column(name = "C1", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getC1() {
        return super.getString("c1");
    }

    public void setC1(final String c1) {
        super.put("c1", c1);
    }

    @Column(name = "C2", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getC2() {
        return super.getString("c2");
    }

    public void setC2(final String c2) {
        super.put("c2", c2);
    }

    @Column(name = "C3", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getC3() {
        return super.getString("c3");
    }

    public void setC3(final String c3) {
        super.put("c3", c3);
    }

    @Column(name = "ENVIADO_CUSTODIA", length = 1)
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getEnviado_custodia() {
        return super.getString("enviado_custodia");
    }

    public void setEnviado_custodia(final String enviado_custodia) {
        super.put("enviado_custodia", enviado_custodia);
    }

    /**
     * Optional date with no ordering check against DT_RECEB or the other dates; any combination is
     * accepted here.
     */
    @Column(name = "DATA_CUSTODIA", length = 23)
    public Date getData_custodia() {
        return super.getDate("data_custodia");
    }

    public void setData_custodia(final Date data_custodia) {
        super.put("data_custodia", data_custodia);
    }

    @Column(name = "STATUS_CUSTODIA", length = 10)
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getStatus_custodia() {
        return super.getString("status_custodia");
    }

    public void setStatus_custodia(final String status_custodia) {
        super.put("status_custodia", status_custodia);
    }

    @Transient
    public Serializable getPK() {
        final Ly_chequesId pk = new Ly_chequesId();
        pk.setBanco(this.getBanco());
        pk.setAgencia(this.getAgencia());
        pk.setConta_banco(this.getConta_banco());
        pk.setSerie(this.getSerie());
        pk.setNumero(this.getNumero());
        // The declared return type is Serializable, so callers that need the individual parts must
        // cast the result to Ly_chequesId.
        return pk;
    }
}
