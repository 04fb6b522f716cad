/*
 * Maps LY_ALT_MATRICULA to a JPA entity with a six-part composite key: aluno, disciplina, turma,
 * ano, semestre and dt_alt. Values live in the inherited Entidade storage under lowercase keys.
 * The @Id getters must match Ly_alt_matriculaId property by property, as @IdClass requires. Only
 * dt_reabertura lies outside the key, and getPK copies the six key values into a new
 * Ly_alt_matriculaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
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
@IdClass(Ly_alt_matriculaId.class)
@Table(name = "LY_ALT_MATRICULA")
public class Ly_alt_matricula extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

    public Ly_alt_matricula() {
    }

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
    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return super.getString("disciplina");
    }

    public void setDisciplina(String disciplina) {
        super.put("disciplina", disciplina);
    }

    @Id
    @Column(name = "TURMA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurma() {
        return super.getString("turma");
    }

    public void setTurma(String turma) {
        super.put("turma", turma);
    }

    @Id
    @Column(name = "ANO", nullable = false, precision = 4)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    /**
     * Allows two digits at most, so 99 passes and 100 fails, even though a Byte can hold up to
     * 127.
     */
    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }

    /**
     * dt_alt completes the key. Rows may therefore repeat the same aluno, disciplina, turma, ano
     * and semestre as long as their dt_alt values differ.
     */
    @Id
    @Column(name = "DT_ALT", nullable = false, length = 23)
    @NotNull
    public Date getDt_alt() {
        return super.getDate("dt_alt");
    }

    public void setDt_alt(Date dt_alt) {
        super.put("dt_alt", dt_alt);
    }

    /**
     * Optional and not part of the key, so it can change without changing the row's identity.
     */
    @Column(name = "DT_REABERTURA", length = 23)
    public Date getDt_reabertura() {
        return super.getDate("dt_reabertura");
    }

    public void setDt_reabertura(Date dt_reabertura) {
        super.put("dt_reabertura", dt_reabertura);
    }

    @Override
    @Transient
    public Serializable getPK() {
        // Copies all six key values into a new object on each call. @Transient keeps this method
        // out of the column mapping.
        Ly_alt_matriculaId pk = new Ly_alt_matriculaId();
        pk.setAluno(this.getAluno());
        pk.setDisciplina(this.getDisciplina());
        pk.setTurma(this.getTurma());
        pk.setAno(this.getAno());
        pk.setSemestre(this.getSemestre());
        pk.setDt_alt(this.getDt_alt());
        return pk;
    }
}
