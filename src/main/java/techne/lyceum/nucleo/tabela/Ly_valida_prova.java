/*
 * Maps LY_VALIDA_PROVA as a JPA entity identified by a database-generated CODIGO, and getPK
 * returns that single value. Accessors read and write the inherited Entidade store under lowercase
 * column names, and the Bean Validation annotations on the getters set the size and null rules.
 * Only SESSAO_ID, PROVA and BLOQUEAR are required. DT_PROVA, CLASSIFICACAO, DISCIPLINA, TURMA, ANO
 * and SEMESTRE may all be null.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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

/**
 * LY_VALIDA_PROVA
 */
@Entity
@Table(name = "LY_VALIDA_PROVA")
public class Ly_valida_prova extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "CODIGO", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
    /**
     * CODIGO
     */
    public Long getCodigo() {
        return super.getLong("codigo");
    }
    /**
     * CODIGO
     */
    public void setCodigo(Long codigo) {
        super.put("codigo", codigo);
    }

    /**
     * Same 40-character limit as SESSAO_ID in Ly_valida_frequencia.
     */
    @Column(name = "SESSAO_ID", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    /**
     * SESSAO_ID
     */
    public String getSessao_id() {
        return super.getString("sessao_id");
    }
    /**
     * SESSAO_ID
     */
    public void setSessao_id(String sessao_id) {
        super.put("sessao_id", sessao_id);
    }

    @Column(name = "PROVA", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    /**
     * PROVA
     */
    public String getProva() {
        return super.getString("prova");
    }
    /**
     * PROVA
     */
    public void setProva(String prova) {
        super.put("prova", prova);
    }

    @Column(name = "DT_PROVA", length = 23)
    /**
     * DT_PROVA
     */
    public Date getDt_prova() {
        return super.getDate("dt_prova");
    }
    /**
     * DT_PROVA
     */
    public void setDt_prova(Date dt_prova) {
        super.put("dt_prova", dt_prova);
    }

    /**
     * Optional, but when set it may hold at most 20 characters.
     */
    @Column(name = "CLASSIFICACAO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * CLASSIFICACAO
     */
    public String getClassificacao() {
        return super.getString("classificacao");
    }
    /**
     * CLASSIFICACAO
     */
    public void setClassificacao(String classificacao) {
        super.put("classificacao", classificacao);
    }

    @Column(name = "BLOQUEAR", nullable = false, length = 1)
    @NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
    /**
     * BLOQUEAR
     */
    public String getBloquear() {
        return super.getString("bloquear");
    }
    /**
     * BLOQUEAR
     */
    public void setBloquear(String bloquear) {
        super.put("bloquear", bloquear);
    }

    @Column(name = "DISCIPLINA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * DISCIPLINA
     */
    public String getDisciplina() {
        return super.getString("disciplina");
    }
    /**
     * DISCIPLINA
     */
    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    @Column(name = "TURMA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    /**
     * TURMA
     */
    public String getTurma() {
        return super.getString("turma");
    }
    /**
     * TURMA
     */
    public void setTurma(String turma) {
        super.put("turma", turma);
    }

    /**
     * ANO and SEMESTRE are optional, but a set value must stay within four and two integer digits
     * respectively. For example, 2024 and 2 pass, while 12345 and 100 fail.
     */
    @Column(name = "ANO", precision = 4, scale = 0)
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

    @Column(name = "SEMESTRE", precision = 2, scale = 0)
    @Digits(integer = 2, fraction = 0)
    /**
     * SEMESTRE
     */
    public Byte getSemestre() {
        return super.getByte("semestre");
    }
    /**
     * SEMESTRE
     */
    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }

    @Transient
    public Serializable getPK() {
        // Returns the single generated key as the identifier.
        return getCodigo();
    }
}
