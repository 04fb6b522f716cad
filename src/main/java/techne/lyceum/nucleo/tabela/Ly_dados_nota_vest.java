/*
 * Maps LY_DADOS_NOTA_VEST, one row per combination of aluno, ano, semestre and provavest, each
 * holding a required NOTA_PADRONIZADA kept as text of up to 15 characters rather than as a number.
 * Each getter and setter pair reads and writes the inherited Entidade store under the same
 * lower-case key. @IdClass ties the four @Id getters to Ly_dados_nota_vestId, whose property names
 * and types must match them. getPK rebuilds that key object from the current values.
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
@IdClass(Ly_dados_nota_vestId.class)
@Table(name = "LY_DADOS_NOTA_VEST")
public class Ly_dados_nota_vest extends Entidade implements Serializable {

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
	@Column(name = "PROVAVEST", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getProvavest() {
		return super.getString("provavest");
	}
	public void setProvavest(String provavest) {
		super.put("provavest", provavest);
	}

	@Column(name = "NOTA_PADRONIZADA", nullable = false, length = 15)
	@NotNull
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getNota_padronizada() {
		return super.getString("nota_padronizada");
	}
	public void setNota_padronizada(String nota_padronizada) {
		super.put("nota_padronizada", nota_padronizada);
	}

	//columns END

	@Override
	@Transient
	public Serializable getPK() {
		// A new key object is built on every call, so callers must compare keys with equals rather
		// than identity; any field still null here stays null in the key.
		Ly_dados_nota_vestId pk = new Ly_dados_nota_vestId();
		pk.setAluno(getAluno());
		pk.setAno(getAno());
		pk.setSemestre(getSemestre());
		pk.setProvavest(getProvavest());
		return pk;
	}

}
