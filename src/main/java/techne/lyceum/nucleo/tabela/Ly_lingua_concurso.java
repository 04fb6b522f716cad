/*
 * JPA entity for table LY_LINGUA_CONCURSO whose only two columns, CONCURSO and LINGUA, are both
 * @Id and together form the key described by Ly_lingua_concursoId. Values live in the inherited
 * Entidade store under lowercase keys, and a row carries nothing beyond the pairing of the two
 * codes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_lingua_concursoId.class)
@Table(name = "LY_LINGUA_CONCURSO")
public class Ly_lingua_concurso extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getConcurso() {
		return super.getString("concurso");
	}

	public void setConcurso(java.lang.String concurso) {
		super.put("concurso", concurso);
	}

	@Id
	@Column(name = "LINGUA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getLingua() {
		return super.getString("lingua");
	}

	public void setLingua(java.lang.String lingua) {
		super.put("lingua", lingua);
	}

	@Transient
	public Serializable getPK() {
		Ly_lingua_concursoId pk = new Ly_lingua_concursoId();
		pk.setConcurso(this.getConcurso());
		pk.setLingua(this.getLingua());
		return pk;
	}

}
