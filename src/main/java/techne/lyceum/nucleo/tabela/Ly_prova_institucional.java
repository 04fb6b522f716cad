/*
 * Maps one row of LY_PROVA_INSTITUCIONAL, identified by student, year, semester and institutional
 * exam code, with an optional concept value. Each getter and setter reads or writes its value
 * under a lowercase key in the inherited Entidade store, and JPA takes the mapping from the
 * annotated getters. getPK copies the four key values into a new Ly_prova_institucionalId, whose
 * property names match these @Id getters as @IdClass requires.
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
 * Class Ly_prova_institucional
 *
 */
@Entity
@IdClass(Ly_prova_institucionalId.class)
@Table(name = "LY_PROVA_INSTITUCIONAL")

public class Ly_prova_institucional extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "ALUNO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getAluno() {
        return super.getString("aluno");
    }

    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }
    
    @Id
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }
    
    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }
    
    @Id
    @Column(name = "PROVA_INST", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getProva_inst() {
        return super.getString("prova_inst");
    }

    public void setProva_inst(String prova_inst) {
        super.put("prova_inst", prova_inst);
    }
    
    @Column(name = "CONCEITO", length = 15)
    @Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getConceito() {
        return super.getString("conceito");
    }

    public void setConceito(String conceito) {
        super.put("conceito", conceito);
    }

    /**
     * Builds a fresh id on each call from the current key values, so a later setter call on this
     * entity does not alter an id already returned.
     */
    @Override
    @Transient
    public Serializable getPK() {
        Ly_prova_institucionalId pk = new Ly_prova_institucionalId();
        pk.setAluno(getAluno());
        pk.setAno(getAno());
        pk.setSemestre(getSemestre());
        pk.setProva_inst(getProva_inst());
        return pk;
    }
    
}
