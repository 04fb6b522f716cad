/*
 * Maps one row of table LY_DISC_ATIV_COMPL_CARGA_HOR to an entity that keeps its values in the
 * key-value store inherited from Entidade rather than in fields. Each getter reads, and each
 * setter writes, one lowercase key named after its column. The JPA and validation annotations sit
 * on the getters, so persistence and bean validation both go through these accessors. The database
 * identity column assigns the id on insert, and getPK returns it as the key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

@Entity
@Table(name="LY_DISC_ATIV_COMPL_CARGA_HOR")
public class Ly_disc_ativ_compl_carga_hor extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * New rows leave this null. The identity strategy lets the database assign it on insert, and
	 * the value is then kept under key "id".
	 */
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID",nullable=false,precision=15,scale=0)
	@Digits(integer=15,fraction=0)
	public Long getId() {
		return super.getLong("id");
	}
	public void setId(Long id) {
		super.put("id", id);
	}

	@Column(name="ANO",precision=4,scale=0)
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	/**
	 * The getter and setter of each property must use the same key string, or the getter reads a
	 * value the setter never wrote.
	 */
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="SEMESTRE",precision=2,scale=0)
	@Digits(integer=2,fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}

	/**
	 * Bean validation rejects null or more than 20 characters here. The same rule holds for curso,
	 * turno, curriculo and tipo_ativ_compl, while turma may be null.
	 */
	@Column(name="DISCIPLINA",length=20,nullable=false)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	@Column(name="TURMA",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	public void setTurma(String turma) {
		super.put("turma", turma);
	}

	@Column(name="CURSO",length=20,nullable=false)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name="TURNO",length=20,nullable=false)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name="CURRICULO",length=20,nullable=false)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name="TIPO_ATIV_COMPL",length=20,nullable=false)
    @NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTipo_ativ_compl() {
		return super.getString("tipo_ativ_compl");
	}
	public void setTipo_ativ_compl(String tipo_ativ_compl) {
		super.put("tipo_ativ_compl", tipo_ativ_compl);
	}

	@Transient
	public Serializable getPK() {
		return getId();
	}

}
