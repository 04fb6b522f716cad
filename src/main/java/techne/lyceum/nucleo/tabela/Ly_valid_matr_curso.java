/*
 * Maps LY_VALID_MATR_CURSO as a JPA entity keyed by four columns, ANO, PERIODO, CURSO and
 * VALIDACAO, with Ly_valid_matr_cursoId as its @IdClass. Each accessor reads or writes the
 * inherited Entidade store under the lowercase column name. The Bean Validation annotations on the
 * getters set the limits a value must meet to pass validation. getPK gathers the four key getters
 * into a new Ly_valid_matr_cursoId for code that needs the identifier as one object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

/**
 * LY_VALID_MATR_CURSO
 */
@Entity
@IdClass(Ly_valid_matr_cursoId.class)
@Table(name = "LY_VALID_MATR_CURSO")
public class Ly_valid_matr_curso extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    /**
     * ANO
     */
    public Short getAno() {
        return super.getShort("ano");
    }
    /**
     * ANO
     */
    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    /**
     * PERIODO
     */
    public Byte getPeriodo() {
        return super.getByte("periodo");
    }
    /**
     * PERIODO
     */
    public void setPeriodo(Byte periodo) {
        super.put("periodo", periodo);
    }

    @Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * CURSO
     */
    public String getCurso() {
        return super.getString("curso");
    }
    /**
     * CURSO
     */
    public void setCurso(String curso) {
        super.put("curso", curso);
    }

    @Id
    @Column(name = "VALIDACAO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * VALIDACAO
     */
    public String getValidacao() {
        return super.getString("validacao");
    }
    /**
     * VALIDACAO
     */
    public void setValidacao(String validacao) {
        super.put("validacao", validacao);
    }

    @Column(name = "VALOR", precision = 3, scale = 0)
    @Digits(integer = 3, fraction = 0)
    /**
     * VALOR
     */
    public Short getValor() {
        return super.getShort("valor");
    }
    /**
     * VALOR
     */
    public void setValor(Short valor) {
        super.put("valor", valor);
    }

    @Column(name = "TELA", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * TELA
     */
    public String getTela() {
        return super.getString("tela");
    }
    /**
     * TELA
     */
    public void setTela(String tela) {
        super.put("tela", tela);
    }

    @Column(name = "WEB", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * WEB
     */
    public String getWeb() {
        return super.getString("web");
    }
    /**
     * WEB
     */
    public void setWeb(String web) {
        super.put("web", web);
    }

    @Column(name = "ENTURM_PRIORIZ", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * ENTURM_PRIORIZ
     */
    public String getEnturm_prioriz() {
        return super.getString("enturm_prioriz");
    }
    /**
     * ENTURM_PRIORIZ
     */
    public void setEnturm_prioriz(String enturm_prioriz) {
        super.put("enturm_prioriz", enturm_prioriz);
    }

    @Column(name = "PROCESSO_PRE_MATR", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * PROCESSO_PRE_MATR
     */
    public String getProcesso_pre_matr() {
        return super.getString("processo_pre_matr");
    }
    /**
     * PROCESSO_PRE_MATR
     */
    public void setProcesso_pre_matr(String processo_pre_matr) {
        super.put("processo_pre_matr", processo_pre_matr);
    }

    @Column(name = "PROCESSO_AJUSTE", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * PROCESSO_AJUSTE
     */
    public String getProcesso_ajuste() {
        return super.getString("processo_ajuste");
    }
    /**
     * PROCESSO_AJUSTE
     */
    public void setProcesso_ajuste(String processo_ajuste) {
        super.put("processo_ajuste", processo_ajuste);
    }

    @Transient
    public Serializable getPK() {
        // The parts are copied in the same order as the parameters of the Ly_valid_matr_cursoId
        // constructor. The result is a separate object, not a live view of the entity.
        Ly_valid_matr_cursoId pk = new Ly_valid_matr_cursoId();
        pk.setAno(getAno());
        pk.setPeriodo(getPeriodo());
        pk.setCurso(getCurso());
        pk.setValidacao(getValidacao());
        return pk;
    }
}
