/*
 * Maps LY_VALIDA_FREQUENCIA as a JPA entity with a single database-generated key, CODIGO, and no
 * separate id class. Each accessor goes through the inherited Entidade store, keyed by the
 * lowercase column name. getPK returns the CODIGO value itself as the identifier. Among the
 * non-key columns, SESSAO_ID, DT_AULA, TURMA, DISCIPLINA, LISTA, HORA_INICIO, HORA_FIM, ANO,
 * SEMESTRE, AGENDA and BLOQUEAR are required, and DT_BAIXA alone is optional.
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
 * LY_VALIDA_FREQUENCIA
 */
@Entity
@Table(name = "LY_VALIDA_FREQUENCIA")
public class Ly_valida_frequencia extends Entidade implements Serializable {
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

    @Column(name = "DT_AULA", nullable = false, length = 23)
    @NotNull
    /**
     * DT_AULA
     */
    public Date getDt_aula() {
        return super.getDate("dt_aula");
    }
    /**
     * DT_AULA
     */
    public void setDt_aula(Date dt_aula) {
        super.put("dt_aula", dt_aula);
    }

    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull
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

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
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

    @Column(name = "LISTA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
    /**
     * LISTA
     */
    public Long getLista() {
        return super.getLong("lista");
    }
    /**
     * LISTA
     */
    public void setLista(Long lista) {
        super.put("lista", lista);
    }

    @Column(name = "HORA_INICIO", nullable = false, length = 23)
    @NotNull
    /**
     * HORA_INICIO
     */
    public Date getHora_inicio() {
        return super.getDate("hora_inicio");
    }
    /**
     * HORA_INICIO
     */
    public void setHora_inicio(Date hora_inicio) {
        super.put("hora_inicio", hora_inicio);
    }

    @Column(name = "HORA_FIM", nullable = false, length = 23)
    @NotNull
    /**
     * HORA_FIM
     */
    public Date getHora_fim() {
        return super.getDate("hora_fim");
    }
    /**
     * HORA_FIM
     */
    public void setHora_fim(Date hora_fim) {
        super.put("hora_fim", hora_fim);
    }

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

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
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

    @Column(name = "DT_BAIXA", length = 23)
    /**
     * DT_BAIXA
     */
    public Date getDt_baixa() {
        return super.getDate("dt_baixa");
    }
    /**
     * DT_BAIXA
     */
    public void setDt_baixa(Date dt_baixa) {
        super.put("dt_baixa", dt_baixa);
    }

    /**
     * Fifteen integer digits allow values up to 999,999,999,999,999, well within the range of a
     * Long.
     */
    @Column(name = "AGENDA", nullable = false, precision = 15, scale = 0)
    @NotNull
    @Digits(integer = 15, fraction = 0)
    /**
     * AGENDA
     */
    public Long getAgenda() {
        return super.getLong("agenda");
    }
    /**
     * AGENDA
     */
    public void setAgenda(Long agenda) {
        super.put("agenda", agenda);
    }

    /**
     * Required, and limited to a single character.
     */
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

    @Transient
    public Serializable getPK() {
        // Returns the CODIGO value directly instead of a composite key object, because the entity
        // has a single @Id.
        return getCodigo();
    }
}
