/*
 * Maps LY_PESSOA_PUBLICACAO with pessoa as the sole @Id, so JPA treats each pessoa value as one
 * row holding a required publicacao text of up to 2000 characters. getPK returns that Long
 * directly rather than a composite key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_PESSOA_PUBLICACAO")
public class Ly_pessoa_publicacao extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return getLong("pessoa");
	}

	public void setPessoa(Long pessoa) {
		put("pessoa", pessoa);
	}

	@Column(name = "PUBLICACAO", nullable = false, length = 2000)
	@NotNull
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getPublicacao() {
		return getString("publicacao");
	}

	public void setPublicacao(String publicacao) {
		put("publicacao", publicacao);
	}

	@Transient
	public Serializable getPK() {
		return this.getPessoa();
	}

}
