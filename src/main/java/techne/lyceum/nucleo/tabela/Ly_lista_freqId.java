/*
 * Holds the five key values of a LY_LISTA_FREQ row as plain fields, so they can be compared,
 * hashed and passed around as one primary key. The no-argument constructor serves JPA, which
 * creates the object and fills it through the setters, while the five-argument one builds a key in
 * one step. equals and hashCode both read the same five fields, so keys made from the same values
 * behave as one key in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_lista_freqId implements Serializable {
    private static final long serialVersionUID = 1L;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private Long lista;

    public Ly_lista_freqId(String disciplina, String turma, Short ano, Byte semestre, Long lista) {
        this.disciplina = disciplina;
        this.turma = turma;
        this.ano = ano;
        this.semestre = semestre;
        this.lista = lista;
    }

    public Ly_lista_freqId() {
    }

	@Column(name="DISCIPLINA", unique=false, nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

	@Column(name="TURMA", unique=false, nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

	@Column(name="ANO", unique=false, nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

	@Column(name="SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

	@Column(name="LISTA", unique=false, nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
    public Long getLista() {
        return this.lista;
    }

    public void setLista(Long lista) {
        this.lista = lista;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so this also covers a null argument without a separate
        // check.
        if (!(other instanceof Ly_lista_freqId)) {
            return false;
        }
        Ly_lista_freqId castOther = (Ly_lista_freqId) other;
        // Objects.equals treats two nulls as equal, so two keys whose lista is null on both sides
        // match when the other four parts agree.
        return Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(turma, castOther.turma)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(semestre, castOther.semestre)
                && Objects.equals(lista, castOther.lista);
    }

    @Override
    public int hashCode() {
        // Objects.hash takes the fields in the same order equals compares them and accepts nulls,
        // so equal keys get equal hash codes.
        return Objects.hash(disciplina, turma, ano, semestre, lista);
    }
}
