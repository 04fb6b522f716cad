/*
 * Maps LY_DADOS_PROFICIENCIA, one row per aluno and proficiencia number, recording a required
 * DATA_EXAME plus optional LINGUA, a one-character APROVADO, NOTA text and OBS. The two @Id
 * getters pair with Ly_dados_proficienciaId through @IdClass, and getPK copies their current
 * values into a new instance of that class. All column values pass through the inherited Entidade
 * store keyed by lower-case name.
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
@IdClass(Ly_dados_proficienciaId.class)
@Table(name = "LY_DADOS_PROFICIENCIA")
public class Ly_dados_proficiencia extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	// columns START
	
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Id
	@Column(name = "PROFICIENCIA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getProficiencia() {
		return super.getShort("proficiencia");
	}
	public void setProficiencia(Short proficiencia) {
		super.put("proficiencia", proficiencia);
	}

	@Column(name = "DATA_EXAME", nullable = false, length = 23)
	@NotNull
	public Date getData_exame() {
		return super.getDate("data_exame");
	}
	public void setData_exame(Date data_exame) {
		super.put("data_exame", data_exame);
	}

	@Column(name = "LINGUA", length = 20)
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getLingua() {
		return super.getString("lingua");
	}
	public void setLingua(String lingua) {
		super.put("lingua", lingua);
	}

	@Column(name = "APROVADO", length = 1)
	@Size(max=1, message="deve ter no máximo {max} caracteres")
	public String getAprovado() {
		return super.getString("aprovado");
	}
	public void setAprovado(String aprovado) {
		super.put("aprovado", aprovado);
	}

	@Column(name = "NOTA", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getNota() {
		return super.getString("nota");
	}
	public void setNota(String nota) {
		super.put("nota", nota);
	}

	@Column(name = "OBS", length = 2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getObs() {
		return super.getString("obs");
	}
	public void setObs(String obs) {
		super.put("obs", obs);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		Ly_dados_proficienciaId pk = new Ly_dados_proficienciaId();
		pk.setAluno(getAluno());
		pk.setProficiencia(getProficiencia());
		return pk;
	}

}
