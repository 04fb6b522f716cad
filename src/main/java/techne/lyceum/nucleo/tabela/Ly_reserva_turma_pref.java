/*
 * Maps the LY_RESERVA_TURMA_PREF table as a JPA entity whose values live in the inherited Entidade
 * storage under lowercase keys. Its primary key has five parts (disciplina, turma, ano, semestre
 * and turma_pref), declared through @IdClass with Ly_reserva_turma_prefId. getPK fills that key
 * from the current values, and vagas is the only non-key column.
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
 * Classe Ly_reserva_turma_pref: Esta classe persiste na base de dados os registros da tabela LY_RESERVA_TURMA_PREF.
 * 
 */
@Entity
@IdClass(Ly_reserva_turma_prefId.class)
@Table(name = "LY_RESERVA_TURMA_PREF")
public class Ly_reserva_turma_pref extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }
    
    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    @Id
    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return super.getString("turma");
    }
    
    public void setTurma(String turma) {
        super.put("turma", turma);
    }

    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }
    
    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull @Digits(integer = 2, fraction = 0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }
    
    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }

    @Id
    @Column(name = "TURMA_PREF", nullable = false, length = 20)
    @NotNull @Size(max = 20, message="deve ter no máximo {max} caracteres")
    public String getTurma_pref() {
        return super.getString("turma_pref");
    }
    
    public void setTurma_pref(String turma_pref) {
        super.put("turma_pref", turma_pref);
    }

    @Column(name = "VAGAS", nullable = false, precision = 10, scale = 0)
    @NotNull @Digits(integer = 10, fraction = 0)
    public Long getVagas() {
        return super.getLong("vagas");
    }
    
    public void setVagas(Long vagas) {
        super.put("vagas", vagas);
    }

    @Override
    @Transient
    public Serializable getPK() {
        Ly_reserva_turma_prefId pk = new Ly_reserva_turma_prefId();
        pk.setDisciplina(getDisciplina());
        pk.setTurma(getTurma());
        pk.setAno(getAno());
        pk.setSemestre(getSemestre());
        pk.setTurma_pref(getTurma_pref());
        return pk;
    }

}
