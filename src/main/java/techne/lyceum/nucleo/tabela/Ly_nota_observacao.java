/*
 * Maps one row of LY_NOTA_OBSERVACAO, a required text observation keyed by six columns: aluno,
 * disciplina, turma, ano, semestre and prova. Each getter reads its value from the inherited
 * Entidade store under a lowercase key, and the matching setter writes with put under that same
 * key, so the two key strings must stay identical. getPK copies the six key values into a
 * Ly_nota_observacaoId, the class named in @IdClass.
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

@Entity
@IdClass(Ly_nota_observacaoId.class)
@Table(name = "LY_NOTA_OBSERVACAO")
public class Ly_nota_observacao extends Entidade implements Serializable {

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
    @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
    @NotNull
    @Digits(integer = 4, fraction = 0)
    public Short getAno() {
        return super.getShort("ano");
    }

    public void setAno(Short ano) {
        super.put("ano", ano);
    }

    @Id
    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @NotNull
    @Digits(integer = 2, fraction = 0)
    public Byte getSemestre() {
        return super.getByte("semestre");
    }

    public void setSemestre(Byte semestre) {
        super.put("semestre", semestre);
    }

    @Id
    @Column(name = "PROVA", nullable = false, length = 10)
    @NotNull
    @Size(max = 10, message = "deve ter no máximo {max} caracteres")
    public String getProva() {
        return super.getString("prova");
    }

    public void setProva(String prova) {
        super.put("prova", prova);
    }

    @Column(name = "OBSERVACAO", nullable = false, length = 2147483647)
    @NotNull
    @Size(max = 2147483647, message = "deve ter no máximo {max} caracteres")
    public String getObservacao() {
        return super.getString("observacao");
    }

    public void setObservacao(String observacao) {
        super.put("observacao", observacao);
    }

    @Transient
    public Serializable getPK() {
        // A new key object is built on every call from the current getters, so a key taken before
        // a setter call keeps the old values.
        Ly_nota_observacaoId pk = new Ly_nota_observacaoId();
        pk.setAluno(getAluno());
        pk.setDisciplina(getDisciplina());
        pk.setTurma(getTurma());
        pk.setAno(getAno());
        pk.setSemestre(getSemestre());
        pk.setProva(getProva());
        return pk;
    }
}
