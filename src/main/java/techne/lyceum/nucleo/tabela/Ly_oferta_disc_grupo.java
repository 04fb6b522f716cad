/*
 * Maps LY_OFERTA_DISC_GRUPO. Each row combines the required ANO, PERIODO, CURSO, TURNO, CURRICULO
 * and SERIE with the optional GRUPO, TURMA, DISCIPLINA and GRUPO_DISC. The key CHAVE is generated
 * by the database, so these columns form no key here, and the shown code does not stop two rows
 * from holding the same combination. Values are typed on read by getLong, getShort, getByte and
 * getString from the inherited Entidade store.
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
@Table(name="LY_OFERTA_DISC_GRUPO")
public class Ly_oferta_disc_grupo extends Entidade implements Serializable {
	
   private static final long serialVersionUID = 1L;
   
	/**
	 * This is an IDENTITY key: the database fills it on insert, and getPK returns it.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", precision = 10, scale = 0, nullable=false)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}
	
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
	
	@Column(name = "ANO", precision = 4, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	
	@Column(name = "PERIODO", precision = 2, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}
	
	@Column(name = "CURSO", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	
	public void setCurso(String curso) {
		super.put("curso", curso);
	}
	
	@Column(name = "TURNO", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	
	public void setTurno(String turno) {
		super.put("turno", turno);
	}
	
	@Column(name = "CURRICULO", length=20, nullable=false)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}
	
	/**
	 * The four optional text columns accept null, and only lengths over 20 characters fail
	 * validation.
	 */
	@Column(name = "GRUPO", length=20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}
	
	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}
	
	/**
	 * Three digits are allowed, so 999 passes and 1000 fails, well inside the Short range.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0, nullable=false)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getSerie() {
		return super.getShort("serie");
	}
	
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}
	
	@Column(name = "TURMA", length=20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma");
	}
	
	public void setTurma(String turma) {
		super.put("turma", turma);
	}
	
	@Column(name = "DISCIPLINA", length=20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}
	
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Column(name = "GRUPO_DISC", length=20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getGrupo_disc() {
		return super.getString("grupo_disc");
	}
	
	public void setGrupo_disc(String grupo_disc) {
		super.put("grupo_disc", grupo_disc);
	}
	
	@Override
	@Transient
	public Serializable getPK() {
		return getChave();
	}
}
