/*
 * Maps LY_LISTA_IMPRESSA, whose primary key is ten columns plus one non-key COLUNA value. The key
 * has a LIS_-prefixed group and an unprefixed group, each matching the five key columns of
 * LY_LISTA_FREQ in type and size. Unlike the Entidade-based classes, this one keeps its values in
 * private fields behind plain getters and setters, and it has no validation annotations and no
 * getPK. Ly_lista_impressaId supplies the matching id class, so a lookup needs all ten values set.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

@Entity
@IdClass(techne.lyceum.nucleo.tabela.Ly_lista_impressaId.class)
@Table(name="LY_LISTA_IMPRESSA"
)
public class Ly_lista_impressa implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These fields are what the accessors read and write; the mapping annotations sit on the
     * getters, so JPA uses property access for this entity.
     */
    private String lis_disciplina;
    private String lis_turma;
    private Short lis_ano;
    private Byte lis_semestre;
    private Long lis_lista;
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte semestre;
    private Long lista;
    private Short coluna;

    public Ly_lista_impressa() {
    }

	@Id
	@Column(name="LIS_DISCIPLINA", unique=false, nullable=false, length=20)
    public String getLis_disciplina() {
        return this.lis_disciplina;
    }

    public void setLis_disciplina(String lis_disciplina) {
        this.lis_disciplina = lis_disciplina;
    }

	@Id
	@Column(name="LIS_TURMA", unique=false, nullable=false, length=20)
    public String getLis_turma() {
        return this.lis_turma;
    }

    public void setLis_turma(String lis_turma) {
        this.lis_turma = lis_turma;
    }

	@Id
	@Column(name="LIS_ANO", unique=false, nullable=false, precision=4, scale=0)
    public Short getLis_ano() {
        return this.lis_ano;
    }

    public void setLis_ano(Short lis_ano) {
        this.lis_ano = lis_ano;
    }

	@Id
	@Column(name="LIS_SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
    public Byte getLis_semestre() {
        return this.lis_semestre;
    }

    public void setLis_semestre(Byte lis_semestre) {
        this.lis_semestre = lis_semestre;
    }

	@Id
	@Column(name="LIS_LISTA", unique=false, nullable=false, precision=10, scale=0)
    public Long getLis_lista() {
        return this.lis_lista;
    }

    public void setLis_lista(Long lis_lista) {
        this.lis_lista = lis_lista;
    }

	@Id
	@Column(name="DISCIPLINA", unique=false, nullable=false, length=20)
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

	@Id
	@Column(name="TURMA", unique=false, nullable=false, length=20)
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

	@Id
	@Column(name="ANO", unique=false, nullable=false, precision=4, scale=0)
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

	@Id
	@Column(name="SEMESTRE", unique=false, nullable=false, precision=2, scale=0)
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

	@Id
	@Column(name="LISTA", unique=false, nullable=false, precision=10, scale=0)
    public Long getLista() {
        return this.lista;
    }

    public void setLista(Long lista) {
        this.lista = lista;
    }

	@Column(name="COLUNA", unique=false, nullable=false, precision=3, scale=0)
    public Short getColuna() {
        return this.coluna;
    }

    public void setColuna(Short coluna) {
        this.coluna = coluna;
    }
}
