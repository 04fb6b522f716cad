/*
 * Maps LY_AUX_SIMULA_VALOR_COB, whose rows are keyed by a session id plus two numeric parts,
 * cobranca and numeroCobr, held in AuxSimulaValorCobId. Each row also records resp and aluno
 * codes, a year, a month and a VALOR_COBR amount, and all of these are declared non-null. Mappings
 * sit on the getters, so the provider reads and writes through the accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AUX_SIMULA_VALOR_COB")
public class AuxSimulaValorCob implements Serializable {

    private static final long serialVersionUID = 1L;
    private AuxSimulaValorCobId id;
    private String resp;
    private String aluno;
    /**
     * ano and mes are primitives, so an entity built with the no-argument constructor holds 0 for
     * both unless they are set.
     */
    private short ano;
    private byte mes;
    private BigDecimal valorCobr;

    public AuxSimulaValorCob() {
    }

    /**
     * Takes every column at once. Unlike the other entities here, this class has no id-only
     * constructor, so all non-key values are supplied together.
     */
    public AuxSimulaValorCob(AuxSimulaValorCobId id, String resp, String aluno, short ano, byte mes, BigDecimal valorCobr) {
        this.id = id;
        this.resp = resp;
        this.aluno = aluno;
        this.ano = ano;
        this.mes = mes;
        this.valorCobr = valorCobr;
    }

    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "sessaoId", column =
        @Column(name = "SESSAO_ID", nullable = false, length = 40)),
        @AttributeOverride(name = "cobranca", column =
        @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
        @AttributeOverride(name = "numeroCobr", column =
        @Column(name = "NUMERO_COBR", nullable = false, precision = 10, scale = 0))})
    public AuxSimulaValorCobId getId() {
        return this.id;
    }

    public void setId(AuxSimulaValorCobId id) {
        this.id = id;
    }

    @Column(name = "RESP", nullable = false, length = 20)
    public String getResp() {
        return this.resp;
    }

    public void setResp(String resp) {
        this.resp = resp;
    }

    @Column(name = "ALUNO", nullable = false, length = 20)
    public String getAluno() {
        return this.aluno;
    }

    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    public short getAno() {
        return this.ano;
    }

    public void setAno(short ano) {
        this.ano = ano;
    }

    /**
     * MES has precision 2, which fits within a byte's range of up to 127.
     */
    @Column(name = "MES", nullable = false, precision = 2, scale = 0)
    public byte getMes() {
        return this.mes;
    }

    public void setMes(byte mes) {
        this.mes = mes;
    }

    @Column(name = "VALOR_COBR", nullable = false, precision = 10)
    public BigDecimal getValorCobr() {
        return this.valorCobr;
    }

    public void setValorCobr(BigDecimal valorCobr) {
        this.valorCobr = valorCobr;
    }
}
